/*
 * Holds typed references to the views of the fragment_colleague_track_list layout under a
 * ConstraintLayout root. inflate builds the view tree and passes it to bind. bind looks up four
 * children in order and throws naming the first one absent. So a constructed instance has all
 * fields non-null.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.znet.R;

public final class FragmentColleagueTrackListBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout only when building the instance, after every
   * lookup has passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both flEmptyView and tvEmptyView are required, so a layout lacking either cannot be bound.
   */
  @NonNull
  public final FrameLayout flEmptyView;

  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvEmptyView;

  private FragmentColleagueTrackListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flEmptyView, @NonNull RecyclerView rvRecord,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvEmptyView) {
    this.rootView = rootView;
    this.flEmptyView = flEmptyView;
    this.rvRecord = rvRecord;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvEmptyView = tvEmptyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentColleagueTrackListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentColleagueTrackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. Attaching is manual below.
    View root = inflater.inflate(R.layout.fragment_colleague_track_list, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentColleagueTrackListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each lookup sets id before searching, so if smart_refresh_layout is missing, id holds
      // R.id.smart_refresh_layout at the throw and tv_empty_view is never checked.
      id = R.id.fl_empty_view;
      FrameLayout flEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (flEmptyView == null) {
        break missingId;
      }

      id = R.id.rv_record;
      RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRecord == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_empty_view;
      TextView tvEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyView == null) {
        break missingId;
      }

      return new FragmentColleagueTrackListBinding((ConstraintLayout) rootView, flEmptyView,
          rvRecord, smartRefreshLayout, tvEmptyView);
    }
    // Reports the resource name of the first missing id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
