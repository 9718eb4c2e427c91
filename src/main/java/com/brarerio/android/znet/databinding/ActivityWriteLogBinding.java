/*
 * Binds the activity_write_log layout to typed fields. Either inflate overload loads the layout
 * and passes its root to bind; bind can also be called directly on a root inflated elsewhere. bind
 * looks up thirteen child views by id, in a fixed order, and calls the private constructor only
 * when every one is found. If any view is missing, bind throws and names the first missing id. The
 * fields are final, so a binding always refers to the views found when it was built.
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

public final class ActivityWriteLogBinding implements ViewBinding {
  /**
   * Root passed to bind and cast to LinearLayout; it is private and reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etLog;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final LinearLayout llCustomer;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final RecyclerView rvPic;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWords;

  @NonNull
  public final TextView tvWordsNum;

  /**
   * Private, so the only way to get an instance is bind, which has already checked that every
   * argument is non-null.
   */
  private ActivityWriteLogBinding(@NonNull LinearLayout rootView, @NonNull EditText etLog,
      @NonNull ImageView ivBack, @NonNull ImageView ivClear, @NonNull ImageView ivLocation,
      @NonNull LinearLayout llCustomer, @NonNull LinearLayout llLocation,
      @NonNull RecyclerView rvPic, @NonNull TextView tvCustomer, @NonNull TextView tvLocation,
      @NonNull TextView tvSubmit, @NonNull TextView tvTitle, @NonNull TextView tvWords,
      @NonNull TextView tvWordsNum) {
    this.rootView = rootView;
    this.etLog = etLog;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.ivLocation = ivLocation;
    this.llCustomer = llCustomer;
    this.llLocation = llLocation;
    this.rvPic = rvPic;
    this.tvCustomer = tvCustomer;
    this.tvLocation = tvLocation;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
    this.tvWords = tvWords;
    this.tvWordsNum = tvWordsNum;
  }

  /**
   * Returns the same root object that bind received, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root comes back detached and the caller must add it to a view
   * hierarchy.
   */
  @NonNull
  public static ActivityWriteLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWriteLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view afterwards, so bind gets the layout's own
    // root rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.activity_write_log, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWriteLogBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before the lookup, so a break leaves id holding the view that
    // was not found, and the code after the block reports it.
    missingId: {
      id = R.id.et_log;
      // findChildViewById looks the id up below rootView. The lookups run in this order, so when
      // several views are absent only the first one is reported, for example et_log ahead of
      // iv_back.
      EditText etLog = ViewBindings.findChildViewById(rootView, id);
      if (etLog == null) {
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

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ll_customer;
      LinearLayout llCustomer = ViewBindings.findChildViewById(rootView, id);
      if (llCustomer == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.rv_pic;
      RecyclerView rvPic = ViewBindings.findChildViewById(rootView, id);
      if (rvPic == null) {
        break missingId;
      }

      id = R.id.tv_customer;
      TextView tvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_words;
      TextView tvWords = ViewBindings.findChildViewById(rootView, id);
      if (tvWords == null) {
        break missingId;
      }

      id = R.id.tv_words_num;
      TextView tvWordsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWordsNum == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the given root is not a LinearLayout.
      return new ActivityWriteLogBinding((LinearLayout) rootView, etLog, ivBack, ivClear,
          ivLocation, llCustomer, llLocation, rvPic, tvCustomer, tvLocation, tvSubmit, tvTitle,
          tvWords, tvWordsNum);
    }
    // Example: if only tv_title is absent, id still holds R.id.tv_title, and getResourceName turns
    // it into the package-qualified name in package:id/tv_title form, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
