/*
 * Binds the activity_add_city_exp layout, rooted in a LinearLayout, to eleven typed child views.
 * These are two text inputs, a back image, two CommonTermWidget rows, a type selector row, an
 * image RecyclerView and four text labels. inflate always finishes by calling bind, which checks
 * the children in a fixed order. bind stops at the first id that is not found and throws a
 * NullPointerException with that resource name. So a layout missing several views reports only the
 * earliest one in that order.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.CommonTermWidget;

/**
 * All fields are final and set once by the private constructor, which only bind calls.
 */
public final class ActivityAddCityExpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final CommonTermWidget layoutGps;

  @NonNull
  public final CommonTermWidget layoutRelativeCountryCity;

  @NonNull
  public final LinearLayout llSelectType;

  @NonNull
  public final RecyclerView rvMutipleImgs;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  private ActivityAddCityExpBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull EditText etTitle, @NonNull ImageView ivBack, @NonNull CommonTermWidget layoutGps,
      @NonNull CommonTermWidget layoutRelativeCountryCity, @NonNull LinearLayout llSelectType,
      @NonNull RecyclerView rvMutipleImgs, @NonNull TextView tvCommit, @NonNull TextView tvNum,
      @NonNull TextView tvTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.ivBack = ivBack;
    this.layoutGps = layoutGps;
    this.layoutRelativeCountryCity = layoutRelativeCountryCity;
    this.llSelectType = llSelectType;
    this.rvMutipleImgs = rvMutipleImgs;
    this.tvCommit = tvCommit;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCityExpBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the caller places the root view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCityExpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here is deliberate: the parent only shapes layout params. Real attachment happens
    // below when requested, and a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_add_city_exp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCityExpBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // The labeled block gives a single exit for every missing view. id always holds the most
    // recent lookup, so the code after the block knows which one failed.
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // findChildViewById is generic, so the type comes from the assignment. If the view under
      // this id is not a CommonTermWidget, the implicit cast throws ClassCastException instead of
      // reporting a missing view.
      id = R.id.layout_gps;
      CommonTermWidget layoutGps = ViewBindings.findChildViewById(rootView, id);
      if (layoutGps == null) {
        break missingId;
      }

      id = R.id.layout_relative_country_city;
      CommonTermWidget layoutRelativeCountryCity = ViewBindings.findChildViewById(rootView, id);
      if (layoutRelativeCountryCity == null) {
        break missingId;
      }

      // This is a child row found by its own id, separate from the LinearLayout root that getRoot
      // returns.
      id = R.id.ll_select_type;
      LinearLayout llSelectType = ViewBindings.findChildViewById(rootView, id);
      if (llSelectType == null) {
        break missingId;
      }

      id = R.id.rv_mutiple_imgs;
      RecyclerView rvMutipleImgs = ViewBindings.findChildViewById(rootView, id);
      if (rvMutipleImgs == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The root cast requires the bound view
      // itself to be a LinearLayout.
      return new ActivityAddCityExpBinding((LinearLayout) rootView, etContent, etTitle, ivBack,
          layoutGps, layoutRelativeCountryCity, llSelectType, rvMutipleImgs, tvCommit, tvNum,
          tvTitle, tvType);
    }
    // Runs only after a break. It turns the failed numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
