/*
 * Declares the MVP pair for the premium course list screen: a paged course list request and a
 * banner request, each with success and failure callbacks on the View.
 */
package com.draravik.JapaneseLearning.contract;

import com.draravik.JapaneseLearning.bean.BannerBean;
import com.draravik.JapaneseLearning.bean.PublicCourseListBean;
import com.draravik.base.contract.BasicsMVPContract;

import java.util.List;

/**
 * @function 精品课列表契约接口
 */

public interface GoodCourseListContract {

    interface Presenter extends BasicsMVPContract.Presenter<GoodCourseListContract.View> {
        /**
         * page_index is the only int; this contract puts no limits on the type and sort Strings.
         */
        void getPublicCourseList(String type, int page_index, String sort);

        void getBannerData(String type);
    }

    interface View extends BasicsMVPContract.View {

        void getPublicCourseListSuccess(PublicCourseListBean res);

        void getPbulicCourseListFail(String errMsg);

        void getBannerDataSuccess(List<BannerBean> res);

        void getBannerDataFail(String errMsg);
    }
}
