/*
 * Holds typed references to a LinearLayout root and its one TextView for the
 * item_single_person_no_log_list layout. Either inflate overload builds the view tree and hands it
 * to bind, which looks up the child by ID and either returns a binding or throws a
 * NullPointerException naming the missing ID.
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

public final class ItemSinglePersonNoLogListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNoLog;

  private ItemSinglePersonNoLogListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvNoLog) {
    this.rootView = rootView;
    this.tvNoLog = tvNoLog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is returned
   * detached.
   */
  @NonNull
  public static ItemSinglePersonNoLogListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSinglePersonNoLogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_single_person_no_log_list, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSinglePersonNoLogListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so leaving the block by break keeps the ID of the view that
    // was not found.
    missingId: {
      id = R.id.tv_no_log;
      TextView tvNoLog = ViewBindings.findChildViewById(rootView, id);
      if (tvNoLog == null) {
        break missingId;
      }

      return new ItemSinglePersonNoLogListBinding((LinearLayout) rootView, tvNoLog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
