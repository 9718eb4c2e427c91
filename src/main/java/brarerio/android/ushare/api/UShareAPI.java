/*
 * Declares the contract between screens and the share client: ShareAPI sends text, an image (from
 * a URL, file or bitmap) or a web link to one SHARE_MEDIA target, and ShareCallBack reports how
 * the share ended. The host activity must pass its onActivityResult to UShareOnActivityResult, as
 * ShareAppActivity does.
 */
package brarerio.android.ushare.api;

import android.content.Intent;
import android.graphics.Bitmap;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;

/**
 * The share module's API: what a share client offers (UShareClient implements it) and the events it
 * reports back.
 */
public class UShareAPI {

    public interface ShareAPI {

        void UShareWithText(String text, SHARE_MEDIA type);

        void UShareWithImage(String text, String url, SHARE_MEDIA type);

        void UShareWithImage(String text, File file, SHARE_MEDIA type);

        void UShareWithImage(String text, Bitmap bitmap, SHARE_MEDIA type);

        void UShareWithWeb(String url, String icon, String title, String des, SHARE_MEDIA share_media);

        void UShareOnActivityResult(int requestCode, int resultCode, Intent data);
    }

    public interface ShareCallBack {

        void onStart();

        void onResult();

        void onError(Throwable throwable);

        void onCancel();
    }
}
