/*
 * Gives typed access to the views of the activity_cellular_mode layout, so callers can reach them
 * without their own findViewById calls. Callers start at either inflate method, which inflates the
 * layout and passes its root to bind. Code that already holds an inflated root calls bind
 * directly. bind looks up 28 child ids in a fixed order and calls the private constructor only
 * when every one is found. A missing id ends the lookup and throws an exception naming that id, so
 * a binding built here never holds a null view.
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
import com.brarerio.android.znet.widget.clock.AutoSizingTextClock;

/**
 * Every field is final and assigned once in the constructor. The constructor is private, so
 * instances come only from bind in this class.
 */
public final class ActivityCellularModeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot. bind casts it to
   * FrameLayout, so a layout whose top view is another type fails with ClassCastException when the
   * binding is built.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as the project's AutoSizingTextClock. A view with the digital_clock id but a
   * different class therefore fails with ClassCastException at its assignment in bind.
   */
  @NonNull
  public final AutoSizingTextClock digitalClock;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llCellularGeneralInfo;

  @NonNull
  public final LinearLayout llCellularParamType;

  @NonNull
  public final RecyclerView rvCellList;

  @NonNull
  public final TextView tvBand;

  @NonNull
  public final TextView tvCellId;

  @NonNull
  public final TextView tvCompleteMatchCount;

  @NonNull
  public final TextView tvCompleteMatchHint;

  @NonNull
  public final TextView tvDoCellular;

  @NonNull
  public final TextView tvEarfcn;

  @NonNull
  public final TextView tvFloat;

  @NonNull
  public final TextView tvPartlyMatchCount;

  @NonNull
  public final TextView tvPartlyMatchHint;

  @NonNull
  public final TextView tvPci;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvTac;

  @NonNull
  public final TextView tvTiming;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final TextView tvTypeBand;

  @NonNull
  public final TextView tvTypeCell;

  @NonNull
  public final TextView tvTypeCellId;

  @NonNull
  public final TextView tvTypeEarfcn;

  @NonNull
  public final TextView tvTypeGps;

  @NonNull
  public final TextView tvTypePci;

  @NonNull
  public final TextView tvTypeTac;

  /**
   * Stores the root and each child in the same order as the fields, unchanged. Every argument must
   * be non-null, which bind ensures by checking each lookup before calling this.
   */
  private ActivityCellularModeBinding(@NonNull FrameLayout rootView,
      @NonNull AutoSizingTextClock digitalClock, @NonNull FrameLayout flTitle,
      @NonNull ImageView ivBack, @NonNull LinearLayout llCellularGeneralInfo,
      @NonNull LinearLayout llCellularParamType, @NonNull RecyclerView rvCellList,
      @NonNull TextView tvBand, @NonNull TextView tvCellId, @NonNull TextView tvCompleteMatchCount,
      @NonNull TextView tvCompleteMatchHint, @NonNull TextView tvDoCellular,
      @NonNull TextView tvEarfcn, @NonNull TextView tvFloat, @NonNull TextView tvPartlyMatchCount,
      @NonNull TextView tvPartlyMatchHint, @NonNull TextView tvPci, @NonNull TextView tvReset,
      @NonNull TextView tvTac, @NonNull TextView tvTiming, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalTime, @NonNull TextView tvTypeBand, @NonNull TextView tvTypeCell,
      @NonNull TextView tvTypeCellId, @NonNull TextView tvTypeEarfcn, @NonNull TextView tvTypeGps,
      @NonNull TextView tvTypePci, @NonNull TextView tvTypeTac) {
    this.rootView = rootView;
    this.digitalClock = digitalClock;
    this.flTitle = flTitle;
    this.ivBack = ivBack;
    this.llCellularGeneralInfo = llCellularGeneralInfo;
    this.llCellularParamType = llCellularParamType;
    this.rvCellList = rvCellList;
    this.tvBand = tvBand;
    this.tvCellId = tvCellId;
    this.tvCompleteMatchCount = tvCompleteMatchCount;
    this.tvCompleteMatchHint = tvCompleteMatchHint;
    this.tvDoCellular = tvDoCellular;
    this.tvEarfcn = tvEarfcn;
    this.tvFloat = tvFloat;
    this.tvPartlyMatchCount = tvPartlyMatchCount;
    this.tvPartlyMatchHint = tvPartlyMatchHint;
    this.tvPci = tvPci;
    this.tvReset = tvReset;
    this.tvTac = tvTac;
    this.tvTiming = tvTiming;
    this.tvTitle = tvTitle;
    this.tvTotalTime = tvTotalTime;
    this.tvTypeBand = tvTypeBand;
    this.tvTypeCell = tvTypeCell;
    this.tvTypeCellId = tvTypeCellId;
    this.tvTypeEarfcn = tvTypeEarfcn;
    this.tvTypeGps = tvTypeGps;
    this.tvTypePci = tvTypePci;
    this.tvTypeTac = tvTypeTac;
  }

  /**
   * Returns the same FrameLayout given to the constructor. The narrower return type overrides
   * ViewBinding's View, so callers get a FrameLayout without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no parent-derived layout params and stays unattached until
   * the caller places it.
   */
  @NonNull
  public static ActivityCellularModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCellularModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false on purpose. With true, LayoutInflater returns the parent
    // rather than the layout root, and bind needs the layout root. Passing parent still lets the
    // inflater build matching layout params.
    View root = inflater.inflate(R.layout.activity_cellular_mode, parent, false);
    // Attaching by hand after inflating keeps root pointing at the layout's own top view, which
    // bind then wraps.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCellularModeBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id and report it below.
    int id;
    // Each step writes its id into id before searching, so after a break the variable holds the id
    // that failed. Lookups stop at the first gap. For example, if tv_band and tv_pci are both
    // absent, tv_band comes first and is the only name reported.
    missingId: {
      id = R.id.digital_clock;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when none has this id. The generic result is cast to the declared type on assignment.
      AutoSizingTextClock digitalClock = ViewBindings.findChildViewById(rootView, id);
      if (digitalClock == null) {
        break missingId;
      }

      id = R.id.fl_title;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_cellular_general_info;
      LinearLayout llCellularGeneralInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCellularGeneralInfo == null) {
        break missingId;
      }

      id = R.id.ll_cellular_param_type;
      LinearLayout llCellularParamType = ViewBindings.findChildViewById(rootView, id);
      if (llCellularParamType == null) {
        break missingId;
      }

      id = R.id.rv_cell_list;
      RecyclerView rvCellList = ViewBindings.findChildViewById(rootView, id);
      if (rvCellList == null) {
        break missingId;
      }

      id = R.id.tv_band;
      TextView tvBand = ViewBindings.findChildViewById(rootView, id);
      if (tvBand == null) {
        break missingId;
      }

      id = R.id.tv_cell_id;
      TextView tvCellId = ViewBindings.findChildViewById(rootView, id);
      if (tvCellId == null) {
        break missingId;
      }

      id = R.id.tv_complete_match_count;
      TextView tvCompleteMatchCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteMatchCount == null) {
        break missingId;
      }

      id = R.id.tv_complete_match_hint;
      TextView tvCompleteMatchHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteMatchHint == null) {
        break missingId;
      }

      id = R.id.tv_do_cellular;
      TextView tvDoCellular = ViewBindings.findChildViewById(rootView, id);
      if (tvDoCellular == null) {
        break missingId;
      }

      id = R.id.tv_earfcn;
      TextView tvEarfcn = ViewBindings.findChildViewById(rootView, id);
      if (tvEarfcn == null) {
        break missingId;
      }

      id = R.id.tv_float;
      TextView tvFloat = ViewBindings.findChildViewById(rootView, id);
      if (tvFloat == null) {
        break missingId;
      }

      id = R.id.tv_partly_match_count;
      TextView tvPartlyMatchCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPartlyMatchCount == null) {
        break missingId;
      }

      id = R.id.tv_partly_match_hint;
      TextView tvPartlyMatchHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPartlyMatchHint == null) {
        break missingId;
      }

      id = R.id.tv_pci;
      TextView tvPci = ViewBindings.findChildViewById(rootView, id);
      if (tvPci == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_tac;
      TextView tvTac = ViewBindings.findChildViewById(rootView, id);
      if (tvTac == null) {
        break missingId;
      }

      id = R.id.tv_timing;
      TextView tvTiming = ViewBindings.findChildViewById(rootView, id);
      if (tvTiming == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      id = R.id.tv_type_band;
      TextView tvTypeBand = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeBand == null) {
        break missingId;
      }

      id = R.id.tv_type_cell;
      TextView tvTypeCell = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeCell == null) {
        break missingId;
      }

      id = R.id.tv_type_cell_id;
      TextView tvTypeCellId = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeCellId == null) {
        break missingId;
      }

      id = R.id.tv_type_earfcn;
      TextView tvTypeEarfcn = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeEarfcn == null) {
        break missingId;
      }

      id = R.id.tv_type_gps;
      TextView tvTypeGps = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeGps == null) {
        break missingId;
      }

      id = R.id.tv_type_pci;
      TextView tvTypePci = ViewBindings.findChildViewById(rootView, id);
      if (tvTypePci == null) {
        break missingId;
      }

      id = R.id.tv_type_tac;
      TextView tvTypeTac = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTac == null) {
        break missingId;
      }

      // Reached only after all 28 lookups succeed. The root's cast to FrameLayout happens here,
      // after every child check.
      return new ActivityCellularModeBinding((FrameLayout) rootView, digitalClock, flTitle, ivBack,
          llCellularGeneralInfo, llCellularParamType, rvCellList, tvBand, tvCellId,
          tvCompleteMatchCount, tvCompleteMatchHint, tvDoCellular, tvEarfcn, tvFloat,
          tvPartlyMatchCount, tvPartlyMatchHint, tvPci, tvReset, tvTac, tvTiming, tvTitle,
          tvTotalTime, tvTypeBand, tvTypeCell, tvTypeCellId, tvTypeEarfcn, tvTypeGps, tvTypePci,
          tvTypeTac);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException at bind time, so the failure surfaces
    // here rather than at the view's first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
