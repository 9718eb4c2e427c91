/*
 * Wires MineDotActivity's search field, refresh layout, list, empty-view text and loading view to
 * views looked up by id, and sends clicks on the back and calendar icons to onViewClick. Each
 * lookup is required, so the layout must be set before construction. unbind nulls the fields and
 * detaches both listeners, and throws if called twice.
 */
package com.brarerio.android.znet.map.record_dot.my_dot;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.znet.R;

public class MineDotActivity_ViewBinding implements Unbinder {
  private MineDotActivity target;

  /**
   * Neither icon has an activity field, so these references are the only way unbind can reach the
   * views to detach their listeners.
   */
  private View ivBackView;

  private View ivCalendarView;

  @UiThread
  public MineDotActivity_ViewBinding(MineDotActivity target) {
    // Searches the whole window by using its decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineDotActivity_ViewBinding(final MineDotActivity target, View source) {
    this.target = target;

    View view;
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'mRvData'", RecyclerView.class);
    target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
    // Both icons share one handler, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    ivBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one double tap triggers a single
    // back press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_calendar, "method 'onViewClick'");
    ivCalendarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineDotActivity target = this.target;
    // Catches a second unbind, since the first one nulls the target before clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mRefreshLayout = null;
    target.mRvData = null;
    target.mTvEmptyView = null;
    target.mLlRefresh = null;

    // Detaching the listeners removes their hold on the activity once the screen is done.
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    ivCalendarView.setOnClickListener(null);
    ivCalendarView = null;
  }
}
