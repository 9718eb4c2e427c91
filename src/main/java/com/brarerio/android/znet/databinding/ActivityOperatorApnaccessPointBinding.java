/*
 * Binds the activity_operator_apnaccess_point layout, typing its six child views as final fields,
 * among them a RecyclerView and a SmartRefreshLayout from the smartrefresh library. Inflation goes
 * through bind, which checks each ID in turn. The first lookup that returns null stops the chain,
 * and its resource name goes into a NullPointerException. A partly bound object is therefore never
 * returned.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.znet.R;

public final class ActivityOperatorApnaccessPointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flParent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rlAddApn;

  /**
   * The layout must declare smart_apn as a SmartRefreshLayout or a subclass, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout smartApn;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvTitle;

  private ActivityOperatorApnaccessPointBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flParent, @NonNull ImageView ivBack, @NonNull RecyclerView rlAddApn,
      @NonNull SmartRefreshLayout smartApn, @NonNull TextView tvCommit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flParent = flParent;
    this.ivBack = ivBack;
    this.rlAddApn = rlAddApn;
    this.smartApn = smartApn;
    this.tvCommit = tvCommit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOperatorApnaccessPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOperatorApnaccessPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToRoot false keeps root as the layout's
    // top view for bind.
    View root = inflater.inflate(R.layout.activity_operator_apnaccess_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOperatorApnaccessPointBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its ID left in id.
    int id;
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

      id = R.id.rl_add_apn;
      RecyclerView rlAddApn = ViewBindings.findChildViewById(rootView, id);
      if (rlAddApn == null) {
        break missingId;
      }

      id = R.id.smart_apn;
      SmartRefreshLayout smartApn = ViewBindings.findChildViewById(rootView, id);
      if (smartApn == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups return non-null views; the root cast assumes a
      // LinearLayout top view.
      return new ActivityOperatorApnaccessPointBinding((LinearLayout) rootView, flParent, ivBack,
          rlAddApn, smartApn, tvCommit, tvTitle);
    }
    // getResourceName turns the failing integer ID into a readable name for the message, e.g.
    // package:id/smart_apn when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
