/*
 * Wraps the eleven required child views of the activity_operator_parameter_set layout, plus its
 * LinearLayout root, in final public fields. inflate builds the tree from that layout and passes
 * the root to bind. bind finds each child by id in alphabetical order and constructs the binding
 * only when all of them exist, otherwise it throws. No state is kept beyond these references.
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

public final class ActivityOperatorParameterSetBinding implements ViewBinding {
  /**
   * Root of the layout, distinct from llBottomAll even though both are LinearLayouts; returned by
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView apnImageview;

  @NonNull
  public final FrameLayout flCurrentView;

  @NonNull
  public final FrameLayout flParent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBottomAll;

  @NonNull
  public final RecyclerView rlvOperatorList;

  @NonNull
  public final TextView tvCountryOperatorNum;

  @NonNull
  public final TextView tvCurrentViewNum;

  @NonNull
  public final TextView tvSetApn;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as plain View because the v_line id is looked up without a narrower widget type.
   */
  @NonNull
  public final View vLine;

  /**
   * Reached only from bind with all eleven views already checked for null; the argument order must
   * match that call, since several parameters share a type.
   */
  private ActivityOperatorParameterSetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView apnImageview, @NonNull FrameLayout flCurrentView,
      @NonNull FrameLayout flParent, @NonNull ImageView ivBack, @NonNull LinearLayout llBottomAll,
      @NonNull RecyclerView rlvOperatorList, @NonNull TextView tvCountryOperatorNum,
      @NonNull TextView tvCurrentViewNum, @NonNull TextView tvSetApn, @NonNull TextView tvTitle,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.apnImageview = apnImageview;
    this.flCurrentView = flCurrentView;
    this.flParent = flParent;
    this.ivBack = ivBack;
    this.llBottomAll = llBottomAll;
    this.rlvOperatorList = rlvOperatorList;
    this.tvCountryOperatorNum = tvCountryOperatorNum;
    this.tvCurrentViewNum = tvCurrentViewNum;
    this.tvSetApn = tvSetApn;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching.
   */
  @NonNull
  public static ActivityOperatorParameterSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true calls parent.addView, so it requires a non-null parent; otherwise
   * the parent only supplies layout params during inflation.
   */
  @NonNull
  public static ActivityOperatorParameterSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root, which bind needs, rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_operator_parameter_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks every required child under rootView before building; nothing is constructed if one is
   * absent.
   */
  @NonNull
  public static ActivityOperatorParameterSetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      // The id is recorded before each search so that a break leaves it naming the missing view.
      // Lookups run in alphabetical id order: with both fl_parent and tv_set_apn absent, the error
      // names fl_parent.
      id = R.id.apn_imageview;
      ImageView apnImageview = ViewBindings.findChildViewById(rootView, id);
      if (apnImageview == null) {
        break missingId;
      }

      id = R.id.fl_current_view;
      FrameLayout flCurrentView = ViewBindings.findChildViewById(rootView, id);
      if (flCurrentView == null) {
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

      id = R.id.ll_bottom_all;
      LinearLayout llBottomAll = ViewBindings.findChildViewById(rootView, id);
      if (llBottomAll == null) {
        break missingId;
      }

      id = R.id.rlv_operator_list;
      RecyclerView rlvOperatorList = ViewBindings.findChildViewById(rootView, id);
      if (rlvOperatorList == null) {
        break missingId;
      }

      id = R.id.tv_country_operator_num;
      TextView tvCountryOperatorNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryOperatorNum == null) {
        break missingId;
      }

      id = R.id.tv_current_view_num;
      TextView tvCurrentViewNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentViewNum == null) {
        break missingId;
      }

      id = R.id.tv_set_apn;
      TextView tvSetApn = ViewBindings.findChildViewById(rootView, id);
      if (tvSetApn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityOperatorParameterSetBinding((LinearLayout) rootView, apnImageview,
          flCurrentView, flParent, ivBack, llBottomAll, rlvOperatorList, tvCountryOperatorNum,
          tvCurrentViewNum, tvSetApn, tvTitle, vLine);
    }
    // Converts the recorded id to its package:id/name form for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never gets a binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
