/*
 * Declares the MVP pair for requesting a phone code and for fetching the getBitmapCode result by
 * uuid. That success delivers an okhttp3 ResponseBody rather than a parsed bean, and
 * getPhoneCodeSuccess here carries no data.
 */
package com.draravik.JapaneseLearning.contract;

import com.draravik.base.contract.BasicsMVPContract;

import okhttp3.ResponseBody;

/**
 * @function 获取验证码契约接口
 */

public interface VertificationCodeContract {

    interface Presenter extends BasicsMVPContract.Presenter<VertificationCodeContract.View> {
        void getPhoneCode(String phone, String uuid, String checkCode);

        void getBitmapCode(String uuid);
    }

    interface View extends BasicsMVPContract.View {
        void getPhoneCodeSuccess();
        void getPhoneCodeFail(String errMsg);
        void getBitmapCodeSuccess(ResponseBody res);
        void getBitmapCodeFail(String errMsg);
    }
}
