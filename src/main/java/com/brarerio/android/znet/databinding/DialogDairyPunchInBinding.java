/*
 * Holds typed references to each view the class exposes from the dialog_dairy_punch_in layout,
 * which is rooted at a FrameLayout. Callers either inflate the layout through one of the two
 * inflate overloads, which both end in bind, or pass an already inflated root straight to bind.
 * bind looks up each required id in a fixed order. At the first id not found it stops and throws a
 * NullPointerException naming that id, so a binding object only exists with all its fields set.
 * The references are final and never refreshed, so they stay tied to the one view tree that was
 * bound.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;

public final class DialogDairyPunchInBinding implements ViewBinding {
  /**
   * The layout's top view is kept private and exposed only through getRoot, so callers reach it as
   * the ViewBinding root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flSelectNextNotifyTime;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout llAddressEn;

  @NonNull
  public final LinearLayout llAddressZh;

  @NonNull
  public final LinearLayout llContinuousPunchIn;

  @NonNull
  public final LinearLayout llPunchInfo;

  @NonNull
  public final View navigationBarPlaceholder;

  /**
   * Same object as rootView: bind casts the root instead of looking up a child id, so this field
   * and getRoot return one view.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final View shadowView;

  @NonNull
  public final TextView tvAfter15Days;

  @NonNull
  public final TextView tvAfter30Days;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCityStatistic;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContinuousDays;

  @NonNull
  public final TextView tvCurAddressEn;

  @NonNull
  public final TextView tvCurAddressZh;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDayStatistics;

  /**
   * Bound as a plain View, so only View methods are available here without a cast.
   */
  @NonNull
  public final View tvDivider;

  @NonNull
  public final TextView tvForever;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNotification;

  @NonNull
  public final TextView tvPunchIn;

  /**
   * Only bind calls this, after every lookup has succeeded, which is why each argument can be
   * marked non-null.
   */
  private DialogDairyPunchInBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flSelectNextNotifyTime, @NonNull ImageView imgClose,
      @NonNull LinearLayout llAddressEn, @NonNull LinearLayout llAddressZh,
      @NonNull LinearLayout llContinuousPunchIn, @NonNull LinearLayout llPunchInfo,
      @NonNull View navigationBarPlaceholder, @NonNull FrameLayout root,
      @NonNull View shadowView, @NonNull TextView tvAfter15Days, @NonNull TextView tvAfter30Days,
      @NonNull TextView tvCancel, @NonNull TextView tvCityStatistic, @NonNull TextView tvConfirm,
      @NonNull TextView tvContinuousDays, @NonNull TextView tvCurAddressEn,
      @NonNull TextView tvCurAddressZh, @NonNull TextView tvDate,
      @NonNull TextView tvDayStatistics, @NonNull View tvDivider, @NonNull TextView tvForever,
      @NonNull TextView tvName, @NonNull TextView tvNotification, @NonNull TextView tvPunchIn) {
    this.rootView = rootView;
    this.flSelectNextNotifyTime = flSelectNextNotifyTime;
    this.imgClose = imgClose;
    this.llAddressEn = llAddressEn;
    this.llAddressZh = llAddressZh;
    this.llContinuousPunchIn = llContinuousPunchIn;
    this.llPunchInfo = llPunchInfo;
    this.navigationBarPlaceholder = navigationBarPlaceholder;
    this.root = root;
    this.shadowView = shadowView;
    this.tvAfter15Days = tvAfter15Days;
    this.tvAfter30Days = tvAfter30Days;
    this.tvCancel = tvCancel;
    this.tvCityStatistic = tvCityStatistic;
    this.tvConfirm = tvConfirm;
    this.tvContinuousDays = tvContinuousDays;
    this.tvCurAddressEn = tvCurAddressEn;
    this.tvCurAddressZh = tvCurAddressZh;
    this.tvDate = tvDate;
    this.tvDayStatistics = tvDayStatistics;
    this.tvDivider = tvDivider;
    this.tvForever = tvForever;
    this.tvName = tvName;
    this.tvNotification = tvNotification;
    this.tvPunchIn = tvPunchIn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that bind received, not a copy.
    return rootView;
  }

  @NonNull
  public static DialogDairyPunchInBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout parameters declared on the layout's root are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDairyPunchInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout parameters from the
    // parent without adding the view. The add is done separately below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_dairy_punch_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing id throws only once the view is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static DialogDairyPunchInBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. When a lookup fails, the break leaves it at that id, which the
    // code after the block reports.
    int id;
    // Any break jumps past the return to the throw at the end, so lookups stop at the first
    // missing view. Ids later in the order are not checked or reported.
    missingId: {
      id = R.id.fl_select_next_notify_time;
      // findChildViewById hands back the view typed to the local variable. A view with this id but
      // of another class therefore fails here with ClassCastException, not with the missing-id
      // error.
      FrameLayout flSelectNextNotifyTime = ViewBindings.findChildViewById(rootView, id);
      if (flSelectNextNotifyTime == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.ll_address_en;
      LinearLayout llAddressEn = ViewBindings.findChildViewById(rootView, id);
      if (llAddressEn == null) {
        break missingId;
      }

      id = R.id.ll_address_zh;
      LinearLayout llAddressZh = ViewBindings.findChildViewById(rootView, id);
      if (llAddressZh == null) {
        break missingId;
      }

      id = R.id.ll_continuous_punch_in;
      LinearLayout llContinuousPunchIn = ViewBindings.findChildViewById(rootView, id);
      if (llContinuousPunchIn == null) {
        break missingId;
      }

      id = R.id.ll_punch_info;
      LinearLayout llPunchInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPunchInfo == null) {
        break missingId;
      }

      id = R.id.navigation_bar_placeholder;
      View navigationBarPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarPlaceholder == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a FrameLayout throws
      // ClassCastException at this point even though the earlier lookups passed.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.shadow_view;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.tv_after_15_days;
      TextView tvAfter15Days = ViewBindings.findChildViewById(rootView, id);
      if (tvAfter15Days == null) {
        break missingId;
      }

      id = R.id.tv_after_30_days;
      TextView tvAfter30Days = ViewBindings.findChildViewById(rootView, id);
      if (tvAfter30Days == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_city_statistic;
      TextView tvCityStatistic = ViewBindings.findChildViewById(rootView, id);
      if (tvCityStatistic == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_continuous_days;
      TextView tvContinuousDays = ViewBindings.findChildViewById(rootView, id);
      if (tvContinuousDays == null) {
        break missingId;
      }

      id = R.id.tv_cur_address_en;
      TextView tvCurAddressEn = ViewBindings.findChildViewById(rootView, id);
      if (tvCurAddressEn == null) {
        break missingId;
      }

      id = R.id.tv_cur_address_zh;
      TextView tvCurAddressZh = ViewBindings.findChildViewById(rootView, id);
      if (tvCurAddressZh == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_day_statistics;
      TextView tvDayStatistics = ViewBindings.findChildViewById(rootView, id);
      if (tvDayStatistics == null) {
        break missingId;
      }

      id = R.id.tv_divider;
      View tvDivider = ViewBindings.findChildViewById(rootView, id);
      if (tvDivider == null) {
        break missingId;
      }

      id = R.id.tv_forever;
      TextView tvForever = ViewBindings.findChildViewById(rootView, id);
      if (tvForever == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_notification;
      TextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.tv_punch_in;
      TextView tvPunchIn = ViewBindings.findChildViewById(rootView, id);
      if (tvPunchIn == null) {
        break missingId;
      }

      // Passes the cast rootView and the root local, which are the same view, into the
      // constructor's first and ninth slots.
      return new DialogDairyPunchInBinding((FrameLayout) rootView, flSelectNextNotifyTime, imgClose,
          llAddressEn, llAddressZh, llContinuousPunchIn, llPunchInfo, navigationBarPlaceholder,
          root, shadowView, tvAfter15Days, tvAfter30Days, tvCancel, tvCityStatistic, tvConfirm,
          tvContinuousDays, tvCurAddressEn, tvCurAddressZh, tvDate, tvDayStatistics, tvDivider,
          tvForever, tvName, tvNotification, tvPunchIn);
    }
    // getResourceName turns the numeric id into its package:id/name form. For example, a layout
    // lacking only img_close stops at the second lookup, and the message ends in id/img_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
