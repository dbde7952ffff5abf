package com.dalretec.ysplugin_ordervoice;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.IBinder;

import com.taobao.weex.WXSDKInstance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The start: does the Weex page's and the host's part and no more, under Robolectric.
 * mvn -q test -Dtest=OrderVoiceHost -Dtoken=TOKEN [-Dplay=false] [-Dseconds=60]
 * [-DsocketUrl=ws://127.0.0.1:8282/wss_connect] [-DapiDomain=http://127.0.0.1:8080]
 */
@RunWith(RobolectricTestRunner.class)
public class OrderVoiceHost {

    /**
     * The host's part of beginServer's bind: gives the module its page, creates the service, calls
     * onBind with the intent that the module bound and hands the binder to the module's connection.
     */
    static ServiceController<MyService> beginServer(OrderVoiceWeexModule module, String accessToken) {
        Application app = RuntimeEnvironment.getApplication();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        module.mWXSDKInstance = new WXSDKInstance(app);
        module.beginServer(accessToken);
        Intent intent = shadowOf(app).getNextStartedService();
        ServiceController<MyService> service = Robolectric.buildService(MyService.class, intent).create();
        IBinder binder = service.get().onBind(intent);
        shadowOf(app).getBoundServiceConnections().get(0).onServiceConnected(intent.getComponent(), binder);
        return service;
    }

    @Test
    public void run() throws InterruptedException {
        Config.socketUrl = System.getProperty("socketUrl", "ws://127.0.0.1:8282/wss_connect");
        Config.apiDomain = System.getProperty("apiDomain", "http://127.0.0.1:8080");
        OrderVoiceWeexModule module = new OrderVoiceWeexModule();
        ServiceController<MyService> service = beginServer(module, System.getProperty("token", "token"));
        if (System.getProperty("play") != null) {
            module.setPlay(System.getProperty("play"));
        }
        Thread.sleep(1000L * Integer.getInteger("seconds", 60));
        service.destroy();
    }
}
