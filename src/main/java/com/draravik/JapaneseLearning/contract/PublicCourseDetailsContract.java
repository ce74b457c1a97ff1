/*
 * Declares the MVP pair for the public course details screen. Its getPublicCourseDetails request
 * and callbacks match GoodCourseDetailsContract, with course_id before user_id. Its getContactUs
 * matches ContactUsContract and MainContract, with a list of ContactUsItemBean on success.
 */
package com.draravik.JapaneseLearning.contract;

import com.draravik.JapaneseLearning.bean.ContactUsItemBean;
import com.draravik.JapaneseLearning.bean.PublicCourseDetailsBean;
import com.draravik.base.contract.BasicsMVPContract;

import java.util.List;

/**
 * @function 公开课详情页契约接口
 */

public interface PublicCourseDetailsContract {

    interface Presenter extends BasicsMVPContract.Presenter<View> {
        void getPublicCourseDetails(String course_id, String user_id);

        void getContactUs();
    }

    interface View extends BasicsMVPContract.View {

        void getPublicCourseDetailsSuccess(PublicCourseDetailsBean res);

        void getPbulicCourseDetailsFail(String errMsg);

        void getContactUsSuccess(List<ContactUsItemBean> res);

        void getContactUsFail(String errMsg);
    }
}
