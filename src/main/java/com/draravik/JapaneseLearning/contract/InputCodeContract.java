/*
 * Declares the MVP pair for the verification-code entry screen. It covers requesting a phone code,
 * logging in with that code, and fetching and submitting a study plan. A login success hands the
 * View a UserInfo, and getPhoneCodeSuccess receives a String. The interface itself enforces no
 * order between these calls.
 */
package com.draravik.JapaneseLearning.contract;

import com.draravik.JapaneseLearning.bean.StudyPlanBean;
import com.draravik.base.bean.UserInfo;
import com.draravik.base.contract.BasicsMVPContract;

/**
 * @function 输入验证码契约接口
 */

public interface InputCodeContract {

    interface Presenter extends BasicsMVPContract.Presenter<InputCodeContract.View> {
        /**
         * Eight Strings in fixed order. From market on, they are the same ones checkTokenLogin in
         * OnePressLoginContract takes.
         */
        void phoneCodeLogin(String phoneCode, String phoneNo, String market, String ip, String uuid, String appVersion, String phoneType, String phoneVersion);

        /**
         * Same three Strings, in the same order, as getPhoneCode in VertificationCodeContract.
         */
        void getPhoneCode(String phone, String uuid, String checkCode);

        void getStudyPlay();

        void submitStudyPlan(String userId, String studyPlan);
    }

    interface View extends BasicsMVPContract.View {
        void phoneCodeLoginSuccess(UserInfo res);

        void phoneCodeLoginFail(String errMsg);

        void getPhoneCodeSuccess(String res);

        void getPhoneCodeFail(String errMsg);

        void getStudyPlaySuccess(StudyPlanBean res);

        void getStudyPlayFail(String errMsg);

        void submitStudyPlanSuccess();

        void submitStudyPlayFail(String errMsg);
    }
}
