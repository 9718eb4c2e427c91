/*
 * Fills CitiesRecAdapter.ViewHolder's six row views from the row's item view by id, checking each
 * view against its expected type, and clears them in unbind. unbind nulls target first, so a
 * second call throws IllegalStateException. The ViewHolder constructor triggers this binding
 * through ButterKnife.bind, once per row view it creates.
 */
package com.brarerio.android.znet.ftutil.kml_file.track_record_list.cities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.znet.R;

public class CitiesRecAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CitiesRecAdapter.ViewHolder target;

  @UiThread
  public CitiesRecAdapter$ViewHolder_ViewBinding(CitiesRecAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the row layout must
    // contain all six views.
    target.mTvCityName = Utils.findRequiredViewAsType(source, R.id.tv_city_name, "field 'mTvCityName'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvTimeExtra = Utils.findRequiredViewAsType(source, R.id.tv_time_extra, "field 'mTvTimeExtra'", TextView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'mLinearLayout'", LinearLayout.class);
    target.mIvMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mIvMore'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CitiesRecAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCityName = null;
    target.mTvCount = null;
    target.mTvTime = null;
    target.mTvTimeExtra = null;
    target.mLinearLayout = null;
    target.mIvMore = null;
  }
}
