/*
 * Keeps ready-made references to the six named views of the track-record main screen so callers
 * can use them without looking each one up again. Both inflate overloads build the view tree and
 * pass its root to bind. bind looks up every required child by id and either returns a full
 * instance or throws, naming the first id it could not find. The constructor is private, so bind
 * is the only way to get an instance, and bind needs the root to be a LinearLayout.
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

public final class ActivityLayoutTrackrecordMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flCity;

  @NonNull
  public final FrameLayout flTrack;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvTrack;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Only bind calls this, and only after checking each view for null, so every public field is set
   * once and is never null afterwards.
   */
  private ActivityLayoutTrackrecordMainBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flCity, @NonNull FrameLayout flTrack, @NonNull ImageView ivBack,
      @NonNull TextView tvCity, @NonNull TextView tvTrack, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.flCity = flCity;
    this.flTrack = flTrack;
    this.ivBack = ivBack;
    this.tvCity = tvCity;
    this.tvTrack = tvTrack;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLayoutTrackrecordMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLayoutTrackrecordMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params, but attaching is
    // left to the addView below; with attachToParent true, a null parent throws at that call.
    View root = inflater.inflate(R.layout.activity_layout_trackrecord_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLayoutTrackrecordMainBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that was not
    // found; for example, with fl_city and fl_track present and iv_back absent, the exception
    // names iv_back.
    missingId: {
      id = R.id.fl_city;
      FrameLayout flCity = ViewBindings.findChildViewById(rootView, id);
      if (flCity == null) {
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

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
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

      // Reached only when all six lookups succeed; the cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new ActivityLayoutTrackrecordMainBinding((LinearLayout) rootView, flCity, flTrack,
          ivBack, tvCity, tvTrack, vp);
    }
    // getResourceName turns the integer id into its package:id/name form for the message, and
    // throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
