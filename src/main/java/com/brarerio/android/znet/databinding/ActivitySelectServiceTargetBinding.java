/*
 * Binds the service-target selection layout, a LinearLayout root holding ten typed children: two
 * FrameLayouts, an EmptyFooter, a RecyclerView, a SmartRefreshLayout from the smartrefresh
 * library, a TopShadowLayout and four TextViews. The inflate overloads build the tree from
 * R.layout.activity_select_service_target and pass it to bind. bind checks each id in declaration
 * order and either returns an instance with all ten references set or throws, naming the first
 * missing id. The binding owns no listeners and no other state, so setting up the RecyclerView or
 * the refresh layout is left to whoever holds the instance.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.EmptyFooter;
import com.brarerio.android.znet.widget.TopShadowLayout;

public final class ActivitySelectServiceTargetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flCommitBottom;

  @NonNull
  public final FrameLayout flFeedback;

  @NonNull
  public final EmptyFooter footer;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TopShadowLayout tslCommitBottom;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvCommitBottom;

  @NonNull
  public final TextView tvEmptyView;

  @NonNull
  public final TextView tvFbnum;

  /**
   * The constructor is private and is called only after bind has confirmed that each of the ten
   * views exists. It does nothing beyond assigning the fields.
   */
  private ActivitySelectServiceTargetBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flCommitBottom, @NonNull FrameLayout flFeedback,
      @NonNull EmptyFooter footer, @NonNull RecyclerView rvData,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TopShadowLayout tslCommitBottom,
      @NonNull TextView tvCommit, @NonNull TextView tvCommitBottom, @NonNull TextView tvEmptyView,
      @NonNull TextView tvFbnum) {
    this.rootView = rootView;
    this.flCommitBottom = flCommitBottom;
    this.flFeedback = flFeedback;
    this.footer = footer;
    this.rvData = rvData;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tslCommitBottom = tslCommitBottom;
    this.tvCommit = tvCommit;
    this.tvCommitBottom = tvCommitBottom;
    this.tvEmptyView = tvEmptyView;
    this.tvFbnum = tvFbnum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectServiceTargetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving the caller to add the root to a
    // hierarchy, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectServiceTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root, which bind
    // casts to LinearLayout. Attaching is handled by the explicit step below.
    View root = inflater.inflate(R.layout.activity_select_service_target, parent, false);
    // If attachToParent is true while parent is null, addView throws a NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectServiceTargetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Each failed check breaks out of this labeled block to the shared error path. id still holds
    // that lookup's value, which is how the message names the right view.
    missingId: {
      id = R.id.fl_commit_bottom;
      FrameLayout flCommitBottom = ViewBindings.findChildViewById(rootView, id);
      if (flCommitBottom == null) {
        break missingId;
      }

      id = R.id.fl_feedback;
      FrameLayout flFeedback = ViewBindings.findChildViewById(rootView, id);
      if (flFeedback == null) {
        break missingId;
      }

      id = R.id.footer;
      EmptyFooter footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      // The declared type is enforced only by the cast at this assignment. If the view with this
      // id is not a SmartRefreshLayout, this line throws a ClassCastException rather than the
      // missing-view exception.
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tsl_commit_bottom;
      TopShadowLayout tslCommitBottom = ViewBindings.findChildViewById(rootView, id);
      if (tslCommitBottom == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_commit_bottom;
      TextView tvCommitBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvCommitBottom == null) {
        break missingId;
      }

      id = R.id.tv_empty_view;
      TextView tvEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyView == null) {
        break missingId;
      }

      id = R.id.tv_fbnum;
      TextView tvFbnum = ViewBindings.findChildViewById(rootView, id);
      if (tvFbnum == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The cast requires the top element of the layout
      // to be a LinearLayout.
      return new ActivitySelectServiceTargetBinding((LinearLayout) rootView, flCommitBottom,
          flFeedback, footer, rvData, smartRefreshLayout, tslCommitBottom, tvCommit,
          tvCommitBottom, tvEmptyView, tvFbnum);
    }
    // The integer id is mapped to a name like package:id/tv_fbnum, so the message identifies the
    // view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always surfaces as a NullPointerException. bind never returns a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
