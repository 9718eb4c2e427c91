/*
 * Binds the float_window_dot_success layout, whose root FrameLayout also serves as the
 * flCreateDotSuccess field, plus one required TextView, tv_i_know. bind casts the root, looks up
 * the text view among its descendants and throws with the resource name if it is absent.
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

public final class FloatWindowDotSuccessBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final FrameLayout flCreateDotSuccess;

  @NonNull
  public final TextView tvIKnow;

  private FloatWindowDotSuccessBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flCreateDotSuccess, @NonNull TextView tvIKnow) {
    this.rootView = rootView;
    this.flCreateDotSuccess = flCreateDotSuccess;
    this.tvIKnow = tvIKnow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatWindowDotSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatWindowDotSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.float_window_dot_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatWindowDotSuccessBinding bind(@NonNull View rootView) {
    // The cast runs before the lookup, so a root that is not a FrameLayout fails with
    // ClassCastException before tv_i_know is checked.
    FrameLayout flCreateDotSuccess = (FrameLayout) rootView;

    // With only one required child, the ID is used directly, with no labeled block or id variable
    // to carry the missing ID to the throw.
    TextView tvIKnow = ViewBindings.findChildViewById(rootView, R.id.tv_i_know);
    if (tvIKnow == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_i_know);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is passed twice: once as rootView for getRoot and once as flCreateDotSuccess.
    return new FloatWindowDotSuccessBinding(flCreateDotSuccess, flCreateDotSuccess, tvIKnow);
  }
}
