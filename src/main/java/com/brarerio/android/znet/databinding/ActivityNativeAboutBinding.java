/*
 * Ties the about screen's layout to typed view references. Either inflate method expands
 * activity_native_about and hands the result to bind, which looks up seven required views by id
 * and passes them to the private constructor together with the FrameLayout root. Callers then use
 * the public fields and attach getRoot() where the screen should appear.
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

public final class ActivityNativeAboutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts whatever view it receives to FrameLayout, so a root of another
   * type throws ClassCastException even when every lookup succeeds.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llRecordNumber;

  @NonNull
  public final TextView tvAppIntro;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView tvRecordNumber;

  /**
   * Private, so every instance comes from bind after each view has been checked for null.
   */
  private ActivityNativeAboutBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llRecordNumber, @NonNull TextView tvAppIntro,
      @NonNull TextView tvAppName, @NonNull TextView tvAppVersion, @NonNull TextView tvCopyright,
      @NonNull TextView tvRecordNumber) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llRecordNumber = llRecordNumber;
    this.tvAppIntro = tvAppIntro;
    this.tvAppName = tvAppName;
    this.tvAppVersion = tvAppVersion;
    this.tvCopyright = tvCopyright;
    this.tvRecordNumber = tvRecordNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNativeAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and no container's layout params are
    // applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNativeAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, because with attaching it would return the parent
    // instead of the layout's own root, which bind needs. When attachToParent is true, parent must
    // be non-null or the addView call throws.
    View root = inflater.inflate(R.layout.activity_native_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNativeAboutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so a failed lookup breaks out with id still
    // naming that view. For example, if iv_back is found but ll_record_number is not, the last
    // five lookups are skipped and the error reports ll_record_number.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_record_number;
      LinearLayout llRecordNumber = ViewBindings.findChildViewById(rootView, id);
      if (llRecordNumber == null) {
        break missingId;
      }

      id = R.id.tv_app_intro;
      TextView tvAppIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvAppIntro == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_copyright;
      TextView tvCopyright = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyright == null) {
        break missingId;
      }

      id = R.id.tv_record_number;
      TextView tvRecordNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordNumber == null) {
        break missingId;
      }

      return new ActivityNativeAboutBinding((FrameLayout) rootView, ivBack, llRecordNumber,
          tvAppIntro, tvAppName, tvAppVersion, tvCopyright, tvRecordNumber);
    }
    // getResourceName turns the int id into its package:type/name text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
