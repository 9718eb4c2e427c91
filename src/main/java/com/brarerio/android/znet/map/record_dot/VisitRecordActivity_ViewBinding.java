/*
 * Looks up VisitRecordActivity's three view fields and its back button in a root view, and routes
 * back-button taps to the activity's onClick. unbind reverses this by clearing the fields and the
 * listener, and it may run only once.
 */
package com.brarerio.android.znet.map.record_dot;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.znet.R;

public class VisitRecordActivity_ViewBinding implements Unbinder {
  private VisitRecordActivity target;

  private View backClickView;

  @UiThread
  public VisitRecordActivity_ViewBinding(VisitRecordActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitRecordActivity_ViewBinding(final VisitRecordActivity target, View source) {
    this.target = target;

    // Each required lookup fails when the id is missing or the view has another type, and the
    // error names the field.
    target.mRvVisit = Utils.findRequiredViewAsType(source, R.id.rl_visit_record, "field 'mRvVisit'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmpty'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backClickView = view;
    // The debouncing listener drops rapid repeat taps before forwarding the click to the
    // activity's onClick.
    backClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitRecordActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvVisit = null;
    target.smartRefreshLayout = null;
    target.mTvEmpty = null;

    // Detaching the listener means the back button no longer refers to the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
