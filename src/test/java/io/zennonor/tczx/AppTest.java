/*
 * Checks the app's two WeChat callback screens and its manifest under Robolectric. open drives
 * each screen through create, start and resume and requires that it has already finished. The
 * manifest test looks up the package name, the app's own permission, the order-voice service and
 * both screens through the PackageManager.
 */
package io.zennonor.tczx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.dalretec.ysplugin_ordervoice.MyService;

import io.zennonor.tczx.wxapi.WXEntryActivity;
import io.zennonor.tczx.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Activity open(Class<? extends Activity> screen) {
        Activity activity = Robolectric.buildActivity(screen, new Intent(app, screen)).setup().get();
        assertTrue(activity.isFinishing());
        return activity;
    }

    @Test
    public void loginScreenOpensAndCloses() {
        open(WXEntryActivity.class);
    }

    @Test
    public void payScreenAnswersUnpaidAndCloses() {
        assertEquals(Activity.RESULT_CANCELED, shadowOf(open(WXPayEntryActivity.class)).getResultCode());
    }

    @Test
    public void manifestDeclaresThePermissionTheServiceAndTheScreens() throws Exception {
        PackageManager pm = app.getPackageManager();
        assertEquals("io.zennonor.tczx", app.getPackageName());
        assertEquals(Manifest.permission.tczx, pm.getPermissionInfo(Manifest.permission.tczx, 0).name);
        // getServiceInfo throws NameNotFoundException when the service is not declared, so the
        // call alone is the check.
        pm.getServiceInfo(new ComponentName(app, MyService.class), 0);
        // Both screens must be exported, because WeChat opens them from outside the app.
        assertTrue(pm.getActivityInfo(new ComponentName(app, WXEntryActivity.class), 0).exported);
        assertTrue(pm.getActivityInfo(new ComponentName(app, WXPayEntryActivity.class), 0).exported);
    }
}
