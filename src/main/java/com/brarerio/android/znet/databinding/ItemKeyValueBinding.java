/*
 * Binds the item_key_value layout, whose RelativeLayout root holds two LinearLayouts and two
 * TextViews, to typed fields. The inflate overloads create the view tree and pass it to bind. bind
 * resolves the four children in order and only then calls the private constructor, so no field of
 * an instance is ever null. The first id that cannot be found ends binding with a
 * NullPointerException carrying that id's resource name.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;

public final class ItemKeyValueBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llDownUpLink;

  @NonNull
  public final LinearLayout llKey;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView tvValue;

  private ItemKeyValueBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llDownUpLink, @NonNull LinearLayout llKey, @NonNull TextView tvKey,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.llDownUpLink = llDownUpLink;
    this.llKey = llKey;
    this.tvKey = tvKey;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKeyValueBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the returned root is not attached to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKeyValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the item root, not parent, is returned and searched by bind,
    // while parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_key_value, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKeyValueBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress; for example, if tv_key is absent after ll_down_up_link and
    // ll_key were found, the break leaves id at tv_key.
    missingId: {
      id = R.id.ll_down_up_link;
      LinearLayout llDownUpLink = ViewBindings.findChildViewById(rootView, id);
      if (llDownUpLink == null) {
        break missingId;
      }

      id = R.id.ll_key;
      LinearLayout llKey = ViewBindings.findChildViewById(rootView, id);
      if (llKey == null) {
        break missingId;
      }

      id = R.id.tv_key;
      TextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; otherwise binding throws
      // ClassCastException instead of the missing-id error.
      return new ItemKeyValueBinding((RelativeLayout) rootView, llDownUpLink, llKey, tvKey, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
