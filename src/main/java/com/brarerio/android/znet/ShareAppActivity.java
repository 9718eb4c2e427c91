/*
 * Lets the user share the app. The picture in iv_pic is turned into a bitmap on demand, then
 * either saved to storage or sent to WeChat through a UShareClient. The copy button hands the
 * share text to CommonUtils.copy. The client is created in onCreate with a callback that shows a
 * toast for success or for the error message. onActivityResult passes every result on to the
 * client so the share SDK can finish its flow.
 */
package com.brarerio.android.znet;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import brarerio.android.ushare.UShareClient;
import brarerio.android.ushare.api.UShareAPI;

import com.common.android.applib.components.util.BitmapUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.ToastUtil;

/**
 * Share the app: its picture can be saved to the gallery or shared to WeChat, and its text copied.
 */
public class ShareAppActivity extends BaseActivity {

    @BindView(R.id.iv_pic)
    ImageView mIvPic;

    private UShareClient mShareClient;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ShareAppActivity.class));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_app);
        ButterKnife.bind(this);
        // The client is created in onCreate because onClick and onActivityResult both call it and
        // expect it to exist.
        mShareClient = new UShareClient(this);
        mShareClient.setShareCallBack(new UShareAPI.ShareCallBack() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResult() {
                // Only success and error produce a toast; start and cancel are silent.
                ToastUtil.toastCenter(ShareAppActivity.this, getString(R.string.share_success));
            }

            @Override
            public void onError(Throwable throwable) {
                ToastUtil.toastCenter(ShareAppActivity.this, throwable.getMessage());
            }

            @Override
            public void onCancel() {
            }
        });
    }

    private Bitmap getPicBitmap() {
        // The bitmap is rebuilt from the current drawable on each save or share, so each click
        // uses what the view shows at that moment.
        return BitmapUtil.drawableToBitmap(mIvPic.getDrawable());
    }

    @OnClick({R.id.iv_black_back, R.id.tv_app_copy, R.id.tv_save_pic, R.id.tv_share_pic})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_black_back:
                finish();
                break;
            case R.id.tv_app_copy:
                CommonUtils.copy(getString(R.string.share_app_copy), this);
                break;
            case R.id.tv_save_pic:
                // A null return from saveImages means failure, and any other value means success;
                // the toast text is chosen from that.
                ToastUtil.toastCenter(this, getString(BitmapUtil.saveImages(this, getPicBitmap()) != null
                        ? R.string.save_success : R.string.save_failed_file));
                break;
            case R.id.tv_share_pic:
                // The picture is sent with the same text the copy button uses, and always to
                // WeChat.
                mShareClient.UShareWithImage(getString(R.string.share_app_copy), getPicBitmap(), SHARE_MEDIA.WEIXIN);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on after super, for every request code, without filtering.
        mShareClient.UShareOnActivityResult(requestCode, resultCode, data);
    }
}
