/*
 * Declares the settings screen's MVP pair. Its one request, cannelAccount, takes user_id, and the
 * success callback carries no data.
 */
package com.draravik.JapaneseLearning.contract;

import com.draravik.base.contract.BasicsMVPContract;

/**
 * @function 设置契约接口
 */

public interface SettingContract {

    interface Presenter extends BasicsMVPContract.Presenter<SettingContract.View> {
        void cannelAccount(String user_id);
    }

    interface View extends BasicsMVPContract.View {
        void cannelAccountSuccess();
        void cannelAccountFail(String errMsg);
    }
}
