/*
 * Wraps the person-log list item layout and holds a typed reference to its root frame and to each
 * child the code reads, so callers skip repeated findViewById calls. Both inflate overloads end in
 * bind, which does every lookup. bind can also be called on a view that was inflated elsewhere.
 * flPersonLog and getRoot return the same object. If the layout lacks any required child, bind
 * fails at once with a NullPointerException that names that child's ID.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.RoundImageViewEdge;

public final class ListItemUnpubLogPersonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flPersonLog;

  @NonNull
  public final RoundImageViewEdge ivAvatar;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vDivider;

  private ListItemUnpubLogPersonBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flPersonLog, @NonNull RoundImageViewEdge ivAvatar,
      @NonNull TextView tvCompany, @NonNull TextView tvName, @NonNull View vDivider) {
    this.rootView = rootView;
    this.flPersonLog = flPersonLog;
    this.ivAvatar = ivAvatar;
    this.tvCompany = tvCompany;
    this.tvName = tvName;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemUnpubLogPersonBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root's layout_ attributes
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemUnpubLogPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build matching layout params, and attaching
    // is done by the next step; so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_unpub_log_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemUnpubLogPersonBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so breaking out of this block leaves it holding the first
    // child not found. For example, with iv_avatar present and tv_company absent, the block breaks
    // at tv_company and the message ends in that ID's resource name.
    missingId: {
      // The root itself serves as flPersonLog; the cast throws ClassCastException if the layout
      // root is not a FrameLayout.
      FrameLayout flPersonLog = (FrameLayout) rootView;

      id = R.id.iv_avatar;
      RoundImageViewEdge ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      return new ListItemUnpubLogPersonBinding((FrameLayout) rootView, flPersonLog, ivAvatar,
          tvCompany, tvName, vDivider);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
