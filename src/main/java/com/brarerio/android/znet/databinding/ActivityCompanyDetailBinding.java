/*
 * Binds the activity_company_detail layout's views, twenty of them below a LinearLayout root, to
 * public final fields of matching widget types. inflate creates the view tree from the layout and
 * passes its root to bind; bind may also be called directly on a tree that already exists. bind
 * checks the IDs one at a time and stops at the first absent one, so a binding exists only when
 * all twenty are found. The private constructor just stores what bind found.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.SimpleTitleBar;

public final class ActivityCompanyDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clClient;

  @NonNull
  public final ConstraintLayout clCompany;

  @NonNull
  public final ConstraintLayout clSupplier;

  @NonNull
  public final FrameLayout flMerageCompany;

  @NonNull
  public final FrameLayout flVisibleTip;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final RelativeLayout rlCompany;

  @NonNull
  public final SimpleTitleBar titleBar;

  @NonNull
  public final TextView tvClient;

  @NonNull
  public final TextView tvClientNum;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvCompanyNum;

  @NonNull
  public final TextView tvCreateClientGroup;

  @NonNull
  public final TextView tvCreateGroup;

  @NonNull
  public final TextView tvPwd;

  @NonNull
  public final TextView tvSupplier;

  @NonNull
  public final TextView tvSupplierNum;

  @NonNull
  public final TextView tvVisibleTip;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Parameters come in the same order bind finds the views, and the positions must match the
   * argument list in bind. Many neighbours share a type, so a swap would still compile; for
   * example, tvClient and tvClientNum are both TextView.
   */
  private ActivityCompanyDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clClient, @NonNull ConstraintLayout clCompany,
      @NonNull ConstraintLayout clSupplier, @NonNull FrameLayout flMerageCompany,
      @NonNull FrameLayout flVisibleTip, @NonNull ImageView ivEdit,
      @NonNull RelativeLayout rlCompany, @NonNull SimpleTitleBar titleBar,
      @NonNull TextView tvClient, @NonNull TextView tvClientNum, @NonNull TextView tvCompany,
      @NonNull TextView tvCompanyName, @NonNull TextView tvCompanyNum,
      @NonNull TextView tvCreateClientGroup, @NonNull TextView tvCreateGroup,
      @NonNull TextView tvPwd, @NonNull TextView tvSupplier, @NonNull TextView tvSupplierNum,
      @NonNull TextView tvVisibleTip, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.clClient = clClient;
    this.clCompany = clCompany;
    this.clSupplier = clSupplier;
    this.flMerageCompany = flMerageCompany;
    this.flVisibleTip = flVisibleTip;
    this.ivEdit = ivEdit;
    this.rlCompany = rlCompany;
    this.titleBar = titleBar;
    this.tvClient = tvClient;
    this.tvClientNum = tvClientNum;
    this.tvCompany = tvCompany;
    this.tvCompanyName = tvCompanyName;
    this.tvCompanyNum = tvCompanyNum;
    this.tvCreateClientGroup = tvCreateClientGroup;
    this.tvCreateGroup = tvCreateGroup;
    this.tvPwd = tvPwd;
    this.tvSupplier = tvSupplier;
    this.tvSupplierNum = tvSupplierNum;
    this.tvVisibleTip = tvVisibleTip;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout params from the XML are not applied against any container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. The parent, when given, only serves to build layout params for the
    // root, and the optional attach below adds root after parent's existing children. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_company_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing ID throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // IDs are checked in alphabetical order of their names, from cl_client to viewpager, and
      // that order decides which ID is reported. If tv_pwd and viewpager are both absent, the
      // message names tv_pwd.
      id = R.id.cl_client;
      // The lookup's return type follows the variable, so a view with this ID that is not a
      // ConstraintLayout throws ClassCastException here instead of counting as missing.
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

      id = R.id.fl_merage_company;
      FrameLayout flMerageCompany = ViewBindings.findChildViewById(rootView, id);
      if (flMerageCompany == null) {
        break missingId;
      }

      id = R.id.fl_visible_tip;
      FrameLayout flVisibleTip = ViewBindings.findChildViewById(rootView, id);
      if (flVisibleTip == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.rl_company;
      RelativeLayout rlCompany = ViewBindings.findChildViewById(rootView, id);
      if (rlCompany == null) {
        break missingId;
      }

      id = R.id.title_bar;
      SimpleTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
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

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_company_num;
      TextView tvCompanyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyNum == null) {
        break missingId;
      }

      id = R.id.tv_create_client_group;
      TextView tvCreateClientGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateClientGroup == null) {
        break missingId;
      }

      id = R.id.tv_create_group;
      TextView tvCreateGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateGroup == null) {
        break missingId;
      }

      id = R.id.tv_pwd;
      TextView tvPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvPwd == null) {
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

      id = R.id.tv_visible_tip;
      TextView tvVisibleTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVisibleTip == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null; the cast needs the root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivityCompanyDetailBinding((LinearLayout) rootView, clClient, clCompany,
          clSupplier, flMerageCompany, flVisibleTip, ivEdit, rlCompany, titleBar, tvClient,
          tvClientNum, tvCompany, tvCompanyName, tvCompanyNum, tvCreateClientGroup, tvCreateGroup,
          tvPwd, tvSupplier, tvSupplierNum, tvVisibleTip, viewpager);
    }
    // id still holds the failed lookup's ID, and getResourceName turns it into a name of the form
    // package:id/entry, such as package:id/tv_pwd.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; a missing view surfaces as this NullPointerException carrying the
    // ID's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
