/*
 * Binds SingleCustomerFragment's views to its fields and routes six clickable views to the
 * fragment's onClick(View). Only the constructor that takes a source view exists, so the caller
 * passes the fragment's inflated root. Clickable views are remembered in handle fields, which
 * unbind() uses to remove their listeners after nulling the fragment's fields. unbind() can run
 * once per binding.
 */
package com.brarerio.android.znet.mine.group.create.customer;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.RoundCornerImageView;

/**
 * Butter Knife binding for SingleCustomerFragment: its views,
 * and the clicks that its onClick(View) tells apart by id.
 */
public class SingleCustomerFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. It is null after unbind(), and a second unbind() then throws.
   */
  private SingleCustomerFragment target;

  private View flMoreView;

  private View tvConfirmView;

  private View ivAddAvatarView;

  private View tvCodeView;

  /**
   * Handles for the views whose listeners unbind() must remove. ll_phone_email has no fragment
   * field, so llPhoneEmailView is the binding's only reference to it.
   */
  private View layoutCustomerView;

  private View llPhoneEmailView;

  /**
   * `source` must be the root that contains every id below. A missing id or wrong view class
   * throws, naming the field from the quoted text.
   */
  @UiThread
  public SingleCustomerFragment_ViewBinding(final SingleCustomerFragment target, View source) {
    this.target = target;

    View view;
    // addCustomerLayout is bound as a plain View with no listener, while customerLayout below also
    // forwards its taps.
    target.addCustomerLayout = Utils.findRequiredViewAsType(source, R.id.layout_add_customer, "field 'addCustomerLayout'", View.class);
    view = Utils.findRequiredView(source, R.id.layout_customer, "field 'customerLayout' and method 'onClick'");
    target.customerLayout = Utils.castView(view, R.id.layout_customer, "field 'customerLayout'", View.class);
    layoutCustomerView = view;
    // Forwards the tap to the fragment's onClick(View), which tells the views apart by id. The
    // debouncing listener ignores repeated taps until the main thread has handled the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPhoneEmail = Utils.findRequiredViewAsType(source, R.id.tv_phone_email, "field 'tvPhoneEmail'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etCustomerName = Utils.findRequiredViewAsType(source, R.id.et_customer_name, "field 'etCustomerName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_add_avatar, "field 'ivAddAvatar' and method 'onClick'");
    target.ivAddAvatar = Utils.castView(view, R.id.iv_add_avatar, "field 'ivAddAvatar'", ImageView.class);
    ivAddAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvLabel = Utils.findRequiredViewAsType(source, R.id.iv_label, "field 'mIvLabel'", RoundCornerImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'mTvCode' and method 'onClick'");
    target.mTvCode = Utils.castView(view, R.id.tv_code, "field 'mTvCode'", TextView.class);
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.mVDivider = Utils.findRequiredViewAsType(source, R.id.v_divider, "field 'mVDivider'", View.class);
    view = Utils.findRequiredView(source, R.id.fl_more, "field 'mFlMore' and method 'onClick'");
    target.mFlMore = Utils.castView(view, R.id.fl_more, "field 'mFlMore'", FrameLayout.class);
    flMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Listener only: the fragment keeps no field for this row, so the tap is its whole binding.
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
    // Clearing this.target first turns a repeated unbind() into an IllegalStateException rather
    // than a second pass.
    SingleCustomerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addCustomerLayout = null;
    target.customerLayout = null;
    target.tvPhoneEmail = null;
    target.etPhone = null;
    target.tvConfirm = null;
    target.etName = null;
    target.etCustomerName = null;
    target.ivAddAvatar = null;
    target.mIvLabel = null;
    target.mTvName = null;
    target.mTvLocation = null;
    target.mTvCode = null;
    target.ivArrow = null;
    target.mVDivider = null;
    target.mFlMore = null;

    // Removing the listeners drops their captured reference to the fragment. The handles are then
    // cleared too, so nothing here keeps the old views reachable.
    flMoreView.setOnClickListener(null);
    flMoreView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    ivAddAvatarView.setOnClickListener(null);
    ivAddAvatarView = null;
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    layoutCustomerView.setOnClickListener(null);
    layoutCustomerView = null;
    llPhoneEmailView.setOnClickListener(null);
    llPhoneEmailView = null;
  }
}
