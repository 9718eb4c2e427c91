/*
 * Holds typed references to the views of the fragment_cellular layout so callers avoid repeated id
 * lookups. An instance comes from bind, either called directly on an already inflated view or
 * through inflate, which inflates the layout and then binds it. bind looks up each required child
 * by id and throws if one is absent. So every public field of a constructed instance is non-null.
 * Fields are final and set once in the private constructor.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.RoundShadowLayout;

public final class FragmentCellularBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts the view it receives to LinearLayout only
   * after every child lookup has succeeded, so a root of another type fails with
   * ClassCastException at that point.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBottomLine;

  @NonNull
  public final LinearLayout llCellularMode;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * The five radio buttons are looked up separately from radioGroup. bind therefore requires them
   * somewhere under the root, not necessarily inside that group.
   */
  @NonNull
  public final RadioButton rbGps;

  @NonNull
  public final RadioButton rbPhone;

  @NonNull
  public final RadioButton rbSim1;

  @NonNull
  public final RadioButton rbSim2;

  @NonNull
  public final RadioButton rbWifi;

  @NonNull
  public final RoundShadowLayout rslLocation;

  @NonNull
  public final TextView tvCellularMode;

  @NonNull
  public final TextView tvScanCellularStatus;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private so that instances come only from bind, which has already checked each argument against
   * null.
   */
  private FragmentCellularBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBottomLine,
      @NonNull LinearLayout llCellularMode, @NonNull LinearLayout llHead,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbGps, @NonNull RadioButton rbPhone,
      @NonNull RadioButton rbSim1, @NonNull RadioButton rbSim2, @NonNull RadioButton rbWifi,
      @NonNull RoundShadowLayout rslLocation, @NonNull TextView tvCellularMode,
      @NonNull TextView tvScanCellularStatus, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.ivBottomLine = ivBottomLine;
    this.llCellularMode = llCellularMode;
    this.llHead = llHead;
    this.radioGroup = radioGroup;
    this.rbGps = rbGps;
    this.rbPhone = rbPhone;
    this.rbSim1 = rbSim1;
    this.rbSim2 = rbSim2;
    this.rbWifi = rbWifi;
    this.rslLocation = rslLocation;
    this.tvCellularMode = tvCellularMode;
    this.tvScanCellularStatus = tvScanCellularStatus;
    this.viewpager = viewpager;
  }

  /**
   * Returns the view that was passed to bind, the top of the layout and the one to attach or hand
   * back as content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached.
   */
  @NonNull
  public static FragmentCellularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCellularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always false here and is done by hand below.
    View root = inflater.inflate(R.layout.fragment_cellular, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws only after root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCellularBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in field order and each one sets id first. If, for example, rb_sim1 is
      // missing, the block exits with id equal to R.id.rb_sim1, and tv_cellular_mode and later ids
      // are never checked.
      id = R.id.iv_bottom_line;
      ImageView ivBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomLine == null) {
        break missingId;
      }

      id = R.id.ll_cellular_mode;
      LinearLayout llCellularMode = ViewBindings.findChildViewById(rootView, id);
      if (llCellularMode == null) {
        break missingId;
      }

      id = R.id.ll_head;
      LinearLayout llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_gps;
      RadioButton rbGps = ViewBindings.findChildViewById(rootView, id);
      if (rbGps == null) {
        break missingId;
      }

      id = R.id.rb_phone;
      RadioButton rbPhone = ViewBindings.findChildViewById(rootView, id);
      if (rbPhone == null) {
        break missingId;
      }

      id = R.id.rb_sim1;
      RadioButton rbSim1 = ViewBindings.findChildViewById(rootView, id);
      if (rbSim1 == null) {
        break missingId;
      }

      id = R.id.rb_sim2;
      RadioButton rbSim2 = ViewBindings.findChildViewById(rootView, id);
      if (rbSim2 == null) {
        break missingId;
      }

      id = R.id.rb_wifi;
      RadioButton rbWifi = ViewBindings.findChildViewById(rootView, id);
      if (rbWifi == null) {
        break missingId;
      }

      id = R.id.rsl_location;
      RoundShadowLayout rslLocation = ViewBindings.findChildViewById(rootView, id);
      if (rslLocation == null) {
        break missingId;
      }

      id = R.id.tv_cellular_mode;
      TextView tvCellularMode = ViewBindings.findChildViewById(rootView, id);
      if (tvCellularMode == null) {
        break missingId;
      }

      id = R.id.tv_scan_cellular_status;
      TextView tvScanCellularStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvScanCellularStatus == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new FragmentCellularBinding((LinearLayout) rootView, ivBottomLine, llCellularMode,
          llHead, radioGroup, rbGps, rbPhone, rbSim1, rbSim2, rbWifi, rslLocation, tvCellularMode,
          tvScanCellularStatus, viewpager);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message ends in,
    // for example, id/rb_sim1 rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
