/*
 * Binds fragment_ft_circle, a LinearLayout-rooted layout, to thirteen typed child views: frame
 * containers, image views, a RelativeLayout, text views and a ViewPager. inflate creates the tree
 * and hands it to bind. bind resolves each child by id in a fixed order and stops at the first one
 * absent, throwing with that id's resource name. A successful bind yields an immutable holder
 * whose fields are all non-null, so callers can use them without checks.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.brarerio.android.znet.R;

public final class FragmentFtCircleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContribution;

  @NonNull
  public final FrameLayout flPunch;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivRedPoint0;

  @NonNull
  public final ImageView ivRedPoint2;

  /**
   * Declared as FrameLayout, so the layout's ll_concern view must be a FrameLayout or a subclass;
   * any other type fails with ClassCastException during bind.
   */
  @NonNull
  public final FrameLayout llConcern;

  @NonNull
  public final RelativeLayout rlMessage;

  @NonNull
  public final TextView tvConcern;

  @NonNull
  public final TextView tvContribution;

  @NonNull
  public final TextView tvMessageNum;

  @NonNull
  public final TextView tvPunch;

  @NonNull
  public final ViewPager viewpager;

  private FragmentFtCircleBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContribution, @NonNull FrameLayout flPunch,
      @NonNull FrameLayout flTop, @NonNull ImageView ivMessage, @NonNull ImageView ivRedPoint0,
      @NonNull ImageView ivRedPoint2, @NonNull FrameLayout llConcern,
      @NonNull RelativeLayout rlMessage, @NonNull TextView tvConcern,
      @NonNull TextView tvContribution, @NonNull TextView tvMessageNum, @NonNull TextView tvPunch,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.flContribution = flContribution;
    this.flPunch = flPunch;
    this.flTop = flTop;
    this.ivMessage = ivMessage;
    this.ivRedPoint0 = ivRedPoint0;
    this.ivRedPoint2 = ivRedPoint2;
    this.llConcern = llConcern;
    this.rlMessage = rlMessage;
    this.tvConcern = tvConcern;
    this.tvContribution = tvContribution;
    this.tvMessageNum = tvMessageNum;
    this.tvPunch = tvPunch;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFtCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFtCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so parent lends layout params only; the explicit addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ft_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFtCircleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order, so if several views are missing the error names the earliest
      // in this sequence. For example, with both fl_punch and viewpager absent, it reports
      // fl_punch.
      id = R.id.fl_contribution;
      // The found view is cast to the declared type through generic inference. A view with the
      // right id but the wrong class therefore throws ClassCastException instead of being treated
      // as missing.
      FrameLayout flContribution = ViewBindings.findChildViewById(rootView, id);
      if (flContribution == null) {
        break missingId;
      }

      id = R.id.fl_punch;
      FrameLayout flPunch = ViewBindings.findChildViewById(rootView, id);
      if (flPunch == null) {
        break missingId;
      }

      id = R.id.fl_top;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.iv_message;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.iv_red_point0;
      ImageView ivRedPoint0 = ViewBindings.findChildViewById(rootView, id);
      if (ivRedPoint0 == null) {
        break missingId;
      }

      id = R.id.iv_red_point2;
      ImageView ivRedPoint2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRedPoint2 == null) {
        break missingId;
      }

      id = R.id.ll_concern;
      FrameLayout llConcern = ViewBindings.findChildViewById(rootView, id);
      if (llConcern == null) {
        break missingId;
      }

      id = R.id.rl_message;
      RelativeLayout rlMessage = ViewBindings.findChildViewById(rootView, id);
      if (rlMessage == null) {
        break missingId;
      }

      id = R.id.tv_concern;
      TextView tvConcern = ViewBindings.findChildViewById(rootView, id);
      if (tvConcern == null) {
        break missingId;
      }

      id = R.id.tv_contribution;
      TextView tvContribution = ViewBindings.findChildViewById(rootView, id);
      if (tvContribution == null) {
        break missingId;
      }

      id = R.id.tv_message_num;
      TextView tvMessageNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageNum == null) {
        break missingId;
      }

      id = R.id.tv_punch;
      TextView tvPunch = ViewBindings.findChildViewById(rootView, id);
      if (tvPunch == null) {
        break missingId;
      }

      // ViewPager is the last check, so reaching the return below means all thirteen lookups
      // succeeded.
      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root class fails this cast even when all
      // children were found.
      return new FragmentFtCircleBinding((LinearLayout) rootView, flContribution, flPunch, flTop,
          ivMessage, ivRedPoint0, ivRedPoint2, llConcern, rlMessage, tvConcern, tvContribution,
          tvMessageNum, tvPunch, viewpager);
    }
    // id still holds the value assigned just before the failed lookup, so the name resolved here,
    // for example com.brarerio.android.znet:id/tv_message_num, identifies exactly which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
