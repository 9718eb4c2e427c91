/*
 * Binds the activity_watermark_camera layout, rooted at a LinearLayout, to twenty typed child
 * views, among them two watermark view classes, two RecyclerViews and one plain View. Callers
 * reach bind either directly with an existing root or through the inflate methods, which inflate
 * the layout first. bind looks the children up in a fixed order and returns a binding only when
 * every one is found. Otherwise it throws, naming the first missing id, so no field of a returned
 * binding is ever null.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanix.cameraviewx.watermark.WaterMarkContainerLayout;
import com.prisanix.cameraviewx.watermark.WaterMarkParentView;
import com.brarerio.android.znet.R;

/**
 * Instances are created only by bind through the private constructor; the object does nothing
 * beyond holding the references and returning the root.
 */
public final class ActivityWatermarkCameraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Matches the Fl_save id looked up in bind; despite the capital first letter it is an ordinary
   * instance field, not a type or a constant.
   */
  @NonNull
  public final FrameLayout FlSave;

  @NonNull
  public final FrameLayout flOperator1;

  @NonNull
  public final FrameLayout flOperator2;

  @NonNull
  public final FrameLayout flParent;

  @NonNull
  public final RecyclerView flowFloatDataSim1;

  @NonNull
  public final RecyclerView flowFloatDataSim2;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llDataSim1;

  @NonNull
  public final LinearLayout llDataSim2;

  @NonNull
  public final LinearLayout llTimeAddress;

  /**
   * Declared as plain View, so bind accepts any view class the layout places under sim_spacer
   * without a type mismatch.
   */
  @NonNull
  public final View simSpacer;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvOperator1;

  @NonNull
  public final TextView tvOperator2;

  @NonNull
  public final TextView tvRemake;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final WaterMarkContainerLayout watermarkContainer;

  @NonNull
  public final WaterMarkParentView watermarkParent;

  private ActivityWatermarkCameraBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout FlSave, @NonNull FrameLayout flOperator1,
      @NonNull FrameLayout flOperator2, @NonNull FrameLayout flParent,
      @NonNull RecyclerView flowFloatDataSim1, @NonNull RecyclerView flowFloatDataSim2,
      @NonNull LinearLayout llData, @NonNull LinearLayout llDataSim1, @NonNull LinearLayout llDataSim2,
      @NonNull LinearLayout llTimeAddress, @NonNull View simSpacer, @NonNull TextView tvAddress,
      @NonNull TextView tvEdit, @NonNull TextView tvOperator1, @NonNull TextView tvOperator2,
      @NonNull TextView tvRemake, @NonNull TextView tvSave, @NonNull TextView tvTime,
      @NonNull WaterMarkContainerLayout watermarkContainer,
      @NonNull WaterMarkParentView watermarkParent) {
    this.rootView = rootView;
    this.FlSave = FlSave;
    this.flOperator1 = flOperator1;
    this.flOperator2 = flOperator2;
    this.flParent = flParent;
    this.flowFloatDataSim1 = flowFloatDataSim1;
    this.flowFloatDataSim2 = flowFloatDataSim2;
    this.llData = llData;
    this.llDataSim1 = llDataSim1;
    this.llDataSim2 = llDataSim2;
    this.llTimeAddress = llTimeAddress;
    this.simSpacer = simSpacer;
    this.tvAddress = tvAddress;
    this.tvEdit = tvEdit;
    this.tvOperator1 = tvOperator1;
    this.tvOperator2 = tvOperator2;
    this.tvRemake = tvRemake;
    this.tvSave = tvSave;
    this.tvTime = tvTime;
    this.watermarkContainer = watermarkContainer;
    this.watermarkParent = watermarkParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWatermarkCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since parent.addView is called directly. The
   * inflater is always told not to attach, so it returns the layout root that bind needs rather
   * than parent.
   */
  @NonNull
  public static ActivityWatermarkCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_watermark_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's root LinearLayout: the lookups search its descendants, and the
   * successful path casts it.
   */
  @NonNull
  public static ActivityWatermarkCameraBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Fl_save is checked first, so if it is absent the exception names it even when later views
      // are also absent; the order only decides which name is reported.
      id = R.id.Fl_save;
      FrameLayout FlSave = ViewBindings.findChildViewById(rootView, id);
      if (FlSave == null) {
        break missingId;
      }

      id = R.id.fl_operator1;
      FrameLayout flOperator1 = ViewBindings.findChildViewById(rootView, id);
      if (flOperator1 == null) {
        break missingId;
      }

      id = R.id.fl_operator2;
      FrameLayout flOperator2 = ViewBindings.findChildViewById(rootView, id);
      if (flOperator2 == null) {
        break missingId;
      }

      id = R.id.fl_parent;
      FrameLayout flParent = ViewBindings.findChildViewById(rootView, id);
      if (flParent == null) {
        break missingId;
      }

      id = R.id.flow_float_data_sim1;
      RecyclerView flowFloatDataSim1 = ViewBindings.findChildViewById(rootView, id);
      if (flowFloatDataSim1 == null) {
        break missingId;
      }

      id = R.id.flow_float_data_sim2;
      RecyclerView flowFloatDataSim2 = ViewBindings.findChildViewById(rootView, id);
      if (flowFloatDataSim2 == null) {
        break missingId;
      }

      id = R.id.ll_data;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.ll_data_sim1;
      LinearLayout llDataSim1 = ViewBindings.findChildViewById(rootView, id);
      if (llDataSim1 == null) {
        break missingId;
      }

      id = R.id.ll_data_sim2;
      LinearLayout llDataSim2 = ViewBindings.findChildViewById(rootView, id);
      if (llDataSim2 == null) {
        break missingId;
      }

      id = R.id.ll_time_address;
      LinearLayout llTimeAddress = ViewBindings.findChildViewById(rootView, id);
      if (llTimeAddress == null) {
        break missingId;
      }

      id = R.id.sim_spacer;
      View simSpacer = ViewBindings.findChildViewById(rootView, id);
      if (simSpacer == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_operator1;
      TextView tvOperator1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOperator1 == null) {
        break missingId;
      }

      id = R.id.tv_operator2;
      TextView tvOperator2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOperator2 == null) {
        break missingId;
      }

      id = R.id.tv_remake;
      TextView tvRemake = ViewBindings.findChildViewById(rootView, id);
      if (tvRemake == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The watermark views are resolved last. A different view class under these ids throws
      // ClassCastException at the assignment rather than reaching the null check.
      id = R.id.watermark_container;
      WaterMarkContainerLayout watermarkContainer = ViewBindings.findChildViewById(rootView, id);
      if (watermarkContainer == null) {
        break missingId;
      }

      id = R.id.watermark_parent;
      WaterMarkParentView watermarkParent = ViewBindings.findChildViewById(rootView, id);
      if (watermarkParent == null) {
        break missingId;
      }

      // All twenty children were found. Several arguments share a type, for example the four
      // FrameLayouts, so a swap here would still compile; their order must stay aligned with the
      // constructor's parameters.
      return new ActivityWatermarkCameraBinding((LinearLayout) rootView, FlSave, flOperator1,
          flOperator2, flParent, flowFloatDataSim1, flowFloatDataSim2, llData, llDataSim1, llDataSim2,
          llTimeAddress, simSpacer, tvAddress, tvEdit, tvOperator1, tvOperator2, tvRemake, tvSave,
          tvTime, watermarkContainer, watermarkParent);
    }
    // id holds the last lookup assigned, which is the one that failed. For example, with tv_edit
    // absent but every earlier view present, the message names tv_edit, and tv_operator1 onward
    // are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
