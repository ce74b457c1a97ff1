/*
 * Declares the MVP pair for the home screen: four separate presenter requests, each matched by a
 * success and a failure callback on the View. Only getBannerData takes an argument, and its
 * request and callbacks also appear in GoodCourseListContract and RecommendContract. getMarketLoad
 * and getContactUs mirror MineContract and ContactUsContract.
 */
package com.draravik.JapaneseLearning.contract;

import com.draravik.JapaneseLearning.bean.BannerBean;
import com.draravik.JapaneseLearning.bean.ContactUsItemBean;
import com.draravik.JapaneseLearning.bean.MarketLoadBean;
import com.draravik.JapaneseLearning.bean.VersionInfoBean;
import com.draravik.base.contract.BasicsMVPContract;

import java.util.List;

/**
 * @function 首页契约接口
 */

public interface MainContract {

    interface Presenter extends BasicsMVPContract.Presenter<MainContract.View> {
        void getMarketLoad();

        void getContactUs();

        void getVersionInfo();

        void getBannerData(String type);
    }

    interface View extends BasicsMVPContract.View {
        void getMarketLoadSuccess(List<MarketLoadBean> data);

        void getMarketLoadFail(String errMsg);

        void getContactUsSuccess(List<ContactUsItemBean> data);

        void getContactUsFail(String errMsg);

        void getBannerDataSuccess(List<BannerBean> res);

        void getBannerDataFail(String errMsg);

        void getVersionInfoSuccess(VersionInfoBean res);

        void getVersionInfoFail(String errMsg);
    }
}
