/*
 * Binds the activity_export_excel layout: a LinearLayout root with the start_time and end_time
 * TextViews, an email EditText, a back ImageView, and the tv_choose_person and tv_confirm
 * TextViews. inflate turns the layout into a view tree and hands it to bind, which fetches the six
 * children by id and only then calls the private constructor. If any child is missing, bind throws
 * a NullPointerException naming that id instead of returning a partly filled binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;

public final class ActivityExportExcelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView endTime;

  /**
   * Declared as EditText, so the view under et_email must be an EditText or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText etEmail;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView tvChoosePerson;

  @NonNull
  public final TextView tvConfirm;

  private ActivityExportExcelBinding(@NonNull LinearLayout rootView, @NonNull TextView endTime,
      @NonNull EditText etEmail, @NonNull ImageView ivBack, @NonNull TextView startTime,
      @NonNull TextView tvChoosePerson, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.endTime = endTime;
    this.etEmail = etEmail;
    this.ivBack = ivBack;
    this.startTime = startTime;
    this.tvChoosePerson = tvChoosePerson;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExportExcelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExportExcelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_export_excel, parent, false);
    // Attaching here rather than inside the inflater call keeps root as the layout's own top view;
    // with attach true the inflater would return the parent, and bind would search and cast the
    // wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExportExcelBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of id name, which decides what is reported when several
    // views are missing: with both end_time and tv_confirm absent, the first lookup fails and only
    // end_time is named.
    missingId: {
      id = R.id.end_time;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.tv_choose_person;
      TextView tvChoosePerson = ViewBindings.findChildViewById(rootView, id);
      if (tvChoosePerson == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new ActivityExportExcelBinding((LinearLayout) rootView, endTime, etEmail, ivBack,
          startTime, tvChoosePerson, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
