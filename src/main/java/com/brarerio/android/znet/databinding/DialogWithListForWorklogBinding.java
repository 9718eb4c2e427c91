/*
 * Gives typed access to the dialog_with_list_for_worklog layout: a LinearLayout root holding a
 * ListView, two selectable rows each with a check image and a label, a shadow view and a divider.
 * Both inflate overloads inflate the layout and pass it to bind, which can also be called on an
 * existing view. bind needs all nine children, looks them up in a fixed order, and throws at the
 * first one missing, so a returned binding always has every field set.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;

public final class DialogWithListForWorklogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheckNoChoose;

  @NonNull
  public final ImageView ivCheckSelf;

  @NonNull
  public final ListView listview;

  /**
   * Looked up as a LinearLayout, so a view with this id of another type throws ClassCastException
   * during bind.
   */
  @NonNull
  public final LinearLayout llOnChoose;

  @NonNull
  public final LinearLayout llSelfVisible;

  /**
   * Plain View: presence is all that is checked.
   */
  @NonNull
  public final View shadowView;

  @NonNull
  public final TextView tvNoChoose;

  @NonNull
  public final TextView tvSelfVisible;

  /**
   * Plain View as well; any view type carrying this id is accepted.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Private, so the only path to an instance is bind after all nine lookups succeed.
   */
  private DialogWithListForWorklogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCheckNoChoose, @NonNull ImageView ivCheckSelf,
      @NonNull ListView listview, @NonNull LinearLayout llOnChoose,
      @NonNull LinearLayout llSelfVisible, @NonNull View shadowView, @NonNull TextView tvNoChoose,
      @NonNull TextView tvSelfVisible, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivCheckNoChoose = ivCheckNoChoose;
    this.ivCheckSelf = ivCheckSelf;
    this.listview = listview;
    this.llOnChoose = llOnChoose;
    this.llSelfVisible = llSelfVisible;
    this.shadowView = shadowView;
    this.tvNoChoose = tvNoChoose;
    this.tvSelfVisible = tvSelfVisible;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithListForWorklogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithListForWorklogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; attachment happens only through addView, which fails on
    // a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_with_list_for_worklog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithListForWorklogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before every lookup so that a break leaves it naming the missing view; if
      // ll_self_visible is absent, the first four views are found, the block breaks, and
      // shadow_view through view_divider are never searched.
      id = R.id.iv_check_no_choose;
      ImageView ivCheckNoChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckNoChoose == null) {
        break missingId;
      }

      id = R.id.iv_check_self;
      ImageView ivCheckSelf = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckSelf == null) {
        break missingId;
      }

      id = R.id.listview;
      // A ListView typed lookup: a view with this id that is not a ListView throws
      // ClassCastException instead of breaking out.
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.ll_on_choose;
      LinearLayout llOnChoose = ViewBindings.findChildViewById(rootView, id);
      if (llOnChoose == null) {
        break missingId;
      }

      id = R.id.ll_self_visible;
      LinearLayout llSelfVisible = ViewBindings.findChildViewById(rootView, id);
      if (llSelfVisible == null) {
        break missingId;
      }

      id = R.id.shadow_view;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.tv_no_choose;
      TextView tvNoChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvNoChoose == null) {
        break missingId;
      }

      id = R.id.tv_self_visible;
      TextView tvSelfVisible = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfVisible == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast still requires the root to be a
      // LinearLayout.
      return new DialogWithListForWorklogBinding((LinearLayout) rootView, ivCheckNoChoose, ivCheckSelf, listview, llOnChoose, llSelfVisible, shadowView, tvNoChoose, tvSelfVisible, viewDivider);
    }
    // Converts the id held at the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
