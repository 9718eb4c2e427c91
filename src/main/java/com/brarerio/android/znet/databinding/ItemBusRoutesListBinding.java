/*
 * Binds a route list row: a LinearLayout root holding an EditText, three FrameLayouts, a status
 * image and a title text. Either inflate overload builds the item_bus_routes_list layout and
 * delegates to bind. bind looks up the six child ids in order beneath the root and returns a
 * holder only when every one is found. A missing view stops the scan at once and raises a
 * NullPointerException carrying that view's resource name.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;

public final class ItemBusRoutesListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Exposed directly, so callers read input or attach listeners on this EditText themselves; the
   * holder keeps no text state.
   */
  @NonNull
  public final EditText editContent;

  @NonNull
  public final FrameLayout flAddButton;

  @NonNull
  public final FrameLayout flAddPoint;

  @NonNull
  public final FrameLayout flDelete;

  @NonNull
  public final ImageView ivConcernStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind calls it, after six null checks.
   */
  private ItemBusRoutesListBinding(@NonNull LinearLayout rootView, @NonNull EditText editContent,
      @NonNull FrameLayout flAddButton, @NonNull FrameLayout flAddPoint,
      @NonNull FrameLayout flDelete, @NonNull ImageView ivConcernStatus,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.editContent = editContent;
    this.flAddButton = flAddButton;
    this.flAddPoint = flAddPoint;
    this.flDelete = flDelete;
    this.ivConcernStatus = ivConcernStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and attachToParent false, so the caller adds getRoot() to a hierarchy later.
   */
  @NonNull
  public static ItemBusRoutesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusRoutesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only shapes the root's layout params. The addView below does the attaching
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_bus_routes_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusRoutesListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // First of six lookups. Their order decides which id is reported when several are missing;
      // for example, with fl_add_point and fl_delete both absent, the message names fl_add_point.
      id = R.id.edit_content;
      EditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.fl_add_button;
      FrameLayout flAddButton = ViewBindings.findChildViewById(rootView, id);
      if (flAddButton == null) {
        break missingId;
      }

      id = R.id.fl_add_point;
      FrameLayout flAddPoint = ViewBindings.findChildViewById(rootView, id);
      if (flAddPoint == null) {
        break missingId;
      }

      id = R.id.fl_delete;
      FrameLayout flDelete = ViewBindings.findChildViewById(rootView, id);
      if (flDelete == null) {
        break missingId;
      }

      id = R.id.iv_concern_status;
      ImageView ivConcernStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivConcernStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast is unchecked, so a root that is not a LinearLayout throws ClassCastException
      // here, after all six lookups passed.
      return new ItemBusRoutesListBinding((LinearLayout) rootView, editContent, flAddButton,
          flAddPoint, flDelete, ivConcernStatus, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
