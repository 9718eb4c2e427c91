/*
 * Finds each view field of SelectGroupCompanyActivity by its id under a root view and sends clicks
 * on the back button, "all" text, confirm bar and super-select-all row to the activity's onClick.
 * It keeps those four clickable views so that unbind can detach their listeners and clear every
 * field.
 */
package com.brarerio.android.znet.ftutil.colleague_place;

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

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.TopShadowLayout;

public class SelectGroupCompanyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private SelectGroupCompanyActivity target;

  /**
   * These four fields hold the clickable views so that their listeners can be removed later.
   */
  private View view7f0a02c8;

  private View view7f0a0667;

  private View view7f0a0348;

  private View view7f0a0226;

  @UiThread
  public SelectGroupCompanyActivity_ViewBinding(SelectGroupCompanyActivity target) {
    // The root is the window's decor view, so the lookup covers the whole window. The layout must
    // already be set, which is why onCreate calls ButterKnife.bind after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectGroupCompanyActivity_ViewBinding(final SelectGroupCompanyActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the layout lacks this id, so every bound id must exist in the
    // layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view7f0a02c8 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding them to the
    // activity's single onClick, which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'mTvAll' and method 'onClick'");
    target.mTvAll = Utils.castView(view, R.id.tv_all, "field 'mTvAll'", TextView.class);
    view7f0a0667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvCompanyTip = Utils.findRequiredViewAsType(source, R.id.tv_company_tip, "field 'mTvCompanyTip'", TextView.class);
    target.mRvCompany = Utils.findRequiredViewAsType(source, R.id.rv_company, "field 'mRvCompany'", RecyclerView.class);
    target.mTvGroupTip = Utils.findRequiredViewAsType(source, R.id.tv_group_tip, "field 'mTvGroupTip'", TextView.class);
    target.mRvGroup = Utils.findRequiredViewAsType(source, R.id.rv_group, "field 'mRvGroup'", RecyclerView.class);
    target.mTvClientTip = Utils.findRequiredViewAsType(source, R.id.tv_client_tip, "field 'mTvClientTip'", TextView.class);
    target.mRvClient = Utils.findRequiredViewAsType(source, R.id.rv_client, "field 'mRvClient'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_confirm, "field 'mLayoutConfirm' and method 'onClick'");
    target.mLayoutConfirm = Utils.castView(view, R.id.layout_confirm, "field 'mLayoutConfirm'", TopShadowLayout.class);
    view7f0a0348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mFlSelectAll = Utils.findRequiredViewAsType(source, R.id.fl_select_all, "field 'mFlSelectAll'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_super_select_all, "field 'mFlSuperSelectAll' and method 'onClick'");
    target.mFlSuperSelectAll = Utils.castView(view, R.id.fl_super_select_all, "field 'mFlSuperSelectAll'", FrameLayout.class);
    view7f0a0226 = view;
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
    SelectGroupCompanyActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvAll = null;
    target.mTvCompanyTip = null;
    target.mRvCompany = null;
    target.mTvGroupTip = null;
    target.mRvGroup = null;
    target.mTvClientTip = null;
    target.mRvClient = null;
    target.mLayoutConfirm = null;
    target.mFlSelectAll = null;
    target.mFlSuperSelectAll = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the released activity.
    view7f0a02c8.setOnClickListener(null);
    view7f0a02c8 = null;
    view7f0a0667.setOnClickListener(null);
    view7f0a0667 = null;
    view7f0a0348.setOnClickListener(null);
    view7f0a0348 = null;
    view7f0a0226.setOnClickListener(null);
    view7f0a0226 = null;
  }
}
