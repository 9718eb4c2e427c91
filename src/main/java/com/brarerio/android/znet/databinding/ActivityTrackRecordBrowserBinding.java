/*
 * Gives typed access to the views of the activity_track_record_browser layout, whose root is a
 * FrameLayout. Both inflate methods inflate the layout and route it through bind. bind resolves 26
 * descendants by id in a fixed order, then the private constructor stores them in public final
 * fields. Callers read those fields directly and get the root from getRoot. Binding fails as a
 * whole: the first missing id raises a NullPointerException that names it, and a view of an
 * unexpected class raises a ClassCastException.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.RoundShadowLayout;
import com.brarerio.android.znet.widget.ShowAllTextView;

public final class ActivityTrackRecordBrowserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The view under btn_upload_local_gpx must be a Button or a subclass, or the typed assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final Button btnUploadLocalGpx;

  @NonNull
  public final RoundShadowLayout fl2d;

  @NonNull
  public final FrameLayout flDataAnalysis;

  @NonNull
  public final FrameLayout flGroup;

  @NonNull
  public final RoundShadowLayout flSatellite;

  /**
   * Declared as FrameLayout, so the view under iv_back in this layout must be a FrameLayout, even
   * though the full-screen binding types the same id as ImageView.
   */
  @NonNull
  public final FrameLayout ivBack;

  @NonNull
  public final RoundShadowLayout layoutContent;

  @NonNull
  public final RoundShadowLayout layoutShare;

  @NonNull
  public final LinearLayout llDebug;

  @NonNull
  public final LinearLayout llSwitch;

  @NonNull
  public final FrameLayout map;

  @NonNull
  public final LinearLayout rgChangeMode;

  @NonNull
  public final TextView tv2d;

  /**
   * Typed as the app's ShowAllTextView, so a plain TextView under tv_backup would fail the typed
   * assignment in bind.
   */
  @NonNull
  public final ShowAllTextView tvBackup;

  @NonNull
  public final TextView tvChangeToLeft;

  @NonNull
  public final TextView tvChangeToRight;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvFileCreateTime;

  @NonNull
  public final TextView tvFileDistance;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileTime;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvSatellite;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so any view class under view_statusbar_placeholder passes bind; only its
   * absence makes bind fail.
   */
  @NonNull
  public final View viewStatusbarPlaceholder;

  /**
   * Only bind calls this, after every lookup has succeeded; it stores the references without
   * checking them.
   */
  private ActivityTrackRecordBrowserBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnUploadLocalGpx, @NonNull RoundShadowLayout fl2d,
      @NonNull FrameLayout flDataAnalysis, @NonNull FrameLayout flGroup,
      @NonNull RoundShadowLayout flSatellite, @NonNull FrameLayout ivBack,
      @NonNull RoundShadowLayout layoutContent, @NonNull RoundShadowLayout layoutShare,
      @NonNull LinearLayout llDebug, @NonNull LinearLayout llSwitch, @NonNull FrameLayout map,
      @NonNull LinearLayout rgChangeMode, @NonNull TextView tv2d,
      @NonNull ShowAllTextView tvBackup, @NonNull TextView tvChangeToLeft,
      @NonNull TextView tvChangeToRight, @NonNull TextView tvCityName,
      @NonNull TextView tvFileCreateTime, @NonNull TextView tvFileDistance,
      @NonNull TextView tvFileName, @NonNull TextView tvFileTime, @NonNull TextView tvFilter,
      @NonNull TextView tvSatellite, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull View viewStatusbarPlaceholder) {
    this.rootView = rootView;
    this.btnUploadLocalGpx = btnUploadLocalGpx;
    this.fl2d = fl2d;
    this.flDataAnalysis = flDataAnalysis;
    this.flGroup = flGroup;
    this.flSatellite = flSatellite;
    this.ivBack = ivBack;
    this.layoutContent = layoutContent;
    this.layoutShare = layoutShare;
    this.llDebug = llDebug;
    this.llSwitch = llSwitch;
    this.map = map;
    this.rgChangeMode = rgChangeMode;
    this.tv2d = tv2d;
    this.tvBackup = tvBackup;
    this.tvChangeToLeft = tvChangeToLeft;
    this.tvChangeToRight = tvChangeToRight;
    this.tvCityName = tvCityName;
    this.tvFileCreateTime = tvFileCreateTime;
    this.tvFileDistance = tvFileDistance;
    this.tvFileName = tvFileName;
    this.tvFileTime = tvFileTime;
    this.tvFilter = tvFilter;
    this.tvSatellite = tvSatellite;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewStatusbarPlaceholder = viewStatusbarPlaceholder;
  }

  /**
   * Returns the FrameLayout that bind received, which is the view a caller attaches when inflate
   * was given no parent.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root's layout attributes have no parent
   * to resolve against and the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityTrackRecordBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrackRecordBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that LayoutInflater returns the inflated root rather than the parent, which
    // bind needs to cast; attaching is done by hand just after.
    View root = inflater.inflate(R.layout.activity_track_record_browser, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException. Because
    // the view is added before bind, a failed lookup leaves it already inside the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches below rootView for each id, and the typed locals make a wrong view class throw
   * ClassCastException at its assignment rather than at a later use.
   */
  @NonNull
  public static ActivityTrackRecordBrowserBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first view that was not found.
    int id;
    missingId: {
      // Lookups follow this fixed order, and the first null leaves the block, so later views are
      // never searched once one is missing.
      id = R.id.btn_upload_local_gpx;
      Button btnUploadLocalGpx = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadLocalGpx == null) {
        break missingId;
      }

      id = R.id.fl_2d;
      RoundShadowLayout fl2d = ViewBindings.findChildViewById(rootView, id);
      if (fl2d == null) {
        break missingId;
      }

      id = R.id.fl_data_analysis;
      FrameLayout flDataAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (flDataAnalysis == null) {
        break missingId;
      }

      id = R.id.fl_group;
      FrameLayout flGroup = ViewBindings.findChildViewById(rootView, id);
      if (flGroup == null) {
        break missingId;
      }

      id = R.id.fl_satellite;
      RoundShadowLayout flSatellite = ViewBindings.findChildViewById(rootView, id);
      if (flSatellite == null) {
        break missingId;
      }

      id = R.id.iv_back;
      FrameLayout ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_content;
      RoundShadowLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_share;
      RoundShadowLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.ll_debug;
      LinearLayout llDebug = ViewBindings.findChildViewById(rootView, id);
      if (llDebug == null) {
        break missingId;
      }

      id = R.id.ll_switch;
      LinearLayout llSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llSwitch == null) {
        break missingId;
      }

      // The full-screen binding also uses R.id.map, but this lookup searches only the tree passed
      // to this bind.
      id = R.id.map;
      FrameLayout map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.rg_change_mode;
      LinearLayout rgChangeMode = ViewBindings.findChildViewById(rootView, id);
      if (rgChangeMode == null) {
        break missingId;
      }

      id = R.id.tv_2d;
      TextView tv2d = ViewBindings.findChildViewById(rootView, id);
      if (tv2d == null) {
        break missingId;
      }

      id = R.id.tv_backup;
      ShowAllTextView tvBackup = ViewBindings.findChildViewById(rootView, id);
      if (tvBackup == null) {
        break missingId;
      }

      id = R.id.tv_change_to_left;
      TextView tvChangeToLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeToLeft == null) {
        break missingId;
      }

      id = R.id.tv_change_to_right;
      TextView tvChangeToRight = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeToRight == null) {
        break missingId;
      }

      id = R.id.tv_city_name;
      TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.tv_file_create_time;
      TextView tvFileCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFileCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_file_distance;
      TextView tvFileDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvFileDistance == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_file_time;
      TextView tvFileTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFileTime == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_satellite;
      TextView tvSatellite = ViewBindings.findChildViewById(rootView, id);
      if (tvSatellite == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last lookup; being typed View, it can fail only by absence.
      id = R.id.view_statusbar_placeholder;
      View viewStatusbarPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusbarPlaceholder == null) {
        break missingId;
      }

      // Reached only when all 26 lookups returned views; the cast demands that the root itself be
      // a FrameLayout, or it throws ClassCastException.
      return new ActivityTrackRecordBrowserBinding((FrameLayout) rootView, btnUploadLocalGpx, fl2d,
          flDataAnalysis, flGroup, flSatellite, ivBack, layoutContent, layoutShare, llDebug,
          llSwitch, map, rgChangeMode, tv2d, tvBackup, tvChangeToLeft, tvChangeToRight, tvCityName,
          tvFileCreateTime, tvFileDistance, tvFileName, tvFileTime, tvFilter, tvSatellite, tvTime,
          tvTitle, viewStatusbarPlaceholder);
    }
    // For example, if every view up to rg_change_mode is found but tv_2d is not, id still holds
    // R.id.tv_2d, and getResourceName gives a name ending in :id/tv_2d for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a partly filled binding, which the @NonNull fields
    // rely on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
