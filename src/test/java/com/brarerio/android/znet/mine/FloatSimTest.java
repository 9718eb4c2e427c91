/*
 * Checks the mine tab's SIM 1 float switch from the app's first screen: a local server and stored
 * user are set up, overlay drawing is allowed and one SIM is reported ready, and then the main
 * screen is started. An LTE cell is fed to the telephony shadow, and the test waits until the
 * cellular tab's float list for index 0 fills before it taps the switch. Toggling the checkbox
 * shows and hides the EasyFloat window tagged znet_float_tag and flips the float_status_sim1
 * preference. texts() flattens the float's view tree into its strings for the content checks.
 */
package com.brarerio.android.znet.mine;

import static com.brarerio.android.znet.AppTestSupport.fragment;
import static com.brarerio.android.znet.AppTestSupport.next;
import static com.brarerio.android.znet.AppTestSupport.sim1Ready;
import static com.brarerio.android.znet.AppTestSupport.startServer;
import static com.brarerio.android.znet.AppTestSupport.storeUser;
import static com.brarerio.android.znet.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.brarerio.android.znet.IndexActivity;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.cellular.CellularFragment;
import com.brarerio.android.znet.server.StandInServer;
import com.brarerio.android.znet.util.PreferenceUtil;
import com.lzf.easyfloat.EasyFloat;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.CellIdentityLteBuilder;
import org.robolectric.shadows.CellInfoLteBuilder;
import org.robolectric.shadows.CellSignalStrengthLteBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The mine tab's SIM switches: the floating window over other apps with the SIM's live cell. */
@RunWith(RobolectricTestRunner.class)
public class FloatSimTest {
    private StandInServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void sim1SwitchShowsAndHidesTheFloatWithItsCell() throws Exception {
        server = startServer();
        storeUser(server, "tester@example.com");
        PreferenceUtil.put("key_prolicy", false);
        // Overlay drawing is allowed so that the float window can be shown.
        ShadowSettings.setCanDrawOverlays(true);
        // One SIM, in the first slot.
        ShadowTelephonyManager telephony = sim1Ready();

        FragmentActivity main = (FragmentActivity) next(Robolectric.buildActivity(IndexActivity.class).setup().get());
        waitFor(() -> {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            return fragment(main, MineFragment.class) != null;
        });
        // The radio reports the serving LTE cell to the SIM 1 page.
        telephony.setAllCellInfo(Collections.singletonList(CellInfoLteBuilder.newBuilder().setRegistered(true)
                .setCellIdentity(CellIdentityLteBuilder.newBuilder().setMcc("460").setMnc("00")
                        .setEarfcn(1850).setPci(123).setTac(4660).setCi(0x1A2B3C).build())
                .setCellSignalStrength(CellSignalStrengthLteBuilder.newBuilder().setRsrp(-95).setRsrq(-10).build()).build()));
        // The switch is tapped only after the float list for index 0 is non-empty, so the float
        // has cell data to show when it opens.
        waitFor(() -> {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            CellularFragment cellular = fragment(main, CellularFragment.class);
            return cellular != null && cellular.getTotalFloatList(0) != null && !cellular.getTotalFloatList(0).isEmpty();
        });
        View mine = fragment(main, MineFragment.class).requireView();
        CheckBox sim1 = mine.findViewById(R.id.cb_float_sim1);
        assertEquals(View.VISIBLE, sim1.getVisibility());
        // With only the first slot ready, the SIM 2 switch stays hidden.
        assertEquals(View.GONE, mine.findViewById(R.id.cb_float_sim2).getVisibility());

        sim1.performClick();
        // The float's view is fetched right after it opens; the same view is then polled while its
        // text fills in.
        View floatView = EasyFloat.getFloatView("znet_float_tag");
        assertTrue(EasyFloat.isShow("znet_float_tag"));
        assertTrue((boolean) PreferenceUtil.get("float_status_sim1", false));
        // The float shows SIM 1's serving cell as the cellular tab worked it out.
        waitFor(() -> {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            // Polls until one text in SIM 1's row reads "3 FDD"; the PCI 123 set above is then
            // checked in the same row.
            return texts(floatView.findViewById(R.id.flow_float_data_sim1)).contains("3 FDD");
        });
        assertTrue(texts(floatView.findViewById(R.id.flow_float_data_sim1)).contains("123"));
        assertEquals(View.VISIBLE, floatView.findViewById(R.id.fl_data_sim1).getVisibility());

        // Switched off, the only SIM's float goes away.
        sim1.performClick();
        assertFalse(EasyFloat.isShow("znet_float_tag"));
        assertFalse((boolean) PreferenceUtil.get("float_status_sim1", true));
    }

    /**
     * Walks the tree depth first and collects text only from TextViews, which includes subclasses
     * such as CheckBox. A group holding two TextViews gives both texts in child order, and a leaf
     * that is not a TextView gives nothing.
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
