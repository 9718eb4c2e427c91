/*
 * Wraps the dialog_top_operator_type layout, exposing a cancel label and three option labels as
 * TextView fields. inflate builds the tree and passes its root to bind. bind finds the four
 * children by ID and creates the binding only when all exist, otherwise it throws naming the first
 * absent ID.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;

public final class DialogTopOperatorTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTopOne;

  @NonNull
  public final TextView tvTopThree;

  @NonNull
  public final TextView tvTopTwo;

  /**
   * Parameter order is tvTopOne, tvTopThree, tvTopTwo, not numeric order. All four parameters are
   * TextViews, so reordering arguments compiles but puts views in the wrong fields.
   */
  private DialogTopOperatorTypeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvTopOne, @NonNull TextView tvTopThree,
      @NonNull TextView tvTopTwo) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvTopOne = tvTopOne;
    this.tvTopThree = tvTopThree;
    this.tvTopTwo = tvTopTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTopOperatorTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTopOperatorTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root, which bind needs;
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_top_operator_type, parent, false);
    // parent must be non-null here, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTopOperatorTypeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed null check breaks out with id naming the missing view. Checks run cancel, one,
    // three, two, so that is the order in which missing views are found.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_top_one;
      TextView tvTopOne = ViewBindings.findChildViewById(rootView, id);
      if (tvTopOne == null) {
        break missingId;
      }

      id = R.id.tv_top_three;
      TextView tvTopThree = ViewBindings.findChildViewById(rootView, id);
      if (tvTopThree == null) {
        break missingId;
      }

      id = R.id.tv_top_two;
      TextView tvTopTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTwo == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root element, otherwise ClassCastException.
      return new DialogTopOperatorTypeBinding((LinearLayout) rootView, tvCancel, tvTopOne,
          tvTopThree, tvTopTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
