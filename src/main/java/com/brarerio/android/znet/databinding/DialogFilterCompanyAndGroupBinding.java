/*
 * Gives typed access to the views of the dialog_filter_company_and_group layout: two RecyclerViews
 * with their tip labels, the select-all frame and its text, the confirm area, a shadow view and a
 * content container. inflate always goes through bind, which looks up nine required children in a
 * fixed order and stops at the first one that is missing. The resulting binding keeps a
 * ConstraintLayout root together with final references to those children, so every access to a
 * view after binding is a plain field read.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.TopShadowLayout;

/**
 * Holds one reference per required child. Because each field is declared with a concrete widget
 * type, a child whose ID matches but whose class differs fails inside bind and never reaches these
 * fields.
 */
public final class DialogFilterCompanyAndGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout flContent;

  @NonNull
  public final FrameLayout flSelectAll;

  /**
   * TopShadowLayout is a project widget. bind therefore needs the view with ID layout_confirm to
   * be an instance of that class, or the typed assignment there throws ClassCastException.
   */
  @NonNull
  public final TopShadowLayout layoutConfirm;

  @NonNull
  public final RecyclerView rvCompany;

  @NonNull
  public final RecyclerView rvGroup;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvCompanyTip;

  @NonNull
  public final TextView tvGroupTip;

  /**
   * This field is typed as plain View, so the layout may use any view class for view_shadow.
   */
  @NonNull
  public final View viewShadow;

  private DialogFilterCompanyAndGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout flContent, @NonNull FrameLayout flSelectAll,
      @NonNull TopShadowLayout layoutConfirm, @NonNull RecyclerView rvCompany,
      @NonNull RecyclerView rvGroup, @NonNull TextView tvAll, @NonNull TextView tvCompanyTip,
      @NonNull TextView tvGroupTip, @NonNull View viewShadow) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.flSelectAll = flSelectAll;
    this.layoutConfirm = layoutConfirm;
    this.rvCompany = rvCompany;
    this.rvGroup = rvGroup;
    this.tvAll = tvAll;
    this.tvCompanyTip = tvCompanyTip;
    this.tvGroupTip = tvGroupTip;
    this.viewShadow = viewShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterCompanyAndGroupBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out of this block, leaving id set to the missing view's ID
    // for the message below. Views are checked in the order written, so with fl_content and
    // fl_select_all present but layout_confirm absent, the exception names layout_confirm and the
    // remaining six IDs are never looked up.
    missingId: {
      id = R.id.fl_content;
      LinearLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.fl_select_all;
      FrameLayout flSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (flSelectAll == null) {
        break missingId;
      }

      id = R.id.layout_confirm;
      // The generic lookup result is cast to the declared type at this assignment. The same
      // applies to the RecyclerView, FrameLayout, LinearLayout and TextView lookups around it.
      TopShadowLayout layoutConfirm = ViewBindings.findChildViewById(rootView, id);
      if (layoutConfirm == null) {
        break missingId;
      }

      id = R.id.rv_company;
      RecyclerView rvCompany = ViewBindings.findChildViewById(rootView, id);
      if (rvCompany == null) {
        break missingId;
      }

      id = R.id.rv_group;
      RecyclerView rvGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvGroup == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_company_tip;
      TextView tvCompanyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyTip == null) {
        break missingId;
      }

      id = R.id.tv_group_tip;
      TextView tvGroupTip = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTip == null) {
        break missingId;
      }

      id = R.id.view_shadow;
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      // This point is reached only after all nine lookups succeed. The cast of the root throws
      // ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new DialogFilterCompanyAndGroupBinding((ConstraintLayout) rootView, flContent,
          flSelectAll, layoutConfirm, rvCompany, rvGroup, tvAll, tvCompanyTip, tvGroupTip,
          viewShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogFilterCompanyAndGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterCompanyAndGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the returned view is the layout root, not the parent, so bind
    // searches the correct tree. A true attachToParent is then handled by adding the view
    // manually, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_filter_company_and_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
