/*
 * Declares the MVP pair for the square screen, with nested types named RecommendPresenter and
 * RecommendView. It gathers banners, the study plan, recommended public courses and teachers,
 * paged learning progress, home pop-up data and the appointment flow. Each of the nine requests
 * has a success and a failure callback on the View. Only getLearningProgressLists takes an int
 * page index, and the three appointment requests repeat those in GoodCourseDetailsContract and
 * TeacherDetailsContract.
 */
package com.draravik.JapaneseLearning.contract;

import com.draravik.JapaneseLearning.bean.AppointmentItemBean;
import com.draravik.JapaneseLearning.bean.BannerBean;
import com.draravik.JapaneseLearning.bean.IsAppointmentBean;
import com.draravik.JapaneseLearning.bean.LearningProgressListsBean;
import com.draravik.JapaneseLearning.bean.RecommendPublicCourseBean;
import com.draravik.JapaneseLearning.bean.StudyPlanBean;
import com.draravik.JapaneseLearning.bean.TeacherRecommendBean;
import com.draravik.base.contract.BasicsMVPContract;

import java.util.List;

/**
 * @function 广场界面契约接口
 */

public interface RecommendContract {

    interface RecommendPresenter extends BasicsMVPContract.Presenter<RecommendContract.RecommendView> {
        /**
         * Takes the same banner type as MainContract and GoodCourseListContract.
         */
        void getBannerData(String type);

        void getStudyPlay();

        void getRecommendPublicCourseList();

        void getTeacherRecommendLists();

        /**
         * Its success callback takes a single LearningProgressListsBean rather than a List, unlike
         * the other list requests here.
         */
        void getLearningProgressLists(int pageIndex);

        /**
         * Its success callback takes a list of BannerBean, the same type getBannerData delivers.
         */
        void getHomePopData(String type);

        void getAppointmentData();

        /**
         * Needs only user_id; the success callback receives an IsAppointmentBean.
         */
        void getIsAppointment(String user_id);

        /**
         * Same order as in GoodCourseDetailsContract and TeacherDetailsContract: user_id,
         * phone, time, type.
         */
        void appointmentCourse(String user_id, String phone, String time, String type);
    }

    interface RecommendView extends BasicsMVPContract.View {
        void getBannerDataSuccess(List<BannerBean> res);

        void getBannerDataFail(String errMsg);

        void getStudyPlaySuccess(StudyPlanBean res);

        void getStudyPlayFail(String errMsg);

        void getRecommendPublicCourseListSuccess(List<RecommendPublicCourseBean> res);

        void getRecommendPublicCourseListFail(String errMsg);

        void getTeacherRecommendListsSuccess(List<TeacherRecommendBean> res);

        void getTeacherRecommendListsFail(String errMsg);

        void getLearningProgressListsSuccess(LearningProgressListsBean res);

        void getLearningProgressListsFail(String errMsg);

        void getHomePopDataSuccess(List<BannerBean> res);

        void getHomePopDataFail(String errMsg);

        void getAppointmentDataSuccess(List<AppointmentItemBean> res);

        void getAppointmentDataFail(String errMsg);

        void getIsAppointmentSuccess(IsAppointmentBean res);

        void getIsAppointmentFail(String errMsg);

        void appointmentCourseSuccess();

        void appointmentCourseFail(String errMsg);
    }
}
