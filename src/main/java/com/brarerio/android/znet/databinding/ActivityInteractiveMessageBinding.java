/*
 * Binds the activity_interactive_message layout to nine typed views under a LinearLayout root. The
 * inflate overloads create the tree and pass its root to bind. bind finds each id among the root's
 * descendants in a fixed order. A binding exists only if all nine views were found; otherwise bind
 * throws with the resource name of the first missing one. The views are stored in final fields
 * that are set once and never reassigned.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.brarerio.android.znet.R;

/**
 * Shares ids such as iv_back and viewpager with other layouts; each lookup is scoped to this
 * binding's own root.
 */
public final class ActivityInteractiveMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clComment;

  @NonNull
  public final ConstraintLayout clPraise;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TextView tvPraiseNum;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Only bind calls this constructor, passing views it has already checked.
   */
  private ActivityInteractiveMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clComment, @NonNull ConstraintLayout clPraise,
      @NonNull FrameLayout flTop, @NonNull ImageView ivBack, @NonNull TextView tvComment,
      @NonNull TextView tvCommentNum, @NonNull TextView tvPraise, @NonNull TextView tvPraiseNum,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.clComment = clComment;
    this.clPraise = clPraise;
    this.flTop = flTop;
    this.ivBack = ivBack;
    this.tvComment = tvComment;
    this.tvCommentNum = tvCommentNum;
    this.tvPraise = tvPraise;
    this.tvPraiseNum = tvPraiseNum;
    this.viewpager = viewpager;
  }

  /**
   * getRoot hands back the exact view bind received, typed as the LinearLayout it was cast to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is returned detached and without parent-derived LayoutParams.
   */
  @NonNull
  public static ActivityInteractiveMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInteractiveMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attachToRoot is false, yet a non-null parent
    // still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_interactive_message, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails on this call, so that combination needs a
      // parent.
      parent.addView(root);
    }
    // Every inflate path ends in bind, so a layout missing any of the nine views fails here as
    // well.
    return bind(root);
  }

  @NonNull
  public static ActivityInteractiveMessageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    // id is updated before each lookup, so on exit it names the failing view; the constructor call
    // is reachable only once every lookup succeeds.
    missingId: {
      id = R.id.cl_comment;
      ConstraintLayout clComment = ViewBindings.findChildViewById(rootView, id);
      if (clComment == null) {
        break missingId;
      }

      id = R.id.cl_praise;
      ConstraintLayout clPraise = ViewBindings.findChildViewById(rootView, id);
      if (clPraise == null) {
        break missingId;
      }

      id = R.id.fl_top;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_praise;
      TextView tvPraise = ViewBindings.findChildViewById(rootView, id);
      if (tvPraise == null) {
        break missingId;
      }

      id = R.id.tv_praise_num;
      TextView tvPraiseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPraiseNum == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // Assigning to ViewPager casts the found view, so a view of another class under this id
      // raises ClassCastException instead of the missing-view error.
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all nine lookups succeed.
      return new ActivityInteractiveMessageBinding((LinearLayout) rootView, clComment, clPraise,
          flTop, ivBack, tvComment, tvCommentNum, tvPraise, tvPraiseNum, viewpager);
    }
    // If both tv_comment and tv_praise_num were absent, tv_comment would be reported, because its
    // lookup comes first.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws rather than returning null, keeping its @NonNull return contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
