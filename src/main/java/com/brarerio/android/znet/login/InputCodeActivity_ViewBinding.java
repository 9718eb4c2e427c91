/*
 * Connects the close, confirm and resend views of InputCodeActivity's layout to its onClick
 * through debouncing click listeners. It keeps each view so that unbind can detach them. The
 * one-argument constructor searches from the window's decor view. unbind may run once, and a
 * second call throws.
 */
package com.brarerio.android.znet.login;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.znet.R;

public class InputCodeActivity_ViewBinding implements Unbinder {
    private InputCodeActivity target;

    private View viewIvClose;
    private View viewFlConfirm;
    private View viewTvResendSms;

    @UiThread
    public InputCodeActivity_ViewBinding(InputCodeActivity target) {
        // The decor view is the root of the whole window, so every view in the activity's content
        // can be found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InputCodeActivity_ViewBinding(final InputCodeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an error naming the "onClick" method if the id is not in the
        // layout.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        viewIvClose = view;
        // DebouncingOnClickListener drops further clicks until the current one has been handled on
        // the main thread, and then forwards the view to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_confirm, "method 'onClick'");
        viewFlConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_resend_sms, "method 'onClick'");
        viewTvResendSms = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A cleared target marks the bindings as already released, so a repeated unbind is
        // reported instead of ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listeners drops the views' references to the activity through the anonymous
        // listener classes.
        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
        viewFlConfirm.setOnClickListener(null);
        viewFlConfirm = null;
        viewTvResendSms.setOnClickListener(null);
        viewTvResendSms = null;
    }
}
