/*
 * Binds the record-dot main screen's views into the activity's fields and routes clicks on the
 * back, my-dot, publish, track and calendar views to the activity's single onClick(View). The
 * constructor looks up each required view by id in the source view and assigns it. unbind()
 * reverses this: it clears the fields, detaches the five click listeners and drops the retained
 * views.
 */
package com.brarerio.android.znet.map.record_dot;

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

/**
 * Holds the target activity and the five clickable views between the constructor and unbind().
 */
public class MyDotMainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second unbind() call is detected.
   */
  private MyDotMainActivity target;

  /**
   * The clickable views are kept in fields only so that unbind() can remove their click listeners.
   */
  private View ivBackView;

  private View flMyDotView;

  private View flPublishView;

  private View flTrackView;

  private View ivCalendarView;

  @UiThread
  public MyDotMainActivity_ViewBinding(MyDotMainActivity target) {
    // Uses the window's decor view as the lookup root, so every id must be somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDotMainActivity_ViewBinding(final MyDotMainActivity target, View source) {
    this.target = target;

    View view;
    // A missing id fails here with the quoted description, so a layout change that drops a view
    // fails when the binding is built, not later on first use.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous click has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvMyDot = Utils.findRequiredViewAsType(source, R.id.my_dot, "field 'mTvMyDot'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_my_dot, "field 'mFlMyDot' and method 'onClick'");
    target.mFlMyDot = Utils.castView(view, R.id.fl_my_dot, "field 'mFlMyDot'", FrameLayout.class);
    flMyDotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvPublish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'mTvPublish'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_publish, "field 'mFlPublish' and method 'onClick'");
    target.mFlPublish = Utils.castView(view, R.id.fl_publish, "field 'mFlPublish'", FrameLayout.class);
    flPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTrack = Utils.findRequiredViewAsType(source, R.id.tv_track, "field 'mTvTrack'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_track, "field 'mFlTrack' and method 'onClick'");
    target.mFlTrack = Utils.castView(view, R.id.fl_track, "field 'mFlTrack'", FrameLayout.class);
    flTrackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pager and the search image are only assigned, with no click listener, so unbind() has no
    // retained view to clean up for them.
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager2.class);
    target.mIvSearch = Utils.findRequiredViewAsType(source, R.id.search_button, "field 'mIvSearch'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_calendar, "field 'mIvCalendar' and method 'onClick'");
    target.mIvCalendar = Utils.castView(view, R.id.iv_calendar, "field 'mIvCalendar'", ImageView.class);
    ivCalendarView = view;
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
    MyDotMainActivity target = this.target;
    // A second unbind() throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvMyDot = null;
    target.mFlMyDot = null;
    target.mTvPublish = null;
    target.mFlPublish = null;
    target.mTvTrack = null;
    target.mFlTrack = null;
    target.mVp = null;
    target.mIvSearch = null;
    target.mIvCalendar = null;

    // Removing the listeners stops the anonymous listeners, which capture the activity, from
    // keeping it reachable through the views.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    flMyDotView.setOnClickListener(null);
    flMyDotView = null;
    flPublishView.setOnClickListener(null);
    flPublishView = null;
    flTrackView.setOnClickListener(null);
    flTrackView = null;
    ivCalendarView.setOnClickListener(null);
    ivCalendarView = null;
  }
}
