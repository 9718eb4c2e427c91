/*
 * Connects a GroupMainActivity's views to its fields and sends clicks on six of them to its
 * onClick method, then undoes all of this on unbind. The constructor finds each id under the given
 * root view, casts it to the field's type and stores it on the target. For each clickable view it
 * also keeps a separate reference, so unbind can remove the listener later. unbind may run only
 * once; after it, the target and every bound field are null.
 */
package com.brarerio.android.znet.mine.group.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.RoundShadowLayout;

public class GroupMainActivity_ViewBinding implements Unbinder {
  private GroupMainActivity target;

  /**
   * Each clickable view is held here as well as on the target, because unbind nulls the target's
   * fields before it clears the listeners.
   */
  private View ivBackView;

  private View ivAddView;

  private View clMyGroupView;

  private View clCompanyView;

  private View flAddView;

  private View flApplyView;

  @UiThread
  public GroupMainActivity_ViewBinding(GroupMainActivity target) {
    // Searching the decor view covers the whole window, so the activity's content view must
    // already be set before this runs; otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupMainActivity_ViewBinding(final GroupMainActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error that ButterKnife throws when the id is
    // missing from the layout or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores repeat clicks that arrive before the previous one has been
    // handled, so a fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'mIvAdd' and method 'onClick'");
    target.mIvAdd = Utils.castView(view, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one call, and no extra reference is kept,
    // because unbind has no listener to remove from them.
    target.mTvMyGroup = Utils.findRequiredViewAsType(source, R.id.tv_my_group, "field 'mTvMyGroup'", TextView.class);
    target.mTvMyGroupNum = Utils.findRequiredViewAsType(source, R.id.tv_my_group_num, "field 'mTvMyGroupNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_my_group, "field 'mClMyGroup' and method 'onClick'");
    target.mClMyGroup = Utils.castView(view, R.id.cl_my_group, "field 'mClMyGroup'", ConstraintLayout.class);
    clMyGroupView = view;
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
    clCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.mTvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'mTvAdd'", TextView.class);
    target.mTvNewApplication = Utils.findRequiredViewAsType(source, R.id.tv_newGroupApplication, "field 'mTvNewApplication'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_add, "field 'mFlAdd' and method 'onClick'");
    target.mFlAdd = Utils.castView(view, R.id.fl_add, "field 'mFlAdd'", RoundShadowLayout.class);
    flAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_apply, "field 'mFlApply' and method 'onClick'");
    target.mFlApply = Utils.castView(view, R.id.fl_apply, "field 'mFlApply'", FrameLayout.class);
    flApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlNum = Utils.findRequiredViewAsType(source, R.id.ll_newnum, "field 'mLlNum'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupMainActivity target = this.target;
    // A second call throws instead of doing nothing, which exposes a double unbind at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mIvAdd = null;
    target.mTvMyGroup = null;
    target.mTvMyGroupNum = null;
    target.mClMyGroup = null;
    target.mTvCompany = null;
    target.mTvCompanyNum = null;
    target.mClCompany = null;
    target.mViewpager = null;
    target.mTvAdd = null;
    target.mTvNewApplication = null;
    target.mFlAdd = null;
    target.mFlApply = null;
    target.mLlNum = null;

    // Removing the listener drops the anonymous listener that holds the activity, so the view no
    // longer references it.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    clMyGroupView.setOnClickListener(null);
    clMyGroupView = null;
    clCompanyView.setOnClickListener(null);
    clCompanyView = null;
    flAddView.setOnClickListener(null);
    flAddView = null;
    flApplyView.setOnClickListener(null);
    flApplyView = null;
  }
}
