/*
 * Exercises the cellular hunt service against a server and shadowed telephony. The first test sets
 * a target PCI through the value screen and hands its result back to the hunt screen by hand. It
 * makes the service itself and registers its binder, so the hunt's bind reaches it, and then
 * starts the hunt. It checks the server row, that no alert comes while PCI 7 serves, the
 * notification and vibration once PCI 123 serves, and the time format of the listed cells. The
 * second test feeds the service a location failure caused by a lost connection and passes when
 * nothing throws.
 */
package com.brarerio.android.znet.cellular;

import static com.brarerio.android.znet.AppTestSupport.next;
import static com.brarerio.android.znet.AppTestSupport.sim1Ready;
import static com.brarerio.android.znet.AppTestSupport.startServer;
import static com.brarerio.android.znet.AppTestSupport.storeUser;
import static com.brarerio.android.znet.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Vibrator;
import android.telephony.CellInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.amap.api.location.AMapLocation;
import com.brarerio.android.znet.IndexActivity;
import com.brarerio.android.znet.MyApplication;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.server.StandInServer;
import com.brarerio.android.znet.slot.CellularService;
import com.brarerio.android.znet.util.PreferenceUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.CellIdentityLteBuilder;
import org.robolectric.shadows.CellInfoLteBuilder;
import org.robolectric.shadows.CellSignalStrengthLteBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

/** The cell hunt: a target PCI set on the hunt screen, the hunt opened on the server, the serving cell matched and alerted. */
@RunWith(RobolectricTestRunner.class)
public class CellularServiceTest {
    private StandInServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void huntedCellIsMatchedAndAlerted() throws Exception {
        server = startServer();
        storeUser(server, "hunter@example.com");
        PreferenceUtil.put("key_prolicy", false);
        // Both tests call initSDK directly before any screen or the service is made.
        MyApplication.getInstance().initSDK();
        Application app = ApplicationProvider.getApplicationContext();
        ShadowTelephonyManager telephony = sim1Ready();
        // The only cell reported at first has PCI 7, which does not match the target 123 set
        // below.
        telephony.setAllCellInfo(Collections.singletonList(lteCell(7)));

        // The cellular tab's hunt row opens the hunt screen; its PCI field is set on the value screen.
        Activity main = next(Robolectric.buildActivity(IndexActivity.class).setup().get());
        // The cellular tab's views appear after the main screen does, so the looper runs until the
        // hunt row exists.
        waitFor(() -> {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            return main.findViewById(R.id.ll_cellular_mode) != null;
        });
        main.findViewById(R.id.ll_cellular_mode).performClick();
        Activity hunt = next(main);
        hunt.findViewById(R.id.tv_pci).performClick();
        Activity edit = next(hunt);
        ((EditText) edit.findViewById(R.id.et_value)).setText("123");
        edit.findViewById(R.id.tv_confirm).performClick();
        // Robolectric does not pass a finished activity's result back to its caller. receiveResult
        // delivers the value screen's result code and intent to the hunt screen, matched by the
        // intent that started the value screen.
        shadowOf(hunt).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());

        // Robolectric does not run started services itself: the service is made here and bound
        // when the cellular tab starts and binds it.
        Intent serviceIntent = new Intent(app, CellularService.class);
        // Created and given a start command by hand; the binder it returns is registered for the
        // component, so the hunt screen's bind call gets this very instance.
        CellularService service = Robolectric.buildService(CellularService.class, serviceIntent).create().startCommand(0, 1).get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, CellularService.class), service.onBind(serviceIntent));
        hunt.findViewById(R.id.tv_do_cellular).performClick();
        // Waits for one sweepNets row and for the service to hold its telephony manager; the row's
        // pci must be the value typed on the value screen.
        waitFor(() -> server.table("sweepNets").size() == 1 && service.telephonyManager != null);
        assertEquals("123", server.table("sweepNets").get(0).get("pci"));

        // The serving cell with PCI 7 is no match; when PCI 123 serves, the hunt alerts.
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // One second of looper time with PCI 7 serving must raise no match notification.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(shadowOf(notifications).getNotification(CellularService.MATCH_CELL_NOTIFICATION_PENDINGINTENT_ID));
        // From here the reported serving cell carries the target PCI, which the service has to
        // pick up on a later read of the cell info.
        telephony.setAllCellInfo(Collections.singletonList(lteCell(123)));
        waitFor(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return shadowOf(notifications).getNotification(CellularService.MATCH_CELL_NOTIFICATION_PENDINGINTENT_ID) != null;
        });
        // A match also sets the vibrator going.
        assertTrue(shadowOf(app.getSystemService(Vibrator.class)).isVibrating());

        // The hunt's list shows each cell's time as hour and minute.
        RecyclerView cells = hunt.findViewById(R.id.rv_cell_list);
        // Rows appear only after the looper runs, so it runs in 100 ms steps until the list has a
        // child.
        waitFor(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return cells.getChildCount() > 0;
        });
        String time = ((TextView) cells.getChildAt(0).findViewById(R.id.tv_time)).getText().toString();
        // Two digits, a colon and two digits, such as 09:05; the assertion message is the shown
        // text itself.
        assertTrue(time, time.matches("\\d{2}:\\d{2}"));
    }

    @Test
    public void lostNetworkMovesLocatingToTheDeviceOnly() throws Exception {
        server = startServer();
        MyApplication.getInstance().initSDK();
        Application app = ApplicationProvider.getApplicationContext();
        CellularService service = Robolectric.buildService(CellularService.class, new Intent(app, CellularService.class)).create().startCommand(0, 1).get();
        // A fix that fails for want of network switches to device-only locating; the service goes on.
        AMapLocation noNetwork = new AMapLocation("");
        noNetwork.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_CONNECTION);
        // The test has no assertion: it passes unless handling this failed fix throws.
        service.onLocationChanged(noNetwork);
    }

    private static CellInfo lteCell(int pci) {
        // A registered LTE cell whose identity and signal fields are fixed, so the PCI alone
        // separates the matching cell from the other.
        return CellInfoLteBuilder.newBuilder().setRegistered(true)
                .setCellIdentity(CellIdentityLteBuilder.newBuilder().setMcc("460").setMnc("00")
                        .setEarfcn(1850).setPci(pci).setTac(4660).setCi(0x1A2B3C).build())
                .setCellSignalStrength(CellSignalStrengthLteBuilder.newBuilder().setRsrp(-95).setRsrq(-10).build()).build();
    }
}
