/*
 * Binds the views of the activity_common_webview layout to typed public fields so callers can use
 * them without their own ID lookups. Both inflate overloads end in bind. bind looks up five views
 * below a LinearLayout root and either builds the binding through the private constructor or
 * throws, naming the first ID it could not find.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.SimpleTitleBar;

public final class ActivityCommonWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView cmwebView;

  @NonNull
  public final LinearLayout ltNetError;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final SimpleTitleBar titleBar;

  @NonNull
  public final View vDivider;

  /**
   * Only bind calls this, after every lookup has succeeded, so each field is set once and is
   * non-null for the binding's lifetime.
   */
  private ActivityCommonWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull WebView cmwebView, @NonNull LinearLayout ltNetError, @NonNull ProgressBar pb,
      @NonNull SimpleTitleBar titleBar, @NonNull View vDivider) {
    this.rootView = rootView;
    this.cmwebView = cmwebView;
    this.ltNetError = ltNetError;
    this.pb = pb;
    this.titleBar = titleBar;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. Passing parent only lets it build the root's layout
    // params for that container, and attaching is done by hand below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_common_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonWebviewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.cmwebView;
      WebView cmwebView = ViewBindings.findChildViewById(rootView, id);
      if (cmwebView == null) {
        break missingId;
      }

      id = R.id.lt_net_error;
      LinearLayout ltNetError = ViewBindings.findChildViewById(rootView, id);
      if (ltNetError == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.title_bar;
      SimpleTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root throws
      // ClassCastException here, after all five lookups have passed.
      return new ActivityCommonWebviewBinding((LinearLayout) rootView, cmwebView, ltNetError, pb,
          titleBar, vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
