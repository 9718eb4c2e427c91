/*
 * Gives typed access to a table row layout with six text cells, so callers can use fields instead
 * of looking views up by id each time. Either inflate overload loads R.layout.item_form and passes
 * the root to bind. bind looks up each cell in a fixed order and builds the object only when all
 * six are found. A missing cell stops the search at that id and throws a NullPointerException that
 * names its resource, so a returned binding never holds a null cell.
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

public final class ItemFormBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TextView tvValue0;

  @NonNull
  public final TextView tvValue1;

  @NonNull
  public final TextView tvValue2;

  @NonNull
  public final TextView tvValue3;

  @NonNull
  public final TextView tvValue4;

  @NonNull
  public final TextView tvValue5;

  private ItemFormBinding(@NonNull TableRow rootView, @NonNull TextView tvValue0,
      @NonNull TextView tvValue1, @NonNull TextView tvValue2, @NonNull TextView tvValue3,
      @NonNull TextView tvValue4, @NonNull TextView tvValue5) {
    this.rootView = rootView;
    this.tvValue0 = tvValue0;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
    this.tvValue3 = tvValue3;
    this.tvValue4 = tvValue4;
    this.tvValue5 = tvValue5;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToParent false even when a parent is given, so the parent
    // only supplies layout params; inflating with true would return the parent instead of the row,
    // and bind would then cast the wrong view.
    View root = inflater.inflate(R.layout.item_form, parent, false);
    if (attachToParent) {
      // parent is marked Nullable, so a call with attachToParent true and a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so a break leaves it at the first missing
    // view. For example, if tv_value0 and tv_value1 are found but tv_value2 is not, the message
    // names tv_value2.
    int id;
    missingId: {
      id = R.id.tv_value0;
      TextView tvValue0 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_value0);
      if (tvValue0 == null) {
        break missingId;
      }
      id = R.id.tv_value1;
      TextView tvValue1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_value1);
      if (tvValue1 == null) {
        break missingId;
      }
      id = R.id.tv_value2;
      TextView tvValue2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_value2);
      if (tvValue2 == null) {
        break missingId;
      }
      id = R.id.tv_value3;
      TextView tvValue3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_value3);
      if (tvValue3 == null) {
        break missingId;
      }
      id = R.id.tv_value4;
      TextView tvValue4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_value4);
      if (tvValue4 == null) {
        break missingId;
      }
      id = R.id.tv_value5;
      TextView tvValue5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_value5);
      if (tvValue5 == null) {
        break missingId;
      }
      // The cast expects the layout root to be a TableRow; any other root type fails with a
      // ClassCastException, not the missing-id error.
      return new ItemFormBinding((TableRow) rootView, tvValue0, tvValue1, tvValue2, tvValue3, tvValue4, tvValue5);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which makes the error
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
