/*
 * Binds the four views of the track adapter's no-punch-in holder and also resolves two colors from
 * the row's context into int fields, which refresh uses to tint the count text. unbind releases
 * only the view fields.
 */
package com.brarerio.android.znet.ftutil.colleague_track;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.RoundImageViewEdge;

public class ColleagueTrackAdapter$NoPunchInViewHolder_ViewBinding implements Unbinder {
  private ColleagueTrackAdapter.NoPunchInViewHolder target;

  @UiThread
  public ColleagueTrackAdapter$NoPunchInViewHolder_ViewBinding(
      ColleagueTrackAdapter.NoPunchInViewHolder target, View source) {
    this.target = target;

    target.mIvLabel = Utils.findRequiredViewAsType(source, R.id.iv_label, "field 'mIvLabel'", RoundImageViewEdge.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'mTvProject'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    // Colors are read once here, when the holder is created, not on each refresh.
    Context context = source.getContext();
    target.color_grey = ContextCompat.getColor(context, R.color.common_grey);
    target.color_blue = ContextCompat.getColor(context, R.color.common_blue);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColleagueTrackAdapter.NoPunchInViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // color_grey and color_blue are primitive ints, so they are left as they are; only the view
    // references are released.
    target.mIvLabel = null;
    target.mTvName = null;
    target.mTvProject = null;
    target.mTvNum = null;
  }
}
