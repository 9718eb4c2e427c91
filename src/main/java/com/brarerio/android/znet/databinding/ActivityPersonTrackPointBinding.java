/*
 * Binds the activity_person_track_point layout, which has a LinearLayout root, to eighteen typed
 * fields. These mix plain containers and text views with the app's own RoundShadowLayout and
 * SimpleTitleBar widgets. The inflate overloads produce the tree and end in bind, so a tree
 * inflated elsewhere gets the same checks. bind resolves each id in field order, gives up at the
 * first absent view with a NullPointerException that names it, and otherwise builds the binding
 * once. After that its references do not change.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.RoundShadowLayout;
import com.brarerio.android.znet.widget.SimpleTitleBar;

public final class ActivityPersonTrackPointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCityArrow;

  /**
   * Looked up as RoundShadowLayout, so the view with id layout_content must be that class or a
   * subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final RoundShadowLayout layoutContent;

  @NonNull
  public final LinearLayout llCity;

  @NonNull
  public final LinearLayout llFilterResult;

  @NonNull
  public final FrameLayout mapContainer;

  /**
   * Like layoutContent, this field's type is a project widget, so the view with id title_bar must
   * be a SimpleTitleBar.
   */
  @NonNull
  public final SimpleTitleBar titleBar;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvFilterInfo;

  @NonNull
  public final TextView tvNextDay;

  @NonNull
  public final TextView tvPointNum;

  @NonNull
  public final TextView tvPreDay;

  @NonNull
  public final TextView tvPunchInHint;

  @NonNull
  public final TextView tvPunchInNum;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSelectTime;

  @NonNull
  public final TextView tvTrackDistanceHint;

  @NonNull
  public final TextView tvTrackNum;

  /**
   * Receives the eighteen views in the same order bind resolves them; bind passes them only after
   * each one has been checked for null.
   */
  private ActivityPersonTrackPointBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCityArrow, @NonNull RoundShadowLayout layoutContent,
      @NonNull LinearLayout llCity, @NonNull LinearLayout llFilterResult,
      @NonNull FrameLayout mapContainer, @NonNull SimpleTitleBar titleBar, @NonNull TextView tvCity,
      @NonNull TextView tvFilter, @NonNull TextView tvFilterInfo, @NonNull TextView tvNextDay,
      @NonNull TextView tvPointNum, @NonNull TextView tvPreDay, @NonNull TextView tvPunchInHint,
      @NonNull TextView tvPunchInNum, @NonNull TextView tvReset, @NonNull TextView tvSelectTime,
      @NonNull TextView tvTrackDistanceHint, @NonNull TextView tvTrackNum) {
    this.rootView = rootView;
    this.ivCityArrow = ivCityArrow;
    this.layoutContent = layoutContent;
    this.llCity = llCity;
    this.llFilterResult = llFilterResult;
    this.mapContainer = mapContainer;
    this.titleBar = titleBar;
    this.tvCity = tvCity;
    this.tvFilter = tvFilter;
    this.tvFilterInfo = tvFilterInfo;
    this.tvNextDay = tvNextDay;
    this.tvPointNum = tvPointNum;
    this.tvPreDay = tvPreDay;
    this.tvPunchInHint = tvPunchInHint;
    this.tvPunchInNum = tvPunchInNum;
    this.tvReset = tvReset;
    this.tvSelectTime = tvSelectTime;
    this.tvTrackDistanceHint = tvTrackDistanceHint;
    this.tvTrackNum = tvTrackNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonTrackPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonTrackPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can create matching layout params;
    // attachToRoot stays false so the add is done explicitly below.
    View root = inflater.inflate(R.layout.activity_person_track_point, parent, false);
    // Precondition: parent must not be null when attachToParent is true, since addView is called
    // on it before the lookups.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonTrackPointBinding bind(@NonNull View rootView) {
    // Assigned right before each lookup, so after a break it still holds the id that came back
    // null.
    int id;
    // Any break skips the return at the end of this block and falls through to the error below.
    // Example: if the first six views are found but tv_city is absent, id is R.id.tv_city and the
    // seven later ids are never looked up.
    missingId: {
      id = R.id.iv_city_arrow;
      // The generic lookup takes its type from the variable, so a view under this id of another
      // class causes a ClassCastException, not a null.
      ImageView ivCityArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCityArrow == null) {
        break missingId;
      }

      id = R.id.layout_content;
      RoundShadowLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.ll_city;
      LinearLayout llCity = ViewBindings.findChildViewById(rootView, id);
      if (llCity == null) {
        break missingId;
      }

      id = R.id.ll_filter_result;
      LinearLayout llFilterResult = ViewBindings.findChildViewById(rootView, id);
      if (llFilterResult == null) {
        break missingId;
      }

      id = R.id.map_container;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Same rule as layoutContent: the object found under title_bar is cast to SimpleTitleBar by
      // this assignment.
      SimpleTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_filter_info;
      TextView tvFilterInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterInfo == null) {
        break missingId;
      }

      id = R.id.tv_next_day;
      TextView tvNextDay = ViewBindings.findChildViewById(rootView, id);
      if (tvNextDay == null) {
        break missingId;
      }

      id = R.id.tv_point_num;
      TextView tvPointNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPointNum == null) {
        break missingId;
      }

      id = R.id.tv_pre_day;
      TextView tvPreDay = ViewBindings.findChildViewById(rootView, id);
      if (tvPreDay == null) {
        break missingId;
      }

      id = R.id.tv_punch_in_hint;
      TextView tvPunchInHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPunchInHint == null) {
        break missingId;
      }

      id = R.id.tv_punch_in_num;
      TextView tvPunchInNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPunchInNum == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_select_time;
      TextView tvSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTime == null) {
        break missingId;
      }

      id = R.id.tv_track_distance_hint;
      TextView tvTrackDistanceHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackDistanceHint == null) {
        break missingId;
      }

      id = R.id.tv_track_num;
      TextView tvTrackNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackNum == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed; the cast then requires the root itself to
      // be a LinearLayout.
      return new ActivityPersonTrackPointBinding((LinearLayout) rootView, ivCityArrow,
          layoutContent, llCity, llFilterResult, mapContainer, titleBar, tvCity, tvFilter,
          tvFilterInfo, tvNextDay, tvPointNum, tvPreDay, tvPunchInHint, tvPunchInNum, tvReset,
          tvSelectTime, tvTrackDistanceHint, tvTrackNum);
    }
    // getResourceName turns the integer id into a name such as one ending in id/tv_city, which
    // makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
