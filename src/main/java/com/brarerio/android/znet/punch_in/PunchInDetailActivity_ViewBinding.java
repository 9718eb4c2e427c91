/*
 * Assigns the detail activity's view fields from a root view and clears them again on unbind. The
 * one-argument constructor uses the window's decor view as the root. Each lookup requires the id
 * to exist with the given type. unbind nulls the fields, and calling it a second time throws.
 */
package com.brarerio.android.znet.punch_in;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhouwei.mzbanner.MZBannerView;
import com.brarerio.android.znet.R;

public class PunchInDetailActivity_ViewBinding implements Unbinder {
  private PunchInDetailActivity target;

  @UiThread
  public PunchInDetailActivity_ViewBinding(PunchInDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PunchInDetailActivity_ViewBinding(PunchInDetailActivity target, View source) {
    this.target = target;

    // The quoted field description appears in the exception thrown when the id is missing or its
    // view has another type.
    target.mMzbvImageList = Utils.findRequiredViewAsType(source, R.id.mzbv_image_list, "field 'mMzbvImageList'", MZBannerView.class);
    target.mTvFullPicTip = Utils.findRequiredViewAsType(source, R.id.tv_full_pic_tip, "field 'mTvFullPicTip'", TextView.class);
    target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mTvPosition'", TextView.class);
    target.mRgIndictor = Utils.findRequiredViewAsType(source, R.id.rg_indictor, "field 'mRgIndictor'", RadioGroup.class);
    target.mFlMultiContent = Utils.findRequiredViewAsType(source, R.id.fl_multi_content, "field 'mFlMultiContent'", FrameLayout.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mLlCommentNum = Utils.findRequiredViewAsType(source, R.id.ll_comment_num, "field 'mLlCommentNum'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PunchInDetailActivity target = this.target;
    // target is nulled before the fields, so a repeated unbind fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMzbvImageList = null;
    target.mTvFullPicTip = null;
    target.mTvPosition = null;
    target.mRgIndictor = null;
    target.mFlMultiContent = null;
    target.mTvNum = null;
    target.mLlCommentNum = null;
  }
}
