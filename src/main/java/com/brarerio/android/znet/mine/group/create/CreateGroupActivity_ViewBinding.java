/*
 * Binds CreateGroupActivity's views to its fields and sends the clicks of thirteen views to the
 * activity's onClick(View), using Butter Knife's lookup helpers. The two-argument constructor does
 * the work. The one-argument form only supplies the window's decor view as the place to search.
 * Every view that gets a listener is also kept in a private handle field so that unbind() can
 * detach it. unbind() may run once. After that the activity's bound fields are null and a second
 * call throws.
 */
package com.brarerio.android.znet.mine.group.create;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.RoundCornerImageView;

/**
 * Butter Knife binding for CreateGroupActivity: its views,
 * and the clicks that its onClick(View) tells apart by id.
 */
public class CreateGroupActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind() sets this to null, which is how a repeated unbind() is
   * detected.
   */
  private CreateGroupActivity target;

  /**
   * Each View handle below holds a view whose click listener the constructor set. The handle
   * exists only so unbind() can remove that listener. Views bound without a click need no handle.
   */
  private View tvCommitView;

  private View ivBackView;

  private View ivAddAvatarView;

  private View tvSetClientGroupPwdView;

  private View tvCompanyNameView;

  private View flClearCompanyView;

  /**
   * ll_change has no field in the activity, so this handle is the only reference the binding keeps
   * to it. The same holds for tvSetView, tvSingleCustomerNameView and flMoreView.
   */
  private View llChangeView;

  private View singleCustomerInfoView;

  private View llMutiCustomerView;

  private View switchSingleCustomerView;

  private View tvSetView;

  private View tvSingleCustomerNameView;

  private View flMoreView;

  /**
   * Searches the whole window, so the activity must already have set its content view. Otherwise
   * the required lookups find nothing and throw.
   */
  @UiThread
  public CreateGroupActivity_ViewBinding(CreateGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: a missing id, or a view of another class than the cast type,
   * throws an IllegalStateException. The quoted description, such as "field 'etGroupName'", is
   * what names the culprit in that message.
   */
  @UiThread
  public CreateGroupActivity_ViewBinding(final CreateGroupActivity target, View source) {
    this.target = target;

    // `view` is reused for each clickable view in four steps: find it, cast it into the activity's
    // field, keep it in its handle, then attach the listener.
    View view;
    target.etGroupName = Utils.findRequiredViewAsType(source, R.id.et_group_name, "field 'etGroupName'", EditText.class);
    target.etGroupPwd = Utils.findRequiredViewAsType(source, R.id.et_group_pwd, "field 'etGroupPwd'", EditText.class);
    target.etBackup = Utils.findRequiredViewAsType(source, R.id.et_backup, "field 'etBackup'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    // Passes the tapped view on so that onClick(View) can tell it apart by id. Butter Knife's
    // debouncing drops further taps until the main thread has handled the current one, so a double
    // tap on commit calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_set_client_group_pwd, "field 'tvSetClientGroupPwd' and method 'onClick'");
    target.tvSetClientGroupPwd = Utils.castView(view, R.id.tv_set_client_group_pwd, "field 'tvSetClientGroupPwd'", TextView.class);
    tvSetClientGroupPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvPwdTip and mTvTitle are bound as fields only. Taps on them reach no handler.
    target.tvPwdTip = Utils.findRequiredViewAsType(source, R.id.tv_pwd_tip, "field 'tvPwdTip'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_company_name, "field 'mTvCompanyName' and method 'onClick'");
    target.mTvCompanyName = Utils.castView(view, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
    tvCompanyNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_clear_company, "field 'mFlClearCompany' and method 'onClick'");
    target.mFlClearCompany = Utils.castView(view, R.id.fl_clear_company, "field 'mFlClearCompany'", FrameLayout.class);
    flClearCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.mLlCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'mLlCompany'", LinearLayout.class);
    target.mVDivider = Utils.findRequiredViewAsType(source, R.id.v_divider, "field 'mVDivider'", View.class);
    target.mLlCompanyCustomer = Utils.findRequiredViewAsType(source, R.id.ll_company_customer, "field 'mLlCompanyCustomer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_muti_customer, "field 'mLlMutiCustomer' and method 'onClick'");
    target.mLlMutiCustomer = Utils.castView(view, R.id.ll_muti_customer, "field 'mLlMutiCustomer'", LinearLayout.class);
    llMutiCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.single_customer_info, "field 'mSingleCustomerInfoLayout' and method 'onClick'");
    target.mSingleCustomerInfoLayout = Utils.castView(view, R.id.single_customer_info, "field 'mSingleCustomerInfoLayout'", ConstraintLayout.class);
    singleCustomerInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_single_customer, "field 'mSwitchSingleCustomer' and method 'onClick'");
    target.mSwitchSingleCustomer = Utils.castView(view, R.id.switch_single_customer, "field 'mSwitchSingleCustomer'", ImageView.class);
    switchSingleCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvLabel = Utils.findRequiredViewAsType(source, R.id.iv_label, "field 'mIvLabel'", RoundCornerImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    // Bound with "method 'onClick'" only: the view gets a listener but no activity field, which is
    // why no castView call follows.
    view = Utils.findRequiredView(source, R.id.ll_change, "method 'onClick'");
    llChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set, "method 'onClick'");
    tvSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_single_customer_name, "method 'onClick'");
    tvSingleCustomerNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_more, "method 'onClick'");
    flMoreView = view;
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
    // this.target is read into a local and cleared before any work. Any later call then fails at
    // the null check instead of clearing the fields again.
    CreateGroupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views that belonged to a layout it no
    // longer shows.
    target.etGroupName = null;
    target.etGroupPwd = null;
    target.etBackup = null;
    target.tvCommit = null;
    target.ivBack = null;
    target.ivAddAvatar = null;
    target.tvSetClientGroupPwd = null;
    target.tvPwdTip = null;
    target.mTvTitle = null;
    target.mTvCompanyName = null;
    target.mFlClearCompany = null;
    target.ivArrow = null;
    target.mLlCompany = null;
    target.mVDivider = null;
    target.mLlCompanyCustomer = null;
    target.mLlMutiCustomer = null;
    target.mSingleCustomerInfoLayout = null;
    target.mSwitchSingleCustomer = null;
    target.mIvLabel = null;
    target.mTvName = null;
    target.mTvLocation = null;

    // Each anonymous listener captured the activity as `target`. Setting the listener to null
    // breaks the chain from the view back to the activity, and the handle is then dropped as well.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivAddAvatarView.setOnClickListener(null);
    ivAddAvatarView = null;
    tvSetClientGroupPwdView.setOnClickListener(null);
    tvSetClientGroupPwdView = null;
    tvCompanyNameView.setOnClickListener(null);
    tvCompanyNameView = null;
    flClearCompanyView.setOnClickListener(null);
    flClearCompanyView = null;
    llChangeView.setOnClickListener(null);
    llChangeView = null;
    singleCustomerInfoView.setOnClickListener(null);
    singleCustomerInfoView = null;
    llMutiCustomerView.setOnClickListener(null);
    llMutiCustomerView = null;
    switchSingleCustomerView.setOnClickListener(null);
    switchSingleCustomerView = null;
    tvSetView.setOnClickListener(null);
    tvSetView = null;
    tvSingleCustomerNameView.setOnClickListener(null);
    tvSingleCustomerNameView = null;
    flMoreView.setOnClickListener(null);
    flMoreView = null;
  }
}
