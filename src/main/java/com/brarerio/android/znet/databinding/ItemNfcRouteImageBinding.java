/*
 * Inflates item_nfc_route_image and holds typed references to its root FrameLayout and to the
 * views inside it, one of which, flAll, is the root object itself. The inflate overloads delegate
 * to bind, which resolves each remaining child by id in order and either returns the holder or
 * throws an exception naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.RoundCornerImageView;

public final class ItemNfcRouteImageBinding implements ViewBinding {
  /**
   * This is the same object as flAll. getRoot returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flAll;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final RoundCornerImageView ivImage;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final TextView tvImageCount;

  @NonNull
  public final TextView tvName;

  private ItemNfcRouteImageBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flAll,
      @NonNull ImageView ivAvatar, @NonNull RoundCornerImageView ivImage,
      @NonNull LinearLayout llAll, @NonNull TextView tvImageCount, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.flAll = flAll;
    this.ivAvatar = ivAvatar;
    this.ivImage = ivImage;
    this.llAll = llAll;
    this.tvImageCount = tvImageCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNfcRouteImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNfcRouteImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching, when requested, happens through
    // addView on the next lines.
    View root = inflater.inflate(R.layout.item_nfc_route_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNfcRouteImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order decides which id is reported. With iv_avatar present and iv_image missing, the
    // message names iv_image and tv_name is never checked.
    missingId: {
      // flAll comes from casting rootView rather than from a lookup, because findChildViewById
      // searches only below the root. This cast runs first, so a root that is not a FrameLayout
      // fails with ClassCastException before any id is checked.
      FrameLayout flAll = (FrameLayout) rootView;

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_image;
      // The generic lookup result is cast when it is assigned, so a view with this id that is not
      // a RoundCornerImageView throws ClassCastException here rather than being reported as
      // missing.
      RoundCornerImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_all;
      LinearLayout llAll = ViewBindings.findChildViewById(rootView, id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.tv_image_count;
      TextView tvImageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvImageCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemNfcRouteImageBinding((FrameLayout) rootView, flAll, ivAvatar, ivImage,
          llAll, tvImageCount, tvName);
    }
    // Reached only through a break. Converts the recorded int id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
