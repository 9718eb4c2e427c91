/*
 * Gives typed access to the seven child views of the item_img_with_del_map layout, so callers can
 * use fields instead of repeated id lookups. Both inflate overloads build the view tree and hand
 * its root to bind. bind finds every child by id and only then calls the private constructor, so a
 * finished instance never holds a null reference. If any id is not found, bind throws a
 * NullPointerException naming that resource, so dropping or renaming one of these ids in the
 * layout fails as soon as it is bound.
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

public final class ItemImgWithDelMapBinding implements ViewBinding {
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

  private ItemImgWithDelMapBinding(@NonNull RelativeLayout rootView, @NonNull ImageView del,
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
  public static ItemImgWithDelMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is left unattached; the
    // caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImgWithDelMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still giving parent lets the inflater apply the parent's layout params,
    // and returns the item root itself rather than parent, which is the view bind has to search.
    View root = inflater.inflate(R.layout.item_img_with_del_map, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must then be non-null or this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImgWithDelMapBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so a break leaves the failing one for the message
    // below; lookups run in field order, so with del present and fl_del absent the error names
    // fl_del.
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

      return new ItemImgWithDelMapBinding((RelativeLayout) rootView, del, flDel, iconPlay, img,
          pbUploading, rlIcon, tvDesc);
    }
    // Converts the numeric id into its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
