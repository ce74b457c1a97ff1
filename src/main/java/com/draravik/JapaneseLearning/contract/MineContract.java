/*
 * Declares the personal center's MVP pair. Its single argument-free getMarketLoad request has View
 * callbacks that take a list of MarketLoadBean or an error message.
 */
package com.draravik.JapaneseLearning.contract;

import com.draravik.JapaneseLearning.bean.MarketLoadBean;
import com.draravik.base.contract.BasicsMVPContract;

import java.util.List;

/**
 * @function 个人中心契约接口
 */

public interface MineContract {

    interface Presenter extends BasicsMVPContract.Presenter<MineContract.View> {
        void getMarketLoad();
    }

    interface View extends BasicsMVPContract.View {
        void getMarketLoadSuccess(List<MarketLoadBean> data);
        void getMarketLoadFail(String errMsg);
    }
}
