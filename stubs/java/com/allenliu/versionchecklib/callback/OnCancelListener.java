// Stand-in for versionchecklib 2.x (com.allenliu.versionchecklib, not served here).
package com.allenliu.versionchecklib.callback;

public interface OnCancelListener {
    void onCancel();
}
