/*
 * Wraps the dialog_select_trace_mode_new layout so callers reach its twenty-two named child views
 * through typed final fields. Both inflate overloads build the view tree and pass it to bind,
 * which finds each child by ID before calling the private constructor. If any ID is missing, bind
 * throws and returns nothing, so a binding never holds a partial set of views. Some IDs, such as
 * tv_info, tv_recording and fl_select_mode, have the same names as in the older trace-mode layout.
 * Each binding searches only below its own root, so the two never pick up each other's views.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.ShowAllRichTextViewForDialog;

public final class DialogSelectTraceModeNewBinding implements ViewBinding {
  /**
   * Read through getRoot, whose return type is FrameLayout so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flClose;

  @NonNull
  public final FrameLayout flSelectDrive;

  @NonNull
  public final FrameLayout flSelectGpxFirst;

  @NonNull
  public final FrameLayout flSelectMode;

  @NonNull
  public final FrameLayout flSelectWalk;

  @NonNull
  public final LinearLayout llDriveMode;

  @NonNull
  public final LinearLayout llGpxFirstMode;

  @NonNull
  public final LinearLayout llTraceWithGpxMode;

  @NonNull
  public final LinearLayout llWalkMode;

  @NonNull
  public final RelativeLayout rlSelectTraceWithGpx;

  /**
   * tvDriveInfo, tvGpxFirstInfo and tvTraceWithGpxInfo are declared as
   * ShowAllRichTextViewForDialog, while tvWalkInfo is a plain TextView. Changing a view's class in
   * the XML needs a matching change to its field type here, or the assignment in bind fails.
   */
  @NonNull
  public final ShowAllRichTextViewForDialog tvDriveInfo;

  @NonNull
  public final ShowAllRichTextViewForDialog tvGpxFirstInfo;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvModeTest;

  @NonNull
  public final TextView tvRecommended;

  @NonNull
  public final TextView tvRecording;

  @NonNull
  public final TextView tvSelectDrive;

  @NonNull
  public final TextView tvSelectGpxFirst;

  @NonNull
  public final TextView tvSelectTraceWithGpx;

  @NonNull
  public final TextView tvSelectWalk;

  @NonNull
  public final ShowAllRichTextViewForDialog tvTraceWithGpxInfo;

  @NonNull
  public final TextView tvWalkInfo;

  /**
   * Parameters follow field declaration order. Many share a type, such as the nine TextView ones,
   * so passing two of them in swapped order still compiles and silently wires the wrong views.
   */
  private DialogSelectTraceModeNewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flClose, @NonNull FrameLayout flSelectDrive,
      @NonNull FrameLayout flSelectGpxFirst, @NonNull FrameLayout flSelectMode,
      @NonNull FrameLayout flSelectWalk, @NonNull LinearLayout llDriveMode,
      @NonNull LinearLayout llGpxFirstMode, @NonNull LinearLayout llTraceWithGpxMode,
      @NonNull LinearLayout llWalkMode, @NonNull RelativeLayout rlSelectTraceWithGpx,
      @NonNull ShowAllRichTextViewForDialog tvDriveInfo,
      @NonNull ShowAllRichTextViewForDialog tvGpxFirstInfo, @NonNull TextView tvInfo,
      @NonNull TextView tvModeTest, @NonNull TextView tvRecommended,
      @NonNull TextView tvRecording, @NonNull TextView tvSelectDrive,
      @NonNull TextView tvSelectGpxFirst, @NonNull TextView tvSelectTraceWithGpx,
      @NonNull TextView tvSelectWalk, @NonNull ShowAllRichTextViewForDialog tvTraceWithGpxInfo,
      @NonNull TextView tvWalkInfo) {
    this.rootView = rootView;
    this.flClose = flClose;
    this.flSelectDrive = flSelectDrive;
    this.flSelectGpxFirst = flSelectGpxFirst;
    this.flSelectMode = flSelectMode;
    this.flSelectWalk = flSelectWalk;
    this.llDriveMode = llDriveMode;
    this.llGpxFirstMode = llGpxFirstMode;
    this.llTraceWithGpxMode = llTraceWithGpxMode;
    this.llWalkMode = llWalkMode;
    this.rlSelectTraceWithGpx = rlSelectTraceWithGpx;
    this.tvDriveInfo = tvDriveInfo;
    this.tvGpxFirstInfo = tvGpxFirstInfo;
    this.tvInfo = tvInfo;
    this.tvModeTest = tvModeTest;
    this.tvRecommended = tvRecommended;
    this.tvRecording = tvRecording;
    this.tvSelectDrive = tvSelectDrive;
    this.tvSelectGpxFirst = tvSelectGpxFirst;
    this.tvSelectTraceWithGpx = tvSelectTraceWithGpx;
    this.tvSelectWalk = tvSelectWalk;
    this.tvTraceWithGpxInfo = tvTraceWithGpxInfo;
    this.tvWalkInfo = tvWalkInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectTraceModeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectTraceModeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout's own root even when a
    // parent is supplied. The parent still shapes the layout params the inflater creates.
    View root = inflater.inflate(R.layout.dialog_select_trace_mode_new, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectTraceModeNewBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so on failure it holds the ID of the view that was not found.
    int id;
    // Every null check breaks out of this labeled block to the shared exception below. Lookups run
    // in the order written, so only the first missing view is reported.
    missingId: {
      id = R.id.fl_close;
      FrameLayout flClose = ViewBindings.findChildViewById(rootView, id);
      if (flClose == null) {
        break missingId;
      }

      id = R.id.fl_select_drive;
      FrameLayout flSelectDrive = ViewBindings.findChildViewById(rootView, id);
      if (flSelectDrive == null) {
        break missingId;
      }

      id = R.id.fl_select_gpx_first;
      FrameLayout flSelectGpxFirst = ViewBindings.findChildViewById(rootView, id);
      if (flSelectGpxFirst == null) {
        break missingId;
      }

      id = R.id.fl_select_mode;
      FrameLayout flSelectMode = ViewBindings.findChildViewById(rootView, id);
      if (flSelectMode == null) {
        break missingId;
      }

      id = R.id.fl_select_walk;
      FrameLayout flSelectWalk = ViewBindings.findChildViewById(rootView, id);
      if (flSelectWalk == null) {
        break missingId;
      }

      id = R.id.ll_drive_mode;
      LinearLayout llDriveMode = ViewBindings.findChildViewById(rootView, id);
      if (llDriveMode == null) {
        break missingId;
      }

      id = R.id.ll_gpx_first_mode;
      LinearLayout llGpxFirstMode = ViewBindings.findChildViewById(rootView, id);
      if (llGpxFirstMode == null) {
        break missingId;
      }

      id = R.id.ll_trace_with_gpx_mode;
      LinearLayout llTraceWithGpxMode = ViewBindings.findChildViewById(rootView, id);
      if (llTraceWithGpxMode == null) {
        break missingId;
      }

      id = R.id.ll_walk_mode;
      LinearLayout llWalkMode = ViewBindings.findChildViewById(rootView, id);
      if (llWalkMode == null) {
        break missingId;
      }

      id = R.id.rl_select_trace_with_gpx;
      RelativeLayout rlSelectTraceWithGpx = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectTraceWithGpx == null) {
        break missingId;
      }

      id = R.id.tv_drive_info;
      // findChildViewById returns a generic type, so the cast to the declared type happens at this
      // assignment. If the XML used a different class for tv_drive_info, this line would throw
      // ClassCastException, not the missing-view exception.
      ShowAllRichTextViewForDialog tvDriveInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDriveInfo == null) {
        break missingId;
      }

      id = R.id.tv_gpx_first_info;
      ShowAllRichTextViewForDialog tvGpxFirstInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGpxFirstInfo == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_mode_test;
      TextView tvModeTest = ViewBindings.findChildViewById(rootView, id);
      if (tvModeTest == null) {
        break missingId;
      }

      id = R.id.tv_recommended;
      TextView tvRecommended = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommended == null) {
        break missingId;
      }

      id = R.id.tv_recording;
      TextView tvRecording = ViewBindings.findChildViewById(rootView, id);
      if (tvRecording == null) {
        break missingId;
      }

      id = R.id.tv_select_drive;
      TextView tvSelectDrive = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDrive == null) {
        break missingId;
      }

      id = R.id.tv_select_gpx_first;
      TextView tvSelectGpxFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectGpxFirst == null) {
        break missingId;
      }

      id = R.id.tv_select_trace_with_gpx;
      TextView tvSelectTraceWithGpx = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTraceWithGpx == null) {
        break missingId;
      }

      id = R.id.tv_select_walk;
      TextView tvSelectWalk = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectWalk == null) {
        break missingId;
      }

      id = R.id.tv_trace_with_gpx_info;
      ShowAllRichTextViewForDialog tvTraceWithGpxInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTraceWithGpxInfo == null) {
        break missingId;
      }

      id = R.id.tv_walk_info;
      TextView tvWalkInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvWalkInfo == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups return non-null. The cast requires the layout's
      // root element to be a FrameLayout.
      return new DialogSelectTraceModeNewBinding((FrameLayout) rootView, flClose, flSelectDrive,
          flSelectGpxFirst, flSelectMode, flSelectWalk, llDriveMode, llGpxFirstMode,
          llTraceWithGpxMode, llWalkMode, rlSelectTraceWithGpx, tvDriveInfo, tvGpxFirstInfo, tvInfo,
          tvModeTest, tvRecommended, tvRecording, tvSelectDrive, tvSelectGpxFirst,
          tvSelectTraceWithGpx, tvSelectWalk, tvTraceWithGpxInfo, tvWalkInfo);
    }
    // Converts the numeric ID into its full resource name so the message identifies the missing
    // view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
