/*
 * Declares the MVP pair for the teacher details screen, with nested types named Presenter and
 * TeacherDetailsView. It loads a teacher by teacher_id and has the same appointment requests and
 * callbacks as GoodCourseDetailsContract and RecommendContract. These are the argument-free
 * getAppointmentData, getIsAppointment by user_id, and appointmentCourse, whose success carries no
 * data.
 */
package com.draravik.JapaneseLearning.contract;

import com.draravik.JapaneseLearning.bean.AppointmentItemBean;
import com.draravik.JapaneseLearning.bean.IsAppointmentBean;
import com.draravik.JapaneseLearning.bean.TeacherDetailsBean;
import com.draravik.base.contract.BasicsMVPContract;

import java.util.List;

/**
 * @function 老师详情契约接口
 */

public interface TeacherDetailsContract {

    interface Presenter extends BasicsMVPContract.Presenter<TeacherDetailsContract.TeacherDetailsView> {
        /**
         * teacher_id is a String, and the success callback takes a TeacherDetailsBean.
         */
        void getTeacherDetails(String teacher_id);
        void getAppointmentData();
        void getIsAppointment(String user_id);
        /**
         * Argument order is user_id, phone, time, type, matching
         * GoodCourseDetailsContract and RecommendContract.
         */
        void appointmentCourse(String user_id, String phone, String time, String type);
    }

    interface TeacherDetailsView extends BasicsMVPContract.View {
        void getTeacherDetailsSuccess(TeacherDetailsBean res);
        void getTeacherDetailsFail(String errMsg);

        void getAppointmentDataSuccess(List<AppointmentItemBean> res);
        void getAppointmentDataFail(String errMsg);

        void getIsAppointmentSuccess(IsAppointmentBean res);
        void getIsAppointmentFail(String errMsg);

        void appointmentCourseSuccess();
        void appointmentCourseFail(String errMsg);
    }
}
