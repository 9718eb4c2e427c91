/*
 * Inflates the activity_go_test layout and keeps typed references to its root LinearLayout and 36
 * of its child views. These include text labels, image views, a constraint group, a line chart and
 * a SuperGaugeView. Both inflate overloads end in bind, which can also be called on a view tree
 * that already exists. bind looks up each id in a fixed order and either builds the binding with
 * every reference filled in or throws a NullPointerException naming the first id it could not
 * find. A binding that is returned therefore never holds a null field, and the object keeps no
 * state beyond these references.
 */
package pk.dradenor.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.supergaugeview.SuperGaugeView;
import com.github.mikephil.charting.charts.LineChart;

import pk.dradenor.speedtest.R;

/**
 * The view fields are public and final. Callers read them directly, and they point at the same
 * view objects that sit in the inflated tree, so changing one changes what is shown.
 */
public final class ActivityGoTestBinding implements ViewBinding {
  /**
   * The root passed to bind. It is kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnRestart;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout containerAdd;

  @NonNull
  public final LinearLayout containerJitter;

  @NonNull
  public final LinearLayout containerMisc;

  @NonNull
  public final LinearLayout containerPing;

  @NonNull
  public final FrameLayout flTitleBar;

  /**
   * Found like any other child view. Being a ConstraintLayout helper, its visibility setting
   * applies to the views it references, not to a view of its own.
   */
  @NonNull
  public final Group groupSpeedtest;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNetwork;

  /**
   * Chart view from the imported charting library. bind requires the view with id
   * linechart_strength to be of this type.
   */
  @NonNull
  public final LineChart linechartStrength;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llNetInfo;

  @NonNull
  public final LinearLayout llNetInfoTitle;

  @NonNull
  public final SuperGaugeView speedView;

  @NonNull
  public final TextView tvBand;

  @NonNull
  public final TextView tvIp;

  @NonNull
  public final TextView tvNetworkType;

  @NonNull
  public final TextView tvPCI;

  @NonNull
  public final TextView tvPhoneModel;

  @NonNull
  public final TextView tvProviderName;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRsrpRange;

  @NonNull
  public final TextView tvServerAddress;

  @NonNull
  public final TextView tvSim;

  @NonNull
  public final TextView tvSinrRange;

  @NonNull
  public final TextView tvTestServer;

  @NonNull
  public final TextView txtAppname;

  @NonNull
  public final TextView txtDownload;

  @NonNull
  public final TextView txtJitter;

  @NonNull
  public final TextView txtNumberDownload;

  @NonNull
  public final TextView txtNumberJitter;

  @NonNull
  public final TextView txtNumberPing;

  @NonNull
  public final TextView txtNumberUpload;

  @NonNull
  public final TextView txtPing;

  @NonNull
  public final TextView txtUpload;

  /**
   * Private, so bind is the only way to create an instance, and bind passes only views it has
   * already checked for null.
   */
  private ActivityGoTestBinding(@NonNull LinearLayout rootView, @NonNull TextView btnRestart,
      @NonNull ConstraintLayout container, @NonNull LinearLayout containerAdd,
      @NonNull LinearLayout containerJitter, @NonNull LinearLayout containerMisc,
      @NonNull LinearLayout containerPing, @NonNull FrameLayout flTitleBar,
      @NonNull Group groupSpeedtest, @NonNull ImageView ivBack, @NonNull ImageView ivNetwork,
      @NonNull LineChart linechartStrength, @NonNull LinearLayout llInfo,
      @NonNull LinearLayout llNetInfo, @NonNull LinearLayout llNetInfoTitle,
      @NonNull SuperGaugeView speedView, @NonNull TextView tvBand, @NonNull TextView tvIp,
      @NonNull TextView tvNetworkType, @NonNull TextView tvPCI, @NonNull TextView tvPhoneModel,
      @NonNull TextView tvProviderName, @NonNull TextView tvRemark, @NonNull TextView tvRsrpRange,
      @NonNull TextView tvServerAddress, @NonNull TextView tvSim,
      @NonNull TextView tvSinrRange, @NonNull TextView tvTestServer, @NonNull TextView txtAppname,
      @NonNull TextView txtDownload, @NonNull TextView txtJitter,
      @NonNull TextView txtNumberDownload, @NonNull TextView txtNumberJitter,
      @NonNull TextView txtNumberPing, @NonNull TextView txtNumberUpload, @NonNull TextView txtPing,
      @NonNull TextView txtUpload) {
    this.rootView = rootView;
    this.btnRestart = btnRestart;
    this.container = container;
    this.containerAdd = containerAdd;
    this.containerJitter = containerJitter;
    this.containerMisc = containerMisc;
    this.containerPing = containerPing;
    this.flTitleBar = flTitleBar;
    this.groupSpeedtest = groupSpeedtest;
    this.ivBack = ivBack;
    this.ivNetwork = ivNetwork;
    this.linechartStrength = linechartStrength;
    this.llInfo = llInfo;
    this.llNetInfo = llNetInfo;
    this.llNetInfoTitle = llNetInfoTitle;
    this.speedView = speedView;
    this.tvBand = tvBand;
    this.tvIp = tvIp;
    this.tvNetworkType = tvNetworkType;
    this.tvPCI = tvPCI;
    this.tvPhoneModel = tvPhoneModel;
    this.tvProviderName = tvProviderName;
    this.tvRemark = tvRemark;
    this.tvRsrpRange = tvRsrpRange;
    this.tvServerAddress = tvServerAddress;
    this.tvSim = tvSim;
    this.tvSinrRange = tvSinrRange;
    this.tvTestServer = tvTestServer;
    this.txtAppname = txtAppname;
    this.txtDownload = txtDownload;
    this.txtJitter = txtJitter;
    this.txtNumberDownload = txtNumberDownload;
    this.txtNumberJitter = txtNumberJitter;
    this.txtNumberPing = txtNumberPing;
    this.txtNumberUpload = txtNumberUpload;
    this.txtPing = txtPing;
    this.txtUpload = txtUpload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, which is the layout's top-level view.
    return rootView;
  }

  @NonNull
  public static ActivityGoTestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent layout params and is not attached
    // anywhere. The caller must add it to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false, because passing true would make LayoutInflater return the parent
    // instead of the inflated root, and bind needs the root. Attaching is done by hand below. A
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_go_test, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree already inflated from this layout, not only on views from inflate. Each
   * lookup searches rootView's child views by id.
   */
  @NonNull
  public static ActivityGoTestBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    // A labeled block: break missingId jumps past the return to the error path below, leaving id
    // at the lookup that failed. The local String declared later with the same name does not
    // clash, because Java keeps labels in a separate namespace.
    missingId: {
      id = R.id.btn_restart;
      // The result type is inferred from the declared variable. A view with this id but an
      // unrelated type throws ClassCastException here instead of being reported as missing.
      TextView btnRestart = ViewBindings.findChildViewById(rootView, id);
      if (btnRestart == null) {
        break missingId;
      }

      // Checks run in this fixed order, so when several views are missing only the first one in
      // the sequence is named in the error.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.container_add;
      LinearLayout containerAdd = ViewBindings.findChildViewById(rootView, id);
      if (containerAdd == null) {
        break missingId;
      }

      id = R.id.container_jitter;
      LinearLayout containerJitter = ViewBindings.findChildViewById(rootView, id);
      if (containerJitter == null) {
        break missingId;
      }

      id = R.id.container_misc;
      LinearLayout containerMisc = ViewBindings.findChildViewById(rootView, id);
      if (containerMisc == null) {
        break missingId;
      }

      id = R.id.container_ping;
      LinearLayout containerPing = ViewBindings.findChildViewById(rootView, id);
      if (containerPing == null) {
        break missingId;
      }

      id = R.id.fl_title_bar;
      FrameLayout flTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (flTitleBar == null) {
        break missingId;
      }

      id = R.id.group_speedtest;
      // Declared as Group, so the view found under group_speedtest must be that helper class or a
      // subclass.
      Group groupSpeedtest = ViewBindings.findChildViewById(rootView, id);
      if (groupSpeedtest == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_network;
      ImageView ivNetwork = ViewBindings.findChildViewById(rootView, id);
      if (ivNetwork == null) {
        break missingId;
      }

      id = R.id.linechart_strength;
      LineChart linechartStrength = ViewBindings.findChildViewById(rootView, id);
      if (linechartStrength == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_net_info;
      LinearLayout llNetInfo = ViewBindings.findChildViewById(rootView, id);
      if (llNetInfo == null) {
        break missingId;
      }

      id = R.id.ll_net_info_title;
      LinearLayout llNetInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (llNetInfoTitle == null) {
        break missingId;
      }

      id = R.id.speedView;
      // speedView is the one camelCase id among the snake_case ids here. The field name copies it
      // unchanged, and the lookup must find a SuperGaugeView.
      SuperGaugeView speedView = ViewBindings.findChildViewById(rootView, id);
      if (speedView == null) {
        break missingId;
      }

      id = R.id.tv_band;
      TextView tvBand = ViewBindings.findChildViewById(rootView, id);
      if (tvBand == null) {
        break missingId;
      }

      id = R.id.tv_ip;
      TextView tvIp = ViewBindings.findChildViewById(rootView, id);
      if (tvIp == null) {
        break missingId;
      }

      id = R.id.tv_network_type;
      TextView tvNetworkType = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkType == null) {
        break missingId;
      }

      id = R.id.tv_PCI;
      // Mixed-case id tv_PCI. The field tvPCI keeps the capitals, so any code renaming the id must
      // update both.
      TextView tvPCI = ViewBindings.findChildViewById(rootView, id);
      if (tvPCI == null) {
        break missingId;
      }

      id = R.id.tv_phone_model;
      TextView tvPhoneModel = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneModel == null) {
        break missingId;
      }

      id = R.id.tv_provider_name;
      TextView tvProviderName = ViewBindings.findChildViewById(rootView, id);
      if (tvProviderName == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_rsrp_range;
      TextView tvRsrpRange = ViewBindings.findChildViewById(rootView, id);
      if (tvRsrpRange == null) {
        break missingId;
      }

      id = R.id.tv_server_address;
      TextView tvServerAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvServerAddress == null) {
        break missingId;
      }

      id = R.id.tv_sim;
      TextView tvSim = ViewBindings.findChildViewById(rootView, id);
      if (tvSim == null) {
        break missingId;
      }

      id = R.id.tv_sinr_range;
      TextView tvSinrRange = ViewBindings.findChildViewById(rootView, id);
      if (tvSinrRange == null) {
        break missingId;
      }

      id = R.id.tv_test_server;
      TextView tvTestServer = ViewBindings.findChildViewById(rootView, id);
      if (tvTestServer == null) {
        break missingId;
      }

      id = R.id.txt_appname;
      TextView txtAppname = ViewBindings.findChildViewById(rootView, id);
      if (txtAppname == null) {
        break missingId;
      }

      id = R.id.txt_download;
      TextView txtDownload = ViewBindings.findChildViewById(rootView, id);
      if (txtDownload == null) {
        break missingId;
      }

      id = R.id.txt_jitter;
      TextView txtJitter = ViewBindings.findChildViewById(rootView, id);
      if (txtJitter == null) {
        break missingId;
      }

      id = R.id.txt_number_download;
      TextView txtNumberDownload = ViewBindings.findChildViewById(rootView, id);
      if (txtNumberDownload == null) {
        break missingId;
      }

      id = R.id.txt_number_jitter;
      TextView txtNumberJitter = ViewBindings.findChildViewById(rootView, id);
      if (txtNumberJitter == null) {
        break missingId;
      }

      id = R.id.txt_number_ping;
      TextView txtNumberPing = ViewBindings.findChildViewById(rootView, id);
      if (txtNumberPing == null) {
        break missingId;
      }

      id = R.id.txt_number_upload;
      TextView txtNumberUpload = ViewBindings.findChildViewById(rootView, id);
      if (txtNumberUpload == null) {
        break missingId;
      }

      id = R.id.txt_ping;
      TextView txtPing = ViewBindings.findChildViewById(rootView, id);
      if (txtPing == null) {
        break missingId;
      }

      id = R.id.txt_upload;
      TextView txtUpload = ViewBindings.findChildViewById(rootView, id);
      if (txtUpload == null) {
        break missingId;
      }

      // The only return path, reached only when all 36 lookups found a view. The cast requires the
      // layout's root to be a LinearLayout, and any other root type throws ClassCastException
      // here.
      return new ActivityGoTestBinding((LinearLayout) rootView, btnRestart, container, containerAdd,
          containerJitter, containerMisc, containerPing, flTitleBar, groupSpeedtest, ivBack,
          ivNetwork, linechartStrength, llInfo, llNetInfo, llNetInfoTitle, speedView, tvBand, tvIp,
          tvNetworkType, tvPCI, tvPhoneModel, tvProviderName, tvRemark, tvRsrpRange,
          tvServerAddress, tvSim, tvSinrRange, tvTestServer, txtAppname, txtDownload, txtJitter,
          txtNumberDownload, txtNumberJitter, txtNumberPing, txtNumberUpload, txtPing, txtUpload);
    }
    // getResourceName turns the int id into its full package:type/entry name. For example, a
    // missing tv_sim gives a message ending in id/tv_sim.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning, so a partly filled binding can never reach the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
