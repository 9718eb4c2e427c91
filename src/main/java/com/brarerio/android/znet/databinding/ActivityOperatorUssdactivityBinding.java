/*
 * Binds the activity_operator_ussdactivity layout to typed fields, with a LinearLayout as its
 * root. Both inflate overloads build the view tree and pass it to bind, which looks up twelve
 * child views by id: eight edit fields, a frame, an image and two text views. Only when all twelve
 * are found does bind call the private constructor, which stores them in final fields that callers
 * read directly instead of searching the tree themselves. The first lookup that returns null ends
 * the chain and throws NullPointerException naming that view's id.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;

public final class ActivityOperatorUssdactivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * editUssd1 to editUssd8 are bound from edit_ussd1 to edit_ussd8 in that order, so the number in
   * each field name matches the number in its id.
   */
  @NonNull
  public final EditText editUssd1;

  @NonNull
  public final EditText editUssd2;

  @NonNull
  public final EditText editUssd3;

  @NonNull
  public final EditText editUssd4;

  @NonNull
  public final EditText editUssd5;

  @NonNull
  public final EditText editUssd6;

  @NonNull
  public final EditText editUssd7;

  @NonNull
  public final EditText editUssd8;

  @NonNull
  public final FrameLayout flParent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvTitle;

  private ActivityOperatorUssdactivityBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editUssd1, @NonNull EditText editUssd2, @NonNull EditText editUssd3,
      @NonNull EditText editUssd4, @NonNull EditText editUssd5, @NonNull EditText editUssd6,
      @NonNull EditText editUssd7, @NonNull EditText editUssd8, @NonNull FrameLayout flParent,
      @NonNull ImageView ivBack, @NonNull TextView tvCommit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.editUssd1 = editUssd1;
    this.editUssd2 = editUssd2;
    this.editUssd3 = editUssd3;
    this.editUssd4 = editUssd4;
    this.editUssd5 = editUssd5;
    this.editUssd6 = editUssd6;
    this.editUssd7 = editUssd7;
    this.editUssd8 = editUssd8;
    this.flParent = flParent;
    this.ivBack = ivBack;
    this.tvCommit = tvCommit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOperatorUssdactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOperatorUssdactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params for the
    // root from parent, and leaves the adding to the next step.
    View root = inflater.inflate(R.layout.activity_operator_ussdactivity, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it; the view is
    // added before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOperatorUssdactivityBinding bind(@NonNull View rootView) {
    // No initial value is needed: each break below comes straight after id is set, so on the error
    // path id holds the id whose lookup failed.
    int id;
    // Lookups run in field order, and the first null leaves this block and skips the return, so
    // later ids are never searched. Example: if edit_ussd1 and edit_ussd2 resolve but edit_ussd3
    // does not, control reaches the throw with id equal to R.id.edit_ussd3.
    missingId: {
      id = R.id.edit_ussd1;
      // findChildViewById is generic, so the assignment sets the result type; a view with this id
      // but a different class fails with ClassCastException, not with null.
      EditText editUssd1 = ViewBindings.findChildViewById(rootView, id);
      if (editUssd1 == null) {
        break missingId;
      }

      id = R.id.edit_ussd2;
      EditText editUssd2 = ViewBindings.findChildViewById(rootView, id);
      if (editUssd2 == null) {
        break missingId;
      }

      id = R.id.edit_ussd3;
      EditText editUssd3 = ViewBindings.findChildViewById(rootView, id);
      if (editUssd3 == null) {
        break missingId;
      }

      id = R.id.edit_ussd4;
      EditText editUssd4 = ViewBindings.findChildViewById(rootView, id);
      if (editUssd4 == null) {
        break missingId;
      }

      id = R.id.edit_ussd5;
      EditText editUssd5 = ViewBindings.findChildViewById(rootView, id);
      if (editUssd5 == null) {
        break missingId;
      }

      id = R.id.edit_ussd6;
      EditText editUssd6 = ViewBindings.findChildViewById(rootView, id);
      if (editUssd6 == null) {
        break missingId;
      }

      id = R.id.edit_ussd7;
      EditText editUssd7 = ViewBindings.findChildViewById(rootView, id);
      if (editUssd7 == null) {
        break missingId;
      }

      id = R.id.edit_ussd8;
      EditText editUssd8 = ViewBindings.findChildViewById(rootView, id);
      if (editUssd8 == null) {
        break missingId;
      }

      id = R.id.fl_parent;
      FrameLayout flParent = ViewBindings.findChildViewById(rootView, id);
      if (flParent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root throws
      // ClassCastException here, after all twelve lookups have passed.
      return new ActivityOperatorUssdactivityBinding((LinearLayout) rootView, editUssd1, editUssd2,
          editUssd3, editUssd4, editUssd5, editUssd6, editUssd7, editUssd8, flParent, ivBack,
          tvCommit, tvTitle);
    }
    // Turns the numeric id into its full resource name, for example one ending in id/edit_ussd3,
    // so the message names the view instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
