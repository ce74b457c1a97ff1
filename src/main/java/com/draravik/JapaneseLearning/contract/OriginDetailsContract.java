/*
 * Declares a single-request MVP pair: the presenter fetches details by a String id, and the View
 * receives an OriginDetailsBean or an error message.
 */
package com.draravik.JapaneseLearning.contract;

import com.draravik.JapaneseLearning.bean.OriginDetailsBean;
import com.draravik.base.contract.BasicsMVPContract;

/**
 * @function 原数据详情契约接口
 */
public interface OriginDetailsContract {
    interface Presenter extends BasicsMVPContract.Presenter<OriginDetailsContract.View> {
        void getOriginDetails(String id);
    }

    interface View extends BasicsMVPContract.View {

        void getOriginDetailsSuccess(OriginDetailsBean res);

        void getoriginDetailsFail(String errMsg);
    }
}
