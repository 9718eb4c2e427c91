/*
 * Binds the item_img_with_del_map_two layout to seven typed fields, using the same views, types
 * and ids as the other image-with-delete item binding but a different layout resource. An inflate
 * overload creates the tree, and bind resolves each child by id before the private constructor
 * stores them, so instances only exist with every reference filled. A missing id stops binding
 * with a NullPointerException that names it. Views are looked up once here, and callers then reuse
 * these fields for the life of the row.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.RoundCornerImageView;

public final class ItemImgWithDelMapTwoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView del;

  @NonNull
  public final FrameLayout flDel;

  @NonNull
  public final ImageView iconPlay;

  @NonNull
  public final RoundCornerImageView img;

  @NonNull
  public final ProgressBar pbUploading;

  @NonNull
  public final RelativeLayout rlIcon;

  @NonNull
  public final TextView tvDesc;

  private ItemImgWithDelMapTwoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView del,
      @NonNull FrameLayout flDel, @NonNull ImageView iconPlay, @NonNull RoundCornerImageView img,
      @NonNull ProgressBar pbUploading, @NonNull RelativeLayout rlIcon, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.del = del;
    this.flDel = flDel;
    this.iconPlay = iconPlay;
    this.img = img;
    this.pbUploading = pbUploading;
    this.rlIcon = rlIcon;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImgWithDelMapTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the result has no container layout params
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImgWithDelMapTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the item root; attaching, when
    // asked, is done by hand on the next lines.
    View root = inflater.inflate(R.layout.item_img_with_del_map_two, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, since parent is dereferenced
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImgWithDelMapTwoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, then breaks out on null, so the code after this block knows
    // which view was absent; order matters only for which id gets reported when several are
    // missing.
    missingId: {
      id = R.id.del;
      ImageView del = ViewBindings.findChildViewById(rootView, id);
      if (del == null) {
        break missingId;
      }

      id = R.id.fl_del;
      FrameLayout flDel = ViewBindings.findChildViewById(rootView, id);
      if (flDel == null) {
        break missingId;
      }

      id = R.id.icon_play;
      ImageView iconPlay = ViewBindings.findChildViewById(rootView, id);
      if (iconPlay == null) {
        break missingId;
      }

      id = R.id.img;
      RoundCornerImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.pb_uploading;
      ProgressBar pbUploading = ViewBindings.findChildViewById(rootView, id);
      if (pbUploading == null) {
        break missingId;
      }

      id = R.id.rl_icon;
      RelativeLayout rlIcon = ViewBindings.findChildViewById(rootView, id);
      if (rlIcon == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root cast throws if the layout root is
      // some other view type.
      return new ItemImgWithDelMapTwoBinding((RelativeLayout) rootView, del, flDel, iconPlay, img,
          pbUploading, rlIcon, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
