/*
 * Connects the views of one work-log list row to the fields of an AllLogAdapter.ViewHolder. The
 * constructor looks up each required child of the row view by id and expected type and stores it
 * on the holder. It also reads a colour resource once as an int. unbind() releases the holder and
 * nulls every view field, and it may run only once per binding.
 */
package com.brarerio.android.znet.ftutil.work_log.all_log;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.RoundImageViewEdge;

public class AllLogAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder that receives the views; it is set to null by unbind(), which is how a second
     * unbind() is detected.
     */
    private AllLogAdapter.ViewHolder target;

    @UiThread
    public AllLogAdapter$ViewHolder_ViewBinding(AllLogAdapter.ViewHolder target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType throws if the id is missing from source or the view is not
        // of the given class; the quoted field name appears only in that error message.
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", RoundImageViewEdge.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTvCompany'", TextView.class);
        target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
        target.mTvPicNum = Utils.findRequiredViewAsType(source, R.id.tv_pic_num, "field 'mTvPicNum'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.stv_content, "field 'mTvContent'", TextView.class);
        target.mTvLocalTime = Utils.findRequiredViewAsType(source, R.id.tv_local_time, "field 'mTvLocalTime'", TextView.class);
        target.mLlPicNum = Utils.findRequiredViewAsType(source, R.id.ll_pic_num, "field 'mLlPicNum'", LinearLayout.class);
        target.mRvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'mRvImage'", RecyclerView.class);
        target.mLlItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'mLlItem'", LinearLayout.class);
        target.mLlLocation = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'mLlLocation'", LinearLayout.class);
        // The colour is resolved through the row view's context at bind time and kept as a plain
        // int, so unbind() leaves it in place.
        target.grey333333 = ContextCompat.getColor(source.getContext(), R.color.znet_color_001);
    }

    @Override
    @CallSuper
    public void unbind() {
        AllLogAdapter.ViewHolder target = this.target;
        // A second call fails fast instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvAvatar = null;
        target.mTvName = null;
        target.mTvTime = null;
        target.mTvCompany = null;
        target.mTvLocation = null;
        target.mTvPicNum = null;
        target.mTvContent = null;
        target.mTvLocalTime = null;
        target.mLlPicNum = null;
        target.mRvImage = null;
        target.mLlItem = null;
        target.mLlLocation = null;
    }
}
