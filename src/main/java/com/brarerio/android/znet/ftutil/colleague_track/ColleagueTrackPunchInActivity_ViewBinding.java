/*
 * Connects ColleagueTrackPunchInActivity to its layout in ButterKnife's binding style. The
 * constructor finds each required view, stores it in the activity's field, and forwards clicks on
 * nine views to target.onClick through DebouncingOnClickListener. unbind reverses this by nulling
 * the activity's fields and detaching those listeners. Only one unbind per binding is allowed,
 * because target acts as the guard.
 */
package com.brarerio.android.znet.ftutil.colleague_track;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.znet.R;

public class ColleagueTrackPunchInActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind checks it to reject a second call.
   */
  private ColleagueTrackPunchInActivity target;

  /**
   * Views with click listeners are kept here so unbind can detach them after the activity's fields
   * are nulled.
   */
  private View ivBackView;

  private View ivPreDayView;

  private View ivNextDayView;

  private View tvHasPunchInView;

  private View tvNoPunchInView;

  private View tvAllGroupView;

  private View tvFilterResultView;

  private View tvResetView;

  private View tvExportView;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set, as
   * it is before ButterKnife.bind in onCreate.
   */
  @UiThread
  public ColleagueTrackPunchInActivity_ViewBinding(ColleagueTrackPunchInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ColleagueTrackPunchInActivity_ViewBinding(final ColleagueTrackPunchInActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables, so rapid
    // taps produce one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pre_day, "field 'mIvPreDay' and method 'onClick'");
    target.mIvPreDay = Utils.castView(view, R.id.iv_pre_day, "field 'mIvPreDay'", ImageView.class);
    ivPreDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one call, and no view reference is kept.
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_next_day, "field 'mIvNextDay' and method 'onClick'");
    target.mIvNextDay = Utils.castView(view, R.id.iv_next_day, "field 'mIvNextDay'", ImageView.class);
    ivNextDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_has_punch_in, "field 'mTvHasPunchIn' and method 'onClick'");
    target.mTvHasPunchIn = Utils.castView(view, R.id.tv_has_punch_in, "field 'mTvHasPunchIn'", TextView.class);
    tvHasPunchInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_punch_in, "field 'mTvNoPunchIn' and method 'onClick'");
    target.mTvNoPunchIn = Utils.castView(view, R.id.tv_no_punch_in, "field 'mTvNoPunchIn'", TextView.class);
    tvNoPunchInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_group, "field 'mTvAllGroup' and method 'onClick'");
    target.mTvAllGroup = Utils.castView(view, R.id.tv_all_group, "field 'mTvAllGroup'", TextView.class);
    tvAllGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlFilterResult = Utils.findRequiredViewAsType(source, R.id.ll_filter_result, "field 'mLlFilterResult'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_filter_result, "field 'mTvFilterResult' and method 'onClick'");
    target.mTvFilterResult = Utils.castView(view, R.id.tv_filter_result, "field 'mTvFilterResult'", TextView.class);
    tvFilterResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'mTvReset' and method 'onClick'");
    target.mTvReset = Utils.castView(view, R.id.tv_reset, "field 'mTvReset'", TextView.class);
    tvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager2.class);
    view = Utils.findRequiredView(source, R.id.tv_export, "field 'mTvExport' and method 'onClick'");
    target.mTvExport = Utils.castView(view, R.id.tv_export, "field 'mTvExport'", TextView.class);
    tvExportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the activity's view fields first, then removes each click listener. This stops the
   * anonymous listeners, which capture target, from keeping the activity reachable.
   */
  @Override
  @CallSuper
  public void unbind() {
    ColleagueTrackPunchInActivity target = this.target;
    // A second unbind fails here because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mIvPreDay = null;
    target.mTvDate = null;
    target.mIvNextDay = null;
    target.mTvHasPunchIn = null;
    target.mTvNoPunchIn = null;
    target.mTvAllGroup = null;
    target.mLlFilterResult = null;
    target.mTvFilterResult = null;
    target.mTvReset = null;
    target.mVp = null;
    target.mTvExport = null;

    // Every stored click view is detached and nulled, which mirrors the nine listeners set in the
    // constructor.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivPreDayView.setOnClickListener(null);
    ivPreDayView = null;
    ivNextDayView.setOnClickListener(null);
    ivNextDayView = null;
    tvHasPunchInView.setOnClickListener(null);
    tvHasPunchInView = null;
    tvNoPunchInView.setOnClickListener(null);
    tvNoPunchInView = null;
    tvAllGroupView.setOnClickListener(null);
    tvAllGroupView = null;
    tvFilterResultView.setOnClickListener(null);
    tvFilterResultView = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;
    tvExportView.setOnClickListener(null);
    tvExportView = null;
  }
}
