// Stand-in for JVerification (cn.jiguang.verifysdk, not served here), the carrier one-tap sign-in
// service: with no carrier SDK it never initialises, one-tap sign-in is never available, and
// loginAuth answers with a failure code, so the app goes on to its own sign-in screens.
package cn.jiguang.verifysdk.api;

import android.content.Context;

public class JVerificationInterface {
    /** Not one of the codes the app handles specially (6000 success, 6002 cancelled, 6004 repeated). */
    private static final int CODE_UNAVAILABLE = 6001;

    public static boolean isInitSuccess() {
        return false;
    }

    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    /** No auth page is shown, so there is nothing to dress. */
    public static void setCustomUIWithConfig(JVerifyUIConfig portraitConfig, JVerifyUIConfig landscapeConfig) {
    }

    public static void loginAuth(Context context, LoginSettings settings, VerifyListener listener) {
        listener.onResult(CODE_UNAVAILABLE, "one-tap sign-in is not available", null, null);
    }

    /** No auth page is ever open. */
    public static void dismissLoginAuthActivity() {
    }
}
