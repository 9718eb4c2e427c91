/*
 * Binds the city detail activity's views and click handling from a layout tree. The constructor
 * looks up twenty views by id and stores each into a field on the target. For five clickable
 * frames it also attaches a debouncing listener that forwards the tapped view to the target's
 * onClick, and keeps those five views here. unbind must come after binding and only once: it
 * clears the target's fields and detaches the five listeners, so the views stop calling back into
 * the activity.
 */
package com.brarerio.android.znet.ftutil.kml_file.track_record_list.cities;

import android.view.View;
import android.widget.FrameLayout;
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

public class TrackRecordsCityDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private TrackRecordsCityDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view; the next four fields serve
   * the same purpose.
   */
  private View flTodayView;

  private View flAllView;

  private View flTimePartView;

  private View flStartTimeView;

  private View flEndTimeView;

  @UiThread
  public TrackRecordsCityDetailActivity_ViewBinding(TrackRecordsCityDetailActivity target) {
    // Uses the window's decor view as the root, so every id must be found somewhere in the
    // activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    TrackRecordsCityDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a second unbind call fails at the check above instead of
    // clearing the views twice.
    this.target = null;

    target.mTvToday = null;
    target.mFlToday = null;
    target.mTvAll = null;
    target.mFlAll = null;
    target.mTvTimePart = null;
    target.mFlTimePart = null;
    target.mRgChangeMode = null;
    target.mTvStartTime = null;
    target.mFlStartTime = null;
    target.mTvEndTime = null;
    target.mFlEndTime = null;
    target.mTvTrackNum = null;
    target.mTvTrackNumHint = null;
    target.mTvTrackDistance = null;
    target.mTvTrackDistanceHint = null;
    target.mTvTrackDuration = null;
    target.mTvTrackDurationHint = null;
    target.mLayoutContent = null;
    target.mTitleBar = null;
    target.mFlTimeBar = null;

    // Removing the listeners drops the anonymous handlers, each of which holds a reference to the
    // activity.
    flTodayView.setOnClickListener(null);
    flTodayView = null;
    flAllView.setOnClickListener(null);
    flAllView = null;
    flTimePartView.setOnClickListener(null);
    flTimePartView = null;
    flStartTimeView.setOnClickListener(null);
    flStartTimeView = null;
    flEndTimeView.setOnClickListener(null);
    flEndTimeView = null;
  }

  @UiThread
  public TrackRecordsCityDetailActivity_ViewBinding(final TrackRecordsCityDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class, so
    // the layout's view types and the field types must agree.
    target.mTvToday = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'mTvToday'", TextView.class);
    // Looked up as a plain View first so the same reference can be cast into the field and also
    // given the click listener; the description string names the field and the method in the error
    // raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.fl_today, "field 'mFlToday' and method 'onClick'");
    target.mFlToday = Utils.castView(view, R.id.fl_today, "field 'mFlToday'", RoundShadowLayout.class);
    flTodayView = view;
    // The debouncing listener ignores further taps until the current one has been handled, then
    // calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five frames share the one onClick method, which must tell them apart by the view
        // passed in.
        target.onClick(p0);
      }
    });
    target.mTvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'mTvAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_all, "field 'mFlAll' and method 'onClick'");
    target.mFlAll = Utils.castView(view, R.id.fl_all, "field 'mFlAll'", RoundShadowLayout.class);
    flAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTimePart = Utils.findRequiredViewAsType(source, R.id.tv_time_part, "field 'mTvTimePart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_time_part, "field 'mFlTimePart' and method 'onClick'");
    target.mFlTimePart = Utils.castView(view, R.id.fl_time_part, "field 'mFlTimePart'", RoundShadowLayout.class);
    flTimePartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRgChangeMode = Utils.findRequiredViewAsType(source, R.id.rg_change_mode, "field 'mRgChangeMode'", LinearLayout.class);
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_start_time, "field 'mFlStartTime' and method 'onClick'");
    target.mFlStartTime = Utils.castView(view, R.id.fl_start_time, "field 'mFlStartTime'", RoundShadowLayout.class);
    flStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_end_time, "field 'mFlEndTime' and method 'onClick'");
    target.mFlEndTime = Utils.castView(view, R.id.fl_end_time, "field 'mFlEndTime'", RoundShadowLayout.class);
    flEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views are only displayed and get no listeners.
    target.mTvTrackNum = Utils.findRequiredViewAsType(source, R.id.tv_track_num, "field 'mTvTrackNum'", TextView.class);
    target.mTvTrackNumHint = Utils.findRequiredViewAsType(source, R.id.tv_track_num_hint, "field 'mTvTrackNumHint'", TextView.class);
    target.mTvTrackDistance = Utils.findRequiredViewAsType(source, R.id.tv_track_distance, "field 'mTvTrackDistance'", TextView.class);
    target.mTvTrackDistanceHint = Utils.findRequiredViewAsType(source, R.id.tv_track_distance_hint, "field 'mTvTrackDistanceHint'", TextView.class);
    target.mTvTrackDuration = Utils.findRequiredViewAsType(source, R.id.tv_track_duration, "field 'mTvTrackDuration'", TextView.class);
    target.mTvTrackDurationHint = Utils.findRequiredViewAsType(source, R.id.tv_track_duration_hint, "field 'mTvTrackDurationHint'", TextView.class);
    target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'mLayoutContent'", RoundShadowLayout.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", SimpleTitleBar.class);
    target.mFlTimeBar = Utils.findRequiredViewAsType(source, R.id.fl_time_bar, "field 'mFlTimeBar'", FrameLayout.class);
  }
}
