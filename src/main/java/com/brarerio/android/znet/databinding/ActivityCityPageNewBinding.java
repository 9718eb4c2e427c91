/*
 * Looks up, by resource ID, 27 views inside the inflated activity_city_page_new layout and hands
 * them to callers as typed, non-null public fields, with the FrameLayout root available through
 * getRoot. Callers get an instance from inflate, which inflates the layout and then delegates to
 * bind, or they call bind directly on a view tree they already have. bind checks the IDs one at a
 * time in a fixed order and stops at the first that finds nothing, throwing an exception that
 * names that ID, so an instance exists only when every listed view was found. The object holds no
 * state beyond these final references.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.TopShadowLayout;

public final class ActivityCityPageNewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; typed FrameLayout because bind casts the passed-in
   * root to that class before constructing.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Like every public field here, set once in the constructor and never null, since bind only
   * constructs after each of its lookups returned a view.
   */
  @NonNull
  public final CollapsingToolbarLayout collapse;

  @NonNull
  public final ClassicsHeader header;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBlackBack;

  @NonNull
  public final TopShadowLayout layoutAddExp;

  @NonNull
  public final LinearLayout llExpPin;

  @NonNull
  public final LinearLayout llNav;

  @NonNull
  public final LinearLayout llNavWhite;

  @NonNull
  public final LinearLayout llSecretary;

  @NonNull
  public final LinearLayout llSubTitleOfExp;

  @NonNull
  public final LinearLayout llTitleStatic;

  @NonNull
  public final NestedScrollView nsCityPage;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlCheckIn;

  @NonNull
  public final RecyclerView rvExperienceList;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvCheckInStatistics;

  @NonNull
  public final TextView tvEmptyView;

  @NonNull
  public final TextView tvExpPin;

  @NonNull
  public final TextView tvIndicator;

  @NonNull
  public final TextView tvStaticTitle;

  @NonNull
  public final TextView tvSubTitleOfExp;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as plain View, as is the field below, so only View members are available without a
   * cast.
   */
  @NonNull
  public final View viewStatusbarPlaceholder;

  @NonNull
  public final View viewStatusbarPlaceholderWhite;

  /**
   * This and viewpagerTransparent are separate ViewPager2 instances found under different IDs; any
   * link between them is up to the caller.
   */
  @NonNull
  public final ViewPager2 viewpager;

  @NonNull
  public final ViewPager2 viewpagerTransparent;

  /**
   * Private, so bind is the only path that creates an instance, and the null checks there cover
   * every argument.
   */
  private ActivityCityPageNewBinding(@NonNull FrameLayout rootView,
      @NonNull CollapsingToolbarLayout collapse, @NonNull ClassicsHeader header,
      @NonNull ImageView ivBack, @NonNull ImageView ivBlackBack,
      @NonNull TopShadowLayout layoutAddExp, @NonNull LinearLayout llExpPin,
      @NonNull LinearLayout llNav, @NonNull LinearLayout llNavWhite,
      @NonNull LinearLayout llSecretary, @NonNull LinearLayout llSubTitleOfExp,
      @NonNull LinearLayout llTitleStatic, @NonNull NestedScrollView nsCityPage,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlCheckIn,
      @NonNull RecyclerView rvExperienceList, @NonNull TextView tvAuthor,
      @NonNull TextView tvCheckInStatistics, @NonNull TextView tvEmptyView,
      @NonNull TextView tvExpPin, @NonNull TextView tvIndicator, @NonNull TextView tvStaticTitle,
      @NonNull TextView tvSubTitleOfExp, @NonNull TextView tvTitle,
      @NonNull View viewStatusbarPlaceholder, @NonNull View viewStatusbarPlaceholderWhite,
      @NonNull ViewPager2 viewpager, @NonNull ViewPager2 viewpagerTransparent) {
    this.rootView = rootView;
    this.collapse = collapse;
    this.header = header;
    this.ivBack = ivBack;
    this.ivBlackBack = ivBlackBack;
    this.layoutAddExp = layoutAddExp;
    this.llExpPin = llExpPin;
    this.llNav = llNav;
    this.llNavWhite = llNavWhite;
    this.llSecretary = llSecretary;
    this.llSubTitleOfExp = llSubTitleOfExp;
    this.llTitleStatic = llTitleStatic;
    this.nsCityPage = nsCityPage;
    this.refreshLayout = refreshLayout;
    this.rlCheckIn = rlCheckIn;
    this.rvExperienceList = rvExperienceList;
    this.tvAuthor = tvAuthor;
    this.tvCheckInStatistics = tvCheckInStatistics;
    this.tvEmptyView = tvEmptyView;
    this.tvExpPin = tvExpPin;
    this.tvIndicator = tvIndicator;
    this.tvStaticTitle = tvStaticTitle;
    this.tvSubTitleOfExp = tvSubTitleOfExp;
    this.tvTitle = tvTitle;
    this.viewStatusbarPlaceholder = viewStatusbarPlaceholder;
    this.viewStatusbarPlaceholderWhite = viewStatusbarPlaceholderWhite;
    this.viewpager = viewpager;
    this.viewpagerTransparent = viewpagerTransparent;
  }

  /**
   * Returns the same FrameLayout on every call, narrowing the View return type of
   * ViewBinding.getRoot so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the layout is inflated without a parent to resolve its root layout
   * parameters against and is not attached anywhere; the caller places getRoot itself.
   */
  @NonNull
  public static ActivityCityPageNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCityPageNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent fixed at false while still passing parent, so layout parameters
    // come from the parent but LayoutInflater returns the inflated root rather than the parent,
    // which bind needs.
    View root = inflater.inflate(R.layout.activity_city_page_new, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCityPageNewBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it still holds the ID whose search came back
    // empty.
    int id;
    // Every lookup failure breaks out of this labeled block and the block ends in a return, so the
    // code after it runs only when a view is missing.
    missingId: {
      id = R.id.collapse;
      // findChildViewById searches the views beneath rootView; its generic result is cast to the
      // variable's type, so a view of another class under this ID would throw ClassCastException
      // here rather than break.
      CollapsingToolbarLayout collapse = ViewBindings.findChildViewById(rootView, id);
      if (collapse == null) {
        break missingId;
      }

      id = R.id.header;
      ClassicsHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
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

      id = R.id.layout_add_exp;
      TopShadowLayout layoutAddExp = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddExp == null) {
        break missingId;
      }

      id = R.id.ll_exp_pin;
      LinearLayout llExpPin = ViewBindings.findChildViewById(rootView, id);
      if (llExpPin == null) {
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

      id = R.id.ll_secretary;
      LinearLayout llSecretary = ViewBindings.findChildViewById(rootView, id);
      if (llSecretary == null) {
        break missingId;
      }

      id = R.id.ll_sub_title_of_exp;
      LinearLayout llSubTitleOfExp = ViewBindings.findChildViewById(rootView, id);
      if (llSubTitleOfExp == null) {
        break missingId;
      }

      id = R.id.ll_title_static;
      LinearLayout llTitleStatic = ViewBindings.findChildViewById(rootView, id);
      if (llTitleStatic == null) {
        break missingId;
      }

      id = R.id.ns_city_page;
      NestedScrollView nsCityPage = ViewBindings.findChildViewById(rootView, id);
      if (nsCityPage == null) {
        break missingId;
      }

      // The lookups run in the same order as the fields are declared, which decides which ID is
      // reported when several are missing.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_check_in;
      RelativeLayout rlCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (rlCheckIn == null) {
        break missingId;
      }

      id = R.id.rv_experience_list;
      RecyclerView rvExperienceList = ViewBindings.findChildViewById(rootView, id);
      if (rvExperienceList == null) {
        break missingId;
      }

      // Worked case: if the layout lacks tv_author, the 15 earlier lookups pass, id becomes
      // R.id.tv_author, the break skips the remaining 11 lookups, and the exception below names
      // tv_author.
      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_check_in_statistics;
      TextView tvCheckInStatistics = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckInStatistics == null) {
        break missingId;
      }

      id = R.id.tv_empty_view;
      TextView tvEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyView == null) {
        break missingId;
      }

      id = R.id.tv_exp_pin;
      TextView tvExpPin = ViewBindings.findChildViewById(rootView, id);
      if (tvExpPin == null) {
        break missingId;
      }

      id = R.id.tv_indicator;
      TextView tvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicator == null) {
        break missingId;
      }

      id = R.id.tv_static_title;
      TextView tvStaticTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStaticTitle == null) {
        break missingId;
      }

      id = R.id.tv_sub_title_of_exp;
      TextView tvSubTitleOfExp = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitleOfExp == null) {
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

      id = R.id.view_statusbar_placeholder_white;
      View viewStatusbarPlaceholderWhite = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusbarPlaceholderWhite == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.viewpager_transparent;
      ViewPager2 viewpagerTransparent = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerTransparent == null) {
        break missingId;
      }

      // Reached only after all 27 lookups succeed; the cast throws ClassCastException if the root
      // view is not a FrameLayout.
      return new ActivityCityPageNewBinding((FrameLayout) rootView, collapse, header, ivBack,
          ivBlackBack, layoutAddExp, llExpPin, llNav, llNavWhite, llSecretary, llSubTitleOfExp,
          llTitleStatic, nsCityPage, refreshLayout, rlCheckIn, rvExperienceList, tvAuthor,
          tvCheckInStatistics, tvEmptyView, tvExpPin, tvIndicator, tvStaticTitle, tvSubTitleOfExp,
          tvTitle, viewStatusbarPlaceholder, viewStatusbarPlaceholderWhite, viewpager,
          viewpagerTransparent);
    }
    // Turns the failing integer ID into its full resource name, of the form package:type/entry,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so no caller ever receives a binding with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
