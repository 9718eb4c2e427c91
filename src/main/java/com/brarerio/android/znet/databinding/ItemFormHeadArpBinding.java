/*
 * Wraps a table row layout that exposes no child views, so the binding holds only the root.
 * inflate loads R.layout.item_form_head_arp unattached, adds it to the parent if asked, then hands
 * it to bind to be checked and cast.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarerio.android.znet.R;

public final class ItemFormHeadArpBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  private ItemFormHeadArpBinding(@NonNull TableRow rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormHeadArpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormHeadArpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_form_head_arp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormHeadArpBinding bind(@NonNull View rootView) {
    // bind has no child lookups that would fail on a null root, so this explicit check is what
    // rejects null; the annotation alone does not stop it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TableRow throws a ClassCastException here.
    return new ItemFormHeadArpBinding((TableRow) rootView);
  }
}
