/*
 * Holds a click listener for policy links that opens an in-app web page for either the privacy
 * policy or the service agreement. The context is held weakly and the class is static nested, so a
 * listener kept by a text view does not keep an activity alive.
 */
package com.brarerio.android.znet.memory_leak_handle.static_class;

import android.content.Context;

import com.common.android.applib.components.util.TextViewUtil;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.CommonH5Activity;

import java.lang.ref.WeakReference;

public class MemoryLeakHandle {
    /**
     * 静态内部类处理协议和隐私的监听
     */
    public static class PolicyClickListener implements TextViewUtil.TextClickListener {
        private final WeakReference<Context> contextRef;
        private final boolean isPrivacy;

        public PolicyClickListener(Context context, boolean isPrivacy) {
            this.contextRef = new WeakReference<>(context);
            this.isPrivacy = isPrivacy;
        }

        @Override
        public void onClick() {
            Context context = contextRef.get();
            // If the context has been collected, the click is ignored.
            if (context != null) {
                CommonH5Activity.start(context,
                        context.getString(isPrivacy ? R.string.privacy_policy : R.string.service_agreement),
                        isPrivacy ? "https://app.example//privacyPolicy.html" :
                                "https://app.example//userAgreement.html");
            }
        }
    }
}
