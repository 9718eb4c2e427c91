/*
 * Binds ColleaguePlaceActivity's views in the ButterKnife style. The constructor looks up each
 * required view by id into the activity's fields, then gives every listed click id that is present
 * a debounced listener that calls target.onClick. unbind works backwards: it nulls the fields and
 * then looks up the same ids again to clear the listeners. It must run once, while source is still
 * set.
 */
package com.brarerio.android.znet.ftutil.colleague_place;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.RoundShadowLayout;

/**
 * Copies views from the activity's layout into its annotated fields and sends clicks on the views
 * listed in @OnClick to ColleaguePlaceActivity.onClick. A listed click id that the layout does not
 * hold is skipped, as for an @Optional binding.
 */
public class ColleaguePlaceActivity_ViewBinding implements Unbinder {
  /**
   * One list drives both setting and clearing click listeners, so an id added here is handled in
   * both places.
   */
  private static final int[] CLICK_IDS = {R.id.iv_back, R.id.ll_person, R.id.ll_city, R.id.ll_country,
      R.id.tv_country, R.id.tv_update_time, R.id.layout_group_manager, R.id.fl_current_select, 2131363144};

  private ColleaguePlaceActivity target;
  private View source;

  @UiThread
  public ColleaguePlaceActivity_ViewBinding(ColleaguePlaceActivity target) {
    // With no view given, the window's decor view is searched, which covers the whole content of
    // the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ColleaguePlaceActivity_ViewBinding(final ColleaguePlaceActivity target, View source) {
    this.target = target;
    this.source = source;

    // Utils.findRequiredViewAsType throws if the id is missing or the view is of another class,
    // and names the field from the description string.
    target.mMap = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMap'", MapView.class);
    target.mViewStatusbarPlaceholder = Utils.findRequiredView(source, R.id.view_statusbar_placeholder, "field 'mViewStatusbarPlaceholder'");
    target.mTvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'mTvAll'", TextView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", FrameLayout.class);
    target.mLlPerson = Utils.findRequiredViewAsType(source, R.id.ll_person, "field 'mLlPerson'", LinearLayout.class);
    target.mTvPersonNum = Utils.findRequiredViewAsType(source, R.id.tv_person_num, "field 'mTvPersonNum'", TextView.class);
    target.mLlCity = Utils.findRequiredViewAsType(source, R.id.ll_city, "field 'mLlCity'", LinearLayout.class);
    target.mTvCityNum = Utils.findRequiredViewAsType(source, R.id.tv_city_num, "field 'mTvCityNum'", TextView.class);
    target.mLlCountry = Utils.findRequiredViewAsType(source, R.id.ll_country, "field 'mLlCountry'", LinearLayout.class);
    target.mTvCountryNum = Utils.findRequiredViewAsType(source, R.id.tv_country_num, "field 'mTvCountryNum'", TextView.class);
    target.mLlInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'mLlInfo'", LinearLayout.class);
    target.mRoundshadowlayout = Utils.findRequiredViewAsType(source, R.id.roundshadowlayout, "field 'mRoundshadowlayout'", RoundShadowLayout.class);
    target.mTvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'mTvCountry'", TextView.class);
    target.mTvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'mTvUpdateTime'", TextView.class);

    // Ids that are also bound as fields, such as iv_back, get this listener on the same view
    // instance.
    for (int id : CLICK_IDS) {
      View view = source.findViewById(id);
      if (view == null) continue;
      // Debounced, so rapid repeated taps do not run onClick twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    ColleaguePlaceActivity target = this.target;
    // Target is nulled first, so a second unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMap = null;
    target.mViewStatusbarPlaceholder = null;
    target.mTvAll = null;
    target.mIvBack = null;
    target.mLlPerson = null;
    target.mTvPersonNum = null;
    target.mLlCity = null;
    target.mTvCityNum = null;
    target.mLlCountry = null;
    target.mTvCountryNum = null;
    target.mLlInfo = null;
    target.mRoundshadowlayout = null;
    target.mTvCountry = null;
    target.mTvUpdateTime = null;

    // This loop has to run before source is nulled below, because it searches source again to find
    // each view.
    for (int id : CLICK_IDS) {
      View view = source.findViewById(id);
      if (view != null) view.setOnClickListener(null);
    }
    source = null;
  }
}
