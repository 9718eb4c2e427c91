/*
 * Robolectric tests of the per-SIM page for slot 0. Each test builds a bare FragmentActivity,
 * attaches SlotFragment to it and gets the ShadowTelephonyManager from sim1Ready(). It feeds cells
 * through that shadow and advances the main looper. It then reads the result both from the
 * fragment's key/value list and from the text drawn on screen. The third test also drives
 * AutoSaveSettingsActivity through its result. It then checks the timed save file and the zip
 * shared by the export button.
 */
package com.brarerio.android.znet.slot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.brarerio.android.znet.AppTestSupport.sim1Ready;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.KeyValueBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.CellIdentityGsmBuilder;
import org.robolectric.shadows.CellIdentityLteBuilder;
import org.robolectric.shadows.CellIdentityNrBuilder;
import org.robolectric.shadows.CellInfoGsmBuilder;
import org.robolectric.shadows.CellInfoLteBuilder;
import org.robolectric.shadows.CellInfoNrBuilder;
import org.robolectric.shadows.CellSignalStrengthLteBuilder;
import org.robolectric.shadows.CellSignalStrengthNrBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipInputStream;

/**
 * The 6000dp-tall window keeps rows far down the page inside the laid-out area, where the view
 * walk in texts() can reach them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h6000dp")
public class SlotFragmentTest {

    @Test
    public void sim1PageShowsTheCellsWithBandAndFrequency() {
        ShadowTelephonyManager shadowTelephony = sim1Ready();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Slot index 0 is SIM 1; the third test relies on this through the "SIM1_" file prefix.
        SlotFragment fragment = SlotFragment.newInstance(0);
        // commitNow attaches the fragment synchronously, so requireView() works and the page is
        // running before any cells are fed.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        // The radio reports its serving LTE cell (band 3), its NR cell (n78) and an LTE neighbour (band 39).
        shadowTelephony.setAllCellInfo(Arrays.asList(
                servingLte(),
                CellInfoNrBuilder.newBuilder().setRegistered(true)
                        .setCellIdentity(CellIdentityNrBuilder.newBuilder().setMcc("460").setMnc("00")
                                .setNrarfcn(627264).setPci(300).setTac(4660).setNci(0x12345678L).build())
                        .setCellSignalStrength(CellSignalStrengthNrBuilder.newBuilder()
                                .setSsRsrp(-90).setSsRsrq(-11).setSsSinr(12).build()).build(),
                CellInfoLteBuilder.newBuilder().setRegistered(false)
                        .setCellIdentity(CellIdentityLteBuilder.newBuilder().setEarfcn(38400).setPci(201).build())
                        .setCellSignalStrength(CellSignalStrengthLteBuilder.newBuilder()
                                .setRsrp(-110).setRsrq(-14).build()).build()));
        // Advancing the main looper's clock lets the page pick up the new cells; without it the
        // list would still be empty and value() would return "".
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);

        // EARFCN 1850 from servingLte() lies in LTE band 3, an FDD band.
        assertEquals("3 FDD", value(fragment.getTotalFloatList(), "BAND"));
        // The uplink EARFCN is the downlink one plus the band's 18000 offset: 1850 + 18000 =
        // 19850.
        assertEquals("1850/19850", value(fragment.getTotalFloatList(), "EARFCN"));
        // The downlink is 1805 + 0.1 × (1850 − 1200) = 1870 MHz and the uplink is 1710 + 0.1 ×
        // (19850 − 19200) = 1775 MHz.
        assertEquals("1870/1775 MHz", value(fragment.getTotalFloatList(), "FREQ"));
        // NR-ARFCN 627264 gives 3300 + 0.015 × (627264 − 600000) ≈ 3709 MHz, inside n78. Only "78"
        // is checked, so extra text around the band number still passes.
        assertTrue(value(fragment.getTotalFloatList(), "NR-BAND").contains("78"));
        // The key/value list above is the data; these strings are what the views actually show,
        // including views that are hidden.
        List<String> texts = texts(fragment.requireView());
        assertTrue(texts.toString(), texts.contains("3 FDD"));
        assertTrue(texts.toString(), texts.contains("1870/1775 MHz"));
        // The neighbour's row: band 39 worked out from its EARFCN.
        assertTrue(texts.toString(), texts.contains("39") && texts.contains("38400") && texts.contains("-110"));
    }

    @Test
    public void gsmCellShowsItsBsicAsNccAndBcc() {
        ShadowTelephonyManager shadowTelephony = sim1Ready();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SlotFragment fragment = SlotFragment.newInstance(0);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        // BSIC 10 is octal 12: NCC 1, BCC 2.
        shadowTelephony.setAllCellInfo(Arrays.asList(CellInfoGsmBuilder.newBuilder().setRegistered(true)
                .setCellIdentity(CellIdentityGsmBuilder.newBuilder().setMcc("460").setMnc("00")
                        .setLac(4660).setCid(12345).setArfcn(60).setBsic(10).build()).build()));
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);

        // The BSIC is shown in decimal, followed by NCC and BCC in brackets: 10 / 8 = 1 and 10 % 8
        // = 2.
        assertEquals("10(1-2)", value(fragment.getTotalFloatList(), "BSIC"));
    }

    @Test
    public void autoSaveWritesTheChosenFormatAndTheSavedFilesAreShared() throws Exception {
        ShadowTelephonyManager shadowTelephony = sim1Ready();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SlotFragment fragment = SlotFragment.newInstance(0);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        // The settings screen, opened from the page: slot 1 (checked when none is stored), JSON, every 2 seconds, saved.
        fragment.requireView().findViewById(R.id.tv_auto).performClick();
        // The click on tv_auto starts the settings screen for a result. Its intent is reused to
        // build the real settings activity, so that activity sees the same extras the page sent.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        AutoSaveSettingsActivity settings = Robolectric.buildActivity(AutoSaveSettingsActivity.class, request.intent).setup().get();
        settings.findViewById(R.id.rbto_mode_json).performClick();
        settings.findViewById(R.id.rbto_interval_2).performClick();
        // tv_auto on the settings screen saves; the JSON and 2-second choices must be clicked
        // before it.
        settings.findViewById(R.id.tv_auto).performClick();
        // Finishing shows the save path ran and set a result.
        assertTrue(settings.isFinishing());
        // Robolectric does not pass results between activities on its own. Handing the settings
        // result to the host activity is how the page learns the chosen format and interval.
        shadowOf(activity).receiveResult(request.intent, shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());

        shadowTelephony.setAllCellInfo(Arrays.asList(servingLte()));
        // Three seconds covers at least one tick of the 2-second save interval.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        File[] saved = activity.getExternalFilesDir("cell_info").listFiles();
        assertTrue(saved.length > 0);
        // The "SIM1_" prefix comes from slot 0 and the ".json" ending from the JSON mode chosen
        // above.
        assertTrue(saved[0].getName(), saved[0].getName().startsWith("SIM1_") && saved[0].getName().endsWith(".json"));

        fragment.requireView().findViewById(R.id.tv_export_cache).performClick();
        // Sharing goes through a chooser; the actual send intent sits in its EXTRA_INTENT, and the
        // file Uri sits in that intent's EXTRA_STREAM.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Uri uri = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        // The Uri's last path segment names a zip in the app's internal files dir, which the test
        // opens directly rather than through a ContentResolver.
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(new File(activity.getFilesDir(), uri.getLastPathSegment())))) {
            assertTrue(zip.getNextEntry().getName().endsWith(".json"));
            // The saved JSON holds the serving cell's EARFCN pair quoted as a string, the same
            // value the list showed.
            assertTrue(new String(zip.readAllBytes(), "UTF-8").contains("\"1850/19850\""));
        }
    }

    /**
     * Band-3 serving cell shared by the first and third tests; its EARFCN 1850 drives every band,
     * EARFCN and frequency expectation above.
     */
    private static android.telephony.CellInfo servingLte() {
        return CellInfoLteBuilder.newBuilder().setRegistered(true)
                .setCellIdentity(CellIdentityLteBuilder.newBuilder().setMcc("460").setMnc("00")
                        .setEarfcn(1850).setPci(123).setTac(4660).setCi(0x1A2B3C).build())
                .setCellSignalStrength(CellSignalStrengthLteBuilder.newBuilder()
                        .setRsrp(-95).setRsrq(-10).setRssnr(150).build()).build();
    }

    /**
     * Returns the value of the first bean whose key matches. A missing key gives "", so
     * assertEquals reports the empty value rather than failing with a NullPointerException.
     */
    private static String value(List<KeyValueBean> list, String key) {
        for (KeyValueBean bean : list) {
            if (key.equals(bean.key)) {
                return bean.value;
            }
        }
        return "";
    }

    /**
     * Depth-first, in child order, the text of every TextView under the view, buttons included.
     * Visibility is not checked, so hidden views count too.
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
