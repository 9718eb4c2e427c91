/*
 * Binds the select-type screen's content container, title bar and type list into the activity's
 * fields, searching the decor view when only the activity is given. It fails with an error naming
 * the field if any id is missing; unbind() nulls the fields and throws if it is called twice.
 */
package com.brarerio.android.znet.city_page.experience.select_type;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.SimpleTitleBar;

public class SelectExpTypeActivity_ViewBinding implements Unbinder {
  private SelectExpTypeActivity target;

  @UiThread
  public SelectExpTypeActivity_ViewBinding(SelectExpTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectExpTypeActivity_ViewBinding(SelectExpTypeActivity target, View source) {
    this.target = target;

    // These lookups run in the constructor, so the activity's layout must already be set, as
    // onCreate does before binding.
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", SimpleTitleBar.class);
    target.mRvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'mRvType'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectExpTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlContent = null;
    target.mTitleBar = null;
    target.mRvType = null;
  }
}
