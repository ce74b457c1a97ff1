/*
 * Declares the MVP pair for the learning progress details screen; its nested types are named
 * LearningDetailsPresenter and LearningDetailsView, not Presenter and View. The presenter loads
 * details by process_id and user_id and sends a getGoodCourse request whose success callback
 * carries no data.
 */
package com.draravik.JapaneseLearning.contract;

import com.draravik.JapaneseLearning.bean.LearningDetailsBean;
import com.draravik.base.contract.BasicsMVPContract;

/**
 * @function 学习进度详情契约类
 */

public interface LearningDetailsContract {

    interface LearningDetailsPresenter extends BasicsMVPContract.Presenter<LearningDetailsContract.LearningDetailsView> {
        void getLearningProgressDetails(String process_id, String user_id);
        /**
         * user_id comes first, as in appointmentCourse elsewhere; all are Strings, so a swap
         * compiles.
         */
        void getGoodCourse(String user_id, String process_title, String process_id, String tel);
    }

    interface LearningDetailsView extends BasicsMVPContract.View {
        void getLearningProgressDetailsSuccess(LearningDetailsBean res);
        void getLearningProgressDetailsFail(String errMsg);

        void getGoodCourseSuccess();
        void getGoodCourseFail(String errMsg);
    }
}
