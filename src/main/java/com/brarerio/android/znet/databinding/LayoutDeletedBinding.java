/*
 * Binds the layout_deleted layout, whose root LinearLayout is itself the llDeleted view, so bind
 * performs no child lookup and can fail only on a null or wrongly typed root.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarerio.android.znet.R;

public final class LayoutDeletedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDeleted;

  private LayoutDeletedBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDeleted) {
    this.rootView = rootView;
    this.llDeleted = llDeleted;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_deleted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeletedBinding bind(@NonNull View rootView) {
    // With no child lookup, nothing else here would reject a null root, so the check is made
    // explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // llDeleted and the private root field end up as the same object, so changes made through
    // either one affect a single view.
    LinearLayout llDeleted = (LinearLayout) rootView;

    return new LayoutDeletedBinding((LinearLayout) rootView, llDeleted);
  }
}
