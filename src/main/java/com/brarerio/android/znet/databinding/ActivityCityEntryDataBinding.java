/*
 * Gives typed access to the views of the activity_city_entry_data layout, whose root is a
 * RelativeLayout. As with the other bindings, both inflate methods funnel into bind, which
 * resolves twenty-one child views by id in a fixed order and builds the binding only when each one
 * is found. The private constructor sets the views once into public final fields, so code using a
 * binding can read them without null checks. Any view absent from the given root stops bind with a
 * NullPointerException naming the first missing id.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.brarerio.android.znet.widget.TopShadowLayout;

public final class ActivityCityEntryDataBinding implements ViewBinding {
  /**
   * Unlike the other fields, the root is private and reachable only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llCollapseTitleLayout;

  @NonNull
  public final LinearLayout llCszx;

  @NonNull
  public final LinearLayout llFt;

  @NonNull
  public final LinearLayout llNetwork;

  @NonNull
  public final LinearLayout llNfc;

  @NonNull
  public final LinearLayout llSecretary;

  @NonNull
  public final TopShadowLayout tslBottomNav;

  @NonNull
  public final TextView tvCheckInStatistics;

  @NonNull
  public final TextView tvCszxNum;

  @NonNull
  public final TextView tvFtNum;

  @NonNull
  public final TextView tvFtTest;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvNetworkNum;

  @NonNull
  public final TextView tvNfcNum;

  @NonNull
  public final TextView tvNfcTest;

  @NonNull
  public final TextView tvOperator;

  @NonNull
  public final TextView tvSuggestion;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as a plain View, so whatever view type the layout uses under this id satisfies the
   * lookup in bind; no subtype is assumed.
   */
  @NonNull
  public final View viewStatusbarPlaceholder;

  /**
   * The lookup in bind assigns its result to this ViewPager type, so the layout must use a
   * ViewPager or a subclass under the vp id, or a ClassCastException follows.
   */
  @NonNull
  public final ViewPager vp;

  /**
   * Takes every view already found by bind and stores it unchanged; it checks nothing itself,
   * which is why it stays private and is called only from bind.
   */
  private ActivityCityEntryDataBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull LinearLayout llCollapseTitleLayout,
      @NonNull LinearLayout llCszx, @NonNull LinearLayout llFt, @NonNull LinearLayout llNetwork,
      @NonNull LinearLayout llNfc, @NonNull LinearLayout llSecretary,
      @NonNull TopShadowLayout tslBottomNav, @NonNull TextView tvCheckInStatistics,
      @NonNull TextView tvCszxNum, @NonNull TextView tvFtNum, @NonNull TextView tvFtTest,
      @NonNull TextView tvLabel, @NonNull TextView tvNetworkNum, @NonNull TextView tvNfcNum,
      @NonNull TextView tvNfcTest, @NonNull TextView tvOperator, @NonNull TextView tvSuggestion,
      @NonNull TextView tvTitle, @NonNull View viewStatusbarPlaceholder, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llCollapseTitleLayout = llCollapseTitleLayout;
    this.llCszx = llCszx;
    this.llFt = llFt;
    this.llNetwork = llNetwork;
    this.llNfc = llNfc;
    this.llSecretary = llSecretary;
    this.tslBottomNav = tslBottomNav;
    this.tvCheckInStatistics = tvCheckInStatistics;
    this.tvCszxNum = tvCszxNum;
    this.tvFtNum = tvFtNum;
    this.tvFtTest = tvFtTest;
    this.tvLabel = tvLabel;
    this.tvNetworkNum = tvNetworkNum;
    this.tvNfcNum = tvNfcNum;
    this.tvNfcTest = tvNfcTest;
    this.tvOperator = tvOperator;
    this.tvSuggestion = tvSuggestion;
    this.tvTitle = tvTitle;
    this.viewStatusbarPlaceholder = viewStatusbarPlaceholder;
    this.vp = vp;
  }

  /**
   * Overrides the ViewBinding method with a narrower return type, so callers get the
   * RelativeLayout without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCityEntryDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add the returned root to
    // a window or view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCityEntryDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params to the root here. Attaching is done by addView below so
    // that bind gets the layout root, since the inflater's own attach would return the parent
    // instead.
    View root = inflater.inflate(R.layout.activity_city_entry_data, parent, false);
    // A true attachToParent needs a non-null parent; otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCityEntryDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Each view is checked right after its lookup, so later lookups never run once one fails, and
    // id keeps the failing view's id for the message below.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_collapse_title_layout;
      LinearLayout llCollapseTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llCollapseTitleLayout == null) {
        break missingId;
      }

      id = R.id.ll_cszx;
      LinearLayout llCszx = ViewBindings.findChildViewById(rootView, id);
      if (llCszx == null) {
        break missingId;
      }

      id = R.id.ll_ft;
      LinearLayout llFt = ViewBindings.findChildViewById(rootView, id);
      if (llFt == null) {
        break missingId;
      }

      id = R.id.ll_network;
      LinearLayout llNetwork = ViewBindings.findChildViewById(rootView, id);
      if (llNetwork == null) {
        break missingId;
      }

      id = R.id.ll_nfc;
      LinearLayout llNfc = ViewBindings.findChildViewById(rootView, id);
      if (llNfc == null) {
        break missingId;
      }

      id = R.id.ll_secretary;
      LinearLayout llSecretary = ViewBindings.findChildViewById(rootView, id);
      if (llSecretary == null) {
        break missingId;
      }

      // The lookup order decides which id is reported. With both tsl_bottom_nav and vp absent, the
      // message names tsl_bottom_nav, which is checked first.
      id = R.id.tsl_bottom_nav;
      TopShadowLayout tslBottomNav = ViewBindings.findChildViewById(rootView, id);
      if (tslBottomNav == null) {
        break missingId;
      }

      id = R.id.tv_check_in_statistics;
      TextView tvCheckInStatistics = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckInStatistics == null) {
        break missingId;
      }

      id = R.id.tv_cszx_num;
      TextView tvCszxNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCszxNum == null) {
        break missingId;
      }

      id = R.id.tv_ft_num;
      TextView tvFtNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFtNum == null) {
        break missingId;
      }

      id = R.id.tv_ft_test;
      TextView tvFtTest = ViewBindings.findChildViewById(rootView, id);
      if (tvFtTest == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_network_num;
      TextView tvNetworkNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkNum == null) {
        break missingId;
      }

      id = R.id.tv_nfc_num;
      TextView tvNfcNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNfcNum == null) {
        break missingId;
      }

      id = R.id.tv_nfc_test;
      TextView tvNfcTest = ViewBindings.findChildViewById(rootView, id);
      if (tvNfcTest == null) {
        break missingId;
      }

      id = R.id.tv_operator;
      TextView tvOperator = ViewBindings.findChildViewById(rootView, id);
      if (tvOperator == null) {
        break missingId;
      }

      id = R.id.tv_suggestion;
      TextView tvSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestion == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_statusbar_placeholder;
      View viewStatusbarPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusbarPlaceholder == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed; the cast throws ClassCastException if
      // the root handed to bind is not a RelativeLayout.
      return new ActivityCityEntryDataBinding((RelativeLayout) rootView, ivBack,
          llCollapseTitleLayout, llCszx, llFt, llNetwork, llNfc, llSecretary, tslBottomNav,
          tvCheckInStatistics, tvCszxNum, tvFtNum, tvFtTest, tvLabel, tvNetworkNum, tvNfcNum,
          tvNfcTest, tvOperator, tvSuggestion, tvTitle, viewStatusbarPlaceholder, vp);
    }
    // getResourceName yields the id's full package:type/entry name, so a missing vp gives a
    // message ending in :id/vp. The failure is reported as a NullPointerException rather than by
    // returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
