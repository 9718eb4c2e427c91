// Stand-in for JVerification (cn.jiguang.verifysdk, not served here): loginAuth options, held.
package cn.jiguang.verifysdk.api;

/**
 * Only held; nothing here reads these settings, while JVerification applies them to loginAuth.
 */
public class LoginSettings {
    private boolean mAutoFinish;
    private int mTimeout;
    private AuthPageEventListener mAuthPageEventListener;

    public void setAutoFinish(boolean autoFinish) {
        mAutoFinish = autoFinish;
    }

    public void setTimeout(int timeout) {
        mTimeout = timeout;
    }

    public void setAuthPageEventListener(AuthPageEventListener listener) {
        mAuthPageEventListener = listener;
    }
}
