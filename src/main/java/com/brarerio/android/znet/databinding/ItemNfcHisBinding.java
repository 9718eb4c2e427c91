/*
 * Binds the item_nfc_his layout, a FrameLayout root containing an avatar view, a text view and top
 * and bottom views. inflate builds the tree and always ends in bind, which looks up the four
 * children in order. bind throws with the first missing id, or else returns a binding whose root
 * also serves as llParent.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;

public final class ItemNfcHisBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as a plain View, so a caller that needs an image-specific method must cast it.
   */
  @NonNull
  public final View ivAvatar;

  @NonNull
  public final FrameLayout llParent;

  @NonNull
  public final TextView tvHis;

  @NonNull
  public final View vBottom;

  @NonNull
  public final View vTop;

  private ItemNfcHisBinding(@NonNull FrameLayout rootView, @NonNull View ivAvatar,
      @NonNull FrameLayout llParent, @NonNull TextView tvHis, @NonNull View vBottom,
      @NonNull View vTop) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llParent = llParent;
    this.tvHis = tvHis;
    this.vBottom = vBottom;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNfcHisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNfcHisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false applies its layout params but leaves adding the view to
    // the step below or to the caller.
    View root = inflater.inflate(R.layout.item_nfc_his, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNfcHisBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // ivAvatar is checked before the root cast below, so a missing iv_avatar is reported even
      // when the root has the wrong type.
      id = R.id.iv_avatar;
      View ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // llParent is the root itself, taken by cast because findChildViewById searches only the
      // root's children.
      FrameLayout llParent = (FrameLayout) rootView;

      id = R.id.tv_his;
      TextView tvHis = ViewBindings.findChildViewById(rootView, id);
      if (tvHis == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // rootView and llParent both receive the same FrameLayout.
      return new ItemNfcHisBinding((FrameLayout) rootView, ivAvatar, llParent, tvHis, vBottom, vTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
