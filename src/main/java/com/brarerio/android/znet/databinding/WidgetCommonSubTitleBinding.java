/*
 * Binds the common subtitle widget, a ConstraintLayout with a shape view and six text views for
 * the subtitle, number, dot, add, edit and more, to typed fields. Either inflate overload builds
 * the tree from the layout resource and passes it to bind. bind resolves the seven children in a
 * fixed order and returns the holder only when every one is present. The first missing id stops
 * the lookups and is reported by resource name in a NullPointerException.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;

public final class WidgetCommonSubTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound as a plain View rather than a text view, so only View methods are available on it
   * without a cast.
   */
  @NonNull
  public final View shape;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvDot;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSubTitle;

  private WidgetCommonSubTitleBinding(@NonNull ConstraintLayout rootView, @NonNull View shape,
      @NonNull TextView tvAdd, @NonNull TextView tvDot, @NonNull TextView tvEdit,
      @NonNull TextView tvMore, @NonNull TextView tvNum, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.shape = shape;
    this.tvAdd = tvAdd;
    this.tvDot = tvDot;
    this.tvEdit = tvEdit;
    this.tvMore = tvMore;
    this.tvNum = tvNum;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCommonSubTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCommonSubTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, since attach is false; the root is added below
    // when attachToParent is true, which throws NullPointerException for a null parent.
    View root = inflater.inflate(R.layout.widget_common_sub_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCommonSubTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run shape, tv_add, tv_dot, tv_edit, tv_more, tv_num, tv_sub_title. For example, if
    // tv_dot and tv_more are both missing, the break happens with id equal to R.id.tv_dot and only
    // tv_dot is reported.
    missingId: {
      id = R.id.shape;
      View shape = ViewBindings.findChildViewById(rootView, R.id.shape);
      if (shape == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, R.id.tv_add);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_dot;
      TextView tvDot = ViewBindings.findChildViewById(rootView, R.id.tv_dot);
      if (tvDot == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, R.id.tv_edit);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, R.id.tv_more);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, R.id.tv_num);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, R.id.tv_sub_title);
      if (tvSubTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a ConstraintLayout throws
      // ClassCastException after all seven children were found.
      return new WidgetCommonSubTitleBinding((ConstraintLayout) rootView, shape, tvAdd, tvDot,
          tvEdit, tvMore, tvNum, tvSubTitle);
    }
    // getResourceName turns the id held at the break into its package:id/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
