/*
 * Wraps a page view tree whose root is a SmartRefreshLayout. It exposes that root and thirteen
 * views found below it by id as typed final fields. Callers either inflate the ft_page_fragment
 * layout, which then runs bind, or pass an already inflated root straight to bind. bind resolves
 * each child id in turn and builds the holder only when every lookup succeeds, so an existing
 * holder never has a null field. After construction nothing changes; the holder only caches
 * references into the view tree.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.CommonSubTitle;

public final class FtPageFragmentBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. It is the same object as srlRefresh, since bind fills
   * both from the one root view.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final CommonSubTitle cstTestLine;

  @NonNull
  public final CommonSubTitle cstTestPoint;

  @NonNull
  public final NestedScrollView fTPage;

  @NonNull
  public final LinearLayout llIndicator;

  @NonNull
  public final LinearLayout llTestLine;

  @NonNull
  public final LinearLayout llTestPoint;

  @NonNull
  public final RecyclerView rvTestLine;

  @NonNull
  public final RecyclerView rvTestPoint;

  /**
   * Not looked up by id: bind casts the root itself, so this field refers to the same view as
   * getRoot() and has no missing-view check.
   */
  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvNoTestLine;

  @NonNull
  public final TextView tvNoTestPoint;

  @NonNull
  public final TextView tvSortLeft;

  @NonNull
  public final TextView tvSortLevel;

  @NonNull
  public final TextView tvSortRight;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private FtPageFragmentBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull CommonSubTitle cstTestLine, @NonNull CommonSubTitle cstTestPoint,
      @NonNull NestedScrollView fTPage, @NonNull LinearLayout llIndicator,
      @NonNull LinearLayout llTestLine, @NonNull LinearLayout llTestPoint,
      @NonNull RecyclerView rvTestLine, @NonNull RecyclerView rvTestPoint,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull TextView tvNoTestLine,
      @NonNull TextView tvNoTestPoint, @NonNull TextView tvSortLeft, @NonNull TextView tvSortLevel,
      @NonNull TextView tvSortRight) {
    this.rootView = rootView;
    this.cstTestLine = cstTestLine;
    this.cstTestPoint = cstTestPoint;
    this.fTPage = fTPage;
    this.llIndicator = llIndicator;
    this.llTestLine = llTestLine;
    this.llTestPoint = llTestPoint;
    this.rvTestLine = rvTestLine;
    this.rvTestPoint = rvTestPoint;
    this.srlRefresh = srlRefresh;
    this.tvNoTestLine = tvNoTestLine;
    this.tvNoTestPoint = tvNoTestPoint;
    this.tvSortLeft = tvSortLeft;
    this.tvSortLevel = tvSortLevel;
    this.tvSortRight = tvSortRight;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Has no parent, so the root is inflated detached and the caller must add getRoot() to a
   * hierarchy itself.
   */
  @NonNull
  public static FtPageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FtPageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true. The parent is used only to build layout
    // params for the root, and the add happens just below.
    View root = inflater.inflate(R.layout.ft_page_fragment, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true. The parent must then be non-null, or this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FtPageFragmentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.cst_test_line;
      CommonSubTitle cstTestLine = ViewBindings.findChildViewById(rootView, id);
      if (cstTestLine == null) {
        break missingId;
      }

      id = R.id.cst_test_point;
      CommonSubTitle cstTestPoint = ViewBindings.findChildViewById(rootView, id);
      if (cstTestPoint == null) {
        break missingId;
      }

      id = R.id.f_t_page;
      NestedScrollView fTPage = ViewBindings.findChildViewById(rootView, id);
      if (fTPage == null) {
        break missingId;
      }

      id = R.id.ll_indicator;
      LinearLayout llIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llIndicator == null) {
        break missingId;
      }

      id = R.id.ll_test_line;
      LinearLayout llTestLine = ViewBindings.findChildViewById(rootView, id);
      if (llTestLine == null) {
        break missingId;
      }

      id = R.id.ll_test_point;
      LinearLayout llTestPoint = ViewBindings.findChildViewById(rootView, id);
      if (llTestPoint == null) {
        break missingId;
      }

      id = R.id.rv_test_line;
      RecyclerView rvTestLine = ViewBindings.findChildViewById(rootView, id);
      if (rvTestLine == null) {
        break missingId;
      }

      id = R.id.rv_test_point;
      RecyclerView rvTestPoint = ViewBindings.findChildViewById(rootView, id);
      if (rvTestPoint == null) {
        break missingId;
      }

      // This cast comes after eight lookups. A root of the wrong type fails here with
      // ClassCastException only if those eight ids were all found; otherwise the missing-view
      // exception is thrown first.
      SmartRefreshLayout srlRefresh = (SmartRefreshLayout) rootView;

      id = R.id.tv_no_test_line;
      TextView tvNoTestLine = ViewBindings.findChildViewById(rootView, id);
      if (tvNoTestLine == null) {
        break missingId;
      }

      id = R.id.tv_no_test_point;
      TextView tvNoTestPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvNoTestPoint == null) {
        break missingId;
      }

      // Checks run in a fixed order, so when several views are missing only the first is reported.
      // For example, with tv_sort_left and tv_sort_right both absent, the message names
      // tv_sort_left.
      id = R.id.tv_sort_left;
      TextView tvSortLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvSortLeft == null) {
        break missingId;
      }

      id = R.id.tv_sort_level;
      TextView tvSortLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvSortLevel == null) {
        break missingId;
      }

      id = R.id.tv_sort_right;
      TextView tvSortRight = ViewBindings.findChildViewById(rootView, id);
      if (tvSortRight == null) {
        break missingId;
      }

      return new FtPageFragmentBinding((SmartRefreshLayout) rootView, cstTestLine, cstTestPoint,
          fTPage, llIndicator, llTestLine, llTestPoint, rvTestLine, rvTestPoint, srlRefresh,
          tvNoTestLine, tvNoTestPoint, tvSortLeft, tvSortLevel, tvSortRight);
    }
    // getResourceName turns the numeric id into its full package:id/entry name, so the message
    // shows a readable name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
