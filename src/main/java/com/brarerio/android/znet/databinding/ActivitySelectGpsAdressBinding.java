/*
 * Binds the GPS-address layout, whose root is a RelativeLayout, to twelve typed children: an
 * EditText, two ImageViews, two LinearLayouts, two ListViews, a FrameLayout, two RelativeLayouts
 * and two TextViews. The inflate overloads build the tree from R.layout.activity_select_gps_adress
 * and hand it to bind. bind checks the twelve ids one at a time, in declaration order, and stops
 * at the first absent one. So when several views are missing, the exception names only the
 * earliest. Callers reach the root through getRoot and the children through the public final
 * fields, none of which is null on a constructed instance.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;

public final class ActivitySelectGpsAdressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout imgDelRight;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final ListView listInputtips;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LinearLayout llInputtipsList;

  @NonNull
  public final FrameLayout mapView;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so instances come only from bind, and bind has already
   * null-checked every argument. It stores the references as given and does not touch the views.
   */
  private ActivitySelectGpsAdressBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etSearch, @NonNull ImageView imgBack, @NonNull LinearLayout imgDelRight,
      @NonNull ImageView imgSearch, @NonNull ListView listInputtips, @NonNull ListView listView,
      @NonNull LinearLayout llInputtipsList, @NonNull FrameLayout mapView,
      @NonNull RelativeLayout rlSearch, @NonNull RelativeLayout rlTitle, @NonNull TextView tvSave,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.imgBack = imgBack;
    this.imgDelRight = imgDelRight;
    this.imgSearch = imgSearch;
    this.listInputtips = listInputtips;
    this.listView = listView;
    this.llInputtipsList = llInputtipsList;
    this.mapView = mapView;
    this.rlSearch = rlSearch;
    this.rlTitle = rlTitle;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  /**
   * The return type is narrowed to RelativeLayout, so callers can use layout-specific methods
   * without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectGpsAdressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params taken from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectGpsAdressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so that the result is the layout root, not the parent. That root
    // is what bind and the cast in bind expect. With attachToParent true and a null parent, the
    // addView call below throws.
    View root = inflater.inflate(R.layout.activity_select_gps_adress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectGpsAdressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_del_right;
      // findChildViewById is generic, so the declared type is only checked by the cast at this
      // assignment. If the view with this id is not a LinearLayout, a ClassCastException is thrown
      // here rather than the missing-view exception.
      LinearLayout imgDelRight = ViewBindings.findChildViewById(rootView, id);
      if (imgDelRight == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.list_inputtips;
      // Two separate ListViews are looked up, and both must exist. Reusing one id for both would
      // bind the same view twice.
      ListView listInputtips = ViewBindings.findChildViewById(rootView, id);
      if (listInputtips == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ll_inputtips_list;
      LinearLayout llInputtipsList = ViewBindings.findChildViewById(rootView, id);
      if (llInputtipsList == null) {
        break missingId;
      }

      id = R.id.map_view;
      FrameLayout mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all twelve checks pass. The root cast assumes the layout's top element
      // is a RelativeLayout, matching the type returned by getRoot.
      return new ActivitySelectGpsAdressBinding((RelativeLayout) rootView, etSearch, imgBack,
          imgDelRight, imgSearch, listInputtips, listView, llInputtipsList, mapView, rlSearch,
          rlTitle, tvSave, tvTitle);
    }
    // Turns the numeric id of the failed lookup into a readable resource name for the message. A
    // missing view ends in an exception, never in a null return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
