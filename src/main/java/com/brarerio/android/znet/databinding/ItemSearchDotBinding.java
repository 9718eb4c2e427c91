/*
 * Binds the item_search_dot layout, a LinearLayout root with three text views and a FlowLayout, to
 * a holder whose fields never change after construction. Both inflate overloads pass the new root
 * to bind. bind checks the four children in a fixed order and returns the holder only when all are
 * found; otherwise it throws, naming the first one missing.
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
import com.brarerio.android.znet.widget.FlowLayout;

public final class ItemSearchDotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddress;

  @NonNull public final TextView tvDistance;

  @NonNull public final TextView tvTitle;

  /**
   * Declared as the project's FlowLayout rather than a TextView despite its tv prefix, and bind
   * looks it up with that type, so text setters are not available on it here.
   */
  @NonNull public final FlowLayout tvType;

  private ItemSearchDotBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAddress,
      @NonNull TextView tvDistance, @NonNull TextView tvTitle, @NonNull FlowLayout tvType) {
    this.rootView = rootView;
    this.tvAddress = tvAddress;
    this.tvDistance = tvDistance;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchDotBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the row gets no parent layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchDotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach set to false resolves layout params from it; addView
    // attaches afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_search_dot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchDotBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run as tv_address, tv_distance, tv_title, tv_type. For example, with only tv_title
    // missing, the two before it resolve, tv_type is never searched, and the error names tv_title.
    missingId: {
      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      FlowLayout tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemSearchDotBinding((LinearLayout) rootView, tvAddress, tvDistance, tvTitle,
          tvType);
    }
    // id is the last value assigned before the break, so it names the first view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
