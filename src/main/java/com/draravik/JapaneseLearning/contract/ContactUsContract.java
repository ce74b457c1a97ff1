/*
 * Declares the contact-us screen's MVP pair. Its one request, getContactUs, takes no arguments,
 * and the View gets either a list of ContactUsItemBean or an error message string.
 */
package com.draravik.JapaneseLearning.contract;

import com.draravik.JapaneseLearning.bean.ContactUsItemBean;
import com.draravik.base.contract.BasicsMVPContract;

import java.util.List;

/**
 * @function 联系我们契约接口
 */

public interface ContactUsContract {

    interface Presenter extends BasicsMVPContract.Presenter<ContactUsContract.View> {
        void getContactUs();
    }

    interface View extends BasicsMVPContract.View {
        void getContactUsSuccess(List<ContactUsItemBean> res);

        void getContactUsFail(String errMsg);
    }
}
