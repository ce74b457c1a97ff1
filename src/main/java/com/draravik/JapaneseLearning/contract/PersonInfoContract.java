/*
 * Declares the MVP pair for the personal info screen: load a UserInfo by user_id, upload a header
 * image file, and save edited profile fields. uploadHeaderSuccess hands back an UploadHeaderBean,
 * while changePersonInfoSuccess carries no data.
 */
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
         * The header file goes through this upload; changePersonInfo takes its URL as user_icon.
         */
        void uploadHeader(File file);

        /**
         * All five fields are Strings in a fixed order, so swapping signature and nickname still
         * compiles.
         */
        void changePersonInfo(String user_id, String user_icon, String signature, String nickname, String wechat);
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
