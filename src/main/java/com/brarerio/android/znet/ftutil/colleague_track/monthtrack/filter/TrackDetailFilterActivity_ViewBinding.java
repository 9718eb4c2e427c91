/*
 * Connects TrackDetailFilterActivity's view fields to the views in its layout and routes clicks on
 * view_shadow to the activity's onClick; unbind reverses all of it.
 */
package com.brarerio.android.znet.ftutil.colleague_track.monthtrack.filter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.znet.R;

public class TrackDetailFilterActivity_ViewBinding implements Unbinder {
  private TrackDetailFilterActivity target;

  private View shadowView;

  @UiThread
  public TrackDetailFilterActivity_ViewBinding(TrackDetailFilterActivity target) {
    // Without an explicit root, views are looked up under the window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrackDetailFilterActivity_ViewBinding(final TrackDetailFilterActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, naming the field and method in
    // the message.
    view = Utils.findRequiredView(source, R.id.view_shadow, "field 'mViewShadow' and method 'onClick'");
    target.mViewShadow = view;
    shadowView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it handled, so a double
    // tap does not call onBackPressed twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEmptyView = Utils.findRequiredView(source, R.id.tv_empty_view, "field 'mEmptyView'");
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mRefreshView = Utils.findRequiredView(source, R.id.ll_refresh, "field 'mRefreshView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TrackDetailFilterActivity target = this.target;
    // A second unbind fails fast instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewShadow = null;
    target.mEmptyView = null;
    target.mRv = null;
    target.mRefreshView = null;

    shadowView.setOnClickListener(null);
    shadowView = null;
  }
}
