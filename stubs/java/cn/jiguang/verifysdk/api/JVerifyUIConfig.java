// Stand-in for JVerification (cn.jiguang.verifysdk, not served here): the auth page's look, held
// as named values and custom views.
package cn.jiguang.verifysdk.api;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The values are only stored; no auth page is ever drawn from them here, unlike JVerification,
 * which styles its auth page with them.
 */
public class JVerifyUIConfig {
    private final Map<String, Object> mValues;
    private final List<View> mCustomViews;
    private final List<JVerifyUIClickCallback> mCustomViewCallbacks;

    private JVerifyUIConfig(Builder builder) {
        mValues = new HashMap<>(builder.mValues);
        mCustomViews = new ArrayList<>(builder.mCustomViews);
        mCustomViewCallbacks = new ArrayList<>(builder.mCustomViewCallbacks);
    }

    public static class Builder {
        private final Map<String, Object> mValues = new HashMap<>();
        private final List<View> mCustomViews = new ArrayList<>();
        private final List<JVerifyUIClickCallback> mCustomViewCallbacks = new ArrayList<>();

        private Builder put(String name, Object value) {
            mValues.put(name, value);
            return this;
        }

        public Builder setDialogTheme(int width, int height, int offsetX, int offsetY, boolean isBottom) {
            return put("dialogTheme", new Object[]{width, height, offsetX, offsetY, isBottom});
        }

        public Builder setAuthBGImgPath(String path) {
            return put("authBGImgPath", path);
        }

        /**
         * finishFlag is dropped here; in JVerification it decides whether clicking the custom view
         * closes the auth page.
         */
        public Builder addCustomView(View view, boolean finishFlag, JVerifyUIClickCallback callback) {
            mCustomViews.add(view);
            mCustomViewCallbacks.add(callback);
            return this;
        }

        public Builder setLogoHidden(boolean hidden) {
            return put("logoHidden", hidden);
        }

        public Builder setSloganHidden(boolean hidden) {
            return put("sloganHidden", hidden);
        }

        public Builder setCheckedImgPath(String path) {
            return put("checkedImgPath", path);
        }

        public Builder setUncheckedImgPath(String path) {
            return put("uncheckedImgPath", path);
        }

        public Builder setNumberColor(int color) {
            return put("numberColor", color);
        }

        public Builder setNumberTextBold(boolean bold) {
            return put("numberTextBold", bold);
        }

        public Builder setNumberSize(int size) {
            return put("numberSize", size);
        }

        public Builder setNumFieldOffsetY(int offsetY) {
            return put("numFieldOffsetY", offsetY);
        }

        public Builder setLogBtnImgPath(String path) {
            return put("logBtnImgPath", path);
        }

        public Builder setLogBtnTextColor(int color) {
            return put("logBtnTextColor", color);
        }

        public Builder setLogBtnText(String text) {
            return put("logBtnText", text);
        }

        public Builder setLogBtnOffsetY(int offsetY) {
            return put("logBtnOffsetY", offsetY);
        }

        public Builder setLogBtnWidth(int width) {
            return put("logBtnWidth", width);
        }

        public Builder setLogBtnHeight(int height) {
            return put("logBtnHeight", height);
        }

        public Builder setLogBtnTextSize(int size) {
            return put("logBtnTextSize", size);
        }

        public Builder setPrivacyState(boolean checked) {
            return put("privacyState", checked);
        }

        public Builder setPrivacyTextSize(int size) {
            return put("privacyTextSize", size);
        }

        public Builder setAppPrivacyColor(int baseColor, int linkColor) {
            return put("appPrivacyColor", new int[]{baseColor, linkColor});
        }

        public Builder setPrivacyText(String before, String after) {
            return put("privacyText", new String[]{before, after});
        }

        public Builder setPrivacyTextCenterGravity(boolean center) {
            return put("privacyTextCenterGravity", center);
        }

        public Builder setPrivacyCheckboxHidden(boolean hidden) {
            return put("privacyCheckboxHidden", hidden);
        }

        public Builder setPrivacyCheckboxSize(int size) {
            return put("privacyCheckboxSize", size);
        }

        public Builder setPrivacyOffsetX(int offsetX) {
            return put("privacyOffsetX", offsetX);
        }

        public Builder setPrivacyTopOffsetY(int offsetY) {
            return put("privacyTopOffsetY", offsetY);
        }

        public Builder setPrivacyTextWidth(int width) {
            return put("privacyTextWidth", width);
        }

        public JVerifyUIConfig build() {
            return new JVerifyUIConfig(this);
        }
    }
}
