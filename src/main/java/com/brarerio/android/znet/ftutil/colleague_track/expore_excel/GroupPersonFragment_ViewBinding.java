/*
 * Binds a GroupPersonFragment's view fields to views found by resource id under a given root view,
 * and clears them again on unbind. The constructor must run before unbind, and because unbind
 * drops the stored target, a second unbind call throws IllegalStateException.
 */
package com.brarerio.android.znet.ftutil.colleague_track.expore_excel;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.znet.R;

public class GroupPersonFragment_ViewBinding implements Unbinder {
  private GroupPersonFragment target;

  @UiThread
  public GroupPersonFragment_ViewBinding(GroupPersonFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing under source or the view has another type,
    // and the quoted field name goes into that error message.
    target.mRvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'mRvData'", RecyclerView.class);
    target.mTvChooseAll = Utils.findRequiredViewAsType(source, R.id.tv_choose_all, "field 'mTvChooseAll'", TextView.class);
    target.mTvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'mTvTotalNum'", TextView.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupPersonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so any later unbind hits the check
    // above.
    this.target = null;

    target.mRvData = null;
    target.mTvChooseAll = null;
    target.mTvTotalNum = null;
    target.mTvConfirm = null;
    target.mTvEmptyView = null;
    target.mFlContent = null;
  }
}
