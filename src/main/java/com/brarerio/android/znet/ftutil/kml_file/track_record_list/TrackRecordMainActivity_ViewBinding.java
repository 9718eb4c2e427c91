/*
 * Wires TrackRecordMainActivity's views and clicks, and later undoes that wiring. The constructor
 * finds each required view under the source view, assigns it to the activity's field, and stores
 * the back button and both tab containers in its own fields. For those three views it installs a
 * DebouncingOnClickListener that forwards to target.onClick. unbind clears the activity's fields
 * and those listeners; it works once, because target is nulled and a second call throws
 * IllegalStateException.
 */
package com.brarerio.android.znet.ftutil.kml_file.track_record_list;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.znet.R;

public class TrackRecordMainActivity_ViewBinding implements Unbinder {
  private TrackRecordMainActivity target;

  private View view7f0a02c8;

  private View view7f0a01b7;

  private View view7f0a0237;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set;
   * onCreate calls setContentView before ButterKnife.bind.
   */
  @UiThread
  public TrackRecordMainActivity_ViewBinding(TrackRecordMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrackRecordMainActivity_ViewBinding(final TrackRecordMainActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout. The description string only names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    // The view is kept here so unbind can remove its listener after the activity's fields are
    // cleared.
    view7f0a02c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_city, "field 'mFlCity' and method 'onClick'");
    target.mFlCity = Utils.castView(view, R.id.fl_city, "field 'mFlCity'", FrameLayout.class);
    view7f0a01b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_track, "field 'mFlTrack' and method 'onClick'");
    target.mFlTrack = Utils.castView(view, R.id.fl_track, "field 'mFlTrack'", FrameLayout.class);
    view7f0a0237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pager and the two labels get no listener, only a type-checked assignment.
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager2.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    target.mTvTrack = Utils.findRequiredViewAsType(source, R.id.tv_track, "field 'mTvTrack'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrackRecordMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mFlCity = null;
    target.mFlTrack = null;
    target.mVp = null;
    target.mTvCity = null;
    target.mTvTrack = null;

    // These fields are used rather than the activity's, which were just set to null.
    view7f0a02c8.setOnClickListener(null);
    view7f0a02c8 = null;
    view7f0a01b7.setOnClickListener(null);
    view7f0a01b7 = null;
    view7f0a0237.setOnClickListener(null);
    view7f0a0237 = null;
  }
}
