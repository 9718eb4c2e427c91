/*
 * Wraps the views of the activity_operator_network_type layout in typed, final public fields.
 * inflate builds the tree from that layout and passes its root to bind. bind looks up nineteen
 * required children in alphabetical id order and only then calls the private constructor. Any
 * binding returned therefore has every field set to a real view. A layout that lacks one of the
 * ids makes bind throw instead.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;

public final class ActivityOperatorNetworkTypeBinding implements ViewBinding {
  /**
   * Private root reference, exposed through getRoot as a LinearLayout to match the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Assigned once in the constructor, as are all public fields here; bind has already checked it
   * for null.
   */
  @NonNull
  public final FrameLayout flParent;

  @NonNull
  public final ImageView ivBack;

  /**
   * One of five RecyclerView fields, for rlv_2g, rlv_3g, rlv_4g, rlv_5g and rlv_ms. This class
   * only stores the references and sets nothing on them.
   */
  @NonNull
  public final RecyclerView rlv2g;

  @NonNull
  public final RecyclerView rlv3g;

  @NonNull
  public final RecyclerView rlv4g;

  @NonNull
  public final RecyclerView rlv5g;

  @NonNull
  public final RecyclerView rlvMs;

  /**
   * TextViews for tv_add_2g through tv_add_ms, with the same lower-case suffixes as the lists
   * above.
   */
  @NonNull
  public final TextView tvAdd2g;

  @NonNull
  public final TextView tvAdd3g;

  @NonNull
  public final TextView tvAdd4g;

  @NonNull
  public final TextView tvAdd5g;

  @NonNull
  public final TextView tvAddMs;

  @NonNull
  public final TextView tvCommit;

  /**
   * TextViews for the tv_operator_*_edit ids. Their resource names use upper-case 2G, 3G, 4G, 5G
   * and MS, so any renamed id must keep that case to match bind.
   */
  @NonNull
  public final TextView tvOperator2GEdit;

  @NonNull
  public final TextView tvOperator3GEdit;

  @NonNull
  public final TextView tvOperator4GEdit;

  @NonNull
  public final TextView tvOperator5GEdit;

  @NonNull
  public final TextView tvOperatorMSEdit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind. The argument order must match the call in bind,
   * because swapping two views of the same type would compile without error.
   */
  private ActivityOperatorNetworkTypeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flParent, @NonNull ImageView ivBack, @NonNull RecyclerView rlv2g,
      @NonNull RecyclerView rlv3g, @NonNull RecyclerView rlv4g, @NonNull RecyclerView rlv5g,
      @NonNull RecyclerView rlvMs, @NonNull TextView tvAdd2g, @NonNull TextView tvAdd3g,
      @NonNull TextView tvAdd4g, @NonNull TextView tvAdd5g, @NonNull TextView tvAddMs,
      @NonNull TextView tvCommit, @NonNull TextView tvOperator2GEdit,
      @NonNull TextView tvOperator3GEdit, @NonNull TextView tvOperator4GEdit,
      @NonNull TextView tvOperator5GEdit, @NonNull TextView tvOperatorMSEdit,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flParent = flParent;
    this.ivBack = ivBack;
    this.rlv2g = rlv2g;
    this.rlv3g = rlv3g;
    this.rlv4g = rlv4g;
    this.rlv5g = rlv5g;
    this.rlvMs = rlvMs;
    this.tvAdd2g = tvAdd2g;
    this.tvAdd3g = tvAdd3g;
    this.tvAdd4g = tvAdd4g;
    this.tvAdd5g = tvAdd5g;
    this.tvAddMs = tvAddMs;
    this.tvCommit = tvCommit;
    this.tvOperator2GEdit = tvOperator2GEdit;
    this.tvOperator3GEdit = tvOperator3GEdit;
    this.tvOperator4GEdit = tvOperator4GEdit;
    this.tvOperator5GEdit = tvOperator5GEdit;
    this.tvOperatorMSEdit = tvOperatorMSEdit;
    this.tvTitle = tvTitle;
  }

  /**
   * Gives back the layout root that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, by delegating to the three-argument form.
   */
  @NonNull
  public static ActivityOperatorNetworkTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent calls addView on parent, so it then needs a non-null parent.
   * When a parent is supplied without attaching, it still supplies layout params to the root
   * during inflation.
   */
  @NonNull
  public static ActivityOperatorNetworkTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, not the parent, which bind
    // requires as its search root.
    View root = inflater.inflate(R.layout.activity_operator_network_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding from an already inflated view tree, checking each required child before
   * constructing anything.
   */
  @NonNull
  public static ActivityOperatorNetworkTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      // Each lookup first records its id, so a break leaves id holding the first missing view and
      // skips the rest.
      id = R.id.fl_parent;
      FrameLayout flParent = ViewBindings.findChildViewById(rootView, id);
      if (flParent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rlv_2g;
      RecyclerView rlv2g = ViewBindings.findChildViewById(rootView, id);
      if (rlv2g == null) {
        break missingId;
      }

      id = R.id.rlv_3g;
      RecyclerView rlv3g = ViewBindings.findChildViewById(rootView, id);
      if (rlv3g == null) {
        break missingId;
      }

      id = R.id.rlv_4g;
      RecyclerView rlv4g = ViewBindings.findChildViewById(rootView, id);
      if (rlv4g == null) {
        break missingId;
      }

      id = R.id.rlv_5g;
      RecyclerView rlv5g = ViewBindings.findChildViewById(rootView, id);
      if (rlv5g == null) {
        break missingId;
      }

      id = R.id.rlv_ms;
      RecyclerView rlvMs = ViewBindings.findChildViewById(rootView, id);
      if (rlvMs == null) {
        break missingId;
      }

      id = R.id.tv_add_2g;
      TextView tvAdd2g = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd2g == null) {
        break missingId;
      }

      id = R.id.tv_add_3g;
      TextView tvAdd3g = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd3g == null) {
        break missingId;
      }

      id = R.id.tv_add_4g;
      TextView tvAdd4g = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd4g == null) {
        break missingId;
      }

      id = R.id.tv_add_5g;
      TextView tvAdd5g = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd5g == null) {
        break missingId;
      }

      id = R.id.tv_add_ms;
      TextView tvAddMs = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMs == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_operator_2G_edit;
      TextView tvOperator2GEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvOperator2GEdit == null) {
        break missingId;
      }

      id = R.id.tv_operator_3G_edit;
      TextView tvOperator3GEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvOperator3GEdit == null) {
        break missingId;
      }

      id = R.id.tv_operator_4G_edit;
      TextView tvOperator4GEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvOperator4GEdit == null) {
        break missingId;
      }

      id = R.id.tv_operator_5G_edit;
      TextView tvOperator5GEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvOperator5GEdit == null) {
        break missingId;
      }

      id = R.id.tv_operator_MS_edit;
      TextView tvOperatorMSEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvOperatorMSEdit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached once every lookup found its view; the cast fails with ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityOperatorNetworkTypeBinding((LinearLayout) rootView, flParent, ivBack,
          rlv2g, rlv3g, rlv4g, rlv5g, rlvMs, tvAdd2g, tvAdd3g, tvAdd4g, tvAdd5g, tvAddMs, tvCommit,
          tvOperator2GEdit, tvOperator3GEdit, tvOperator4GEdit, tvOperator5GEdit, tvOperatorMSEdit,
          tvTitle);
    }
    // Resolves the id to a name such as package:id/tv_commit for the message. Because ids are
    // checked alphabetically, a layout missing both rlv_5g and tv_commit reports rlv_5g.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is raised as NullPointerException, so a caller never holds a binding with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
