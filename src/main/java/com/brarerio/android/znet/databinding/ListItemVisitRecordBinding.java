/*
 * Binds the visit record list item: a FrameLayout root that also serves as llAll, an avatar view
 * of the app's RoundImageViewEdge type, a RecyclerView for records and two text views. The inflate
 * overloads create the view and delegate to bind. bind looks up each child in order and reports
 * the first missing one through a NullPointerException carrying its resource name. llAll and
 * getRoot return the same object.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.RoundImageViewEdge;

public final class ListItemVisitRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundImageViewEdge ivAvatar;

  @NonNull
  public final FrameLayout llAll;

  @NonNull
  public final RecyclerView rvVisitRecord;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ListItemVisitRecordBinding(@NonNull FrameLayout rootView,
      @NonNull RoundImageViewEdge ivAvatar, @NonNull FrameLayout llAll,
      @NonNull RecyclerView rvVisitRecord, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llAll = llAll;
    this.rvVisitRecord = rvVisitRecord;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemVisitRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as parent means no layout params are generated for the root from its layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemVisitRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater for layout params only; adding happens below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_visit_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemVisitRecordBinding bind(@NonNull View rootView) {
    int id;
    // Before each search id is set to that child's ID, so a break leaves it pointing at the first
    // child not found.
    missingId: {
      id = R.id.iv_avatar;
      RoundImageViewEdge ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // The root is cast only after iv_avatar is found, so a missing avatar is reported before a
      // root that is not a FrameLayout would fail the cast.
      FrameLayout llAll = (FrameLayout) rootView;

      id = R.id.rv_visit_record;
      // Only located; the binding sets no adapter or layout manager on this RecyclerView.
      RecyclerView rvVisitRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvVisitRecord == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ListItemVisitRecordBinding((FrameLayout) rootView, ivAvatar, llAll, rvVisitRecord,
          tvName, tvTime);
    }
    // getResourceName gives the package:type/name form of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
