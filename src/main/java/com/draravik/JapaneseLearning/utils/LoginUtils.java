/*
 * Runs the one-press login and what follows it. goToLogin makes this object the presenter's view,
 * registers it on the EventBus and asks the quick-login library to prefetch the phone number. When
 * that succeeds it opens the carrier page and sends the returned token to
 * presenter.checkTokenLogin; a failure at either stage opens the SMS login page instead. The
 * presenter's callbacks then either end the flow at once or first submit a locally kept study plan
 * or fetch one to show. Each path ends in loginEnd; the SMS path reaches it through smsLoginEnd.
 */
package com.draravik.JapaneseLearning.utils;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.draravik.JapaneseLearning.MyApplication;
import com.draravik.JapaneseLearning.bean.StudyPlanBean;
import com.draravik.JapaneseLearning.contract.OnePressLoginContract;
import com.draravik.JapaneseLearning.pop.LoginLoadingPop;
import com.draravik.JapaneseLearning.presenter.OnePressLoginPresenter;
import com.draravik.JapaneseLearning.ui.login.QuickLoginUiConfig;
import com.draravik.JapaneseLearning.ui.login.activity.InputPhoneActivity;
import com.draravik.JapaneseLearning.ui.recommend.activity.StudyPlanActivity;
import com.draravik.JapaneseLearning.utils.DeciveId.DeviceUuidFactory;
import com.draravik.base.bean.UserInfo;
import com.draravik.base.config.CommenConfig;
import com.draravik.base.ui.activity.BasicsActivity;
import com.draravik.base.utils.AppVersionUtils;
import com.draravik.base.utils.ToastUtils;
import com.draravik.base.utils.UserUtil;
import com.meituan.android.walle.WalleChannelReader;
import com.netease.nis.quicklogin.QuickLogin;
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Drives the one-press login: the carrier page styled by QuickLoginUiConfig, its token checked by
 * the server, then the study-plan step. Falls back to the SMS login when the carrier fails.
 */
public class LoginUtils implements OnePressLoginContract.View, QuickLoginUiConfig.LoginClick {
    private static final String BUSINESS_ID = "japanese-learning";
    private QuickLogin loginHelper;
    /**
     * Set by goToLogin and used by every callback for toasts, analytics and navigation, so
     * goToLogin must run before any presenter callback arrives.
     */
    private BasicsActivity activity;
    private OnePressLoginPresenter presenter;
    /**
     * Supplied by the presenter through setLoading and null until then, which is why every show
     * and dismiss checks it first.
     */
    private LoginLoadingPop loadingPop;

    public void goToLogin(BasicsActivity activity, OnePressLoginPresenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
        presenter.attachView(this);
        // EventBus rejects a second registration of the same subscriber, and goToLogin may run
        // again on the same instance, so it registers only when not yet registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        QuickLoginUiConfig uiConfig = new QuickLoginUiConfig();
        uiConfig.setLoginClick(this);
        loginHelper = QuickLogin.getInstance(activity, BUSINESS_ID);
        loginHelper.setUnifyUiConfig(uiConfig.getUiConfig(activity));
        // onePass is started only after the number prefetch succeeds; if either stage fails, the
        // user is sent to the SMS login.
        loginHelper.prefetchMobileNumber(new QuickLoginPreMobileListener() {
            @Override
            public void onGetMobileNumberSuccess(String YDToken, String mobileNumber) {
                loginHelper.onePass(new QuickLoginTokenListener() {
                    @Override
                    public void onGetTokenSuccess(String YDToken, String accessCode) {
                        if (loadingPop != null) {
                            loadingPop.showPopupWindow();
                        }
                        // The factory is built with the activity before its static getUuid is read
                        // below; the instance itself is not kept.
                        new DeviceUuidFactory(activity);
                        String channel = WalleChannelReader.getChannel(activity);
                        // The device id sent is the channel and the uuid joined by a hyphen, e.g.
                        // channel "store" and uuid "abc" give "store-abc"; the IP is the first
                        // non-loopback IPv4 address, or "" when there is none.
                        presenter.checkTokenLogin(YDToken, accessCode, channel, NetWorkUtils.getLocalIpAddress(true),
                                channel + "-" + DeviceUuidFactory.getUuid(), AppVersionUtils.getAppVersionNum(activity),
                                Build.MODEL, Build.VERSION.RELEASE);
                    }

                    @Override
                    public void onGetTokenError(String YDToken, String msg) {
                        toInputPhone();
                    }
                });
            }

            @Override
            public void onGetMobileNumberError(String YDToken, String msg) {
                toInputPhone();
            }
        });
    }

    public QuickLogin getLoginHelper() {
        return loginHelper;
    }

    private void toInputPhone() {
        // The carrier page is open after a token error but not after a prefetch error;
        // quitActivity closes it, if open, before the SMS page is opened.
        if (loginHelper != null) {
            loginHelper.quitActivity();
        }
        MyApplication.openActivity(activity, InputPhoneActivity.class);
    }

    @Override
    public void setLoading(LoginLoadingPop loadingPop) {
        this.loadingPop = loadingPop;
    }

    @Override
    public void dissmiss() {
        if (loadingPop != null && loadingPop.isShowing()) {
            loadingPop.dismiss();
        }
    }

    @Override
    public void checkTokenLoginSuccess(UserInfo userInfo) {
        // Unregistering before posting the UserInfo keeps this object's own smsLoginEnd from
        // receiving it and ending the flow a second time.
        EventBus.getDefault().unregister(this);
        dissmiss();
        MobclickAgent.onEvent(activity, CommenConfig.UmLoginId);
        EventBus.getDefault().post(userInfo);
        // A null user, or one that already has a plan, ends the flow at once, and the submitted
        // flag is true only for a non-null user. Otherwise a locally kept plan is submitted, or,
        // if there is none, a plan is fetched from the server; both of these start with the flag
        // false.
        if (userInfo == null || !TextUtils.isEmpty(userInfo.getStudyPlan())) {
            UserUtil.setIsSubmitAiStudy(activity, userInfo != null);
            loginEnd();
        } else if (!TextUtils.isEmpty(UserUtil.getLocalStudyContent(activity))) {
            UserUtil.setIsSubmitAiStudy(activity, false);
            presenter.submitStudyPlan(userInfo.getId(), UserUtil.getLocalStudyContent(activity));
        } else {
            UserUtil.setIsSubmitAiStudy(activity, false);
            presenter.getStudyPlay();
        }
    }

    @Override
    public void checkTokenLoginFail(String errMsg) {
        dissmiss();
        ToastUtils.show(activity, errMsg);
    }

    @Override
    public void getStudyPlaySuccess(StudyPlanBean res) {
        if (res != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("studyPlanBean", res);
            bundle.putString("type", "Login");
            MyApplication.openActivity(activity, StudyPlanActivity.class, bundle);
        }
        // The flow ends whether or not a plan came back; a null result only skips the plan screen.
        loginEnd();
    }

    @Override
    public void getStudyPlayFail(String errMsg) {
        loginEnd();
    }

    @Override
    public void submitStudyPlanSuccess() {
        UserUtil.setIsSubmitAiStudy(activity, true);
        loginEnd();
    }

    @Override
    public void submitStudyPlayFail(String errMsg) {
        // A failed submit is shown to the user but still ends the login, and the submitted flag
        // stays false.
        ToastUtils.show(activity, errMsg);
        loginEnd();
    }

    /** The SMS login, reached from the one-press page, posts the user when it ends. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void smsLoginEnd(UserInfo userInfo) {
        // Any UserInfo posted while this object is registered ends the flow here; the user itself
        // is not read.
        EventBus.getDefault().unregister(this);
        loginEnd();
    }

    /** The login flow is over: the screens waiting on it (the plan progress) close. */
    private void loginEnd() {
        if (loginHelper != null) {
            loginHelper.quitActivity();
        }
        EventBus.getDefault().post("finish");
    }

    @Override
    public void showToast(String toast) {
        ToastUtils.show(activity, toast);
    }

    @Override
    public void showToast(int resId) {
        ToastUtils.show(activity, resId);
    }
}
