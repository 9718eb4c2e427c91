/*
 * Binds a list-row layout with a LinearLayout root to typed fields. The fields are a description
 * EditText, three parallel sets of FrameLayout, ImageView, TextView and View fields, a tag label
 * and count, a feedback container, a divider-like View and a RecyclerView. Both inflate overloads
 * inflate the layout and hand its root to bind. bind looks up eighteen children by id in a fixed
 * order and builds the immutable binding only if all are present. The first missing child stops
 * the lookups and raises an exception naming it, and the root itself is exposed through both
 * getRoot and llAll.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;

public final class ListItemMoreTagsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etFirstDescription;

  @NonNull
  public final FrameLayout flFirstFeedback;

  @NonNull
  public final FrameLayout flSecondFeedback;

  @NonNull
  public final FrameLayout flThirdFeedback;

  @NonNull
  public final ImageView ivFirstFeedback;

  @NonNull
  public final ImageView ivSecondFeedback;

  @NonNull
  public final ImageView ivThirdFeedback;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final RecyclerView rvMutipleImgs;

  @NonNull
  public final TextView tvFirstFeedback;

  @NonNull
  public final TextView tvSecondFeedback;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTagNum;

  @NonNull
  public final TextView tvThirdFeedback;

  @NonNull
  public final View vFeedback;

  @NonNull
  public final View vFirstFeedback;

  @NonNull
  public final View vSecondFeedback;

  @NonNull
  public final View vThirdFeedback;

  /**
   * Private; it stores twenty references as given and is called only from bind once every lookup
   * has succeeded.
   */
  private ListItemMoreTagsBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etFirstDescription, @NonNull FrameLayout flFirstFeedback,
      @NonNull FrameLayout flSecondFeedback, @NonNull FrameLayout flThirdFeedback,
      @NonNull ImageView ivFirstFeedback, @NonNull ImageView ivSecondFeedback,
      @NonNull ImageView ivThirdFeedback, @NonNull LinearLayout llAll,
      @NonNull LinearLayout llFeedback, @NonNull RecyclerView rvMutipleImgs,
      @NonNull TextView tvFirstFeedback, @NonNull TextView tvSecondFeedback,
      @NonNull TextView tvTag, @NonNull TextView tvTagNum, @NonNull TextView tvThirdFeedback,
      @NonNull View vFeedback, @NonNull View vFirstFeedback, @NonNull View vSecondFeedback,
      @NonNull View vThirdFeedback) {
    this.rootView = rootView;
    this.etFirstDescription = etFirstDescription;
    this.flFirstFeedback = flFirstFeedback;
    this.flSecondFeedback = flSecondFeedback;
    this.flThirdFeedback = flThirdFeedback;
    this.ivFirstFeedback = ivFirstFeedback;
    this.ivSecondFeedback = ivSecondFeedback;
    this.ivThirdFeedback = ivThirdFeedback;
    this.llAll = llAll;
    this.llFeedback = llFeedback;
    this.rvMutipleImgs = rvMutipleImgs;
    this.tvFirstFeedback = tvFirstFeedback;
    this.tvSecondFeedback = tvSecondFeedback;
    this.tvTag = tvTag;
    this.tvTagNum = tvTagNum;
    this.tvThirdFeedback = tvThirdFeedback;
    this.vFeedback = vFeedback;
    this.vFirstFeedback = vFirstFeedback;
    this.vSecondFeedback = vSecondFeedback;
    this.vThirdFeedback = vThirdFeedback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMoreTagsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMoreTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root and uses the parent only for layout params;
    // attachToParent set to true requires a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.list_item_more_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflated row passes through bind, so the missing-view check applies to inflation as
    // well as to an existing root.
    return bind(root);
  }

  @NonNull
  public static ListItemMoreTagsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      // Checked first, so a layout lacking both et_first_description and ll_feedback reports only
      // et_first_description.
      id = R.id.et_first_description;
      EditText etFirstDescription = ViewBindings.findChildViewById(rootView, id);
      if (etFirstDescription == null) {
        break missingId;
      }

      id = R.id.fl_first_feedback;
      FrameLayout flFirstFeedback = ViewBindings.findChildViewById(rootView, id);
      if (flFirstFeedback == null) {
        break missingId;
      }

      id = R.id.fl_second_feedback;
      FrameLayout flSecondFeedback = ViewBindings.findChildViewById(rootView, id);
      if (flSecondFeedback == null) {
        break missingId;
      }

      id = R.id.fl_third_feedback;
      FrameLayout flThirdFeedback = ViewBindings.findChildViewById(rootView, id);
      if (flThirdFeedback == null) {
        break missingId;
      }

      id = R.id.iv_first_feedback;
      ImageView ivFirstFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstFeedback == null) {
        break missingId;
      }

      id = R.id.iv_second_feedback;
      ImageView ivSecondFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondFeedback == null) {
        break missingId;
      }

      id = R.id.iv_third_feedback;
      ImageView ivThirdFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivThirdFeedback == null) {
        break missingId;
      }

      // Here the root is cast in place instead of a lookup. It runs after the first seven lookups,
      // so a root that is not a LinearLayout raises ClassCastException only when those seven
      // children were all found; an earlier missing child ends bind with the NullPointerException
      // instead.
      LinearLayout llAll = (LinearLayout) rootView;

      id = R.id.ll_feedback;
      LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      // Resolved by id like the rest; bind sets no adapter or layout manager on it.
      id = R.id.rv_mutiple_imgs;
      RecyclerView rvMutipleImgs = ViewBindings.findChildViewById(rootView, id);
      if (rvMutipleImgs == null) {
        break missingId;
      }

      id = R.id.tv_first_feedback;
      TextView tvFirstFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstFeedback == null) {
        break missingId;
      }

      id = R.id.tv_second_feedback;
      TextView tvSecondFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondFeedback == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_tag_num;
      TextView tvTagNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTagNum == null) {
        break missingId;
      }

      id = R.id.tv_third_feedback;
      TextView tvThirdFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdFeedback == null) {
        break missingId;
      }

      id = R.id.v_feedback;
      View vFeedback = ViewBindings.findChildViewById(rootView, id);
      if (vFeedback == null) {
        break missingId;
      }

      id = R.id.v_first_feedback;
      View vFirstFeedback = ViewBindings.findChildViewById(rootView, id);
      if (vFirstFeedback == null) {
        break missingId;
      }

      id = R.id.v_second_feedback;
      View vSecondFeedback = ViewBindings.findChildViewById(rootView, id);
      if (vSecondFeedback == null) {
        break missingId;
      }

      id = R.id.v_third_feedback;
      View vThirdFeedback = ViewBindings.findChildViewById(rootView, id);
      if (vThirdFeedback == null) {
        break missingId;
      }

      // Casting the same root again cannot fail once the cast for llAll has passed.
      return new ListItemMoreTagsBinding((LinearLayout) rootView, etFirstDescription,
          flFirstFeedback, flSecondFeedback, flThirdFeedback, ivFirstFeedback, ivSecondFeedback,
          ivThirdFeedback, llAll, llFeedback, rvMutipleImgs, tvFirstFeedback, tvSecondFeedback,
          tvTag, tvTagNum, tvThirdFeedback, vFeedback, vFirstFeedback, vSecondFeedback,
          vThirdFeedback);
    }
    // Reached only via a break; id holds the first missing id, for example v_third_feedback when
    // it is the only absent child, because every earlier check passed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning a partial binding means no field of a constructed
    // instance is ever null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
