/*
 * Types an EARFCN into EarfcnActivity, presses query and reads the first result row. It then
 * checks that text which is not a number leaves the list as it was, and that an out-of-band number
 * empties the list and shows the no-data text.
 */
package com.brarerio.android.znet.earfcn;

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
public class EarfcnActivityTest {

    @Test
    public void earfcnGivesItsBandAndFrequenciesAndAnUnknownOneIsNotFound() {
        EarfcnActivity activity = Robolectric.buildActivity(EarfcnActivity.class).setup().get();
        EditText input = activity.findViewById(R.id.edit_text);
        RecyclerView rows = activity.findViewById(R.id.rv_data);

        input.setText("1850");
        activity.findViewById(R.id.tv_query).performClick();
        // The RecyclerView creates no child rows until it is measured and laid out, so without
        // these two calls getChildAt(0) would be null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        View row = rows.getChildAt(0);
        // The expected values follow the LTE band 3 relations. For 1850 the uplink channel is 1850
        // + 18000 = 19850. Downlink is 1805 + 0.1 × (1850 − 1200) = 1870 MHz, and uplink is 1710 +
        // 0.1 × (19850 − 19200) = 1775 MHz.
        assertEquals("1850/19850", ((TextView) row.findViewById(R.id.tv_value0)).getText().toString());
        assertEquals("1870/1775 MHz", ((TextView) row.findViewById(R.id.tv_value1)).getText().toString());
        assertEquals("3 FDD", ((TextView) row.findViewById(R.id.tv_value2)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_no_data).getVisibility());
        // Text that is no number is ignored, and the last result stays.
        input.setText("abc");
        activity.findViewById(R.id.tv_query).performClick();
        assertEquals(1, rows.getAdapter().getItemCount());

        // 70000 lies in no LTE band.
        input.setText("70000");
        activity.findViewById(R.id.tv_query).performClick();
        assertEquals(0, rows.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_no_data).getVisibility());
    }
}
