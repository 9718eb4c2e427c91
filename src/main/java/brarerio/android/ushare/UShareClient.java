/*
 * Wraps the Umeng share SDK for one Activity. Each share method builds UMImage or UMWeb media,
 * sets the platform and one shared listener, and calls share. That listener forwards start,
 * result, error and cancel events to whichever ShareCallBack is set when the SDK reports them, and
 * drops them while none is set. The host Activity passes its activity results through
 * UShareOnActivityResult. The static init sets up analytics and WeChat keys without needing an
 * instance.
 */
package brarerio.android.ushare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;

import brarerio.android.ushare.api.UShareAPI;

/**
 * Shares through one ShareAction created per client and reused by the image share methods below;
 * text and web shares use a fresh ShareAction.
 */
public class UShareClient implements UShareAPI.ShareAPI {

    /**
     * Because image shares reuse this object, whatever they set on it stays on it between calls;
     * each image call sets platform, callback, text and media again before sharing.
     */
    private final ShareAction shareAction;

    private final Activity activity;
    /**
     * Null until setShareCallBack is called, and it can be replaced between or during shares.
     */
    private UShareAPI.ShareCallBack shareCallBack;

    public UShareClient(Activity activity) {
        this.activity = activity;
        shareAction = new ShareAction(activity);
    }

    /**
     * Every share call uses this same listener, and the SHARE_MEDIA argument is dropped, so a
     * callback cannot tell which platform sent an event.
     */
    private final UMShareListener umShareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA share_media) {
            if (shareCallBack != null) {
                shareCallBack.onStart();
            }
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            if (shareCallBack != null) {
                shareCallBack.onResult();
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            if (shareCallBack != null) {
                shareCallBack.onError(throwable);
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            if (shareCallBack != null) {
                shareCallBack.onCancel();
            }
        }
    };

    /**
     * Passing null silences all share events.
     */
    public void setShareCallBack(UShareAPI.ShareCallBack shareCallBack) {
        this.shareCallBack = shareCallBack;
    }

    @Override
    public void UShareWithText(String text, SHARE_MEDIA type) {
        new ShareAction(activity).setPlatform(type)
                .setCallback(umShareListener)
                .withText(text)
                .share();
    }

    @Override
    public void UShareWithImage(String text, String url, SHARE_MEDIA type) {
        UMImage image = new UMImage(activity, url);
        shareAction.setPlatform(type)
                .setCallback(umShareListener)
                .withText(text)
                .withMedia(image)
                .share();
    }

    @Override
    public void UShareWithImage(String text, File file, SHARE_MEDIA type) {
        UMImage image = new UMImage(activity, file);
        shareAction.setPlatform(type)
                .setCallback(umShareListener)
                .withText(text)
                .withMedia(image)
                .share();
    }

    @Override
    public void UShareWithImage(String text, Bitmap bitmap, SHARE_MEDIA type) {
        UMImage image = new UMImage(activity, bitmap);
        // The Bitmap image is used as its own thumbnail; the url and file overloads set no
        // thumbnail.
        image.setThumb(image);
        shareAction.setPlatform(type)
                .setCallback(umShareListener)
                .withText(text)
                .withMedia(image)
                .share();
    }

    @Override
    public void UShareWithWeb(String url, String icon, String title, String des, SHARE_MEDIA share_media) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(des);
        // The icon string becomes the thumbnail of the web card; no text is attached to this
        // share, only the UMWeb with its title and description.
        UMImage image = new UMImage(activity, icon);
        web.setThumb(image);
        new ShareAction(activity).setPlatform(share_media)
                .setCallback(umShareListener)
                .withMedia(web)
                .share();
    }

    @Override
    public void UShareOnActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands the result to the SDK so it can finish flows that went through another app.
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
    }

    public static void init(Context context) {
        UMConfigure.init(context, "", "znet", UMConfigure.DEVICE_TYPE_PHONE, "");
        // In manual mode, page views are recorded only when the app reports them itself.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);
        UMConfigure.setLogEnabled(BuildConfig.DEBUG);
        // Only WeChat credentials are registered here; the other platform keys in BuildConfig are
        // not passed on by this method.
        PlatformConfig.setWeixin(BuildConfig.WEIXIN_APPID, BuildConfig.WEIXIN_APPKEY);
    }
}
