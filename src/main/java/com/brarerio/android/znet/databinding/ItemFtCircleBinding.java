/*
 * Gives typed access to a list item layout whose LinearLayout root holds twelve required children
 * of mixed types. These are a picture container frame, an avatar of the custom RoundImageViewEdge
 * type, a more icon, a RecyclerView for pictures, and eight text views. Either inflate overload
 * loads R.layout.item_ft_circle and passes the root to bind. bind finds each child under the root
 * in declaration order and casts it to its field type. It builds the binding only when all twelve
 * exist; otherwise it throws a NullPointerException that names the first missing id.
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
import com.brarerio.android.znet.widget.RoundImageViewEdge;

public final class ItemFtCircleBinding implements ViewBinding {
  /**
   * The root type fixes the return type of getRoot and the cast in bind; changing the layout root
   * requires changing both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flPicLayout;

  @NonNull
  public final RoundImageViewEdge ivAvatar;

  @NonNull
  public final ImageView ivMore;

  /**
   * The binding only looks this list up; nothing here gives it an adapter or a layout manager, so
   * whoever uses the binding has to set them up before pictures can appear.
   */
  @NonNull
  public final RecyclerView rvPicList;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvConcernStatus;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPicCnt;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TextView tvTitle;

  private ItemFtCircleBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flPicLayout,
      @NonNull RoundImageViewEdge ivAvatar, @NonNull ImageView ivMore,
      @NonNull RecyclerView rvPicList, @NonNull TextView tvComment,
      @NonNull TextView tvConcernStatus, @NonNull TextView tvContent,
      @NonNull TextView tvCreateTime, @NonNull TextView tvName, @NonNull TextView tvPicCnt,
      @NonNull TextView tvPraise, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flPicLayout = flPicLayout;
    this.ivAvatar = ivAvatar;
    this.ivMore = ivMore;
    this.rvPicList = rvPicList;
    this.tvComment = tvComment;
    this.tvConcernStatus = tvConcernStatus;
    this.tvContent = tvContent;
    this.tvCreateTime = tvCreateTime;
    this.tvName = tvName;
    this.tvPicCnt = tvPicCnt;
    this.tvPraise = tvPraise;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFtCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFtCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that bind receives the item root and not the parent; the
    // parent here only supplies layout params.
    View root = inflater.inflate(R.layout.item_ft_circle, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here, because parent is nullable.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFtCircleBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block with id still set to the view that was not
    // found. For example, if the first nine views exist but tv_pic_cnt does not, the error names
    // tv_pic_cnt and skips the remaining checks.
    missingId: {
      id = R.id.fl_pic_layout;
      FrameLayout flPicLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fl_pic_layout);
      if (flPicLayout == null) {
        break missingId;
      }
      id = R.id.iv_avatar;
      // The cast requires the layout to declare this view as RoundImageViewEdge or a subclass; a
      // plain ImageView at this id throws a ClassCastException instead of the missing-id error.
      RoundImageViewEdge ivAvatar = (RoundImageViewEdge) ViewBindings.findChildViewById(rootView, R.id.iv_avatar);
      if (ivAvatar == null) {
        break missingId;
      }
      id = R.id.iv_more;
      ImageView ivMore = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_more);
      if (ivMore == null) {
        break missingId;
      }
      id = R.id.rv_pic_list;
      // A view with this id that is not a RecyclerView fails at this cast, not at the null check.
      RecyclerView rvPicList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_pic_list);
      if (rvPicList == null) {
        break missingId;
      }
      id = R.id.tv_comment;
      TextView tvComment = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_comment);
      if (tvComment == null) {
        break missingId;
      }
      id = R.id.tv_concern_status;
      TextView tvConcernStatus = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_concern_status);
      if (tvConcernStatus == null) {
        break missingId;
      }
      id = R.id.tv_content;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }
      id = R.id.tv_create_time;
      TextView tvCreateTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_create_time);
      if (tvCreateTime == null) {
        break missingId;
      }
      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }
      id = R.id.tv_pic_cnt;
      TextView tvPicCnt = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_pic_cnt);
      if (tvPicCnt == null) {
        break missingId;
      }
      id = R.id.tv_praise;
      TextView tvPraise = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_praise);
      if (tvPraise == null) {
        break missingId;
      }
      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }
      // This point is reached only after all twelve checks pass, so every field of the new binding
      // is non-null.
      return new ItemFtCircleBinding((LinearLayout) rootView, flPicLayout, ivAvatar, ivMore,
          rvPicList, tvComment, tvConcernStatus, tvContent, tvCreateTime, tvName, tvPicCnt,
          tvPraise, tvTitle);
    }
    // The message names the missing view by resource name, such as an id entry of the app package,
    // rather than by its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
