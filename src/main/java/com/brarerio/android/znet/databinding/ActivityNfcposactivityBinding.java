/*
 * Turns the activity_nfcposactivity layout, whose root is a LinearLayout, into seven typed child
 * view references. inflate builds the tree, and bind finds each child by id and passes them to the
 * private constructor. Callers then use the public fields and getRoot, all fixed to that one tree.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;

public final class ActivityNfcposactivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flParent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rlvPos;

  @NonNull
  public final TextView tvAddPos;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvPosEdit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind creates instances, and only after every lookup has returned non-null.
   */
  private ActivityNfcposactivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flParent, @NonNull ImageView ivBack, @NonNull RecyclerView rlvPos,
      @NonNull TextView tvAddPos, @NonNull TextView tvCommit, @NonNull TextView tvPosEdit,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flParent = flParent;
    this.ivBack = ivBack;
    this.rlvPos = rlvPos;
    this.tvAddPos = tvAddPos;
    this.tvCommit = tvCommit;
    this.tvPosEdit = tvPosEdit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNfcposactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only for layout params; attaching happens by hand afterwards, so
   * attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static ActivityNfcposactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_nfcposactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are looked up in a fixed order starting with fl_parent, and the first one missing stops
   * the search. For example, if rlv_pos and tv_title are both absent, the exception names only
   * rlv_pos.
   */
  @NonNull
  public static ActivityNfcposactivityBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.fl_parent;
      FrameLayout flParent = ViewBindings.findChildViewById(rootView, id);
      if (flParent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rlv_pos;
      RecyclerView rlvPos = ViewBindings.findChildViewById(rootView, id);
      if (rlvPos == null) {
        break missingId;
      }

      id = R.id.tv_add_pos;
      TextView tvAddPos = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPos == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_pos_edit;
      TextView tvPosEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvPosEdit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityNfcposactivityBinding((LinearLayout) rootView, flParent, ivBack, rlvPos,
          tvAddPos, tvCommit, tvPosEdit, tvTitle);
    }
    // The numeric id held when the search stopped is turned into its resource name so the error
    // message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
