/*
 * Looks up the log-list screen's views by resource id under a root view, stores them in
 * MyLogListActivity's fields, and routes clicks on four of them to the activity's onClick through
 * Butter Knife debounced listeners. All binding happens in the constructor. unbind later nulls
 * every field and detaches each listener, and it may run only once per instance. The four
 * clickable views are also held here because unbind still needs them after the activity's own
 * references are cleared.
 */
package com.brarerio.android.znet.ftutil.work_log.my_log_list;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.RoundImageViewEdge;

public class MyLogListActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind nulls it, which is how a second unbind call is detected.
   */
  private MyLogListActivity target;

  /**
   * Held only so unbind can clear this view's click listener. The same holds for the three view
   * fields below.
   */
  private View ivBackView;

  private View ivToolbarBackView;

  private View flWriteLogView;

  private View flToolbarWriteLogView;

  /**
   * Searches the window's decor view, so each id is looked up across the whole window hierarchy.
   * The activity's content must already be set, or the required lookups fail.
   */
  @UiThread
  public MyLogListActivity_ViewBinding(MyLogListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView, findRequiredViewAsType or castView call throws when its id is absent
   * under source or the view is not of the expected class, with the quoted field name in the
   * message. A layout missing any of these ids therefore fails here instead of leaving a null
   * field.
   */
  @UiThread
  public MyLogListActivity_ViewBinding(final MyLogListActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views take two steps: find the plain View, then cast it for the field. The same
    // instance then receives the listener and is saved for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // Each click reaches the single target.onClick with the clicked view as argument.
    // DebouncingOnClickListener drops rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The toolbar back button gets the same handler as the other back button.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "field 'mIvToolbarBack' and method 'onClick'");
    target.mIvToolbarBack = Utils.castView(view, R.id.iv_toolbar_back, "field 'mIvToolbarBack'", ImageView.class);
    ivToolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without listeners are found and cast in one call. Avatar, name and company each have a
    // separate header field and toolbar field.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", RoundImageViewEdge.class);
    target.mIvToolbarAvatar = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_avatar, "field 'mIvToolbarAvatar'", RoundImageViewEdge.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvToolbarName = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_name, "field 'mTvToolbarName'", TextView.class);
    target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTvCompany'", TextView.class);
    target.mTvToolbarCompany = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_company, "field 'mTvToolbarCompany'", TextView.class);
    // Both write-log frames are clickable and share the same onClick target.
    view = Utils.findRequiredView(source, R.id.fl_write_log, "field 'mFlWriteLog' and method 'onClick'");
    target.mFlWriteLog = Utils.castView(view, R.id.fl_write_log, "field 'mFlWriteLog'", FrameLayout.class);
    flWriteLogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_toolbar_write_log, "field 'mFlToolbarWriteLog' and method 'onClick'");
    target.mFlToolbarWriteLog = Utils.castView(view, R.id.fl_toolbar_write_log, "field 'mFlToolbarWriteLog'", FrameLayout.class);
    flToolbarWriteLogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvWriteLog = Utils.findRequiredViewAsType(source, R.id.tv_write_log, "field 'mTvWriteLog'", TextView.class);
    target.mTvToolbarWriteLog = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_write_log, "field 'mTvToolbarWriteLog'", TextView.class);
    target.mTvWriteAgain = Utils.findRequiredViewAsType(source, R.id.tv_write_log_again, "field 'mTvWriteAgain'", TextView.class);
    target.mTvToolbarWriteAgain = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_write_log_again, "field 'mTvToolbarWriteAgain'", TextView.class);
    target.mTvWriteOrNot = Utils.findRequiredViewAsType(source, R.id.tv_write_or_not, "field 'mTvWriteOrNot'", TextView.class);
    target.mRvData = Utils.findRequiredViewAsType(source, R.id.rv_log_list, "field 'mRvData'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
    target.mFlTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'mFlTitle'", FrameLayout.class);
    target.mFlNav = Utils.findRequiredViewAsType(source, R.id.fl_nav, "field 'mFlNav'", FrameLayout.class);
    target.mAppbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppbarLayout'", AppBarLayout.class);
    target.mToolbarNav = Utils.findRequiredViewAsType(source, R.id.tb_nav, "field 'mToolbarNav'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLogListActivity target = this.target;
    // The first unbind nulls target, so any later call throws here instead of touching the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to the bound view tree.
    target.mIvBack = null;
    target.mIvToolbarBack = null;
    target.mIvAvatar = null;
    target.mIvToolbarAvatar = null;
    target.mTvName = null;
    target.mTvToolbarName = null;
    target.mTvCompany = null;
    target.mTvToolbarCompany = null;
    target.mFlWriteLog = null;
    target.mFlToolbarWriteLog = null;
    target.mTvWriteLog = null;
    target.mTvToolbarWriteLog = null;
    target.mTvWriteAgain = null;
    target.mTvToolbarWriteAgain = null;
    target.mTvWriteOrNot = null;
    target.mRvData = null;
    target.smartRefreshLayout = null;
    target.mTvEmptyView = null;
    target.mFlTitle = null;
    target.mFlNav = null;
    target.mAppbarLayout = null;
    target.mToolbarNav = null;

    // Removing each listener breaks the path from the view back to the activity through the
    // captured target. These four fields are non-null on the first unbind, because the constructor
    // either assigned all of them or threw.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivToolbarBackView.setOnClickListener(null);
    ivToolbarBackView = null;
    flWriteLogView.setOnClickListener(null);
    flWriteLogView = null;
    flToolbarWriteLogView.setOnClickListener(null);
    flToolbarWriteLogView = null;
  }
}
