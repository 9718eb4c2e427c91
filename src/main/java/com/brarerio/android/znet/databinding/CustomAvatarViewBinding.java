/*
 * Binds the custom_avatar_view layout, whose root is a single RoundImageViewEdge. bind casts the
 * given view to that type and exposes it both through getRoot and as ivAvatar; there are no id
 * lookups. Inflation ends in the same bind call.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.RoundImageViewEdge;

public final class CustomAvatarViewBinding implements ViewBinding {
  @NonNull
  private final RoundImageViewEdge rootView;

  @NonNull
  public final RoundImageViewEdge ivAvatar;

  private CustomAvatarViewBinding(@NonNull RoundImageViewEdge rootView,
      @NonNull RoundImageViewEdge ivAvatar) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
  }

  @Override
  @NonNull
  public RoundImageViewEdge getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAvatarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAvatarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the returned view is the avatar view itself.
    View root = inflater.inflate(R.layout.custom_avatar_view, parent, false);
    // attachToParent true requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAvatarViewBinding bind(@NonNull View rootView) {
    // A null view would survive the cast below, so it is stopped here with the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a RoundImageViewEdge throws ClassCastException at this cast.
    RoundImageViewEdge ivAvatar = (RoundImageViewEdge) rootView;

    return new CustomAvatarViewBinding((RoundImageViewEdge) rootView, ivAvatar);
  }
}
