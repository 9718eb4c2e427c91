/*
 * Finds each required view in the layout, stores it in the matching field of AllLogActivity, and
 * routes clicks on the four clickable views to its OnClick. unbind reverses this by clearing the
 * fields and detaching the listeners. Calling it a second time throws.
 */
package com.brarerio.android.znet.ftutil.work_log.all_log;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

public class AllLogActivity_ViewBinding implements Unbinder {
  private AllLogActivity target;

  private View view7f0a02c8;

  private View view7f0a02f9;

  private View view7f0a0304;

  private View view7f0a041a;

  @UiThread
  public AllLogActivity_ViewBinding(AllLogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllLogActivity_ViewBinding(final AllLogActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source. The description string names
    // the field and method for that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'OnClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    // The view is kept so that unbind can later remove its click listener.
    view7f0a02c8 = view;
    // A DebouncingOnClickListener suppresses rapid repeated clicks before forwarding to OnClick,
    // so a fast double tap on a day arrow does not shift the date twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_last_day, "field 'mIvLastDay' and method 'OnClick'");
    target.mIvLastDay = Utils.castView(view, R.id.iv_last_day, "field 'mIvLastDay'", ImageView.class);
    view7f0a02f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next_day, "field 'mIvNextDay' and method 'OnClick'");
    target.mIvNextDay = Utils.castView(view, R.id.iv_next_day, "field 'mIvNextDay'", ImageView.class);
    view7f0a0304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // These views are bound without click handling, with the cast checked against the given type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvPubNum = Utils.findRequiredViewAsType(source, R.id.tv_published, "field 'mTvPubNum'", TextView.class);
    target.mTvUnpubNum = Utils.findRequiredViewAsType(source, R.id.tv_unpublished, "field 'mTvUnpubNum'", TextView.class);
    target.mIvRightArrow = Utils.findRequiredViewAsType(source, R.id.iv_right_arrow, "field 'mIvRightArrow'", ImageView.class);
    target.mRvData = Utils.findRequiredViewAsType(source, R.id.rv_person, "field 'mRvData'", RecyclerView.class);
    target.mFlTop = Utils.findRequiredViewAsType(source, R.id.fl_top, "field 'mFlTop'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_unpublished, "field 'mLlUnpublished' and method 'OnClick'");
    target.mLlUnpublished = Utils.castView(view, R.id.ll_unpublished, "field 'mLlUnpublished'", LinearLayout.class);
    view7f0a041a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mLlDate = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'mLlDate'", LinearLayout.class);
    target.mFlEmptyView = Utils.findRequiredViewAsType(source, R.id.fl_empty_view, "field 'mFlEmptyView'", FrameLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllLogActivity target = this.target;
    // Clearing target first makes any later unbind call fail instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mIvLastDay = null;
    target.mIvNextDay = null;
    target.mTvTitle = null;
    target.mTvPubNum = null;
    target.mTvUnpubNum = null;
    target.mIvRightArrow = null;
    target.mRvData = null;
    target.mFlTop = null;
    target.mLlUnpublished = null;
    target.mLlDate = null;
    target.mFlEmptyView = null;
    target.smartRefreshLayout = null;

    // Detaching the listeners stops the views from still holding anonymous listeners that point at
    // the activity.
    view7f0a02c8.setOnClickListener(null);
    view7f0a02c8 = null;
    view7f0a02f9.setOnClickListener(null);
    view7f0a02f9 = null;
    view7f0a0304.setOnClickListener(null);
    view7f0a0304 = null;
    view7f0a041a.setOnClickListener(null);
    view7f0a041a = null;
  }
}
