/*
 * Connects an AddNetworkInfoActivity to its layout. The constructor looks up each view by resource
 * id and stores it in the activity's fields. It wires five of those views (the location card, the
 * close icon, the add text and the two SIM rows) to the activity's single onClick handler through
 * debouncing listeners. unbind reverses this by nulling every activity field it set and detaching
 * those five listeners. It works only once per binding: a second call finds target null and
 * throws.
 */
package com.brarerio.android.znet.map.record_dot.my_publish_dot;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.RoundShadowLayout;

public class AddNetworkInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind and null afterwards; that null is how a repeated unbind is detected.
   */
  private AddNetworkInfoActivity target;

  /**
   * The clickable views are kept in their own fields so unbind can still remove their listeners
   * after the activity's fields are cleared.
   */
  private View rslLocationView;

  private View ivCloseView;

  private View tvAddView;

  private View llSim1View;

  private View llSim2View;

  @UiThread
  public AddNetworkInfoActivity_ViewBinding(AddNetworkInfoActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddNetworkInfoActivity_ViewBinding(final AddNetworkInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description string only names
    // the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.rsl_location, "field 'mRslLocation' and method 'onClick'");
    target.mRslLocation = Utils.castView(view, R.id.rsl_location, "field 'mRslLocation'", RoundShadowLayout.class);
    rslLocationView = view;
    // All five listeners forward to the same target.onClick, which must tell the views apart by
    // the View passed in; the debouncing base ignores a click that follows too closely after
    // another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    target.mTvLocationHint = Utils.findRequiredViewAsType(source, R.id.tv_location_hint, "field 'mTvLocationHint'", TextView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    target.mTvLatLng = Utils.findRequiredViewAsType(source, R.id.tv_lat_lng, "field 'mTvLatLng'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    target.mRvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'mRvData'", RecyclerView.class);
    // The tv_add view is stored in mTvRecordDot, not in a field named after its id.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'mTvRecordDot' and method 'onClick'");
    target.mTvRecordDot = Utils.castView(view, R.id.tv_add, "field 'mTvRecordDot'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.LlSim1, "field 'mLlSIM1' and method 'onClick'");
    target.mLlSIM1 = Utils.castView(view, R.id.LlSim1, "field 'mLlSIM1'", LinearLayout.class);
    llSim1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.LlSim2, "field 'mLlSIM2' and method 'onClick'");
    target.mLlSIM2 = Utils.castView(view, R.id.LlSim2, "field 'mLlSIM2'", LinearLayout.class);
    llSim2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvSIM1 = Utils.findRequiredViewAsType(source, R.id.iv_SIM1, "field 'mIvSIM1'", ImageView.class);
    target.mIvSIM2 = Utils.findRequiredViewAsType(source, R.id.iv_SIM2, "field 'mIvSIM2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddNetworkInfoActivity target = this.target;
    // A second call throws here, because the first call sets target to null on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRslLocation = null;
    target.mMapView = null;
    target.mTvLocationHint = null;
    target.mTvLocation = null;
    target.mTvLatLng = null;
    target.mIvClose = null;
    target.mTvHint = null;
    target.mRvData = null;
    target.mTvRecordDot = null;
    target.mLlSIM1 = null;
    target.mLlSIM2 = null;
    target.mIvSIM1 = null;
    target.mIvSIM2 = null;

    // Removing each listener stops these views from holding anonymous listeners that still
    // reference the activity.
    rslLocationView.setOnClickListener(null);
    rslLocationView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    llSim1View.setOnClickListener(null);
    llSim1View = null;
    llSim2View.setOnClickListener(null);
    llSim2View = null;
  }
}
