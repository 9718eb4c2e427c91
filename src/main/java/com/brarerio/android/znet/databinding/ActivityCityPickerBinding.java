/*
 * Binds the activity_city_picker layout by resolving nine views under its RelativeLayout root into
 * typed public fields. The static inflate methods create the view tree and end in bind, which
 * looks up each ID in declaration order and returns a binding only when all nine are present;
 * otherwise it throws with the name of the first missing ID.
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

public final class ActivityCityPickerBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; the cast in bind fixes its class as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llTabs;

  @NonNull
  public final RelativeLayout rlNav;

  @NonNull
  public final TextView tvMainLand;

  @NonNull
  public final TextView tvNavTitle;

  @NonNull
  public final TextView tvOversea;

  /**
   * vMainLand and vOversea are plain View references, so only View methods apply without a cast.
   */
  @NonNull
  public final View vMainLand;

  @NonNull
  public final View vOversea;

  /**
   * Uses the androidx.viewpager ViewPager class, not ViewPager2, so its adapter and listener APIs
   * differ from the pagers in the other bindings.
   */
  @NonNull
  public final ViewPager vpCity;

  private ActivityCityPickerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llTabs, @NonNull RelativeLayout rlNav, @NonNull TextView tvMainLand,
      @NonNull TextView tvNavTitle, @NonNull TextView tvOversea, @NonNull View vMainLand,
      @NonNull View vOversea, @NonNull ViewPager vpCity) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llTabs = llTabs;
    this.rlNav = rlNav;
    this.tvMainLand = tvMainLand;
    this.tvNavTitle = tvNavTitle;
    this.tvOversea = tvOversea;
    this.vMainLand = vMainLand;
    this.vOversea = vOversea;
    this.vpCity = vpCity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCityPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCityPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; passing parent only supplies layout
    // parameters, and attaching happens below so the returned view stays the inflated root.
    View root = inflater.inflate(R.layout.activity_city_picker, parent, false);
    if (attachToParent) {
      // parent must be non-null here whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCityPickerBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out with id left at that lookup's ID; the block's final return
    // means the statements after it run only on that path.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_tabs;
      LinearLayout llTabs = ViewBindings.findChildViewById(rootView, id);
      if (llTabs == null) {
        break missingId;
      }

      id = R.id.rl_nav;
      RelativeLayout rlNav = ViewBindings.findChildViewById(rootView, id);
      if (rlNav == null) {
        break missingId;
      }

      id = R.id.tv_main_land;
      TextView tvMainLand = ViewBindings.findChildViewById(rootView, id);
      if (tvMainLand == null) {
        break missingId;
      }

      id = R.id.tv_nav_title;
      TextView tvNavTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNavTitle == null) {
        break missingId;
      }

      id = R.id.tv_oversea;
      TextView tvOversea = ViewBindings.findChildViewById(rootView, id);
      if (tvOversea == null) {
        break missingId;
      }

      id = R.id.v_main_land;
      View vMainLand = ViewBindings.findChildViewById(rootView, id);
      if (vMainLand == null) {
        break missingId;
      }

      id = R.id.v_oversea;
      View vOversea = ViewBindings.findChildViewById(rootView, id);
      if (vOversea == null) {
        break missingId;
      }

      id = R.id.vp_city;
      // Last of the nine lookups; if only vp_city is absent, the eight before it succeed and the
      // exception names vp_city.
      ViewPager vpCity = ViewBindings.findChildViewById(rootView, id);
      if (vpCity == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, throwing ClassCastException for any other root class.
      return new ActivityCityPickerBinding((RelativeLayout) rootView, ivBack, llTabs, rlNav,
          tvMainLand, tvNavTitle, tvOversea, vMainLand, vOversea, vpCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
