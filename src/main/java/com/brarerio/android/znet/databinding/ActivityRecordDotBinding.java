/*
 * Gives typed, non-null references to the views of the activity_record_dot layout: two SIM rows
 * with their icons, close buttons, a bubble, a map container, location and search shadow layouts,
 * a result list, a bottom shadow panel and several text views. Both inflate overloads end in bind,
 * which checks the views by id in a fixed order and throws on the first one absent, so a returned
 * instance never holds a null field. The root must be a RelativeLayout; it is exposed twice,
 * through getRoot() and as rlRoot, which are the same object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.RoundShadowLayout;
import com.brarerio.android.znet.widget.TopShadowLayout;

public final class ActivityRecordDotBinding implements ViewBinding {
  /**
   * Same reference as rlRoot; both come from casting the view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout LlSim1;

  @NonNull
  public final LinearLayout LlSim2;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCloseBubble;

  @NonNull
  public final ImageView ivSIM1;

  @NonNull
  public final ImageView ivSIM2;

  @NonNull
  public final LinearLayout llBubble;

  @NonNull
  public final FrameLayout mapContainer;

  /**
   * Not looked up by id: it is the root itself, so it can never be reported missing.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  /**
   * Project widget type; if the view under this id is of another class, the assignment in bind
   * throws ClassCastException instead of the missing-view error, because findChildViewById casts
   * unchecked.
   */
  @NonNull
  public final RoundShadowLayout rslLocation;

  @NonNull
  public final RoundShadowLayout rslSearch;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TopShadowLayout tlBottom;

  @NonNull
  public final TextView tvBubble;

  @NonNull
  public final TextView tvExpandFold;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvLatLng;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLocationHint;

  @NonNull
  public final TextView tvMineDot;

  @NonNull
  public final TextView tvRecordDot;

  @NonNull
  public final TextView tvSearch;

  /**
   * Only bind calls this; rootView and rlRoot arrive as the same reference.
   */
  private ActivityRecordDotBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout LlSim1, @NonNull LinearLayout LlSim2, @NonNull ImageView ivClose,
      @NonNull ImageView ivCloseBubble, @NonNull ImageView ivSIM1, @NonNull ImageView ivSIM2,
      @NonNull LinearLayout llBubble, @NonNull FrameLayout mapContainer,
      @NonNull RelativeLayout rlRoot, @NonNull RoundShadowLayout rslLocation,
      @NonNull RoundShadowLayout rslSearch, @NonNull RecyclerView rvData,
      @NonNull TopShadowLayout tlBottom, @NonNull TextView tvBubble,
      @NonNull TextView tvExpandFold, @NonNull TextView tvHint, @NonNull TextView tvLatLng,
      @NonNull TextView tvLocation, @NonNull TextView tvLocationHint, @NonNull TextView tvMineDot,
      @NonNull TextView tvRecordDot, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.LlSim1 = LlSim1;
    this.LlSim2 = LlSim2;
    this.ivClose = ivClose;
    this.ivCloseBubble = ivCloseBubble;
    this.ivSIM1 = ivSIM1;
    this.ivSIM2 = ivSIM2;
    this.llBubble = llBubble;
    this.mapContainer = mapContainer;
    this.rlRoot = rlRoot;
    this.rslLocation = rslLocation;
    this.rslSearch = rslSearch;
    this.rvData = rvData;
    this.tlBottom = tlBottom;
    this.tvBubble = tvBubble;
    this.tvExpandFold = tvExpandFold;
    this.tvHint = tvHint;
    this.tvLatLng = tvLatLng;
    this.tvLocation = tvLocation;
    this.tvLocationHint = tvLocationHint;
    this.tvMineDot = tvMineDot;
    this.tvRecordDot = tvRecordDot;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordDotBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent layout params and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordDotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes inflate return the layout's root rather than the parent, which
    // bind needs; attachment, if asked for, follows through addView.
    View root = inflater.inflate(R.layout.activity_record_dot, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordDotBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // Lookup order decides which id is reported: if both iv_close and tv_search are absent, the
    // break happens at iv_close and the message names it.
    missingId: {
      id = R.id.LlSim1;
      LinearLayout LlSim1 = ViewBindings.findChildViewById(rootView, id);
      if (LlSim1 == null) {
        break missingId;
      }

      id = R.id.LlSim2;
      LinearLayout LlSim2 = ViewBindings.findChildViewById(rootView, id);
      if (LlSim2 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_close_bubble;
      ImageView ivCloseBubble = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseBubble == null) {
        break missingId;
      }

      id = R.id.iv_SIM1;
      ImageView ivSIM1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSIM1 == null) {
        break missingId;
      }

      id = R.id.iv_SIM2;
      ImageView ivSIM2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSIM2 == null) {
        break missingId;
      }

      id = R.id.ll_bubble;
      LinearLayout llBubble = ViewBindings.findChildViewById(rootView, id);
      if (llBubble == null) {
        break missingId;
      }

      id = R.id.map_container;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, never the root, so the root is
      // cast directly instead; no null check is needed and id stays at map_container, which is
      // unused because nothing can break here. A root that is not a RelativeLayout throws
      // ClassCastException.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rsl_location;
      RoundShadowLayout rslLocation = ViewBindings.findChildViewById(rootView, id);
      if (rslLocation == null) {
        break missingId;
      }

      id = R.id.rsl_search;
      RoundShadowLayout rslSearch = ViewBindings.findChildViewById(rootView, id);
      if (rslSearch == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tl_bottom;
      // Another project widget type, checked here only for presence; its class is enforced by the
      // assignment.
      TopShadowLayout tlBottom = ViewBindings.findChildViewById(rootView, id);
      if (tlBottom == null) {
        break missingId;
      }

      id = R.id.tv_bubble;
      TextView tvBubble = ViewBindings.findChildViewById(rootView, id);
      if (tvBubble == null) {
        break missingId;
      }

      id = R.id.tv_expand_fold;
      TextView tvExpandFold = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandFold == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_lat_lng;
      TextView tvLatLng = ViewBindings.findChildViewById(rootView, id);
      if (tvLatLng == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_location_hint;
      TextView tvLocationHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationHint == null) {
        break missingId;
      }

      id = R.id.tv_mine_dot;
      TextView tvMineDot = ViewBindings.findChildViewById(rootView, id);
      if (tvMineDot == null) {
        break missingId;
      }

      id = R.id.tv_record_dot;
      TextView tvRecordDot = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordDot == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // rootView was already cast for rlRoot, so this second cast cannot fail.
      return new ActivityRecordDotBinding((RelativeLayout) rootView, LlSim1, LlSim2, ivClose,
          ivCloseBubble, ivSIM1, ivSIM2, llBubble, mapContainer, rlRoot, rslLocation, rslSearch,
          rvData, tlBottom, tvBubble, tvExpandFold, tvHint, tvLatLng, tvLocation, tvLocationHint,
          tvMineDot, tvRecordDot, tvSearch);
    }
    // Turns the id left by the failed lookup into its package:type/name form, so the exception
    // names the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
