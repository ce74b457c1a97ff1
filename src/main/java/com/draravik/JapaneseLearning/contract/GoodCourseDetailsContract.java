/*
 * Declares the MVP pair for the premium course details screen, covering course details, reminder
 * setup and appointment booking. Each of the five presenter requests has a success and a failure
 * callback on the View. The openOfferReminder and appointmentCourse successes carry no payload,
 * while the other successes hand back beans or lists. getAppointmentData takes no arguments, and
 * getIsAppointment needs only user_id.
 */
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
        /**
         * course_id comes before user_id; both are Strings, so a swapped call still compiles.
         */
        void getPublicCourseDetails(String course_id, String user_id);

        void getAppointmentData();

        /**
         * Sends course_id and user_id, in that order.
         */
        void openOfferReminder(String course_id, String user_id);

        void getIsAppointment(String user_id);

        /**
         * Argument order is user_id, phone, time, type, as in RecommendContract and
         * TeacherDetailsContract.
         */
        void appointmentCourse(String user_id, String phone, String time, String type);
    }

    interface View extends BasicsMVPContract.View {
        void getPublicCourseDetailsSuccess(PublicCourseDetailsBean res);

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
