/*
 * Binds the key and value text views of the data-analysis list item under a FrameLayout root.
 * inflate builds the layout and hands it to bind. bind returns the binding only if both ids are
 * found and otherwise throws, naming the first one missing.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;

public final class ListItemDataAnalysisBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvContentKey;

  @NonNull
  public final TextView tvContentValue;

  private ListItemDataAnalysisBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvContentKey, @NonNull TextView tvContentValue) {
    this.rootView = rootView;
    this.tvContentKey = tvContentKey;
    this.tvContentValue = tvContentValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDataAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDataAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is added to it by addView below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_data_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDataAnalysisBinding bind(@NonNull View rootView) {
    int id;
    // tv_content_key is checked before tv_content_value, so if both are absent the exception names
    // tv_content_key.
    missingId: {
      id = R.id.tv_content_key;
      TextView tvContentKey = ViewBindings.findChildViewById(rootView, id);
      if (tvContentKey == null) {
        break missingId;
      }

      id = R.id.tv_content_value;
      TextView tvContentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvContentValue == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast fails after both lookups succeed.
      return new ListItemDataAnalysisBinding((FrameLayout) rootView, tvContentKey, tvContentValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
