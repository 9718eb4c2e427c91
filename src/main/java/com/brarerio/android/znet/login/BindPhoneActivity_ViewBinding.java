/*
 * Attaches click listeners to the back, send-code and confirm views of a BindPhoneActivity, each
 * forwarding the clicked view to target.onClick. The one-argument constructor uses the window's
 * decor view as the search root. Each view is found with Utils.findRequiredView and wrapped in
 * ButterKnife's DebouncingOnClickListener, which drops rapid repeat clicks. The view references
 * are kept so unbind can detach the listeners.
 */
package com.brarerio.android.znet.login;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.znet.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {

    private BindPhoneActivity target;

    private View ivBackView;
    private View tvSendCodeView;
    private View flConfirmView;

    @UiThread
    public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_send_code, "method 'onClick'");
        tvSendCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_confirm, "method 'onClick'");
        flConfirmView = view;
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
        // target is nulled first, so a second unbind call throws instead of clearing listeners
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing each listener drops its reference to the activity through target.onClick.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvSendCodeView.setOnClickListener(null);
        tvSendCodeView = null;
        flConfirmView.setOnClickListener(null);
        flConfirmView = null;

    }
}
