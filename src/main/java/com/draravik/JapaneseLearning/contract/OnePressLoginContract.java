package com.draravik.JapaneseLearning.contract;

import com.draravik.JapaneseLearning.bean.StudyPlanBean;
import com.draravik.base.bean.UserInfo;
import com.draravik.base.contract.BasicsMVPContract;

/**
 * @function 一键登录契约类
 */

public interface OnePressLoginContract {

    interface Presenter extends BasicsMVPContract.Presenter<View> {
        /**
         * Same wchat fields as phoneCodeLogin plus a trailing osType; both logins succeed with a
         * UserInfo.
         */
        void checkTokenLogin(String token, String wchat_id, String wchat_nickname, String wchat_headimg, String wchat_union, String mountId, String clientVersion, String osType);

        void getStudyPlay();

        void submitStudyPlan(String study_type, String user_progress);
    }

    interface View extends BasicsMVPContract.View {
        void checkTokenLoginSuccess(UserInfo res);

        void checkTokenLoginFail(String errMsg);

        void getStudyPlaySuccess(StudyPlanBean res);

        void getStudyPlayFail(String errMsg);

        void submitStudyPlanSuccess();

        /**
         * Named submitStudyPlayFail, pairing with submitStudyPlanSuccess.
         */
        void submitStudyPlayFail(String errMsg);
    }
}
