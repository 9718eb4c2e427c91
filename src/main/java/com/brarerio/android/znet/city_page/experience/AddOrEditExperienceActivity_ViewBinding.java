/*
 * Wires the add-or-edit experience screen's views into its activity. The constructor looks up each
 * required view in the given root, stores it in the activity's fields, and attaches click handlers
 * that all forward to the activity's single onClick(View). The five clickable views are also kept
 * in this object's own fields so unbind() can detach their listeners. Binding must happen after
 * the activity's layout is set, because every lookup fails when its id is absent. unbind() then
 * clears the activity fields and listeners, and may run only once.
 */
package com.brarerio.android.znet.city_page.experience;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.CommonTermWidget;

public class AddOrEditExperienceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second unbind() call is detected.
   */
  private AddOrEditExperienceActivity target;

  private View viewIvBack;

  private View viewTvCommit;

  private View viewLayoutCountryCity;

  private View viewLayoutGps;

  private View viewLlSelectType;

  @UiThread
  public AddOrEditExperienceActivity_ViewBinding(AddOrEditExperienceActivity target) {
    // Uses the window's decor view as the search root, so every id is found anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddOrEditExperienceActivity_ViewBinding(final AddOrEditExperienceActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field and method when iv_back is missing,
    // instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener drops a repeated click that arrives before it re-enables itself, so
    // a quick double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onClick'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    viewTvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mTvContentNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvContentNum'", TextView.class);
    target.mRvImages = Utils.findRequiredViewAsType(source, R.id.rv_mutiple_imgs, "field 'mRvImages'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_relative_country_city, "field 'mLayoutRelativeCountryCity' and method 'onClick'");
    target.mLayoutRelativeCountryCity = Utils.castView(view, R.id.layout_relative_country_city, "field 'mLayoutRelativeCountryCity'", CommonTermWidget.class);
    viewLayoutCountryCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_gps, "field 'mLayoutGps' and method 'onClick'");
    target.mLayoutGps = Utils.castView(view, R.id.layout_gps, "field 'mLayoutGps'", CommonTermWidget.class);
    viewLayoutGps = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_select_type gets only a click handler and no activity field; keeping it in
    // viewLlSelectType is the only way unbind() can reach it to remove the listener.
    view = Utils.findRequiredView(source, R.id.ll_select_type, "method 'onClick'");
    viewLlSelectType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOrEditExperienceActivity target = this.target;
    // Calling unbind() a second time fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvCommit = null;
    target.mTvType = null;
    target.mEtTitle = null;
    target.mEtContent = null;
    target.mTvContentNum = null;
    target.mRvImages = null;
    target.mLayoutRelativeCountryCity = null;
    target.mLayoutGps = null;

    // Removing the listeners drops the anonymous handlers that hold the activity, so the views no
    // longer keep it reachable.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
    viewLayoutCountryCity.setOnClickListener(null);
    viewLayoutCountryCity = null;
    viewLayoutGps.setOnClickListener(null);
    viewLayoutGps = null;
    viewLlSelectType.setOnClickListener(null);
    viewLlSelectType = null;
  }
}
