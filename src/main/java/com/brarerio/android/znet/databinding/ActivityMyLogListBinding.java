/*
 * Wraps the activity_my_log_list layout in a typed holder of its views. inflate builds the view
 * tree, optionally adds it to a parent, then hands the tree to bind. bind looks up 25 required
 * child views by ID and either builds an immutable instance holding them or throws, naming the
 * first ID it could not find. Callers reach the widgets through the public final fields and the
 * top-level FrameLayout through getRoot. Instances share no state, and each bind call does a fresh
 * lookup.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.RoundImageViewEdge;

/**
 * The constructor is private, so instances come only from bind; every instance has therefore
 * passed the full ID check.
 */
public final class ActivityMyLogListBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; the cast in bind fixes its type to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final FrameLayout flNav;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final FrameLayout flToolbarWriteLog;

  @NonNull
  public final FrameLayout flWriteLog;

  @NonNull
  public final RoundImageViewEdge ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RoundImageViewEdge ivToolbarAvatar;

  @NonNull
  public final ImageView ivToolbarBack;

  @NonNull
  public final RecyclerView rvLogList;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final Toolbar tbNav;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvEmptyView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToolbarCompany;

  @NonNull
  public final TextView tvToolbarName;

  @NonNull
  public final TextView tvToolbarWriteLog;

  @NonNull
  public final TextView tvToolbarWriteLogAgain;

  @NonNull
  public final TextView tvWriteLog;

  @NonNull
  public final TextView tvWriteLogAgain;

  @NonNull
  public final TextView tvWriteOrNot;

  /**
   * Stores the views without checking them. bind is the only caller and has already rejected null
   * for each one, which is what makes the NonNull annotations on the public fields hold.
   */
  private ActivityMyLogListBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull CoordinatorLayout container, @NonNull FrameLayout flNav,
      @NonNull FrameLayout flTitle, @NonNull FrameLayout flToolbarWriteLog,
      @NonNull FrameLayout flWriteLog, @NonNull RoundImageViewEdge ivAvatar, @NonNull ImageView ivBack,
      @NonNull RoundImageViewEdge ivToolbarAvatar, @NonNull ImageView ivToolbarBack,
      @NonNull RecyclerView rvLogList, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull Toolbar tbNav, @NonNull TextView tvCompany, @NonNull TextView tvEmptyView,
      @NonNull TextView tvName, @NonNull TextView tvTitle, @NonNull TextView tvToolbarCompany,
      @NonNull TextView tvToolbarName, @NonNull TextView tvToolbarWriteLog,
      @NonNull TextView tvToolbarWriteLogAgain, @NonNull TextView tvWriteLog,
      @NonNull TextView tvWriteLogAgain, @NonNull TextView tvWriteOrNot) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.container = container;
    this.flNav = flNav;
    this.flTitle = flTitle;
    this.flToolbarWriteLog = flToolbarWriteLog;
    this.flWriteLog = flWriteLog;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivToolbarAvatar = ivToolbarAvatar;
    this.ivToolbarBack = ivToolbarBack;
    this.rvLogList = rvLogList;
    this.srlRefresh = srlRefresh;
    this.tbNav = tbNav;
    this.tvCompany = tvCompany;
    this.tvEmptyView = tvEmptyView;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.tvToolbarCompany = tvToolbarCompany;
    this.tvToolbarName = tvToolbarName;
    this.tvToolbarWriteLog = tvToolbarWriteLog;
    this.tvToolbarWriteLogAgain = tvToolbarWriteLogAgain;
    this.tvWriteLog = tvWriteLog;
    this.tvWriteLogAgain = tvWriteLogAgain;
    this.tvWriteOrNot = tvWriteOrNot;
  }

  /**
   * Returns the view that was passed to bind. After inflate with attachToParent true, this is the
   * child that was added, not the parent.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater creates no LayoutParams for the root element, so the root's
   * layout_ attributes from the XML are not applied at inflate time.
   */
  @NonNull
  public static ActivityMyLogListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because it is
   * dereferenced for addView. With attachToParent false, parent may be null and only supplies
   * layout params.
   */
  @NonNull
  public static ActivityMyLogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes LayoutInflater return the layout's own root rather than the
    // parent. Passing the parent still gives that root LayoutParams of the parent's type.
    View root = inflater.inflate(R.layout.activity_my_log_list, parent, false);
    if (attachToParent) {
      // Adding the view by hand keeps root pointing at the inflated view for bind; addView appends
      // it as the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree inflated from this layout, not only one from inflate. rootView must be a
   * FrameLayout, or the cast at construction throws ClassCastException after every lookup has
   * succeeded.
   */
  @NonNull
  public static ActivityMyLogListBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so that, once control leaves the block after a failed lookup,
    // it still names the missing view.
    int id;
    // The labeled block works as a forward jump: any null lookup breaks out to the error path
    // below, and only a complete set of views reaches the return.
    missingId: {
      id = R.id.appbar_layout;
      // findChildViewById searches the views below rootView, not rootView itself, so an ID placed
      // only on the root element counts as missing.
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.container;
      CoordinatorLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fl_nav;
      FrameLayout flNav = ViewBindings.findChildViewById(rootView, id);
      if (flNav == null) {
        break missingId;
      }

      id = R.id.fl_title;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.fl_toolbar_write_log;
      FrameLayout flToolbarWriteLog = ViewBindings.findChildViewById(rootView, id);
      if (flToolbarWriteLog == null) {
        break missingId;
      }

      id = R.id.fl_write_log;
      FrameLayout flWriteLog = ViewBindings.findChildViewById(rootView, id);
      if (flWriteLog == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundImageViewEdge ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_avatar;
      RoundImageViewEdge ivToolbarAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarAvatar == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_back;
      ImageView ivToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarBack == null) {
        break missingId;
      }

      id = R.id.rv_log_list;
      RecyclerView rvLogList = ViewBindings.findChildViewById(rootView, id);
      if (rvLogList == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tb_nav;
      Toolbar tbNav = ViewBindings.findChildViewById(rootView, id);
      if (tbNav == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_empty_view;
      TextView tvEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_company;
      TextView tvToolbarCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarCompany == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_name;
      TextView tvToolbarName = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarName == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_write_log;
      TextView tvToolbarWriteLog = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarWriteLog == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_write_log_again;
      TextView tvToolbarWriteLogAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarWriteLogAgain == null) {
        break missingId;
      }

      id = R.id.tv_write_log;
      TextView tvWriteLog = ViewBindings.findChildViewById(rootView, id);
      if (tvWriteLog == null) {
        break missingId;
      }

      id = R.id.tv_write_log_again;
      TextView tvWriteLogAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvWriteLogAgain == null) {
        break missingId;
      }

      id = R.id.tv_write_or_not;
      TextView tvWriteOrNot = ViewBindings.findChildViewById(rootView, id);
      if (tvWriteOrNot == null) {
        break missingId;
      }

      // Reached only after all 25 lookups return non-null; the cast is the last step that can
      // fail.
      return new ActivityMyLogListBinding((FrameLayout) rootView, appbarLayout,
          collapsingToolbarLayout, container, flNav, flTitle, flToolbarWriteLog, flWriteLog,
          ivAvatar, ivBack, ivToolbarAvatar, ivToolbarBack, rvLogList, srlRefresh, tbNav,
          tvCompany, tvEmptyView, tvName, tvTitle, tvToolbarCompany, tvToolbarName,
          tvToolbarWriteLog, tvToolbarWriteLogAgain, tvWriteLog, tvWriteLogAgain, tvWriteOrNot);
    }
    // The order of checks decides which ID is reported. For example, if both tv_name and tv_title
    // are absent, the break happens at tv_name and the message names only that ID. getResourceName
    // turns the int ID into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never see a partial binding. A layout edit
    // that drops or renames any of these IDs fails here, when binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
