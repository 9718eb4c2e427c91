/*
 * Binds the activity_contribution_points layout, whose root is a FrameLayout, to twenty-four typed
 * child fields so that screen code touches no raw ID lookups. Both inflate overloads end in bind,
 * which may also be called directly on a root inflated elsewhere. bind checks every child before
 * the private constructor runs, so each field of a returned instance is non-null and stays fixed
 * for the binding's lifetime. Several field names, such as flTop, ivBack, tvTitle and vpRecord,
 * also appear in ActivityContributionBinding, but each class resolves them inside its own root, so
 * the two refer to different view objects.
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
import androidx.viewpager.widget.ViewPager;

import com.brarerio.android.znet.R;

public final class ActivityContributionPointsBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the root to that type; getRoot hands back this same
   * instance.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flEnd;

  @NonNull
  public final FrameLayout flStart;

  @NonNull
  public final FrameLayout flTestPoint;

  @NonNull
  public final FrameLayout flTestRoute;

  /**
   * Shares the fl_top ID with the contribution screen's binding, but it is found only under this
   * class's root, so the two bindings never share this view.
   */
  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final FrameLayout flVisitPunch;

  @NonNull
  public final ImageView ivBack;

  /**
   * Unlike the two LinearLayouts that follow, which sit under their own IDs, this one is the
   * ll_time_choose container; all three are looked up independently from the root, not from each
   * other.
   */
  @NonNull
  public final LinearLayout llTimeChoose;

  @NonNull
  public final LinearLayout llTimeChooseCancel;

  @NonNull
  public final LinearLayout llTimeChooseShow;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvScores;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTestPoint;

  @NonNull
  public final TextView tvTestRoute;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVisitPunch;

  @NonNull
  public final View vPoint;

  @NonNull
  public final View vRoute;

  @NonNull
  public final View vVisitPunch;

  @NonNull
  public final ViewPager vpRecord;

  /**
   * Private so that the only way to build an instance is through bind, after every argument has
   * passed its null check; the arguments follow the alphabetical order of the view IDs.
   */
  private ActivityContributionPointsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flEnd, @NonNull FrameLayout flStart, @NonNull FrameLayout flTestPoint,
      @NonNull FrameLayout flTestRoute, @NonNull FrameLayout flTop,
      @NonNull FrameLayout flVisitPunch, @NonNull ImageView ivBack,
      @NonNull LinearLayout llTimeChoose, @NonNull LinearLayout llTimeChooseCancel,
      @NonNull LinearLayout llTimeChooseShow, @NonNull TextView tvEndTime,
      @NonNull TextView tvReset, @NonNull TextView tvScores, @NonNull TextView tvStartTime,
      @NonNull TextView tvSure, @NonNull TextView tvTestPoint, @NonNull TextView tvTestRoute,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvVisitPunch,
      @NonNull View vPoint, @NonNull View vRoute, @NonNull View vVisitPunch,
      @NonNull ViewPager vpRecord) {
    this.rootView = rootView;
    this.flEnd = flEnd;
    this.flStart = flStart;
    this.flTestPoint = flTestPoint;
    this.flTestRoute = flTestRoute;
    this.flTop = flTop;
    this.flVisitPunch = flVisitPunch;
    this.ivBack = ivBack;
    this.llTimeChoose = llTimeChoose;
    this.llTimeChooseCancel = llTimeChooseCancel;
    this.llTimeChooseShow = llTimeChooseShow;
    this.tvEndTime = tvEndTime;
    this.tvReset = tvReset;
    this.tvScores = tvScores;
    this.tvStartTime = tvStartTime;
    this.tvSure = tvSure;
    this.tvTestPoint = tvTestPoint;
    this.tvTestRoute = tvTestRoute;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvVisitPunch = tvVisitPunch;
    this.vPoint = vPoint;
    this.vRoute = vRoute;
    this.vVisitPunch = vVisitPunch;
    this.vpRecord = vpRecord;
  }

  /**
   * Returns the root that bind received, for example for an activity's setContentView or for
   * adding to a parent.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with a null parent and no attach, so the root's
   * layout_ attributes are dropped during inflation.
   */
  @NonNull
  public static ActivityContributionPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView, so callers that want attaching must
   * supply the parent. Inflation itself never attaches, which leaves the decision to the single
   * addView call here.
   */
  @NonNull
  public static ActivityContributionPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_contribution_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContributionPointsBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // The labelled block lets each of the twenty-four null checks jump to a single shared error
    // path while keeping the failing ID in id.
    missingId: {
      // Lookups run in alphabetical ID order, starting with fl_end, and the first absent ID stops
      // the scan. If both fl_start and tv_time are missing, only fl_start is named in the
      // exception.
      id = R.id.fl_end;
      FrameLayout flEnd = ViewBindings.findChildViewById(rootView, id);
      if (flEnd == null) {
        break missingId;
      }

      id = R.id.fl_start;
      FrameLayout flStart = ViewBindings.findChildViewById(rootView, id);
      if (flStart == null) {
        break missingId;
      }

      id = R.id.fl_test_point;
      FrameLayout flTestPoint = ViewBindings.findChildViewById(rootView, id);
      if (flTestPoint == null) {
        break missingId;
      }

      id = R.id.fl_test_route;
      FrameLayout flTestRoute = ViewBindings.findChildViewById(rootView, id);
      if (flTestRoute == null) {
        break missingId;
      }

      id = R.id.fl_top;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.fl_visit_punch;
      FrameLayout flVisitPunch = ViewBindings.findChildViewById(rootView, id);
      if (flVisitPunch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_time_choose;
      LinearLayout llTimeChoose = ViewBindings.findChildViewById(rootView, id);
      if (llTimeChoose == null) {
        break missingId;
      }

      id = R.id.ll_time_choose_cancel;
      LinearLayout llTimeChooseCancel = ViewBindings.findChildViewById(rootView, id);
      if (llTimeChooseCancel == null) {
        break missingId;
      }

      id = R.id.ll_time_choose_show;
      LinearLayout llTimeChooseShow = ViewBindings.findChildViewById(rootView, id);
      if (llTimeChooseShow == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_scores;
      TextView tvScores = ViewBindings.findChildViewById(rootView, id);
      if (tvScores == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_test_point;
      TextView tvTestPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvTestPoint == null) {
        break missingId;
      }

      id = R.id.tv_test_route;
      TextView tvTestRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvTestRoute == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_visit_punch;
      TextView tvVisitPunch = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitPunch == null) {
        break missingId;
      }

      id = R.id.v_point;
      View vPoint = ViewBindings.findChildViewById(rootView, id);
      if (vPoint == null) {
        break missingId;
      }

      id = R.id.v_route;
      View vRoute = ViewBindings.findChildViewById(rootView, id);
      if (vRoute == null) {
        break missingId;
      }

      id = R.id.v_visit_punch;
      View vVisitPunch = ViewBindings.findChildViewById(rootView, id);
      if (vVisitPunch == null) {
        break missingId;
      }

      // The last lookup: when vp_record is missing, every earlier child was found, and the error
      // names vp_record.
      id = R.id.vp_record;
      ViewPager vpRecord = ViewBindings.findChildViewById(rootView, id);
      if (vpRecord == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException if the root is some other type, even
      // though every child lookup succeeded.
      return new ActivityContributionPointsBinding((FrameLayout) rootView, flEnd, flStart,
          flTestPoint, flTestRoute, flTop, flVisitPunch, ivBack, llTimeChoose, llTimeChooseCancel,
          llTimeChooseShow, tvEndTime, tvReset, tvScores, tvStartTime, tvSure, tvTestPoint,
          tvTestRoute, tvTime, tvTitle, tvVisitPunch, vPoint, vRoute, vVisitPunch, vpRecord);
    }
    // id still holds the ID of the first missing child when control leaves the block. Example:
    // with tv_sure absent, getResourceName returns that ID's package:type/entry name, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
