/*
 * Binds the activity_my_new_point_detail layout, whose root is a LinearLayout, to 15 typed view
 * fields. The two inflate overloads funnel into bind. bind looks up each ID in a fixed order and
 * either builds an instance or throws for the first ID it cannot find. The binding holds
 * references only and does no setup on any view.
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

import com.amap.api.maps.TextureMapView;
import com.brarerio.android.znet.R;

/**
 * The constructor is private, so every instance comes from bind and has all 15 views present.
 */
public final class ActivityMyNewPointDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flMap;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llAllRlv;

  @NonNull
  public final LinearLayout llLevel;

  /**
   * The binding only holds this reference and calls none of the map view's lifecycle methods, so
   * the screen that owns the binding has to drive them.
   */
  @NonNull
  public final TextureMapView map;

  @NonNull
  public final RecyclerView rlvClassify;

  @NonNull
  public final TextView tvDeleteReject;

  @NonNull
  public final TextView tvForm;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLevelHint;

  @NonNull
  public final TextView tvLevelNum;

  @NonNull
  public final TextView tvReviewer;

  @NonNull
  public final TextView tvTimeName;

  /**
   * Assigns the views unchecked; the non-null guarantee comes from bind, its only caller.
   */
  private ActivityMyNewPointDetailBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flMap,
      @NonNull ImageView ivBack, @NonNull LinearLayout llAll, @NonNull LinearLayout llAllRlv,
      @NonNull LinearLayout llLevel, @NonNull TextureMapView map, @NonNull RecyclerView rlvClassify,
      @NonNull TextView tvDeleteReject, @NonNull TextView tvForm, @NonNull TextView tvHint,
      @NonNull TextView tvLevel, @NonNull TextView tvLevelHint, @NonNull TextView tvLevelNum,
      @NonNull TextView tvReviewer, @NonNull TextView tvTimeName) {
    this.rootView = rootView;
    this.flMap = flMap;
    this.ivBack = ivBack;
    this.llAll = llAll;
    this.llAllRlv = llAllRlv;
    this.llLevel = llLevel;
    this.map = map;
    this.rlvClassify = rlvClassify;
    this.tvDeleteReject = tvDeleteReject;
    this.tvForm = tvForm;
    this.tvHint = tvHint;
    this.tvLevel = tvLevel;
    this.tvLevelHint = tvLevelHint;
    this.tvLevelNum = tvLevelNum;
    this.tvReviewer = tvReviewer;
    this.tvTimeName = tvTimeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyNewPointDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, since addView is called on
   * it.
   */
  @NonNull
  public static ActivityMyNewPointDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root rather than the parent. The
    // parent still determines the root's LayoutParams type.
    View root = inflater.inflate(R.layout.activity_my_new_point_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be a LinearLayout, or the constructor call throws ClassCastException
   * once all lookups pass. Lookups search only descendants of rootView.
   */
  @NonNull
  public static ActivityMyNewPointDetailBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup leaves this block early; only the final return is reached with every view
    // found.
    missingId: {
      id = R.id.fl_map;
      FrameLayout flMap = ViewBindings.findChildViewById(rootView, id);
      if (flMap == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_all;
      LinearLayout llAll = ViewBindings.findChildViewById(rootView, id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.ll_all_rlv;
      LinearLayout llAllRlv = ViewBindings.findChildViewById(rootView, id);
      if (llAllRlv == null) {
        break missingId;
      }

      id = R.id.ll_level;
      LinearLayout llLevel = ViewBindings.findChildViewById(rootView, id);
      if (llLevel == null) {
        break missingId;
      }

      id = R.id.map;
      TextureMapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.rlv_classify;
      RecyclerView rlvClassify = ViewBindings.findChildViewById(rootView, id);
      if (rlvClassify == null) {
        break missingId;
      }

      id = R.id.tv_delete_reject;
      TextView tvDeleteReject = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteReject == null) {
        break missingId;
      }

      id = R.id.tv_form;
      TextView tvForm = ViewBindings.findChildViewById(rootView, id);
      if (tvForm == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_level_hint;
      TextView tvLevelHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelHint == null) {
        break missingId;
      }

      id = R.id.tv_level_num;
      TextView tvLevelNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelNum == null) {
        break missingId;
      }

      // This ID is spelled tv_Reviewer in mixed case, and it must match the layout's ID exactly,
      // or this lookup fails.
      id = R.id.tv_Reviewer;
      TextView tvReviewer = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewer == null) {
        break missingId;
      }

      id = R.id.tv_time_name;
      TextView tvTimeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeName == null) {
        break missingId;
      }

      // Reached only when all 15 lookups returned non-null.
      return new ActivityMyNewPointDetailBinding((LinearLayout) rootView, flMap, ivBack, llAll,
          llAllRlv, llLevel, map, rlvClassify, tvDeleteReject, tvForm, tvHint, tvLevel, tvLevelHint,
          tvLevelNum, tvReviewer, tvTimeName);
    }
    // id still holds the ID whose lookup failed. For example, if both ll_all and map are absent,
    // ll_all is checked first and is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
