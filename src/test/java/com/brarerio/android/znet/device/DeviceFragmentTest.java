/*
 * Drives the app from its start to the phone page under the cellular tab, then checks the battery,
 * hardware and system cards against values seeded before launch. The test starts the server,
 * stores a signed-in user, fixes the model through ShadowBuild and posts a sticky
 * ACTION_BATTERY_CHANGED intent, so all of these are in place whenever the page reads them. Each
 * wait idles the main looper in 50 ms steps inside waitFor, because views and fragments appear
 * only as queued work runs. page finds the shown child fragment, and texts flattens a view tree
 * into the strings the assertions search.
 */
package com.brarerio.android.znet.device;

import static com.brarerio.android.znet.AppTestSupport.next;
import static com.brarerio.android.znet.AppTestSupport.startServer;
import static com.brarerio.android.znet.AppTestSupport.storeUser;
import static com.brarerio.android.znet.AppTestSupport.waitFor;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.brarerio.android.znet.IndexActivity;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.cellular.CellularFragment;
import com.brarerio.android.znet.server.StandInServer;
import com.brarerio.android.znet.util.PreferenceUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The phone page of the cellular tab: the device's build and the battery from its sticky broadcast. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h6000dp")
public class DeviceFragmentTest {
    private StandInServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void deviceAndBatteryAreShown() throws Exception {
        server = startServer();
        storeUser(server, "tester@example.com");
        PreferenceUtil.put("key_prolicy", false);
        Application app = ApplicationProvider.getApplicationContext();
        // Set before the activity is built, so the hardware card sees this model; the last
        // assertions look for it under key_value_hardware.
        ShadowBuild.setModel("ZN-100");
        // The battery as the system keeps it: charging on AC, 45 of 50, 4123 mV, 30.5 °C.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC)
                .putExtra(BatteryManager.EXTRA_LEVEL, 45)
                .putExtra(BatteryManager.EXTRA_SCALE, 50)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4123)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 305)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion"));

        // next yields the activity that IndexActivity goes on to start; the phone button exists
        // only once that activity's layout is up, hence the wait.
        FragmentActivity main = (FragmentActivity) next(Robolectric.buildActivity(IndexActivity.class).setup().get());
        waitFor(() -> {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            return main.findViewById(R.id.rb_phone) != null;
        });
        main.findViewById(R.id.rb_phone).performClick();
        // requireView cannot fail here, because page returns only a fragment that is already
        // resumed.
        View view = page(main, "f4").requireView();

        List<String> battery = new ArrayList<>();
        // The card is reread on every pass and the list is cleared first, so entries from an
        // earlier pass never count twice; the voltage line is taken as the sign that the card is
        // filled.
        waitFor(() -> {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            battery.clear();
            battery.addAll(texts(view.findViewById(R.id.cfv_battery)));
            return battery.contains("4.123 V");
        });
        assertTrue(battery.toString(), battery.contains(app.getString(R.string.CHARGING)));
        assertTrue(battery.toString(), battery.contains(app.getString(R.string.AC)));
        // The level is expected as a percentage of the scale: 45 × 100 / 50 = 90. Likewise 4123 mV
        // reads as 4.123 V, and 305 tenths of a degree reads as 30.5 °C.
        assertTrue(battery.toString(), battery.contains("90"));
        assertTrue(battery.toString(), battery.contains("30.5 °C"));
        List<String> hardware = texts(view.findViewById(R.id.key_value_hardware));
        assertTrue(hardware.toString(), hardware.contains("ZN-100"));
        // Robolectric sets SDK_INT from the SDK the test runs under, so the system card must show
        // that same number.
        assertTrue(texts(view.findViewById(R.id.key_value_system)).contains(String.valueOf(Build.VERSION.SDK_INT)));
    }

    /**
     * Polls the activity's fragments for a CellularFragment and asks its child manager for the
     * fragment with the given tag; the test asks for f4 after pressing the phone button. The wait
     * ends only when that fragment is resumed, so its view exists.
     */
    private static Fragment page(FragmentActivity main, String tag) throws InterruptedException {
        Fragment[] page = new Fragment[1];
        waitFor(() -> {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof CellularFragment) {
                    page[0] = fragment.getChildFragmentManager().findFragmentByTag(tag);
                }
            }
            return page[0] != null && page[0].isResumed();
        });
        return page[0];
    }

    /**
     * Collects, depth first and in child order, the text of every TextView under view, subclasses
     * such as buttons included. Other leaf views add nothing, and a null view yields an empty
     * list.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
