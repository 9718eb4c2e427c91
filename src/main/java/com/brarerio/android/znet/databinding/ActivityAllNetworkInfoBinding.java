/*
 * Binds the three required children of the activity_all_network_info layout to typed fields beside
 * its LinearLayout root. inflate creates the view tree and passes it to bind. bind finds each
 * child by ID in a set order and either returns a finished holder or throws, naming the first
 * child that is absent.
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
import com.brarerio.android.znet.map.record_dot.my_publish_dot.NetworkInfoLayout;
import com.brarerio.android.znet.widget.SimpleTitleBar;

/**
 * Fields are final and set once by the private constructor, so a holder never changes after bind
 * returns it.
 */
public final class ActivityAllNetworkInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NetworkInfoLayout networkInfo;

  @NonNull
  public final SimpleTitleBar simpleTitleBar;

  @NonNull
  public final TextView tvEmptyView;

  private ActivityAllNetworkInfoBinding(@NonNull LinearLayout rootView,
      @NonNull NetworkInfoLayout networkInfo, @NonNull SimpleTitleBar simpleTitleBar,
      @NonNull TextView tvEmptyView) {
    this.rootView = rootView;
    this.networkInfo = networkInfo;
    this.simpleTitleBar = simpleTitleBar;
    this.tvEmptyView = tvEmptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllNetworkInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllNetworkInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false yields the layout's root with parent-derived layout
    // params. The optional attach is done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_all_network_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllNetworkInfoBinding bind(@NonNull View rootView) {
    // Resolve each required child in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out of this block skips the return and falls through to the throw. id at that point
    // is the ID of the lookup that returned null.
    missingId: {
      id = R.id.network_info;
      NetworkInfoLayout networkInfo = ViewBindings.findChildViewById(rootView, id);
      if (networkInfo == null) {
        break missingId;
      }

      id = R.id.simple_title_bar;
      SimpleTitleBar simpleTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_empty_view;
      TextView tvEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyView == null) {
        break missingId;
      }

      // Requires the inflated root to be a LinearLayout; any other root type raises
      // ClassCastException.
      return new ActivityAllNetworkInfoBinding((LinearLayout) rootView, networkInfo, simpleTitleBar,
          tvEmptyView);
    }
    // For example, a layout lacking tv_empty_view leaves id equal to R.id.tv_empty_view, and the
    // message names it in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
