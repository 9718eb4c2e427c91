/*
 * Wraps the all-network-info layout, exposing a HorizontalScrollView, a LinearLayout of tabs and a
 * ViewPager2 under a LinearLayout root. inflate creates the view tree and always hands it to bind.
 * bind fetches the three children by id once and throws, naming the id, on the first one absent.
 * Callers then reach the pager and tab row through the final fields without further lookups.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.brarerio.android.znet.R;

public final class LayoutNetworkInfoAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView horizontalLayout;

  @NonNull
  public final LinearLayout llScrollTabs;

  @NonNull
  public final ViewPager2 vp;

  private LayoutNetworkInfoAllBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView horizontalLayout, @NonNull LinearLayout llScrollTabs,
      @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.horizontalLayout = horizontalLayout;
    this.llScrollTabs = llScrollTabs;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNetworkInfoAllBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is neither attached nor given parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNetworkInfoAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's layout params. The addView below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_network_info_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNetworkInfoAllBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // The labeled block lets each failed lookup break straight to the error path, with id naming
    // that child. For example, if vp is missing, the scroll view and tab row are found but R.id.vp
    // is reported.
    missingId: {
      id = R.id.horizontal_layout;
      HorizontalScrollView horizontalLayout = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLayout == null) {
        break missingId;
      }

      id = R.id.ll_scroll_tabs;
      LinearLayout llScrollTabs = ViewBindings.findChildViewById(rootView, id);
      if (llScrollTabs == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise a ClassCastException
      // is thrown.
      return new LayoutNetworkInfoAllBinding((LinearLayout) rootView, horizontalLayout,
          llScrollTabs, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
