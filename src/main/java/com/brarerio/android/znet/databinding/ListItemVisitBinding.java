/*
 * Binds the visit list item: a LinearLayout root that also serves as llAll, a RecyclerView for
 * visit images, four text views and a spacing view. Callers either inflate through one of the two
 * inflate overloads or pass an already inflated view to bind; both routes end in bind. bind
 * resolves the six children in a fixed order and stops at the first one absent. Fields are final
 * and set only by the private constructor, so a binding never changes after creation.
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

import com.brarerio.android.znet.R;

public final class ListItemVisitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAll;

  /**
   * Only located here; the binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvVisitImage;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvImageCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final View vSpacing;

  private ListItemVisitBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAll,
      @NonNull RecyclerView rvVisitImage, @NonNull TextView tvDescribe,
      @NonNull TextView tvImageCount, @NonNull TextView tvName, @NonNull TextView tvType,
      @NonNull View vSpacing) {
    this.rootView = rootView;
    this.llAll = llAll;
    this.rvVisitImage = rvVisitImage;
    this.tvDescribe = tvDescribe;
    this.tvImageCount = tvImageCount;
    this.tvName = tvName;
    this.tvType = tvType;
    this.vSpacing = vSpacing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemVisitBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unresolved, since no container exists to
    // build params for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps the parent's layout params while
    // still letting bind run on the returned root; a true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.list_item_visit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemVisitBinding bind(@NonNull View rootView) {
    int id;
    // Every search writes its ID into id first, so on break id names the missing child, and only
    // the first absent one in this order is reported.
    missingId: {
      // llAll and getRoot are the same view; the cast fails with ClassCastException if the root is
      // another type.
      LinearLayout llAll = (LinearLayout) rootView;

      id = R.id.rv_visit_image;
      // findChildViewById is generic, so a view found under this ID but of another class fails
      // with ClassCastException at this assignment rather than returning null.
      RecyclerView rvVisitImage = ViewBindings.findChildViewById(rootView, id);
      if (rvVisitImage == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_image_count;
      TextView tvImageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvImageCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.v_spacing;
      View vSpacing = ViewBindings.findChildViewById(rootView, id);
      if (vSpacing == null) {
        break missingId;
      }

      return new ListItemVisitBinding((LinearLayout) rootView, llAll, rvVisitImage, tvDescribe,
          tvImageCount, tvName, tvType, vSpacing);
    }
    // The resource name, not the bare integer, goes into the message so the failing layout child
    // can be read directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
