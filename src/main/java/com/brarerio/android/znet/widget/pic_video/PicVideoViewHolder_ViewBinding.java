/*
 * Attaches a PicVideoViewHolder's view fields to the children of its item layout, looked up by id,
 * and releases them again on unbind. Each lookup fails with an error naming the field if the id is
 * missing or has the wrong view type.
 */
package com.brarerio.android.znet.widget.pic_video;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.znet.R;

public class PicVideoViewHolder_ViewBinding implements Unbinder {
    private PicVideoViewHolder target;

    @UiThread
    public PicVideoViewHolder_ViewBinding(PicVideoViewHolder target, View source) {
        this.target = target;

        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.mFlDel = Utils.findRequiredViewAsType(source, R.id.fl_del, "field 'mFlDel'", FrameLayout.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.play = Utils.findRequiredViewAsType(source, R.id.icon_play, "field 'play'", ImageView.class);
        target.mPbUploading = Utils.findRequiredViewAsType(source, R.id.pb_uploading, "field 'mPbUploading'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PicVideoViewHolder target = this.target;
        // Unbinding works only once: target is cleared before the fields, so a second call throws
        // instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the holder's references to the views.
        target.img = null;
        target.mFlDel = null;
        target.tvDesc = null;
        target.play = null;
        target.mPbUploading = null;
    }
}
