/*
 * Holds typed references to the views of the activity_group_application_feedback layout: a
 * FrameLayout, a back image, a RecyclerView, a SmartRefreshLayout and a title TextView, all under
 * a LinearLayout root. Either inflate overload creates the tree and hands its root to bind. bind
 * finds each view by ID and returns a binding only when all five exist; otherwise it throws with
 * the name of the first missing one.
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

public final class ActivityGroupApplicationFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flParent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rlvFeedback;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind with all five views already checked against null.
   */
  private ActivityGroupApplicationFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flParent, @NonNull ImageView ivBack, @NonNull RecyclerView rlvFeedback,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flParent = flParent;
    this.ivBack = ivBack;
    this.rlvFeedback = rlvFeedback;
    this.srlRefresh = srlRefresh;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupApplicationFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root is inflated without layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupApplicationFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never requested from the inflater, since that would return the parent rather
    // than the root. The manual addView below attaches it while bind still receives the layout
    // root.
    View root = inflater.inflate(R.layout.activity_group_application_feedback, parent, false);
    // A true attachToParent needs a non-null parent, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupApplicationFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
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

      id = R.id.rlv_feedback;
      RecyclerView rlvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (rlvFeedback == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless the layout's top-level view is a LinearLayout.
      return new ActivityGroupApplicationFeedbackBinding((LinearLayout) rootView, flParent, ivBack,
          rlvFeedback, srlRefresh, tvTitle);
    }
    // Entered only after a break, so id holds the first failed lookup. If fl_parent, iv_back and
    // rlv_feedback resolve but srl_refresh does not, tv_title is never looked up and the message
    // ends in id/srl_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
