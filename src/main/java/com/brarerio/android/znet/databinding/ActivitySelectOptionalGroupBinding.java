/*
 * Wraps the optional-group selection layout: a LinearLayout root with two TextViews, an
 * EmptyFooter, a RecyclerView and a SimpleTitleBar. inflate builds the tree from
 * R.layout.activity_select_optional_group and delegates to bind. bind resolves the five ids in
 * order and throws on the first missing one. Because of this, every public field of a returned
 * instance is non-null.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.EmptyFooter;
import com.brarerio.android.znet.widget.SimpleTitleBar;

public final class ActivitySelectOptionalGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addCustomer;

  @NonNull
  public final EmptyFooter footer;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SimpleTitleBar titleBar;

  @NonNull
  public final TextView tvTip;

  /**
   * The constructor is reached only from bind, after every view has been found. It stores the
   * references without changing the views.
   */
  private ActivitySelectOptionalGroupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addCustomer, @NonNull EmptyFooter footer, @NonNull RecyclerView rv,
      @NonNull SimpleTitleBar titleBar, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.addCustomer = addCustomer;
    this.footer = footer;
    this.rv = rv;
    this.titleBar = titleBar;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectOptionalGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectOptionalGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached here, so the result is the layout root. When requested, attaching
    // happens in the next step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_optional_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectOptionalGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The lookups run in field order. For example, if footer and rv are both absent, only the
    // footer's id is reported, because the break happens at the first failure.
    missingId: {
      id = R.id.add_customer;
      TextView addCustomer = ViewBindings.findChildViewById(rootView, id);
      if (addCustomer == null) {
        break missingId;
      }

      id = R.id.footer;
      // EmptyFooter is a custom widget, and the cast to it happens only at this assignment. A
      // different view class under this id throws a ClassCastException.
      EmptyFooter footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title_bar;
      SimpleTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root cast to LinearLayout matches the return type of getRoot. It fails if the layout's
      // top element is of any other type.
      return new ActivitySelectOptionalGroupBinding((LinearLayout) rootView, addCustomer, footer,
          rv, titleBar, tvTip);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
