/*
 * Ties the NFC point detail layout to typed view references. inflate expands
 * activity_nfc_point_detail, optionally attaching it to a parent, and bind looks up twenty-one
 * required views by id in a fixed order. The private constructor keeps them in final fields
 * alongside the LinearLayout root, so each instance reflects one inflated tree. The first id that
 * is not found stops binding with an exception, so no field is ever left null.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.TextureMapView;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.CommonSubTitle;

public final class ActivityNfcPointDetailBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout only after all lookups succeed, so a root of another
   * type fails with ClassCastException at the end rather than during the lookups.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The generic lookup result is assigned to CommonSubTitle without a check, so a view with this
   * id of another class fails with ClassCastException at that assignment.
   */
  @NonNull
  public final CommonSubTitle cstScenePicture;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPraise;

  @NonNull
  public final LinearLayout llCommentWrap;

  @NonNull
  public final LinearLayout llIndicator;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llPointType;

  /**
   * Held as the concrete TextureMapView so callers can reach its map methods directly; this class
   * only stores the reference and calls nothing on it.
   */
  @NonNull
  public final TextureMapView map;

  /**
   * Both lists are only found here; no adapter or layout manager is set, so the caller must set
   * those up before items can show.
   */
  @NonNull
  public final RecyclerView rvCommentList;

  @NonNull
  public final RecyclerView rvScenePicture;

  @NonNull
  public final TextView tvCardDevice;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPoint1;

  @NonNull
  public final TextView tvPoint2;

  @NonNull
  public final TextView tvPointAddress;

  @NonNull
  public final TextView tvPointDesc;

  @NonNull
  public final TextView tvPointDistance;

  @NonNull
  public final TextView tvUpdateTime;

  /**
   * Only its id matters to the lookup; it is typed as plain View, so subtype methods need a cast.
   */
  @NonNull
  public final View vLeftLine;

  /**
   * The parameter order matches both the lookup order in bind and the argument list at its end.
   * Adding or removing a view means changing the field, this signature, the lookup and that call
   * together.
   */
  private ActivityNfcPointDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CommonSubTitle cstScenePicture, @NonNull EditText etComment, @NonNull ImageView ivBack,
      @NonNull ImageView ivPraise, @NonNull LinearLayout llCommentWrap,
      @NonNull LinearLayout llIndicator, @NonNull LinearLayout llLocation,
      @NonNull LinearLayout llPointType, @NonNull TextureMapView map,
      @NonNull RecyclerView rvCommentList, @NonNull RecyclerView rvScenePicture,
      @NonNull TextView tvCardDevice, @NonNull TextView tvCityName, @NonNull TextView tvName,
      @NonNull TextView tvPoint1, @NonNull TextView tvPoint2, @NonNull TextView tvPointAddress,
      @NonNull TextView tvPointDesc, @NonNull TextView tvPointDistance,
      @NonNull TextView tvUpdateTime, @NonNull View vLeftLine) {
    this.rootView = rootView;
    this.cstScenePicture = cstScenePicture;
    this.etComment = etComment;
    this.ivBack = ivBack;
    this.ivPraise = ivPraise;
    this.llCommentWrap = llCommentWrap;
    this.llIndicator = llIndicator;
    this.llLocation = llLocation;
    this.llPointType = llPointType;
    this.map = map;
    this.rvCommentList = rvCommentList;
    this.rvScenePicture = rvScenePicture;
    this.tvCardDevice = tvCardDevice;
    this.tvCityName = tvCityName;
    this.tvName = tvName;
    this.tvPoint1 = tvPoint1;
    this.tvPoint2 = tvPoint2;
    this.tvPointAddress = tvPointAddress;
    this.tvPointDesc = tvPointDesc;
    this.tvPointDistance = tvPointDistance;
    this.tvUpdateTime = tvUpdateTime;
    this.vLeftLine = vLeftLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNfcPointDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and its layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNfcPointDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so that bind gets the layout's own root; with
    // attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_nfc_point_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNfcPointDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before searching, so a null result breaks out with id naming
    // the missing view. For example, if the first eight views are found but map is not, id holds
    // R.id.map, the twelve lookups after it never run and the message reports map.
    missingId: {
      id = R.id.cst_scene_picture;
      CommonSubTitle cstScenePicture = ViewBindings.findChildViewById(rootView, id);
      if (cstScenePicture == null) {
        break missingId;
      }

      id = R.id.et_comment;
      // Assigned to EditText without a type check, so a view with this id of another class throws
      // ClassCastException here rather than returning null.
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_praise;
      ImageView ivPraise = ViewBindings.findChildViewById(rootView, id);
      if (ivPraise == null) {
        break missingId;
      }

      id = R.id.ll_comment_wrap;
      LinearLayout llCommentWrap = ViewBindings.findChildViewById(rootView, id);
      if (llCommentWrap == null) {
        break missingId;
      }

      id = R.id.ll_indicator;
      LinearLayout llIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llIndicator == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.ll_point_type;
      LinearLayout llPointType = ViewBindings.findChildViewById(rootView, id);
      if (llPointType == null) {
        break missingId;
      }

      id = R.id.map;
      TextureMapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.rv_comment_list;
      RecyclerView rvCommentList = ViewBindings.findChildViewById(rootView, id);
      if (rvCommentList == null) {
        break missingId;
      }

      id = R.id.rv_scene_picture;
      RecyclerView rvScenePicture = ViewBindings.findChildViewById(rootView, id);
      if (rvScenePicture == null) {
        break missingId;
      }

      id = R.id.tv_card_device;
      TextView tvCardDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvCardDevice == null) {
        break missingId;
      }

      id = R.id.tv_city_name;
      TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_point_1;
      TextView tvPoint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint1 == null) {
        break missingId;
      }

      id = R.id.tv_point_2;
      TextView tvPoint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint2 == null) {
        break missingId;
      }

      id = R.id.tv_point_address;
      TextView tvPointAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPointAddress == null) {
        break missingId;
      }

      id = R.id.tv_point_desc;
      TextView tvPointDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPointDesc == null) {
        break missingId;
      }

      id = R.id.tv_point_distance;
      TextView tvPointDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvPointDistance == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      id = R.id.v_left_line;
      View vLeftLine = ViewBindings.findChildViewById(rootView, id);
      if (vLeftLine == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null values, so every field of the
      // new instance is set.
      return new ActivityNfcPointDetailBinding((LinearLayout) rootView, cstScenePicture, etComment,
          ivBack, ivPraise, llCommentWrap, llIndicator, llLocation, llPointType, map, rvCommentList,
          rvScenePicture, tvCardDevice, tvCityName, tvName, tvPoint1, tvPoint2, tvPointAddress,
          tvPointDesc, tvPointDistance, tvUpdateTime, vLeftLine);
    }
    // getResourceName converts the int id into its package:type/name text so the message names the
    // view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
