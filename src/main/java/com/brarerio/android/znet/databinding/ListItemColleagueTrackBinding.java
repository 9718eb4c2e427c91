/*
 * Holds typed references to the views of the colleague-track list item, so callers don't have to
 * look each one up. Either inflate method builds the layout and passes its root to bind. bind
 * finds each required child by id, stops at the first one that is absent and throws with that id's
 * resource name. Otherwise it returns a binding whose fields all point into that one hierarchy,
 * with getRoot returning the ConstraintLayout it was given.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.RoundImageViewEdge;

public final class ListItemColleagueTrackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout flName;

  @NonNull
  public final RoundImageViewEdge ivLabel;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProject;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTo;

  private ListItemColleagueTrackBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout flName, @NonNull RoundImageViewEdge ivLabel,
      @NonNull LinearLayout llTime, @NonNull TextView tvDuration, @NonNull TextView tvEndTime,
      @NonNull TextView tvLocation, @NonNull TextView tvName, @NonNull TextView tvProject,
      @NonNull TextView tvStartTime, @NonNull TextView tvTo) {
    this.rootView = rootView;
    this.flName = flName;
    this.ivLabel = ivLabel;
    this.llTime = llTime;
    this.tvDuration = tvDuration;
    this.tvEndTime = tvEndTime;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvProject = tvProject;
    this.tvStartTime = tvStartTime;
    this.tvTo = tvTo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemColleagueTrackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemColleagueTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params; attaching happens solely through
    // addView below, after inflation.
    View root = inflater.inflate(R.layout.list_item_colleague_track, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly and a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemColleagueTrackBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after an early break, it still holds the id of the
    // view that was not found.
    int id;
    // Views are checked in a fixed order and the first missing one ends the block, so only one
    // missing view is reported per failure and later ids are never looked up.
    missingId: {
      id = R.id.fl_name;
      LinearLayout flName = ViewBindings.findChildViewById(rootView, id);
      if (flName == null) {
        break missingId;
      }

      id = R.id.iv_label;
      RoundImageViewEdge ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_project;
      TextView tvProject = ViewBindings.findChildViewById(rootView, id);
      if (tvProject == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when every
      // child was found.
      return new ListItemColleagueTrackBinding((ConstraintLayout) rootView, flName, ivLabel,
          llTime, tvDuration, tvEndTime, tvLocation, tvName, tvProject, tvStartTime, tvTo);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
