/*
 * Binds the item_nearby_pics layout, a FrameLayout root holding one ImageView. inflate creates the
 * tree and passes it to bind, which requires only iv_banner_img to be present.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;

public final class ItemNearbyPicsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same FrameLayout as rootView, so it is never a separate child view.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivBannerImg;

  private ItemNearbyPicsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull ImageView ivBannerImg) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.ivBannerImg = ivBannerImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNearbyPicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNearbyPicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_nearby_pics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNearbyPicsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // flRoot is the root itself; because findChildViewById searches only below the root, the
      // root is taken by cast, and a root that is not a FrameLayout throws ClassCastException
      // here.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.iv_banner_img;
      ImageView ivBannerImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerImg == null) {
        break missingId;
      }

      // The root is cast again for the rootView slot, so rootView and flRoot refer to one object.
      return new ItemNearbyPicsBinding((FrameLayout) rootView, flRoot, ivBannerImg);
    }
    // Only iv_banner_img can be named here, as it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
