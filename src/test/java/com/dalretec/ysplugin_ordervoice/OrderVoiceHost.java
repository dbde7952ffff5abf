/*
 * Runs the plug-in module against a live order server for a set time, doing only what a Weex page
 * does: it sets the server addresses from system properties, begins the server with a token,
 * optionally sets play, waits, then destroys the module. OrderVoiceTest uses beginServer and
 * destroy as well. Each of them idles the main looper after calling the module, so work the call
 * posts there has run before it returns.
 */
package com.dalretec.ysplugin_ordervoice;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.taobao.weex.WXSDKInstance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The start: does the Weex page's part and no more, under Robolectric, which binds and unbinds the
 * service as Android does (robolectric.bindRealServices, set in the pom).
 * mvn -q test -Dtest=OrderVoiceHost -Dtoken=TOKEN [-Dplay=false] [-Dseconds=60]
 * [-DsocketUrl=ws://127.0.0.1:8282/wss_connect] [-DapiDomain=http://127.0.0.1:8080]
 */
@RunWith(RobolectricTestRunner.class)
public class OrderVoiceHost {

    /**
     * The page's beginServer: gives the module its page, calls it, then runs the main thread, where
     * the bind creates the service, calls onBind and connects the module.
     */
    static void beginServer(OrderVoiceWeexModule module, String accessToken) {
        // Every data source gets media info with a 1000 ms duration and no preparation delay;
        // otherwise Robolectric's player has no info for the module's sources and rejects them.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        module.mWXSDKInstance = new WXSDKInstance(RuntimeEnvironment.getApplication());
        module.beginServer(accessToken);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The page's end: the runtime destroys the module, and the unbind destroys the service. */
    static void destroy(OrderVoiceWeexModule module) {
        module.destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void run() throws InterruptedException {
        Config.socketUrl = System.getProperty("socketUrl", "ws://127.0.0.1:8282/wss_connect");
        Config.apiDomain = System.getProperty("apiDomain", "http://127.0.0.1:8080");
        OrderVoiceWeexModule module = new OrderVoiceWeexModule();
        beginServer(module, System.getProperty("token", "token"));
        // Without -Dplay the module keeps whatever play setting it starts with.
        if (System.getProperty("play") != null) {
            module.setPlay(System.getProperty("play"));
        }
        // With the default of 60 this sleeps 60000 ms, while orders typed at the server reach the
        // module.
        Thread.sleep(1000L * Integer.getInteger("seconds", 60));
        destroy(module);
    }
}
