/*
 * Turns the activity_my_point_detail layout into typed references to its named child views, so
 * callers don't have to look up each id themselves. Both inflate overloads inflate the layout and
 * pass its root to bind. bind looks up each required id under that root in a fixed order and stops
 * at the first one it cannot find. If every lookup succeeds, it casts the root to RelativeLayout
 * and hands the root and all the children to the private constructor. Otherwise it throws a
 * NullPointerException that carries the full resource name of the id it could not find.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.CommonSubTitle;

/**
 * Instances are created only through bind, so every field is set exactly once and holds a view
 * already checked to be non-null.
 */
public final class ActivityMyPointDetailBinding implements ViewBinding {
  /**
   * Holds the same view object that was passed to bind, cast to RelativeLayout, and is returned by
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field keeps the type its lookup assigned it in bind; a field's name matches its
   * layout id except that underscores are dropped.
   */
  @NonNull
  public final LinearLayout LlSim1;

  @NonNull
  public final LinearLayout LlSim2;

  @NonNull
  public final CommonSubTitle cstBaseStationNetwork;

  @NonNull
  public final View desDivider;

  @NonNull
  public final FrameLayout flMap;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMoreOperations;

  @NonNull
  public final ImageView ivSIM1;

  @NonNull
  public final ImageView ivSIM2;

  @NonNull
  public final LinearLayout llBaseStationNetwork;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llIndicator;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llTraceFile;

  @NonNull
  public final RelativeLayout rlNav;

  @NonNull
  public final RecyclerView rvBaseStationNetwork;

  @NonNull
  public final RecyclerView rvScenePicture;

  @NonNull
  public final TextView tvEditDot;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPointAddress;

  @NonNull
  public final TextView tvPointDesc;

  @NonNull
  public final TextView tvPointDistance;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvTrackFilename;

  @NonNull
  public final TextView tvUpdateTime;

  @NonNull
  public final View vBottom;

  @NonNull
  public final View vLeftLine;

  /**
   * Private so that the only way to get a binding is through bind, which checks every view before
   * calling here; the arguments follow the same order as the lookups.
   */
  private ActivityMyPointDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout LlSim1, @NonNull LinearLayout LlSim2,
      @NonNull CommonSubTitle cstBaseStationNetwork, @NonNull View desDivider,
      @NonNull FrameLayout flMap, @NonNull ImageView ivBack, @NonNull ImageView ivMoreOperations,
      @NonNull ImageView ivSIM1, @NonNull ImageView ivSIM2,
      @NonNull LinearLayout llBaseStationNetwork, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llIndicator, @NonNull LinearLayout llLocation,
      @NonNull LinearLayout llTraceFile, @NonNull RelativeLayout rlNav,
      @NonNull RecyclerView rvBaseStationNetwork, @NonNull RecyclerView rvScenePicture,
      @NonNull TextView tvEditDot, @NonNull TextView tvName, @NonNull TextView tvPointAddress,
      @NonNull TextView tvPointDesc, @NonNull TextView tvPointDistance, @NonNull TextView tvPublish,
      @NonNull TextView tvTrackFilename, @NonNull TextView tvUpdateTime, @NonNull View vBottom,
      @NonNull View vLeftLine) {
    this.rootView = rootView;
    this.LlSim1 = LlSim1;
    this.LlSim2 = LlSim2;
    this.cstBaseStationNetwork = cstBaseStationNetwork;
    this.desDivider = desDivider;
    this.flMap = flMap;
    this.ivBack = ivBack;
    this.ivMoreOperations = ivMoreOperations;
    this.ivSIM1 = ivSIM1;
    this.ivSIM2 = ivSIM2;
    this.llBaseStationNetwork = llBaseStationNetwork;
    this.llBottom = llBottom;
    this.llIndicator = llIndicator;
    this.llLocation = llLocation;
    this.llTraceFile = llTraceFile;
    this.rlNav = rlNav;
    this.rvBaseStationNetwork = rvBaseStationNetwork;
    this.rvScenePicture = rvScenePicture;
    this.tvEditDot = tvEditDot;
    this.tvName = tvName;
    this.tvPointAddress = tvPointAddress;
    this.tvPointDesc = tvPointDesc;
    this.tvPointDistance = tvPointDistance;
    this.tvPublish = tvPublish;
    this.tvTrackFilename = tvTrackFilename;
    this.tvUpdateTime = tvUpdateTime;
    this.vBottom = vBottom;
    this.vLeftLine = vLeftLine;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, which is valid because bind casts the
   * root before building the binding.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater has no parent to build layout params from, so the root
   * element's own layout params are not applied until something else attaches it.
   */
  @NonNull
  public static ActivityMyPointDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because the code then calls parent.addView
   * directly.
   */
  @NonNull
  public static ActivityMyPointDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent with attachToParent false so layout params come from the parent but nothing is
    // attached yet; this call then returns the layout root itself rather than the parent, and that
    // root is what bind expects.
    View root = inflater.inflate(R.layout.activity_my_point_detail, parent, false);
    if (attachToParent) {
      // Adds the view only after inflation finishes; the result is the same as attaching during
      // inflation, but the inflated root reference is kept.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyPointDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the id of the failed lookup after a
    // break, for the error message below.
    int id;
    // Any break leaves this block and skips the return, so control reaches the exception code only
    // when a lookup has failed.
    missingId: {
      id = R.id.LlSim1;
      // ViewBindings.findChildViewById searches rootView's children for the id and returns null
      // when no child has it; the generic result is cast to the variable's declared type.
      LinearLayout LlSim1 = ViewBindings.findChildViewById(rootView, id);
      if (LlSim1 == null) {
        break missingId;
      }

      id = R.id.LlSim2;
      LinearLayout LlSim2 = ViewBindings.findChildViewById(rootView, id);
      if (LlSim2 == null) {
        break missingId;
      }

      id = R.id.cst_base_station_network;
      // The generic lookup result is cast to CommonSubTitle here, so a view of some other class at
      // this id would fail with a ClassCastException rather than the missing-view exception.
      CommonSubTitle cstBaseStationNetwork = ViewBindings.findChildViewById(rootView, id);
      if (cstBaseStationNetwork == null) {
        break missingId;
      }

      id = R.id.des_divider;
      // Typed as plain View, so any widget class is accepted at this id; the same holds for
      // vBottom and vLeftLine.
      View desDivider = ViewBindings.findChildViewById(rootView, id);
      if (desDivider == null) {
        break missingId;
      }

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

      id = R.id.iv_more_operations;
      ImageView ivMoreOperations = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreOperations == null) {
        break missingId;
      }

      id = R.id.iv_SIM1;
      ImageView ivSIM1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSIM1 == null) {
        break missingId;
      }

      id = R.id.iv_SIM2;
      ImageView ivSIM2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSIM2 == null) {
        break missingId;
      }

      id = R.id.ll_base_station_network;
      LinearLayout llBaseStationNetwork = ViewBindings.findChildViewById(rootView, id);
      if (llBaseStationNetwork == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_indicator;
      LinearLayout llIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llIndicator == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.ll_trace_file;
      LinearLayout llTraceFile = ViewBindings.findChildViewById(rootView, id);
      if (llTraceFile == null) {
        break missingId;
      }

      id = R.id.rl_nav;
      // A RelativeLayout child found by id, separate from the root RelativeLayout that is cast at
      // the end.
      RelativeLayout rlNav = ViewBindings.findChildViewById(rootView, id);
      if (rlNav == null) {
        break missingId;
      }

      id = R.id.rv_base_station_network;
      // Both RecyclerView ids must be present, though this class never sets an adapter or layout
      // manager on them.
      RecyclerView rvBaseStationNetwork = ViewBindings.findChildViewById(rootView, id);
      if (rvBaseStationNetwork == null) {
        break missingId;
      }

      id = R.id.rv_scene_picture;
      RecyclerView rvScenePicture = ViewBindings.findChildViewById(rootView, id);
      if (rvScenePicture == null) {
        break missingId;
      }

      id = R.id.tv_edit_dot;
      TextView tvEditDot = ViewBindings.findChildViewById(rootView, id);
      if (tvEditDot == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_point_address;
      TextView tvPointAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPointAddress == null) {
        break missingId;
      }

      id = R.id.tv_point_desc;
      TextView tvPointDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPointDesc == null) {
        break missingId;
      }

      id = R.id.tv_point_distance;
      TextView tvPointDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvPointDistance == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tv_track_filename;
      TextView tvTrackFilename = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackFilename == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      // The last check; reaching the return below means all required ids resolved.
      id = R.id.v_left_line;
      View vLeftLine = ViewBindings.findChildViewById(rootView, id);
      if (vLeftLine == null) {
        break missingId;
      }

      // The cast happens only after every child lookup has succeeded, so a missing child is
      // reported before a root of the wrong type could cause a ClassCastException.
      return new ActivityMyPointDetailBinding((RelativeLayout) rootView, LlSim1, LlSim2,
          cstBaseStationNetwork, desDivider, flMap, ivBack, ivMoreOperations, ivSIM1, ivSIM2,
          llBaseStationNetwork, llBottom, llIndicator, llLocation, llTraceFile, rlNav,
          rvBaseStationNetwork, rvScenePicture, tvEditDot, tvName, tvPointAddress, tvPointDesc,
          tvPointDistance, tvPublish, tvTrackFilename, tvUpdateTime, vBottom, vLeftLine);
    }
    // Converts the numeric id into its full package:type/entry name. For example, if the tv_name
    // lookup failed, id still holds R.id.tv_name, and the name ends in id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws a NullPointerException to signal that the inflated layout does not match what this
    // binding requires, naming only the first missing id even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
