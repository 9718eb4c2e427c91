/*
 * Binds a list-row layout with a LinearLayout root to four typed child fields. inflate inflates
 * the layout and calls bind. bind resolves the four children by id in order and builds the binding
 * only if all are found; otherwise it throws an exception naming the first missing id.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;

public final class ListItemNetworkSubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvShowall;

  @NonNull
  public final TextView tvUser;

  /**
   * Private; only bind calls it, after each of the four lookups returned a view.
   */
  private ListItemNetworkSubBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMore,
      @NonNull RecyclerView rv, @NonNull TextView tvShowall, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.rv = rv;
    this.tvShowall = tvShowall;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNetworkSubBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the row is left detached without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNetworkSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; attachToParent set to true needs a non-null parent for
    // the addView call below.
    View root = inflater.inflate(R.layout.list_item_network_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNetworkSubBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      // Order matters only for the error: with iv_more and tv_user both absent, the message names
      // iv_more.
      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_showall;
      TextView tvShowall = ViewBindings.findChildViewById(rootView, id);
      if (tvShowall == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      // The root cast comes last, so a missing child is reported before a root that is not a
      // LinearLayout.
      return new ListItemNetworkSubBinding((LinearLayout) rootView, ivMore, rv, tvShowall, tvUser);
    }
    // Reached only by a break, with id still set to the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
