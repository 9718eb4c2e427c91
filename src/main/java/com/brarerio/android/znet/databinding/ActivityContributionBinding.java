/*
 * Wraps the views of the activity_contribution layout in one object, so callers reach each of its
 * fifteen children through a typed final field instead of repeated lookups. The caller either
 * inflates the layout through one of the two inflate methods, both of which end in bind, or passes
 * an already inflated root straight to bind. bind resolves every child first and calls the private
 * constructor only when all lookups succeed, so a built instance never holds a null field. Because
 * bind casts the root to LinearLayout, the layout's top-level element must be a LinearLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.brarerio.android.znet.R;

public final class ActivityContributionBinding implements ViewBinding {
  /**
   * Reached only through getRoot; it is the same view object that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout llTabs;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvAllNum;

  @NonNull
  public final TextView tvBaseline;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvCheckNum;

  @NonNull
  public final TextView tvLineShare;

  @NonNull
  public final TextView tvLineShareNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vAll;

  @NonNull
  public final View vCheck;

  @NonNull
  public final View vLine;

  @NonNull
  public final ViewPager vpRecord;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument;
   * the constructor stores them without checking.
   */
  private ActivityContributionBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flTop,
      @NonNull ImageView ivBack, @NonNull RelativeLayout llTabs, @NonNull TextView tvAll,
      @NonNull TextView tvAllNum, @NonNull TextView tvBaseline, @NonNull TextView tvCheck,
      @NonNull TextView tvCheckNum, @NonNull TextView tvLineShare, @NonNull TextView tvLineShareNum,
      @NonNull TextView tvTitle, @NonNull View vAll, @NonNull View vCheck, @NonNull View vLine,
      @NonNull ViewPager vpRecord) {
    this.rootView = rootView;
    this.flTop = flTop;
    this.ivBack = ivBack;
    this.llTabs = llTabs;
    this.tvAll = tvAll;
    this.tvAllNum = tvAllNum;
    this.tvBaseline = tvBaseline;
    this.tvCheck = tvCheck;
    this.tvCheckNum = tvCheckNum;
    this.tvLineShare = tvLineShare;
    this.tvLineShareNum = tvLineShareNum;
    this.tvTitle = tvTitle;
    this.vAll = vAll;
    this.vCheck = vCheck;
    this.vLine = vLine;
    this.vpRecord = vpRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build the root's layout params against, so layout_
   * attributes on the root element are not applied.
   */
  @NonNull
  public static ActivityContributionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so that the root gets matching layout params, and
   * attach is always false there. Attaching happens below through addView, so a true
   * attachToParent requires a non-null parent.
   */
  @NonNull
  public static ActivityContributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_contribution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContributionBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labelled block while id still holds the ID that was not
    // found. Lookups run in alphabetical order of ID, so when several children are absent, the
    // first in that order is the one reported.
    missingId: {
      id = R.id.fl_top;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_tabs;
      RelativeLayout llTabs = ViewBindings.findChildViewById(rootView, id);
      if (llTabs == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_all_num;
      TextView tvAllNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAllNum == null) {
        break missingId;
      }

      id = R.id.tv_baseline;
      TextView tvBaseline = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseline == null) {
        break missingId;
      }

      id = R.id.tv_check;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_check_num;
      TextView tvCheckNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckNum == null) {
        break missingId;
      }

      id = R.id.tv_line_share;
      TextView tvLineShare = ViewBindings.findChildViewById(rootView, id);
      if (tvLineShare == null) {
        break missingId;
      }

      id = R.id.tv_line_share_num;
      TextView tvLineShareNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLineShareNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_all;
      View vAll = ViewBindings.findChildViewById(rootView, id);
      if (vAll == null) {
        break missingId;
      }

      id = R.id.v_check;
      View vCheck = ViewBindings.findChildViewById(rootView, id);
      if (vCheck == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vp_record;
      ViewPager vpRecord = ViewBindings.findChildViewById(rootView, id);
      if (vpRecord == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view; if the root is not a LinearLayout, the
      // cast throws ClassCastException.
      return new ActivityContributionBinding((LinearLayout) rootView, flTop, ivBack, llTabs, tvAll,
          tvAllNum, tvBaseline, tvCheck, tvCheckNum, tvLineShare, tvLineShareNum, tvTitle, vAll,
          vCheck, vLine, vpRecord);
    }
    // Example: if only tv_check is absent, id equals R.id.tv_check here, and the message ends with
    // that resource's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
