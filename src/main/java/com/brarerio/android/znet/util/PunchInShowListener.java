/*
 * Holds the views, location manager, check-in data, activity and callback for a punch-in dialog,
 * and waits until the dialog is on screen before wiring its buttons. onShow posts a
 * PunchInShowRunnable on punchInView's queue, and after 500 ms it attaches the confirm, cancel and
 * notification click listeners. Each of those listeners reaches these public fields through the
 * runnable's owner reference. Until the runnable runs, taps on those views use whatever listeners
 * they already had.
 */
package com.brarerio.android.znet.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.location.LocationManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brarerio.android.znet.bean.PersonalPunchInInfoBean;

class PunchInShowListener implements DialogInterface.OnShowListener {
    public final TextView punchInView;
    public final LocationManager locationManager;
    public final boolean needCheckConfirm;
    public final PersonalPunchInInfoBean.DataBean dataBean;
    public final Activity activity;
    public final DialogUtil.OnPunchInCallback callback;
    public final TextView cancelView;
    public final TextView notificationView;
    public final FrameLayout nextNotifyTimeLayout;

    public PunchInShowListener(TextView punchInView, LocationManager locationManager,
            boolean needCheckConfirm, PersonalPunchInInfoBean.DataBean dataBean,
            Activity activity, DialogUtil.OnPunchInCallback callback, TextView cancelView,
            TextView notificationView, FrameLayout nextNotifyTimeLayout) {
        this.punchInView = punchInView;
        this.locationManager = locationManager;
        this.needCheckConfirm = needCheckConfirm;
        this.dataBean = dataBean;
        this.activity = activity;
        this.callback = callback;
        this.cancelView = cancelView;
        this.notificationView = notificationView;
        this.nextNotifyTimeLayout = nextNotifyTimeLayout;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // Bind the click handlers shortly after the dialog is shown
        punchInView.postDelayed(new PunchInShowRunnable(this, dialog), 500);
    }
}
