/*
 * Gives typed access to the seven child views of an inflated item_operator_list row as final
 * fields. Construction goes inflate, then bind, then the private constructor; bind either returns
 * an instance with all seven views set or throws, and because the fields are final they stay tied
 * to that one root for the object's life.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.RoundCornerImageView;

public final class ItemOperatorListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flGroupApplication;

  @NonNull
  public final FrameLayout flTopClick;

  @NonNull
  public final RoundCornerImageView ivLabel;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvOperatorName;

  @NonNull
  public final TextView tvTopNum;

  /**
   * Private, so callers obtain an instance only through bind or the inflate overloads, which
   * guarantees the null checks have run.
   */
  private ItemOperatorListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flGroupApplication, @NonNull FrameLayout flTopClick,
      @NonNull RoundCornerImageView ivLabel, @NonNull ImageView ivTop, @NonNull TextView tvHint,
      @NonNull TextView tvOperatorName, @NonNull TextView tvTopNum) {
    this.rootView = rootView;
    this.flGroupApplication = flGroupApplication;
    this.flTopClick = flTopClick;
    this.ivLabel = ivLabel;
    this.ivTop = ivTop;
    this.tvHint = tvHint;
    this.tvOperatorName = tvOperatorName;
    this.tvTopNum = tvTopNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOperatorListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the row comes back detached and without
    // parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOperatorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here because inflate would then return parent rather than
    // the row root that bind needs to search.
    View root = inflater.inflate(R.layout.item_operator_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOperatorListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order; if only tv_top_num is missing, six lookups succeed before the
    // seventh breaks out, and id is left as R.id.tv_top_num for the message below.
    missingId: {
      id = R.id.fl_group_application;
      FrameLayout flGroupApplication = ViewBindings.findChildViewById(rootView, id);
      if (flGroupApplication == null) {
        break missingId;
      }

      id = R.id.fl_top_click;
      FrameLayout flTopClick = ViewBindings.findChildViewById(rootView, id);
      if (flTopClick == null) {
        break missingId;
      }

      id = R.id.iv_label;
      RoundCornerImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_operator_name;
      TextView tvOperatorName = ViewBindings.findChildViewById(rootView, id);
      if (tvOperatorName == null) {
        break missingId;
      }

      id = R.id.tv_top_num;
      TextView tvTopNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTopNum == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a missing child is reported before a wrong root type,
      // which fails here with ClassCastException unless the root is a LinearLayout.
      return new ItemOperatorListBinding((LinearLayout) rootView, flGroupApplication, flTopClick,
          ivLabel, ivTop, tvHint, tvOperatorName, tvTopNum);
    }
    // Turns the numeric id into a name such as com.brarerio.android.znet:id/tv_top_num for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, not a resources exception, so callers catching this failure
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
