/*
 * Connects CreateDotActivity's layout to the activity: the constructor looks up each required view
 * by id under a root view, casts it and stores it in the activity's field, and gives eleven of
 * those views a click listener that forwards to the activity's single onClick. For each clickable
 * view the raw View is also kept in a private field here, because unbind nulls the activity's
 * fields first and still needs these references to detach the listeners. unbind may run only once
 * per instance, since a second call finds the target cleared and throws.
 */
package com.brarerio.android.znet.map.record_dot;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.RoundShadowLayout;

public class CreateDotActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value is the marker that the bindings are already cleared.
   */
  private CreateDotActivity target;

  /**
   * Kept separately from the activity's own field so unbind can still remove the listener after
   * that field has been nulled.
   */
  private View rslLocationView;

  private View tvLocationView;

  private View tvLatLngView;

  private View ivCloseView;

  private View tvExpandFoldView;

  private View tvMineDotView;

  private View tvRecordDotView;

  private View ivCloseBubbleView;

  private View llSim1View;

  private View llSim2View;

  private View tvSearchView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * the required lookups fail.
   */
  @UiThread
  public CreateDotActivity_ViewBinding(CreateDotActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateDotActivity_ViewBinding(final CreateDotActivity target, View source) {
    this.target = target;

    // Scratch reference reused for every view that needs both a field and a click listener.
    View view;
    // Butterknife's required lookup throws if the id is absent; the quoted text only feeds that
    // error message.
    target.mRlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'mRlRoot'", RelativeLayout.class);
    target.mRslSearch = Utils.findRequiredViewAsType(source, R.id.rsl_search, "field 'mRslSearch'", RoundShadowLayout.class);
    // Looked up and cast in two steps because the uncast View is also needed for the listener and
    // the private field.
    view = Utils.findRequiredView(source, R.id.rsl_location, "field 'mRslLocation' and method 'onClick'");
    target.mRslLocation = Utils.castView(view, R.id.rsl_location, "field 'mRslLocation'", RoundShadowLayout.class);
    rslLocationView = view;
    // Butterknife's debouncing listener ignores rapid repeat clicks, so a fast double tap causes
    // one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same handler, so the activity must tell them apart by the
        // view's id.
        target.onClick(p0);
      }
    });
    target.mTvLocationHint = Utils.findRequiredViewAsType(source, R.id.tv_location_hint, "field 'mTvLocationHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'mTvLocation' and method 'onClick'");
    target.mTvLocation = Utils.castView(view, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    tvLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lat_lng, "field 'mTvLatLng' and method 'onClick'");
    target.mTvLatLng = Utils.castView(view, R.id.tv_lat_lng, "field 'mTvLatLng'", TextView.class);
    tvLatLngView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound without a listener need no private field, because unbind only nulls the
    // activity's reference.
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    target.mRvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'mRvData'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_expand_fold, "field 'mTvExpandFold' and method 'onClick'");
    target.mTvExpandFold = Utils.castView(view, R.id.tv_expand_fold, "field 'mTvExpandFold'", TextView.class);
    tvExpandFoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_dot, "field 'mTvMineDot' and method 'onClick'");
    target.mTvMineDot = Utils.castView(view, R.id.tv_mine_dot, "field 'mTvMineDot'", TextView.class);
    tvMineDotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_record_dot, "field 'mTvRecordDot' and method 'onClick'");
    target.mTvRecordDot = Utils.castView(view, R.id.tv_record_dot, "field 'mTvRecordDot'", TextView.class);
    tvRecordDotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlBubble = Utils.findRequiredViewAsType(source, R.id.ll_bubble, "field 'mLlBubble'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close_bubble, "field 'mIvCloseBubble' and method 'onClick'");
    target.mIvCloseBubble = Utils.castView(view, R.id.iv_close_bubble, "field 'mIvCloseBubble'", ImageView.class);
    ivCloseBubbleView = view;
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
    // Only a click target: the activity has no field for it, so this private field is its sole
    // reference.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call it so the activity's fields and listeners are still
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    CreateDotActivity target = this.target;
    // A second unbind lands here, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the remaining steps so the guard above holds even if a later step throws.
    this.target = null;

    // Drops the activity's references to its views so nothing on it points at the layout after
    // unbind.
    target.mRlRoot = null;
    target.mRslSearch = null;
    target.mRslLocation = null;
    target.mTvLocationHint = null;
    target.mTvLocation = null;
    target.mTvLatLng = null;
    target.mIvClose = null;
    target.mTvHint = null;
    target.mRvData = null;
    target.mTvExpandFold = null;
    target.mTvMineDot = null;
    target.mTvRecordDot = null;
    target.mLlBubble = null;
    target.mIvCloseBubble = null;
    target.mLlSIM1 = null;
    target.mLlSIM2 = null;
    target.mIvSIM1 = null;
    target.mIvSIM2 = null;

    // Detaching each listener stops the view from calling back into an activity that may be
    // finishing.
    rslLocationView.setOnClickListener(null);
    rslLocationView = null;
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    tvLatLngView.setOnClickListener(null);
    tvLatLngView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvExpandFoldView.setOnClickListener(null);
    tvExpandFoldView = null;
    tvMineDotView.setOnClickListener(null);
    tvMineDotView = null;
    tvRecordDotView.setOnClickListener(null);
    tvRecordDotView = null;
    ivCloseBubbleView.setOnClickListener(null);
    ivCloseBubbleView = null;
    llSim1View.setOnClickListener(null);
    llSim1View = null;
    llSim2View.setOnClickListener(null);
    llSim2View = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
