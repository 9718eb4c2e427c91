// Stand-in for versionchecklib 2.x (com.allenliu.versionchecklib, not served here): what to
// download.
package com.allenliu.versionchecklib.v2.builder;

public class UIData {
    private String mDownloadUrl;

    public static UIData create() {
        return new UIData();
    }

    public UIData setDownloadUrl(String downloadUrl) {
        mDownloadUrl = downloadUrl;
        return this;
    }

    public String getDownloadUrl() {
        return mDownloadUrl;
    }
}
