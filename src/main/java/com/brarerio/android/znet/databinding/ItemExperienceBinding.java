/*
 * Gives typed access to the fifteen views of the item_experience layout under a LinearLayout root:
 * three ImageViews, two RelativeLayouts, a RecyclerView and nine TextViews. Either inflate
 * overload inflates the layout and passes the root to bind. bind resolves every child in a fixed
 * order and builds the binding only when all fifteen are present. Otherwise it throws, naming the
 * first absent id. The private constructor means bind is the only way to obtain an instance, so
 * every field here is non-null.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;

public final class ItemExperienceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every child field is final and assigned once in the constructor, so a binding always points at
   * the views of the one root it was made from.
   */
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RelativeLayout rlImages;

  @NonNull
  public final RelativeLayout rlLocation;

  /**
   * bind only locates this RecyclerView; a caller still has to give it an adapter and layout
   * manager before it shows any items.
   */
  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvImageCount;

  @NonNull
  public final TextView tvLocalExpLabel;

  @NonNull
  public final TextView tvLocationLines;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TextView tvTitle;

  private ItemExperienceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivLocation, @NonNull ImageView ivMore, @NonNull RelativeLayout rlImages,
      @NonNull RelativeLayout rlLocation, @NonNull RecyclerView rvImage,
      @NonNull TextView tvComment, @NonNull TextView tvContent, @NonNull TextView tvCreateTime,
      @NonNull TextView tvImageCount, @NonNull TextView tvLocalExpLabel,
      @NonNull TextView tvLocationLines, @NonNull TextView tvName, @NonNull TextView tvPraise,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivLocation = ivLocation;
    this.ivMore = ivMore;
    this.rlImages = rlImages;
    this.rlLocation = rlLocation;
    this.rvImage = rvImage;
    this.tvComment = tvComment;
    this.tvContent = tvContent;
    this.tvCreateTime = tvCreateTime;
    this.tvImageCount = tvImageCount;
    this.tvLocalExpLabel = tvLocalExpLabel;
    this.tvLocationLines = tvLocationLines;
    this.tvName = tvName;
    this.tvPraise = tvPraise;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes only layout params at inflation time. Attaching is a separate step,
    // and it needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_experience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExperienceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of id, from iv_avatar through tv_title. If both rv_image
    // and tv_name were absent, the break would leave id at R.id.rv_image, so only that id is
    // reported.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.rl_images;
      RelativeLayout rlImages = ViewBindings.findChildViewById(rootView, id);
      if (rlImages == null) {
        break missingId;
      }

      id = R.id.rl_location;
      RelativeLayout rlLocation = ViewBindings.findChildViewById(rootView, id);
      if (rlLocation == null) {
        break missingId;
      }

      id = R.id.rv_image;
      // findChildViewById is generic, so the declared type here sets the expected class. A view
      // with this id that is not a RecyclerView throws ClassCastException at this assignment
      // instead of reaching the missing-id message.
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_image_count;
      TextView tvImageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvImageCount == null) {
        break missingId;
      }

      id = R.id.tv_local_exp_label;
      TextView tvLocalExpLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalExpLabel == null) {
        break missingId;
      }

      id = R.id.tv_location_lines;
      TextView tvLocationLines = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationLines == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_praise;
      TextView tvPraise = ViewBindings.findChildViewById(rootView, id);
      if (tvPraise == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a LinearLayout only throws ClassCastException
      // after every child has been found.
      return new ItemExperienceBinding((LinearLayout) rootView, ivAvatar, ivLocation, ivMore,
          rlImages, rlLocation, rvImage, tvComment, tvContent, tvCreateTime, tvImageCount,
          tvLocalExpLabel, tvLocationLines, tvName, tvPraise, tvTitle);
    }
    // Only reached by a break, so id holds the first child that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
