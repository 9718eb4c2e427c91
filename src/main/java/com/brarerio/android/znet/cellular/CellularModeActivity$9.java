/*
 * Handles a dialog's confirm button by asking for the permission the float library needs through
 * its PermissionUtils. Only when the permission is granted does it turn the float on for both
 * SIMs, post true on the cellular_mode_show_float bus key and send the user to the home screen. A
 * refusal changes nothing.
 */
package com.brarerio.android.znet.cellular;

import android.content.DialogInterface;

import com.common.android.applib.base.livedata.LiveDataBus;
import com.lzf.easyfloat.interfaces.OnPermissionResult;
import com.lzf.easyfloat.permission.PermissionUtils;
import com.brarerio.android.znet.util.PreferenceUtil;

class CellularModeActivity$9 implements DialogInterface.OnClickListener {

    public final CellularModeActivity activity;

    public CellularModeActivity$9(final CellularModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        PermissionUtils.requestPermission(activity, new OnPermissionResult() {
            @Override
            public void permissionResult(boolean result) {
                if (result) {
                    PreferenceUtil.put("float_status_sim1", true);
                    PreferenceUtil.put("float_status_sim2", true);
                    LiveDataBus.get().with("cellular_mode_show_float").postValue(true);
                    CellularModeActivity.backToHomeOf(activity);
                }
            }
        });
    }
}
