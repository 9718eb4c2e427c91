/*
 * Generated-style view binding that looks up the five views of a company card in the inflated item
 * view and assigns them to the matching fields of the adapter's ViewHolder, then clears those
 * fields on unbind. The constructor must run before the holder touches its views, and unbind may
 * run at most once per binding.
 */
package com.brarerio.android.znet.mine.group.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.RoundCornerImageView;

public class CompanyHorizontalAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CompanyHorizontalAdapter.ViewHolder target;

    @UiThread
    public CompanyHorizontalAdapter$ViewHolder_ViewBinding(CompanyHorizontalAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type; the quoted field
        // name goes into that error message.
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", RoundCornerImageView.class);
        target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
        target.mIvEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'mIvEdit'", ImageView.class);
        target.mTvPwd = Utils.findRequiredViewAsType(source, R.id.tv_pwd, "field 'mTvPwd'", TextView.class);
        target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CompanyHorizontalAdapter.ViewHolder target = this.target;
        // A second unbind fails here instead of silently nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvAvatar = null;
        target.mTvCompanyName = null;
        target.mIvEdit = null;
        target.mTvPwd = null;
        target.mRoot = null;
    }
}
