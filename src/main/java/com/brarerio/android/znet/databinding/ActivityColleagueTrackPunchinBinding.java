/*
 * Gives typed access to the thirteen child views of the activity_colleague_track_punchin layout,
 * whose root is a LinearLayout. The thirteen include image buttons, text views, a filter-result
 * row, a plain divider View and a ViewPager2. inflate builds the tree, attaches it to a parent
 * only when asked, and passes the root to bind. bind finds each view by ID in field order and
 * returns a fully filled binding, or it throws at the first absent ID. Because every field is
 * final and non-null, callers may use any of them right after bind returns without null checks.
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

public final class ActivityColleagueTrackPunchinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNextDay;

  @NonNull
  public final ImageView ivPreDay;

  @NonNull
  public final LinearLayout llFilterResult;

  @NonNull
  public final TextView tvAllGroup;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvExport;

  @NonNull
  public final TextView tvFilterResult;

  @NonNull
  public final TextView tvHasPunchIn;

  @NonNull
  public final TextView tvNoPunchIn;

  @NonNull
  public final TextView tvReset;

  /**
   * Declared as a plain View, so bind accepts any view type under this ID. Only its absence can
   * make the lookup fail.
   */
  @NonNull
  public final View vDivider;

  /**
   * The ViewPager2 looked up last. If every earlier view exists but this one does not, the error
   * names vp.
   */
  @NonNull
  public final ViewPager2 vp;

  /**
   * Private, so instances exist only through bind, which has checked all thirteen arguments for
   * null.
   */
  private ActivityColleagueTrackPunchinBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivNextDay, @NonNull ImageView ivPreDay,
      @NonNull LinearLayout llFilterResult, @NonNull TextView tvAllGroup,
      @NonNull TextView tvDate, @NonNull TextView tvExport, @NonNull TextView tvFilterResult,
      @NonNull TextView tvHasPunchIn, @NonNull TextView tvNoPunchIn, @NonNull TextView tvReset,
      @NonNull View vDivider, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivNextDay = ivNextDay;
    this.ivPreDay = ivPreDay;
    this.llFilterResult = llFilterResult;
    this.tvAllGroup = tvAllGroup;
    this.tvDate = tvDate;
    this.tvExport = tvExport;
    this.tvFilterResult = tvFilterResult;
    this.tvHasPunchIn = tvHasPunchIn;
    this.tvNoPunchIn = tvNoPunchIn;
    this.tvReset = tvReset;
    this.vDivider = vDivider;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityColleagueTrackPunchinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must put getRoot() into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityColleagueTrackPunchinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false so the new root is returned rather than the parent. The parent is
    // still passed so the root gets layout params from it.
    View root = inflater.inflate(R.layout.activity_colleague_track_punchin, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityColleagueTrackPunchinBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    // id is overwritten before each lookup, so after a break it holds the ID that failed. If
    // tv_date is missing, id equals R.id.tv_date and the five lookups before it have already
    // succeeded.
    missingId: {
      id = R.id.iv_back;
      // The type comes from the variable, so a view of another class under this ID throws
      // ClassCastException at the assignment rather than returning null.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_next_day;
      ImageView ivNextDay = ViewBindings.findChildViewById(rootView, id);
      if (ivNextDay == null) {
        break missingId;
      }

      id = R.id.iv_pre_day;
      ImageView ivPreDay = ViewBindings.findChildViewById(rootView, id);
      if (ivPreDay == null) {
        break missingId;
      }

      id = R.id.ll_filter_result;
      LinearLayout llFilterResult = ViewBindings.findChildViewById(rootView, id);
      if (llFilterResult == null) {
        break missingId;
      }

      id = R.id.tv_all_group;
      TextView tvAllGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvAllGroup == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_export;
      TextView tvExport = ViewBindings.findChildViewById(rootView, id);
      if (tvExport == null) {
        break missingId;
      }

      id = R.id.tv_filter_result;
      TextView tvFilterResult = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterResult == null) {
        break missingId;
      }

      id = R.id.tv_has_punch_in;
      TextView tvHasPunchIn = ViewBindings.findChildViewById(rootView, id);
      if (tvHasPunchIn == null) {
        break missingId;
      }

      id = R.id.tv_no_punch_in;
      TextView tvNoPunchIn = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPunchIn == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The last lookup. Passing it means every required child is present.
      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a root that is not a LinearLayout throws
      // ClassCastException only once every child has been found.
      return new ActivityColleagueTrackPunchinBinding((LinearLayout) rootView, ivBack, ivNextDay,
          ivPreDay, llFilterResult, tvAllGroup, tvDate, tvExport, tvFilterResult, tvHasPunchIn,
          tvNoPunchIn, tvReset, vDivider, vp);
    }
    // Reached only by a break. getResourceName converts the failing numeric ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
