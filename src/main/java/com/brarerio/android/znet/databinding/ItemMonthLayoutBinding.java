/*
 * Binds the item_month_layout layout, a FrameLayout root wrapping a single MonthViewLayout.
 * inflate builds the tree and hands its root to bind, which accepts it only if the month_layout
 * child exists.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.calendar_view.MonthViewLayout;

public final class ItemMonthLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The one child this binding exposes; it is found by id below the root, so the root itself
   * cannot serve as it.
   */
  @NonNull
  public final MonthViewLayout monthLayout;

  private ItemMonthLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull MonthViewLayout monthLayout) {
    this.rootView = rootView;
    this.monthLayout = monthLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonthLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonthLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_month_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonthLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.month_layout;
      // The assignment fixes the lookup's type, so an element with this id that is not a
      // MonthViewLayout throws ClassCastException instead of the missing-view error.
      MonthViewLayout monthLayout = ViewBindings.findChildViewById(rootView, id);
      if (monthLayout == null) {
        break missingId;
      }

      return new ItemMonthLayoutBinding((FrameLayout) rootView, monthLayout);
    }
    // Reached only when month_layout is absent, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
