/*
 * Binds the activity_main layout to typed fields for its bottom-menu frames, four TabItemView
 * children, an image, two ViewStubs and a ViewPager2. inflate builds the tree without attaching
 * it, optionally adds it to the parent, and passes it to bind; bind looks up the ten children in a
 * set order and either builds the binding or throws naming the first absent ID.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.TabItemView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the root to that class; getRoot returns it with that
   * type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flBottomMenu;

  @NonNull
  public final FrameLayout flCellular;

  @NonNull
  public final TabItemView itemFtCircle;

  @NonNull
  public final TabItemView itemMap;

  @NonNull
  public final TabItemView itemMine;

  @NonNull
  public final TabItemView itemUtil;

  @NonNull
  public final ImageView ivSweepNet;

  /**
   * Holds the ViewStub found at bind time; a ViewStub removes itself from the hierarchy when
   * inflated, so after that this field no longer points at a view in the tree, and the inflated
   * view has to be taken from the return value of inflate.
   */
  @NonNull
  public final ViewStub updateApp;

  @NonNull
  public final ViewStub updateAppEn;

  @NonNull
  public final ViewPager2 viewpager;

  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flBottomMenu,
      @NonNull FrameLayout flCellular, @NonNull TabItemView itemFtCircle,
      @NonNull TabItemView itemMap, @NonNull TabItemView itemMine, @NonNull TabItemView itemUtil,
      @NonNull ImageView ivSweepNet, @NonNull ViewStub updateApp, @NonNull ViewStub updateAppEn,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.flBottomMenu = flBottomMenu;
    this.flCellular = flCellular;
    this.itemFtCircle = itemFtCircle;
    this.itemMap = itemMap;
    this.itemMine = itemMine;
    this.itemUtil = itemUtil;
    this.ivSweepNet = ivSweepNet;
    this.updateApp = updateApp;
    this.updateAppEn = updateAppEn;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by addView below rather than by the inflater, so parent only
    // supplies layout params here; it must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on any break it still holds the ID that was not found; the
    // return inside the block is reached only when all ten lookups succeed.
    missingId: {
      id = R.id.fl_bottom_menu;
      FrameLayout flBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (flBottomMenu == null) {
        break missingId;
      }

      id = R.id.fl_cellular;
      FrameLayout flCellular = ViewBindings.findChildViewById(rootView, id);
      if (flCellular == null) {
        break missingId;
      }

      id = R.id.item_ft_circle;
      TabItemView itemFtCircle = ViewBindings.findChildViewById(rootView, id);
      if (itemFtCircle == null) {
        break missingId;
      }

      id = R.id.item_map;
      TabItemView itemMap = ViewBindings.findChildViewById(rootView, id);
      if (itemMap == null) {
        break missingId;
      }

      id = R.id.item_mine;
      TabItemView itemMine = ViewBindings.findChildViewById(rootView, id);
      if (itemMine == null) {
        break missingId;
      }

      id = R.id.item_util;
      TabItemView itemUtil = ViewBindings.findChildViewById(rootView, id);
      if (itemUtil == null) {
        break missingId;
      }

      id = R.id.iv_sweep_net;
      ImageView ivSweepNet = ViewBindings.findChildViewById(rootView, id);
      if (ivSweepNet == null) {
        break missingId;
      }

      // ViewStubs are found like any other view; if a stub was already inflated before bind runs,
      // it is no longer in the tree and this lookup leads to the exception below.
      id = R.id.update_app;
      ViewStub updateApp = ViewBindings.findChildViewById(rootView, id);
      if (updateApp == null) {
        break missingId;
      }

      id = R.id.update_app_en;
      ViewStub updateAppEn = ViewBindings.findChildViewById(rootView, id);
      if (updateAppEn == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityMainBinding((FrameLayout) rootView, flBottomMenu, flCellular, itemFtCircle,
          itemMap, itemMine, itemUtil, ivSweepNet, updateApp, updateAppEn, viewpager);
    }
    // For example, a tree lacking viewpager passes the first nine checks and ends here with id
    // equal to R.id.viewpager, whose full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
