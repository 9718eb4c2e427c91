package com.brarerio.android.znet.util;

import android.view.View;

class PunchInCancelClickListener implements View.OnClickListener {
    public final PunchInShowRunnable runnable;

    public PunchInCancelClickListener(PunchInShowRunnable runnable) {
        this.runnable = runnable;
    }

    /**
     * onCancel is called even when there is no dialog to dismiss.
     */
    @Override
    public void onClick(View v) {
        if (runnable.dialog != null) {
            runnable.dialog.dismiss();
        }
        runnable.owner.callback.onCancel();
    }
}
