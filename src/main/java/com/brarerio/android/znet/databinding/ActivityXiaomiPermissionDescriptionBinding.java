/*
 * Binds a layout whose root is a LinearLayoutCompat to three child views, found by id: two
 * ImageViews and one plain View. inflate loads the layout detached and hands its root to bind.
 * bind builds the binding through the private constructor only when all three views exist;
 * otherwise it throws and names the first missing id.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;

public final class ActivityXiaomiPermissionDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final View view2;

  private ActivityXiaomiPermissionDescriptionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull View view2) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXiaomiPermissionDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXiaomiPermissionDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's own root; a true attachToParent
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_xiaomi_permission_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXiaomiPermissionDescriptionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still names the view that was not found.
    missingId: {
      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.view2;
      // view2 is typed as a plain View, so a widget of any class with this id satisfies the
      // lookup.
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayoutCompat.
      return new ActivityXiaomiPermissionDescriptionBinding((LinearLayoutCompat) rootView,
          imageView3, imageView4, view2);
    }
    // Converts the failing id into its full resource name, so the exception text names the view
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
