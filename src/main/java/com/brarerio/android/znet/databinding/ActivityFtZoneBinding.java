/*
 * Wraps the activity_ft_zone layout so code can reach its views through typed final fields instead
 * of repeated findViewById calls. Either inflate overload inflates the layout and hands the root
 * to bind. bind looks up every child by ID, stops at the first one missing and throws; otherwise
 * it passes all the found views, in a fixed order, to the private constructor. A built binding
 * keeps references to the whole view tree and never reassigns them, and getRoot returns the
 * FrameLayout at the top of that tree.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.RoundImageViewEdge;
import com.brarerio.android.znet.widget.RoundShadowLayout;

public final class ActivityFtZoneBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and handed out only by getRoot; it is typed FrameLayout
   * because bind casts the root to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  /**
   * A CoordinatorLayout found below the root, not the root itself; bind requires it like every
   * other field, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final CoordinatorLayout container;

  /**
   * Typed as the app's RoundImageViewEdge widget; if the iv_avatar view in the layout is of
   * another class, the assignment in bind fails with ClassCastException rather than with the
   * missing-view exception.
   */
  @NonNull
  public final RoundImageViewEdge ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBlackBack;

  @NonNull
  public final ImageView ivConcernStatus;

  @NonNull
  public final LinearLayout llCityBtn;

  @NonNull
  public final LinearLayout llConcernStatus;

  @NonNull
  public final LinearLayout llCountryBtn;

  @NonNull
  public final LinearLayout llFanBtn;

  @NonNull
  public final LinearLayout llFocusBtn;

  @NonNull
  public final LinearLayout llIndicator;

  @NonNull
  public final LinearLayout llNav;

  @NonNull
  public final LinearLayout llNavWhite;

  /**
   * Declared RelativeLayout, the class bind assigns the ll_tabs view to; changing that view's
   * class in the layout requires changing this type too, or bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llTabs;

  @NonNull
  public final RoundShadowLayout rslAvatar;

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
  public final TextView tvCityNum;

  @NonNull
  public final TextView tvConcernNum;

  @NonNull
  public final TextView tvConcernStatus;

  @NonNull
  public final TextView tvCountryNum;

  @NonNull
  public final TextView tvEditUserInfo;

  @NonNull
  public final TextView tvFansNum;

  @NonNull
  public final TextView tvFtCity;

  @NonNull
  public final TextView tvFtCountry;

  @NonNull
  public final TextView tvFtFan;

  @NonNull
  public final TextView tvFtFocu;

  @NonNull
  public final TextView tvInput;

  @NonNull
  public final TextView tvInputNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPersonalSign;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserInfo;

  /**
   * Typed as plain View, so any view class placed under this ID in the layout passes bind's
   * assignment.
   */
  @NonNull
  public final View vAll;

  @NonNull
  public final View vCheck;

  @NonNull
  public final View vInput;

  @NonNull
  public final View viewStatusbarPlaceholder;

  @NonNull
  public final View viewStatusbarPlaceholder2;

  /**
   * viewpager and vpRecord use two different pager classes, ViewPager2 and the older ViewPager;
   * each must match its view in the layout, because the typed assignment in bind checks the class.
   */
  @NonNull
  public final ViewPager2 viewpager;

  @NonNull
  public final ViewPager vpRecord;

  /**
   * Only bind calls this, passing every view positionally in the same order as the fields; many
   * neighbouring parameters share a type, such as the run of TextViews, so swapping two arguments
   * would still compile but bind each field to the wrong view.
   */
  private ActivityFtZoneBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull CoordinatorLayout container, @NonNull RoundImageViewEdge ivAvatar,
      @NonNull ImageView ivBack, @NonNull ImageView ivBlackBack, @NonNull ImageView ivConcernStatus,
      @NonNull LinearLayout llCityBtn, @NonNull LinearLayout llConcernStatus,
      @NonNull LinearLayout llCountryBtn, @NonNull LinearLayout llFanBtn,
      @NonNull LinearLayout llFocusBtn, @NonNull LinearLayout llIndicator,
      @NonNull LinearLayout llNav, @NonNull LinearLayout llNavWhite, @NonNull RelativeLayout llTabs,
      @NonNull RoundShadowLayout rslAvatar, @NonNull TextView tvAll, @NonNull TextView tvAllNum,
      @NonNull TextView tvBaseline, @NonNull TextView tvCheck, @NonNull TextView tvCheckNum,
      @NonNull TextView tvCityNum, @NonNull TextView tvConcernNum,
      @NonNull TextView tvConcernStatus, @NonNull TextView tvCountryNum,
      @NonNull TextView tvEditUserInfo, @NonNull TextView tvFansNum, @NonNull TextView tvFtCity,
      @NonNull TextView tvFtCountry, @NonNull TextView tvFtFan, @NonNull TextView tvFtFocu,
      @NonNull TextView tvInput, @NonNull TextView tvInputNum, @NonNull TextView tvName,
      @NonNull TextView tvPersonalSign, @NonNull TextView tvTitle, @NonNull TextView tvUserInfo,
      @NonNull View vAll, @NonNull View vCheck, @NonNull View vInput,
      @NonNull View viewStatusbarPlaceholder, @NonNull View viewStatusbarPlaceholder2,
      @NonNull ViewPager2 viewpager, @NonNull ViewPager vpRecord) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.container = container;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivBlackBack = ivBlackBack;
    this.ivConcernStatus = ivConcernStatus;
    this.llCityBtn = llCityBtn;
    this.llConcernStatus = llConcernStatus;
    this.llCountryBtn = llCountryBtn;
    this.llFanBtn = llFanBtn;
    this.llFocusBtn = llFocusBtn;
    this.llIndicator = llIndicator;
    this.llNav = llNav;
    this.llNavWhite = llNavWhite;
    this.llTabs = llTabs;
    this.rslAvatar = rslAvatar;
    this.tvAll = tvAll;
    this.tvAllNum = tvAllNum;
    this.tvBaseline = tvBaseline;
    this.tvCheck = tvCheck;
    this.tvCheckNum = tvCheckNum;
    this.tvCityNum = tvCityNum;
    this.tvConcernNum = tvConcernNum;
    this.tvConcernStatus = tvConcernStatus;
    this.tvCountryNum = tvCountryNum;
    this.tvEditUserInfo = tvEditUserInfo;
    this.tvFansNum = tvFansNum;
    this.tvFtCity = tvFtCity;
    this.tvFtCountry = tvFtCountry;
    this.tvFtFan = tvFtFan;
    this.tvFtFocu = tvFtFocu;
    this.tvInput = tvInput;
    this.tvInputNum = tvInputNum;
    this.tvName = tvName;
    this.tvPersonalSign = tvPersonalSign;
    this.tvTitle = tvTitle;
    this.tvUserInfo = tvUserInfo;
    this.vAll = vAll;
    this.vCheck = vCheck;
    this.vInput = vInput;
    this.viewStatusbarPlaceholder = viewStatusbarPlaceholder;
    this.viewStatusbarPlaceholder2 = viewStatusbarPlaceholder2;
    this.viewpager = viewpager;
    this.vpRecord = vpRecord;
  }

  /**
   * Returns the same root FrameLayout on every call; an activity passes it to setContentView, and
   * it is the view a parent receives when inflate attaches.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no LayoutParams from a container
   * and the result is attached nowhere; the caller must place getRoot() in a hierarchy.
   */
  @NonNull
  public static ActivityFtZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Lets a caller add the layout to an existing ViewGroup; in both cases the returned binding's
   * getRoot is the inflated FrameLayout, not parent.
   */
  @NonNull
  public static ActivityFtZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true, inflate would return the parent instead of the
    // inflated root, and bind would then search the wrong view; the parent, if given, still
    // supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_ft_zone, parent, false);
    // Attaching after inflation keeps root as the inflated view; when attachToParent is true, a
    // null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from activity_ft_zone, for example one already set as content. The
   * lookups search below rootView, and the binding is built only if all of them succeed, so no
   * caller ever sees a partly filled binding.
   */
  @NonNull
  public static ActivityFtZoneBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    // Labelled block: every break jumps past the return to the error path below, with id still set
    // to the lookup that failed, since each id assignment comes before its lookup; control cannot
    // fall off the end of the block because it ends in a return.
    missingId: {
      id = R.id.appbar_layout;
      // The result type is inferred from the local variable, so a view of an incompatible class
      // throws ClassCastException at this assignment instead of giving null.
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      // Lookup order decides which ID is reported: if both container and vp_record were absent,
      // the error names container because its check runs first.
      id = R.id.container;
      CoordinatorLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundImageViewEdge ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_black_back;
      ImageView ivBlackBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBlackBack == null) {
        break missingId;
      }

      id = R.id.iv_concern_status;
      ImageView ivConcernStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivConcernStatus == null) {
        break missingId;
      }

      id = R.id.ll_cityBtn;
      LinearLayout llCityBtn = ViewBindings.findChildViewById(rootView, id);
      if (llCityBtn == null) {
        break missingId;
      }

      id = R.id.ll_concern_status;
      LinearLayout llConcernStatus = ViewBindings.findChildViewById(rootView, id);
      if (llConcernStatus == null) {
        break missingId;
      }

      id = R.id.ll_countryBtn;
      LinearLayout llCountryBtn = ViewBindings.findChildViewById(rootView, id);
      if (llCountryBtn == null) {
        break missingId;
      }

      id = R.id.ll_fanBtn;
      LinearLayout llFanBtn = ViewBindings.findChildViewById(rootView, id);
      if (llFanBtn == null) {
        break missingId;
      }

      id = R.id.ll_focusBtn;
      LinearLayout llFocusBtn = ViewBindings.findChildViewById(rootView, id);
      if (llFocusBtn == null) {
        break missingId;
      }

      id = R.id.ll_indicator;
      LinearLayout llIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llIndicator == null) {
        break missingId;
      }

      id = R.id.ll_nav;
      LinearLayout llNav = ViewBindings.findChildViewById(rootView, id);
      if (llNav == null) {
        break missingId;
      }

      id = R.id.ll_nav_white;
      LinearLayout llNavWhite = ViewBindings.findChildViewById(rootView, id);
      if (llNavWhite == null) {
        break missingId;
      }

      id = R.id.ll_tabs;
      RelativeLayout llTabs = ViewBindings.findChildViewById(rootView, id);
      if (llTabs == null) {
        break missingId;
      }

      id = R.id.rsl_avatar;
      RoundShadowLayout rslAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rslAvatar == null) {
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

      id = R.id.tv_city_num;
      TextView tvCityNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCityNum == null) {
        break missingId;
      }

      id = R.id.tv_concern_num;
      TextView tvConcernNum = ViewBindings.findChildViewById(rootView, id);
      if (tvConcernNum == null) {
        break missingId;
      }

      id = R.id.tv_concern_status;
      TextView tvConcernStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvConcernStatus == null) {
        break missingId;
      }

      id = R.id.tv_country_num;
      TextView tvCountryNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryNum == null) {
        break missingId;
      }

      id = R.id.tv_edit_user_info;
      TextView tvEditUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvEditUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_fans_num;
      TextView tvFansNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFansNum == null) {
        break missingId;
      }

      id = R.id.tv_ft_city;
      TextView tvFtCity = ViewBindings.findChildViewById(rootView, id);
      if (tvFtCity == null) {
        break missingId;
      }

      id = R.id.tv_ft_country;
      TextView tvFtCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvFtCountry == null) {
        break missingId;
      }

      id = R.id.tv_ft_fan;
      TextView tvFtFan = ViewBindings.findChildViewById(rootView, id);
      if (tvFtFan == null) {
        break missingId;
      }

      id = R.id.tv_ft_focu;
      TextView tvFtFocu = ViewBindings.findChildViewById(rootView, id);
      if (tvFtFocu == null) {
        break missingId;
      }

      id = R.id.tv_input;
      TextView tvInput = ViewBindings.findChildViewById(rootView, id);
      if (tvInput == null) {
        break missingId;
      }

      id = R.id.tv_input_num;
      TextView tvInputNum = ViewBindings.findChildViewById(rootView, id);
      if (tvInputNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_personal_sign;
      TextView tvPersonalSign = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalSign == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_info;
      TextView tvUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfo == null) {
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

      id = R.id.v_input;
      View vInput = ViewBindings.findChildViewById(rootView, id);
      if (vInput == null) {
        break missingId;
      }

      id = R.id.view_statusbar_placeholder;
      View viewStatusbarPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusbarPlaceholder == null) {
        break missingId;
      }

      id = R.id.view_statusbar_placeholder2;
      View viewStatusbarPlaceholder2 = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusbarPlaceholder2 == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Last lookup; once it succeeds, every field has a non-null view and control reaches the
      // return.
      id = R.id.vp_record;
      ViewPager vpRecord = ViewBindings.findChildViewById(rootView, id);
      if (vpRecord == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a FrameLayout; it
      // is reached only after every lookup has found its view.
      return new ActivityFtZoneBinding((FrameLayout) rootView, appbarLayout,
          collapsingToolbarLayout, container, ivAvatar, ivBack, ivBlackBack, ivConcernStatus,
          llCityBtn, llConcernStatus, llCountryBtn, llFanBtn, llFocusBtn, llIndicator, llNav,
          llNavWhite, llTabs, rslAvatar, tvAll, tvAllNum, tvBaseline, tvCheck, tvCheckNum,
          tvCityNum, tvConcernNum, tvConcernStatus, tvCountryNum, tvEditUserInfo, tvFansNum,
          tvFtCity, tvFtCountry, tvFtFan, tvFtFocu, tvInput, tvInputNum, tvName, tvPersonalSign,
          tvTitle, tvUserInfo, vAll, vCheck, vInput, viewStatusbarPlaceholder,
          viewStatusbarPlaceholder2, viewpager, vpRecord);
    }
    // Worked case: if tv_title is missing, tvTitle is null and the break lands here with id equal
    // to R.id.tv_title; getResourceName then gives the full package:id/tv_title form used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException even though the cause is a missing layout view, so the
    // problem shows as a crash at bind time rather than as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
