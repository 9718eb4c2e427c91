/*
 * Connects CreateNfcTestLineActivity to its layout. The constructor looks up 21 views by id and
 * stores them in the activity's fields, and it sends clicks on 11 views to the activity's onClick.
 * Each click goes through a DebouncingOnClickListener, which ignores clicks that arrive in quick
 * succession after a handled one. unbind reverses both steps and may be called once; a second call
 * throws IllegalStateException.
 */
package com.brarerio.android.znet.nfc_test_line;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.znet.R;

public class CreateNfcTestLineActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, which treats a null value as a sign of a
   * second call.
   */
  private CreateNfcTestLineActivity target;

  /**
   * These View fields exist only so that unbind can detach the click listeners from the same
   * views.
   */
  private View tvRightView;

  private View ivSimNfcView;

  private View tvSimNfcView;

  private View ivWxNfcView;

  private View tvWxNfcView;

  private View tvSubwayView;

  private View tvBusView;

  private View tvOtherView;

  private View flPosView;

  private View flRouteNameView;

  private View ivBackView;

  /**
   * Looks views up in the window's decor view, so every id is searched across the whole activity
   * window. It must run on the main thread after setContentView, or the required lookups find
   * nothing and throw.
   */
  @UiThread
  public CreateNfcTestLineActivity_ViewBinding(CreateNfcTestLineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateNfcTestLineActivity_ViewBinding(final CreateNfcTestLineActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once, cast into the activity field, kept
    // for unbind and given its listener.
    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The description string only feeds the message of the exception thrown when the id is not in
    // the layout.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    tvRightView = view;
    // The anonymous listener holds target, which is why unbind must remove it from the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain lookups: these views get a field but no click handling.
    target.mFlParent = Utils.findRequiredViewAsType(source, R.id.fl_parent, "field 'mFlParent'", FrameLayout.class);
    target.mRvImages = Utils.findRequiredViewAsType(source, R.id.rv_mutiple_imgs, "field 'mRvImages'", RecyclerView.class);
    target.mEtLineName = Utils.findRequiredViewAsType(source, R.id.et_line_name, "field 'mEtLineName'", EditText.class);
    target.mEtBackup = Utils.findRequiredViewAsType(source, R.id.et_backup, "field 'mEtBackup'", EditText.class);
    target.mTvBackupTextNum = Utils.findRequiredViewAsType(source, R.id.tv_backup_text_num, "field 'mTvBackupTextNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_SIMNFC, "field 'mIvSIMNFC' and method 'onClick'");
    target.mIvSIMNFC = Utils.castView(view, R.id.iv_SIMNFC, "field 'mIvSIMNFC'", ImageView.class);
    ivSimNfcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_SIMNFC, "field 'mTvSIMNFC' and method 'onClick'");
    target.mTvSIMNFC = Utils.castView(view, R.id.tv_SIMNFC, "field 'mTvSIMNFC'", TextView.class);
    tvSimNfcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wxNFC, "field 'mIvwxNFC' and method 'onClick'");
    target.mIvwxNFC = Utils.castView(view, R.id.iv_wxNFC, "field 'mIvwxNFC'", ImageView.class);
    ivWxNfcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wxNFC, "field 'mTvwxNFC' and method 'onClick'");
    target.mTvwxNFC = Utils.castView(view, R.id.tv_wxNFC, "field 'mTvwxNFC'", TextView.class);
    tvWxNfcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_subway, "field 'mTvSubway' and method 'onClick'");
    target.mTvSubway = Utils.castView(view, R.id.tv_subway, "field 'mTvSubway'", TextView.class);
    tvSubwayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bus, "field 'mTvBus' and method 'onClick'");
    target.mTvBus = Utils.castView(view, R.id.tv_bus, "field 'mTvBus'", TextView.class);
    tvBusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other, "field 'mTvOther' and method 'onClick'");
    target.mTvOther = Utils.castView(view, R.id.tv_other, "field 'mTvOther'", TextView.class);
    tvOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_pos, "field 'mFlPos' and method 'onClick'");
    target.mFlPos = Utils.castView(view, R.id.fl_pos, "field 'mFlPos'", FrameLayout.class);
    flPosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlRouteName = Utils.findRequiredViewAsType(source, R.id.ll_route_name, "field 'mLlRouteName'", LinearLayout.class);
    target.mLlSupport = Utils.findRequiredViewAsType(source, R.id.ll_support, "field 'mLlSupport'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_route_name, "field 'mFlRouteName' and method 'onClick'");
    target.mFlRouteName = Utils.castView(view, R.id.fl_route_name, "field 'mFlRouteName'", FrameLayout.class);
    flRouteNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Stored as a plain View, with no cast.
    target.mVBottom = Utils.findRequiredView(source, R.id.v_bottom, "field 'mVBottom'");
    target.mTvPOS = Utils.findRequiredViewAsType(source, R.id.tv_pos, "field 'mTvPOS'", TextView.class);
    target.mTvBusRoute = Utils.findRequiredViewAsType(source, R.id.tv_route_name, "field 'mTvBusRoute'", TextView.class);
    // The back arrow has no activity field; only its click is bound, so unbind reaches it only
    // through ivBackView.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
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
    CreateNfcTestLineActivity target = this.target;
    // Guards against a second unbind, after which target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that any later call sees null and throws.
    this.target = null;

    // Nulls every view field of the activity, so that it no longer references the views of its
    // layout after unbinding.
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mFlParent = null;
    target.mRvImages = null;
    target.mEtLineName = null;
    target.mEtBackup = null;
    target.mTvBackupTextNum = null;
    target.mIvSIMNFC = null;
    target.mTvSIMNFC = null;
    target.mIvwxNFC = null;
    target.mTvwxNFC = null;
    target.mTvSubway = null;
    target.mTvBus = null;
    target.mTvOther = null;
    target.mFlPos = null;
    target.mLlRouteName = null;
    target.mLlSupport = null;
    target.mFlRouteName = null;
    target.mVBottom = null;
    target.mTvPOS = null;
    target.mTvBusRoute = null;

    // Listeners are removed as well as the references. Each one captures target, so a view kept
    // alive elsewhere would otherwise keep the activity reachable.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivSimNfcView.setOnClickListener(null);
    ivSimNfcView = null;
    tvSimNfcView.setOnClickListener(null);
    tvSimNfcView = null;
    ivWxNfcView.setOnClickListener(null);
    ivWxNfcView = null;
    tvWxNfcView.setOnClickListener(null);
    tvWxNfcView = null;
    tvSubwayView.setOnClickListener(null);
    tvSubwayView = null;
    tvBusView.setOnClickListener(null);
    tvBusView = null;
    tvOtherView.setOnClickListener(null);
    tvOtherView = null;
    flPosView.setOnClickListener(null);
    flPosView = null;
    flRouteNameView.setOnClickListener(null);
    flRouteNameView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
