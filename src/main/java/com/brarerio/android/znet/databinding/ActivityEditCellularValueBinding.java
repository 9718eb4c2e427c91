/*
 * Binds the activity_edit_cellular_value layout, whose root is a LinearLayout, to eight typed
 * fields. inflate builds the view tree and hands it to bind. bind resolves et_value through
 * tv_type in that order and either constructs the holder with all eight views or throws a
 * NullPointerException naming the first absent id.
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

import com.brarerio.android.znet.R;

public final class ActivityEditCellularValueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etValue;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout llHistoryHint;

  @NonNull
  public final RecyclerView rvRecordList;

  @NonNull
  public final TextView tvClearRecord;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvType;

  /**
   * Only bind calls this, and only after every argument has passed its null check.
   */
  private ActivityEditCellularValueBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etValue, @NonNull ImageView ivBack, @NonNull ImageView ivClear,
      @NonNull LinearLayout llHistoryHint, @NonNull RecyclerView rvRecordList,
      @NonNull TextView tvClearRecord, @NonNull TextView tvConfirm, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.etValue = etValue;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.llHistoryHint = llHistoryHint;
    this.rvRecordList = rvRecordList;
    this.tvClearRecord = tvClearRecord;
    this.tvConfirm = tvConfirm;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditCellularValueBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditCellularValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false sizes the root's layout params for parent; the addView call
    // below does the attaching and fails if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edit_cellular_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditCellularValueBinding bind(@NonNull View rootView) {
    int id;
    // A null result at any step jumps past the return to the error code below. id already holds
    // the failing lookup, so a layout lacking iv_clear is reported as iv_clear even though
    // et_value and iv_back were found.
    missingId: {
      id = R.id.et_value;
      EditText etValue = ViewBindings.findChildViewById(rootView, id);
      if (etValue == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ll_history_hint;
      LinearLayout llHistoryHint = ViewBindings.findChildViewById(rootView, id);
      if (llHistoryHint == null) {
        break missingId;
      }

      id = R.id.rv_record_list;
      RecyclerView rvRecordList = ViewBindings.findChildViewById(rootView, id);
      if (rvRecordList == null) {
        break missingId;
      }

      id = R.id.tv_clear_record;
      TextView tvClearRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvClearRecord == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the bound view is not a LinearLayout.
      return new ActivityEditCellularValueBinding((LinearLayout) rootView, etValue, ivBack, ivClear,
          llHistoryHint, rvRecordList, tvClearRecord, tvConfirm, tvType);
    }
    // getResourceName expands the id to its package:type/entry form, which becomes the suffix of
    // the exception message thrown next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
