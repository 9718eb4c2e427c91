/*
 * Gives typed access to the views of the activity_operator_net_device layout. inflate builds the
 * view tree from that layout and passes its root to bind, which looks up seven child views by id
 * in a fixed order and hands them to the private constructor. Since bind is the only caller of
 * that constructor, every public field is non-null once an instance exists. A missing id, or a
 * root that is not a LinearLayout, makes bind throw rather than return a partial binding.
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

public final class ActivityOperatorNetDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flParent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rlvNetDevice;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvOperatorDeviceEdit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind after each view has been found.
   */
  private ActivityOperatorNetDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flParent, @NonNull ImageView ivBack,
      @NonNull RecyclerView rlvNetDevice, @NonNull TextView tvAdd, @NonNull TextView tvCommit,
      @NonNull TextView tvOperatorDeviceEdit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flParent = flParent;
    this.ivBack = ivBack;
    this.rlvNetDevice = rlvNetDevice;
    this.tvAdd = tvAdd;
    this.tvCommit = tvCommit;
    this.tvOperatorDeviceEdit = tvOperatorDeviceEdit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOperatorNetDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOperatorNetDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for that
    // container without adding the root yet.
    View root = inflater.inflate(R.layout.activity_operator_net_device, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOperatorNetDeviceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Any failed lookup breaks out past the return to the throw below. Because the lookups run in
    // order, a layout missing both iv_back and tv_title reports iv_back.
    missingId: {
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

      id = R.id.rlv_net_device;
      RecyclerView rlvNetDevice = ViewBindings.findChildViewById(rootView, id);
      if (rlvNetDevice == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_operator_device_edit;
      TextView tvOperatorDeviceEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvOperatorDeviceEdit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityOperatorNetDeviceBinding((LinearLayout) rootView, flParent, ivBack,
          rlvNetDevice, tvAdd, tvCommit, tvOperatorDeviceEdit, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. The
    // label of the same name lives in a separate namespace, so the two do not clash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
