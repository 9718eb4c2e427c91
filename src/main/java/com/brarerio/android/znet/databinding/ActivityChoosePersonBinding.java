/*
 * Gives typed access to the views of the activity_choose_person layout, whose root is a
 * LinearLayout. The inflate methods inflate that layout and pass its root to bind. bind resolves
 * six child views by id, among them a ViewPager2, and builds the binding only when every one is
 * found; otherwise it throws, naming the first id that was missing.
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
import androidx.viewpager2.widget.ViewPager2;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.RoundShadowLayout;

public final class ActivityChoosePersonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundShadowLayout flCompany;

  @NonNull
  public final RoundShadowLayout flGroup;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private, so the only way to get an instance is through bind, whose checks guarantee that none
   * of these arguments is null.
   */
  private ActivityChoosePersonBinding(@NonNull LinearLayout rootView,
      @NonNull RoundShadowLayout flCompany, @NonNull RoundShadowLayout flGroup,
      @NonNull ImageView ivBack, @NonNull TextView tvCompany, @NonNull TextView tvGroup,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.flCompany = flCompany;
    this.flGroup = flGroup;
    this.ivBack = ivBack;
    this.tvCompany = tvCompany;
    this.tvGroup = tvGroup;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoosePersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoosePersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build matching layout params for the root.
    // Attaching happens below so that bind is handed the layout root, and a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_choose_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoosePersonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Lookups run in the order fl_company, fl_group, iv_back, tv_company, tv_group, viewpager; the
    // first one that returns null breaks to the throw below with id still holding that view's id.
    missingId: {
      id = R.id.fl_company;
      RoundShadowLayout flCompany = ViewBindings.findChildViewById(rootView, id);
      if (flCompany == null) {
        break missingId;
      }

      id = R.id.fl_group;
      RoundShadowLayout flGroup = ViewBindings.findChildViewById(rootView, id);
      if (flGroup == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and throws ClassCastException for any other root
      // passed to bind.
      return new ActivityChoosePersonBinding((LinearLayout) rootView, flCompany, flGroup, ivBack,
          tvCompany, tvGroup, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
