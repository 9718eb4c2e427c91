/*
 * Connects CreateCustomerActivity to its layout. The constructor looks up each bound view by id
 * under a source view and stores it in the activity's field. Clicks on five views go to the
 * activity's onClick through a debouncing listener. unbind reverses all of this and may run only
 * once.
 */
package com.brarerio.android.znet.mine.group.create.customer.create;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.znet.R;

/**
 * Keeps each clickable view so that unbind can remove its listener, including ll_phone_email,
 * which has no field in the activity.
 */
public class CreateCustomerActivity_ViewBinding implements Unbinder {

    private CreateCustomerActivity target;
    private View viewDismissView;
    private View tvConfirmView;
    private View ivAddAvatarView;
    private View tvCodeView;
    private View llPhoneEmailView;

    @UiThread
    public CreateCustomerActivity_ViewBinding(CreateCustomerActivity target) {
        // Defaults the lookup root to the window's decor view, so the activity's content must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateCustomerActivity_ViewBinding(final CreateCustomerActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the description names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.view_dismiss, "field 'viewDismiss' and method 'onClick'");
        target.viewDismiss = view;
        viewDismissView = view;
        // Each debounced listener passes the clicked view to the activity's single onClick, which
        // switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
        // castView checks that the found view is a TextView before assigning it.
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add_avatar, "field 'ivAddAvatar' and method 'onClick'");
        target.ivAddAvatar = Utils.castView(view, R.id.iv_add_avatar, "field 'ivAddAvatar'", ImageView.class);
        ivAddAvatarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etCustomerName = Utils.findRequiredViewAsType(source, R.id.et_customer_name, "field 'etCustomerName'", EditText.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.tvPhoneEmail = Utils.findRequiredViewAsType(source, R.id.tv_phone_email, "field 'tvPhoneEmail'", TextView.class);
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_code, "field 'mTvCode' and method 'onClick'");
        target.mTvCode = Utils.castView(view, R.id.tv_code, "field 'mTvCode'", TextView.class);
        tvCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mVDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
        target.keyboardPlaceholderView = Utils.findRequiredView(source, R.id.view_keyboard_place_holder, "field 'keyboardPlaceholderView'");
        // ll_phone_email is bound only for its click, and the view is held just in
        // llPhoneEmailView.
        view = Utils.findRequiredView(source, R.id.ll_phone_email, "method 'onClick'");
        llPhoneEmailView = view;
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
        CreateCustomerActivity target = this.target;
        // Clearing target on the first call makes any second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from keeping references to the views after unbind.
        target.viewDismiss = null;
        target.tvConfirm = null;
        target.ivAddAvatar = null;
        target.etCustomerName = null;
        target.etName = null;
        target.tvPhoneEmail = null;
        target.ivArrow = null;
        target.etPhone = null;
        target.mTvCode = null;
        target.mVDivider = null;
        target.keyboardPlaceholderView = null;

        // Removing the listeners stops the views from keeping references to the binding and the
        // activity.
        viewDismissView.setOnClickListener(null);
        viewDismissView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
        ivAddAvatarView.setOnClickListener(null);
        ivAddAvatarView = null;
        tvCodeView.setOnClickListener(null);
        tvCodeView = null;
        llPhoneEmailView.setOnClickListener(null);
        llPhoneEmailView = null;
    }
}
