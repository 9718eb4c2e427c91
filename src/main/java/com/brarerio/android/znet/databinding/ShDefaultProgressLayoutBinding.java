/*
 * Binds the sh_default_progress_layout layout, a RelativeLayout root holding a TextView and a
 * ProgressBar, to the fields shProgressText and shProgressView. inflate builds the layout and
 * passes its root to bind, which finds both children and throws a NullPointerException naming the
 * first one absent.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;

public final class ShDefaultProgressLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView shProgressText;

  @NonNull
  public final ProgressBar shProgressView;

  private ShDefaultProgressLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView shProgressText, @NonNull ProgressBar shProgressView) {
    this.rootView = rootView;
    this.shProgressText = shProgressText;
    this.shProgressView = shProgressView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShDefaultProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShDefaultProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the root is attached below when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.sh_default_progress_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShDefaultProgressLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the search.
    int id;
    // After a break, id names the lookup that failed, for example R.id.sh_progress_view if the
    // text view was found but the progress bar was not.
    missingId: {
      id = R.id.sh_progress_text;
      TextView shProgressText = ViewBindings.findChildViewById(rootView, id);
      if (shProgressText == null) {
        break missingId;
      }

      id = R.id.sh_progress_view;
      ProgressBar shProgressView = ViewBindings.findChildViewById(rootView, id);
      if (shProgressView == null) {
        break missingId;
      }

      // The RelativeLayout cast follows both lookups, so a root of another type fails here with
      // ClassCastException instead of the missing-view error.
      return new ShDefaultProgressLayoutBinding((RelativeLayout) rootView, shProgressText,
          shProgressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
