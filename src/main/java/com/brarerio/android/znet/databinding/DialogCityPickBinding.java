/*
 * Gives typed access to the list, shadow and title views of the dialog_city_pick layout under a
 * LinearLayout root. The inflate overloads load the layout and pass its root to bind, which
 * resolves list_view, shadow_view and tv_title in that order before calling the private
 * constructor.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;

public final class DialogCityPickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final View shadowView;

  @NonNull
  public final TextView tvTitle;

  private DialogCityPickBinding(@NonNull LinearLayout rootView, @NonNull ListView listView,
      @NonNull View shadowView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.listView = listView;
    this.shadowView = shadowView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCityPickBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated detached, and adding it to a window or container is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCityPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the returned view the layout root for bind, and addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_city_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCityPickBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.list_view;
      // The result is cast to ListView on assignment, so a list_view id on another widget type
      // throws ClassCastException instead of the missing-view error.
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.shadow_view;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogCityPickBinding((LinearLayout) rootView, listView, shadowView, tvTitle);
    }
    // If list_view is present but shadow_view is not, id still holds R.id.shadow_view and the
    // exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
