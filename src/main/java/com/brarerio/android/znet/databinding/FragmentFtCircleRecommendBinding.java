/*
 * Binds fragment_ft_circle_recommend, a FrameLayout root holding a single required RecyclerView,
 * to a typed holder. inflate builds the tree and calls bind, which throws naming rv_circle if that
 * view is absent.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;

public final class FragmentFtCircleRecommendBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvCircle;

  private FragmentFtCircleRecommendBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvCircle) {
    this.rootView = rootView;
    this.rvCircle = rvCircle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFtCircleRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFtCircleRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater, so passing true with
    // a null parent throws.
    View root = inflater.inflate(R.layout.fragment_ft_circle_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFtCircleRecommendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rv_circle;
      // The lookup covers only the root's descendants; a RecyclerView with this id placed as the
      // root itself would not be found.
      RecyclerView rvCircle = ViewBindings.findChildViewById(rootView, id);
      if (rvCircle == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other class fails this cast with ClassCastException.
      return new FragmentFtCircleRecommendBinding((FrameLayout) rootView, rvCircle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
