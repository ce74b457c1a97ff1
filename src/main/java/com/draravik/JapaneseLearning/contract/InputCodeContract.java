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
         * Eight Strings in fixed order. The wchat fields are the same ones checkTokenLogin in
         * OnePressLoginContract takes.
         */
        void phoneCodeLogin(String phone, String code, String wchat_id, String wchat_nickname, String wchat_headimg, String wchat_union, String mountId, String clientVersion);

        void getPhoneCode(String phone, String token, String type);

        void getStudyPlay();

        void submitStudyPlan(String study_type, String user_progress);
    }

    interface View extends BasicsMVPContract.View {
        void phoneCodeLoginSuccess(UserInfo res);

        void phoneCodeLoginFail(String errMsg);

        /**
         * Unlike VertificationCodeContract, success here hands back a String.
         */
        void getPhoneCodeSuccess(String res);

        void getPhoneCodeFail(String errMsg);

        void getStudyPlaySuccess(StudyPlanBean res);

        void getStudyPlayFail(String errMsg);

        void submitStudyPlanSuccess();

        /**
         * Pairs with submitStudyPlanSuccess under the name submitStudyPlayFail.
         */
        void submitStudyPlayFail(String errMsg);
    }
}
