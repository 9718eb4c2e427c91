/*
 * Holds typed references to the views of the test-line creation layout, so callers reach each
 * child without repeated id lookups. Both inflate overloads inflate the layout resource and pass
 * the root to bind. bind looks up every required child by id in a fixed order and builds an
 * immutable holder. The first child it cannot find stops the lookups and raises an exception
 * naming that id. getRoot returns the view that bind cast to FrameLayout, so the layout's root
 * must be a FrameLayout.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;

public final class ActivityCreateFtTestLineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etBackup;

  @NonNull
  public final EditText etLineName;

  @NonNull
  public final EditText etWebLink;

  @NonNull
  public final RelativeLayout rlNetworkType;

  @NonNull
  public final RelativeLayout rlOperator;

  @NonNull
  public final RecyclerView rvMutipleImgs;

  @NonNull
  public final TextView tvBackupTextNum;

  @NonNull
  public final TextView tvNetworkType;

  @NonNull
  public final TextView tvNetworkTypeContent;

  @NonNull
  public final TextView tvOperator;

  @NonNull
  public final TextView tvOperatorContent;

  /**
   * Private, so bind is the only way to build an instance; bind reaches this call only after every
   * lookup succeeded, so each field is non-null.
   */
  private ActivityCreateFtTestLineBinding(@NonNull FrameLayout rootView, @NonNull EditText etBackup,
      @NonNull EditText etLineName, @NonNull EditText etWebLink,
      @NonNull RelativeLayout rlNetworkType, @NonNull RelativeLayout rlOperator,
      @NonNull RecyclerView rvMutipleImgs, @NonNull TextView tvBackupTextNum,
      @NonNull TextView tvNetworkType, @NonNull TextView tvNetworkTypeContent,
      @NonNull TextView tvOperator, @NonNull TextView tvOperatorContent) {
    this.rootView = rootView;
    this.etBackup = etBackup;
    this.etLineName = etLineName;
    this.etWebLink = etWebLink;
    this.rlNetworkType = rlNetworkType;
    this.rlOperator = rlOperator;
    this.rvMutipleImgs = rvMutipleImgs;
    this.tvBackupTextNum = tvBackupTextNum;
    this.tvNetworkType = tvNetworkType;
    this.tvNetworkTypeContent = tvNetworkTypeContent;
    this.tvOperator = tvOperator;
    this.tvOperatorContent = tvOperatorContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateFtTestLineBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no LayoutParams built from a parent, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateFtTestLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attaching happens in one place below; passing
    // the parent still lets the inflater build LayoutParams suited to it.
    View root = inflater.inflate(R.layout.activity_create_ft_test_line, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateFtTestLineBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break the error path can name exactly the
    // view that was missing.
    int id;
    // Any break leaves this labeled block and skips the return, so control falls through to the
    // exception below; only a full run of lookups reaches the constructor.
    missingId: {
      id = R.id.et_backup;
      EditText etBackup = ViewBindings.findChildViewById(rootView, id);
      if (etBackup == null) {
        break missingId;
      }

      id = R.id.et_line_name;
      EditText etLineName = ViewBindings.findChildViewById(rootView, id);
      if (etLineName == null) {
        break missingId;
      }

      id = R.id.et_web_link;
      EditText etWebLink = ViewBindings.findChildViewById(rootView, id);
      if (etWebLink == null) {
        break missingId;
      }

      id = R.id.rl_network_type;
      RelativeLayout rlNetworkType = ViewBindings.findChildViewById(rootView, id);
      if (rlNetworkType == null) {
        break missingId;
      }

      id = R.id.rl_operator;
      RelativeLayout rlOperator = ViewBindings.findChildViewById(rootView, id);
      if (rlOperator == null) {
        break missingId;
      }

      id = R.id.rv_mutiple_imgs;
      RecyclerView rvMutipleImgs = ViewBindings.findChildViewById(rootView, id);
      if (rvMutipleImgs == null) {
        break missingId;
      }

      id = R.id.tv_backup_text_num;
      TextView tvBackupTextNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBackupTextNum == null) {
        break missingId;
      }

      id = R.id.tv_network_type;
      TextView tvNetworkType = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkType == null) {
        break missingId;
      }

      id = R.id.tv_network_type_content;
      TextView tvNetworkTypeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkTypeContent == null) {
        break missingId;
      }

      id = R.id.tv_operator;
      TextView tvOperator = ViewBindings.findChildViewById(rootView, id);
      if (tvOperator == null) {
        break missingId;
      }

      id = R.id.tv_operator_content;
      TextView tvOperatorContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOperatorContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a FrameLayout.
      return new ActivityCreateFtTestLineBinding((FrameLayout) rootView, etBackup, etLineName,
          etWebLink, rlNetworkType, rlOperator, rvMutipleImgs, tvBackupTextNum, tvNetworkType,
          tvNetworkTypeContent, tvOperator, tvOperatorContent);
    }
    // Turns the numeric id into its full resource name, in the form package:type/name, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
