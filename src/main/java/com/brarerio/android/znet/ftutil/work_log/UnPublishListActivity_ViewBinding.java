/*
 * Fills UnPublishListActivity's bound fields from its window's decor view and routes back-icon
 * clicks to the activity's OnClick. unbind nulls those fields and detaches the click listener, and
 * a second unbind throws.
 */
package com.brarerio.android.znet.ftutil.work_log;

import android.view.View;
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

public class UnPublishListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private UnPublishListActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View viewIvBack;

  @UiThread
  public UnPublishListActivity_ViewBinding(UnPublishListActivity target) {
    // Uses the activity window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnPublishListActivity_ViewBinding(final UnPublishListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or has the wrong type, naming the field
    // in the message.
    target.mRvData = Utils.findRequiredViewAsType(source, R.id.rv_person, "field 'mRvData'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'OnClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener drops extra clicks that arrive in quick succession before it calls
    // the activity's OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnPublishListActivity target = this.target;
    // Unbinding twice throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvData = null;
    target.mTvTitle = null;
    target.mIvBack = null;
    target.mTvEmptyView = null;
    target.smartRefreshLayout = null;

    // The listener is removed before the view reference is dropped.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
