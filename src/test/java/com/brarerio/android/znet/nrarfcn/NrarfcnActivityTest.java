/*
 * Queries one NR channel number that falls in two bands and one that falls in none, checking the
 * rows shown for each and the no-data label.
 */
package com.brarerio.android.znet.nrarfcn;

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
public class NrarfcnActivityTest {

    @Test
    public void nrArfcnGivesItsBandsWithBothLinksAndAnUnknownOneIsNotFound() {
        NrarfcnActivity activity = Robolectric.buildActivity(NrarfcnActivity.class).setup().get();
        EditText input = activity.findViewById(R.id.edit_text);
        RecyclerView rows = activity.findViewById(R.id.rv_data);

        // 428000 is 2140 MHz: downlink of n1 (uplink 1950 MHz) and of n66 (uplink 1740 MHz).
        input.setText("428000");
        activity.findViewById(R.id.tv_query).performClick();
        // The RecyclerView is measured and laid out by hand so that its rows exist as child views
        // for getChildAt; the adapter count alone would not create them.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        assertEquals(2, rows.getAdapter().getItemCount());
        View row = rows.getChildAt(0);
        // Values are shown as downlink/uplink pairs; at 5 kHz per step, 390000 is the 1950 MHz
        // uplink of the first band.
        assertEquals("428000/390000", ((TextView) row.findViewById(R.id.tv_value0)).getText().toString());
        assertEquals("2140/1950 MHz", ((TextView) row.findViewById(R.id.tv_value1)).getText().toString());
        assertEquals("1 FDD", ((TextView) row.findViewById(R.id.tv_value2)).getText().toString());
        // Band 1 comes first and band 66 second, so the second row carries the other band found
        // for the same channel.
        assertEquals("66 FDD", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_value2)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_no_data).getVisibility());

        // 200000 is 1000 MHz, in no NR band.
        input.setText("200000");
        activity.findViewById(R.id.tv_query).performClick();
        // The same adapter now reports zero, so a new query replaces the earlier rows rather than
        // adding to them.
        assertEquals(0, rows.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_no_data).getVisibility());
    }
}
