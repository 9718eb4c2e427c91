/*
 * Finds the views of the activity_data_analysis layout once and keeps them in typed final fields,
 * so callers reach each view without further id searches. Instances come only from bind, which
 * both inflate overloads call after inflating the layout. bind checks every required id in a fixed
 * order and throws on the first one it cannot find, so a built instance never holds a null view.
 * getRoot returns the same root FrameLayout that bind received, and no reference changes after
 * construction.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.ftutil.kml_file.DataAnalysis.ScaleView;

public final class ActivityDataAnalysisBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot; it is the view
   * bind was given, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below is filled by bind from the child whose id is its name in snake case,
   * e.g. flMap from R.id.fl_map; scalePanel is the one exception, matching R.id.scalePanel exactly
   * as written.
   */
  @NonNull
  public final FrameLayout flMap;

  @NonNull
  public final FrameLayout flSeventh;

  @NonNull
  public final FrameLayout flSim;

  @NonNull
  public final FrameLayout flThird;

  @NonNull
  public final FrameLayout flTrajectoryType;

  @NonNull
  public final ImageButton ibNext;

  @NonNull
  public final ImageButton ibPre;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llColor;

  @NonNull
  public final LinearLayout llControl;

  @NonNull
  public final LinearLayout llTrackData;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final RecyclerView rlyData;

  @NonNull
  public final ScaleView scalePanel;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvFifth;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvFourth;

  @NonNull
  public final TextView tvLocal;

  @NonNull
  public final TextView tvMoreData;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvSeventh;

  @NonNull
  public final TextView tvSim1;

  @NonNull
  public final TextView tvSim2;

  @NonNull
  public final TextView tvSixth;

  @NonNull
  public final TextView tvThird;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTrajectoryType;

  private ActivityDataAnalysisBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flMap,
      @NonNull FrameLayout flSeventh, @NonNull FrameLayout flSim, @NonNull FrameLayout flThird,
      @NonNull FrameLayout flTrajectoryType, @NonNull ImageButton ibNext,
      @NonNull ImageButton ibPre, @NonNull ImageView ivBack, @NonNull LinearLayout llColor,
      @NonNull LinearLayout llControl, @NonNull LinearLayout llTrackData,
      @NonNull FrameLayout mapContainer, @NonNull RecyclerView rlyData,
      @NonNull ScaleView scalePanel, @NonNull TextView tvCity, @NonNull TextView tvCurrentTime,
      @NonNull TextView tvFifth, @NonNull TextView tvFirst, @NonNull TextView tvFourth,
      @NonNull TextView tvLocal, @NonNull TextView tvMoreData, @NonNull TextView tvSecond,
      @NonNull TextView tvSeventh, @NonNull TextView tvSim1, @NonNull TextView tvSim2,
      @NonNull TextView tvSixth, @NonNull TextView tvThird, @NonNull TextView tvTime,
      @NonNull TextView tvTrajectoryType) {
    this.rootView = rootView;
    this.flMap = flMap;
    this.flSeventh = flSeventh;
    this.flSim = flSim;
    this.flThird = flThird;
    this.flTrajectoryType = flTrajectoryType;
    this.ibNext = ibNext;
    this.ibPre = ibPre;
    this.ivBack = ivBack;
    this.llColor = llColor;
    this.llControl = llControl;
    this.llTrackData = llTrackData;
    this.mapContainer = mapContainer;
    this.rlyData = rlyData;
    this.scalePanel = scalePanel;
    this.tvCity = tvCity;
    this.tvCurrentTime = tvCurrentTime;
    this.tvFifth = tvFifth;
    this.tvFirst = tvFirst;
    this.tvFourth = tvFourth;
    this.tvLocal = tvLocal;
    this.tvMoreData = tvMoreData;
    this.tvSecond = tvSecond;
    this.tvSeventh = tvSeventh;
    this.tvSim1 = tvSim1;
    this.tvSim2 = tvSim2;
    this.tvSixth = tvSixth;
    this.tvThird = tvThird;
    this.tvTime = tvTime;
    this.tvTrajectoryType = tvTrajectoryType;
  }

  /**
   * Narrows the ViewBinding return type from View to FrameLayout, so callers need no cast to use
   * the root as a layout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDataAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without parent layout params and returned detached,
    // so the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDataAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets LayoutInflater build the root's
    // layout params from parent, while the actual attach is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_data_analysis, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly; the attach happens before bind, so a missing id still leaves the root added to
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDataAnalysisBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup; it is assigned before each search so that, when the
    // block is left by a break, it names exactly the view that was missing.
    int id;
    // Every failed lookup breaks out of this labelled block to the error path below, while success
    // falls through to the return inside it. The lookups run in field order, so if several ids are
    // absent only the first is reported, e.g. fl_map before fl_seventh.
    missingId: {
      id = R.id.fl_map;
      // findChildViewById searches below rootView for the id and yields null when no view has it;
      // the result is assigned to the declared type, so a view of another type there fails with
      // ClassCastException instead.
      FrameLayout flMap = ViewBindings.findChildViewById(rootView, id);
      if (flMap == null) {
        break missingId;
      }

      id = R.id.fl_seventh;
      FrameLayout flSeventh = ViewBindings.findChildViewById(rootView, id);
      if (flSeventh == null) {
        break missingId;
      }

      id = R.id.fl_sim;
      FrameLayout flSim = ViewBindings.findChildViewById(rootView, id);
      if (flSim == null) {
        break missingId;
      }

      id = R.id.fl_third;
      FrameLayout flThird = ViewBindings.findChildViewById(rootView, id);
      if (flThird == null) {
        break missingId;
      }

      id = R.id.fl_trajectory_type;
      FrameLayout flTrajectoryType = ViewBindings.findChildViewById(rootView, id);
      if (flTrajectoryType == null) {
        break missingId;
      }

      id = R.id.ib_next;
      ImageButton ibNext = ViewBindings.findChildViewById(rootView, id);
      if (ibNext == null) {
        break missingId;
      }

      id = R.id.ib_pre;
      ImageButton ibPre = ViewBindings.findChildViewById(rootView, id);
      if (ibPre == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_color;
      LinearLayout llColor = ViewBindings.findChildViewById(rootView, id);
      if (llColor == null) {
        break missingId;
      }

      id = R.id.ll_control;
      LinearLayout llControl = ViewBindings.findChildViewById(rootView, id);
      if (llControl == null) {
        break missingId;
      }

      id = R.id.ll_track_data;
      LinearLayout llTrackData = ViewBindings.findChildViewById(rootView, id);
      if (llTrackData == null) {
        break missingId;
      }

      id = R.id.map_container;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.rly_data;
      RecyclerView rlyData = ViewBindings.findChildViewById(rootView, id);
      if (rlyData == null) {
        break missingId;
      }

      id = R.id.scalePanel;
      // Unlike the other ids this one is camel case, so the field name and R.id.scalePanel are
      // identical.
      ScaleView scalePanel = ViewBindings.findChildViewById(rootView, id);
      if (scalePanel == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_current_time;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_fifth;
      TextView tvFifth = ViewBindings.findChildViewById(rootView, id);
      if (tvFifth == null) {
        break missingId;
      }

      id = R.id.tv_first;
      TextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tv_fourth;
      TextView tvFourth = ViewBindings.findChildViewById(rootView, id);
      if (tvFourth == null) {
        break missingId;
      }

      id = R.id.tv_local;
      TextView tvLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvLocal == null) {
        break missingId;
      }

      id = R.id.tv_more_data;
      TextView tvMoreData = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreData == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tv_seventh;
      TextView tvSeventh = ViewBindings.findChildViewById(rootView, id);
      if (tvSeventh == null) {
        break missingId;
      }

      id = R.id.tv_sim1;
      TextView tvSim1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSim1 == null) {
        break missingId;
      }

      id = R.id.tv_sim2;
      TextView tvSim2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSim2 == null) {
        break missingId;
      }

      id = R.id.tv_sixth;
      TextView tvSixth = ViewBindings.findChildViewById(rootView, id);
      if (tvSixth == null) {
        break missingId;
      }

      id = R.id.tv_third;
      TextView tvThird = ViewBindings.findChildViewById(rootView, id);
      if (tvThird == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_trajectory_type;
      TextView tvTrajectoryType = ViewBindings.findChildViewById(rootView, id);
      if (tvTrajectoryType == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; it is reached only after all 29
      // child lookups succeed, and any other root type fails here with ClassCastException.
      return new ActivityDataAnalysisBinding((FrameLayout) rootView, flMap, flSeventh, flSim,
          flThird, flTrajectoryType, ibNext, ibPre, ivBack, llColor, llControl, llTrackData,
          mapContainer, rlyData, scalePanel, tvCity, tvCurrentTime, tvFifth, tvFirst, tvFourth,
          tvLocal, tvMoreData, tvSecond, tvSeventh, tvSim1, tvSim2, tvSixth, tvThird, tvTime,
          tvTrajectoryType);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name, so the message names the missing view, for instance one ending in
    // id/fl_map.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never get a partly bound object; the
    // message is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
