/*
 * Toggles the dialog's next-notify-time panel on each click: VISIBLE becomes GONE, and GONE or
 * INVISIBLE becomes VISIBLE. The panel is reached through the runnable's owner listener.
 */
package com.brarerio.android.znet.util;

import android.view.View;

class NotificationToggleClickListener implements View.OnClickListener {
    public final PunchInShowRunnable runnable;

    public NotificationToggleClickListener(PunchInShowRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onClick(View v) {
        if (runnable.owner.nextNotifyTimeLayout.getVisibility() == View.VISIBLE) {
            runnable.owner.nextNotifyTimeLayout.setVisibility(View.GONE);
        } else {
            runnable.owner.nextNotifyTimeLayout.setVisibility(View.VISIBLE);
        }
    }
}
