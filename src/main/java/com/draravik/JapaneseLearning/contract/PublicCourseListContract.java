/*
 * Declares a StatusContract-based MVP pair for the public course list. It has the same
 * getPublicCourseList signature and PublicCourseListBean result as GoodCourseListContract.
 */
package com.draravik.JapaneseLearning.contract;

import com.draravik.JapaneseLearning.bean.PublicCourseListBean;
import com.draravik.base.contract.StatusContract;

/**
 * @function 公开课列表契约接口
 */

public interface PublicCourseListContract {

    interface Presenter extends StatusContract.Presenter<View> {
        void getPublicCourseList(String type, int page_index, String sort);
    }

    interface View extends StatusContract.View {

        void getPublicCourseListSuccess(PublicCourseListBean res);

        void getPbulicCourseListFail(String errMsg);
    }
}
