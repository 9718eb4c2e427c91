/*
 * Binds the views of the activity_set_company_client_group layout to typed fields, with a
 * LinearLayout root exposed through getRoot. This layout needs thirteen children, a
 * CodeInputLayout plus the same twelve ids and types found on the client-group screen. inflate
 * builds the tree and hands it to bind, which checks every id in turn before the private
 * constructor runs. When a view is absent, bind throws a NullPointerException naming that id and
 * returns no partial binding.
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
import com.brarerio.android.znet.widget.CodeInputLayout;
import com.brarerio.android.znet.widget.SimpleTitleBar;

public final class ActivitySetCompanyClientGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CodeInputLayout codeInputLayout;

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
   * Only bind calls this, so each field receives a view that has already been found non-null.
   */
  private ActivitySetCompanyClientGroupBinding(@NonNull LinearLayout rootView,
      @NonNull CodeInputLayout codeInputLayout, @NonNull EditText etPwd,
      @NonNull FrameLayout flClear, @NonNull ImageView ivArrow, @NonNull LinearLayout llCompany,
      @NonNull LinearLayout llSelectClient, @NonNull RecyclerView rvGroup,
      @NonNull SimpleTitleBar titleBar, @NonNull TextView tvAdd, @NonNull TextView tvClear,
      @NonNull TextView tvClientName, @NonNull TextView tvGroupName,
      @NonNull TextView tvVisibleHint) {
    this.rootView = rootView;
    this.codeInputLayout = codeInputLayout;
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
  public static ActivitySetCompanyClientGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetCompanyClientGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the layout root rather than the parent. Attaching
    // is then done manually just below, so bind always receives the view it expects.
    View root = inflater.inflate(R.layout.activity_set_company_client_group, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null one makes this line throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetCompanyClientGroupBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.code_input_layout;
      CodeInputLayout codeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeInputLayout == null) {
        break missingId;
      }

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

      // Reached only after all thirteen lookups return views; any null jumps past this return to
      // the error path below.
      return new ActivitySetCompanyClientGroupBinding((LinearLayout) rootView, codeInputLayout,
          etPwd, flClear, ivArrow, llCompany, llSelectClient, rvGroup, titleBar, tvAdd, tvClear,
          tvClientName, tvGroupName, tvVisibleHint);
    }
    // Converts the id that failed into its resource name, such as package:id/code_input_layout,
    // for the message. Because lookups run in order, the first absent id wins: if both et_pwd and
    // rv_group are gone, et_pwd is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
