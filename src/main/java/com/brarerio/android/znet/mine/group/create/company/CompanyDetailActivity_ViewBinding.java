/*
 * Connects CompanyDetailActivity's annotated fields to views in its layout and routes clicks on
 * seven views to its single onClick method. The constructor looks each view up under the given
 * root, then casts it and stores it in the activity. For each clickable view it also keeps a
 * private reference so unbind can detach the listener later. unbind reverses this once: it clears
 * the activity's fields, removes every click listener and drops its own references, and calling it
 * a second time throws.
 */
package com.brarerio.android.znet.mine.group.create.company;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.SimpleTitleBar;

public class CompanyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is what marks the bindings as already released.
   */
  private CompanyDetailActivity target;

  /**
   * Holds the rl_company view so unbind can remove its listener; the six fields below do the same
   * for the other clickable views, in binding order.
   */
  private View view7f0a0503;

  private View view7f0a00c9;

  private View view7f0a00c7;

  private View view7f0a00d0;

  private View view7f0a06fe;

  private View view7f0a06fd;

  private View view7f0a01ee;

  /**
   * Uses the window's decor view as the lookup root, so any view in the activity's content can be
   * found. The activity must already have called setContentView, as its onCreate does before
   * ButterKnife.bind.
   */
  @UiThread
  public CompanyDetailActivity_ViewBinding(CompanyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyDetailActivity_ViewBinding(final CompanyDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, which is found as a plain View first and then cast to the
    // field's type. findRequiredView and castView throw with the quoted description if the view is
    // absent or of another type, so a layout change shows up at bind time.
    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", SimpleTitleBar.class);
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
    target.mIvEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'mIvEdit'", ImageView.class);
    target.mTvPwd = Utils.findRequiredViewAsType(source, R.id.tv_pwd, "field 'mTvPwd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_company, "field 'mRlCompany' and method 'onClick'");
    target.mRlCompany = Utils.castView(view, R.id.rl_company, "field 'mRlCompany'", RelativeLayout.class);
    view7f0a0503 = view;
    // DebouncingOnClickListener drops a click that follows another before the main thread has run
    // its re-enable post, so a quick double tap cannot, for example, open the edit dialog twice.
    // Each wrapper passes the view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTvCompany'", TextView.class);
    target.mTvCompanyNum = Utils.findRequiredViewAsType(source, R.id.tv_company_num, "field 'mTvCompanyNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_company, "field 'mClCompany' and method 'onClick'");
    target.mClCompany = Utils.castView(view, R.id.cl_company, "field 'mClCompany'", ConstraintLayout.class);
    view7f0a00c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvClient = Utils.findRequiredViewAsType(source, R.id.tv_client, "field 'mTvClient'", TextView.class);
    target.mTvClientNum = Utils.findRequiredViewAsType(source, R.id.tv_client_num, "field 'mTvClientNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_client, "field 'mClClient' and method 'onClick'");
    target.mClClient = Utils.castView(view, R.id.cl_client, "field 'mClClient'", ConstraintLayout.class);
    view7f0a00c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvSupplier = Utils.findRequiredViewAsType(source, R.id.tv_supplier, "field 'mTvSupplier'", TextView.class);
    target.mTvSupplierNum = Utils.findRequiredViewAsType(source, R.id.tv_supplier_num, "field 'mTvSupplierNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_supplier, "field 'mClSupplier' and method 'onClick'");
    target.mClSupplier = Utils.castView(view, R.id.cl_supplier, "field 'mClSupplier'", ConstraintLayout.class);
    view7f0a00d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvVisibleTip = Utils.findRequiredViewAsType(source, R.id.tv_visible_tip, "field 'mTvVisibleTip'", TextView.class);
    target.mFlVisibleTip = Utils.findRequiredViewAsType(source, R.id.fl_visible_tip, "field 'mFlVisibleTip'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_create_group, "field 'mTvCreateGroup' and method 'onClick'");
    target.mTvCreateGroup = Utils.castView(view, R.id.tv_create_group, "field 'mTvCreateGroup'", TextView.class);
    view7f0a06fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_create_client_group, "field 'mTvCreateClientGroup' and method 'onClick'");
    target.mTvCreateClientGroup = Utils.castView(view, R.id.tv_create_client_group, "field 'mTvCreateClientGroup'", TextView.class);
    view7f0a06fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    // fl_merage_company has no field in the activity; it is looked up only to attach the click
    // that starts MerageCompanyActivity.
    view = Utils.findRequiredView(source, R.id.fl_merage_company, "method 'onClick'");
    view7f0a01ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must run on the UI thread, at most once; a second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    CompanyDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later call hits the exception above.
    this.target = null;

    target.mTitleBar = null;
    target.mTvCompanyName = null;
    target.mIvEdit = null;
    target.mTvPwd = null;
    target.mRlCompany = null;
    target.mTvCompany = null;
    target.mTvCompanyNum = null;
    target.mClCompany = null;
    target.mTvClient = null;
    target.mTvClientNum = null;
    target.mClClient = null;
    target.mTvSupplier = null;
    target.mTvSupplierNum = null;
    target.mClSupplier = null;
    target.mTvVisibleTip = null;
    target.mFlVisibleTip = null;
    target.mTvCreateGroup = null;
    target.mTvCreateClientGroup = null;
    target.mViewpager = null;

    // Listeners are detached from the retained views so those views no longer reach the activity
    // through them, and then the references are dropped.
    view7f0a0503.setOnClickListener(null);
    view7f0a0503 = null;
    view7f0a00c9.setOnClickListener(null);
    view7f0a00c9 = null;
    view7f0a00c7.setOnClickListener(null);
    view7f0a00c7 = null;
    view7f0a00d0.setOnClickListener(null);
    view7f0a00d0 = null;
    view7f0a06fe.setOnClickListener(null);
    view7f0a06fe = null;
    view7f0a06fd.setOnClickListener(null);
    view7f0a06fd = null;
    view7f0a01ee.setOnClickListener(null);
    view7f0a01ee = null;
  }
}
