/*
 * Sends the five requests behind the course-detail screen and reports each outcome to the attached
 * view: course details, the offer reminder, appointment data, booking a course and appointment
 * status. Every method builds the same RxJava chain on the shared Api proxy. The call's observable
 * goes through flatMap with RxBasicsFunc1, is bound to the presenter's lifecycle provider and gets
 * the RxSchedulersHelper.toMain transformer. It is then subscribed with an RxBasicsObserver whose
 * success and error hooks call the matching view method. No request reads another's result, so
 * they can be called in any order; the only state they share is apiService and the inherited view.
 */
package com.draravik.JapaneseLearning.presenter;

import com.draravik.JapaneseLearning.api.Api;
import com.draravik.JapaneseLearning.bean.AppointmentItemBean;
import com.draravik.JapaneseLearning.bean.EmptyBean;
import com.draravik.JapaneseLearning.bean.IsAppointmentBean;
import com.draravik.JapaneseLearning.bean.PublicCourseDetailsBean;
import com.draravik.JapaneseLearning.contract.GoodCourseDetailsContract;
import com.draravik.base.dao.factory.RetrofitFactory;
import com.draravik.base.dao.po.BasicsResponse;
import com.draravik.base.dao.rx.RxBasicsFunc1;
import com.draravik.base.dao.rx.RxBasicsObserver;
import com.draravik.base.dao.rx.RxSchedulersHelper;
import com.draravik.base.presenter.BasicsMVPPresenter;
import com.draravik.base.ui.activity.BasicsActivity;
import com.draravik.base.utils.LogUtils;

import java.util.List;

public class GoodCourseDetailsPresenter extends BasicsMVPPresenter<GoodCourseDetailsContract.View> implements GoodCourseDetailsContract.Presenter {


    /**
     * Retrofit proxy for the Api interface, created once in the constructor and reused by every
     * request below.
     */
    private Api apiService;

    public GoodCourseDetailsPresenter(BasicsActivity context) {
        super(context);
        // The proxy comes from the RetrofitFactory instance for this activity; every request
        // dereferences apiService, so it must be set here before any method runs.
        apiService = RetrofitFactory.getInstance(context).create(Api.class);

    }

    @Override
    public void getPublicCourseDetails(String courseId, String userId) {

        // Nothing is sent until subscribe at the end of the chain. The lifecycle binding sits
        // after flatMap, so the whole upstream chain is ended when the provider's bound lifecycle
        // event arrives, rather than outliving the screen.
        apiService.getPublicCourseDetails(courseId, userId)
                .flatMap(new RxBasicsFunc1<PublicCourseDetailsBean>())
                .compose(this.<BasicsResponse<PublicCourseDetailsBean>>getLifecycleProvider().<BasicsResponse<PublicCourseDetailsBean>>bindToLifecycle())
                .compose(RxSchedulersHelper.<BasicsResponse<PublicCourseDetailsBean>>toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<PublicCourseDetailsBean>>() {
                    @Override
                    protected void success(BasicsResponse<PublicCourseDetailsBean> value) {
                        // The inherited view is used only when non-null; a reply that arrives with
                        // no view attached is dropped without any callback.
                        if (view != null) {
                            // getData() is passed through as received, with no check here, so the
                            // view decides how to handle the payload.
                            view.getPublicCourseDetailsSuccess(value.getData());
                        }
                    }

                    @Override
                    protected void error(int code, String errorMsg) {
                        // The base observer's error handling runs first, then the code and message
                        // are logged under the tag wcj; the view's failure hook gets only the
                        // message, not the numeric code.
                        super.error(code, errorMsg);
                        LogUtils.e("wcj", "error   code  " + code + "   errormsg  " + errorMsg);
                        if (view != null) {
                            view.getPbulicCourseDetailsFail(errorMsg);

                        }
                    }
                });


    }

    @Override
    public void openOfferReminder(String courseId, String userId) {
        // Only success or failure matters here: the EmptyBean reply carries nothing the view
        // needs, so openOfferReminderSuccess takes no argument.
        apiService.openOfferReminder(courseId, userId)
                .flatMap(new RxBasicsFunc1<EmptyBean>())
                .compose(this.<BasicsResponse<EmptyBean>>getLifecycleProvider().<BasicsResponse<EmptyBean>>bindToLifecycle())
                .compose(RxSchedulersHelper.<BasicsResponse<EmptyBean>>toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<EmptyBean>>() {
                    @Override
                    protected void success(BasicsResponse<EmptyBean> value) {
                        if (view != null) {
                            view.openOfferReminderSuccess();
                        }
                    }

                    @Override
                    protected void error(int code, String errorMsg) {
                        super.error(code, errorMsg);
                        LogUtils.e("wcj", "error   code  " + code + "   errormsg  " + errorMsg);
                        if (view != null) {
                            view.openOfferReminderFail(errorMsg);

                        }
                    }
                });

    }

    @Override
    public void getAppointmentData() {
        // Takes no parameters; the list of AppointmentItemBean in the reply is handed to the view
        // as is.
        apiService.getAppointmentData()
                .flatMap(new RxBasicsFunc1<List<AppointmentItemBean>>())
                .compose(this.<BasicsResponse<List<AppointmentItemBean>>>getLifecycleProvider().<BasicsResponse<List<AppointmentItemBean>>>bindToLifecycle())
                .compose(RxSchedulersHelper.<BasicsResponse<List<AppointmentItemBean>>>toMain())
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
                        // Unlike getPublicCourseDetails, this error path writes no log line; it
                        // only forwards errorMsg.
                        if (view != null) {
                            view.getAppointmentDataFail(errorMsg);

                        }
                    }
                });


    }

    @Override
    public void appointmentCourse(String userId, String phone, String time, String type) {

        // The four arguments are sent in the order userId, phone, time, type; the reply holds no
        // data, so the view learns only whether the booking call succeeded.
        apiService.appointmentCourse(userId, phone, time, type)
                .flatMap(new RxBasicsFunc1<EmptyBean>())
                .compose(this.<BasicsResponse<EmptyBean>>getLifecycleProvider().<BasicsResponse<EmptyBean>>bindToLifecycle())
                .compose(RxSchedulersHelper.<BasicsResponse<EmptyBean>>toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<EmptyBean>>() {
                    @Override
                    protected void success(BasicsResponse<EmptyBean> value) {
                        if (view != null) {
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

        // Asks about one user; the IsAppointmentBean from the reply goes unchanged to
        // getIsAppointmentSuccess.
        apiService.getIsAppointment(userId)
                .flatMap(new RxBasicsFunc1<IsAppointmentBean>())
                .compose(this.<BasicsResponse<IsAppointmentBean>>getLifecycleProvider().<BasicsResponse<IsAppointmentBean>>bindToLifecycle())
                .compose(RxSchedulersHelper.<BasicsResponse<IsAppointmentBean>>toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<IsAppointmentBean>>() {
                    @Override
                    protected void success(BasicsResponse<IsAppointmentBean> value) {
                        if (view != null) {
                            view.getIsAppointmentSuccess(value.getData());
                        }
                    }

                    @Override
                    protected void error(int code, String errorMsg) {
                        super.error(code, errorMsg);
                        if (view != null) {
                            view.getIsAppointmentFail(errorMsg);

                        }
                    }
                });

    }
}
