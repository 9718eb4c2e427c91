/*
 * Binds the visit mission list item: nine required children (a divider view, seven text views and
 * a plain view) under a LinearLayout root. Unlike the sibling bindings, the root has no named
 * field of its own and is reached only through getRoot. Both inflate overloads create the view and
 * pass it to bind; bind can also take a view inflated by other code. Each child is searched in
 * turn, and the first one missing stops the search and raises a NullPointerException naming its
 * ID. Only after all nine are found is the root cast and the binding built.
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

public final class ListItemVisitMissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAssignName;

  @NonNull
  public final TextView tvBackup;

  @NonNull
  public final TextView tvDistanceTime;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any view class carrying this ID is accepted here.
   */
  @NonNull
  public final View vRedPoint;

  private ListItemVisitMissionBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull TextView tvAddress, @NonNull TextView tvAssignName, @NonNull TextView tvBackup,
      @NonNull TextView tvDistanceTime, @NonNull TextView tvEndTime, @NonNull TextView tvStatus,
      @NonNull TextView tvTitle, @NonNull View vRedPoint) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvAddress = tvAddress;
    this.tvAssignName = tvAssignName;
    this.tvBackup = tvBackup;
    this.tvDistanceTime = tvDistanceTime;
    this.tvEndTime = tvEndTime;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.vRedPoint = vRedPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemVisitMissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root's layout_
    // attributes get no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemVisitMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the view is added by hand below, which needs
    // a non-null parent whenever the flag is true.
    View root = inflater.inflate(R.layout.list_item_visit_mission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemVisitMissionBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the search in progress, so after a break it names the child that
    // was not found. For example, if every child up to tv_end_time exists but tv_status does not,
    // id is R.id.tv_status when the block exits.
    missingId: {
      id = R.id.divider;
      // The generic return type means a found view of the wrong class throws ClassCastException
      // here instead of falling through to the missing-ID path.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_assign_name;
      TextView tvAssignName = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignName == null) {
        break missingId;
      }

      id = R.id.tv_backup;
      TextView tvBackup = ViewBindings.findChildViewById(rootView, id);
      if (tvBackup == null) {
        break missingId;
      }

      id = R.id.tv_distance_time;
      TextView tvDistanceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceTime == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_red_point;
      View vRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (vRedPoint == null) {
        break missingId;
      }

      // The root cast runs only after every child is found, so a missing child is reported before
      // a root of the wrong type would be.
      return new ListItemVisitMissionBinding((LinearLayout) rootView, divider, tvAddress,
          tvAssignName, tvBackup, tvDistanceTime, tvEndTime, tvStatus, tvTitle, vRedPoint);
    }
    // Reached only by a break from the block above; a successful bind returns from inside it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
