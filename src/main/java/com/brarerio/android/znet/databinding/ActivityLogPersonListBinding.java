/*
 * Binds the log person-list layout: a today-log container, a back icon, a person list inside a
 * refresh layout, and date, empty-state, summary, title and write-log labels. Either inflate
 * overload creates the tree and passes it to bind. bind resolves the nine children by id, and any
 * missing one stops it with an exception that names that id. The root must be a LinearLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.znet.R;

public final class ActivityLogPersonListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTodayLog;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvPerson;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEmptyView;

  @NonNull
  public final TextView tvLogSummary;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWriteLog;

  /**
   * Private and called only from bind, after every view has been checked, so each public field is
   * non-null for the life of the instance.
   */
  private ActivityLogPersonListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flTodayLog, @NonNull ImageView ivBack, @NonNull RecyclerView rvPerson,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull TextView tvDate,
      @NonNull TextView tvEmptyView, @NonNull TextView tvLogSummary, @NonNull TextView tvTitle,
      @NonNull TextView tvWriteLog) {
    this.rootView = rootView;
    this.flTodayLog = flTodayLog;
    this.ivBack = ivBack;
    this.rvPerson = rvPerson;
    this.srlRefresh = srlRefresh;
    this.tvDate = tvDate;
    this.tvEmptyView = tvEmptyView;
    this.tvLogSummary = tvLogSummary;
    this.tvTitle = tvTitle;
    this.tvWriteLog = tvWriteLog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogPersonListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, the only combination where a null
    // parent is allowed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogPersonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here; the addView below does it when asked, so a caller
    // that passes a parent with attachToParent false gets layout params but no attaching.
    View root = inflater.inflate(R.layout.activity_log_person_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogPersonListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the field order, and id is updated before each one so the error path knows
    // which view was missing; with fl_today_log and iv_back present and rv_person absent, the
    // exception names rv_person.
    missingId: {
      id = R.id.fl_today_log;
      FrameLayout flTodayLog = ViewBindings.findChildViewById(rootView, id);
      if (flTodayLog == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_person;
      RecyclerView rvPerson = ViewBindings.findChildViewById(rootView, id);
      if (rvPerson == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      // SmartRefreshLayout comes from an outside refresh library; a view under srl_refresh of
      // another type throws ClassCastException at this assignment rather than reaching the null
      // check.
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_empty_view;
      TextView tvEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyView == null) {
        break missingId;
      }

      id = R.id.tv_log_summary;
      TextView tvLogSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvLogSummary == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_write_log;
      TextView tvWriteLog = ViewBindings.findChildViewById(rootView, id);
      if (tvWriteLog == null) {
        break missingId;
      }

      // Runs only when all nine lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityLogPersonListBinding((LinearLayout) rootView, flTodayLog, ivBack, rvPerson,
          srlRefresh, tvDate, tvEmptyView, tvLogSummary, tvTitle, tvWriteLog);
    }
    // id still holds the failed lookup's id; getResourceName turns it into its package:id/name
    // form so the error is readable instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
