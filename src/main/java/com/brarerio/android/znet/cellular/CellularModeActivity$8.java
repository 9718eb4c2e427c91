/*
 * Dialog button listener that switches the stored float status off for both SIMs, without touching
 * the float permission or the event bus.
 */
package com.brarerio.android.znet.cellular;

import android.content.DialogInterface;

import com.brarerio.android.znet.util.PreferenceUtil;

class CellularModeActivity$8 implements DialogInterface.OnClickListener {

    public final CellularModeActivity activity;

    public CellularModeActivity$8(final CellularModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        PreferenceUtil.put("float_status_sim1", false);
        PreferenceUtil.put("float_status_sim2", false);
    }
}
