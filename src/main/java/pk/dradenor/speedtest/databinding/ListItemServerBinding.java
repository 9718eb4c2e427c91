/*
 * Binds the three text views of one server list row from R.layout.list_item_server, following the
 * same path as the screen binding. inflate builds the row, and bind looks up each child by id,
 * constructing the binding only when all are found. The root must be a LinearLayout, and a missing
 * child makes bind throw with that id's resource name.
 */
package pk.dradenor.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pk.dradenor.speedtest.R;

public final class ListItemServerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvServerAddress;

  @NonNull
  public final TextView tvTestServer;

  private ListItemServerBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDistance,
      @NonNull TextView tvServerAddress, @NonNull TextView tvTestServer) {
    this.rootView = rootView;
    this.tvDistance = tvDistance;
    this.tvServerAddress = tvServerAddress;
    this.tvTestServer = tvTestServer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false gives the row layout params from that parent but
    // leaves adding it to the caller.
    View root = inflater.inflate(R.layout.list_item_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemServerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; the id of the first missing one is reported below.
    int id;
    // Checks run tv_distance, then tv_server_address, then tv_test_server; if the last two are
    // both missing, only tv_server_address appears in the error.
    missingId: {
      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_server_address;
      TextView tvServerAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvServerAddress == null) {
        break missingId;
      }

      id = R.id.tv_test_server;
      TextView tvTestServer = ViewBindings.findChildViewById(rootView, id);
      if (tvTestServer == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the row root is not a LinearLayout, and that
      // happens only after all three children were found.
      return new ListItemServerBinding((LinearLayout) rootView, tvDistance, tvServerAddress,
          tvTestServer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
