/*
 * Binds the views of the float_dialog_slot_check_in layout, rooted in a FrameLayout, to typed
 * fields. These are three radio buttons with their group, a text input, a MaxHeightRecyclerView,
 * close, confirm and acknowledge controls, hint text and a dismiss view. Both inflate overloads
 * produce the view and hand it to bind. bind resolves fourteen required IDs in turn, throws on the
 * first one that is missing and names it in the error. The constructor runs only after every
 * lookup has succeeded.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.MaxHeightRecyclerView;

public final class FloatDialogSlotCheckInBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadioButton cbFloatOther;

  @NonNull
  public final RadioButton cbFloatProblem;

  @NonNull
  public final RadioButton cbFloatSpecial;

  @NonNull
  public final EditText etBackup;

  /**
   * In FloatWindowDotSuccessBinding the field of this name is that layout's root itself; here it
   * must be found as a descendant of the root.
   */
  @NonNull
  public final FrameLayout flCreateDotSuccess;

  @NonNull
  public final FrameLayout flEmpty;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llDot;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final MaxHeightRecyclerView rvInfo;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvIKnow;

  /**
   * Typed as plain View, so any widget carrying the view_dismiss ID satisfies the lookup.
   */
  @NonNull
  public final View viewDismiss;

  /**
   * Private; the arguments follow the order of the lookups in bind, and each one has already been
   * checked for null.
   */
  private FloatDialogSlotCheckInBinding(@NonNull FrameLayout rootView,
      @NonNull RadioButton cbFloatOther, @NonNull RadioButton cbFloatProblem,
      @NonNull RadioButton cbFloatSpecial, @NonNull EditText etBackup,
      @NonNull FrameLayout flCreateDotSuccess, @NonNull FrameLayout flEmpty,
      @NonNull ImageView ivClose, @NonNull LinearLayout llDot, @NonNull RadioGroup radioGroup,
      @NonNull MaxHeightRecyclerView rvInfo, @NonNull TextView tvConfirm, @NonNull TextView tvHint,
      @NonNull TextView tvIKnow, @NonNull View viewDismiss) {
    this.rootView = rootView;
    this.cbFloatOther = cbFloatOther;
    this.cbFloatProblem = cbFloatProblem;
    this.cbFloatSpecial = cbFloatSpecial;
    this.etBackup = etBackup;
    this.flCreateDotSuccess = flCreateDotSuccess;
    this.flEmpty = flEmpty;
    this.ivClose = ivClose;
    this.llDot = llDot;
    this.radioGroup = radioGroup;
    this.rvInfo = rvInfo;
    this.tvConfirm = tvConfirm;
    this.tvHint = tvHint;
    this.tvIKnow = tvIKnow;
    this.viewDismiss = viewDismiss;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatDialogSlotCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatDialogSlotCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false on the inflater call so that the root, not the parent, comes back.
    // When attachment is requested, it happens through addView instead.
    View root = inflater.inflate(R.layout.float_dialog_slot_check_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatDialogSlotCheckInBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break bypasses the return, and id still holds the ID that failed. For
    // instance, if the three radio buttons and et_backup resolve but fl_create_dot_success does
    // not, the error names fl_create_dot_success and the remaining nine IDs are not searched.
    missingId: {
      id = R.id.cb_float_other;
      RadioButton cbFloatOther = ViewBindings.findChildViewById(rootView, id);
      if (cbFloatOther == null) {
        break missingId;
      }

      id = R.id.cb_float_problem;
      RadioButton cbFloatProblem = ViewBindings.findChildViewById(rootView, id);
      if (cbFloatProblem == null) {
        break missingId;
      }

      id = R.id.cb_float_special;
      RadioButton cbFloatSpecial = ViewBindings.findChildViewById(rootView, id);
      if (cbFloatSpecial == null) {
        break missingId;
      }

      id = R.id.et_backup;
      EditText etBackup = ViewBindings.findChildViewById(rootView, id);
      if (etBackup == null) {
        break missingId;
      }

      id = R.id.fl_create_dot_success;
      FrameLayout flCreateDotSuccess = ViewBindings.findChildViewById(rootView, id);
      if (flCreateDotSuccess == null) {
        break missingId;
      }

      id = R.id.fl_empty;
      FrameLayout flEmpty = ViewBindings.findChildViewById(rootView, id);
      if (flEmpty == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_dot;
      LinearLayout llDot = ViewBindings.findChildViewById(rootView, id);
      if (llDot == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rv_info;
      MaxHeightRecyclerView rvInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvInfo == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_i_know;
      TextView tvIKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvIKnow == null) {
        break missingId;
      }

      id = R.id.view_dismiss;
      View viewDismiss = ViewBindings.findChildViewById(rootView, id);
      if (viewDismiss == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups have succeeded. A root that is not a FrameLayout
      // fails here with ClassCastException rather than with the missing-view error.
      return new FloatDialogSlotCheckInBinding((FrameLayout) rootView, cbFloatOther, cbFloatProblem,
          cbFloatSpecial, etBackup, flCreateDotSuccess, flEmpty, ivClose, llDot, radioGroup, rvInfo,
          tvConfirm, tvHint, tvIKnow, viewDismiss);
    }
    // The resource name replaces the bare integer in the message, so a crash report shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
