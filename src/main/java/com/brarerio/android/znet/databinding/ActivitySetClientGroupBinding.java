/*
 * Binds the views of the activity_set_client_group layout to typed fields, so callers reach them
 * without looking each one up again. Both inflate overloads build the view tree and pass it to
 * bind. bind finds all twelve required children by id and builds the object through the private
 * constructor only when every lookup succeeds. A missing view ends binding with a
 * NullPointerException that names its id, so no instance ever holds a null field.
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

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.SimpleTitleBar;

public final class ActivitySetClientGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final FrameLayout flClear;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llCompany;

  @NonNull
  public final LinearLayout llSelectClient;

  @NonNull
  public final RecyclerView rvGroup;

  @NonNull
  public final SimpleTitleBar titleBar;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvClientName;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvVisibleHint;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already passed
   * bind's null checks.
   */
  private ActivitySetClientGroupBinding(@NonNull LinearLayout rootView, @NonNull EditText etPwd,
      @NonNull FrameLayout flClear, @NonNull ImageView ivArrow, @NonNull LinearLayout llCompany,
      @NonNull LinearLayout llSelectClient, @NonNull RecyclerView rvGroup,
      @NonNull SimpleTitleBar titleBar, @NonNull TextView tvAdd, @NonNull TextView tvClear,
      @NonNull TextView tvClientName, @NonNull TextView tvGroupName,
      @NonNull TextView tvVisibleHint) {
    this.rootView = rootView;
    this.etPwd = etPwd;
    this.flClear = flClear;
    this.ivArrow = ivArrow;
    this.llCompany = llCompany;
    this.llSelectClient = llSelectClient;
    this.rvGroup = rvGroup;
    this.titleBar = titleBar;
    this.tvAdd = tvAdd;
    this.tvClear = tvClear;
    this.tvClientName = tvClientName;
    this.tvGroupName = tvGroupName;
    this.tvVisibleHint = tvVisibleHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetClientGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetClientGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view by hand below still lets the parent supply
    // LayoutParams, yet the returned view is the layout root; with true the inflater would return
    // the parent, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.activity_set_client_group, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetClientGroupBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.et_pwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.fl_clear;
      FrameLayout flClear = ViewBindings.findChildViewById(rootView, id);
      if (flClear == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_company;
      LinearLayout llCompany = ViewBindings.findChildViewById(rootView, id);
      if (llCompany == null) {
        break missingId;
      }

      id = R.id.ll_select_client;
      LinearLayout llSelectClient = ViewBindings.findChildViewById(rootView, id);
      if (llSelectClient == null) {
        break missingId;
      }

      id = R.id.rv_group;
      RecyclerView rvGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvGroup == null) {
        break missingId;
      }

      id = R.id.title_bar;
      SimpleTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_client_name;
      TextView tvClientName = ViewBindings.findChildViewById(rootView, id);
      if (tvClientName == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_visible_hint;
      TextView tvVisibleHint = ViewBindings.findChildViewById(rootView, id);
      if (tvVisibleHint == null) {
        break missingId;
      }

      return new ActivitySetClientGroupBinding((LinearLayout) rootView, etPwd, flClear, ivArrow,
          llCompany, llSelectClient, rvGroup, titleBar, tvAdd, tvClear, tvClientName, tvGroupName,
          tvVisibleHint);
    }
    // Turns the numeric id into its full resource name, for example package:id/tv_add, so the
    // message names the view. Lookups run top to bottom, so if tv_add and tv_clear are both
    // absent, only tv_add is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
