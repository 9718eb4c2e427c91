// Stand-in for Umeng share (com.umeng.socialize, not served here), the third-party sign-in and
// share service: no platform app can be reached, so none counts as installed and sign-in fails
// through onError.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    /** The mark of a share library of 7.1.0 or later: the common library's UMConfigure.init asks only that it is declared. */
    public static boolean isZyb = true;
    /** getPlatformInfo's action code in onError. */
    private static final int ACTION_GET_PLATFORM_INFO = 2;
    private static UMShareAPI sInstance;

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) sInstance = new UMShareAPI();
        return sInstance;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return false;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onError(platform, ACTION_GET_PLATFORM_INFO, new IllegalStateException(platform + " is not installed"));
    }

    /** No platform app is ever started, so no result is waited for. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
        synchronized (UMShareAPI.class) {
            if (sInstance == this) sInstance = null;
        }
    }
}
