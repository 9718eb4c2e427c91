/*
 * Gives typed access to the nineteen required child views of the dialog_change_phone_send_code
 * layout under a RelativeLayout root. The inflate overloads load the layout and hand the root to
 * bind, which looks each id up in declaration order and stops at the first gap, so the constructor
 * only ever receives non-null views. The code views come in two parallel groups of six, numbered 1
 * to 6: TextViews for tv_code_1 through tv_code_6 and plain Views for tv_code_line_1 through
 * tv_code_line_6. Every field is final and public, so callers read the views straight off the
 * binding once bind has returned.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;

public final class DialogChangePhoneSendCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText et;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RelativeLayout rlCode;

  @NonNull
  public final TextView tvBottom;

  /**
   * First of six numbered code TextViews; the number in each field name matches the suffix of its
   * id, tv_code_1 to tv_code_6.
   */
  @NonNull
  public final TextView tvCode1;

  @NonNull
  public final TextView tvCode2;

  @NonNull
  public final TextView tvCode3;

  @NonNull
  public final TextView tvCode4;

  @NonNull
  public final TextView tvCode5;

  @NonNull
  public final TextView tvCode6;

  /**
   * Declared as View rather than a subclass, so any widget carrying the tv_code_line_1 id passes
   * bind with no type check beyond View.
   */
  @NonNull
  public final View tvCodeLine1;

  @NonNull
  public final View tvCodeLine2;

  @NonNull
  public final View tvCodeLine3;

  @NonNull
  public final View tvCodeLine4;

  @NonNull
  public final View tvCodeLine5;

  @NonNull
  public final View tvCodeLine6;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLastLogin;

  /**
   * Takes the root plus all nineteen children in the same order bind finds them; being private, it
   * leaves bind as the only way an instance is made.
   */
  private DialogChangePhoneSendCodeBinding(@NonNull RelativeLayout rootView, @NonNull EditText et,
      @NonNull ImageView imgClose, @NonNull LinearLayout llTitle, @NonNull RelativeLayout rlCode,
      @NonNull TextView tvBottom, @NonNull TextView tvCode1, @NonNull TextView tvCode2,
      @NonNull TextView tvCode3, @NonNull TextView tvCode4, @NonNull TextView tvCode5,
      @NonNull TextView tvCode6, @NonNull View tvCodeLine1, @NonNull View tvCodeLine2,
      @NonNull View tvCodeLine3, @NonNull View tvCodeLine4, @NonNull View tvCodeLine5,
      @NonNull View tvCodeLine6, @NonNull TextView tvDesc, @NonNull TextView tvLastLogin) {
    this.rootView = rootView;
    this.et = et;
    this.imgClose = imgClose;
    this.llTitle = llTitle;
    this.rlCode = rlCode;
    this.tvBottom = tvBottom;
    this.tvCode1 = tvCode1;
    this.tvCode2 = tvCode2;
    this.tvCode3 = tvCode3;
    this.tvCode4 = tvCode4;
    this.tvCode5 = tvCode5;
    this.tvCode6 = tvCode6;
    this.tvCodeLine1 = tvCodeLine1;
    this.tvCodeLine2 = tvCodeLine2;
    this.tvCodeLine3 = tvCodeLine3;
    this.tvCodeLine4 = tvCodeLine4;
    this.tvCodeLine5 = tvCodeLine5;
    this.tvCodeLine6 = tvCodeLine6;
    this.tvDesc = tvDesc;
    this.tvLastLogin = tvLastLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangePhoneSendCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller chooses where the root is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangePhoneSendCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the RelativeLayout root itself for bind; when
    // attachToParent is true the view is added to the parent afterwards, and that parent must not
    // be null.
    View root = inflater.inflate(R.layout.dialog_change_phone_send_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangePhoneSendCodeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Each step stores the id before the lookup, so on a break id names exactly the view that was
    // not found.
    missingId: {
      id = R.id.et;
      EditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rl_code;
      RelativeLayout rlCode = ViewBindings.findChildViewById(rootView, id);
      if (rlCode == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_code_1;
      // Assigning to a TextView casts the found view, so a tv_code_1 id on a non-TextView raises
      // ClassCastException rather than the missing-view error.
      TextView tvCode1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode1 == null) {
        break missingId;
      }

      id = R.id.tv_code_2;
      TextView tvCode2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode2 == null) {
        break missingId;
      }

      id = R.id.tv_code_3;
      TextView tvCode3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode3 == null) {
        break missingId;
      }

      id = R.id.tv_code_4;
      TextView tvCode4 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode4 == null) {
        break missingId;
      }

      id = R.id.tv_code_5;
      TextView tvCode5 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode5 == null) {
        break missingId;
      }

      id = R.id.tv_code_6;
      TextView tvCode6 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode6 == null) {
        break missingId;
      }

      // The six line views are looked up only after all six code TextViews, so a layout missing
      // both tv_code_3 and tv_code_line_1 reports tv_code_3.
      id = R.id.tv_code_line_1;
      View tvCodeLine1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeLine1 == null) {
        break missingId;
      }

      id = R.id.tv_code_line_2;
      View tvCodeLine2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeLine2 == null) {
        break missingId;
      }

      id = R.id.tv_code_line_3;
      View tvCodeLine3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeLine3 == null) {
        break missingId;
      }

      id = R.id.tv_code_line_4;
      View tvCodeLine4 = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeLine4 == null) {
        break missingId;
      }

      id = R.id.tv_code_line_5;
      View tvCodeLine5 = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeLine5 == null) {
        break missingId;
      }

      id = R.id.tv_code_line_6;
      View tvCodeLine6 = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeLine6 == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_last_login;
      TextView tvLastLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLastLogin == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout fails with ClassCastException if the root type differs,
      // even when all nineteen children exist.
      return new DialogChangePhoneSendCodeBinding((RelativeLayout) rootView, et, imgClose, llTitle,
          rlCode, tvBottom, tvCode1, tvCode2, tvCode3, tvCode4, tvCode5, tvCode6, tvCodeLine1,
          tvCodeLine2, tvCodeLine3, tvCodeLine4, tvCodeLine5, tvCodeLine6, tvDesc, tvLastLogin);
    }
    // Example: a layout with everything except tv_desc reaches this line with id equal to
    // R.id.tv_desc, and getResourceName turns it into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
