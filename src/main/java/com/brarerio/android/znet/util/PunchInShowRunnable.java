/*
 * Carries the shown dialog and its PunchInShowListener, and when run attaches confirm, cancel and
 * notification listeners to the owner's views; each listener reads the dialog and owner back
 * through this object.
 */
package com.brarerio.android.znet.util;

import android.content.DialogInterface;

class PunchInShowRunnable implements Runnable {
    public final PunchInShowListener owner;
    public final DialogInterface dialog;

    public PunchInShowRunnable(PunchInShowListener owner, DialogInterface dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        owner.punchInView.setOnClickListener(new PunchInConfirmClickListener(this));
        owner.cancelView.setOnClickListener(new PunchInCancelClickListener(this));
        owner.notificationView.setOnClickListener(new NotificationToggleClickListener(this));
    }
}
