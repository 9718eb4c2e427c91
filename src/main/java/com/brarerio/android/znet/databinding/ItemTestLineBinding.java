/*
 * Gives typed access to the four children of the item_test_line layout under a FrameLayout root: a
 * picture ImageView, two TextViews and a divider View. bind checks them in a fixed order (picture,
 * desc, sub-desc, divider) and stops at the first that is not found, so only one missing ID is
 * reported even if several are absent.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;

public final class ItemTestLineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivTestLinePicture;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvSubDesc;

  /**
   * Kept as a plain View, so a widget of any type with this ID satisfies the lookup.
   */
  @NonNull
  public final View verticalDividerLine;

  private ItemTestLineBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivTestLinePicture, @NonNull TextView tvDesc, @NonNull TextView tvSubDesc,
      @NonNull View verticalDividerLine) {
    this.rootView = rootView;
    this.ivTestLinePicture = ivTestLinePicture;
    this.tvDesc = tvDesc;
    this.tvSubDesc = tvSubDesc;
    this.verticalDividerLine = verticalDividerLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container; the result is detached and must be added by the caller to be
    // shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_test_line, parent, false);
    // Calls addView on parent, so a true flag with a null parent throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestLineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_test_line_picture;
      ImageView ivTestLinePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivTestLinePicture == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_sub_desc;
      TextView tvSubDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSubDesc == null) {
        break missingId;
      }

      id = R.id.vertical_divider_line;
      View verticalDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalDividerLine == null) {
        break missingId;
      }

      return new ItemTestLineBinding((FrameLayout) rootView, ivTestLinePicture, tvDesc, tvSubDesc,
          verticalDividerLine);
    }
    // getResourceName turns the int ID left by the failing step into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
