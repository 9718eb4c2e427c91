/*
 * Binds the activity_visit_record layout, whose root is a FrameLayout, to five typed child views.
 * The inflate methods inflate the layout and pass its root to bind. bind looks up each child in a
 * fixed order and throws on the first one missing, so a returned binding always holds all five.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.znet.R;

public final class ActivityVisitRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rlVisitRecord;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvEmptyView;

  @NonNull
  public final TextView tvTitle;

  private ActivityVisitRecordBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView rlVisitRecord, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView tvEmptyView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rlVisitRecord = rlVisitRecord;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvEmptyView = tvEmptyView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisitRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, so parent can supply LayoutParams while the call
   * still returns the layout root. With attachToParent true, parent must be non-null or
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static ActivityVisitRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_visit_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout, because the successful path casts it; a view of any other type
   * throws ClassCastException there.
   */
  @NonNull
  public static ActivityVisitRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_visit_record;
      RecyclerView rlVisitRecord = ViewBindings.findChildViewById(rootView, id);
      if (rlVisitRecord == null) {
        break missingId;
      }

      // The refresh layout is looked up by its own id like any other child. If the layout declares
      // a different class under smart_refresh_layout, the assignment throws ClassCastException
      // instead of reaching the null check.
      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_empty_view;
      TextView tvEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityVisitRecordBinding((FrameLayout) rootView, ivBack, rlVisitRecord,
          smartRefreshLayout, tvEmptyView, tvTitle);
    }
    // Reached only after a break, so id names the first absent view. For example, with iv_back
    // present but rl_visit_record absent, the message names rl_visit_record and the later ids are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
