/*
 * Handles JSON messages from a websocket and plays an alert sound that matches each new-order
 * type. An "init" message carries a client_id, which one HTTP GET to the API binds to the access
 * token before the type checks below run. Playback happens only while the shared VoicePower flag
 * is on. The MediaPlayer array and the flag both come from the creator as references.
 */
package com.dalretec.ysplugin_ordervoice;

import android.media.MediaPlayer;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Iterator;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONObject;

public class MsgWebSocketClient extends WebSocketClient {

    private String accessToken;
    private String socketUrl;
    /**
     * Indexed by order type: 0 customer, 1 system, 2 business; each entry must already be a
     * prepared player.
     */
    private MediaPlayer[]  player;
    private boolean recon=false;


    private VoicePower voicePower;

    public MsgWebSocketClient(String socketUrl,String accessToken,MediaPlayer[] player,VoicePower voicePower) throws URISyntaxException {
        super(new URI(socketUrl));
        this.socketUrl=socketUrl;
        this.accessToken=accessToken;
        this.player=player;
        this.voicePower=voicePower;
    }

    /**
     * The new token takes effect only at the next init message, so the current binding stays until
     * the server sends init again.
     */
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    @Override
    public void onOpen(ServerHandshake serverHandshake) {

        System.out.println("握手...");

        Iterator<String> it = serverHandshake.iterateHttpFields();

        while (it.hasNext()){
            String key = it.next();
            System.out.println(key+":"+serverHandshake.getFieldValue(key));
        }
    }

    @Override
    public void onMessage(String message) {
        System.out.println("接收到消息："+message);
        try {
            JSONObject json = new JSONObject(message);
            if (json.getString("type").equals("init")){
                System.out.println("开始websocket初始化");
                String client_id=json.getString("client_id");
                URL url =  new URL(Config.apiDomain+"/index.php/api/user/bindUid/access_token/"+accessToken+"/client_id/"+client_id);
                URLConnection conn = url.openConnection();
                try (BufferedReader reader=new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"))) {
                    String result =reader.readLine();
                    System.out.println("绑定结果"+result);
                }
            }
           // This unbraced if governs the whole else-if chain below: with power off no sound
           // plays, while the init binding above still runs. An unknown type plays nothing.
           if( voicePower.getPower())
            if (json.getString("type").equals("customer_neworder")){
                System.out.println("示例平台来新订单啦！（用在兼职抢单的语言播报）");
                player[0].start();
                System.out.println("示例平台来新订单啦！放完了" );
            }else if(json.getString("type").equals("system_neworder")){
                System.out.println("您有新的派单，请注意查看。（系统或者人工调度派单）type=system_neworder");
                player[1].start();
            }else if(json.getString("type").equals("business_neworder")){
                System.out.println("示例平台提醒您，您有新的订单，请及时处理。（商家来单提醒）");
                player[2].start();
            }


        } catch (Exception e) {
            e.printStackTrace();

        }


    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        System.out.println("关闭...");
    }

    @Override
    public void onError(Exception e) {
        System.out.println("异常"+e);
        recon=true;
    }
}
