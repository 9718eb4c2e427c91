/*
 * Binds the English variant of the update notification layout, a LinearLayout with the update text
 * and a status bar placeholder view, to typed fields. inflate builds the tree from that layout
 * resource and hands it to bind. bind finds the text, then the placeholder, and returns a holder
 * only when both are present. Otherwise it throws a NullPointerException naming the first missing
 * id.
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

public final class UpdateAppNotificationEnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvUpdate;

  /**
   * Typed as a plain View, so only View methods are available on it without casting.
   */
  @NonNull
  public final View viewStatusbarPlaceholder;

  private UpdateAppNotificationEnBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvUpdate, @NonNull View viewStatusbarPlaceholder) {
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
  public static UpdateAppNotificationEnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateAppNotificationEnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout resource differs from UpdateAppNotificationBinding; bind looks up the same
    // two ids, so this layout must define both tv_update and view_statusbar_placeholder.
    View root = inflater.inflate(R.layout.update_app_notification_en, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateAppNotificationEnBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break on the first null lookup skips the return; id then names that view, so a missing
    // placeholder is reported only after the text was found.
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

      // The root is cast rather than found by id; a root of another type throws
      // ClassCastException.
      return new UpdateAppNotificationEnBinding((LinearLayout) rootView, tvUpdate,
          viewStatusbarPlaceholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
