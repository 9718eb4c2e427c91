/*
 * Binds the update notification layout, a LinearLayout holding the update text and a status bar
 * placeholder view, to typed fields. inflate creates the tree from its layout resource and passes
 * it to bind. bind resolves the text first and the placeholder second. It returns a holder only
 * when both exist, and otherwise throws a NullPointerException carrying the first missing id's
 * resource name.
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

import com.brarerio.android.znet.R;

public final class UpdateAppNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvUpdate;

  /**
   * Bound as a plain View, so callers get only View methods on it without a cast.
   */
  @NonNull
  public final View viewStatusbarPlaceholder;

  private UpdateAppNotificationBinding(@NonNull LinearLayout rootView, @NonNull TextView tvUpdate,
      @NonNull View viewStatusbarPlaceholder) {
    this.rootView = rootView;
    this.tvUpdate = tvUpdate;
    this.viewStatusbarPlaceholder = viewStatusbarPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateAppNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateAppNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the parent only shapes layout params; the root is added below when
    // attachToParent is true, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.update_app_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateAppNotificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first null lookup breaks to the error path with id still set; if tv_update is missing,
    // the placeholder lookup is skipped and only tv_update is named.
    missingId: {
      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, R.id.tv_update);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.view_statusbar_placeholder;
      View viewStatusbarPlaceholder = ViewBindings.findChildViewById(rootView, R.id.view_statusbar_placeholder);
      if (viewStatusbarPlaceholder == null) {
        break missingId;
      }

      // The root is cast rather than looked up; any root other than a LinearLayout throws
      // ClassCastException here.
      return new UpdateAppNotificationBinding((LinearLayout) rootView, tvUpdate,
          viewStatusbarPlaceholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
