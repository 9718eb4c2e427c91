/*
 * Binds the activity_ft_mydata layout, a LinearLayout root holding a title FrameLayout, a back
 * ImageView, a ViewPager and a username TextView. It also holds four parallel groups named city,
 * countries, fans and focus, each made of a RelativeLayout, a label TextView, a number TextView
 * and a plain View. Both inflate overloads build the tree and call bind, which resolves all 23
 * children by id in alphabetical order of id name and passes them with the root to the private
 * constructor. The first missing child stops binding with a NullPointerException naming its id.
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

public final class ActivityFtMydataBinding implements ViewBinding {
  /**
   * Held as LinearLayout because bind casts the given view to that type; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as the androidx ViewPager, so the view under mini_vp must be that class or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ViewPager miniVp;

  /**
   * Separate from tvFansNum: myfans_num and tv_fans_num are two distinct ids and both must be
   * present.
   */
  @NonNull
  public final TextView myfansNum;

  @NonNull
  public final RelativeLayout rlCity;

  @NonNull
  public final RelativeLayout rlCountries;

  @NonNull
  public final RelativeLayout rlFans;

  @NonNull
  public final RelativeLayout rlFocus;

  /**
   * Named like the RelativeLayouts but typed as LinearLayout, so the view under rl_tabs must be a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rlTabs;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCityNum;

  @NonNull
  public final TextView tvCountries;

  @NonNull
  public final TextView tvCountriesNum;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvFansNum;

  @NonNull
  public final TextView tvFocus;

  @NonNull
  public final TextView tvFocusNum;

  @NonNull
  public final TextView tvUsername;

  /**
   * This field and the four View fields after it are bound as plain View, so any view class may
   * sit under those ids and callers see only View methods.
   */
  @NonNull
  public final View vCity;

  @NonNull
  public final View vCountries;

  @NonNull
  public final View vFans;

  @NonNull
  public final View vFocus;

  @NonNull
  public final View vRlTabs;

  /**
   * Takes the root and 23 children in the order bind resolves them; many parameters share a type,
   * so swapping two TextViews here would still compile but bind each field to the wrong view.
   */
  private ActivityFtMydataBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flTitle,
      @NonNull ImageView ivBack, @NonNull ViewPager miniVp, @NonNull TextView myfansNum,
      @NonNull RelativeLayout rlCity, @NonNull RelativeLayout rlCountries,
      @NonNull RelativeLayout rlFans, @NonNull RelativeLayout rlFocus, @NonNull LinearLayout rlTabs,
      @NonNull TextView tvCity, @NonNull TextView tvCityNum, @NonNull TextView tvCountries,
      @NonNull TextView tvCountriesNum, @NonNull TextView tvFans, @NonNull TextView tvFansNum,
      @NonNull TextView tvFocus, @NonNull TextView tvFocusNum, @NonNull TextView tvUsername,
      @NonNull View vCity, @NonNull View vCountries, @NonNull View vFans, @NonNull View vFocus,
      @NonNull View vRlTabs) {
    this.rootView = rootView;
    this.flTitle = flTitle;
    this.ivBack = ivBack;
    this.miniVp = miniVp;
    this.myfansNum = myfansNum;
    this.rlCity = rlCity;
    this.rlCountries = rlCountries;
    this.rlFans = rlFans;
    this.rlFocus = rlFocus;
    this.rlTabs = rlTabs;
    this.tvCity = tvCity;
    this.tvCityNum = tvCityNum;
    this.tvCountries = tvCountries;
    this.tvCountriesNum = tvCountriesNum;
    this.tvFans = tvFans;
    this.tvFansNum = tvFansNum;
    this.tvFocus = tvFocus;
    this.tvFocusNum = tvFocusNum;
    this.tvUsername = tvUsername;
    this.vCity = vCity;
    this.vCountries = vCountries;
    this.vFans = vFans;
    this.vFocus = vFocus;
    this.vRlTabs = vRlTabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFtMydataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFtMydataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only for layout params; the parent gets the view just below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ft_mydata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFtMydataBinding bind(@NonNull View rootView) {
    int id;
    // For example, if both myfans_num and tv_username were missing, the walk stops at the fourth
    // lookup with id at R.id.myfans_num, so only that id is reported; tv_username is named only
    // once myfans_num is present.
    missingId: {
      id = R.id.fl_title;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.mini_vp;
      ViewPager miniVp = ViewBindings.findChildViewById(rootView, id);
      if (miniVp == null) {
        break missingId;
      }

      id = R.id.myfans_num;
      TextView myfansNum = ViewBindings.findChildViewById(rootView, id);
      if (myfansNum == null) {
        break missingId;
      }

      id = R.id.rl_city;
      RelativeLayout rlCity = ViewBindings.findChildViewById(rootView, id);
      if (rlCity == null) {
        break missingId;
      }

      id = R.id.rl_countries;
      RelativeLayout rlCountries = ViewBindings.findChildViewById(rootView, id);
      if (rlCountries == null) {
        break missingId;
      }

      id = R.id.rl_fans;
      RelativeLayout rlFans = ViewBindings.findChildViewById(rootView, id);
      if (rlFans == null) {
        break missingId;
      }

      id = R.id.rl_focus;
      RelativeLayout rlFocus = ViewBindings.findChildViewById(rootView, id);
      if (rlFocus == null) {
        break missingId;
      }

      id = R.id.rl_tabs;
      LinearLayout rlTabs = ViewBindings.findChildViewById(rootView, id);
      if (rlTabs == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_city_num;
      TextView tvCityNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCityNum == null) {
        break missingId;
      }

      id = R.id.tv_countries;
      TextView tvCountries = ViewBindings.findChildViewById(rootView, id);
      if (tvCountries == null) {
        break missingId;
      }

      id = R.id.tv_countries_num;
      TextView tvCountriesNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCountriesNum == null) {
        break missingId;
      }

      id = R.id.tv_fans;
      TextView tvFans = ViewBindings.findChildViewById(rootView, id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tv_fans_num;
      TextView tvFansNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFansNum == null) {
        break missingId;
      }

      id = R.id.tv_focus;
      TextView tvFocus = ViewBindings.findChildViewById(rootView, id);
      if (tvFocus == null) {
        break missingId;
      }

      id = R.id.tv_focus_num;
      TextView tvFocusNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFocusNum == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // The plain View lookups come last, so a missing v_ view is reported only when every typed
      // view above was found.
      id = R.id.v_city;
      View vCity = ViewBindings.findChildViewById(rootView, id);
      if (vCity == null) {
        break missingId;
      }

      id = R.id.v_countries;
      View vCountries = ViewBindings.findChildViewById(rootView, id);
      if (vCountries == null) {
        break missingId;
      }

      id = R.id.v_fans;
      View vFans = ViewBindings.findChildViewById(rootView, id);
      if (vFans == null) {
        break missingId;
      }

      id = R.id.v_focus;
      View vFocus = ViewBindings.findChildViewById(rootView, id);
      if (vFocus == null) {
        break missingId;
      }

      id = R.id.v_rl_tabs;
      View vRlTabs = ViewBindings.findChildViewById(rootView, id);
      if (vRlTabs == null) {
        break missingId;
      }

      // Reached only after all 23 lookups returned a view; the root cast happens here, after the
      // children, so a wrong root type surfaces only when every child exists.
      return new ActivityFtMydataBinding((LinearLayout) rootView, flTitle, ivBack, miniVp,
          myfansNum, rlCity, rlCountries, rlFans, rlFocus, rlTabs, tvCity, tvCityNum, tvCountries,
          tvCountriesNum, tvFans, tvFansNum, tvFocus, tvFocusNum, tvUsername, vCity, vCountries,
          vFans, vFocus, vRlTabs);
    }
    // getResourceName converts the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
