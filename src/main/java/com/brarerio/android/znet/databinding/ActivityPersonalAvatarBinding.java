/*
 * Binds the activity_personal_avatar layout, with a RelativeLayout root, to typed fields. inflate
 * builds the view tree and bind finds six children by id: two frames, two images, a text view and
 * a HackyViewPager. The root is exposed twice, through getRoot and through the public field
 * rootView, and both hold the same object. The first child that cannot be found stops bind with a
 * NullPointerException naming its id.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.custom_imageview.view.HackyViewPager;

public final class ActivityPersonalAvatarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final FrameLayout fmCenterProgressContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  /**
   * Not looked up by id; bind fills it with the root view itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final HackyViewPager viewPager;

  /**
   * bind passes its cast root for both rootView_ and rootView, so the two fields never differ.
   */
  private ActivityPersonalAvatarBinding(@NonNull RelativeLayout rootView_,
      @NonNull FrameLayout flTitle, @NonNull FrameLayout fmCenterProgressContainer,
      @NonNull ImageView ivBack, @NonNull ImageView ivMore, @NonNull RelativeLayout rootView,
      @NonNull TextView tvTitle, @NonNull HackyViewPager viewPager) {
    this.rootView_ = rootView_;
    this.flTitle = flTitle;
    this.fmCenterProgressContainer = fmCenterProgressContainer;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityPersonalAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the add, when asked for, happens on the next line
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_personal_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalAvatarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_title;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.fm_center_progress_container;
      FrameLayout fmCenterProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (fmCenterProgressContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      // The cast comes before the last two lookups, so a root that is not a RelativeLayout throws
      // ClassCastException before tv_title and viewPager are checked.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This id is camelCase, unlike the other ids here, so the reference is R.id.viewPager rather
      // than a snake_case form.
      id = R.id.viewPager;
      HackyViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all six lookups return non-null; the root is passed twice, once for
      // each root field.
      return new ActivityPersonalAvatarBinding(rootView_, flTitle,
          fmCenterProgressContainer, ivBack, ivMore, rootView_, tvTitle, viewPager);
    }
    // id still holds the id that failed, and getResourceName turns it into a name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
