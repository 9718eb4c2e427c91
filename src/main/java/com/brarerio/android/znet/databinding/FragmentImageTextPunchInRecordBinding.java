/*
 * Holds typed references to the ten views of the fragment_image_text_punch_in_record layout and
 * its LinearLayout root, so callers reach them without repeated id lookups. Both inflate overloads
 * end in bind, which finds each view by id and calls the private constructor only after all ten
 * are found. The first missing view ends bind with a NullPointerException that names its id.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.MaterialHeader;

public final class FragmentImageTextPunchInRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final RelativeLayout rlMessage;

  @NonNull
  public final RecyclerView rvDataList;

  @NonNull
  public final MaterialHeader srlHeader;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvEmptyView;

  @NonNull
  public final TextView tvMessageNum;

  @NonNull
  public final TextView tvPunch;

  @NonNull
  public final TextView tvYear;

  private FragmentImageTextPunchInRecordBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flTop, @NonNull ImageView ivMessage, @NonNull RelativeLayout rlMessage,
      @NonNull RecyclerView rvDataList, @NonNull MaterialHeader srlHeader,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull TextView tvEmptyView,
      @NonNull TextView tvMessageNum, @NonNull TextView tvPunch, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.flTop = flTop;
    this.ivMessage = ivMessage;
    this.rlMessage = rlMessage;
    this.rvDataList = rvDataList;
    this.srlHeader = srlHeader;
    this.srlRefresh = srlRefresh;
    this.tvEmptyView = tvEmptyView;
    this.tvMessageNum = tvMessageNum;
    this.tvPunch = tvPunch;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageTextPunchInRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to resolve against and the
    // root is not attached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageTextPunchInRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params; attaching
    // happens once, in the addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_image_text_punch_in_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageTextPunchInRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A failed lookup breaks past the constructor call with id still holding that lookup's id. For
    // example, if tv_punch is absent, the first eight lookups succeed, the ninth breaks with id =
    // R.id.tv_punch, and tv_year is never searched.
    missingId: {
      id = R.id.fl_top;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.iv_message;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.rl_message;
      RelativeLayout rlMessage = ViewBindings.findChildViewById(rootView, id);
      if (rlMessage == null) {
        break missingId;
      }

      id = R.id.rv_data_list;
      RecyclerView rvDataList = ViewBindings.findChildViewById(rootView, id);
      if (rvDataList == null) {
        break missingId;
      }

      id = R.id.srl_header;
      MaterialHeader srlHeader = ViewBindings.findChildViewById(rootView, id);
      if (srlHeader == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tv_empty_view;
      TextView tvEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyView == null) {
        break missingId;
      }

      id = R.id.tv_message_num;
      TextView tvMessageNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageNum == null) {
        break missingId;
      }

      id = R.id.tv_punch;
      TextView tvPunch = ViewBindings.findChildViewById(rootView, id);
      if (tvPunch == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; the cast needs the layout's root to
      // be a LinearLayout or it throws ClassCastException.
      return new FragmentImageTextPunchInRecordBinding((LinearLayout) rootView, flTop, ivMessage,
          rlMessage, rvDataList, srlHeader, srlRefresh, tvEmptyView, tvMessageNum, tvPunch, tvYear);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message;
    // this local may share the block label's name because Java keeps labels in a separate
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
