/*
 * Binds the fragment_visit_punch layout's four child views to typed fields under a LinearLayout
 * root. inflate builds the tree and passes it to bind. bind finds each view by ID, or throws a
 * NullPointerException naming the first one it cannot find. Instances exist only with every field
 * set.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.MaterialHeader;

public final class FragmentVisitPunchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvData;

  /**
   * Declared with the app's own MaterialHeader type, so bind's cast succeeds only if the view
   * under srl_header is that class or a subclass.
   */
  @NonNull
  public final MaterialHeader srlHeader;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvEmptyView;

  private FragmentVisitPunchBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvData,
      @NonNull MaterialHeader srlHeader, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull TextView tvEmptyView) {
    this.rootView = rootView;
    this.rvData = rvData;
    this.srlHeader = srlHeader;
    this.srlRefresh = srlRefresh;
    this.tvEmptyView = tvEmptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVisitPunchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisitPunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root for bind; parent, if given,
    // only contributes layout parameters.
    View root = inflater.inflate(R.layout.fragment_visit_punch, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVisitPunchBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A break from any check exits this block with id set to the ID that failed, which the code
    // after the block turns into an error message.
    missingId: {
      id = R.id.rv_data;
      RecyclerView rvData = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      // The header is looked up as its own child of the root, separately from the refresh layout
      // that is bound just after it.
      id = R.id.srl_header;
      MaterialHeader srlHeader = (MaterialHeader) ViewBindings.findChildViewById(rootView, id);
      if (srlHeader == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tv_empty_view;
      TextView tvEmptyView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyView == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views, so the binding never holds a null
      // field.
      return new FragmentVisitPunchBinding((LinearLayout) rootView, rvData, srlHeader, srlRefresh,
          tvEmptyView);
    }
    // getResourceName turns the numeric ID into its full resource name, such as the package's
    // id/tv_empty_view entry when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
