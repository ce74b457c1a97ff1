package com.draravik.JapaneseLearning.contract;

import com.draravik.JapaneseLearning.bean.UploadHeaderBean;
import com.draravik.base.bean.UserInfo;
import com.draravik.base.contract.BasicsMVPContract;

import java.io.File;

/**
 * @function 个人信息契约接口
 */

public interface PersonInfoContract {

    interface Presenter extends BasicsMVPContract.Presenter<PersonInfoContract.View> {
        void getPersonInfo(String user_id);

        /**
         * The header goes only through this upload; changePersonInfo takes no image argument.
         */
        void uploadHeader(File file);

        /**
         * Five Strings in fixed order, so a swapped pair still compiles.
         */
        void changePersonInfo(String user_id, String nickname, String sex, String signature, String address);
    }

    interface View extends BasicsMVPContract.View {
        void getPersonInfoSuccess(UserInfo res);

        void getPersonInfoFail(String errMsg);

        void uploadHeaderSuccess(UploadHeaderBean res);

        void uploadHeaderFail(String errMsg);

        void changePersonInfoSuccess();

        void changePersonInfoFail(String errMsg);
    }
}
