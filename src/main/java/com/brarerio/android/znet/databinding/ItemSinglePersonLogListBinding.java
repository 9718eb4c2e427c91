/*
 * Gives typed access to the fourteen child views of the item_single_person_log_list layout, which
 * has a LinearLayout root. The frames, rows, image view, nested RecyclerView and text views are
 * held in public fields that never change after construction. Both inflate overloads build the
 * tree and pass its root to bind. bind resolves the children one by one and builds the holder only
 * if every one is found. A row adapter would inflate or bind once per row and then fill the fields
 * for each entry.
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

public final class ItemSinglePersonLogListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flCustomer;

  @NonNull
  public final FrameLayout flImage;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llPicNum;

  @NonNull
  public final LinearLayout llSinglePersonLog;

  /**
   * This class only locates the nested list; any adapter or layout manager must be set by the
   * caller or the layout.
   */
  @NonNull
  public final RecyclerView rvImage;

  /**
   * Looked up under stv_content as a TextView, so any TextView subclass placed there in the layout
   * binds without error.
   */
  @NonNull
  public final TextView stvContent;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvPicNum;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWeek;

  /**
   * Private, so the fourteen children are always supplied by bind after its null checks; argument
   * order must match the call in bind.
   */
  private ItemSinglePersonLogListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flCustomer, @NonNull FrameLayout flImage, @NonNull ImageView ivLocation,
      @NonNull LinearLayout llLocation, @NonNull LinearLayout llPicNum,
      @NonNull LinearLayout llSinglePersonLog, @NonNull RecyclerView rvImage,
      @NonNull TextView stvContent, @NonNull TextView tvCustomer, @NonNull TextView tvDate,
      @NonNull TextView tvLocation, @NonNull TextView tvPicNum, @NonNull TextView tvTime,
      @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.flCustomer = flCustomer;
    this.flImage = flImage;
    this.ivLocation = ivLocation;
    this.llLocation = llLocation;
    this.llPicNum = llPicNum;
    this.llSinglePersonLog = llSinglePersonLog;
    this.rvImage = rvImage;
    this.stvContent = stvContent;
    this.tvCustomer = tvCustomer;
    this.tvDate = tvDate;
    this.tvLocation = tvLocation;
    this.tvPicNum = tvPicNum;
    this.tvTime = tvTime;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSinglePersonLogListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is returned unattached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSinglePersonLogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attach set to false so layout params are resolved from it; addView
    // below attaches only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_single_person_log_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSinglePersonLogListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order from fl_customer to tv_week, and the first null leaves the
    // block. For example, if all views but tv_week are present, thirteen lookups succeed and the
    // error names tv_week; if fl_image is missing, only fl_customer was resolved and nothing after
    // fl_image is searched.
    missingId: {
      id = R.id.fl_customer;
      FrameLayout flCustomer = ViewBindings.findChildViewById(rootView, id);
      if (flCustomer == null) {
        break missingId;
      }

      id = R.id.fl_image;
      FrameLayout flImage = ViewBindings.findChildViewById(rootView, id);
      if (flImage == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.ll_pic_num;
      LinearLayout llPicNum = ViewBindings.findChildViewById(rootView, id);
      if (llPicNum == null) {
        break missingId;
      }

      id = R.id.ll_single_person_log;
      LinearLayout llSinglePersonLog = ViewBindings.findChildViewById(rootView, id);
      if (llSinglePersonLog == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.stv_content;
      TextView stvContent = ViewBindings.findChildViewById(rootView, id);
      if (stvContent == null) {
        break missingId;
      }

      id = R.id.tv_customer;
      TextView tvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_pic_num;
      TextView tvPicNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPicNum == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemSinglePersonLogListBinding((LinearLayout) rootView, flCustomer, flImage,
          ivLocation, llLocation, llPicNum, llSinglePersonLog, rvImage, stvContent, tvCustomer,
          tvDate, tvLocation, tvPicNum, tvTime, tvWeek);
    }
    // Turns the id of the first missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
