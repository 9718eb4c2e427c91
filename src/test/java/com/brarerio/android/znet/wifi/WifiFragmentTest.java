package com.brarerio.android.znet.wifi;

import static com.brarerio.android.znet.AppTestSupport.next;
import static com.brarerio.android.znet.AppTestSupport.startServer;
import static com.brarerio.android.znet.AppTestSupport.storeUser;
import static com.brarerio.android.znet.AppTestSupport.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.net.wifi.WifiManager;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.WifiScanResultBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The Wi-Fi page of the cellular tab: the scanned access points with their makers. */
@RunWith(RobolectricTestRunner.class)
public class WifiFragmentTest {
    /**
     * Set by openWifiPage(). Both tests call it, and tearDown relies on that to stop the server.
     */
    private StandInServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void scannedAccessPointsShowTheirVendor() throws Exception {
        WifiFragment wifi = openWifiPage();
        List<String> texts = texts(wifi.requireView().findViewById(R.id.key_value_wifi_list));
        // The first access point's OUI A4:5E:60 resolves to this maker name.
        assertTrue(texts.toString(), texts.contains("Apple, Inc."));
        // The second access point's maker is not found, so its BSSID is shown in the vendor's
        // place.
        assertTrue(texts.toString(), texts.contains("02:11:22:33:44:55"));
    }

    /** The cellular tab's Wi-Fi page, shown over a scan of two access points. */
    private WifiFragment openWifiPage() throws Exception {
        server = startServer();
        storeUser(server, "tester@example.com");
        PreferenceUtil.put("key_prolicy", false);
        Application app = ApplicationProvider.getApplicationContext();
        // Android hands out Wi-Fi scan results only with location permission, so both permissions
        // are granted before the page reads the scan.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The cellular tab is the main screen's first page; its Wi-Fi button shows the Wi-Fi page.
        FragmentActivity main = (FragmentActivity) next(Robolectric.buildActivity(IndexActivity.class).setup().get());
        // The main screen builds its pages through main-looper work. Each try idles 50 ms until
        // the Wi-Fi button exists.
        waitFor(() -> {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            return main.findViewById(R.id.rb_wifi) != null;
        });

        WifiManager wifiManager = main.getSystemService(WifiManager.class);
        wifiManager.setWifiEnabled(true);
        // The page reads the scan through the screen's own WifiManager: one Apple access point
        // (OUI A4:5E:60) and one whose maker is not in the table.
        shadowOf(wifiManager).setScanResults(Arrays.asList(
                new WifiScanResultBuilder().setSsid("\"office\"").setBssid("a4:5e:60:12:34:56").setFrequency(2437).setRssi(-50).build(),
                new WifiScanResultBuilder().setSsid("\"guest\"").setBssid("02:11:22:33:44:55").setFrequency(5180).setRssi(-70).build()));

        main.findViewById(R.id.rb_wifi).performClick();
        // A one-element array lets the lambda hand the found fragment back out, since locals a
        // lambda uses must be effectively final.
        Fragment[] wifi = new Fragment[1];
        waitFor(() -> {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof CellularFragment) {
                    // FragmentStateAdapter tags each page's fragment "f" plus its item id, so "f2"
                    // is the page with id 2.
                    wifi[0] = fragment.getChildFragmentManager().findFragmentByTag("f2");
                }
            }
            // Waiting for the resumed state, not just the fragment's presence, gives the page time
            // to read the scan and fill its list.
            return wifi[0] instanceof WifiFragment && wifi[0].isResumed();
        });
        return (WifiFragment) wifi[0];
    }

    @Test
    public void macBoxShowsTheBssidsOfAnUnchangedScan() throws Exception {
        WifiFragment wifi = openWifiPage();
        List<String> texts = texts(wifi.requireView().findViewById(R.id.key_value_wifi_list));
        assertTrue(texts.toString(), texts.contains("Apple, Inc."));

        // the same scan as before: ticking the box shows the access point's own address instead
        wifi.requireView().findViewById(R.id.cbox_mac).performClick();
        // No looper idling happens between the click and this read, so the list must be rebuilt
        // within the click itself.
        texts = texts(wifi.requireView().findViewById(R.id.key_value_wifi_list));
        assertTrue(texts.toString(), texts.contains("a4:5e:60:12:34:56"));
        // With the box ticked, the maker name is gone, not shown alongside the address.
        assertFalse(texts.toString(), texts.contains("Apple, Inc."));
    }

    /**
     * Same depth-first text walk as in SlotFragmentTest; visibility is not checked.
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
