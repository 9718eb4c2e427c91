/*
 * Maps the inflated activity_speedtest_main layout onto one object whose public final fields hold
 * its views, each already typed as its widget class. A caller either passes a LayoutInflater to
 * inflate, which builds the view tree and hands its root to bind, or passes an existing root
 * straight to bind. bind looks up 46 child views by resource id in a fixed order. Only when every
 * one is found does it call the private constructor, which stores them with the root; the first id
 * not found stops the lookups and becomes a NullPointerException instead. Instances hold no other
 * state and never change after construction.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;

/**
 * Every field is final, so a binding always refers to the one view tree it was built from; a
 * freshly inflated tree needs a new binding from bind or inflate.
 */
public final class ActivitySpeedtestMainBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, as the ViewBinding interface requires; it is the
   * same object that was passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * View fields are public and final, so callers read widgets straight from the binding and cannot
   * swap one out after construction.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final AppCompatButton btnRetry;

  /**
   * Typed as a FrameLayout, so the view with id btn_test_speed must be a FrameLayout or a
   * subclass, or bind fails at its lookup.
   */
  @NonNull
  public final FrameLayout btnTestSpeed;

  @NonNull
  public final LinearLayout changeServer;

  /**
   * downloadLayout, pingLayout and uploadLayout are TextViews, while jitterLayout is a
   * LinearLayout; code that treats the four alike must allow for this difference in type.
   */
  @NonNull
  public final TextView downloadLayout;

  @NonNull
  public final LinearLayout downloadMaxValue;

  @NonNull
  public final LinearLayout downloadValue;

  @NonNull
  public final TextView downloadValueDefault;

  /**
   * The only EditText bound here; the binding reads nothing from it, so any handling of its text
   * is left to the caller.
   */
  @NonNull
  public final EditText etPhoneModel;

  @NonNull
  public final FrameLayout flTitleBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackupLabel;

  @NonNull
  public final ImageView ivCloseBottomSheet;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivPhoneLabel;

  @NonNull
  public final ImageView ivServer;

  /**
   * The one field named with Layout that is a container rather than a TextView, so TextView
   * methods such as setText are not available on it.
   */
  @NonNull
  public final LinearLayout jitterLayout;

  @NonNull
  public final LinearLayout jitterValue;

  @NonNull
  public final TextView jitterValueDefault;

  @NonNull
  public final LinearLayout llBackup;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout loadingServer;

  @NonNull
  public final LinearLayout loadingServerError;

  @NonNull
  public final FrameLayout mapView;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final TextView pingLayout;

  @NonNull
  public final LinearLayout pingValue;

  @NonNull
  public final TextView pingValueDefault;

  /**
   * Only the RecyclerView itself is bound; no adapter or layout manager is set here, so it shows
   * no items until the caller supplies them.
   */
  @NonNull
  public final RecyclerView rvServerList;

  /**
   * A SwitchCompat from AppCompat, not the platform Switch, so the layout must declare this class
   * or a subclass under switch_server.
   */
  @NonNull
  public final SwitchCompat switchServer;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBackup;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvDownloadMaxValue;

  @NonNull
  public final TextView tvJitter;

  @NonNull
  public final TextView tvNetworkType;

  @NonNull
  public final TextView tvPing;

  @NonNull
  public final TextView tvServer;

  @NonNull
  public final TextView tvSponsor;

  @NonNull
  public final TextView tvTestSpeed;

  @NonNull
  public final TextView tvUpload;

  @NonNull
  public final TextView tvUploadMaxValue;

  @NonNull
  public final TextView uploadLayout;

  @NonNull
  public final LinearLayout uploadMaxValue;

  @NonNull
  public final LinearLayout uploadValue;

  @NonNull
  public final TextView uploadValueDefault;

  /**
   * Private, so bind is the only way to create an instance. Many parameters share a type, so the
   * order here, the field order and the argument order at the end of bind must all agree: a swap
   * would still compile but would store the wrong view in a field.
   */
  private ActivitySpeedtestMainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull AppCompatButton btnRetry,
      @NonNull FrameLayout btnTestSpeed, @NonNull LinearLayout changeServer,
      @NonNull TextView downloadLayout, @NonNull LinearLayout downloadMaxValue,
      @NonNull LinearLayout downloadValue, @NonNull TextView downloadValueDefault,
      @NonNull EditText etPhoneModel, @NonNull FrameLayout flTitleBar, @NonNull ImageView ivBack,
      @NonNull ImageView ivBackupLabel, @NonNull ImageView ivCloseBottomSheet,
      @NonNull ImageView ivMenu, @NonNull ImageView ivPhoneLabel, @NonNull ImageView ivServer,
      @NonNull LinearLayout jitterLayout, @NonNull LinearLayout jitterValue,
      @NonNull TextView jitterValueDefault, @NonNull LinearLayout llBackup,
      @NonNull LinearLayout llInfo, @NonNull LinearLayout loadingServer,
      @NonNull LinearLayout loadingServerError, @NonNull FrameLayout mapView, @NonNull ProgressBar pb,
      @NonNull TextView pingLayout, @NonNull LinearLayout pingValue,
      @NonNull TextView pingValueDefault, @NonNull RecyclerView rvServerList,
      @NonNull SwitchCompat switchServer, @NonNull TextView tvAddress, @NonNull TextView tvBackup,
      @NonNull TextView tvDownload, @NonNull TextView tvDownloadMaxValue,
      @NonNull TextView tvJitter, @NonNull TextView tvNetworkType, @NonNull TextView tvPing,
      @NonNull TextView tvServer, @NonNull TextView tvSponsor, @NonNull TextView tvTestSpeed,
      @NonNull TextView tvUpload, @NonNull TextView tvUploadMaxValue, @NonNull TextView uploadLayout,
      @NonNull LinearLayout uploadMaxValue, @NonNull LinearLayout uploadValue,
      @NonNull TextView uploadValueDefault) {
    // Plain reference assignments: the binding holds the same live widgets that sit in the view
    // tree, so changes made through a field show on screen.
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.btnRetry = btnRetry;
    this.btnTestSpeed = btnTestSpeed;
    this.changeServer = changeServer;
    this.downloadLayout = downloadLayout;
    this.downloadMaxValue = downloadMaxValue;
    this.downloadValue = downloadValue;
    this.downloadValueDefault = downloadValueDefault;
    this.etPhoneModel = etPhoneModel;
    this.flTitleBar = flTitleBar;
    this.ivBack = ivBack;
    this.ivBackupLabel = ivBackupLabel;
    this.ivCloseBottomSheet = ivCloseBottomSheet;
    this.ivMenu = ivMenu;
    this.ivPhoneLabel = ivPhoneLabel;
    this.ivServer = ivServer;
    this.jitterLayout = jitterLayout;
    this.jitterValue = jitterValue;
    this.jitterValueDefault = jitterValueDefault;
    this.llBackup = llBackup;
    this.llInfo = llInfo;
    this.loadingServer = loadingServer;
    this.loadingServerError = loadingServerError;
    this.mapView = mapView;
    this.pb = pb;
    this.pingLayout = pingLayout;
    this.pingValue = pingValue;
    this.pingValueDefault = pingValueDefault;
    this.rvServerList = rvServerList;
    this.switchServer = switchServer;
    this.tvAddress = tvAddress;
    this.tvBackup = tvBackup;
    this.tvDownload = tvDownload;
    this.tvDownloadMaxValue = tvDownloadMaxValue;
    this.tvJitter = tvJitter;
    this.tvNetworkType = tvNetworkType;
    this.tvPing = tvPing;
    this.tvServer = tvServer;
    this.tvSponsor = tvSponsor;
    this.tvTestSpeed = tvTestSpeed;
    this.tvUpload = tvUpload;
    this.tvUploadMaxValue = tvUploadMaxValue;
    this.uploadLayout = uploadLayout;
    this.uploadMaxValue = uploadMaxValue;
    this.uploadValue = uploadValue;
    this.uploadValueDefault = uploadValueDefault;
  }

  /**
   * The covariant return type narrows ViewBinding's View to LinearLayout, so callers can use
   * LinearLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the tree with no parent. With a null parent the inflater has nothing to make
   * LayoutParams from, so the root's own layout attributes are not applied until the view is added
   * to some parent.
   */
  @NonNull
  public static ActivitySpeedtestMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the caller must also pass a non-null parent, because the parent is
   * used directly in addView.
   */
  @NonNull
  public static ActivitySpeedtestMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is asked for. The inflater still uses a
    // non-null parent to build LayoutParams for the root, and it returns the layout's own root
    // instead of the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_speedtest_main, parent, false);
    if (attachToParent) {
      // addView keeps the LayoutParams made during inflation, so the result matches inflating
      // straight into the parent.
      parent.addView(root);
    }
    // Goes through the same lookups as binding an existing view, so a missing id throws here too,
    // even after the view has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a LinearLayout holding all 46 ids below. It either returns
   * a fully filled binding or throws, never a partial one.
   */
  @NonNull
  public static ActivitySpeedtestMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump past the return to the error path with a
    // single break. Lookups run top to bottom and stop at the first miss, so a layout missing,
    // say, both iv_menu and tv_ping reports only iv_menu.
    missingId: {
      id = R.id.bottomSheet;
      // findChildViewById is generic, so the type comes from the variable it is assigned to. A
      // view with the right id but a different class fails with a ClassCastException at this
      // assignment, not with the NullPointerException used for absent ids.
      LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      AppCompatButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.btn_test_speed;
      FrameLayout btnTestSpeed = ViewBindings.findChildViewById(rootView, id);
      if (btnTestSpeed == null) {
        break missingId;
      }

      id = R.id.change_server;
      LinearLayout changeServer = ViewBindings.findChildViewById(rootView, id);
      if (changeServer == null) {
        break missingId;
      }

      id = R.id.download_layout;
      TextView downloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadLayout == null) {
        break missingId;
      }

      id = R.id.download_max_value;
      LinearLayout downloadMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (downloadMaxValue == null) {
        break missingId;
      }

      id = R.id.download_value;
      LinearLayout downloadValue = ViewBindings.findChildViewById(rootView, id);
      if (downloadValue == null) {
        break missingId;
      }

      id = R.id.download_value_default;
      TextView downloadValueDefault = ViewBindings.findChildViewById(rootView, id);
      if (downloadValueDefault == null) {
        break missingId;
      }

      id = R.id.et_phone_model;
      EditText etPhoneModel = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneModel == null) {
        break missingId;
      }

      id = R.id.fl_title_bar;
      FrameLayout flTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (flTitleBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_backup_label;
      ImageView ivBackupLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivBackupLabel == null) {
        break missingId;
      }

      id = R.id.iv_close_bottom_sheet;
      ImageView ivCloseBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseBottomSheet == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.iv_phone_label;
      ImageView ivPhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneLabel == null) {
        break missingId;
      }

      id = R.id.iv_server;
      ImageView ivServer = ViewBindings.findChildViewById(rootView, id);
      if (ivServer == null) {
        break missingId;
      }

      id = R.id.jitter_layout;
      LinearLayout jitterLayout = ViewBindings.findChildViewById(rootView, id);
      if (jitterLayout == null) {
        break missingId;
      }

      id = R.id.jitter_value;
      LinearLayout jitterValue = ViewBindings.findChildViewById(rootView, id);
      if (jitterValue == null) {
        break missingId;
      }

      id = R.id.jitter_value_default;
      TextView jitterValueDefault = ViewBindings.findChildViewById(rootView, id);
      if (jitterValueDefault == null) {
        break missingId;
      }

      id = R.id.ll_backup;
      LinearLayout llBackup = ViewBindings.findChildViewById(rootView, id);
      if (llBackup == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.loading_server;
      LinearLayout loadingServer = ViewBindings.findChildViewById(rootView, id);
      if (loadingServer == null) {
        break missingId;
      }

      id = R.id.loading_server_error;
      LinearLayout loadingServerError = ViewBindings.findChildViewById(rootView, id);
      if (loadingServerError == null) {
        break missingId;
      }

      id = R.id.map_view;
      FrameLayout mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.ping_layout;
      TextView pingLayout = ViewBindings.findChildViewById(rootView, id);
      if (pingLayout == null) {
        break missingId;
      }

      id = R.id.ping_value;
      LinearLayout pingValue = ViewBindings.findChildViewById(rootView, id);
      if (pingValue == null) {
        break missingId;
      }

      id = R.id.ping_value_default;
      TextView pingValueDefault = ViewBindings.findChildViewById(rootView, id);
      if (pingValueDefault == null) {
        break missingId;
      }

      id = R.id.rv_server_list;
      RecyclerView rvServerList = ViewBindings.findChildViewById(rootView, id);
      if (rvServerList == null) {
        break missingId;
      }

      id = R.id.switch_server;
      SwitchCompat switchServer = ViewBindings.findChildViewById(rootView, id);
      if (switchServer == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_backup;
      TextView tvBackup = ViewBindings.findChildViewById(rootView, id);
      if (tvBackup == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_download_max_value;
      TextView tvDownloadMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadMaxValue == null) {
        break missingId;
      }

      id = R.id.tv_jitter;
      TextView tvJitter = ViewBindings.findChildViewById(rootView, id);
      if (tvJitter == null) {
        break missingId;
      }

      id = R.id.tv_network_type;
      TextView tvNetworkType = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkType == null) {
        break missingId;
      }

      id = R.id.tv_ping;
      TextView tvPing = ViewBindings.findChildViewById(rootView, id);
      if (tvPing == null) {
        break missingId;
      }

      id = R.id.tv_server;
      TextView tvServer = ViewBindings.findChildViewById(rootView, id);
      if (tvServer == null) {
        break missingId;
      }

      id = R.id.tv_sponsor;
      TextView tvSponsor = ViewBindings.findChildViewById(rootView, id);
      if (tvSponsor == null) {
        break missingId;
      }

      id = R.id.tv_test_speed;
      TextView tvTestSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvTestSpeed == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      id = R.id.tv_upload_max_value;
      TextView tvUploadMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadMaxValue == null) {
        break missingId;
      }

      id = R.id.upload_layout;
      TextView uploadLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadLayout == null) {
        break missingId;
      }

      id = R.id.upload_max_value;
      LinearLayout uploadMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (uploadMaxValue == null) {
        break missingId;
      }

      id = R.id.upload_value;
      LinearLayout uploadValue = ViewBindings.findChildViewById(rootView, id);
      if (uploadValue == null) {
        break missingId;
      }

      id = R.id.upload_value_default;
      TextView uploadValueDefault = ViewBindings.findChildViewById(rootView, id);
      if (uploadValueDefault == null) {
        break missingId;
      }

      // Reached only after all 46 checks pass. The root is cast only at this point, so a root of
      // another class fails with a ClassCastException after every child was found.
      return new ActivitySpeedtestMainBinding((LinearLayout) rootView, bottomSheet, btnRetry,
          btnTestSpeed, changeServer, downloadLayout, downloadMaxValue, downloadValue,
          downloadValueDefault, etPhoneModel, flTitleBar, ivBack, ivBackupLabel, ivCloseBottomSheet,
          ivMenu, ivPhoneLabel, ivServer, jitterLayout, jitterValue, jitterValueDefault, llBackup,
          llInfo, loadingServer, loadingServerError, mapView, pb, pingLayout, pingValue,
          pingValueDefault, rvServerList, switchServer, tvAddress, tvBackup, tvDownload,
          tvDownloadMaxValue, tvJitter, tvNetworkType, tvPing, tvServer, tvSponsor, tvTestSpeed,
          tvUpload, tvUploadMaxValue, uploadLayout, uploadMaxValue, uploadValue, uploadValueDefault);
    }
    // The id always comes from the last lookup attempted, so it names the view that was not found.
    // getResourceName gives the full form, for example "com.brarerio.android.znet:id/bottomSheet".
    // The exception message is then "Missing required view with ID:
    // com.brarerio.android.znet:id/bottomSheet".
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked NullPointerException means callers are not forced to catch it; a missing view
    // is treated as a mismatch between this class and the layout, not as a case to recover from.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
