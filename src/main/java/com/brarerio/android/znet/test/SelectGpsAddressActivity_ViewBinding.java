/*
 * Wires SelectGpsAddressActivity's layout views into its fields and routes taps on the back image
 * and the save text to its onClick. The constructor looks up each id under the source view and
 * throws if a view is absent or of the wrong type. It also keeps the two clickable views so unbind
 * can detach their listeners. unbind clears every bound field and both listeners, and can succeed
 * only once per binding.
 */
package com.brarerio.android.znet.test;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.znet.R;

public class SelectGpsAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a null value marks the binding as already
   * cleared.
   */
  private SelectGpsAddressActivity target;

  /**
   * Kept only so unbind can remove the click listeners from these two views.
   */
  private View imgBackView;
  private View tvSaveView;

  @UiThread
  public SelectGpsAddressActivity_ViewBinding(SelectGpsAddressActivity target) {
    // The one-argument form binds against the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectGpsAddressActivity_ViewBinding(final SelectGpsAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, quoting this description, when img_back is missing, and castView
    // then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'onClick'");
    target.mImgBack = Utils.castView(view, R.id.img_back, "field 'mImgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener collapses rapid repeated taps into a single doClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick receives the tapped view itself, so it can tell back and save apart by id.
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onClick'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views are not clickable, so findRequiredViewAsType does the lookup and type
    // check in one step and nothing extra is kept.
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mImgSearch = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'mImgSearch'", ImageView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mImgDelRight = Utils.findRequiredViewAsType(source, R.id.img_del_right, "field 'mImgDelRight'", LinearLayout.class);
    target.listInputtips = Utils.findRequiredViewAsType(source, R.id.list_inputtips, "field 'listInputtips'", ListView.class);
    target.llInputtipsList = Utils.findRequiredViewAsType(source, R.id.ll_inputtips_list, "field 'llInputtipsList'", LinearLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.mRlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'mRlSearch'", RelativeLayout.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectGpsAddressActivity target = this.target;
    // A second unbind call throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBack = null;
    target.mTvTitle = null;
    target.mTvSave = null;
    target.mRlTitle = null;
    target.mImgSearch = null;
    target.mEtSearch = null;
    target.mImgDelRight = null;
    target.listInputtips = null;
    target.llInputtipsList = null;
    target.listView = null;
    target.mRlSearch = null;
    target.mMapView = null;

    // Detaching the listeners drops the anonymous listeners' hold on the activity through these
    // views.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
