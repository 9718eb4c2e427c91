/*
 * Binds InviteGroupMemberActivity's annotated fields to views in its layout and routes clicks to
 * its two onClick methods, using ButterKnife's helper calls. The constructor looks up every view,
 * failing if one is missing or of the wrong type, and keeps each clickable view in a field. unbind
 * then clears the activity's fields, detaches the listeners and marks the binding as used, so a
 * second call throws.
 */
package com.brarerio.android.znet.mine.group.detail;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.SimpleTitleBar;

public class InviteGroupMemberActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  private InviteGroupMemberActivity target;

  /**
   * Clickable views are retained only so unbind can remove their listeners.
   */
  private View viewIvContact;

  private View viewFlSwitchNotify;

  private View viewTvPhoneEmail;

  private View viewIvArrow;

  private View viewTvCode;

  @UiThread
  public InviteGroupMemberActivity_ViewBinding(InviteGroupMemberActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteGroupMemberActivity_ViewBinding(final InviteGroupMemberActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", SimpleTitleBar.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    // iv_contact is wired to the no-argument onClick, which handles the contact picker and
    // permission request.
    view = Utils.findRequiredView(source, R.id.iv_contact, "field 'mIvContact' and method 'onClick'");
    target.mIvContact = Utils.castView(view, R.id.iv_contact, "field 'mIvContact'", ImageView.class);
    viewIvContact = view;
    // DebouncingOnClickListener ignores clicks that arrive too quickly after one already being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_switch_notify, "field 'mFlSwitchNotify' and method 'onClick'");
    target.mFlSwitchNotify = Utils.castView(view, R.id.fl_switch_notify, "field 'mFlSwitchNotify'", LinearLayout.class);
    viewFlSwitchNotify = view;
    // The other clickable views pass the clicked view, so onClick(View) can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone_email, "field 'mTvPhoneEmail' and method 'onClick'");
    target.mTvPhoneEmail = Utils.castView(view, R.id.tv_phone_email, "field 'mTvPhoneEmail'", TextView.class);
    viewTvPhoneEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_arrow, "field 'mIvArrow' and method 'onClick'");
    target.mIvArrow = Utils.castView(view, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
    viewIvArrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'mTvCode' and method 'onClick'");
    target.mTvCode = Utils.castView(view, R.id.tv_code, "field 'mTvCode'", TextView.class);
    viewTvCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The divider is bound as a plain View, so no cast is needed.
    target.mVDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteGroupMemberActivity target = this.target;
    // A second unbind throws instead of silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mEtName = null;
    target.mIvContact = null;
    target.mEtPhone = null;
    target.mTvHint = null;
    target.mFlSwitchNotify = null;
    target.mTvPhoneEmail = null;
    target.mIvArrow = null;
    target.mTvTip = null;
    target.mTvCode = null;
    target.mVDivider = null;

    // Listeners are removed so the views stop holding references back to the activity.
    viewIvContact.setOnClickListener(null);
    viewIvContact = null;
    viewFlSwitchNotify.setOnClickListener(null);
    viewFlSwitchNotify = null;
    viewTvPhoneEmail.setOnClickListener(null);
    viewTvPhoneEmail = null;
    viewIvArrow.setOnClickListener(null);
    viewIvArrow = null;
    viewTvCode.setOnClickListener(null);
    viewTvCode = null;
  }
}
