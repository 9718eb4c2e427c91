/*
 * Handles the punch-in button of the dialog that PunchInShowListener set up. A tap only shows a
 * no-location toast unless the GPS provider is enabled and ZNetLocationManager has a current
 * location. With needCheckConfirm set, a non-empty last check-in time that TimeUtil finds within
 * two hours blocks the punch-in with a centred hint and leaves the dialog open. In every other
 * case the callback's onPunchIn runs first and the dialog is dismissed after it.
 */
package com.brarerio.android.znet.util;

import android.location.LocationManager;
import android.view.View;
import android.widget.Toast;

import com.common.android.applib.components.util.StringUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.location.ZNetLocationManager;

class PunchInConfirmClickListener implements View.OnClickListener {
    public final PunchInShowRunnable runnable;

    public PunchInConfirmClickListener(PunchInShowRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onClick(View v) {

        //有位置后才可以点击
        if (runnable.owner.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) &&
                ZNetLocationManager.getInstance().getCurLocation() != null) {

            if (runnable.owner.needCheckConfirm) {
                if (!StringUtils.isEmptyString(runnable.owner.dataBean.lastCheckinTime)
                        && TimeUtil.isTwoTimeInTwoHour(runnable.owner.dataBean.lastCheckinTime, "yyyy-MM-dd HH:mm:ss")) {
                    ToastUtil.toastCenter(runnable.owner.activity,
                            runnable.owner.activity.getString(R.string.two_hour_check_in_hint));
                } else {
                    runnable.owner.callback.onPunchIn();
                    runnable.dialog.dismiss();
                }
            } else {
                runnable.owner.callback.onPunchIn();
                runnable.dialog.dismiss();
            }


        } else {
            Toast.makeText(runnable.owner.activity, runnable.owner.activity.getString(R.string.no_location), Toast.LENGTH_SHORT).show();
        }
    }
}
