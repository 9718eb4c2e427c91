/*
 * Gives typed access to the views of the activity_choose_area_code layout, whose root is a
 * LinearLayout. It follows the same flow as the other binding: an inflate method inflates the
 * layout and hands the root to bind. bind checks 14 child ids in order, builds the binding only
 * when all are found, and otherwise throws naming the first missing id.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.login.SideIndexBar2;

/**
 * Instances are created only by bind, through the private constructor, and every field is final.
 */
public final class ActivityChooseAreaCodeBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so this binding requires the layout's top view to be that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cpOverlay;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout llUsualUse1;

  @NonNull
  public final LinearLayout llUsualUse2;

  @NonNull
  public final RecyclerView rvAreaCode;

  /**
   * Typed as the project's SideIndexBar2. The view with the sideIndexBar2 id must be that class,
   * or its assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SideIndexBar2 sideIndexBar2;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tvUsualUse1;

  @NonNull
  public final TextView tvUsualUse1Code;

  @NonNull
  public final TextView tvUsualUse2;

  @NonNull
  public final TextView tvUsualUse2Code;

  @NonNull
  public final TextView tvUsualUseTitle;

  /**
   * The argument order matches the field order. bind supplies only views it has already checked
   * for null.
   */
  private ActivityChooseAreaCodeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cpOverlay, @NonNull ImageView ivBack,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3,
      @NonNull LinearLayout llUsualUse1, @NonNull LinearLayout llUsualUse2,
      @NonNull RecyclerView rvAreaCode, @NonNull SideIndexBar2 sideIndexBar2,
      @NonNull TextView textView5, @NonNull TextView tvUsualUse1, @NonNull TextView tvUsualUse1Code,
      @NonNull TextView tvUsualUse2, @NonNull TextView tvUsualUse2Code,
      @NonNull TextView tvUsualUseTitle) {
    this.rootView = rootView;
    this.cpOverlay = cpOverlay;
    this.ivBack = ivBack;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.llUsualUse1 = llUsualUse1;
    this.llUsualUse2 = llUsualUse2;
    this.rvAreaCode = rvAreaCode;
    this.sideIndexBar2 = sideIndexBar2;
    this.textView5 = textView5;
    this.tvUsualUse1 = tvUsualUse1;
    this.tvUsualUse1Code = tvUsualUse1Code;
    this.tvUsualUse2 = tvUsualUse2;
    this.tvUsualUse2Code = tvUsualUse2Code;
    this.tvUsualUseTitle = tvUsualUseTitle;
  }

  /**
   * Covariant override returning the stored LinearLayout, so callers avoid a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and leaves the root unattached.
   */
  @NonNull
  public static ActivityChooseAreaCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseAreaCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the inflater returns the layout root, not the parent.
    // parent is still passed so the inflater can create layout params for it.
    View root = inflater.inflate(R.layout.activity_choose_area_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseAreaCodeBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id and report it below.
    int id;
    // A break leaves id at the first id whose lookup returned null. Later ids are never searched,
    // so if both ll_usualUse1 and tv_usualUse2 are missing, only ll_usualUse1 is named.
    missingId: {
      id = R.id.cp_overlay;
      TextView cpOverlay = ViewBindings.findChildViewById(rootView, id);
      if (cpOverlay == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.ll_usualUse1;
      LinearLayout llUsualUse1 = ViewBindings.findChildViewById(rootView, id);
      if (llUsualUse1 == null) {
        break missingId;
      }

      id = R.id.ll_usualUse2;
      LinearLayout llUsualUse2 = ViewBindings.findChildViewById(rootView, id);
      if (llUsualUse2 == null) {
        break missingId;
      }

      id = R.id.rv_areaCode;
      RecyclerView rvAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (rvAreaCode == null) {
        break missingId;
      }

      id = R.id.sideIndexBar2;
      // The lookup searches only descendants of rootView and yields null when nothing carries this
      // id.
      SideIndexBar2 sideIndexBar2 = ViewBindings.findChildViewById(rootView, id);
      if (sideIndexBar2 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tv_usualUse1;
      TextView tvUsualUse1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUsualUse1 == null) {
        break missingId;
      }

      id = R.id.tv_usualUse1_code;
      TextView tvUsualUse1Code = ViewBindings.findChildViewById(rootView, id);
      if (tvUsualUse1Code == null) {
        break missingId;
      }

      id = R.id.tv_usualUse2;
      TextView tvUsualUse2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUsualUse2 == null) {
        break missingId;
      }

      id = R.id.tv_usualUse2_code;
      TextView tvUsualUse2Code = ViewBindings.findChildViewById(rootView, id);
      if (tvUsualUse2Code == null) {
        break missingId;
      }

      id = R.id.tv_usualUseTitle;
      TextView tvUsualUseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUsualUseTitle == null) {
        break missingId;
      }

      // Reached only when all 14 children were found. The root is cast to LinearLayout only at
      // this point.
      return new ActivityChooseAreaCodeBinding((LinearLayout) rootView, cpOverlay, ivBack,
          linearLayout2, linearLayout3, llUsualUse1, llUsualUse2, rvAreaCode, sideIndexBar2,
          textView5, tvUsualUse1, tvUsualUse1Code, tvUsualUse2, tvUsualUse2Code, tvUsualUseTitle);
    }
    // Turns the failing numeric id into its resource name for a readable message. An id these
    // resources do not contain makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
