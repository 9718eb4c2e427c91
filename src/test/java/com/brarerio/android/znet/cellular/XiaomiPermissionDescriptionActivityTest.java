/*
 * Sets up a device that reports a MIUI version, grants phone state and location, and has SIM 1
 * ready, yet gives no service state. It checks that the main screen's cellular flow then shows
 * DialogUtil's dialog with the phone information tip. The dialog's tv_qa link opens
 * XiaomiPermissionDescriptionActivity, and a tap on its root view finishes it.
 */
package com.brarerio.android.znet.cellular;

import static com.brarerio.android.znet.AppTestSupport.next;
import static com.brarerio.android.znet.AppTestSupport.startServer;
import static com.brarerio.android.znet.AppTestSupport.storeUser;
import static com.brarerio.android.znet.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.brarerio.android.znet.IndexActivity;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.server.StandInServer;
import com.brarerio.android.znet.util.DialogUtil;
import com.brarerio.android.znet.util.PreferenceUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.util.concurrent.TimeUnit;

/** On MIUI, when the phone state is withheld although granted, the cellular tab asks for it and explains where to allow it. */
@RunWith(RobolectricTestRunner.class)
public class XiaomiPermissionDescriptionActivityTest {
    private StandInServer server;

    @After
    public void tearDown() {
        // DialogUtil keeps its dialog in a static field, so it is dismissed before the server
        // stops, and nothing is left showing for the next test.
        DialogUtil.dismiss();
        // The server is assigned inside the test, so every test here must start it before tearDown
        // runs.
        server.stop();
    }

    @Test
    public void miuiWithholdingPhoneStateShowsTheDescription() throws Exception {
        server = startServer();
        storeUser(server, "tester@example.com");
        PreferenceUtil.put("key_prolicy", false);
        ShadowSystemProperties.override("ro.miui.ui.version.name", "V140");
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowTelephonyManager telephony = shadowOf(app.getSystemService(TelephonyManager.class));
        telephony.setSimState(0, TelephonyManager.SIM_STATE_READY);
        // Both permissions granted and a SIM in, yet no service state: what MIUI does when it withholds it.
        telephony.setServiceState(null);

        Activity main = next(Robolectric.buildActivity(IndexActivity.class).setup().get());
        // The dialog comes after the main screen's tabs start, so the looper runs in 50 ms steps
        // until the static dialog exists and is showing.
        waitFor(() -> {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            return DialogUtil.mDialog != null && DialogUtil.mDialog.isShowing();
        });
        assertEquals("扫网功能需要获取手机信息权限",
                ((TextView) DialogUtil.mDialog.findViewById(R.id.tv_tip)).getText().toString());

        // The tip's tv_qa entry is what leads to the description screen, which next then picks up
        // from the main screen.
        DialogUtil.mDialog.findViewById(R.id.tv_qa).performClick();
        Activity description = next(main);
        assertTrue(description instanceof XiaomiPermissionDescriptionActivity);
        // A tap anywhere closes it.
        ((ViewGroup) description.findViewById(android.R.id.content)).getChildAt(0).performClick();
        // The child of the content frame is the description's own root layout; one click on it
        // must leave the activity finishing.
        assertTrue(description.isFinishing());
    }
}
