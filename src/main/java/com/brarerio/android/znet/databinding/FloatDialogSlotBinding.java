/*
 * Binds the views of the float_dialog_slot layout, whose root is a RelativeLayout, to fifteen
 * typed fields. Among them are paired sim1 and sim2 frames, flow layouts and expand/fold labels, a
 * progress bar and several status texts. Callers get an instance from either inflate overload or
 * from bind on an existing root, and inflate always finishes by calling bind. bind looks the child
 * IDs up one at a time and gives up at the first one that is not found, throwing with its resource
 * name, so a binding never holds a null view.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.XCFlowLayout;

public final class FloatDialogSlotBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flClose;

  @NonNull
  public final FrameLayout flDataSim1;

  @NonNull
  public final FrameLayout flDataSim2;

  @NonNull
  public final FrameLayout flRecordContainer;

  /**
   * The view under flow_float_data_sim1 must be an XCFlowLayout; the generic lookup is unchecked,
   * so a different widget type would fail with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final XCFlowLayout flowFloatDataSim1;

  @NonNull
  public final XCFlowLayout flowFloatDataSim2;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final TextView tvExpandFoldSim1;

  @NonNull
  public final TextView tvExpandFoldSim2;

  @NonNull
  public final TextView tvNetSpeed;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUsbStatus;

  /**
   * Private; bind is the only caller, and it passes views only after each one has passed its null
   * check.
   */
  private FloatDialogSlotBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flClose,
      @NonNull FrameLayout flDataSim1, @NonNull FrameLayout flDataSim2,
      @NonNull FrameLayout flRecordContainer, @NonNull XCFlowLayout flowFloatDataSim1,
      @NonNull XCFlowLayout flowFloatDataSim2, @NonNull LinearLayout llData,
      @NonNull LinearLayout llTime, @NonNull ProgressBar progressView,
      @NonNull TextView tvExpandFoldSim1, @NonNull TextView tvExpandFoldSim2,
      @NonNull TextView tvNetSpeed, @NonNull TextView tvRecord, @NonNull TextView tvTime,
      @NonNull TextView tvUsbStatus) {
    this.rootView = rootView;
    this.flClose = flClose;
    this.flDataSim1 = flDataSim1;
    this.flDataSim2 = flDataSim2;
    this.flRecordContainer = flRecordContainer;
    this.flowFloatDataSim1 = flowFloatDataSim1;
    this.flowFloatDataSim2 = flowFloatDataSim2;
    this.llData = llData;
    this.llTime = llTime;
    this.progressView = progressView;
    this.tvExpandFoldSim1 = tvExpandFoldSim1;
    this.tvExpandFoldSim2 = tvExpandFoldSim2;
    this.tvNetSpeed = tvNetSpeed;
    this.tvRecord = tvRecord;
    this.tvTime = tvTime;
    this.tvUsbStatus = tvUsbStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatDialogSlotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatDialogSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false gives the root layout params suited to
    // that parent while keeping control of whether it is added. The View returned is the layout
    // root, which is what bind needs.
    View root = inflater.inflate(R.layout.float_dialog_slot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatDialogSlotBinding bind(@NonNull View rootView) {
    int id;
    // A break from anywhere in this block skips the constructor call and jumps to the throw, with
    // id left at the ID that failed. For example, if everything up to ll_data resolves but ll_time
    // does not, the message names ll_time, and progress_view and the rest are never searched for.
    missingId: {
      id = R.id.fl_close;
      FrameLayout flClose = ViewBindings.findChildViewById(rootView, id);
      if (flClose == null) {
        break missingId;
      }

      id = R.id.fl_data_sim1;
      FrameLayout flDataSim1 = ViewBindings.findChildViewById(rootView, id);
      if (flDataSim1 == null) {
        break missingId;
      }

      id = R.id.fl_data_sim2;
      FrameLayout flDataSim2 = ViewBindings.findChildViewById(rootView, id);
      if (flDataSim2 == null) {
        break missingId;
      }

      id = R.id.fl_record_container;
      FrameLayout flRecordContainer = ViewBindings.findChildViewById(rootView, id);
      if (flRecordContainer == null) {
        break missingId;
      }

      id = R.id.flow_float_data_sim1;
      XCFlowLayout flowFloatDataSim1 = ViewBindings.findChildViewById(rootView, id);
      if (flowFloatDataSim1 == null) {
        break missingId;
      }

      id = R.id.flow_float_data_sim2;
      XCFlowLayout flowFloatDataSim2 = ViewBindings.findChildViewById(rootView, id);
      if (flowFloatDataSim2 == null) {
        break missingId;
      }

      id = R.id.ll_data;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.tv_expand_fold_sim1;
      TextView tvExpandFoldSim1 = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandFoldSim1 == null) {
        break missingId;
      }

      id = R.id.tv_expand_fold_sim2;
      TextView tvExpandFoldSim2 = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandFoldSim2 == null) {
        break missingId;
      }

      id = R.id.tv_net_speed;
      TextView tvNetSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvNetSpeed == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_usb_status;
      TextView tvUsbStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvUsbStatus == null) {
        break missingId;
      }

      // Reachable only once all fifteen lookups have succeeded; the cast requires the layout root
      // to be a RelativeLayout.
      return new FloatDialogSlotBinding((RelativeLayout) rootView, flClose, flDataSim1, flDataSim2,
          flRecordContainer, flowFloatDataSim1, flowFloatDataSim2, llData, llTime, progressView,
          tvExpandFoldSim1, tvExpandFoldSim2, tvNetSpeed, tvRecord, tvTime, tvUsbStatus);
    }
    // Converts the failing numeric ID to its resource name for the exception text. The exception
    // type is NullPointerException, so any caller that catches the failure must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
