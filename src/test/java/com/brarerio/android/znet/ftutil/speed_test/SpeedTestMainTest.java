package com.brarerio.android.znet.ftutil.speed_test;

import static com.brarerio.android.znet.AppTestSupport.next;
import static com.brarerio.android.znet.AppTestSupport.startServer;
import static com.brarerio.android.znet.AppTestSupport.storeUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brarerio.android.znet.IndexActivity;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import pk.dradenor.speedtest.models.TestingStatus;
import pk.dradenor.speedtest.ui.main.SpeedTestViewModel;

/** The tools tab's SpeedTest against the loopback servers of the stand-in server: ping, download, upload. */
@RunWith(RobolectricTestRunner.class)
public class SpeedTestMainTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        storeUser(server, "tester@example.com");
        ShadowSettings.setCanDrawOverlays(true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Lets the main looper's clock run while the test's threads work, up to a minute. */
    private static void waitRunning(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 600; i++) {
            if (condition.getAsBoolean()) return;
            Thread.sleep(100);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        throw new AssertionError("condition not reached");
    }

    private static float mbps(TextView view) {
        return Float.parseFloat(view.getText().toString().split("\r")[0]);
    }

    @Test
    public void loopbackDownloadAndUploadAreMeasured() throws Exception {
        FragmentActivity main = (FragmentActivity) next(Robolectric.buildActivity(IndexActivity.class).setup().get());
        RecyclerView tools = main.findViewById(R.id.rv_more_utils);
        main.findViewById(R.id.item_util).performClick();
        // the placeholder tab stacks its views above the grid, off the small test screen: lay the grid out alone
        tools.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        tools.layout(0, 0, 1080, tools.getMeasuredHeight());
        View item = null;
        for (int i = 0; i < tools.getChildCount(); i++) {
            if ("SpeedTest".contentEquals(((TextView) tools.getChildAt(i).findViewById(R.id.tv_util_name)).getText())) {
                item = tools.getChildAt(i);
            }
        }
        item.performClick();
        SpeedTestMainActivity speedTest = (SpeedTestMainActivity) next(main);
        SpeedTestViewModel model = speedTest.getViewModel();
        waitRunning(() -> model.getServerSelected().getValue() != null);
        assertEquals("Loopback 1", model.getServerSelected().getValue().getName());
        // before any test each value reads "-": its row stays hidden until the value comes
        int[] rows = {R.id.download_value, R.id.upload_value, R.id.ping_value, R.id.jitter_value};
        for (int row : rows) assertEquals(View.GONE, speedTest.findViewById(row).getVisibility());

        speedTest.findViewById(R.id.btn_test_speed).performClick();
        // ping, download and upload in turn (quick on loopback), then idle again
        waitRunning(() -> model.getTestingStatus().getValue() == TestingStatus.Idle.INSTANCE && model.getMUploadValue().getValue() != null);
        assertTrue(mbps(speedTest.findViewById(R.id.tv_download)) > 0);
        assertTrue(mbps(speedTest.findViewById(R.id.tv_upload)) > 0);
        assertTrue(Integer.parseInt(((TextView) speedTest.findViewById(R.id.tv_ping)).getText().toString()) >= 0);
        for (int row : rows) assertEquals(View.VISIBLE, speedTest.findViewById(row).getVisibility());
    }
}
