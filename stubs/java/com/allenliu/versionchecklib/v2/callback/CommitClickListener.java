// Stand-in for versionchecklib 2.x (com.allenliu.versionchecklib, not served here).
package com.allenliu.versionchecklib.v2.callback;

public interface CommitClickListener {
    void onCommitClick();
}
