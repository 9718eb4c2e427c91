/*
 * Gives typed access to the five child views of the activity_customer_select layout and its
 * LinearLayout root. Both inflate overloads end in bind, which looks up every view by id. It
 * builds an instance only when all of them are present, and otherwise throws, naming the first
 * missing id.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.brarerio.android.znet.R;

public final class ActivityCustomerSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMutiCustomer;

  @NonNull
  public final LinearLayout llSingleCustomer;

  @NonNull
  public final TextView tvMutiCustomer;

  @NonNull
  public final TextView tvSingleCustomer;

  @NonNull
  public final ViewPager2 vp;

  private ActivityCustomerSelectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMutiCustomer, @NonNull LinearLayout llSingleCustomer,
      @NonNull TextView tvMutiCustomer, @NonNull TextView tvSingleCustomer,
      @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.llMutiCustomer = llMutiCustomer;
    this.llSingleCustomer = llSingleCustomer;
    this.tvMutiCustomer = tvMutiCustomer;
    this.tvSingleCustomer = tvSingleCustomer;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens in the next step, and it needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_customer_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Lookups run in field order. The first null result jumps to the throw below, and the later
    // ids are never checked.
    missingId: {
      id = R.id.ll_muti_customer;
      LinearLayout llMutiCustomer = ViewBindings.findChildViewById(rootView, id);
      if (llMutiCustomer == null) {
        break missingId;
      }

      id = R.id.ll_single_customer;
      LinearLayout llSingleCustomer = ViewBindings.findChildViewById(rootView, id);
      if (llSingleCustomer == null) {
        break missingId;
      }

      id = R.id.tv_muti_customer;
      TextView tvMutiCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvMutiCustomer == null) {
        break missingId;
      }

      id = R.id.tv_single_customer;
      TextView tvSingleCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleCustomer == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityCustomerSelectBinding((LinearLayout) rootView, llMutiCustomer,
          llSingleCustomer, tvMutiCustomer, tvSingleCustomer, vp);
    }
    // id holds the id that failed. Its resource name makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
