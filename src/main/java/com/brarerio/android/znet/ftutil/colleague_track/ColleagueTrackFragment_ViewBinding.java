/*
 * Binds the fragment's three view fields to their views by id when constructed, and clears them on
 * unbind. The target reference is the state shared by both steps: unbind nulls it, so a second
 * call fails rather than silently doing nothing.
 */
package com.brarerio.android.znet.ftutil.colleague_track;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.znet.R;

public class ColleagueTrackFragment_ViewBinding implements Unbinder {
  private ColleagueTrackFragment target;

  @UiThread
  public ColleagueTrackFragment_ViewBinding(ColleagueTrackFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from the inflated view or has the wrong type, naming
    // the field in the error.
    target.mRvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'mRvRecord'", RecyclerView.class);
    target.mFlEmptyView = Utils.findRequiredViewAsType(source, R.id.fl_empty_view, "field 'mFlEmptyView'", FrameLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColleagueTrackFragment target = this.target;
    // A second unbind is an error, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvRecord = null;
    target.mFlEmptyView = null;
    target.mSmartRefreshLayout = null;
  }
}
