/*
 * Wraps the dialog_select_trace_mode layout so callers reach its ten named child views through
 * typed final fields instead of repeated lookups. Both inflate overloads build the view tree and
 * pass it to bind. bind finds every child by ID and only then calls the private constructor, so a
 * returned instance has every field set. If the layout lacks any of those IDs, bind throws and no
 * instance is created.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;

public final class DialogSelectTraceModeBinding implements ViewBinding {
  /**
   * Kept private and read through getRoot, whose return type is narrowed to FrameLayout so callers
   * need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flDriveMode;

  @NonNull
  public final FrameLayout flGpxFirstMode;

  @NonNull
  public final FrameLayout flInfo;

  @NonNull
  public final FrameLayout flSelectMode;

  @NonNull
  public final FrameLayout flTraceWithGpxMode;

  @NonNull
  public final FrameLayout flWalkMode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvRecording;

  /**
   * Private, so the only callers are the bind methods, which check every argument for null first.
   */
  private DialogSelectTraceModeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flDriveMode, @NonNull FrameLayout flGpxFirstMode,
      @NonNull FrameLayout flInfo, @NonNull FrameLayout flSelectMode,
      @NonNull FrameLayout flTraceWithGpxMode, @NonNull FrameLayout flWalkMode,
      @NonNull ImageView ivBack, @NonNull ImageView ivQuestion, @NonNull TextView tvInfo,
      @NonNull TextView tvRecording) {
    this.rootView = rootView;
    this.flDriveMode = flDriveMode;
    this.flGpxFirstMode = flGpxFirstMode;
    this.flInfo = flInfo;
    this.flSelectMode = flSelectMode;
    this.flTraceWithGpxMode = flTraceWithGpxMode;
    this.flWalkMode = flWalkMode;
    this.ivBack = ivBack;
    this.ivQuestion = ivQuestion;
    this.tvInfo = tvInfo;
    this.tvRecording = tvRecording;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectTraceModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectTraceModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, if given, still lets the inflater build
    // matching layout params, and inflate then returns the layout's own root rather than the
    // parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.dialog_select_trace_mode, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectTraceModeBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup, so after a break it names the view that was not
    // found.
    int id;
    // Each failed null check breaks out of this labeled block, skipping the constructor and
    // reaching the exception below. Lookups run in this order, so the first missing ID is the one
    // reported: with fl_drive_mode and tv_info both absent, the message names fl_drive_mode.
    missingId: {
      id = R.id.fl_drive_mode;
      FrameLayout flDriveMode = ViewBindings.findChildViewById(rootView, id);
      if (flDriveMode == null) {
        break missingId;
      }

      id = R.id.fl_gpx_first_mode;
      FrameLayout flGpxFirstMode = ViewBindings.findChildViewById(rootView, id);
      if (flGpxFirstMode == null) {
        break missingId;
      }

      id = R.id.fl_info;
      FrameLayout flInfo = ViewBindings.findChildViewById(rootView, id);
      if (flInfo == null) {
        break missingId;
      }

      id = R.id.fl_select_mode;
      FrameLayout flSelectMode = ViewBindings.findChildViewById(rootView, id);
      if (flSelectMode == null) {
        break missingId;
      }

      id = R.id.fl_trace_with_gpx_mode;
      FrameLayout flTraceWithGpxMode = ViewBindings.findChildViewById(rootView, id);
      if (flTraceWithGpxMode == null) {
        break missingId;
      }

      id = R.id.fl_walk_mode;
      FrameLayout flWalkMode = ViewBindings.findChildViewById(rootView, id);
      if (flWalkMode == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_question;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_recording;
      TextView tvRecording = ViewBindings.findChildViewById(rootView, id);
      if (tvRecording == null) {
        break missingId;
      }

      // This cast assumes the layout's root element is a FrameLayout; any other root type throws
      // ClassCastException.
      return new DialogSelectTraceModeBinding((FrameLayout) rootView, flDriveMode, flGpxFirstMode,
          flInfo, flSelectMode, flTraceWithGpxMode, flWalkMode, ivBack, ivQuestion, tvInfo,
          tvRecording);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
