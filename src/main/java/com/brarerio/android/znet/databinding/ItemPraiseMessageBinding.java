/*
 * Binds the item_praise_message layout to typed fields. Its LinearLayout root holds an avatar, an
 * image, two RelativeLayout containers, four TextViews and a plain marker view. inflate builds the
 * tree and passes it to bind, which checks nine child IDs one after another. The binding is
 * created only when every one is found; otherwise the first absent ID is named in a
 * NullPointerException. The avatar is typed as RoundImageViewEdge, so the layout must place a view
 * of that class under iv_avatar.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.RoundImageViewEdge;

public final class ItemPraiseMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageViewEdge ivAvatar;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final RelativeLayout rlText;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOriginContent;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as plain View, so whatever widget the layout uses under v_red_point is accepted without
   * a cast failure.
   */
  @NonNull
  public final View vRedPoint;

  private ItemPraiseMessageBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageViewEdge ivAvatar, @NonNull ImageView ivImage, @NonNull RelativeLayout rlImage,
      @NonNull RelativeLayout rlText, @NonNull TextView tvContent, @NonNull TextView tvName,
      @NonNull TextView tvOriginContent, @NonNull TextView tvTime, @NonNull View vRedPoint) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivImage = ivImage;
    this.rlImage = rlImage;
    this.rlText = rlText;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvOriginContent = tvOriginContent;
    this.tvTime = tvTime;
    this.vRedPoint = vRedPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPraiseMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPraiseMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView lets the parent provide layout
    // parameters while attaching stays optional. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_praise_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPraiseMessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // Order matters for the message. In a layout lacking both rl_text and tv_time, rl_text is
    // checked fourth and tv_time eighth, so id is R.id.rl_text at the break and only rl_text is
    // reported.
    missingId: {
      id = R.id.iv_avatar;
      // The generic lookup casts to the declared type, so a view of another class under iv_avatar
      // throws ClassCastException rather than breaking out.
      RoundImageViewEdge ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.rl_image;
      RelativeLayout rlImage = ViewBindings.findChildViewById(rootView, id);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.rl_text;
      RelativeLayout rlText = ViewBindings.findChildViewById(rootView, id);
      if (rlText == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_origin_content;
      TextView tvOriginContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_red_point;
      View vRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (vRedPoint == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root cast needs the bound view to be a
      // LinearLayout.
      return new ItemPraiseMessageBinding((LinearLayout) rootView, ivAvatar, ivImage, rlImage,
          rlText, tvContent, tvName, tvOriginContent, tvTime, vRedPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
