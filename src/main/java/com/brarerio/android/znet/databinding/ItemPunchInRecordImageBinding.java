/*
 * Binds the item_punch_in_record_image layout, whose only view is a RoundCornerImageView root.
 * There are no children to look up: bind casts the root itself, so rootView and ivImage refer to
 * the same object.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.RoundCornerImageView;

public final class ItemPunchInRecordImageBinding implements ViewBinding {
  @NonNull
  private final RoundCornerImageView rootView;

  @NonNull
  public final RoundCornerImageView ivImage;

  private ItemPunchInRecordImageBinding(@NonNull RoundCornerImageView rootView,
      @NonNull RoundCornerImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public RoundCornerImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPunchInRecordImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPunchInRecordImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_punch_in_record_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPunchInRecordImageBinding bind(@NonNull View rootView) {
    // With no child lookup to fail, a null view is caught here and reported with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here rather than a missing-view error.
    RoundCornerImageView ivImage = (RoundCornerImageView) rootView;

    return new ItemPunchInRecordImageBinding((RoundCornerImageView) rootView, ivImage);
  }
}
