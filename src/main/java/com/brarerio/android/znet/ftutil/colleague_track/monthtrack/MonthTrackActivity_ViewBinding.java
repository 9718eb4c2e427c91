/*
 * Looks up the month-track screen's views under a root view and stores them in fields of the given
 * activity. Clicks on five of them (back, label, month, previous month and next month) are all
 * forwarded to the activity's single onClick method. Each lookup is required, so the activity's
 * layout must already contain every id used here with a matching view type. The five clickable
 * views are also kept in this binder's own fields so unbind can detach their listeners after
 * clearing the activity's fields. unbind releases everything and may be called only once.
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
import com.brarerio.android.znet.widget.RoundImageViewEdge;
import com.brarerio.android.znet.widget.calendar_view.MonthViewLayout;

public class MonthTrackActivity_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor and cleared by unbind; a null value means the bindings were
   * already released.
   */
  private MonthTrackActivity target;

  /**
   * Held apart from target.mIvBack so unbind can still reach this view to remove its listener
   * after the activity field is nulled.
   */
  private View ivBackView;

  private View ivLabelView;

  private View tvMonthView;

  private View tvPreMonthView;

  private View tvNextMonthView;

  @UiThread
  public MonthTrackActivity_ViewBinding(MonthTrackActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must be set on the activity
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonthTrackActivity_ViewBinding(final MonthTrackActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredView throws IllegalStateException rather than returning null when
    // the id is absent; the description text only appears in that exception's message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    // castView throws if the found view is not an ImageView.
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops rapid repeat clicks; every forwarded click reaches the same
    // onClick, which must tell the views apart by the passed view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_label, "field 'mIvLabel' and method 'onClick'");
    // Cast to the custom RoundImageViewEdge type, so a plain ImageView at this id would make the
    // binding fail.
    target.mIvLabel = Utils.castView(view, R.id.iv_label, "field 'mIvLabel'", RoundImageViewEdge.class);
    ivLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does lookup and cast in one step for views that need no listener and
    // so no separate reference.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'mTvProject'", TextView.class);
    target.mFlName = Utils.findRequiredViewAsType(source, R.id.fl_name, "field 'mFlName'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_month, "field 'mTvMonth' and method 'onClick'");
    target.mTvMonth = Utils.castView(view, R.id.tv_month, "field 'mTvMonth'", TextView.class);
    tvMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'mTvYear'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pre_month, "field 'mTvPreMonth' and method 'onClick'");
    target.mTvPreMonth = Utils.castView(view, R.id.tv_pre_month, "field 'mTvPreMonth'", TextView.class);
    tvPreMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_month, "field 'mTvNextMonth' and method 'onClick'");
    target.mTvNextMonth = Utils.castView(view, R.id.tv_next_month, "field 'mTvNextMonth'", TextView.class);
    tvNextMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMonthLayout = Utils.findRequiredViewAsType(source, R.id.month_layout, "field 'mMonthLayout'", MonthViewLayout.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    target.mTvPunchInNum = Utils.findRequiredViewAsType(source, R.id.tv_punch_in_num, "field 'mTvPunchInNum'", TextView.class);
    target.mTvPointNum = Utils.findRequiredViewAsType(source, R.id.tv_point_num, "field 'mTvPointNum'", TextView.class);
    target.mTvTrackNum = Utils.findRequiredViewAsType(source, R.id.tv_track_num, "field 'mTvTrackNum'", TextView.class);
    target.mLlDayTrackInfo = Utils.findRequiredViewAsType(source, R.id.ll_day_track_info, "field 'mLlDayTrackInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthTrackActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so any later call hits the check above.
    this.target = null;

    target.mIvBack = null;
    target.mIvLabel = null;
    target.mTvName = null;
    target.mTvProject = null;
    target.mFlName = null;
    target.mTvMonth = null;
    target.mTvYear = null;
    target.mTvPreMonth = null;
    target.mTvNextMonth = null;
    target.mMonthLayout = null;
    target.mTvDate = null;
    target.mTvCity = null;
    target.mTvPunchInNum = null;
    target.mTvPointNum = null;
    target.mTvTrackNum = null;
    target.mLlDayTrackInfo = null;

    // Removing listeners drops the anonymous listeners, which capture the activity as target, so
    // the views no longer hold it.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivLabelView.setOnClickListener(null);
    ivLabelView = null;
    tvMonthView.setOnClickListener(null);
    tvMonthView = null;
    tvPreMonthView.setOnClickListener(null);
    tvPreMonthView = null;
    tvNextMonthView.setOnClickListener(null);
    tvNextMonthView = null;
  }
}
