/*
 * Binds the activity_speed_test_record_list layout, which mixes platform views with a
 * RecyclerView, a SmartRefreshLayout and a SimpleTitleBar, into one object with final public
 * fields. inflate creates the view tree and calls bind. bind checks the six required children in
 * order and either returns the binding rooted at the LinearLayout or throws for the first absent
 * id. Once built, the binding never looks views up again, so it keeps referring to the tree it was
 * given.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.SimpleTitleBar;

public final class ActivitySpeedTestRecordListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCompare;

  /**
   * emptyView and rv are both present in every binding; nothing here chooses which one is shown.
   */
  @NonNull
  public final TextView emptyView;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * SimpleTitleBar is looked up by id like the platform views, so the view under title_bar must be
   * of that class or the assignment in bind throws.
   */
  @NonNull
  public final SimpleTitleBar titleBar;

  private ActivitySpeedTestRecordListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCompare, @NonNull TextView emptyView, @NonNull FrameLayout flBottom,
      @NonNull RecyclerView rv, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull SimpleTitleBar titleBar) {
    this.rootView = rootView;
    this.btnCompare = btnCompare;
    this.emptyView = emptyView;
    this.flBottom = flBottom;
    this.rv = rv;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpeedTestRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeedTestRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot set to false and adding the view by hand means bind always
    // receives the inflated root itself, whether or not it was attached.
    View root = inflater.inflate(R.layout.activity_speed_test_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpeedTestRecordListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives all six failed lookups a single exit. id is updated before each
    // lookup so the error names the exact child. For example, it names R.id.rv when btn_compare,
    // empty_view and fl_bottom were found but rv was not.
    missingId: {
      id = R.id.btn_compare;
      TextView btnCompare = ViewBindings.findChildViewById(rootView, id);
      if (btnCompare == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      SimpleTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; rootView must be a LinearLayout or the cast
      // throws.
      return new ActivitySpeedTestRecordListBinding((LinearLayout) rootView, btnCompare, emptyView,
          flBottom, rv, smartRefreshLayout, titleBar);
    }
    // A missing child surfaces as this NullPointerException carrying the resource name, never as a
    // null field in a returned binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
