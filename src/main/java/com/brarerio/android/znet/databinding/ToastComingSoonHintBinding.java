/*
 * Wraps the coming-soon hint toast layout, whose root is itself the hint TextView, so bind does no
 * child lookups and only checks and casts the root it is given.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarerio.android.znet.R;

public final class ToastComingSoonHintBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvHint;

  private ToastComingSoonHintBinding(@NonNull TextView rootView, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastComingSoonHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastComingSoonHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toast_coming_soon_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastComingSoonHintBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is the parameter name,
    // before any cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root fills both fields, so getRoot and tvHint return the same TextView; a root of any
    // other type throws ClassCastException.
    TextView tvHint = (TextView) rootView;

    return new ToastComingSoonHintBinding((TextView) rootView, tvHint);
  }
}
