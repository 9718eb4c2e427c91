/*
 * Wraps the common_form_view layout and gives typed, non-null references to its root LinearLayout
 * and nine views inside it. Callers can inflate the layout through either inflate overload, or
 * pass an already inflated view to bind. Both paths end in bind, which looks up each child by id
 * and builds an instance only when every lookup succeeds. A missing child makes bind throw a
 * NullPointerException that names that child's id, so a partly filled binding is never returned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;

public final class CommonFormViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores this same object in cfvLayout as well.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout cfvHead;

  /**
   * No id lookup fills this field: bind casts the root view itself into it, so it is the same
   * object as rootView.
   */
  @NonNull
  public final LinearLayout cfvLayout;

  @NonNull
  public final View cfvLine;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivSetVisibility;

  @NonNull
  public final LinearLayout llRightLayout;

  @NonNull
  public final RelativeLayout rlData;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvRightContent;

  private CommonFormViewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout cfvHead,
      @NonNull LinearLayout cfvLayout, @NonNull View cfvLine, @NonNull ImageView ivImage,
      @NonNull ImageView ivSetVisibility, @NonNull LinearLayout llRightLayout,
      @NonNull RelativeLayout rlData, @NonNull RecyclerView rvData, @NonNull TextView tvItemTitle,
      @NonNull TextView tvNoData, @NonNull TextView tvRightContent) {
    this.rootView = rootView;
    this.cfvHead = cfvHead;
    this.cfvLayout = cfvLayout;
    this.cfvLine = cfvLine;
    this.ivImage = ivImage;
    this.ivSetVisibility = ivSetVisibility;
    this.llRightLayout = llRightLayout;
    this.rlData = rlData;
    this.rvData = rvData;
    this.tvItemTitle = tvItemTitle;
    this.tvNoData = tvNoData;
    this.tvRightContent = tvRightContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater has no container to build the XML root's layout params
   * against.
   */
  @NonNull
  public static CommonFormViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonFormViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent still supplies
    // layout params, and the returned view is the layout root rather than the parent. Attaching,
    // when asked for, is done separately by addView.
    View root = inflater.inflate(R.layout.common_form_view, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonFormViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    // Each lookup stores its id before searching rootView's descendants and breaks out of this
    // block on a miss, and the code after the block reads id. Example: if cfv_head and cfv_line
    // are found but iv_image is not, id still holds R.id.iv_image when the break lands.
    missingId: {
      id = R.id.cfv_head;
      FrameLayout cfvHead = ViewBindings.findChildViewById(rootView, id);
      if (cfvHead == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException before any of the
      // later lookups run.
      LinearLayout cfvLayout = (LinearLayout) rootView;

      id = R.id.cfv_line;
      View cfvLine = ViewBindings.findChildViewById(rootView, id);
      if (cfvLine == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_set_visibility;
      ImageView ivSetVisibility = ViewBindings.findChildViewById(rootView, id);
      if (ivSetVisibility == null) {
        break missingId;
      }

      id = R.id.ll_right_layout;
      LinearLayout llRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (llRightLayout == null) {
        break missingId;
      }

      id = R.id.rl_data;
      RelativeLayout rlData = ViewBindings.findChildViewById(rootView, id);
      if (rlData == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_right_content;
      TextView tvRightContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRightContent == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null views.
      return new CommonFormViewBinding((LinearLayout) rootView, cfvHead, cfvLayout, cfvLine,
          ivImage, ivSetVisibility, llRightLayout, rlData, rvData, tvItemTitle, tvNoData,
          tvRightContent);
    }
    // Turns the numeric id of the first missing view into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
