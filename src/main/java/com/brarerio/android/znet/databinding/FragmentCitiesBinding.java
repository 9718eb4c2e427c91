/*
 * Holds typed references to the views of the fragment_cities layout, whose root is itself the
 * refresh layout. inflate inflates the layout and passes the result to bind. bind finds each child
 * by id, throws on the first missing one, and casts the root for both getRoot and srlRefresh.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.RoundShadowLayout;

public final class FragmentCitiesBinding implements ViewBinding {
  /**
   * Same object as srlRefresh, since the layout's root is the refresh view.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RoundShadowLayout flDomestic;

  @NonNull
  public final RoundShadowLayout flForeign;

  @NonNull
  public final RecyclerView rlvCities;

  /**
   * Refers to the root rather than a child, so this field and getRoot() return one object.
   */
  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvDomestic;

  @NonNull
  public final TextView tvEmptyView;

  @NonNull
  public final TextView tvForeign;

  private FragmentCitiesBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RoundShadowLayout flDomestic, @NonNull RoundShadowLayout flForeign,
      @NonNull RecyclerView rlvCities, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull TextView tvDomestic, @NonNull TextView tvEmptyView, @NonNull TextView tvForeign) {
    this.rootView = rootView;
    this.flDomestic = flDomestic;
    this.flForeign = flForeign;
    this.rlvCities = rlvCities;
    this.srlRefresh = srlRefresh;
    this.tvDomestic = tvDomestic;
    this.tvEmptyView = tvEmptyView;
    this.tvForeign = tvForeign;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_cities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCitiesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each lookup sets id before searching, so the throw below reports the first view that is
      // absent.
      id = R.id.fl_domestic;
      RoundShadowLayout flDomestic = ViewBindings.findChildViewById(rootView, id);
      if (flDomestic == null) {
        break missingId;
      }

      id = R.id.fl_foreign;
      RoundShadowLayout flForeign = ViewBindings.findChildViewById(rootView, id);
      if (flForeign == null) {
        break missingId;
      }

      id = R.id.rlv_cities;
      RecyclerView rlvCities = ViewBindings.findChildViewById(rootView, id);
      if (rlvCities == null) {
        break missingId;
      }

      // The refresh layout is the root, so it is cast rather than looked up. The lookup helper
      // searches only the root's descendants. A root of another type throws ClassCastException
      // here, before tv_domestic and later ids are checked.
      SmartRefreshLayout srlRefresh = (SmartRefreshLayout) rootView;

      id = R.id.tv_domestic;
      TextView tvDomestic = ViewBindings.findChildViewById(rootView, id);
      if (tvDomestic == null) {
        break missingId;
      }

      id = R.id.tv_empty_view;
      TextView tvEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyView == null) {
        break missingId;
      }

      id = R.id.tv_foreign;
      TextView tvForeign = ViewBindings.findChildViewById(rootView, id);
      if (tvForeign == null) {
        break missingId;
      }

      return new FragmentCitiesBinding((SmartRefreshLayout) rootView, flDomestic, flForeign,
          rlvCities, srlRefresh, tvDomestic, tvEmptyView, tvForeign);
    }
    // Converts the failing id to its resource name, for example ending in id/tv_empty_view, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
