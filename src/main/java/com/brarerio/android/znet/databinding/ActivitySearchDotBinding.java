/*
 * Gives typed, non-null references to the activity_search_dot layout: a back button, a text input
 * with clear icon, a keyword area, history and result lists, several buttons and text views, and
 * four LinearLayout groups. Both inflate overloads end in bind, which finds each view by id in a
 * fixed order and throws on the first one absent, so a returned instance never holds a null field.
 * The root must be a FrameLayout because bind casts it.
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
import com.brarerio.android.znet.widget.WordWrapView;

public final class ActivitySearchDotBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView clearHistoryBtn;

  /**
   * et_content, iv_clear, rv_search_result and tv_cur_city are app-wide ids also used by the
   * search-address layout in ActivitySearchAddressBinding; each binding searches only its own
   * root, so the shared ids do not clash.
   */
  @NonNull
  public final EditText etContent;

  /**
   * Project widget type; if the view under frequently_keywords has another class, bind fails with
   * ClassCastException rather than the missing-view message.
   */
  @NonNull
  public final WordWrapView frequentlyKeywords;

  @NonNull
  public final ImageView ivClear;

  /**
   * rvHistory and rvSearchResult are separate lists under different ids; swapping their ids in the
   * layout would not be caught, since both have the same type.
   */
  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final TextView searchGoBtn;

  @NonNull
  public final TextView switchBtn;

  @NonNull
  public final TextView tvCurCity;

  @NonNull
  public final TextView tvEmptyView;

  @NonNull
  public final LinearLayout viewGroup1;

  @NonNull
  public final LinearLayout viewGroup2;

  @NonNull
  public final LinearLayout viewGroup3;

  @NonNull
  public final LinearLayout viewGroup4;

  /**
   * Only bind calls this, after all fifteen child lookups succeed.
   */
  private ActivitySearchDotBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView clearHistoryBtn, @NonNull EditText etContent,
      @NonNull WordWrapView frequentlyKeywords, @NonNull ImageView ivClear,
      @NonNull RecyclerView rvHistory, @NonNull RecyclerView rvSearchResult,
      @NonNull TextView searchGoBtn, @NonNull TextView switchBtn, @NonNull TextView tvCurCity,
      @NonNull TextView tvEmptyView, @NonNull LinearLayout viewGroup1,
      @NonNull LinearLayout viewGroup2, @NonNull LinearLayout viewGroup3,
      @NonNull LinearLayout viewGroup4) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.clearHistoryBtn = clearHistoryBtn;
    this.etContent = etContent;
    this.frequentlyKeywords = frequentlyKeywords;
    this.ivClear = ivClear;
    this.rvHistory = rvHistory;
    this.rvSearchResult = rvSearchResult;
    this.searchGoBtn = searchGoBtn;
    this.switchBtn = switchBtn;
    this.tvCurCity = tvCurCity;
    this.tvEmptyView = tvEmptyView;
    this.viewGroup1 = viewGroup1;
    this.viewGroup2 = viewGroup2;
    this.viewGroup3 = viewGroup3;
    this.viewGroup4 = viewGroup4;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchDotBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchDotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value the layout root that bind expects; the parent
    // only supplies layout params, and addView below attaches when requested.
    View root = inflater.inflate(R.layout.activity_search_dot, parent, false);
    if (attachToParent) {
      // parent is nullable, so attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchDotBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // Every lookup that fails breaks out with id still naming the missing view; the lookups follow
    // the field order, so with both btn_back and view_group4 absent, the message names btn_back.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.clear_history_btn;
      TextView clearHistoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearHistoryBtn == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.frequently_keywords;
      WordWrapView frequentlyKeywords = ViewBindings.findChildViewById(rootView, id);
      if (frequentlyKeywords == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.rv_search_result;
      RecyclerView rvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResult == null) {
        break missingId;
      }

      id = R.id.search_go_btn;
      TextView searchGoBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchGoBtn == null) {
        break missingId;
      }

      id = R.id.switch_btn;
      TextView switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.tv_cur_city;
      TextView tvCurCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCurCity == null) {
        break missingId;
      }

      id = R.id.tv_empty_view;
      TextView tvEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyView == null) {
        break missingId;
      }

      id = R.id.view_group1;
      LinearLayout viewGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (viewGroup1 == null) {
        break missingId;
      }

      id = R.id.view_group2;
      LinearLayout viewGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (viewGroup2 == null) {
        break missingId;
      }

      id = R.id.view_group3;
      LinearLayout viewGroup3 = ViewBindings.findChildViewById(rootView, id);
      if (viewGroup3 == null) {
        break missingId;
      }

      id = R.id.view_group4;
      LinearLayout viewGroup4 = ViewBindings.findChildViewById(rootView, id);
      if (viewGroup4 == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a FrameLayout; this happens only
      // after every child has been found.
      return new ActivitySearchDotBinding((FrameLayout) rootView, btnBack, clearHistoryBtn,
          etContent, frequentlyKeywords, ivClear, rvHistory, rvSearchResult, searchGoBtn, switchBtn,
          tvCurCity, tvEmptyView, viewGroup1, viewGroup2, viewGroup3, viewGroup4);
    }
    // Converts the leftover id into its package:type/name string so the exception identifies which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
