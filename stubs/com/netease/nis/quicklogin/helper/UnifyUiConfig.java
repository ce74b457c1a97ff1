// Stand-in for the NetEase one-press login SDK (not served by any registry), written from the app's calls.
package com.netease.nis.quicklogin.helper;

import android.content.Context;
import android.view.View;

import com.netease.nis.quicklogin.listener.ActivityLifecycleCallbacks;
import com.netease.nis.quicklogin.utils.LoginUiHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UnifyUiConfig {
    private final String loginBtnText;
    private final int maskNumberTopYOffset;
    private final int loginBtnTopYOffset;
    private final int loginBtnWidth;
    private final int loginBtnHeight;
    private final List<CustomView> customViews;
    private final ActivityLifecycleCallbacks activityLifecycleCallbacks;

    private UnifyUiConfig(Builder b) {
        loginBtnText = b.loginBtnText;
        maskNumberTopYOffset = b.maskNumberTopYOffset;
        loginBtnTopYOffset = b.loginBtnTopYOffset;
        loginBtnWidth = b.loginBtnWidth;
        loginBtnHeight = b.loginBtnHeight;
        customViews = Collections.unmodifiableList(new ArrayList<>(b.customViews));
        activityLifecycleCallbacks = b.activityLifecycleCallbacks;
    }

    public String getLoginBtnText() {
        return loginBtnText;
    }

    public int getMaskNumberTopYOffset() {
        return maskNumberTopYOffset;
    }

    public int getLoginBtnTopYOffset() {
        return loginBtnTopYOffset;
    }

    public int getLoginBtnWidth() {
        return loginBtnWidth;
    }

    public int getLoginBtnHeight() {
        return loginBtnHeight;
    }

    public List<CustomView> getCustomViews() {
        return customViews;
    }

    public ActivityLifecycleCallbacks getActivityLifecycleCallbacks() {
        return activityLifecycleCallbacks;
    }

    public static final class CustomView {
        public final View view;
        public final LoginUiHelper.CustomViewListener listener;

        /**
         * The viewId and position arguments are dropped in this stub, so every custom view keeps
         * only its view and listener. The SDK uses position to place the view either in the title
         * bar or in the page body.
         */
        CustomView(View view, String viewId, int position, LoginUiHelper.CustomViewListener listener) {
            this.view = view;
            this.listener = listener;
        }
    }

    public static class Builder {
        private String loginBtnText = "本机号码一键登录";
        private int maskNumberTopYOffset = 155;
        private int loginBtnTopYOffset = 288;
        private int loginBtnWidth;
        private int loginBtnHeight;
        private final List<CustomView> customViews = new ArrayList<>();
        private ActivityLifecycleCallbacks activityLifecycleCallbacks;

        public Builder setLoginBtnText(String value) {
            loginBtnText = value;
            return this;
        }

        public Builder setMaskNumberTopYOffset(int value) {
            maskNumberTopYOffset = value;
            return this;
        }

        public Builder setLoginBtnTopYOffset(int value) {
            loginBtnTopYOffset = value;
            return this;
        }

        public Builder setLoginBtnWidth(int value) {
            loginBtnWidth = value;
            return this;
        }

        public Builder setLoginBtnHeight(int value) {
            loginBtnHeight = value;
            return this;
        }

        public Builder addCustomView(View view, String viewId, int position, LoginUiHelper.CustomViewListener listener) {
            customViews.add(new CustomView(view, viewId, position, listener));
            return this;
        }

        public Builder setActivityLifecycleCallbacks(ActivityLifecycleCallbacks callbacks) {
            activityLifecycleCallbacks = callbacks;
            return this;
        }

        /**
         * This setter and every style setter after it store nothing in this stub and only return
         * the builder, so these values never reach the built config. The SDK's builder keeps them
         * and applies them to the login page it shows.
         */
        public Builder setProtocolPageNavTitle(String cmTitle, String cuTitle, String ctTitle, String protocolTitle, String protocol2Title) {
            return this;
        }

        public Builder setStatusBarColor(int value) {
            return this;
        }

        public Builder setStatusBarDarkColor(boolean value) {
            return this;
        }

        public Builder setNavigationIcon(String value) {
            return this;
        }

        public Builder setNavigationBackIconWidth(int value) {
            return this;
        }

        public Builder setNavigationBackIconHeight(int value) {
            return this;
        }

        public Builder setHideNavigationBackIcon(boolean value) {
            return this;
        }

        public Builder setNavigationBackgroundColor(int value) {
            return this;
        }

        public Builder setNavigationTitle(String value) {
            return this;
        }

        public Builder setNavigationTitleColor(int value) {
            return this;
        }

        public Builder setNavTitleSize(int value) {
            return this;
        }

        public Builder setNavTitleBold(boolean value) {
            return this;
        }

        public Builder setHideNavigation(boolean value) {
            return this;
        }

        public Builder setLogoIconName(String value) {
            return this;
        }

        public Builder setLogoWidth(int value) {
            return this;
        }

        public Builder setLogoHeight(int value) {
            return this;
        }

        public Builder setLogoTopYOffset(int value) {
            return this;
        }

        public Builder setLogoXOffset(int value) {
            return this;
        }

        public Builder setHideLogo(boolean value) {
            return this;
        }

        public Builder setSloganSize(int value) {
            return this;
        }

        public Builder setSloganColor(int value) {
            return this;
        }

        public Builder setSloganTopYOffset(int value) {
            return this;
        }

        public Builder setSloganXOffset(int value) {
            return this;
        }

        public Builder setSloganBottomYOffset(int value) {
            return this;
        }

        public Builder setMaskNumberColor(int value) {
            return this;
        }

        public Builder setMaskNumberSize(int value) {
            return this;
        }

        public Builder setMaskNumberXOffset(int value) {
            return this;
        }

        public Builder setMaskNumberBottomYOffset(int value) {
            return this;
        }

        public Builder setLoginBtnTextSize(int value) {
            return this;
        }

        public Builder setLoginBtnTextColor(int value) {
            return this;
        }

        public Builder setLoginBtnBackgroundRes(String value) {
            return this;
        }

        public Builder setLoginBtnXOffset(int value) {
            return this;
        }

        public Builder setLoginBtnBottomYOffset(int value) {
            return this;
        }

        public Builder setPrivacyTextColor(int value) {
            return this;
        }

        public Builder setPrivacyProtocolColor(int value) {
            return this;
        }

        public Builder setPrivacySize(int value) {
            return this;
        }

        public Builder setPrivacyTopYOffset(int value) {
            return this;
        }

        public Builder setPrivacyState(boolean value) {
            return this;
        }

        public Builder setPrivacyMarginLeft(int value) {
            return this;
        }

        public Builder setPrivacyMarginRight(int value) {
            return this;
        }

        public Builder setHidePrivacyCheckBox(boolean value) {
            return this;
        }

        public Builder setCheckBoxGravity(int value) {
            return this;
        }

        public Builder setPrivacyTextGravityCenter(boolean value) {
            return this;
        }

        public Builder setCheckedImageName(String value) {
            return this;
        }

        public Builder setUnCheckedImageName(String value) {
            return this;
        }

        public Builder setPrivacyTextStart(String value) {
            return this;
        }

        public Builder setProtocolText(String value) {
            return this;
        }

        public Builder setProtocolLink(String value) {
            return this;
        }

        public Builder setProtocol2Text(String value) {
            return this;
        }

        public Builder setProtocol2Link(String value) {
            return this;
        }

        public Builder setPrivacyTextEnd(String value) {
            return this;
        }

        public Builder setProtocolPageNavTitleColor(int value) {
            return this;
        }

        public Builder setProtocolPageNavBackIcon(String value) {
            return this;
        }

        public Builder setProtocolPageNavColor(int value) {
            return this;
        }

        public Builder setProtocolPageNavHeight(int value) {
            return this;
        }

        public Builder setProtocolPageNavTitleSize(int value) {
            return this;
        }

        public Builder setProtocolPageNavBackIconWidth(int value) {
            return this;
        }

        public Builder setProtocolPageNavBackIconHeight(int value) {
            return this;
        }

        public UnifyUiConfig build(Context context) {
            return new UnifyUiConfig(this);
        }
    }
}
