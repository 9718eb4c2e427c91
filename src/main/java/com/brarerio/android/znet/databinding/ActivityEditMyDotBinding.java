/*
 * Collects the views of the activity_edit_my_dot layout into final fields so callers reach each
 * widget without their own id lookups. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks up each required child in a fixed order, throws a NullPointerException
 * naming the first absent one, and otherwise hands all six to the private constructor. An instance
 * holds only these references and never reassigns them.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;

public final class ActivityEditMyDotBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to LinearLayout, so a root of any other
   * type fails there with a ClassCastException before any field is set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton cbFloatOther;

  @NonNull
  public final RadioButton cbFloatProblem;

  @NonNull
  public final RadioButton cbFloatSpecial;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RecyclerView rvMutipleImgs;

  /**
   * Private, so instances come only from bind after every lookup succeeded, which is what makes
   * the NonNull fields hold.
   */
  private ActivityEditMyDotBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton cbFloatOther, @NonNull RadioButton cbFloatProblem,
      @NonNull RadioButton cbFloatSpecial, @NonNull EditText etContent,
      @NonNull RadioGroup radioGroup, @NonNull RecyclerView rvMutipleImgs) {
    this.rootView = rootView;
    this.cbFloatOther = cbFloatOther;
    this.cbFloatProblem = cbFloatProblem;
    this.cbFloatSpecial = cbFloatSpecial;
    this.etContent = etContent;
    this.radioGroup = radioGroup;
    this.rvMutipleImgs = rvMutipleImgs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditMyDotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditMyDotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout's own root instead of parent;
    // parent still shapes the layout params, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.activity_edit_my_dot, parent, false);
    // A true flag with a null parent throws a NullPointerException on the next line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditMyDotBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cb_float_other;
      // findChildViewById searches only the children of rootView and their descendants, so an id
      // set on the root itself is not found.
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

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rv_mutiple_imgs;
      RecyclerView rvMutipleImgs = ViewBindings.findChildViewById(rootView, id);
      if (rvMutipleImgs == null) {
        break missingId;
      }

      return new ActivityEditMyDotBinding((LinearLayout) rootView, cbFloatOther, cbFloatProblem,
          cbFloatSpecial, etContent, radioGroup, rvMutipleImgs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
