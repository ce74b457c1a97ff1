/*
 * Declares the MVP pair for one-press login: a login with token and accessToken, a success that
 * delivers UserInfo, and a study plan step. The getStudyPlay and submitStudyPlan requests and
 * their callbacks have the same signatures as in InputCodeContract.
 */
package com.draravik.JapaneseLearning.contract;

import com.draravik.JapaneseLearning.bean.StudyPlanBean;
import com.draravik.base.bean.UserInfo;
import com.draravik.base.contract.BasicsMVPContract;

/**
 * @function 一键登录契约类
 */

public interface OnePressLoginContract {

    /**
     * The type argument is this contract's own nested View.
     */
    interface Presenter extends BasicsMVPContract.Presenter<View> {
        /**
         * Same fields as phoneCodeLogin from market on; both logins succeed with a UserInfo.
         */
        void checkTokenLogin(String token, String accessToken, String market, String ip, String uuid, String appVersion, String phoneType, String phoneVersion);

        void getStudyPlay();

        void submitStudyPlan(String userId, String studyPlan);
    }

    interface View extends BasicsMVPContract.View {
        void checkTokenLoginSuccess(UserInfo res);

        void checkTokenLoginFail(String errMsg);

        void getStudyPlaySuccess(StudyPlanBean res);

        void getStudyPlayFail(String errMsg);

        void submitStudyPlanSuccess();

        void submitStudyPlayFail(String errMsg);
    }
}
