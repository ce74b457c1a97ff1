/*
 * Declares a StatusContract-based MVP pair that pages a teacher's past public courses by teacherId
 * and pageIndex. It reuses PublicCourseListBean for the result.
 */
package com.draravik.JapaneseLearning.contract;

import com.draravik.JapaneseLearning.bean.PublicCourseListBean;
import com.draravik.base.contract.StatusContract;

/**
 * @function 老师往期公开课列表Contract
 */
public interface TeacherOldCourseListContract {
    interface Presenter extends StatusContract.Presenter<View> {
        void getTeacherOldCourseList(String teacherId, int pageIndex);
    }

    interface View extends StatusContract.View {
        void getTeacherOldCourseListSuccess(PublicCourseListBean data);
        void getTeacherOldCourseListFail(String errMsg);
    }
}
