/*
 * Assigns RecordCitiesFragment's search box, record list, empty label and refresh layout from the
 * fragment's root view by id, checking each view's type, and nulls them in unbind. No click
 * listeners are installed here; the fragment sets its own in code. unbind works once, because
 * target is nulled and a second call throws IllegalStateException.
 */
package com.brarerio.android.znet.ftutil.kml_file.track_record_list.cities;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.znet.R;

public class RecordCitiesFragment_ViewBinding implements Unbinder {
  private RecordCitiesFragment target;

  /**
   * source is the view passed to onViewCreated; all four ids must exist in the layout it was
   * inflated from, or the lookup throws.
   */
  @UiThread
  public RecordCitiesFragment_ViewBinding(RecordCitiesFragment target, View source) {
    this.target = target;

    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mRvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'mRvRecord'", RecyclerView.class);
    target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordCitiesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mRvRecord = null;
    target.mTvEmptyView = null;
    target.mSmartRefreshLayout = null;
  }
}
