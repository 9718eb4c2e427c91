/*
 * Binds the views of TrackRecordFullscreenActivity's layout to the activity's fields, and sends
 * clicks on four frames to its single onClick method. The constructor looks up each view by id
 * under the given root. It throws if a view is missing or has the wrong type, so the layout has to
 * be in place first. Clickable views are also kept in this object's own fields, which lets unbind
 * detach their listeners after the activity's fields are cleared. unbind works once and throws on
 * a second call.
 */
package com.brarerio.android.znet.ftutil;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.RoundShadowLayout;

public class TrackRecordFullscreenActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as a sign that it has already
   * run.
   */
  private TrackRecordFullscreenActivity target;

  /**
   * Kept only so unbind can remove the click listener, since the activity's mFlBack is set to null
   * before the listeners are detached.
   */
  private View flBackView;

  private View flGpsHistoryListView;

  private View flRefreshView;

  private View flTvRecordView;

  /**
   * The search root is the window's decor view, so every id below must exist in the activity's
   * content. Call this after setContentView, or the first lookup throws.
   */
  public TrackRecordFullscreenActivity_ViewBinding(TrackRecordFullscreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TrackRecordFullscreenActivity_ViewBinding(final TrackRecordFullscreenActivity target,
      View source) {
    this.target = target;

    View view;
    // The quoted text is used only in the exception message when the id is absent, and it names
    // the field that could not be bound.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    // The view is fetched as a plain View so the same reference can be cast into the typed field
    // and also kept untyped for removing the listener later.
    view = Utils.findRequiredView(source, R.id.fl_back, "field 'mFlBack' and method 'onClick'");
    target.mFlBack = Utils.castView(view, R.id.fl_back, "field 'mFlBack'", FrameLayout.class);
    flBackView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a quick double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable frames call this one method with the clicked view, so the activity
        // must tell them apart by the view's id.
        target.onClick(p0);
      }
    });
    target.mTvRouteUtilTitle = Utils.findRequiredViewAsType(source, R.id.tv_route_util_title, "field 'mTvRouteUtilTitle'", TextView.class);
    target.mTvGpsSignalStrength = Utils.findRequiredViewAsType(source, R.id.tv_gps_signal_strength, "field 'mTvGpsSignalStrength'", TextView.class);
    target.mIvGpsHistoryList = Utils.findRequiredViewAsType(source, R.id.iv_gps_history_list, "field 'mIvGpsHistoryList'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_gps_history_list, "field 'mFlGpsHistoryList' and method 'onClick'");
    target.mFlGpsHistoryList = Utils.castView(view, R.id.fl_gps_history_list, "field 'mFlGpsHistoryList'", FrameLayout.class);
    flGpsHistoryListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvLngHint = Utils.findRequiredViewAsType(source, R.id.tv_lng_hint, "field 'mTvLngHint'", TextView.class);
    target.mTvLng = Utils.findRequiredViewAsType(source, R.id.tv_lng, "field 'mTvLng'", TextView.class);
    target.mTvLatHint = Utils.findRequiredViewAsType(source, R.id.tv_lat_hint, "field 'mTvLatHint'", TextView.class);
    target.mTvLat = Utils.findRequiredViewAsType(source, R.id.tv_lat, "field 'mTvLat'", TextView.class);
    target.mTvAltitudeHint = Utils.findRequiredViewAsType(source, R.id.tv_altitude_hint, "field 'mTvAltitudeHint'", TextView.class);
    target.mTvAltitude = Utils.findRequiredViewAsType(source, R.id.tv_altitude, "field 'mTvAltitude'", TextView.class);
    target.mTvSpeedHint = Utils.findRequiredViewAsType(source, R.id.tv_speed_hint, "field 'mTvSpeedHint'", TextView.class);
    target.mTvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'mTvSpeed'", TextView.class);
    target.mTvItemLabel = Utils.findRequiredViewAsType(source, R.id.tv_item_label, "field 'mTvItemLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_refresh, "field 'mFlRefresh' and method 'onClick'");
    // castView throws if the element at fl_refresh is not a RoundShadowLayout or a subclass of it.
    target.mFlRefresh = Utils.castView(view, R.id.fl_refresh, "field 'mFlRefresh'", RoundShadowLayout.class);
    flRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTimeHint = Utils.findRequiredViewAsType(source, R.id.tv_time_hint, "field 'mTvTimeHint'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvDistanceHint = Utils.findRequiredViewAsType(source, R.id.tv_distance_hint, "field 'mTvDistanceHint'", TextView.class);
    target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvDistance'", TextView.class);
    target.mTvAverageSpeedHint = Utils.findRequiredViewAsType(source, R.id.tv_average_speed_hint, "field 'mTvAverageSpeedHint'", TextView.class);
    target.mTvAverageSpeed = Utils.findRequiredViewAsType(source, R.id.tv_average_speed, "field 'mTvAverageSpeed'", TextView.class);
    target.mLlInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'mLlInfo'", LinearLayout.class);
    target.mTvRecordOptions = Utils.findRequiredViewAsType(source, R.id.tv_record_options, "field 'mTvRecordOptions'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_tv_record, "field 'mFlTvRecord' and method 'onClick'");
    target.mFlTvRecord = Utils.castView(view, R.id.fl_tv_record, "field 'mFlTvRecord'", FrameLayout.class);
    flTvRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local lets the rest of the method keep using the activity while the field
    // already marks this binding as spent.
    TrackRecordFullscreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity sees null in every bound field, so any later access must
    // expect null.
    target.mIvBack = null;
    target.mFlBack = null;
    target.mTvRouteUtilTitle = null;
    target.mTvGpsSignalStrength = null;
    target.mIvGpsHistoryList = null;
    target.mFlGpsHistoryList = null;
    target.mTvLngHint = null;
    target.mTvLng = null;
    target.mTvLatHint = null;
    target.mTvLat = null;
    target.mTvAltitudeHint = null;
    target.mTvAltitude = null;
    target.mTvSpeedHint = null;
    target.mTvSpeed = null;
    target.mTvItemLabel = null;
    target.mFlRefresh = null;
    target.mTvTimeHint = null;
    target.mTvTime = null;
    target.mTvDistanceHint = null;
    target.mTvDistance = null;
    target.mTvAverageSpeedHint = null;
    target.mTvAverageSpeed = null;
    target.mLlInfo = null;
    target.mTvRecordOptions = null;
    target.mFlTvRecord = null;

    // Each listener holds the activity, so clearing it removes the view's reference to the
    // activity. These fields are set only in the constructor, so unbind assumes construction
    // finished.
    flBackView.setOnClickListener(null);
    flBackView = null;
    flGpsHistoryListView.setOnClickListener(null);
    flGpsHistoryListView = null;
    flRefreshView.setOnClickListener(null);
    flRefreshView = null;
    flTvRecordView.setOnClickListener(null);
    flTvRecordView = null;
  }
}
