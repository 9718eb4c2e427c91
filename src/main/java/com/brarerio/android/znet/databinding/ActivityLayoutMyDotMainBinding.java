/*
 * Holds typed references to the views of the my-dot main layout: three FrameLayouts, three
 * ImageViews, three TextViews and a ViewPager2 below a LinearLayout root. inflate builds
 * R.layout.activity_layout_my_dot_main, optionally attaches it to a parent, then calls bind. bind
 * resolves the ten IDs in a fixed order and either returns a binding with every field set or
 * throws a NullPointerException naming the first ID not found. Fields are final and set only in
 * the private constructor, so a binding's views never change after creation.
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
import androidx.viewpager2.widget.ViewPager2;

import com.brarerio.android.znet.R;

public final class ActivityLayoutMyDotMainBinding implements ViewBinding {
  /**
   * Exposed only via getRoot, whose LinearLayout return type matches the cast made in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flMyDot;

  @NonNull
  public final FrameLayout flPublish;

  @NonNull
  public final FrameLayout flTrack;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final TextView myDot;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvTrack;

  /**
   * The pager is looked up last, so it is checked only after all nine other views were found.
   */
  @NonNull
  public final ViewPager2 vp;

  private ActivityLayoutMyDotMainBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flMyDot, @NonNull FrameLayout flPublish, @NonNull FrameLayout flTrack,
      @NonNull ImageView ivBack, @NonNull ImageView ivCalendar, @NonNull TextView myDot,
      @NonNull ImageView searchButton, @NonNull TextView tvPublish, @NonNull TextView tvTrack,
      @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.flMyDot = flMyDot;
    this.flPublish = flPublish;
    this.flTrack = flTrack;
    this.ivBack = ivBack;
    this.ivCalendar = ivCalendar;
    this.myDot = myDot;
    this.searchButton = searchButton;
    this.tvPublish = tvPublish;
    this.tvTrack = tvTrack;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLayoutMyDotMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLayoutMyDotMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below means the parent only provides layout params
    // during inflation. If attachToParent is true, the parent must not be null.
    View root = inflater.inflate(R.layout.activity_layout_my_dot_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so inflated roots and roots supplied from outside are
    // checked the same way.
    return bind(root);
  }

  @NonNull
  public static ActivityLayoutMyDotMainBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by resource name.
    int id;
    // On the first null lookup the code breaks out of this block with id still set. For example, a
    // root lacking iv_calendar throws naming iv_calendar, and my_dot through vp are not checked.
    missingId: {
      id = R.id.fl_my_dot;
      FrameLayout flMyDot = ViewBindings.findChildViewById(rootView, id);
      if (flMyDot == null) {
        break missingId;
      }

      id = R.id.fl_publish;
      FrameLayout flPublish = ViewBindings.findChildViewById(rootView, id);
      if (flPublish == null) {
        break missingId;
      }

      id = R.id.fl_track;
      FrameLayout flTrack = ViewBindings.findChildViewById(rootView, id);
      if (flTrack == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_calendar;
      ImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendar == null) {
        break missingId;
      }

      id = R.id.my_dot;
      TextView myDot = ViewBindings.findChildViewById(rootView, id);
      if (myDot == null) {
        break missingId;
      }

      id = R.id.search_button;
      ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tv_track;
      TextView tvTrack = ViewBindings.findChildViewById(rootView, id);
      if (tvTrack == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Reached only when all ten views exist. The LinearLayout cast throws ClassCastException for
      // other root types.
      return new ActivityLayoutMyDotMainBinding((LinearLayout) rootView, flMyDot, flPublish,
          flTrack, ivBack, ivCalendar, myDot, searchButton, tvPublish, tvTrack, vp);
    }
    // getResourceName gives the readable name of the missing ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
