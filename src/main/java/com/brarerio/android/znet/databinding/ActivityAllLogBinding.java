/*
 * Holds typed references to fourteen required views of the activity_all_log layout: frames,
 * day-navigation images, a RecyclerView inside a SmartRefreshLayout, and several text views.
 * inflate builds the layout and hands its root to bind. bind resolves every child by ID in
 * declaration order and throws on the first missing one. Otherwise it returns a holder whose
 * fields never change, so callers may read them in any order.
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

/**
 * The only way to get an instance is through bind or the inflate overloads that call it, since the
 * constructor is private.
 */
public final class ActivityAllLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flEmptyView;

  @NonNull
  public final FrameLayout flSummary;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLastDay;

  @NonNull
  public final ImageView ivNextDay;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llUnpublished;

  @NonNull
  public final RecyclerView rvPerson;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvPublished;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnpublished;

  private ActivityAllLogBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flEmptyView,
      @NonNull FrameLayout flSummary, @NonNull FrameLayout flTop, @NonNull ImageView ivBack,
      @NonNull ImageView ivLastDay, @NonNull ImageView ivNextDay, @NonNull ImageView ivRightArrow,
      @NonNull LinearLayout llData, @NonNull LinearLayout llUnpublished,
      @NonNull RecyclerView rvPerson, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull TextView tvPublished, @NonNull TextView tvTitle, @NonNull TextView tvUnpublished) {
    this.rootView = rootView;
    this.flEmptyView = flEmptyView;
    this.flSummary = flSummary;
    this.flTop = flTop;
    this.ivBack = ivBack;
    this.ivLastDay = ivLastDay;
    this.ivNextDay = ivNextDay;
    this.ivRightArrow = ivRightArrow;
    this.llData = llData;
    this.llUnpublished = llUnpublished;
    this.rvPerson = rvPerson;
    this.srlRefresh = srlRefresh;
    this.tvPublished = tvPublished;
    this.tvTitle = tvTitle;
    this.tvUnpublished = tvUnpublished;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container layout params; callers such as setContentView
    // can attach it afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view as the layout root rather
    // than the parent. The parent still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_all_log, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers wanting attachment
    // must pass a container.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing child throws even though the view already sits
    // in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAllLogBinding bind(@NonNull View rootView) {
    // Resolve each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each lookup overwrites id before searching. A break therefore leaves id naming exactly the
    // child that was not found, not the last one found.
    missingId: {
      // Lookups run in the order the fields are declared. When several views are absent, only the
      // first in this order is reported.
      id = R.id.fl_empty_view;
      FrameLayout flEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (flEmptyView == null) {
        break missingId;
      }

      id = R.id.fl_summary;
      FrameLayout flSummary = ViewBindings.findChildViewById(rootView, id);
      if (flSummary == null) {
        break missingId;
      }

      id = R.id.fl_top;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_last_day;
      ImageView ivLastDay = ViewBindings.findChildViewById(rootView, id);
      if (ivLastDay == null) {
        break missingId;
      }

      id = R.id.iv_next_day;
      ImageView ivNextDay = ViewBindings.findChildViewById(rootView, id);
      if (ivNextDay == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.ll_data;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.ll_unpublished;
      LinearLayout llUnpublished = ViewBindings.findChildViewById(rootView, id);
      if (llUnpublished == null) {
        break missingId;
      }

      id = R.id.rv_person;
      RecyclerView rvPerson = ViewBindings.findChildViewById(rootView, id);
      if (rvPerson == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      // findChildViewById is generic, so the result is cast to SmartRefreshLayout at this
      // assignment. A view of another type carrying this ID throws ClassCastException instead of
      // being treated as missing.
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tv_published;
      TextView tvPublished = ViewBindings.findChildViewById(rootView, id);
      if (tvPublished == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unpublished;
      TextView tvUnpublished = ViewBindings.findChildViewById(rootView, id);
      if (tvUnpublished == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null. The root must be a LinearLayout,
      // or the cast throws.
      return new ActivityAllLogBinding((LinearLayout) rootView, flEmptyView, flSummary, flTop,
          ivBack, ivLastDay, ivNextDay, ivRightArrow, llData, llUnpublished, rvPerson, srlRefresh,
          tvPublished, tvTitle, tvUnpublished);
    }
    // For example, if iv_next_day is absent, id holds R.id.iv_next_day, and its full
    // package:type/name string ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
