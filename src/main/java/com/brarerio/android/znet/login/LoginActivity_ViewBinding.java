/*
 * Connects LoginActivity to its layout: each of five views gets a click listener that forwards to
 * LoginActivity.onClick, and two color resources are resolved into the activity's public fields.
 * The constructor keeps the target and every wired view so that unbind can detach the listeners
 * and drop the references, and unbind may be called only once.
 */
package com.brarerio.android.znet.login;

import android.content.Context;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.znet.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    private View viewIvClose;

    private View viewFlPhoneLogin;

    private View viewFlConfirm;

    private View viewTvOtherPhoneLogin;

    private View viewTvPrivacyPolicy;

    /**
     * Uses the window's decor view as the root, so setContentView must already have run.
     */
    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout, naming the onClick method
        // in its message.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        viewIvClose = view;
        // DebouncingOnClickListener drops a click that follows another too closely, so a rapid
        // double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_phone_login, "method 'onClick'");
        viewFlPhoneLogin = view;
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
        view = Utils.findRequiredView(source, R.id.tv_other_phone_login, "method 'onClick'");
        viewTvOtherPhoneLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'onClick'");
        viewTvPrivacyPolicy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Colors are resolved through the source view's context, against its current theme.
        Context context = source.getContext();
        target.color_blue = ContextCompat.getColor(context, R.color.common_blue);
        target.color_gray = ContextCompat.getColor(context, R.color.color_gray_9c9fa1);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call throws instead of silently doing nothing; target is cleared first so the
        // activity is not held after unbinding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
        viewFlPhoneLogin.setOnClickListener(null);
        viewFlPhoneLogin = null;
        viewFlConfirm.setOnClickListener(null);
        viewFlConfirm = null;
        viewTvOtherPhoneLogin.setOnClickListener(null);
        viewTvOtherPhoneLogin = null;
        viewTvPrivacyPolicy.setOnClickListener(null);
        viewTvPrivacyPolicy = null;
    }
}
