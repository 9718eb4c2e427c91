/*
 * Binds the refresh layout, whose root is itself exposed as llRefresh, along with one child looked
 * up by the ID pb. inflate builds the tree from R.layout.layout_refresh and passes the root to
 * bind, which either returns the binding or throws naming the absent ID.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;

public final class LayoutRefreshBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRefresh;

  @NonNull
  public final ProgressBar pb;

  private LayoutRefreshBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRefresh,
      @NonNull ProgressBar pb) {
    this.rootView = rootView;
    this.llRefresh = llRefresh;
    this.pb = pb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, parent supplies layout params only; attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRefreshBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast rather than searched for, so llRefresh and getRoot() return the same
      // object, and a non-LinearLayout root throws ClassCastException before any lookup.
      LinearLayout llRefresh = (LinearLayout) rootView;

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      return new LayoutRefreshBinding((LinearLayout) rootView, llRefresh, pb);
    }
    // With a single lookup, id here is always R.id.pb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
