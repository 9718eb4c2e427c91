/*
 * Wraps the ping-test layout. The inflate methods build the view tree from
 * R.layout.activity_ping_test. bind then looks up eighteen required child views by id and keeps
 * them in public final fields, so callers reach each widget without repeated findViewById calls.
 * The constructor is private, so instances come only through inflate or bind, and bind is the
 * single place where lookups happen and where a missing view is reported. getRoot returns the
 * outer LinearLayout.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.SimpleTitleBar;

import it.sephiroth.android.library.numberpicker.NumberPicker;

/**
 * Instances do not change once built: every field is assigned once in the constructor, and none is
 * ever null, because bind throws before constructing if any lookup fails.
 */
public final class ActivityPingTestBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView btnSelect;

  @NonNull
  public final EditText etPackageSize;

  @NonNull
  public final EditText etPingAddress;

  @NonNull
  public final EditText etTimeExit;

  @NonNull
  public final EditText etTimeout;

  @NonNull
  public final MaterialButton exportButton;

  @NonNull
  public final FrameLayout flPickerCount;

  @NonNull
  public final FrameLayout flResult;

  @NonNull
  public final ImageView ivClearAddress;

  @NonNull
  public final ImageView ivScrollToBottom;

  @NonNull
  public final ImageView ivSelectCount;

  @NonNull
  public final CollapsingToolbarLayout layoutOptions;

  @NonNull
  public final NumberPicker numberPickerCount;

  @NonNull
  public final NumberPicker numberPickerInterval;

  @NonNull
  public final MaterialButton pingButton;

  @NonNull
  public final RecyclerView rvResult;

  @NonNull
  public final SimpleTitleBar simpleTitleBar;

  /**
   * Takes views already found by bind and stores them unchanged; it does no lookups or checks of
   * its own.
   */
  private ActivityPingTestBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull TextView btnSelect, @NonNull EditText etPackageSize, @NonNull EditText etPingAddress,
      @NonNull EditText etTimeExit, @NonNull EditText etTimeout,
      @NonNull MaterialButton exportButton, @NonNull FrameLayout flPickerCount,
      @NonNull FrameLayout flResult, @NonNull ImageView ivClearAddress,
      @NonNull ImageView ivScrollToBottom, @NonNull ImageView ivSelectCount,
      @NonNull CollapsingToolbarLayout layoutOptions, @NonNull NumberPicker numberPickerCount,
      @NonNull NumberPicker numberPickerInterval, @NonNull MaterialButton pingButton,
      @NonNull RecyclerView rvResult, @NonNull SimpleTitleBar simpleTitleBar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnSelect = btnSelect;
    this.etPackageSize = etPackageSize;
    this.etPingAddress = etPingAddress;
    this.etTimeExit = etTimeExit;
    this.etTimeout = etTimeout;
    this.exportButton = exportButton;
    this.flPickerCount = flPickerCount;
    this.flResult = flResult;
    this.ivClearAddress = ivClearAddress;
    this.ivScrollToBottom = ivScrollToBottom;
    this.ivSelectCount = ivSelectCount;
    this.layoutOptions = layoutOptions;
    this.numberPickerCount = numberPickerCount;
    this.numberPickerInterval = numberPickerInterval;
    this.pingButton = pingButton;
    this.rvResult = rvResult;
    this.simpleTitleBar = simpleTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent, so no container supplies layout params for the root
   * and the root is not attached anywhere.
   */
  @NonNull
  public static ActivityPingTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false, so it returns the layout root itself rather than the parent,
   * while a non-null parent still supplies layout params. The root is then added by hand. When
   * attachToParent is true, parent must not be null, or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityPingTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ping_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order and stops at the first one that is absent.
   * rootView must be a LinearLayout, or the cast at construction throws ClassCastException after
   * every lookup has passed.
   */
  @NonNull
  public static ActivityPingTestBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; it is set before each search so that, after a break,
    // it still names the view that was missing.
    int id;
    // Any null lookup breaks out of this labeled block, skipping the return and falling through to
    // the error at the end; the block is left normally only by returning.
    missingId: {
      id = R.id.appbar;
      // The result type comes from the variable it is assigned to, so a view with this id but an
      // incompatible class fails here with ClassCastException instead of being treated as missing.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_select;
      TextView btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.et_package_size;
      EditText etPackageSize = ViewBindings.findChildViewById(rootView, id);
      if (etPackageSize == null) {
        break missingId;
      }

      id = R.id.et_ping_address;
      EditText etPingAddress = ViewBindings.findChildViewById(rootView, id);
      if (etPingAddress == null) {
        break missingId;
      }

      id = R.id.et_time_exit;
      EditText etTimeExit = ViewBindings.findChildViewById(rootView, id);
      if (etTimeExit == null) {
        break missingId;
      }

      id = R.id.et_timeout;
      EditText etTimeout = ViewBindings.findChildViewById(rootView, id);
      if (etTimeout == null) {
        break missingId;
      }

      id = R.id.export_button;
      MaterialButton exportButton = ViewBindings.findChildViewById(rootView, id);
      if (exportButton == null) {
        break missingId;
      }

      id = R.id.fl_picker_count;
      FrameLayout flPickerCount = ViewBindings.findChildViewById(rootView, id);
      if (flPickerCount == null) {
        break missingId;
      }

      id = R.id.fl_result;
      FrameLayout flResult = ViewBindings.findChildViewById(rootView, id);
      if (flResult == null) {
        break missingId;
      }

      id = R.id.iv_clear_address;
      ImageView ivClearAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivClearAddress == null) {
        break missingId;
      }

      id = R.id.iv_scroll_to_bottom;
      ImageView ivScrollToBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivScrollToBottom == null) {
        break missingId;
      }

      id = R.id.iv_select_count;
      ImageView ivSelectCount = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectCount == null) {
        break missingId;
      }

      id = R.id.layout_options;
      CollapsingToolbarLayout layoutOptions = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptions == null) {
        break missingId;
      }

      id = R.id.number_picker_count;
      NumberPicker numberPickerCount = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerCount == null) {
        break missingId;
      }

      id = R.id.number_picker_interval;
      NumberPicker numberPickerInterval = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerInterval == null) {
        break missingId;
      }

      id = R.id.ping_button;
      MaterialButton pingButton = ViewBindings.findChildViewById(rootView, id);
      if (pingButton == null) {
        break missingId;
      }

      id = R.id.rv_result;
      RecyclerView rvResult = ViewBindings.findChildViewById(rootView, id);
      if (rvResult == null) {
        break missingId;
      }

      id = R.id.simpleTitleBar;
      SimpleTitleBar simpleTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleTitleBar == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded, so every argument is non-null as the
      // constructor's annotations require.
      return new ActivityPingTestBinding((LinearLayout) rootView, appbar, btnSelect, etPackageSize,
          etPingAddress, etTimeExit, etTimeout, exportButton, flPickerCount, flResult,
          ivClearAddress, ivScrollToBottom, ivSelectCount, layoutOptions, numberPickerCount,
          numberPickerInterval, pingButton, rvResult, simpleTitleBar);
    }
    // Turns the numeric id into its full resource name for the message. If appbar is absent, the
    // exception reads "Missing required view with ID: <package>:id/appbar". If both appbar and
    // btn_select are absent, only appbar is reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
