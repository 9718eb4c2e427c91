/*
 * Holds typed references to the views of the speed-test screen layout, so callers need not look
 * each one up. Both inflate overloads build the view tree from R.layout.activity_speedtest and
 * hand it to bind. bind finds each required child by id and passes them all to the private
 * constructor; it can also be called directly on a tree inflated elsewhere. The root must be a
 * CoordinatorLayout, and it also serves as the container field. If any required view is absent,
 * bind throws instead of returning a partly filled binding, so every public field is non-null once
 * an instance exists.
 */
package pk.dradenor.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import pk.dradenor.speedtest.R;

/**
 * Immutable after construction: every field is final and set once by the private constructor,
 * which only bind calls.
 */
public final class ActivitySpeedtestBinding implements ViewBinding {
  /**
   * Root of the inflated tree returned by getRoot; it is the same object as container.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LottieAnimationView animLoading;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final TextView btnChangeServer;

  @NonNull
  public final RelativeLayout btnGo;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final LottieAnimationView circleLoading;

  /**
   * Not looked up by id: bind casts the root itself, so this field and getRoot return the same
   * CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final LinearLayout containerError;

  @NonNull
  public final LinearLayout containerLoading;

  @NonNull
  public final FrameLayout containerProvider;

  @NonNull
  public final EditText etPhoneModel;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCloseBottomSheet;

  @NonNull
  public final ImageView ivNetwork;

  @NonNull
  public final ImageView labelBackup;

  @NonNull
  public final RecyclerView rvServerList;

  @NonNull
  public final SwitchCompat switchServer;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvIp;

  @NonNull
  public final TextView tvProviderName;

  @NonNull
  public final TextView tvServerAddress;

  @NonNull
  public final TextView tvTestServer;

  @NonNull
  public final TextView txtAppname;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final TextView txtStatus;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no argument arrives null; it
   * just stores each reference.
   */
  private ActivitySpeedtestBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LottieAnimationView animLoading, @NonNull LottieAnimationView animationView,
      @NonNull LinearLayout bottomSheet, @NonNull TextView btnChangeServer,
      @NonNull RelativeLayout btnGo, @NonNull Button btnRetry,
      @NonNull LottieAnimationView circleLoading, @NonNull CoordinatorLayout container,
      @NonNull LinearLayout containerError, @NonNull LinearLayout containerLoading,
      @NonNull FrameLayout containerProvider, @NonNull EditText etPhoneModel,
      @NonNull EditText etRemark, @NonNull ImageView ivBack,
      @NonNull ImageView ivCloseBottomSheet, @NonNull ImageView ivNetwork,
      @NonNull ImageView labelBackup, @NonNull RecyclerView rvServerList,
      @NonNull SwitchCompat switchServer, @NonNull TextView tvGo, @NonNull TextView tvIp,
      @NonNull TextView tvProviderName, @NonNull TextView tvServerAddress,
      @NonNull TextView tvTestServer, @NonNull TextView txtAppname, @NonNull TextView txtError,
      @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.animLoading = animLoading;
    this.animationView = animationView;
    this.bottomSheet = bottomSheet;
    this.btnChangeServer = btnChangeServer;
    this.btnGo = btnGo;
    this.btnRetry = btnRetry;
    this.circleLoading = circleLoading;
    this.container = container;
    this.containerError = containerError;
    this.containerLoading = containerLoading;
    this.containerProvider = containerProvider;
    this.etPhoneModel = etPhoneModel;
    this.etRemark = etRemark;
    this.ivBack = ivBack;
    this.ivCloseBottomSheet = ivCloseBottomSheet;
    this.ivNetwork = ivNetwork;
    this.labelBackup = labelBackup;
    this.rvServerList = rvServerList;
    this.switchServer = switchServer;
    this.tvGo = tvGo;
    this.tvIp = tvIp;
    this.tvProviderName = tvProviderName;
    this.tvServerAddress = tvServerAddress;
    this.tvTestServer = tvTestServer;
    this.txtAppname = txtAppname;
    this.txtError = txtError;
    this.txtStatus = txtStatus;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot to CoordinatorLayout, so callers get the
   * concrete root type without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is attached
   * nowhere; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static ActivitySpeedtestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeedtestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from its
    // attributes. Attaching is done separately by addView because inflate with attachToRoot true
    // returns the parent, while bind needs the new root.
    View root = inflater.inflate(R.layout.activity_speedtest, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a CoordinatorLayout and whose descendants include every
   * required id; otherwise it throws rather than return a binding with missing views.
   */
  @NonNull
  public static ActivitySpeedtestBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; the id of the first missing one is reported below.
    int id;
    missingId: {
      // Lookups run in a fixed order, and the first one that fails decides the reported id: if
      // both tv_ip and txt_error are missing, the message names tv_ip because it is checked first.
      id = R.id.anim_loading;
      // findChildViewById searches the descendants of rootView for the id and returns null when
      // none matches. Its generic result is cast to the variable's type on assignment, so a view
      // of another class under this id fails here with ClassCastException.
      LottieAnimationView animLoading = ViewBindings.findChildViewById(rootView, id);
      if (animLoading == null) {
        // Leaves the labeled block at once, skipping the later lookups and the return, with id
        // still set to this view's id.
        break missingId;
      }

      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.bottomSheet;
      LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.btn_change_server;
      TextView btnChangeServer = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeServer == null) {
        break missingId;
      }

      id = R.id.btn_go;
      RelativeLayout btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.circle_loading;
      LottieAnimationView circleLoading = ViewBindings.findChildViewById(rootView, id);
      if (circleLoading == null) {
        break missingId;
      }

      // The root is taken as container without a lookup, and id is not updated here. If rootView
      // is not a CoordinatorLayout, this cast throws ClassCastException instead of the
      // missing-view error.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.container_error;
      LinearLayout containerError = ViewBindings.findChildViewById(rootView, id);
      if (containerError == null) {
        break missingId;
      }

      id = R.id.container_loading;
      LinearLayout containerLoading = ViewBindings.findChildViewById(rootView, id);
      if (containerLoading == null) {
        break missingId;
      }

      id = R.id.container_provider;
      FrameLayout containerProvider = ViewBindings.findChildViewById(rootView, id);
      if (containerProvider == null) {
        break missingId;
      }

      id = R.id.et_phone_model;
      EditText etPhoneModel = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneModel == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close_bottom_sheet;
      ImageView ivCloseBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseBottomSheet == null) {
        break missingId;
      }

      id = R.id.iv_network;
      ImageView ivNetwork = ViewBindings.findChildViewById(rootView, id);
      if (ivNetwork == null) {
        break missingId;
      }

      id = R.id.label_backup;
      ImageView labelBackup = ViewBindings.findChildViewById(rootView, id);
      if (labelBackup == null) {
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

      id = R.id.tv_go;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_ip;
      TextView tvIp = ViewBindings.findChildViewById(rootView, id);
      if (tvIp == null) {
        break missingId;
      }

      id = R.id.tv_provider_name;
      TextView tvProviderName = ViewBindings.findChildViewById(rootView, id);
      if (tvProviderName == null) {
        break missingId;
      }

      id = R.id.tv_server_address;
      TextView tvServerAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvServerAddress == null) {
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

      id = R.id.txt_error;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; the root is cast again because the
      // constructor parameter is typed CoordinatorLayout.
      return new ActivitySpeedtestBinding((CoordinatorLayout) rootView, animLoading, animationView,
          bottomSheet, btnChangeServer, btnGo, btnRetry, circleLoading, container, containerError,
          containerLoading, containerProvider, etPhoneModel, etRemark, ivBack, ivCloseBottomSheet,
          ivNetwork, labelBackup, rvServerList, switchServer, tvGo, tvIp, tvProviderName,
          tvServerAddress, tvTestServer, txtAppname, txtError, txtStatus);
    }
    // id still holds the id whose lookup failed. Its full resource name, in the form
    // "pk.dradenor.speedtest:id/tv_ip", goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses NullPointerException with the resource name so the failure names the absent view at
    // bind time rather than surfacing later as a null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
