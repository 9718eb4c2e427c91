/*
 * Holds typed references to the views of the dialog_update_version layout: a content text, two
 * button texts and a close image, under a RelativeLayout root. Callers either inflate the layout
 * through one of the two inflate overloads, both of which end in bind, or call bind on a view
 * already inflated from that layout. bind looks up each child by id and builds an instance only
 * when all four are found, so the public fields are set once and are never null afterwards.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;

public final class DialogUpdateVersionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogCustomContentTv;

  @NonNull
  public final TextView dialogCustomLeftBtn;

  @NonNull
  public final TextView dialogCustomRightBtn;

  @NonNull
  public final ImageView imgClose;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private DialogUpdateVersionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogCustomContentTv, @NonNull TextView dialogCustomLeftBtn,
      @NonNull TextView dialogCustomRightBtn, @NonNull ImageView imgClose) {
    this.rootView = rootView;
    this.dialogCustomContentTv = dialogCustomContentTv;
    this.dialogCustomLeftBtn = dialogCustomLeftBtn;
    this.dialogCustomRightBtn = dialogCustomRightBtn;
    this.imgClose = imgClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below, so parent only supplies
    // layout params; passing attachToParent as true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.dialog_update_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateVersionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the view that was
      // missing; for example, if the left button is absent, the block stops there, the right
      // button and close image are never searched, and the message names dialog_custom_left_btn.
      id = R.id.dialog_custom_content_tv;
      TextView dialogCustomContentTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogCustomContentTv == null) {
        break missingId;
      }

      id = R.id.dialog_custom_left_btn;
      TextView dialogCustomLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogCustomLeftBtn == null) {
        break missingId;
      }

      id = R.id.dialog_custom_right_btn;
      TextView dialogCustomRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogCustomRightBtn == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new DialogUpdateVersionBinding((RelativeLayout) rootView, dialogCustomContentTv,
          dialogCustomLeftBtn, dialogCustomRightBtn, imgClose);
    }
    // Turns the numeric id into its resource name so the exception message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
