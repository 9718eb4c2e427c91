/*
 * Gives typed access to the views of the activity_punch_in_record layout, whose root must be a
 * LinearLayout. The inflate overloads build the view tree and pass its root to bind. bind finds
 * the seven child views by id in field order and builds the binding only when every one exists;
 * the first missing id is named in a NullPointerException. Instances come only from bind, so every
 * field is non-null.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.RoundShadowLayout;

public final class ActivityPunchInRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both fl fields are typed as the app's RoundShadowLayout, so the layout must declare that class
   * under these ids or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundShadowLayout flImageTextRecord;

  @NonNull
  public final RoundShadowLayout flLocationRecord;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvImageTextRecord;

  @NonNull
  public final TextView tvLocationRecord;

  @NonNull
  public final ViewPager viewpager;

  private ActivityPunchInRecordBinding(@NonNull LinearLayout rootView,
      @NonNull RoundShadowLayout flImageTextRecord, @NonNull RoundShadowLayout flLocationRecord,
      @NonNull ImageView ivBack, @NonNull TextView tvHint, @NonNull TextView tvImageTextRecord,
      @NonNull TextView tvLocationRecord, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.flImageTextRecord = flImageTextRecord;
    this.flLocationRecord = flLocationRecord;
    this.ivBack = ivBack;
    this.tvHint = tvHint;
    this.tvImageTextRecord = tvImageTextRecord;
    this.tvLocationRecord = tvLocationRecord;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPunchInRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPunchInRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view afterwards, so the returned binding
    // wraps the layout root, not parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_punch_in_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPunchInRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.fl_image_text_record;
      RoundShadowLayout flImageTextRecord = ViewBindings.findChildViewById(rootView, id);
      if (flImageTextRecord == null) {
        break missingId;
      }

      id = R.id.fl_location_record;
      RoundShadowLayout flLocationRecord = ViewBindings.findChildViewById(rootView, id);
      if (flLocationRecord == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_image_text_record;
      TextView tvImageTextRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvImageTextRecord == null) {
        break missingId;
      }

      id = R.id.tv_location_record;
      TextView tvLocationRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationRecord == null) {
        break missingId;
      }

      // The viewpager lookup is checked last, so when it and an earlier view are both missing, the
      // earlier id is the one reported.
      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all seven lookups pass, so a root of another type
      // gives ClassCastException, not the missing-view message.
      return new ActivityPunchInRecordBinding((LinearLayout) rootView, flImageTextRecord,
          flLocationRecord, ivBack, tvHint, tvImageTextRecord, tvLocationRecord, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
