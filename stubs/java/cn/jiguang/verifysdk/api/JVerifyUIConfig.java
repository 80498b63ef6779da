// Stand-in for cn.jiguang.verifysdk.api.JVerifyUIConfig (JVerification, not served): the look of
// the one-click login page, kept as named values and custom views. The page never opens here.
package cn.jiguang.verifysdk.api;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builder setters only record each option under its name for getValue, and keep custom views in
 * the order they were added. build copies both into read-only collections, so later builder calls
 * leave a built config unchanged. No login page is ever styled from these values.
 */
public class JVerifyUIConfig {

    private final Map<String, Object> mValues;
    private final List<View> mCustomViews;

    private JVerifyUIConfig(Builder builder) {
        mValues = Collections.unmodifiableMap(new LinkedHashMap<>(builder.mValues));
        mCustomViews = Collections.unmodifiableList(new ArrayList<>(builder.mCustomViews));
    }

    public Object getValue(String name) {
        return mValues.get(name);
    }

    public List<View> getCustomViews() {
        return mCustomViews;
    }

    public static class Builder {
        private final Map<String, Object> mValues = new LinkedHashMap<>();
        private final List<View> mCustomViews = new ArrayList<>();

        private Builder put(String name, Object value) {
            mValues.put(name, value);
            return this;
        }

        public Builder setAuthBGImgPath(String v) { return put("authBGImgPath", v); }
        public Builder setStatusBarColorWithNav(boolean v) { return put("statusBarColorWithNav", v); }
        public Builder setStatusBarDarkMode(boolean v) { return put("statusBarDarkMode", v); }
        public Builder setNavColor(int v) { return put("navColor", v); }
        public Builder setNavText(String v) { return put("navText", v); }
        public Builder setNavTextColor(int v) { return put("navTextColor", v); }
        public Builder setNavReturnImgPath(String v) { return put("navReturnImgPath", v); }
        public Builder setNavTransparent(boolean v) { return put("navTransparent", v); }
        public Builder setLogoWidth(int v) { return put("logoWidth", v); }
        public Builder setLogoHeight(int v) { return put("logoHeight", v); }
        public Builder setLogoHidden(boolean v) { return put("logoHidden", v); }
        public Builder setLogoImgPath(String v) { return put("logoImgPath", v); }
        public Builder setLogoOffsetY(int v) { return put("logoOffsetY", v); }
        public Builder setNumberSize(int v) { return put("numberSize", v); }
        public Builder setNumberColor(int v) { return put("numberColor", v); }
        public Builder setNumFieldOffsetY(int v) { return put("numFieldOffsetY", v); }
        public Builder setLogBtnText(String v) { return put("logBtnText", v); }
        public Builder setLogBtnTextColor(int v) { return put("logBtnTextColor", v); }
        public Builder setLogBtnImgPath(String v) { return put("logBtnImgPath", v); }
        public Builder setLogBtnWidth(int v) { return put("logBtnWidth", v); }
        public Builder setLogBtnHeight(int v) { return put("logBtnHeight", v); }
        public Builder setLogBtnTextSize(int v) { return put("logBtnTextSize", v); }
        public Builder setLogBtnOffsetY(int v) { return put("logBtnOffsetY", v); }
        public Builder setAppPrivacyOne(String name, String url) { return put("appPrivacyOne", new String[]{name, url}); }
        public Builder setAppPrivacyTwo(String name, String url) { return put("appPrivacyTwo", new String[]{name, url}); }
        public Builder setAppPrivacyColor(int base, int link) { return put("appPrivacyColor", new int[]{base, link}); }
        public Builder setPrivacyTextSize(int v) { return put("privacyTextSize", v); }
        public Builder setUncheckedImgPath(String v) { return put("uncheckedImgPath", v); }
        public Builder setCheckedImgPath(String v) { return put("checkedImgPath", v); }
        public Builder setPrivacyCheckboxSize(int v) { return put("privacyCheckboxSize", v); }
        public Builder setPrivacyNavColor(int v) { return put("privacyNavColor", v); }
        public Builder setPrivacyNavTitleTextColor(int v) { return put("privacyNavTitleTextColor", v); }
        public Builder setPrivacyNavTitleTextSize(int v) { return put("privacyNavTitleTextSize", v); }
        public Builder setPrivacyStatusBarColorWithNav(boolean v) { return put("privacyStatusBarColorWithNav", v); }
        public Builder setPrivacyStatusBarDarkMode(boolean v) { return put("privacyStatusBarDarkMode", v); }
        public Builder setPrivacyNavReturnBtn(View v) { return put("privacyNavReturnBtn", v); }
        public Builder setPrivacyState(boolean v) { return put("privacyState", v); }
        public Builder setPrivacyOffsetY(int v) { return put("privacyOffsetY", v); }
        public Builder setSloganHidden(boolean v) { return put("sloganHidden", v); }
        public Builder setSloganTextColor(int v) { return put("sloganTextColor", v); }
        public Builder setSloganOffsetY(int v) { return put("sloganOffsetY", v); }
        /**
         * The animation argument is dropped, while the library plays it on the loading view during
         * login.
         */
        public Builder setLoadingView(View view, android.view.animation.Animation animation) { return put("loadingView", view); }

        /**
         * finishFlag and callback are dropped, so a tap on this view calls nothing back and closes
         * nothing. The library calls the callback on such a tap.
         */
        public Builder addCustomView(View view, boolean finishFlag, JVerifyUIClickCallback callback) {
            mCustomViews.add(view);
            return this;
        }

        public JVerifyUIConfig build() {
            return new JVerifyUIConfig(this);
        }
    }
}
