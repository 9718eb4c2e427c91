/*
 * Assigns CompanyGroupMainFragment's annotated fields from views found in the inflated layout, and
 * routes clicks on the three tab containers to its onClick through DebouncingOnClickListener.
 * unbind reverses this: it nulls every bound field and clears the three click listeners, and a
 * second call throws because target is already null.
 */
package com.brarerio.android.znet.mine.group.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.znet.R;

/**
 * ButterKnife.bind(this, view) in the fragment's onCreateView resolves to this binder, with the
 * inflated layout as source.
 */
public class CompanyGroupMainFragment_ViewBinding implements Unbinder {
  private CompanyGroupMainFragment target;

  /**
   * The three clickable containers are held here so unbind can still reach them to detach
   * listeners after the fragment's own fields are nulled.
   */
  private View view7f0a00c9;

  private View view7f0a00c7;

  private View view7f0a00d0;

  @UiThread
  public CompanyGroupMainFragment_ViewBinding(final CompanyGroupMainFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, if the id is
    // absent from the layout or the view has another type. A layout mismatch therefore fails at
    // bind time.
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
    target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTvCompany'", TextView.class);
    target.mTvCompanyNum = Utils.findRequiredViewAsType(source, R.id.tv_company_num, "field 'mTvCompanyNum'", TextView.class);
    // Each container is found once, cast into its field and stored in its holder, so the listener
    // goes onto that same instance.
    view = Utils.findRequiredView(source, R.id.cl_company, "field 'mClCompany' and method 'onClick'");
    target.mClCompany = Utils.castView(view, R.id.cl_company, "field 'mClCompany'", ConstraintLayout.class);
    view7f0a00c9 = view;
    // The debouncing listener ignores further clicks on debounced views until the main thread
    // re-enables them, so a rapid double tap reaches onClick once.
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
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", TextView.class);
    target.mFlEmptyView = Utils.findRequiredViewAsType(source, R.id.fl_empty_view, "field 'mFlEmptyView'", FrameLayout.class);
    target.mRvCompany = Utils.findRequiredViewAsType(source, R.id.rv_company, "field 'mRvCompany'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyGroupMainFragment target = this.target;
    // target doubles as the bound flag, so calling unbind twice is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlRefresh = null;
    target.mTvCompany = null;
    target.mTvCompanyNum = null;
    target.mClCompany = null;
    target.mTvClient = null;
    target.mTvClientNum = null;
    target.mClClient = null;
    target.mTvSupplier = null;
    target.mTvSupplierNum = null;
    target.mClSupplier = null;
    target.mViewpager = null;
    target.mEmptyView = null;
    target.mFlEmptyView = null;
    target.mRvCompany = null;

    // Listeners are removed through the held references, because the matching fragment fields were
    // already nulled above.
    view7f0a00c9.setOnClickListener(null);
    view7f0a00c9 = null;
    view7f0a00c7.setOnClickListener(null);
    view7f0a00c7 = null;
    view7f0a00d0.setOnClickListener(null);
    view7f0a00d0 = null;
  }
}
