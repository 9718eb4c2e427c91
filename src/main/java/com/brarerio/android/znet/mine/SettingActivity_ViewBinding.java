/*
 * Wires the settings screen's clickable views to SettingActivity.onClick using ButterKnife's
 * Unbinder contract. The two-argument constructor finds eight views by id under the source view
 * and keeps each one in a field. It attaches to each a DebouncingOnClickListener that passes the
 * clicked view to target.onClick, so that one handler must tell the views apart by id. unbind
 * undoes this: it clears the target first, then detaches every listener and drops each view
 * reference, and it can succeed only once per instance.
 */
package com.brarerio.android.znet.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.znet.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the clicks; it is set in the constructor and nulled by unbind, which
   * treats null as a sign that it already ran.
   */
  private SettingActivity target;

  private View ivBackView;

  private View layoutBindPhoneView;

  private View layoutBindWechatView;

  private View layoutCheckVersionView;

  private View tvLoginOutView;

  private View layoutUserAgreementView;

  private View layoutPrivacyPolicyView;

  private View tvCancelAccountView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required ids will not be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source; the quoted text names the binding
    // in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on a later
    // main-thread pass, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound view forwards to the same onClick, which must switch on the view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_bind_phone, "method 'onClick'");
    layoutBindPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_bind_wechat, "method 'onClick'");
    layoutBindWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_check_version, "method 'onClick'");
    layoutCheckVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_out, "method 'onClick'");
    tvLoginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_user_agreement, "method 'onClick'");
    layoutUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_privacy_policy, "method 'onClick'");
    layoutPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_account, "method 'onClick'");
    tvCancelAccountView = view;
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
    // A second call fails loudly instead of calling methods on view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners drops the views' hold on the anonymous listeners, which keep the
    // target activity reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    layoutBindPhoneView.setOnClickListener(null);
    layoutBindPhoneView = null;
    layoutBindWechatView.setOnClickListener(null);
    layoutBindWechatView = null;
    layoutCheckVersionView.setOnClickListener(null);
    layoutCheckVersionView = null;
    tvLoginOutView.setOnClickListener(null);
    tvLoginOutView = null;
    layoutUserAgreementView.setOnClickListener(null);
    layoutUserAgreementView = null;
    layoutPrivacyPolicyView.setOnClickListener(null);
    layoutPrivacyPolicyView = null;
    tvCancelAccountView.setOnClickListener(null);
    tvCancelAccountView = null;
  }
}
