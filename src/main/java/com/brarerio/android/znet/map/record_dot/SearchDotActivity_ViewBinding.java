/*
 * Connects SearchDotActivity's @BindView fields to its layout. The constructor looks up each
 * required view by id in the source view (by default the window's decor view) and assigns it to
 * the matching activity field. unbind nulls those fields and drops the target reference.
 */
package com.brarerio.android.znet.map.record_dot;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.WordWrapView;

public class SearchDotActivity_ViewBinding implements Unbinder {
  private SearchDotActivity target;

  @UiThread
  public SearchDotActivity_ViewBinding(SearchDotActivity target) {
    // Delegates with the decor view, so the layout must already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchDotActivity_ViewBinding(SearchDotActivity target, View source) {
    this.target = target;

    // Each required lookup carries the field name so that a missing or wrongly typed view can be
    // reported against its field.
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mIvClear = Utils.findRequiredView(source, R.id.iv_clear, "field 'mIvClear'");
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.search_go_btn, "field 'mSearch'", TextView.class);
    target.mRvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'mRvSearchResult'", RecyclerView.class);
    target.mTvNoData = Utils.findRequiredView(source, R.id.tv_empty_view, "field 'mTvNoData'");
    target.mBack = Utils.findRequiredView(source, R.id.btn_back, "field 'mBack'");
    target.mTvCurCity = Utils.findRequiredViewAsType(source, R.id.tv_cur_city, "field 'mTvCurCity'", TextView.class);
    target.mSwitchCity = Utils.findRequiredView(source, R.id.switch_btn, "field 'mSwitchCity'");
    target.mFrequentlyKeywords = Utils.findRequiredViewAsType(source, R.id.frequently_keywords, "field 'mFrequentlyKeywords'", WordWrapView.class);
    target.mRvSearchHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'mRvSearchHistory'", RecyclerView.class);
    target.mClearHistory = Utils.findRequiredView(source, R.id.clear_history_btn, "field 'mClearHistory'");
    target.mVGroup2 = Utils.findRequiredView(source, R.id.view_group2, "field 'mVGroup2'");
    target.mVGroup3 = Utils.findRequiredView(source, R.id.view_group3, "field 'mVGroup3'");
    target.mVGroup4 = Utils.findRequiredView(source, R.id.view_group4, "field 'mVGroup4'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchDotActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtContent = null;
    target.mIvClear = null;
    target.mSearch = null;
    target.mRvSearchResult = null;
    target.mTvNoData = null;
    target.mBack = null;
    target.mTvCurCity = null;
    target.mSwitchCity = null;
    target.mFrequentlyKeywords = null;
    target.mRvSearchHistory = null;
    target.mClearHistory = null;
    target.mVGroup2 = null;
    target.mVGroup3 = null;
    target.mVGroup4 = null;
  }
}
