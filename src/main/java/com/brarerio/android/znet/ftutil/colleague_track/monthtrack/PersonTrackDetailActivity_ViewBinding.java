/*
 * Binds the person-track-detail screen: title bar, previous/next day and time selection, city row,
 * counts, filter controls and content area, all looked up under one root view and written into the
 * activity's fields. Seven views get debouncing click listeners that forward to the activity's
 * onClick, which receives the clicked view and must distinguish them itself. One of those seven,
 * the view at ll_city, is bound only for clicks and is assigned to no activity field, so this
 * binder's llCityView is its sole reference. unbind nulls the activity fields, then detaches all
 * seven listeners, and throws if called twice.
 */
package com.brarerio.android.znet.ftutil.colleague_track.monthtrack;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.RoundShadowLayout;
import com.brarerio.android.znet.widget.SimpleTitleBar;

public class PersonTrackDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks a released binding.
   */
  private PersonTrackDetailActivity target;

  private View tvPreDayView;

  private View tvSelectTimeView;

  private View tvNextDayView;

  private View tvFilterView;

  private View tvFilterInfoView;

  private View tvResetView;

  /**
   * Only reference to the city row, since the activity has no field for it.
   */
  private View llCityView;

  @UiThread
  public PersonTrackDetailActivity_ViewBinding(PersonTrackDetailActivity target) {
    // The decor view is the search root, so setContentView must have run first or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonTrackDetailActivity_ViewBinding(final PersonTrackDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Bound without a listener, so no separate view reference is kept for it.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", SimpleTitleBar.class);
    // Required lookup; a missing id throws with the description text in the message, naming both
    // the field and the method it serves.
    view = Utils.findRequiredView(source, R.id.tv_pre_day, "field 'mTvPreDay' and method 'onClick'");
    target.mTvPreDay = Utils.castView(view, R.id.tv_pre_day, "field 'mTvPreDay'", TextView.class);
    tvPreDayView = view;
    // Forwards the clicked view unchanged after the debouncer lets it through, so onClick can
    // branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_time, "field 'mTvSelectTime' and method 'onClick'");
    target.mTvSelectTime = Utils.castView(view, R.id.tv_select_time, "field 'mTvSelectTime'", TextView.class);
    tvSelectTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_day, "field 'mTvNextDay' and method 'onClick'");
    target.mTvNextDay = Utils.castView(view, R.id.tv_next_day, "field 'mTvNextDay'", TextView.class);
    tvNextDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    // Each AsType lookup throws if the view exists but is not of the requested class, here
    // ImageView.
    target.mIvCityArrow = Utils.findRequiredViewAsType(source, R.id.iv_city_arrow, "field 'mIvCityArrow'", ImageView.class);
    target.mTvPointNum = Utils.findRequiredViewAsType(source, R.id.tv_point_num, "field 'mTvPointNum'", TextView.class);
    target.mTvTrackNum = Utils.findRequiredViewAsType(source, R.id.tv_track_num, "field 'mTvTrackNum'", TextView.class);
    // Typed as the custom RoundShadowLayout, so the layout must declare that class at this id.
    target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'mLayoutContent'", RoundShadowLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'mTvFilter' and method 'onClick'");
    target.mTvFilter = Utils.castView(view, R.id.tv_filter, "field 'mTvFilter'", TextView.class);
    tvFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter_info, "field 'mTvFilterInfo' and method 'onClick'");
    target.mTvFilterInfo = Utils.castView(view, R.id.tv_filter_info, "field 'mTvFilterInfo'", TextView.class);
    tvFilterInfoView = view;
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
    target.mLlFilterResult = Utils.findRequiredViewAsType(source, R.id.ll_filter_result, "field 'mLlFilterResult'", LinearLayout.class);
    target.mTvPunchInNum = Utils.findRequiredViewAsType(source, R.id.tv_punch_in_num, "field 'mTvPunchInNum'", TextView.class);
    // The description names only the method because this view is wired for clicks without filling
    // any activity field.
    view = Utils.findRequiredView(source, R.id.ll_city, "method 'onClick'");
    llCityView = view;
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
    PersonTrackDetailActivity target = this.target;
    // Calling unbind twice throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated call fails at the check above instead of unbinding again.
    this.target = null;

    target.mTitleBar = null;
    target.mTvPreDay = null;
    target.mTvSelectTime = null;
    target.mTvNextDay = null;
    target.mTvCity = null;
    target.mIvCityArrow = null;
    target.mTvPointNum = null;
    target.mTvTrackNum = null;
    target.mLayoutContent = null;
    target.mTvFilter = null;
    target.mTvFilterInfo = null;
    target.mTvReset = null;
    target.mLlFilterResult = null;
    target.mTvPunchInNum = null;

    // Listeners are removed after the activity fields are nulled; the binder's own view references
    // still reach them.
    tvPreDayView.setOnClickListener(null);
    tvPreDayView = null;
    tvSelectTimeView.setOnClickListener(null);
    tvSelectTimeView = null;
    tvNextDayView.setOnClickListener(null);
    tvNextDayView = null;
    tvFilterView.setOnClickListener(null);
    tvFilterView = null;
    tvFilterInfoView.setOnClickListener(null);
    tvFilterInfoView = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;
    // Released only here, as the city row has no activity field among those nulled above.
    llCityView.setOnClickListener(null);
    llCityView = null;
  }
}
