package com.dalretec.ysplugin_ordervoice;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;

/**
 * Bound service: each bind reads the token from the "accessToken" extra, loads the sounds and
 * opens the socket.
 */
public class MyService extends Service {
    MsgWebSocketClient ws;
    private  boolean online=false;
    private volatile boolean destroyed=false;
    private String accessToken;
    private MediaPlayer[] player;
    private  VoicePower voicePower =new VoicePower(true);

    private MyBinder myBinder = new MyBinder(); //申明一个bind的对象


    class MyBinder extends Binder{      //声明一个自己的方法，内部类，需要什么自己在里面声明

        public void setAccessToken(String accessToken) {
            MyService.this.accessToken = accessToken;
            // The socket binds the token on the init message of each connection: closing it makes the
            // probe fail and the reconnect bring a new init.
            ws.setAccessToken(accessToken);
            ws.close();
        }

        public void setPlay(Boolean power) {
            voicePower.setPower(power);
        }
    }


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {


        accessToken=intent.getStringExtra("accessToken");

        //初始化声音文件
        player =new MediaPlayer[3];
        player[0] = MediaPlayer.create(this,R.raw.neworder_customer);
        player[1] = MediaPlayer.create(this,R.raw.neworder_system);
        player[2] = MediaPlayer.create(this,R.raw.neworder_business);
        System.out.println("accessToken cc:"+(accessToken == null ? "null" : "***"));

        //onBind方法被执行后，会新开一个线程 执行server服务
        new Thread(){
            @Override
            public void run() {
                super.run();

                try {
                    System.out.println("accessToken:"+(accessToken == null ? "null" : "***"));

                    ws=new MsgWebSocketClient(Config.socketUrl,accessToken,player,voicePower);


                    ws.connect();
                    //记录当前为在线状态
                    online=true;
                    //开启在线状态检查和自动重连
                    checkOnline();
                    ws.close();

                } catch (Exception e) {
                    System.out.println("出错了");
                    e.printStackTrace();
                }

            }
        }.start();


        return myBinder;
    }

    /**
     * Sends a probe every 2 seconds until the service is destroyed. A failed send marks the service
     * offline and blocks in reconnecting until it is back online or destroyed.
     */
    private void checkOnline() {

        while (online && !destroyed){
            try {
                Thread.sleep(2000);
                ws.send("test");
                System.out.println("监控中");
            }catch (Exception e){
                e.printStackTrace();

                //发生异常断开连接!
                //记录当前为不在线状态
                online=false;
                reconnecting();
            }
        }

    }

    /**
     * Retries every 2 seconds with no limit. Only a true result from reconnectBlocking, which
     * waits for the handshake, or the service's destruction ends the loop.
     */
    private  void reconnecting(){
        while (!online && !destroyed){
            try {
                Thread.sleep(2000);
            }catch (Exception e){
                e.printStackTrace();
            }
            System.out.println("尝试重连");

            try {
                if (ws.reconnectBlocking()){
                    online=true;
                }
            } catch (Exception e) {
               e.printStackTrace();
            }

        }
    }





    @Override
    public void onDestroy() {
        System.out.println("服务结束中");
        destroyed=true;
       // The array is shared with the socket client, so a later order message meets a null player,
       // and onMessage catches the resulting exception.
       player[0].reset();
       player[0].release();
       player[0]=null;

        player[1].reset();
        player[1].release();
        player[1]=null;

        player[2].reset();
        player[2].release();
        player[2]=null;

    }






    @Override
    public void onCreate() {
        super.onCreate();
        System.out.println("start Server");
    }
}
