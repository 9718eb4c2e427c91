/*
 * Binds the list_item_test_route layout: inflate builds a LinearLayout row and bind looks up seven
 * children, then builds a holder whose fields are never null. llAll is not searched for but is the
 * root view itself, so the holder exposes the root twice, through llAll and getRoot. The lookups
 * run in a fixed order, and the first missing child stops the bind with an exception naming its
 * id.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.RoundCornerImageView;

public final class ListItemTestRouteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be the project's RoundCornerImageView in the layout, or the lookup's generic return fails
   * with ClassCastException.
   */
  @NonNull
  public final RoundCornerImageView ivPic;

  @NonNull
  public final ImageView ivType;

  /**
   * The same object as rootView; both come from casting the bound root.
   */
  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final TextView tvIllustrate;

  @NonNull
  public final TextView tvImageCount;

  @NonNull
  public final TextView tvSupport;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  private ListItemTestRouteBinding(@NonNull LinearLayout rootView,
      @NonNull RoundCornerImageView ivPic, @NonNull ImageView ivType,
      @NonNull LinearLayout llAll, @NonNull TextView tvIllustrate,
      @NonNull TextView tvImageCount, @NonNull TextView tvSupport, @NonNull TextView tvTitle,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.ivType = ivType;
    this.llAll = llAll;
    this.tvIllustrate = tvIllustrate;
    this.tvImageCount = tvImageCount;
    this.tvSupport = tvSupport;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTestRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTestRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding to it happens below and only when asked.
    View root = inflater.inflate(R.layout.list_item_test_route, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTestRouteBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out with its id.
    int id;
    // The order is iv_pic, iv_type, then tv_illustrate through tv_type; with several children
    // missing, the earliest one in that order is reported.
    missingId: {
      id = R.id.iv_pic;
      RoundCornerImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      // This step cannot fail, and it leaves id at R.id.iv_type, which is harmless because the
      // next step overwrites id before any break.
      LinearLayout llAll = (LinearLayout) rootView;

      id = R.id.tv_illustrate;
      TextView tvIllustrate = ViewBindings.findChildViewById(rootView, id);
      if (tvIllustrate == null) {
        break missingId;
      }

      id = R.id.tv_image_count;
      TextView tvImageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvImageCount == null) {
        break missingId;
      }

      id = R.id.tv_support;
      TextView tvSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvSupport == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root is cast again here; a root that is not a LinearLayout would already have thrown
      // at the llAll cast.
      return new ListItemTestRouteBinding((LinearLayout) rootView, ivPic, ivType, llAll,
          tvIllustrate, tvImageCount, tvSupport, tvTitle, tvType);
    }
    // For example, if tv_image_count is missing, id is R.id.tv_image_count and the message ends
    // with package:id/tv_image_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
