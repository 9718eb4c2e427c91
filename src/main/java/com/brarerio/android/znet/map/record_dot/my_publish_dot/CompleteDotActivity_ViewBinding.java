/*
 * Binds the views of CompleteDotActivity's layout to the activity's fields and sends clicks on
 * four views to its single onClick method. Each lookup throws if its id is absent or the view has
 * the wrong type, so the content view must already be set. Two of the clickable views, iv_back and
 * fl_category, get a listener but no field in the activity. Each of the four clickable views is
 * kept in a field here, which lets unbind detach its listener. unbind can run once.
 */
package com.brarerio.android.znet.map.record_dot.my_publish_dot;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.znet.R;

public class CompleteDotActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null here means unbind has already run.
   */
  private CompleteDotActivity target;

  private View tvRightView;

  private View tvLocationTypeView;

  /**
   * This and flCategoryView are the only references to those views anywhere in this binding,
   * because the activity has no field for them.
   */
  private View ivBackView;

  private View flCategoryView;

  public CompleteDotActivity_ViewBinding(CompleteDotActivity target) {
    // The decor view covers the whole window, so every id below must appear in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public CompleteDotActivity_ViewBinding(final CompleteDotActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Found as a plain View, then cast, so the same reference both fills mTvRight and is kept for
    // removing its listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    tvRightView = view;
    // The debouncing listener drops a second click that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view here calls this same onClick, so the activity tells them apart by
        // the clicked view's id.
        target.onClick(p0);
      }
    });
    target.mFlParent = Utils.findRequiredViewAsType(source, R.id.fl_parent, "field 'mFlParent'", FrameLayout.class);
    target.mTvTitleRed = Utils.findRequiredViewAsType(source, R.id.tv_title_red, "field 'mTvTitleRed'", TextView.class);
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mRvImages = Utils.findRequiredViewAsType(source, R.id.rv_mutiple_imgs, "field 'mRvImages'", RecyclerView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    target.mFlSelectDotCategory = Utils.findRequiredViewAsType(source, R.id.fl_select_dot_category, "field 'mFlSelectDotCategory'", FrameLayout.class);
    target.mTvAddCategoryHint = Utils.findRequiredViewAsType(source, R.id.tv_add_category_hint, "field 'mTvAddCategoryHint'", TextView.class);
    target.mTvCategoryRed = Utils.findRequiredViewAsType(source, R.id.tv_category_red, "field 'mTvCategoryRed'", TextView.class);
    target.mTvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'mTvCategory'", TextView.class);
    target.mRvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'mRvCategory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_location_type, "field 'mTvLocationType' and method 'onClick'");
    // castView throws unless the element at tv_location_type is a LinearLayout or a subclass of
    // it.
    target.mTvLocationType = Utils.castView(view, R.id.tv_location_type, "field 'mTvLocationType'", LinearLayout.class);
    tvLocationTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvShowTypeMine = Utils.findRequiredViewAsType(source, R.id.tv_show_type_mine, "field 'mTvShowTypeMine'", TextView.class);
    target.mTvShowTypePublic = Utils.findRequiredViewAsType(source, R.id.tv_show_type_public, "field 'mTvShowTypePublic'", TextView.class);
    target.mRg = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRg'", RadioGroup.class);
    // The three radio buttons are bound as separate fields alongside the group that holds them.
    target.mCbFloatProblem = Utils.findRequiredViewAsType(source, R.id.cb_float_problem, "field 'mCbFloatProblem'", RadioButton.class);
    target.mCbFloatSpecial = Utils.findRequiredViewAsType(source, R.id.cb_float_special, "field 'mCbFloatSpecial'", RadioButton.class);
    target.mCbFloatOther = Utils.findRequiredViewAsType(source, R.id.cb_float_other, "field 'mCbFloatOther'", RadioButton.class);
    target.mLlLevelShow = Utils.findRequiredViewAsType(source, R.id.ll_level_show, "field 'mLlLevelShow'", LinearLayout.class);
    target.mEdSiteName = Utils.findRequiredViewAsType(source, R.id.edit_site_name, "field 'mEdSiteName'", EditText.class);
    target.mLlSiteName = Utils.findRequiredViewAsType(source, R.id.ll_site_name, "field 'mLlSiteName'", LinearLayout.class);
    // Bound as a plain View with no type check.
    target.mVSiteName = Utils.findRequiredView(source, R.id.v_site_name, "field 'mVSiteName'");
    // The description mentions only the method, because iv_back is bound for its click listener
    // alone.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like iv_back, fl_category has no field in the activity and is kept only in flCategoryView.
    view = Utils.findRequiredView(source, R.id.fl_category, "method 'onClick'");
    flCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompleteDotActivity target = this.target;
    // A second call finds null here and throws instead of nulling the activity's fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the activity's view fields are cleared. iv_back and fl_category are not listed because
    // the activity has no field for them.
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mFlParent = null;
    target.mTvTitleRed = null;
    target.mEtTitle = null;
    target.mEtContent = null;
    target.mRvImages = null;
    target.mTvLocation = null;
    target.mFlSelectDotCategory = null;
    target.mTvAddCategoryHint = null;
    target.mTvCategoryRed = null;
    target.mTvCategory = null;
    target.mRvCategory = null;
    target.mTvLocationType = null;
    target.mTvShowTypeMine = null;
    target.mTvShowTypePublic = null;
    target.mRg = null;
    target.mCbFloatProblem = null;
    target.mCbFloatSpecial = null;
    target.mCbFloatOther = null;
    target.mLlLevelShow = null;
    target.mEdSiteName = null;
    target.mLlSiteName = null;
    target.mVSiteName = null;

    // The listeners hold the activity, so removing them drops each view's reference to it. All
    // four views are released this way, including the two the activity never stored.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvLocationTypeView.setOnClickListener(null);
    tvLocationTypeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    flCategoryView.setOnClickListener(null);
    flCategoryView = null;
  }
}
