package com.dalretec.ysplugin_ordervoice;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.annotation.JSMethod;

public class OrderVoiceWeexModule extends WXSDKEngine.DestroyableModule {
    /**
     * Null until onServiceConnected runs after beginServer's bind completes.
     */
    private MyService.MyBinder myBinder;
    /**
     * The last setPlay value, handed on to the service when it connects; null until setPlay runs.
     */
    private Boolean power;
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            myBinder = (MyService.MyBinder) iBinder;  //获取bind的实例
            if (power != null) {
                myBinder.setPlay(power);
            }
        }
        @Override
        public void onServiceDisconnected(ComponentName componentName) {
        }
    };

    public void open(){

    }

    @JSMethod(uiThread = false)
    public void beginServer(String accessToken){

        System.out.println("beginServer"+(accessToken == null ? "null" : "***"));
        //开启后台服务
        Intent intent=new Intent(mWXSDKInstance.getContext(), MyService.class);
        intent.putExtra("accessToken",accessToken);
        // BIND_AUTO_CREATE creates the service if needed, and its onBind reads the token from the
        // intent extra. A service already bound doesn't bind an equal intent again: it takes the
        // token through the binder.
        if (myBinder != null) {
            myBinder.setAccessToken(accessToken);
        }
        mWXSDKInstance.getContext().bindService(intent, connection, Service.BIND_AUTO_CREATE);

    }
    @JSMethod(uiThread = false)
    public void setPlay(String play){
        System.out.println("setPlay:"+play);

        Boolean power=true;
        // Any value other than exactly "false" turns sound on, and a null argument throws here.
        if (play.equals("false")){
            power=false;
        }
        // Before the bind completes myBinder is null, and onServiceConnected hands power on.
        this.power=power;
        if (myBinder != null) {
            myBinder.setPlay(power);
        }

    }


    /**
     * destroy callback
     */
    @Override
    public void destroy() {
        if (myBinder != null) {
            mWXSDKInstance.getContext().unbindService(connection);
        }
    }
}
