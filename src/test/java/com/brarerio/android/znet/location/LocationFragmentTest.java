/*
 * Checks that the cellular tab's GPS page shows a simulated fix and satellite status. The test
 * stores a user on the StandInServer, grants location permissions and opens the main screen. It
 * switches to the GPS page, then pushes one location and a two-satellite GnssStatus through the
 * shadow of the screen's LocationManager. After that it idles the main looper so the page's
 * listeners run. page() polls the fragment manager, advancing the looper in 50 ms steps, until the
 * page with the given tag is resumed.
 */
package com.brarerio.android.znet.location;

import static com.brarerio.android.znet.AppTestSupport.next;
import static com.brarerio.android.znet.AppTestSupport.startServer;
import static com.brarerio.android.znet.AppTestSupport.storeUser;
import static com.brarerio.android.znet.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TableLayout;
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
import org.robolectric.shadows.ShadowLocationManager;

import java.util.concurrent.TimeUnit;

/** The GPS page of the cellular tab: the device's own fix and the satellites in view. */
@RunWith(RobolectricTestRunner.class)
public class LocationFragmentTest {
    private StandInServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void gpsFixAndSatellitesAreShown() throws Exception {
        server = startServer();
        storeUser(server, "tester@example.com");
        PreferenceUtil.put("key_prolicy", false);
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

        FragmentActivity main = (FragmentActivity) next(Robolectric.buildActivity(IndexActivity.class).setup().get());
        // Each poll advances the main looper by 50 ms so the screen can build its tabs until
        // rb_gps exists.
        waitFor(() -> {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            return main.findViewById(R.id.rb_gps) != null;
        });
        main.findViewById(R.id.rb_gps).performClick();
        // After the click the page is looked up by the tag f3.
        Fragment page = page(main, "f3");
        View view = page.requireView();
        // The page listens through the screen's own LocationManager.
        ShadowLocationManager gps = shadowOf(main.getSystemService(LocationManager.class));

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.908823);
        fix.setLongitude(116.397470);
        fix.setAltitude(52.5);
        // Speed is in metres per second: 10 m/s is shown below as 36.0 km/h.
        fix.setSpeed(10f);
        fix.setTime(System.currentTimeMillis());
        gps.simulateLocation(fix);
        // Two satellites in view, the GPS one used in the fix.
        gps.simulateGnssStatus(new GnssStatus.Builder()
                .addSatellite(GnssStatus.CONSTELLATION_GPS, 12, 38.5f, 45f, 120f, true, true, true, true, 1575.42e6f, false, 0f)
                .addSatellite(GnssStatus.CONSTELLATION_BEIDOU, 7, 21f, 10f, 300f, false, false, false, false, 0f, false, 0f)
                .build());
        // Runs the queued location and GNSS callbacks on the page's listeners.
        ShadowLooper.idleMainLooper();

        // The no-location notice is hidden once a fix has arrived.
        assertEquals(View.GONE, view.findViewById(R.id.tv_no_location_info).getVisibility());
        // Coordinates show with six decimals, so 116.397470 keeps its trailing zero.
        assertEquals("39.908823", text(view, R.id.tv_la));
        assertEquals("116.397470", text(view, R.id.tv_lo));
        // 10 m/s × 3.6 = 36.0 km/h.
        assertEquals("36.0 km/h", text(view, R.id.tv_speed));
        // One satellite flagged as used in the fix, out of two in view, gives 1/2.
        assertEquals("1/2", text(view, R.id.tv_satellite_count));
        TableLayout table = view.findViewById(R.id.table_layout);
        // One table row per satellite, in the order added: GPS first, BEIDOU second.
        assertEquals(2, table.getChildCount());
        assertEquals("BEIDOU", text(table.getChildAt(1), R.id.satellite_constellation));
        // The GPS satellite's carrier of 1575.42e6 Hz is shown in MHz with two decimals.
        assertEquals("1575.42 MHz", text(table.getChildAt(0), R.id.tv_carrier_frequency_hz));
    }

    /** Waits for the cellular tab's page of that tag to be the resumed one. */
    private static Fragment page(FragmentActivity main, String tag) throws InterruptedException {
        // A one-slot array carries the found page out of the lambda.
        Fragment[] page = new Fragment[1];
        waitFor(() -> {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            // Every top-level CellularFragment is searched, and the last lookup wins.
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof CellularFragment) {
                    page[0] = fragment.getChildFragmentManager().findFragmentByTag(tag);
                }
            }
            // Finding the page is not enough; it must also be resumed before the test uses its
            // view.
            return page[0] != null && page[0].isResumed();
        });
        return page[0];
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
