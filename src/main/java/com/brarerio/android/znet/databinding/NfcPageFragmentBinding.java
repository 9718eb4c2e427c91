/*
 * Binds the nfc_page_fragment layout to typed fields so callers can reach its views without
 * repeating id lookups. A caller gets an instance in one of two ways: from inflate, which builds
 * the layout and then passes it to bind, or from bind on a view tree it already holds. bind
 * resolves every required child, and the constructor stores them, so each public field refers to a
 * view found in that tree. The root must be a SmartRefreshLayout, and that same object is both
 * getRoot() and srlRefresh. If any child is missing, bind throws instead of returning a partial
 * binding.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.CommonSubTitle;

public final class NfcPageFragmentBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot() returns; it is the view passed to bind, cast to
   * SmartRefreshLayout.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * Found by R.id.Fl_add_considerations, an id distinct from the lowercase
   * R.id.fl_add_considerations behind flAddConsiderations, so the two fields hold separate views.
   */
  @NonNull
  public final FrameLayout FlAddConsiderations;

  @NonNull
  public final CommonSubTitle cstTestLine;

  @NonNull
  public final CommonSubTitle cstTestPoint;

  @NonNull
  public final CardView cvBusinessHall;

  /**
   * Scrolling container found by R.id.f_t_page below the root.
   */
  @NonNull
  public final NestedScrollView fTPage;

  @NonNull
  public final FrameLayout flAddConsiderations;

  @NonNull
  public final FrameLayout flConsiderationsDetail;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final LinearLayout llTestLine;

  @NonNull
  public final LinearLayout llTestPoint;

  @NonNull
  public final RecyclerView rvTestLine;

  @NonNull
  public final RecyclerView rvTestPoint;

  @NonNull
  public final View shape;

  /**
   * Not looked up by id: bind assigns the root itself here, so srlRefresh and getRoot() are the
   * same object.
   */
  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvConsiderations;

  @NonNull
  public final TextView tvNfcConsiderationsEdit;

  @NonNull
  public final TextView tvNfcConsiderationsTime;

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

  @NonNull
  public final TextView tvSubTitle;

  /**
   * Private, so instances only come from bind, which has already checked every argument for null
   * before calling this.
   */
  private NfcPageFragmentBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull FrameLayout FlAddConsiderations, @NonNull CommonSubTitle cstTestLine,
      @NonNull CommonSubTitle cstTestPoint, @NonNull CardView cvBusinessHall,
      @NonNull NestedScrollView fTPage, @NonNull FrameLayout flAddConsiderations,
      @NonNull FrameLayout flConsiderationsDetail, @NonNull ImageView ivPic,
      @NonNull LinearLayout llTestLine, @NonNull LinearLayout llTestPoint,
      @NonNull RecyclerView rvTestLine, @NonNull RecyclerView rvTestPoint, @NonNull View shape,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull TextView tvConsiderations,
      @NonNull TextView tvNfcConsiderationsEdit, @NonNull TextView tvNfcConsiderationsTime,
      @NonNull TextView tvNoTestLine, @NonNull TextView tvNoTestPoint,
      @NonNull TextView tvSortLeft, @NonNull TextView tvSortLevel, @NonNull TextView tvSortRight,
      @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.FlAddConsiderations = FlAddConsiderations;
    this.cstTestLine = cstTestLine;
    this.cstTestPoint = cstTestPoint;
    this.cvBusinessHall = cvBusinessHall;
    this.fTPage = fTPage;
    this.flAddConsiderations = flAddConsiderations;
    this.flConsiderationsDetail = flConsiderationsDetail;
    this.ivPic = ivPic;
    this.llTestLine = llTestLine;
    this.llTestPoint = llTestPoint;
    this.rvTestLine = rvTestLine;
    this.rvTestPoint = rvTestPoint;
    this.shape = shape;
    this.srlRefresh = srlRefresh;
    this.tvConsiderations = tvConsiderations;
    this.tvNfcConsiderationsEdit = tvNfcConsiderationsEdit;
    this.tvNfcConsiderationsTime = tvNfcConsiderationsTime;
    this.tvNoTestLine = tvNoTestLine;
    this.tvNoTestPoint = tvNoTestPoint;
    this.tvSortLeft = tvSortLeft;
    this.tvSortLevel = tvSortLevel;
    this.tvSortRight = tvSortRight;
    this.tvSubTitle = tvSubTitle;
  }

  /**
   * The covariant return type lets callers use SmartRefreshLayout methods on the root without a
   * cast.
   */
  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NfcPageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NfcPageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets LayoutInflater build the root's
    // layout params from parent without adding it. Attachment is done by hand below, so bind
    // always receives the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.nfc_page_fragment, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null; a null parent fails here with a
      // NullPointerException before any binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a view tree with this layout's ids and a SmartRefreshLayout root and returns a binding
   * over it. It costs twenty-two id lookups, done once, so later field access is direct.
   */
  @NonNull
  public static NfcPageFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the search.
    int id;
    // id always holds the id of the lookup in progress. When a break leaves this labelled block,
    // id still names the child that was not found, and the code after the block turns it into the
    // error message.
    missingId: {
      id = R.id.Fl_add_considerations;
      // findChildViewById returns null instead of throwing when nothing matches, which is what
      // lets each step test the result and break.
      FrameLayout FlAddConsiderations = ViewBindings.findChildViewById(rootView, id);
      if (FlAddConsiderations == null) {
        break missingId;
      }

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

      id = R.id.cv_business_hall;
      CardView cvBusinessHall = ViewBindings.findChildViewById(rootView, id);
      if (cvBusinessHall == null) {
        break missingId;
      }

      id = R.id.f_t_page;
      NestedScrollView fTPage = ViewBindings.findChildViewById(rootView, id);
      if (fTPage == null) {
        break missingId;
      }

      id = R.id.fl_add_considerations;
      FrameLayout flAddConsiderations = ViewBindings.findChildViewById(rootView, id);
      if (flAddConsiderations == null) {
        break missingId;
      }

      id = R.id.fl_considerations_detail;
      FrameLayout flConsiderationsDetail = ViewBindings.findChildViewById(rootView, id);
      if (flConsiderationsDetail == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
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

      id = R.id.shape;
      View shape = ViewBindings.findChildViewById(rootView, id);
      if (shape == null) {
        break missingId;
      }

      // The root is cast here, between the lookups for shape and tv_considerations. If the root is
      // not a SmartRefreshLayout, this throws ClassCastException rather than the missing-view
      // NullPointerException, and only after the first thirteen children have been found.
      SmartRefreshLayout srlRefresh = (SmartRefreshLayout) rootView;

      id = R.id.tv_considerations;
      TextView tvConsiderations = ViewBindings.findChildViewById(rootView, id);
      if (tvConsiderations == null) {
        break missingId;
      }

      id = R.id.tv_nfc_considerations_edit;
      TextView tvNfcConsiderationsEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvNfcConsiderationsEdit == null) {
        break missingId;
      }

      id = R.id.tv_nfc_considerations_time;
      TextView tvNfcConsiderationsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNfcConsiderationsTime == null) {
        break missingId;
      }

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

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly. Many parameters share
      // a type (nine TextViews, three FrameLayouts, two RecyclerViews, two LinearLayouts, two
      // CommonSubTitles), so a swap would still compile but would bind the wrong view.
      return new NfcPageFragmentBinding((SmartRefreshLayout) rootView, FlAddConsiderations,
          cstTestLine, cstTestPoint, cvBusinessHall, fTPage, flAddConsiderations,
          flConsiderationsDetail, ivPic, llTestLine, llTestPoint, rvTestLine, rvTestPoint, shape,
          srlRefresh, tvConsiderations, tvNfcConsiderationsEdit, tvNfcConsiderationsTime,
          tvNoTestLine, tvNoTestPoint, tvSortLeft, tvSortLevel, tvSortRight, tvSubTitle);
    }
    // getResourceName returns the full name in package:type/entry form. For example, a missing
    // tv_sub_title is reported as "Missing required view with ID: <package>:id/tv_sub_title".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException naming the first absent view; no partial
    // binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
