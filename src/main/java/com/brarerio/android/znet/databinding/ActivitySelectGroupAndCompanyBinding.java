/*
 * Binds the group-and-company selection layout to thirteen typed children under a LinearLayout
 * root: two FrameLayouts, an ImageView, a TopShadowLayout, three RecyclerViews and six TextViews.
 * The static inflate overloads create the tree from R.layout.activity_select_group_and_company and
 * pass it to bind. bind can also be called directly on a view inflated by other means. Either way,
 * bind returns a fully populated instance or throws, so the fields need no null checks.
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
import com.brarerio.android.znet.widget.TopShadowLayout;

/**
 * The class holds no state beyond the view references captured at bind time. It does not observe,
 * update or release the views.
 */
public final class ActivitySelectGroupAndCompanyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flSelectAll;

  @NonNull
  public final FrameLayout flSuperSelectAll;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TopShadowLayout layoutConfirm;

  @NonNull
  public final RecyclerView rvClient;

  @NonNull
  public final RecyclerView rvCompany;

  @NonNull
  public final RecyclerView rvGroup;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvClientTip;

  @NonNull
  public final TextView tvCompanyTip;

  @NonNull
  public final TextView tvGroupTip;

  @NonNull
  public final TextView tvSuperAll;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, and every argument arrives already null-checked by bind. The
   * fields are final, so a binding keeps pointing at the same views for its whole life.
   */
  private ActivitySelectGroupAndCompanyBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flSelectAll, @NonNull FrameLayout flSuperSelectAll,
      @NonNull ImageView ivBack, @NonNull TopShadowLayout layoutConfirm,
      @NonNull RecyclerView rvClient, @NonNull RecyclerView rvCompany, @NonNull RecyclerView rvGroup,
      @NonNull TextView tvAll, @NonNull TextView tvClientTip, @NonNull TextView tvCompanyTip,
      @NonNull TextView tvGroupTip, @NonNull TextView tvSuperAll, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flSelectAll = flSelectAll;
    this.flSuperSelectAll = flSuperSelectAll;
    this.ivBack = ivBack;
    this.layoutConfirm = layoutConfirm;
    this.rvClient = rvClient;
    this.rvCompany = rvCompany;
    this.rvGroup = rvGroup;
    this.tvAll = tvAll;
    this.tvClientTip = tvClientTip;
    this.tvCompanyTip = tvCompanyTip;
    this.tvGroupTip = tvGroupTip;
    this.tvSuperAll = tvSuperAll;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectGroupAndCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves the same as inflate(inflater, null, false): the root stays detached, and its layout
    // params are not resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectGroupAndCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view equal to the layout root. Passing
    // true would return the parent, and the LinearLayout cast in bind would then apply to the
    // wrong view.
    View root = inflater.inflate(R.layout.activity_select_group_and_company, parent, false);
    // A null parent combined with attachToParent true fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectGroupAndCompanyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A single break from this block jumps to the error path with id still holding the failing
    // lookup. For example, if rv_company is missing, lookups for rv_group and the later ids never
    // run.
    missingId: {
      id = R.id.fl_select_all;
      FrameLayout flSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (flSelectAll == null) {
        break missingId;
      }

      id = R.id.fl_super_select_all;
      FrameLayout flSuperSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (flSuperSelectAll == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_confirm;
      // Custom view types are checked only by the implicit cast on this assignment. A view with
      // this id of another class gives a ClassCastException, not the missing-view message.
      TopShadowLayout layoutConfirm = ViewBindings.findChildViewById(rootView, id);
      if (layoutConfirm == null) {
        break missingId;
      }

      id = R.id.rv_client;
      RecyclerView rvClient = ViewBindings.findChildViewById(rootView, id);
      if (rvClient == null) {
        break missingId;
      }

      id = R.id.rv_company;
      RecyclerView rvCompany = ViewBindings.findChildViewById(rootView, id);
      if (rvCompany == null) {
        break missingId;
      }

      id = R.id.rv_group;
      RecyclerView rvGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvGroup == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_client_tip;
      TextView tvClientTip = ViewBindings.findChildViewById(rootView, id);
      if (tvClientTip == null) {
        break missingId;
      }

      id = R.id.tv_company_tip;
      TextView tvCompanyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyTip == null) {
        break missingId;
      }

      id = R.id.tv_group_tip;
      TextView tvGroupTip = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTip == null) {
        break missingId;
      }

      id = R.id.tv_super_all;
      TextView tvSuperAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSuperAll == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The root must itself be a LinearLayout,
      // or the cast throws.
      return new ActivitySelectGroupAndCompanyBinding((LinearLayout) rootView, flSelectAll,
          flSuperSelectAll, ivBack, layoutConfirm, rvClient, rvCompany, rvGroup, tvAll, tvClientTip,
          tvCompanyTip, tvGroupTip, tvSuperAll, tvTitle);
    }
    // getResourceName gives a name like package:id/tv_title, which is easier to read than the raw
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
