/*
 * Binds GroupDetailActivity's views, resolves four colours into int fields, and sends three views'
 * clicks to the activity's onClick(View). The one-argument constructor searches the window's decor
 * view. The two-argument one does the lookups, then reads the colours through the source view's
 * context. unbind() clears the view fields and the three click listeners once. The colour ints are
 * left as they are.
 */
package com.brarerio.android.znet.mine.group.detail;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.RoundCornerImageView;
import com.brarerio.android.znet.widget.RoundShadowLayout;
import com.brarerio.android.znet.widget.ShowAllRichTextView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Butter Knife binding for GroupDetailActivity: its views and colours,
 * and the clicks that its onClick(View) tells apart by id.
 */
public class GroupDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; null after unbind(), which makes a second unbind() throw.
   */
  private GroupDetailActivity target;

  /**
   * Handles kept only for unbind(), which removes the listener of each. They cover back, invite
   * member and the title bar's right text.
   */
  private View ivBackView;

  private View flInviteMemberView;

  private View tvRightView;

  @UiThread
  public GroupDetailActivity_ViewBinding(GroupDetailActivity target) {
    // The decor view holds the activity's content only once it has been set, so this must come
    // after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupDetailActivity_ViewBinding(final GroupDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view that is not of the cast class, throws with the quoted field name in
    // the message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // Forwards the tap for onClick(View) to dispatch on its id. Repeated taps are dropped until
    // the main thread has handled the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", RoundCornerImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPwd = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'mTvPwd'", TextView.class);
    target.mTvBackUp = Utils.findRequiredViewAsType(source, R.id.tv_backup, "field 'mTvBackUp'", ShowAllRichTextView.class);
    target.mTvCompanyInfo = Utils.findRequiredViewAsType(source, R.id.tv_company_info, "field 'mTvCompanyInfo'", TextView.class);
    target.mTvVisibleTip = Utils.findRequiredViewAsType(source, R.id.tv_visible_tip, "field 'mTvVisibleTip'", ShowAllRichTextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fl_invite_member, "field 'mFlInviteMember' and method 'onClick'");
    target.mFlInviteMember = Utils.castView(view, R.id.fl_invite_member, "field 'mFlInviteMember'", RoundShadowLayout.class);
    flInviteMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mTvEmptyView'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);

    // Colours are resolved with the context of the view being bound. ContextCompat.getColor then
    // applies that context's theme and configuration.
    Context context = source.getContext();
    // These four ints are plain values, so unbind() has nothing to release for them and leaves
    // them set.
    target.blue = ContextCompat.getColor(context, R.color.common_blue);
    target.grey333333 = ContextCompat.getColor(context, R.color.znet_color_001);
    target.grey505050 = ContextCompat.getColor(context, R.color.common_grey);
    target.grey9c9fa1 = ContextCompat.getColor(context, R.color.znet_color_002);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupDetailActivity target = this.target;
    // this.target is cleared before the fields, so only the first unbind() gets past this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvRight = null;
    target.mLlRefresh = null;
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvPwd = null;
    target.mTvBackUp = null;
    target.mTvCompanyInfo = null;
    target.mTvVisibleTip = null;
    target.mRv = null;
    target.mFlInviteMember = null;
    target.appBarLayout = null;
    target.mTvEmptyView = null;
    target.mTvTitle = null;

    // Dropping each listener breaks its captured link back to the activity. Clearing the handle
    // then releases the view itself.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    flInviteMemberView.setOnClickListener(null);
    flInviteMemberView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
