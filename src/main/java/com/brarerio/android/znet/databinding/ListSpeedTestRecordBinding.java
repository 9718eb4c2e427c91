/*
 * Binds the speed test record row: a LinearLayout root holding a check button frame with its image
 * and eight text views for download, upload, network type, PCI, server and time. Both inflate
 * overloads inflate the row and hand it to bind. bind can also wrap a row inflated elsewhere. bind
 * searches the ten children in a fixed order, breaks out at the first one not found, and turns its
 * ID into a readable resource name for the thrown NullPointerException. The root is cast only
 * after every lookup succeeds, and all fields are final once the private constructor sets them.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;

public final class ListSpeedTestRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound separately from ivCheck; each of the two is found by its own ID.
   */
  @NonNull
  public final FrameLayout flCheckBtn;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvDownloadUnit;

  @NonNull
  public final TextView tvDownloadValue;

  @NonNull
  public final TextView tvNetworkType;

  @NonNull
  public final TextView tvPci;

  @NonNull
  public final TextView tvServer;

  @NonNull
  public final TextView tvTimePhone;

  @NonNull
  public final TextView tvUploadUnit;

  @NonNull
  public final TextView tvUploadValue;

  private ListSpeedTestRecordBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flCheckBtn, @NonNull ImageView ivCheck,
      @NonNull TextView tvDownloadUnit, @NonNull TextView tvDownloadValue,
      @NonNull TextView tvNetworkType, @NonNull TextView tvPci, @NonNull TextView tvServer,
      @NonNull TextView tvTimePhone, @NonNull TextView tvUploadUnit,
      @NonNull TextView tvUploadValue) {
    this.rootView = rootView;
    this.flCheckBtn = flCheckBtn;
    this.ivCheck = ivCheck;
    this.tvDownloadUnit = tvDownloadUnit;
    this.tvDownloadValue = tvDownloadValue;
    this.tvNetworkType = tvNetworkType;
    this.tvPci = tvPci;
    this.tvServer = tvServer;
    this.tvTimePhone = tvTimePhone;
    this.tvUploadUnit = tvUploadUnit;
    this.tvUploadValue = tvUploadValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSpeedTestRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root gets no parent-built layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSpeedTestRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept away from the inflater so the inflated root, not the parent, is what
    // bind receives; the manual addView below needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.list_speed_test_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSpeedTestRecordBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one shared failure path: any break jumps past the return to the
    // exception code with id still holding the last ID tried.
    missingId: {
      id = R.id.fl_check_btn;
      // findChildViewById infers its return type from the target, so a view found under this ID
      // that is not a FrameLayout throws ClassCastException here rather than counting as missing.
      FrameLayout flCheckBtn = ViewBindings.findChildViewById(rootView, id);
      if (flCheckBtn == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      // The search order fixes which child is reported when several are absent. For example, if
      // tv_download_unit and tv_server are both missing, only tv_download_unit is named, since the
      // block exits at the first failure.
      id = R.id.tv_download_unit;
      TextView tvDownloadUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadUnit == null) {
        break missingId;
      }

      id = R.id.tv_download_value;
      TextView tvDownloadValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadValue == null) {
        break missingId;
      }

      id = R.id.tv_network_type;
      TextView tvNetworkType = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkType == null) {
        break missingId;
      }

      id = R.id.tv_pci;
      TextView tvPci = ViewBindings.findChildViewById(rootView, id);
      if (tvPci == null) {
        break missingId;
      }

      id = R.id.tv_server;
      TextView tvServer = ViewBindings.findChildViewById(rootView, id);
      if (tvServer == null) {
        break missingId;
      }

      id = R.id.tv_time_phone;
      TextView tvTimePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvTimePhone == null) {
        break missingId;
      }

      id = R.id.tv_upload_unit;
      TextView tvUploadUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadUnit == null) {
        break missingId;
      }

      id = R.id.tv_upload_value;
      TextView tvUploadValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadValue == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all ten children are found, so a missing child
      // is reported before a root of the wrong type.
      return new ListSpeedTestRecordBinding((LinearLayout) rootView, flCheckBtn, ivCheck,
          tvDownloadUnit, tvDownloadValue, tvNetworkType, tvPci, tvServer, tvTimePhone,
          tvUploadUnit, tvUploadValue);
    }
    // getResourceName maps the integer ID to package:type/name, which makes the failing child
    // readable in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
