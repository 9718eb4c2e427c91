/*
 * Binds the subway H5 layout, exposing a WebView, a back image, the lt_net_error container and the
 * pb view as typed fields. inflate builds the tree from R.layout.layout_subway_h5 and passes the
 * root to bind. bind checks the four IDs in order and returns a binding only when every one
 * resolves.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;

public final class LayoutSubwayH5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView cmwebView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout ltNetError;

  @NonNull
  public final ProgressBar pb;

  private LayoutSubwayH5Binding(@NonNull LinearLayout rootView, @NonNull WebView cmwebView,
      @NonNull ImageView ivBack, @NonNull LinearLayout ltNetError, @NonNull ProgressBar pb) {
    this.rootView = rootView;
    this.cmwebView = cmwebView;
    this.ivBack = ivBack;
    this.ltNetError = ltNetError;
    this.pb = pb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubwayH5Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, which leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubwayH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_subway_h5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubwayH5Binding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cmwebView;
      // Lookups stop at the first null, so if cmwebView is absent the remaining three IDs are
      // never searched and only cmwebView is reported.
      WebView cmwebView = ViewBindings.findChildViewById(rootView, id);
      if (cmwebView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lt_net_error;
      // The assignment types this lookup as LinearLayout, so a view with this ID but of another
      // class fails with ClassCastException instead of reaching the missing-view path.
      LinearLayout ltNetError = ViewBindings.findChildViewById(rootView, id);
      if (ltNetError == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      // The root cast happens only here, after all lookups, so a non-LinearLayout root is detected
      // last.
      return new LayoutSubwayH5Binding((LinearLayout) rootView, cmwebView, ivBack, ltNetError, pb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
