/*
 * Binds the item_layout_is_head layout, which has a ConstraintLayout root, a FrameLayout and three
 * TextViews, to typed fields. It differs from the not-head item binding by the extra frameLayout
 * and tvHeadLetter views. inflate builds the tree and defers to bind. bind requires all four
 * children before it constructs the binding and throws a NullPointerException naming the first id
 * it cannot find.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;

public final class ItemLayoutIsHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvHeadLetter;

  private ItemLayoutIsHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull TextView tvCode, @NonNull TextView tvCountry,
      @NonNull TextView tvHeadLetter) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.tvCode = tvCode;
    this.tvCountry = tvCountry;
    this.tvHeadLetter = tvHeadLetter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutIsHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must attach the root and supply layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutIsHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the item root itself because attachToRoot is false; parent, if given, only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.item_layout_is_head, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutIsHeadBinding bind(@NonNull View rootView) {
    int id;
    // The break target collects every missing-view case in one place; id keeps the value of the
    // failed lookup, so frameLayout is reported first, then tv_code, tv_country and tv_head_letter
    // in that order.
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_head_letter;
      TextView tvHeadLetter = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadLetter == null) {
        break missingId;
      }

      return new ItemLayoutIsHeadBinding((ConstraintLayout) rootView, frameLayout, tvCode,
          tvCountry, tvHeadLetter);
    }
    // Resolves the failing id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
