/*
 * Holds direct references to the views of the fragment_company_group layout, so callers reach them
 * through fields instead of repeated lookups. Both inflate overloads create the root view and end
 * in bind, the one place where a root is checked and turned into an instance. The private
 * constructor only stores what bind found, so every instance carries the same view objects for its
 * whole life.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.brarerio.android.znet.R;

public final class FragmentCompanyGroupBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind fills it by casting the view it was given to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clClient;

  @NonNull
  public final ConstraintLayout clCompany;

  @NonNull
  public final ConstraintLayout clSupplier;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final FrameLayout flEmptyView;

  @NonNull
  public final RecyclerView rvCompany;

  @NonNull
  public final TextView tvClient;

  @NonNull
  public final TextView tvClientNum;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvCompanyNum;

  @NonNull
  public final TextView tvSupplier;

  @NonNull
  public final TextView tvSupplierNum;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Only bind calls this, after every lookup has succeeded. Many parameters share a type (three
   * ConstraintLayouts, seven TextViews), so getting the order wrong in bind's call would still
   * compile but wire the wrong views.
   */
  private FragmentCompanyGroupBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clClient, @NonNull ConstraintLayout clCompany,
      @NonNull ConstraintLayout clSupplier, @NonNull TextView emptyView,
      @NonNull FrameLayout flEmptyView, @NonNull RecyclerView rvCompany,
      @NonNull TextView tvClient, @NonNull TextView tvClientNum, @NonNull TextView tvCompany,
      @NonNull TextView tvCompanyNum, @NonNull TextView tvSupplier, @NonNull TextView tvSupplierNum,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.clClient = clClient;
    this.clCompany = clCompany;
    this.clSupplier = clSupplier;
    this.emptyView = emptyView;
    this.flEmptyView = flEmptyView;
    this.rvCompany = rvCompany;
    this.tvClient = tvClient;
    this.tvClientNum = tvClientNum;
    this.tvCompany = tvCompany;
    this.tvCompanyNum = tvCompanyNum;
    this.tvSupplier = tvSupplier;
    this.tvSupplierNum = tvSupplierNum;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompanyGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompanyGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_company_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so a layout missing a required id throws after its
    // root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCompanyGroupBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cl_client;
      ConstraintLayout clClient = ViewBindings.findChildViewById(rootView, id);
      if (clClient == null) {
        break missingId;
      }

      id = R.id.cl_company;
      ConstraintLayout clCompany = ViewBindings.findChildViewById(rootView, id);
      if (clCompany == null) {
        break missingId;
      }

      id = R.id.cl_supplier;
      ConstraintLayout clSupplier = ViewBindings.findChildViewById(rootView, id);
      if (clSupplier == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.fl_empty_view;
      FrameLayout flEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (flEmptyView == null) {
        break missingId;
      }

      id = R.id.rv_company;
      RecyclerView rvCompany = ViewBindings.findChildViewById(rootView, id);
      if (rvCompany == null) {
        break missingId;
      }

      id = R.id.tv_client;
      TextView tvClient = ViewBindings.findChildViewById(rootView, id);
      if (tvClient == null) {
        break missingId;
      }

      id = R.id.tv_client_num;
      TextView tvClientNum = ViewBindings.findChildViewById(rootView, id);
      if (tvClientNum == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_company_num;
      TextView tvCompanyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyNum == null) {
        break missingId;
      }

      id = R.id.tv_supplier;
      TextView tvSupplier = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplier == null) {
        break missingId;
      }

      id = R.id.tv_supplier_num;
      TextView tvSupplierNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierNum == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is cast only after all thirteen lookups succeed; a root that is not a FrameLayout
      // throws ClassCastException here instead of the missing-view message.
      return new FragmentCompanyGroupBinding((FrameLayout) rootView, clClient, clCompany, clSupplier,
          emptyView, flEmptyView, rvCompany, tvClient, tvClientNum, tvCompany, tvCompanyNum,
          tvSupplier, tvSupplierNum, viewpager);
    }
    // Reached only through a break, with id still holding the lookup that failed. If cl_client and
    // viewpager are both absent, the break happens at cl_client, and its resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
