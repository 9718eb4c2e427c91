/*
 * Binds the activity_group_main layout to fifteen typed view fields, covering containers, images,
 * text views, a ViewPager and two custom widget types. The single-argument inflate delegates to
 * the three-argument one, which inflates, optionally attaches, and then hands the root to bind.
 * bind resolves each id under the root in declaration order, and the private constructor only
 * receives views that all passed the null check. When any lookup fails, no binding is created and
 * the error names the first id that was not found.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.RoundCornerImageView;
import com.brarerio.android.znet.widget.RoundShadowLayout;

/**
 * Fields are public and final, so callers read the views directly; the binding itself holds no
 * other state.
 */
public final class ActivityGroupMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clCompany;

  @NonNull
  public final ConstraintLayout clMyGroup;

  /**
   * Declared with a custom layout type, so the view carrying this id in the XML must be that class
   * or a subclass for bind to succeed.
   */
  @NonNull
  public final RoundShadowLayout flAdd;

  @NonNull
  public final FrameLayout flApply;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RoundCornerImageView ivLabel;

  @NonNull
  public final LinearLayout llNewnum;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvCompanyNum;

  @NonNull
  public final TextView tvMyGroup;

  @NonNull
  public final TextView tvMyGroupNum;

  @NonNull
  public final TextView tvNewGroupApplication;

  @NonNull
  public final ViewPager viewpager;

  /**
   * The parameter order matches the call at the end of bind, not the order of the views in the
   * XML.
   */
  private ActivityGroupMainBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clCompany, @NonNull ConstraintLayout clMyGroup,
      @NonNull RoundShadowLayout flAdd, @NonNull FrameLayout flApply, @NonNull ImageView ivAdd,
      @NonNull ImageView ivBack, @NonNull RoundCornerImageView ivLabel,
      @NonNull LinearLayout llNewnum, @NonNull TextView tvAdd, @NonNull TextView tvCompany,
      @NonNull TextView tvCompanyNum, @NonNull TextView tvMyGroup, @NonNull TextView tvMyGroupNum,
      @NonNull TextView tvNewGroupApplication, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.clCompany = clCompany;
    this.clMyGroup = clMyGroup;
    this.flAdd = flAdd;
    this.flApply = flApply;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.ivLabel = ivLabel;
    this.llNewnum = llNewnum;
    this.tvAdd = tvAdd;
    this.tvCompany = tvCompany;
    this.tvCompanyNum = tvCompanyNum;
    this.tvMyGroup = tvMyGroup;
    this.tvMyGroupNum = tvMyGroupNum;
    this.tvNewGroupApplication = tvNewGroupApplication;
    this.viewpager = viewpager;
  }

  /**
   * Returns the root as a LinearLayout, the type bind casts to before construction.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes null and false, so the result is detached and carries no parent-derived LayoutParams.
   */
  @NonNull
  public static ActivityGroupMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root. Any
    // attaching happens in the explicit step below, so bind always receives that root.
    View root = inflater.inflate(R.layout.activity_group_main, parent, false);
    if (attachToParent) {
      // Only evaluated when attachToParent is true, which therefore requires a non-null parent.
      parent.addView(root);
    }
    // Every path to a binding runs through bind, so both inflate overloads and direct bind calls
    // share the same checks.
    return bind(root);
  }

  @NonNull
  public static ActivityGroupMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    // Leaving the labelled block is the only way to reach the throw, and id always holds the last
    // id tried when that happens.
    missingId: {
      id = R.id.cl_company;
      ConstraintLayout clCompany = ViewBindings.findChildViewById(rootView, id);
      if (clCompany == null) {
        break missingId;
      }

      id = R.id.cl_my_group;
      ConstraintLayout clMyGroup = ViewBindings.findChildViewById(rootView, id);
      if (clMyGroup == null) {
        break missingId;
      }

      id = R.id.fl_add;
      // The generic result is cast to the declared type at this assignment, so a view of some
      // other class under fl_add throws ClassCastException rather than being reported as missing.
      RoundShadowLayout flAdd = ViewBindings.findChildViewById(rootView, id);
      if (flAdd == null) {
        break missingId;
      }

      id = R.id.fl_apply;
      FrameLayout flApply = ViewBindings.findChildViewById(rootView, id);
      if (flApply == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      // R.id constants are shared across the app's layouts, but the search is limited to this
      // root, so this finds only the iv_back inside this layout.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_label;
      RoundCornerImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.ll_newnum;
      LinearLayout llNewnum = ViewBindings.findChildViewById(rootView, id);
      if (llNewnum == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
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

      id = R.id.tv_my_group;
      TextView tvMyGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvMyGroup == null) {
        break missingId;
      }

      id = R.id.tv_my_group_num;
      TextView tvMyGroupNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMyGroupNum == null) {
        break missingId;
      }

      id = R.id.tv_newGroupApplication;
      TextView tvNewGroupApplication = ViewBindings.findChildViewById(rootView, id);
      if (tvNewGroupApplication == null) {
        break missingId;
      }

      // The check order runs to viewpager last, so the error reports viewpager only when every
      // earlier view was found.
      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all fifteen lookups succeed, so a root of
      // another type fails here with ClassCastException.
      return new ActivityGroupMainBinding((LinearLayout) rootView, clCompany, clMyGroup, flAdd,
          flApply, ivAdd, ivBack, ivLabel, llNewnum, tvAdd, tvCompany, tvCompanyNum, tvMyGroup,
          tvMyGroupNum, tvNewGroupApplication, viewpager);
    }
    // getResourceName gives the full package:type/entry name of the id that failed, so the message
    // is readable instead of numeric.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
