/*
 * Looks up each view of LogPersonListActivity by id under a root view, casts it to the field's
 * type and stores it on the activity. It also wires the three clickable views to the activity's
 * OnClick. unbind reverses this by nulling the activity's view fields and detaching the listeners,
 * and it may run only once.
 */
package com.brarerio.android.znet.ftutil.work_log;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.znet.R;

public class LogPersonListActivity_ViewBinding implements Unbinder {
  private LogPersonListActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view; the two similar fields below
   * serve the same purpose.
   */
  private View view7f0a0231;

  private View view7f0a091f;

  private View view7f0a02c8;

  @UiThread
  public LogPersonListActivity_ViewBinding(LogPersonListActivity target) {
    // With no explicit root, the activity window's decor view is searched, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogPersonListActivity_ViewBinding(final LogPersonListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.fl_today_log, "field 'mFlLog' and method 'OnClick'");
    target.mFlLog = Utils.castView(view, R.id.fl_today_log, "field 'mFlLog'", FrameLayout.class);
    view7f0a0231 = view;
    // DebouncingOnClickListener ignores taps that arrive before it re-enables after a handled
    // click, so a quick double tap reaches OnClick once. The other two views are wired the same
    // way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvSummary = Utils.findRequiredViewAsType(source, R.id.tv_log_summary, "field 'mTvSummary'", TextView.class);
    target.mRvData = Utils.findRequiredViewAsType(source, R.id.rv_person, "field 'mRvData'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_write_log, "field 'mTvWriteLog' and method 'OnClick'");
    target.mTvWriteLog = Utils.castView(view, R.id.tv_write_log, "field 'mTvWriteLog'", TextView.class);
    view7f0a091f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'OnClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view7f0a02c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogPersonListActivity target = this.target;
    // The first call clears target, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlLog = null;
    target.mTvDate = null;
    target.mTvSummary = null;
    target.mRvData = null;
    target.mTvWriteLog = null;
    target.mIvBack = null;
    target.mTvEmptyView = null;
    target.smartRefreshLayout = null;

    // Removing the listeners stops these views from calling back into an activity whose fields are
    // now null.
    view7f0a0231.setOnClickListener(null);
    view7f0a0231 = null;
    view7f0a091f.setOnClickListener(null);
    view7f0a091f = null;
    view7f0a02c8.setOnClickListener(null);
    view7f0a02c8 = null;
  }
}
