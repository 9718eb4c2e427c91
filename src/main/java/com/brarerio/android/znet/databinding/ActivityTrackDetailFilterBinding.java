/*
 * Wraps a view tree inflated from the activity_track_detail_filter layout, holding its root
 * LinearLayout plus a RecyclerView, a TextView and a plain View found by ID. The inflate methods
 * create the tree and hand it to bind, which looks up the three children in order and builds the
 * binding only when all are present; otherwise it throws, naming the first missing ID.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;

public final class ActivityTrackDetailFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvEmptyView;

  /**
   * Typed as a plain View, so any view class carrying the view_shadow ID satisfies bind.
   */
  @NonNull
  public final View viewShadow;

  private ActivityTrackDetailFilterBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rv,
      @NonNull TextView tvEmptyView, @NonNull View viewShadow) {
    this.rootView = rootView;
    this.rv = rv;
    this.tvEmptyView = tvEmptyView;
    this.viewShadow = viewShadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrackDetailFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrackDetailFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when a parent is given; the parent only provides layout params, and
    // the addView below attaches the root, when asked, before bind checks the children.
    View root = inflater.inflate(R.layout.activity_track_detail_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrackDetailFilterBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last attempted ID, so the message after the block names the first view not
    // found. For example, a tree lacking tv_empty_view fails with that name, and view_shadow is
    // never searched.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_empty_view;
      TextView tvEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyView == null) {
        break missingId;
      }

      id = R.id.view_shadow;
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or a ClassCastException is thrown here.
      return new ActivityTrackDetailFilterBinding((LinearLayout) rootView, rv, tvEmptyView,
          viewShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
