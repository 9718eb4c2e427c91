/*
 * Gives typed access to a heading row of six title cells held in a TableRow, the same shape of row
 * as the six-value form row. inflate loads R.layout.item_form_head and delegates to bind. bind
 * checks tv_title0 through tv_title5 in index order and returns a binding only when every one
 * exists. Otherwise it reports the first missing id in a NullPointerException.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;

public final class ItemFormHeadBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TextView tvTitle0;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTitle4;

  @NonNull
  public final TextView tvTitle5;

  private ItemFormHeadBinding(@NonNull TableRow rootView, @NonNull TextView tvTitle0,
      @NonNull TextView tvTitle1, @NonNull TextView tvTitle2, @NonNull TextView tvTitle3,
      @NonNull TextView tvTitle4, @NonNull TextView tvTitle5) {
    this.rootView = rootView;
    this.tvTitle0 = tvTitle0;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTitle4 = tvTitle4;
    this.tvTitle5 = tvTitle5;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view the row itself and uses the parent only to
    // create layout params; attaching happens in the next step.
    View root = inflater.inflate(R.layout.item_form_head, parent, false);
    if (attachToParent) {
      // With attachToParent true the caller must pass a non-null parent, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormHeadBinding bind(@NonNull View rootView) {
    // The labelled block lets each failed lookup jump straight to the error code with id still set
    // to the view that was not found. For example, a layout missing only tv_title4 passes the
    // first four checks and reports tv_title4.
    int id;
    missingId: {
      id = R.id.tv_title0;
      TextView tvTitle0 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title0);
      if (tvTitle0 == null) {
        break missingId;
      }
      id = R.id.tv_title1;
      TextView tvTitle1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title1);
      if (tvTitle1 == null) {
        break missingId;
      }
      id = R.id.tv_title2;
      TextView tvTitle2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title2);
      if (tvTitle2 == null) {
        break missingId;
      }
      id = R.id.tv_title3;
      TextView tvTitle3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title3);
      if (tvTitle3 == null) {
        break missingId;
      }
      id = R.id.tv_title4;
      TextView tvTitle4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title4);
      if (tvTitle4 == null) {
        break missingId;
      }
      id = R.id.tv_title5;
      TextView tvTitle5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title5);
      if (tvTitle5 == null) {
        break missingId;
      }
      // Reached only after all six lookups succeed; the root must be a TableRow or the cast
      // throws.
      return new ItemFormHeadBinding((TableRow) rootView, tvTitle0, tvTitle1, tvTitle2, tvTitle3, tvTitle4, tvTitle5);
    }
    // The resource name, not the raw integer, goes into the message so the missing view can be
    // traced to its layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
