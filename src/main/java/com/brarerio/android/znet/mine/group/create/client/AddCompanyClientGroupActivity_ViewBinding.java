/*
 * Connects the activity's view fields to the views in its layout and routes clicks on four of them
 * to the activity's onClick. The one-argument constructor looks the views up under the activity
 * window's decor view, and the two-argument one accepts any root view. Each lookup is a required
 * find cast to the field's type. unbind reverses the work: it nulls every bound field and detaches
 * the four click listeners, and it may run only once.
 */
package com.brarerio.android.znet.mine.group.create.client;

import android.view.View;
import android.widget.EditText;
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

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.SimpleTitleBar;

public class AddCompanyClientGroupActivity_ViewBinding implements Unbinder {
  private AddCompanyClientGroupActivity target;

  /**
   * The four views that get click listeners here, kept so unbind can detach them.
   */
  private View view7f0a06bd;
  private View view7f0a0657;
  private View view7f0a01b8;
  private View view7f0a03fb;

  @UiThread
  public AddCompanyClientGroupActivity_ViewBinding(AddCompanyClientGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCompanyClientGroupActivity_ViewBinding(final AddCompanyClientGroupActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils
        .findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'",
            SimpleTitleBar.class);
    // tv_clear, tv_add and fl_clear are stored in a field and also given a click listener;
    // ll_select_client gets only a listener.
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'mTvClear' "
        + "and method 'onClick'");
    target.mTvClear = Utils.castView(view, R.id.tv_clear, "field 'mTvClear'",
        TextView.class);
    view7f0a06bd = view;
    // Each click is passed to target.onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvGroupName = Utils
        .findRequiredViewAsType(source, R.id.tv_group_name, "field 'mTvGroupName'",
            TextView.class);
    target.mTvClientName = Utils
        .findRequiredViewAsType(source, R.id.tv_client_name, "field 'mTvClientName'",
            TextView.class);
    target.mLlCompany = Utils
        .findRequiredViewAsType(source, R.id.ll_company, "field 'mLlCompany'",
            LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'mTvAdd' and method 'onClick'");
    target.mTvAdd = Utils.castView(view, R.id.tv_add, "field 'mTvAdd'", TextView.class);
    view7f0a0657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvVisibleHint = Utils
        .findRequiredViewAsType(source, R.id.tv_visible_hint, "field 'mTvVisibleHint'",
            TextView.class);
    target.mRvList = Utils
        .findRequiredViewAsType(source, R.id.rv_group, "field 'mRvList'",
            RecyclerView.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'",
        EditText.class);
    view = Utils.findRequiredView(source, R.id.fl_clear, "field 'mFlClear' "
        + "and method 'onClick'");
    target.mFlClear = Utils
        .castView(view, R.id.fl_clear, "field 'mFlClear'", FrameLayout.class);
    view7f0a01b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvArrow = Utils
        .findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'",
            ImageView.class);
    // This view has no field in the activity; only the reference in view7f0a03fb keeps it
    // reachable for unbind.
    view = Utils.findRequiredView(source, R.id.ll_select_client, "method 'onClick'");
    view7f0a03fb = view;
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
    AddCompanyClientGroupActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mTvClear = null;
    target.mTvGroupName = null;
    target.mTvClientName = null;
    target.mLlCompany = null;
    target.mTvAdd = null;
    target.mTvVisibleHint = null;
    target.mRvList = null;
    target.mEtPwd = null;
    target.mFlClear = null;
    target.mIvArrow = null;

    // Removing the listeners stops these views from holding references to the activity through the
    // click handlers.
    view7f0a06bd.setOnClickListener(null);
    view7f0a06bd = null;
    view7f0a0657.setOnClickListener(null);
    view7f0a0657 = null;
    view7f0a01b8.setOnClickListener(null);
    view7f0a01b8 = null;
    view7f0a03fb.setOnClickListener(null);
    view7f0a03fb = null;
  }
}
