/*
 * Presenter for the teacher details screen: it loads one teacher's details, lists appointment
 * slots, books a course and checks whether a user already has an appointment, handing each reply
 * to TeacherDetailsView. Three of the four methods repeat the appointment requests in
 * RecommendPresenter with the same arguments and view callback names, so changes to those
 * endpoints or callbacks have to be made in both classes. The methods share only apiService and
 * inherited fields and can run in any order.
 */
package com.draravik.JapaneseLearning.presenter;

import com.draravik.JapaneseLearning.api.Api;
import com.draravik.JapaneseLearning.bean.AppointmentItemBean;
import com.draravik.JapaneseLearning.bean.EmptyBean;
import com.draravik.JapaneseLearning.bean.IsAppointmentBean;
import com.draravik.JapaneseLearning.bean.TeacherDetailsBean;
import com.draravik.JapaneseLearning.contract.TeacherDetailsContract;
import com.draravik.base.dao.factory.RetrofitFactory;
import com.draravik.base.dao.po.BasicsResponse;
import com.draravik.base.dao.rx.RxBasicsFunc1;
import com.draravik.base.dao.rx.RxBasicsObserver;
import com.draravik.base.dao.rx.RxSchedulersHelper;
import com.draravik.base.presenter.BasicsMVPPresenter;
import com.draravik.base.ui.activity.BasicsActivity;

import java.util.List;

public class TeacherDetailsPresenter extends BasicsMVPPresenter<TeacherDetailsContract.TeacherDetailsView>
        implements TeacherDetailsContract.Presenter {

    /**
     * Built once in the constructor and used by all four request methods without a null check.
     */
    private Api apiService;

    public TeacherDetailsPresenter(BasicsActivity context) {
        super(context);
        apiService = RetrofitFactory.getInstance(context).create(Api.class);
    }


    @Override
    public void getTeacherDetails(String teacherId) {
        // teacherId is forwarded unchanged, so an empty id is sent to the server as given and any
        // failure comes back through getTeacherDetailsFail.
        apiService.getTeacherDetails(teacherId)
                .flatMap(new RxBasicsFunc1())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<TeacherDetailsBean>>() {
                    @Override
                    protected void success(BasicsResponse<TeacherDetailsBean> value) {
                        if (view != null) {
                            // The view null check drops the reply rather than throwing when no
                            // view is attached at the time it arrives.
                            view.getTeacherDetailsSuccess(value.getData());
                        }
                    }

                    @Override
                    protected void error(int code, String errorMsg) {
                        super.error(code, errorMsg);
                        // Base handling for the code runs first; the view gets only the message.
                        if (view != null) {
                            view.getTeacherDetailsFail(errorMsg);
                        }
                    }
                });
    }

    @Override
    public void getAppointmentData() {
        // Same request and callback names as RecommendPresenter.getAppointmentData; the list from
        // getData is passed on without inspection.
        apiService.getAppointmentData()
                .flatMap(new RxBasicsFunc1())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<List<AppointmentItemBean>>>() {
                    @Override
                    protected void success(BasicsResponse<List<AppointmentItemBean>> value) {
                        if (view != null) {
                            view.getAppointmentDataSuccess(value.getData());
                        }
                    }

                    @Override
                    protected void error(int code, String errorMsg) {
                        super.error(code, errorMsg);
                        if (view != null) {
                            view.getAppointmentDataFail(errorMsg);
                        }
                    }
                });
    }

    @Override
    public void appointmentCourse(String userId, String phone, String weChat, String specifiedTimeType) {
        // The four strings go to the Api in the order received, with no validation here.
        apiService.appointmentCourse(userId, phone, weChat, specifiedTimeType)
                .flatMap(new RxBasicsFunc1())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<EmptyBean>>() {
                    @Override
                    protected void success(BasicsResponse<EmptyBean> value) {
                        if (view != null) {
                            // The EmptyBean body is dropped, so the view is told only that the
                            // booking succeeded.
                            view.appointmentCourseSuccess();
                        }
                    }

                    @Override
                    protected void error(int code, String errorMsg) {
                        super.error(code, errorMsg);
                        if (view != null) {
                            view.appointmentCourseFail(errorMsg);
                        }
                    }
                });
    }


    @Override
    public void getIsAppointment(String userId) {
        // userId is passed through unchanged; the view has to interpret the returned
        // IsAppointmentBean.
        apiService.getIsAppointment(userId)
                .flatMap(new RxBasicsFunc1())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<IsAppointmentBean>>() {
                    @Override
                    protected void success(BasicsResponse<IsAppointmentBean> value) {
                        if (view != null) {
                            view.getIsAppointmentSuccess(value.getData());
                        }
                    }

                    @Override
                    protected void error(int code, String errorMsg) {
                        // Base error handling runs before the view callback, so it still runs when
                        // view is null.
                        super.error(code, errorMsg);
                        if (view != null) {
                            view.getIsAppointmentFail(errorMsg);
                        }
                    }
                });
    }
}
