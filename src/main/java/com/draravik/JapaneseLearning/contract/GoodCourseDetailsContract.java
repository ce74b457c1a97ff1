package com.draravik.JapaneseLearning.contract;

import com.draravik.JapaneseLearning.bean.AppointmentItemBean;
import com.draravik.JapaneseLearning.bean.IsAppointmentBean;
import com.draravik.JapaneseLearning.bean.PublicCourseDetailsBean;
import com.draravik.base.contract.BasicsMVPContract;

import java.util.List;

/**
 * @function 精品课详情页契约接口
 */

public interface GoodCourseDetailsContract {

    interface Presenter extends BasicsMVPContract.Presenter<GoodCourseDetailsContract.View> {
        void getPublicCourseDetails(String course_id, String user_id);

        void getAppointmentData();

        /**
         * Sends only course_id and notify_time; no user id goes with this request.
         */
        void openOfferReminder(String course_id, String notify_time);

        void getIsAppointment(String user_id);

        /**
         * Argument order is user_id, course_id, offer_id, offer_time, as in RecommendContract and
         * TeacherDetailsContract.
         */
        void appointmentCourse(String user_id, String course_id, String offer_id, String offer_time);
    }

    interface View extends BasicsMVPContract.View {
        void getPublicCourseDetailsSuccess(PublicCourseDetailsBean res);

        /**
         * Views implement this under the exact name getPbulicCourseDetailsFail.
         */
        void getPbulicCourseDetailsFail(String errMsg);

        void getAppointmentDataSuccess(List<AppointmentItemBean> res);

        void getAppointmentDataFail(String errMsg);

        void openOfferReminderSuccess();

        void openOfferReminderFail(String errMsg);

        void getIsAppointmentSuccess(IsAppointmentBean res);

        void getIsAppointmentFail(String errMsg);

        void appointmentCourseSuccess();

        void appointmentCourseFail(String errMsg);
    }
}
