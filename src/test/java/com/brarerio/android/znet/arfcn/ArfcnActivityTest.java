package com.brarerio.android.znet.arfcn;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarerio.android.znet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ArfcnActivityTest {

    @Test
    public void gsmArfcnGivesItsBandAndFrequenciesAndAnUnknownOneIsNotFound() {
        ArfcnActivity activity = Robolectric.buildActivity(ArfcnActivity.class).setup().get();
        EditText input = activity.findViewById(R.id.edit_text);
        RecyclerView rows = activity.findViewById(R.id.rv_data);

        query(activity, input, rows, "10");
        assertEquals(1, rows.getAdapter().getItemCount());
        View row = rows.getChildAt(0);
        assertEquals("10", ((TextView) row.findViewById(R.id.tv_value0)).getText().toString());
        assertEquals("937.0/892.0 MHz", ((TextView) row.findViewById(R.id.tv_value1)).getText().toString());
        assertEquals("GSM 900", ((TextView) row.findViewById(R.id.tv_value2)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_no_data).getVisibility());

        // 1000 is an E-GSM 900 channel.
        query(activity, input, rows, "1000");
        assertEquals("GSM 900", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_value2)).getText().toString());
        // 811 is DCS 1800 alone, next to 512-810, which DCS 1800 shares with PCS 1900.
        query(activity, input, rows, "811");
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("1865.0/1770.0 MHz", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_value1)).getText().toString());
        assertEquals("DCS 1800", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_value2)).getText().toString());
        // 10562 is the first WCDMA band 1 channel, 2112.4 MHz.
        query(activity, input, rows, "10562");
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("1 FDD", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_value2)).getText().toString());
        // A number too long for an int is ignored, and the last result stays.
        query(activity, input, rows, "3000000000");
        assertEquals("1 FDD", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_value2)).getText().toString());

        // 438 is the first GSM 750 channel, 747.2 MHz, paired 30 MHz above.
        query(activity, input, rows, "438");
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("777.2/747.2 MHz", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_value1)).getText().toString());
        assertEquals("GSM 750", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_value2)).getText().toString());
        // 4600 is a WCDMA band 20 channel, 920 - 109 = 811 MHz.
        query(activity, input, rows, "4600");
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("811 MHz", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_value1)).getText().toString());
        assertEquals("20 FDD", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_value2)).getText().toString());

        // 2000 is neither a GSM ARFCN nor a WCDMA UARFCN of a known band.
        query(activity, input, rows, "2000");
        assertEquals(0, rows.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_no_data).getVisibility());
    }

    /** Queries the channel and lays the result rows out, so that getChildAt reaches them. */
    private static void query(ArfcnActivity activity, EditText input, RecyclerView rows, String channel) {
        input.setText(channel);
        activity.findViewById(R.id.tv_query).performClick();
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
    }
}
