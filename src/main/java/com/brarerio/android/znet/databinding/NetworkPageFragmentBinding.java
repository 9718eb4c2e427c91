/*
 * Gives typed, direct references to the views of the network page layout, so callers don't have to
 * look them up again. inflate builds the view tree from R.layout.network_page_fragment and passes
 * its root to bind. bind resolves each required child by id and wraps the two included layouts in
 * their own binding classes. It creates the instance through the private constructor only after
 * every lookup succeeds. If any id is missing, bind throws instead of returning, so a caller
 * either gets a fully populated binding or none at all.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.CommonSubTitle;

/**
 * Implementing ViewBinding lets generic fragment or activity code take the root view through
 * getRoot() without knowing the concrete layout.
 */
public final class NetworkPageFragmentBinding implements ViewBinding {
  /**
   * bind assigns this from the same object as fTPage, so rootView and fTPage are two references to
   * one NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CommonSubTitle cstBusinessHall;

  @NonNull
  public final CommonSubTitle cstOperatorInfo;

  @NonNull
  public final CommonSubTitle cstPackage;

  @NonNull
  public final NestedScrollView fTPage;

  /**
   * This holds a nested binding rather than a View, so views inside the included LTE layout are
   * reached through its own fields, for example includeLte.getRoot() for the included root.
   */
  @NonNull
  public final LayoutLteNetworkEquipmentVenderBinding includeLte;

  @NonNull
  public final LayoutNrNetworkEquipmentVenderBinding includeNr;

  @NonNull
  public final LinearLayout llApn;

  @NonNull
  public final LinearLayout llOperatorInfo;

  @NonNull
  public final LinearLayout llScrollTabs;

  @NonNull
  public final LinearLayout llSupplement;

  @NonNull
  public final LinearLayout llUssd;

  @NonNull
  public final RecyclerView rvApn;

  @NonNull
  public final RecyclerView rvBusinessHallList;

  @NonNull
  public final RecyclerView rvPackageList;

  @NonNull
  public final RecyclerView rvUssd;

  @NonNull
  public final TextView tv2G;

  @NonNull
  public final TextView tv2GDetailed;

  @NonNull
  public final TextView tv3G;

  @NonNull
  public final TextView tv3GDetailed;

  @NonNull
  public final TextView tv4G;

  @NonNull
  public final TextView tv4GDetailed;

  @NonNull
  public final TextView tv5G;

  @NonNull
  public final TextView tv5GDetailed;

  @NonNull
  public final TextView tvMSDetailed;

  @NonNull
  public final TextView tvMsWifi;

  @NonNull
  public final TextView tvNoBusinessHall;

  @NonNull
  public final TextView tvNoOperator;

  @NonNull
  public final TextView tvNoPackage;

  @NonNull
  public final TextView tvOperatorUpdateTime;

  @NonNull
  public final TextView tvSupplement;

  @NonNull
  public final View vBottom;

  private NetworkPageFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull CommonSubTitle cstBusinessHall, @NonNull CommonSubTitle cstOperatorInfo,
      @NonNull CommonSubTitle cstPackage, @NonNull NestedScrollView fTPage,
      @NonNull LayoutLteNetworkEquipmentVenderBinding includeLte,
      @NonNull LayoutNrNetworkEquipmentVenderBinding includeNr, @NonNull LinearLayout llApn,
      @NonNull LinearLayout llOperatorInfo, @NonNull LinearLayout llScrollTabs,
      @NonNull LinearLayout llSupplement, @NonNull LinearLayout llUssd,
      @NonNull RecyclerView rvApn, @NonNull RecyclerView rvBusinessHallList,
      @NonNull RecyclerView rvPackageList, @NonNull RecyclerView rvUssd, @NonNull TextView tv2G,
      @NonNull TextView tv2GDetailed, @NonNull TextView tv3G, @NonNull TextView tv3GDetailed,
      @NonNull TextView tv4G, @NonNull TextView tv4GDetailed, @NonNull TextView tv5G,
      @NonNull TextView tv5GDetailed, @NonNull TextView tvMSDetailed, @NonNull TextView tvMsWifi,
      @NonNull TextView tvNoBusinessHall, @NonNull TextView tvNoOperator,
      @NonNull TextView tvNoPackage, @NonNull TextView tvOperatorUpdateTime,
      @NonNull TextView tvSupplement, @NonNull View vBottom) {
    this.rootView = rootView;
    this.cstBusinessHall = cstBusinessHall;
    this.cstOperatorInfo = cstOperatorInfo;
    this.cstPackage = cstPackage;
    this.fTPage = fTPage;
    this.includeLte = includeLte;
    this.includeNr = includeNr;
    this.llApn = llApn;
    this.llOperatorInfo = llOperatorInfo;
    this.llScrollTabs = llScrollTabs;
    this.llSupplement = llSupplement;
    this.llUssd = llUssd;
    this.rvApn = rvApn;
    this.rvBusinessHallList = rvBusinessHallList;
    this.rvPackageList = rvPackageList;
    this.rvUssd = rvUssd;
    this.tv2G = tv2G;
    this.tv2GDetailed = tv2GDetailed;
    this.tv3G = tv3G;
    this.tv3GDetailed = tv3GDetailed;
    this.tv4G = tv4G;
    this.tv4GDetailed = tv4GDetailed;
    this.tv5G = tv5G;
    this.tv5GDetailed = tv5GDetailed;
    this.tvMSDetailed = tvMSDetailed;
    this.tvMsWifi = tvMsWifi;
    this.tvNoBusinessHall = tvNoBusinessHall;
    this.tvNoOperator = tvNoOperator;
    this.tvNoPackage = tvNoPackage;
    this.tvOperatorUpdateTime = tvOperatorUpdateTime;
    this.tvSupplement = tvSupplement;
    this.vBottom = vBottom;
  }

  /**
   * The return type narrows ViewBinding's View to NestedScrollView, so callers can use scroll
   * methods without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * No parent is given and nothing is attached, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static NetworkPageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetworkPageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is still passed so the root can
    // receive layout params suited to that parent, and attaching is done separately below. When
    // attachToParent is true, parent must be non-null, or the addView call fails.
    View root = inflater.inflate(R.layout.network_page_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, and its lookups only search the subtree under root, so attaching
    // does not change which views are found.
    return bind(root);
  }

  @NonNull
  public static NetworkPageFragmentBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id of
    // the lookup that failed, and the error message below can name it.
    int id;
    // Each failed lookup breaks out of this block to the throw below. The block only completes
    // normally through the return at its end.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the first one is
      // reported. For example, if both cst_package and tv_2G are missing, the exception names
      // cst_package, and tv_2G is never checked.
      id = R.id.cst_business_hall;
      // ViewBindings.findChildViewById searches the descendants of rootView, so a view with this
      // id must sit somewhere inside the layout. The assignment to CommonSubTitle relies on a
      // generic return type and performs no instanceof check.
      CommonSubTitle cstBusinessHall = ViewBindings.findChildViewById(rootView, id);
      if (cstBusinessHall == null) {
        break missingId;
      }

      id = R.id.cst_operator_info;
      CommonSubTitle cstOperatorInfo = ViewBindings.findChildViewById(rootView, id);
      if (cstOperatorInfo == null) {
        break missingId;
      }

      id = R.id.cst_package;
      CommonSubTitle cstPackage = ViewBindings.findChildViewById(rootView, id);
      if (cstPackage == null) {
        break missingId;
      }

      // fTPage is not looked up; it is the root itself cast to NestedScrollView. A root of any
      // other type throws ClassCastException here, but only after the three lookups above have
      // passed.
      NestedScrollView fTPage = (NestedScrollView) rootView;

      id = R.id.include_lte;
      // The include is fetched as a plain View, because its inner views are resolved by the
      // included layout's own bind below, not here.
      View includeLte = ViewBindings.findChildViewById(rootView, id);
      if (includeLte == null) {
        break missingId;
      }
      LayoutLteNetworkEquipmentVenderBinding binding_includeLte = LayoutLteNetworkEquipmentVenderBinding.bind(includeLte);

      id = R.id.include_nr;
      View includeNr = ViewBindings.findChildViewById(rootView, id);
      if (includeNr == null) {
        break missingId;
      }
      // The NR include follows the same two-step pattern as the LTE one: a presence check here,
      // then the inner views are delegated to the nested binding.
      LayoutNrNetworkEquipmentVenderBinding binding_includeNr = LayoutNrNetworkEquipmentVenderBinding.bind(includeNr);

      id = R.id.ll_apn;
      LinearLayout llApn = ViewBindings.findChildViewById(rootView, id);
      if (llApn == null) {
        break missingId;
      }

      id = R.id.ll_operator_info;
      LinearLayout llOperatorInfo = ViewBindings.findChildViewById(rootView, id);
      if (llOperatorInfo == null) {
        break missingId;
      }

      id = R.id.ll_scroll_tabs;
      LinearLayout llScrollTabs = ViewBindings.findChildViewById(rootView, id);
      if (llScrollTabs == null) {
        break missingId;
      }

      id = R.id.ll_supplement;
      LinearLayout llSupplement = ViewBindings.findChildViewById(rootView, id);
      if (llSupplement == null) {
        break missingId;
      }

      id = R.id.ll_ussd;
      LinearLayout llUssd = ViewBindings.findChildViewById(rootView, id);
      if (llUssd == null) {
        break missingId;
      }

      id = R.id.rv_apn;
      RecyclerView rvApn = ViewBindings.findChildViewById(rootView, id);
      if (rvApn == null) {
        break missingId;
      }

      id = R.id.rv_business_hall_list;
      RecyclerView rvBusinessHallList = ViewBindings.findChildViewById(rootView, id);
      if (rvBusinessHallList == null) {
        break missingId;
      }

      id = R.id.rv_package_list;
      RecyclerView rvPackageList = ViewBindings.findChildViewById(rootView, id);
      if (rvPackageList == null) {
        break missingId;
      }

      id = R.id.rv_ussd;
      RecyclerView rvUssd = ViewBindings.findChildViewById(rootView, id);
      if (rvUssd == null) {
        break missingId;
      }

      // The 2G to 5G labels each come in pairs, a short view and a detailed view, and every view
      // in each pair is required just like the lists and containers above.
      id = R.id.tv_2G;
      TextView tv2G = ViewBindings.findChildViewById(rootView, id);
      if (tv2G == null) {
        break missingId;
      }

      id = R.id.tv_2G_detailed;
      TextView tv2GDetailed = ViewBindings.findChildViewById(rootView, id);
      if (tv2GDetailed == null) {
        break missingId;
      }

      id = R.id.tv_3G;
      TextView tv3G = ViewBindings.findChildViewById(rootView, id);
      if (tv3G == null) {
        break missingId;
      }

      id = R.id.tv_3G_detailed;
      TextView tv3GDetailed = ViewBindings.findChildViewById(rootView, id);
      if (tv3GDetailed == null) {
        break missingId;
      }

      id = R.id.tv_4G;
      TextView tv4G = ViewBindings.findChildViewById(rootView, id);
      if (tv4G == null) {
        break missingId;
      }

      id = R.id.tv_4G_detailed;
      TextView tv4GDetailed = ViewBindings.findChildViewById(rootView, id);
      if (tv4GDetailed == null) {
        break missingId;
      }

      id = R.id.tv_5G;
      TextView tv5G = ViewBindings.findChildViewById(rootView, id);
      if (tv5G == null) {
        break missingId;
      }

      id = R.id.tv_5G_detailed;
      TextView tv5GDetailed = ViewBindings.findChildViewById(rootView, id);
      if (tv5GDetailed == null) {
        break missingId;
      }

      id = R.id.tv_MS_detailed;
      TextView tvMSDetailed = ViewBindings.findChildViewById(rootView, id);
      if (tvMSDetailed == null) {
        break missingId;
      }

      id = R.id.tv_msWifi;
      TextView tvMsWifi = ViewBindings.findChildViewById(rootView, id);
      if (tvMsWifi == null) {
        break missingId;
      }

      id = R.id.tv_no_business_hall;
      TextView tvNoBusinessHall = ViewBindings.findChildViewById(rootView, id);
      if (tvNoBusinessHall == null) {
        break missingId;
      }

      id = R.id.tv_no_operator;
      TextView tvNoOperator = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOperator == null) {
        break missingId;
      }

      id = R.id.tv_no_package;
      TextView tvNoPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPackage == null) {
        break missingId;
      }

      id = R.id.tv_operator_update_time;
      TextView tvOperatorUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOperatorUpdateTime == null) {
        break missingId;
      }

      id = R.id.tv_supplement;
      TextView tvSupplement = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplement == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      // vBottom is typed as a plain View, so any widget carrying this id satisfies the lookup.
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      // rootView is cast a second time for the private root field, giving getRoot() and fTPage the
      // same object.
      return new NetworkPageFragmentBinding((NestedScrollView) rootView, cstBusinessHall,
          cstOperatorInfo, cstPackage, fTPage, binding_includeLte, binding_includeNr, llApn,
          llOperatorInfo, llScrollTabs, llSupplement, llUssd, rvApn, rvBusinessHallList,
          rvPackageList, rvUssd, tv2G, tv2GDetailed, tv3G, tv3GDetailed, tv4G, tv4GDetailed, tv5G,
          tv5GDetailed, tvMSDetailed, tvMsWifi, tvNoBusinessHall, tvNoOperator, tvNoPackage,
          tvOperatorUpdateTime, tvSupplement, vBottom);
    }
    // getResourceName returns "package:type/entry", for example
    // "com.brarerio.android.znet:id/tv_2G", so the message reads "Missing required view with ID:
    // com.brarerio.android.znet:id/tv_2G".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means no caller ever sees a partially filled
    // binding. The failure surfaces at inflate or bind time, not later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
