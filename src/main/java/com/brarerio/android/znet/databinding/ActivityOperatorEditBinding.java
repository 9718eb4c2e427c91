/*
 * Gives typed access to the views of the activity_operator_edit layout, so screen code needs no
 * lookups of its own. Both inflate methods build the view tree from that layout and hand its root
 * to bind. bind looks up 38 views by id in a fixed order and throws a NullPointerException naming
 * the first id it cannot find; otherwise it passes every view to the private constructor. The
 * object keeps only final references, so it reflects the tree as it was when bound, and views
 * replaced later are not picked up.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.RoundCornerImageView;

public final class ActivityOperatorEditBinding implements ViewBinding {
  /**
   * The layout's top view, and the same object that was passed to bind; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flAPNEdit;

  @NonNull
  public final FrameLayout flInformationEdit;

  @NonNull
  public final FrameLayout flLTEEdit;

  @NonNull
  public final FrameLayout flNREdit;

  @NonNull
  public final FrameLayout flParent;

  @NonNull
  public final FrameLayout flTypeEdit;

  @NonNull
  public final FrameLayout flUSSDEdit;

  @NonNull
  public final ImageView ivBack;

  /**
   * Declared as RoundCornerImageView, not a plain ImageView, so bind assigns the view under
   * iv_label to that type. A view of a different class under that id fails with a
   * ClassCastException in bind, not with the missing-view exception.
   */
  @NonNull
  public final RoundCornerImageView ivLabel;

  @NonNull
  public final LinearLayout llEditLteNr;

  @NonNull
  public final NestedScrollView nsAll;

  /**
   * Only the reference is stored; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rlvOperatorApnList;

  @NonNull
  public final TextView tvLteArea;

  @NonNull
  public final TextView tvLteBase;

  @NonNull
  public final TextView tvLteCore;

  @NonNull
  public final TextView tvLteFrequency;

  @NonNull
  public final TextView tvLteIp;

  @NonNull
  public final TextView tvNetwork2g;

  @NonNull
  public final TextView tvNetwork3g;

  @NonNull
  public final TextView tvNetwork4g;

  @NonNull
  public final TextView tvNetwork5g;

  @NonNull
  public final TextView tvNetworkWifi;

  @NonNull
  public final TextView tvNrArea;

  @NonNull
  public final TextView tvNrBase;

  @NonNull
  public final TextView tvNrCore;

  @NonNull
  public final TextView tvNrFrequency;

  @NonNull
  public final TextView tvOperatorCountry;

  @NonNull
  public final TextView tvOperatorEdit;

  @NonNull
  public final TextView tvOperatorName;

  @NonNull
  public final TextView tvTitle;

  /**
   * There are eight separate fields, one for each id from tv_ussd1 to tv_ussd8, not an array, so
   * code that handles all of them must name each one.
   */
  @NonNull
  public final TextView tvUssd1;

  @NonNull
  public final TextView tvUssd2;

  @NonNull
  public final TextView tvUssd3;

  @NonNull
  public final TextView tvUssd4;

  @NonNull
  public final TextView tvUssd5;

  @NonNull
  public final TextView tvUssd6;

  @NonNull
  public final TextView tvUssd7;

  @NonNull
  public final TextView tvUssd8;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor only stores the references.
   */
  private ActivityOperatorEditBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flAPNEdit, @NonNull FrameLayout flInformationEdit,
      @NonNull FrameLayout flLTEEdit, @NonNull FrameLayout flNREdit, @NonNull FrameLayout flParent,
      @NonNull FrameLayout flTypeEdit, @NonNull FrameLayout flUSSDEdit, @NonNull ImageView ivBack,
      @NonNull RoundCornerImageView ivLabel, @NonNull LinearLayout llEditLteNr,
      @NonNull NestedScrollView nsAll, @NonNull RecyclerView rlvOperatorApnList,
      @NonNull TextView tvLteArea, @NonNull TextView tvLteBase, @NonNull TextView tvLteCore,
      @NonNull TextView tvLteFrequency, @NonNull TextView tvLteIp, @NonNull TextView tvNetwork2g,
      @NonNull TextView tvNetwork3g, @NonNull TextView tvNetwork4g, @NonNull TextView tvNetwork5g,
      @NonNull TextView tvNetworkWifi, @NonNull TextView tvNrArea, @NonNull TextView tvNrBase,
      @NonNull TextView tvNrCore, @NonNull TextView tvNrFrequency,
      @NonNull TextView tvOperatorCountry, @NonNull TextView tvOperatorEdit,
      @NonNull TextView tvOperatorName, @NonNull TextView tvTitle, @NonNull TextView tvUssd1,
      @NonNull TextView tvUssd2, @NonNull TextView tvUssd3, @NonNull TextView tvUssd4,
      @NonNull TextView tvUssd5, @NonNull TextView tvUssd6, @NonNull TextView tvUssd7,
      @NonNull TextView tvUssd8) {
    this.rootView = rootView;
    this.flAPNEdit = flAPNEdit;
    this.flInformationEdit = flInformationEdit;
    this.flLTEEdit = flLTEEdit;
    this.flNREdit = flNREdit;
    this.flParent = flParent;
    this.flTypeEdit = flTypeEdit;
    this.flUSSDEdit = flUSSDEdit;
    this.ivBack = ivBack;
    this.ivLabel = ivLabel;
    this.llEditLteNr = llEditLteNr;
    this.nsAll = nsAll;
    this.rlvOperatorApnList = rlvOperatorApnList;
    this.tvLteArea = tvLteArea;
    this.tvLteBase = tvLteBase;
    this.tvLteCore = tvLteCore;
    this.tvLteFrequency = tvLteFrequency;
    this.tvLteIp = tvLteIp;
    this.tvNetwork2g = tvNetwork2g;
    this.tvNetwork3g = tvNetwork3g;
    this.tvNetwork4g = tvNetwork4g;
    this.tvNetwork5g = tvNetwork5g;
    this.tvNetworkWifi = tvNetworkWifi;
    this.tvNrArea = tvNrArea;
    this.tvNrBase = tvNrBase;
    this.tvNrCore = tvNrCore;
    this.tvNrFrequency = tvNrFrequency;
    this.tvOperatorCountry = tvOperatorCountry;
    this.tvOperatorEdit = tvOperatorEdit;
    this.tvOperatorName = tvOperatorName;
    this.tvTitle = tvTitle;
    this.tvUssd1 = tvUssd1;
    this.tvUssd2 = tvUssd2;
    this.tvUssd3 = tvUssd3;
    this.tvUssd4 = tvUssd4;
    this.tvUssd5 = tvUssd5;
    this.tvUssd6 = tvUssd6;
    this.tvUssd7 = tvUssd7;
    this.tvUssd8 = tvUssd8;
  }

  /**
   * Returns LinearLayout instead of ViewBinding's View, so callers can use LinearLayout methods on
   * the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOperatorEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater turns none of the root's layout_width or layout_height
    // attributes into LayoutParams; any container that adds the view later supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOperatorEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build LayoutParams that suit it. Passing
    // false makes the call return the inflated root instead of the parent, so bind always gets the
    // layout's own root; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_operator_edit, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree inflated from activity_operator_edit, and every one of the 38 lookups
   * must succeed. The order only decides which id is reported when several are missing: if both
   * fl_APN_edit and tv_ussd8 are absent, the message names fl_APN_edit, because that lookup runs
   * first.
   */
  @NonNull
  public static ActivityOperatorEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labeled block lets each failed lookup jump to the shared error code after it, with id
    // still set to the id that failed. Without it, the throw would be repeated at each check.
    missingId: {
      id = R.id.fl_APN_edit;
      // The id is looked up among the views under rootView, and null means no view there has it;
      // id was set just before, so a break here reports fl_APN_edit.
      FrameLayout flAPNEdit = ViewBindings.findChildViewById(rootView, id);
      if (flAPNEdit == null) {
        break missingId;
      }

      id = R.id.fl_information_edit;
      FrameLayout flInformationEdit = ViewBindings.findChildViewById(rootView, id);
      if (flInformationEdit == null) {
        break missingId;
      }

      id = R.id.fl_LTE_edit;
      FrameLayout flLTEEdit = ViewBindings.findChildViewById(rootView, id);
      if (flLTEEdit == null) {
        break missingId;
      }

      id = R.id.fl_NR_edit;
      FrameLayout flNREdit = ViewBindings.findChildViewById(rootView, id);
      if (flNREdit == null) {
        break missingId;
      }

      id = R.id.fl_parent;
      FrameLayout flParent = ViewBindings.findChildViewById(rootView, id);
      if (flParent == null) {
        break missingId;
      }

      id = R.id.fl_type_edit;
      FrameLayout flTypeEdit = ViewBindings.findChildViewById(rootView, id);
      if (flTypeEdit == null) {
        break missingId;
      }

      id = R.id.fl_USSD_edit;
      FrameLayout flUSSDEdit = ViewBindings.findChildViewById(rootView, id);
      if (flUSSDEdit == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_label;
      RoundCornerImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.ll_edit_lte_nr;
      LinearLayout llEditLteNr = ViewBindings.findChildViewById(rootView, id);
      if (llEditLteNr == null) {
        break missingId;
      }

      id = R.id.ns_all;
      NestedScrollView nsAll = ViewBindings.findChildViewById(rootView, id);
      if (nsAll == null) {
        break missingId;
      }

      id = R.id.rlv_operator_apn_list;
      RecyclerView rlvOperatorApnList = ViewBindings.findChildViewById(rootView, id);
      if (rlvOperatorApnList == null) {
        break missingId;
      }

      id = R.id.tv_lte_area;
      TextView tvLteArea = ViewBindings.findChildViewById(rootView, id);
      if (tvLteArea == null) {
        break missingId;
      }

      id = R.id.tv_lte_base;
      TextView tvLteBase = ViewBindings.findChildViewById(rootView, id);
      if (tvLteBase == null) {
        break missingId;
      }

      id = R.id.tv_lte_core;
      TextView tvLteCore = ViewBindings.findChildViewById(rootView, id);
      if (tvLteCore == null) {
        break missingId;
      }

      id = R.id.tv_lte_frequency;
      TextView tvLteFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvLteFrequency == null) {
        break missingId;
      }

      id = R.id.tv_lte_ip;
      TextView tvLteIp = ViewBindings.findChildViewById(rootView, id);
      if (tvLteIp == null) {
        break missingId;
      }

      id = R.id.tv_network_2g;
      TextView tvNetwork2g = ViewBindings.findChildViewById(rootView, id);
      if (tvNetwork2g == null) {
        break missingId;
      }

      id = R.id.tv_network_3g;
      TextView tvNetwork3g = ViewBindings.findChildViewById(rootView, id);
      if (tvNetwork3g == null) {
        break missingId;
      }

      id = R.id.tv_network_4g;
      TextView tvNetwork4g = ViewBindings.findChildViewById(rootView, id);
      if (tvNetwork4g == null) {
        break missingId;
      }

      id = R.id.tv_network_5g;
      TextView tvNetwork5g = ViewBindings.findChildViewById(rootView, id);
      if (tvNetwork5g == null) {
        break missingId;
      }

      id = R.id.tv_network_wifi;
      TextView tvNetworkWifi = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkWifi == null) {
        break missingId;
      }

      id = R.id.tv_nr_area;
      TextView tvNrArea = ViewBindings.findChildViewById(rootView, id);
      if (tvNrArea == null) {
        break missingId;
      }

      id = R.id.tv_nr_base;
      TextView tvNrBase = ViewBindings.findChildViewById(rootView, id);
      if (tvNrBase == null) {
        break missingId;
      }

      id = R.id.tv_nr_core;
      TextView tvNrCore = ViewBindings.findChildViewById(rootView, id);
      if (tvNrCore == null) {
        break missingId;
      }

      id = R.id.tv_nr_frequency;
      TextView tvNrFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvNrFrequency == null) {
        break missingId;
      }

      id = R.id.tv_operator_country;
      TextView tvOperatorCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvOperatorCountry == null) {
        break missingId;
      }

      id = R.id.tv_operator_edit;
      TextView tvOperatorEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvOperatorEdit == null) {
        break missingId;
      }

      id = R.id.tv_operator_name;
      TextView tvOperatorName = ViewBindings.findChildViewById(rootView, id);
      if (tvOperatorName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_ussd1;
      TextView tvUssd1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUssd1 == null) {
        break missingId;
      }

      id = R.id.tv_ussd2;
      TextView tvUssd2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUssd2 == null) {
        break missingId;
      }

      id = R.id.tv_ussd3;
      TextView tvUssd3 = ViewBindings.findChildViewById(rootView, id);
      if (tvUssd3 == null) {
        break missingId;
      }

      id = R.id.tv_ussd4;
      TextView tvUssd4 = ViewBindings.findChildViewById(rootView, id);
      if (tvUssd4 == null) {
        break missingId;
      }

      id = R.id.tv_ussd5;
      TextView tvUssd5 = ViewBindings.findChildViewById(rootView, id);
      if (tvUssd5 == null) {
        break missingId;
      }

      id = R.id.tv_ussd6;
      TextView tvUssd6 = ViewBindings.findChildViewById(rootView, id);
      if (tvUssd6 == null) {
        break missingId;
      }

      id = R.id.tv_ussd7;
      TextView tvUssd7 = ViewBindings.findChildViewById(rootView, id);
      if (tvUssd7 == null) {
        break missingId;
      }

      id = R.id.tv_ussd8;
      TextView tvUssd8 = ViewBindings.findChildViewById(rootView, id);
      if (tvUssd8 == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; if it is another class, this
      // throws a ClassCastException after all the lookups have passed.
      return new ActivityOperatorEditBinding((LinearLayout) rootView, flAPNEdit, flInformationEdit,
          flLTEEdit, flNREdit, flParent, flTypeEdit, flUSSDEdit, ivBack, ivLabel, llEditLteNr,
          nsAll, rlvOperatorApnList, tvLteArea, tvLteBase, tvLteCore, tvLteFrequency, tvLteIp,
          tvNetwork2g, tvNetwork3g, tvNetwork4g, tvNetwork5g, tvNetworkWifi, tvNrArea, tvNrBase,
          tvNrCore, tvNrFrequency, tvOperatorCountry, tvOperatorEdit, tvOperatorName, tvTitle,
          tvUssd1, tvUssd2, tvUssd3, tvUssd4, tvUssd5, tvUssd6, tvUssd7, tvUssd8);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, of the form package:id/entry, so the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, and never returning null, keeps the @NonNull return of bind and of both
    // inflate methods true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
