/*
 * Wraps R.layout.activity_prohibit. inflate builds the view tree, and bind locates one EditText,
 * one FrameLayout, one ImageView and eight TextViews by id, keeping each in a public final field.
 * bind is the only path to an instance, through the private constructor. It throws as soon as any
 * of these eleven views is missing and names that view. getRoot returns the outer LinearLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;

/**
 * No field is ever null after construction, because bind throws before building an instance if any
 * lookup fails.
 */
public final class ActivityProhibitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editBackup;

  @NonNull
  public final FrameLayout flParent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvFalse;

  @NonNull
  public final TextView tvHarmful;

  @NonNull
  public final TextView tvMarketing;

  @NonNull
  public final TextView tvPersonal;

  @NonNull
  public final TextView tvPornographic;

  @NonNull
  public final TextView tvScam;

  @NonNull
  public final TextView tvTitle;

  private ActivityProhibitBinding(@NonNull LinearLayout rootView, @NonNull EditText editBackup,
      @NonNull FrameLayout flParent, @NonNull ImageView ivBack, @NonNull TextView tvCommit,
      @NonNull TextView tvFalse, @NonNull TextView tvHarmful, @NonNull TextView tvMarketing,
      @NonNull TextView tvPersonal, @NonNull TextView tvPornographic, @NonNull TextView tvScam,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.editBackup = editBackup;
    this.flParent = flParent;
    this.ivBack = ivBack;
    this.tvCommit = tvCommit;
    this.tvFalse = tvFalse;
    this.tvHarmful = tvHarmful;
    this.tvMarketing = tvMarketing;
    this.tvPersonal = tvPersonal;
    this.tvPornographic = tvPornographic;
    this.tvScam = tvScam;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProhibitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always receives false, so it returns the layout root itself. The root is added to
   * parent by hand only when attachToParent is true, which then requires a non-null parent, or
   * addView throws NullPointerException.
   */
  @NonNull
  public static ActivityProhibitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_prohibit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProhibitBinding bind(@NonNull View rootView) {
    // Each lookup writes its id here first, so after a break this still holds the id that was not
    // found.
    int id;
    // Lookups run in field order; the first null jumps straight past the return to the error at
    // the end.
    missingId: {
      id = R.id.edit_backup;
      EditText editBackup = ViewBindings.findChildViewById(rootView, id);
      if (editBackup == null) {
        break missingId;
      }

      id = R.id.fl_parent;
      FrameLayout flParent = ViewBindings.findChildViewById(rootView, id);
      if (flParent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_false;
      TextView tvFalse = ViewBindings.findChildViewById(rootView, id);
      if (tvFalse == null) {
        break missingId;
      }

      id = R.id.tv_harmful;
      TextView tvHarmful = ViewBindings.findChildViewById(rootView, id);
      if (tvHarmful == null) {
        break missingId;
      }

      id = R.id.tv_marketing;
      TextView tvMarketing = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketing == null) {
        break missingId;
      }

      // This lookup uses the id tv_Personal, with a capital P, unlike the other ids. Resource
      // names are case-sensitive, so the layout must declare exactly that id.
      id = R.id.tv_Personal;
      TextView tvPersonal = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonal == null) {
        break missingId;
      }

      id = R.id.tv_pornographic;
      TextView tvPornographic = ViewBindings.findChildViewById(rootView, id);
      if (tvPornographic == null) {
        break missingId;
      }

      id = R.id.tv_scam;
      TextView tvScam = ViewBindings.findChildViewById(rootView, id);
      if (tvScam == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeeded; rootView must be a LinearLayout, or the
      // cast throws ClassCastException.
      return new ActivityProhibitBinding((LinearLayout) rootView, editBackup, flParent, ivBack,
          tvCommit, tvFalse, tvHarmful, tvMarketing, tvPersonal, tvPornographic, tvScam, tvTitle);
    }
    // For example, a missing tv_scam gives a message ending in "id/tv_scam", and tv_title, which
    // comes later in the order, is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
