/*
 * Binds the views of the activity_nfcadd_considerations layout to typed final fields. Both inflate
 * overloads inflate the layout and pass its root to bind. bind looks up ten child ids in order and
 * calls the private constructor only when all are found. The first missing id ends the lookup with
 * a NullPointerException naming that id, and the root must be a LinearLayout because bind casts it
 * to one.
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

public final class ActivityNfcaddConsiderationsBinding implements ViewBinding {
  /**
   * Top of the inflated hierarchy, exposed only through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only EditText among these fields. The text views below are plain TextViews.
   */
  @NonNull
  public final EditText editContent;

  @NonNull
  public final FrameLayout flHis;

  @NonNull
  public final ImageView ivBack;

  /**
   * rlyHistoryRecord and rlyPic are separate RecyclerViews, each found by its own id. bind
   * configures neither of them.
   */
  @NonNull
  public final RecyclerView rlyHistoryRecord;

  @NonNull
  public final RecyclerView rlyPic;

  @NonNull
  public final TextView tvAllCount;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvHisTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only caller. Every argument it passes is a view it has already checked
   * for null.
   */
  private ActivityNfcaddConsiderationsBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editContent, @NonNull FrameLayout flHis, @NonNull ImageView ivBack,
      @NonNull RecyclerView rlyHistoryRecord, @NonNull RecyclerView rlyPic,
      @NonNull TextView tvAllCount, @NonNull TextView tvCommit, @NonNull TextView tvCount,
      @NonNull TextView tvHisTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.editContent = editContent;
    this.flHis = flHis;
    this.ivBack = ivBack;
    this.rlyHistoryRecord = rlyHistoryRecord;
    this.rlyPic = rlyPic;
    this.tvAllCount = tvAllCount;
    this.tvCommit = tvCommit;
    this.tvCount = tvCount;
    this.tvHisTitle = tvHisTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNfcaddConsiderationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNfcaddConsiderationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachment so that inflate returns the layout's own root, which bind casts
    // to LinearLayout. The parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_nfcadd_considerations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNfcaddConsiderationsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      // id is set before each lookup so it names the failing view on a break. For example, if
      // edit_content resolves but fl_his does not, id holds R.id.fl_his and the message names that
      // id.
      id = R.id.edit_content;
      EditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.fl_his;
      FrameLayout flHis = ViewBindings.findChildViewById(rootView, id);
      if (flHis == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rly_history_record;
      RecyclerView rlyHistoryRecord = ViewBindings.findChildViewById(rootView, id);
      if (rlyHistoryRecord == null) {
        break missingId;
      }

      id = R.id.rly_pic;
      RecyclerView rlyPic = ViewBindings.findChildViewById(rootView, id);
      if (rlyPic == null) {
        break missingId;
      }

      id = R.id.tv_all_count;
      TextView tvAllCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCount == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_his_title;
      TextView tvHisTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHisTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast requires the layout root to be a
      // LinearLayout.
      return new ActivityNfcaddConsiderationsBinding((LinearLayout) rootView, editContent, flHis,
          ivBack, rlyHistoryRecord, rlyPic, tvAllCount, tvCommit, tvCount, tvHisTitle, tvTitle);
    }
    // Converts the numeric id to its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
