/*
 * Presenter for the recommendation screen that sends nine independent server requests through the
 * Api service and hands each reply to the attached RecommendView. Every public method builds the
 * same chain: the Api call, a flatMap through RxBasicsFunc1, the lifecycle binding from the base
 * presenter, the RxSchedulersHelper.toMain transformer, and then an anonymous observer. That
 * observer's success and error hooks forward to a matching pair of view callbacks. The methods
 * share only apiService and the inherited view and context, so they can be called in any order,
 * and nothing orders their replies relative to each other.
 */
package com.draravik.JapaneseLearning.presenter;

import com.draravik.JapaneseLearning.api.Api;
import com.draravik.JapaneseLearning.bean.AppointmentItemBean;
import com.draravik.JapaneseLearning.bean.BannerBean;
import com.draravik.JapaneseLearning.bean.EmptyBean;
import com.draravik.JapaneseLearning.bean.IsAppointmentBean;
import com.draravik.JapaneseLearning.bean.LearningProgressListsBean;
import com.draravik.JapaneseLearning.bean.RecommendPublicCourseBean;
import com.draravik.JapaneseLearning.bean.StudyPlanBean;
import com.draravik.JapaneseLearning.bean.TeacherRecommendBean;
import com.draravik.JapaneseLearning.contract.RecommendContract;
import com.draravik.base.dao.factory.RetrofitFactory;
import com.draravik.base.dao.po.BasicsResponse;
import com.draravik.base.dao.rx.RxBasicsFunc1;
import com.draravik.base.dao.rx.RxBasicsObserver;
import com.draravik.base.dao.rx.RxDialogObserver;
import com.draravik.base.dao.rx.RxSchedulersHelper;
import com.draravik.base.presenter.BasicsMVPPresenter;
import com.draravik.base.ui.activity.BasicsActivity;

import java.util.List;

public class RecommendPresenter extends BasicsMVPPresenter<RecommendContract.RecommendView>
        implements RecommendContract.RecommendPresenter {

    /**
     * Retrofit proxy for the Api interface, created once in the constructor and reused by every
     * request method; nothing reassigns it afterwards.
     */
    private Api apiService;

    public RecommendPresenter(BasicsActivity context) {
        super(context);
        // Set here because every request method dereferences apiService without a null check, so
        // the presenter must be fully constructed before any request is made.
        apiService = RetrofitFactory.getInstance(context).create(Api.class);
    }

    @Override
    public void getStudyPlay() {
        // Only this method in the class subscribes with RxDialogObserver, built from the activity
        // context and true; the other eight use a plain RxBasicsObserver with no arguments, so a
        // change of observer type here affects only the study plan request.
        apiService.getStudyPlan()
                .flatMap(new RxBasicsFunc1())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse<StudyPlanBean>>(context, true) {
                    @Override
                    protected void success(BasicsResponse<StudyPlanBean> value) {
                        // view is an inherited field that can be null; the check drops the reply
                        // instead of throwing a NullPointerException when no view is attached.
                        if (view != null) {
                            view.getStudyPlaySuccess(value.getData());
                        }
                    }

                    @Override
                    protected void error(int code, String errorMsg) {
                        // Base error handling runs first and the view callback second, so the base
                        // behaviour for the code and message still happens when view is null.
                        super.error(code, errorMsg);
                        if (view != null) {
                            view.getStudyPlayFail(errorMsg);
                        }
                    }
                });
    }

    @Override
    public void getLearningProgressLists(int pageNum) {
        // The page size is fixed at 15 and callers choose only pageNum, so changing how many items
        // a page holds means editing this value.
        int pageSize = 15;
        // pageNum is passed through with no range check, so a zero or negative page is sent to the
        // server as given.
        apiService.getLearningProgressLists(pageNum, pageSize)
                .flatMap(new RxBasicsFunc1())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<LearningProgressListsBean>>() {
                    @Override
                    protected void success(BasicsResponse<LearningProgressListsBean> value) {
                        if (view != null) {
                            view.getLearningProgressListsSuccess(value.getData());
                        }
                    }

                    @Override
                    protected void error(int code, String errorMsg) {
                        super.error(code, errorMsg);
                        if (view != null) {
                            view.getLearningProgressListsFail(errorMsg);
                        }
                    }
                });
    }

    @Override
    public void getTeacherRecommendLists() {
        apiService.getTeacherRecommendLists()
                .flatMap(new RxBasicsFunc1())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<List<TeacherRecommendBean>>>() {
                    @Override
                    protected void success(BasicsResponse<List<TeacherRecommendBean>> value) {
                        if (view != null) {
                            // Whatever getData returns is handed on without inspection; an empty
                            // or absent list reaches the view unchanged, and the view has to
                            // handle it.
                            view.getTeacherRecommendListsSuccess(value.getData());
                        }
                    }

                    @Override
                    protected void error(int code, String errorMsg) {
                        super.error(code, errorMsg);
                        if (view != null) {
                            view.getTeacherRecommendListsFail(errorMsg);
                        }
                    }
                });
    }


    @Override
    public void getRecommendPublicCourseList() {
        // Takes no arguments, so repeated calls issue the same request again and deliver a fresh
        // list to the same success callback.
        apiService.getRecommendPublicCourseList()
                .flatMap(new RxBasicsFunc1())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<List<RecommendPublicCourseBean>>>() {
                    @Override
                    protected void success(BasicsResponse<List<RecommendPublicCourseBean>> value) {
                        if (view != null) {
                            view.getRecommendPublicCourseListSuccess(value.getData());
                        }
                    }

                    @Override
                    protected void error(int code, String errorMsg) {
                        super.error(code, errorMsg);
                        if (view != null) {
                            view.getRecommendPublicCourseListFail(errorMsg);
                        }
                    }
                });
    }

    @Override
    public void getBannerData(String imageType) {
        // imageType is passed to the Api unchanged; getHomePopData calls this same endpoint.
        apiService.getBannerData(imageType)
                .flatMap(new RxBasicsFunc1())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<List<BannerBean>>>() {
                    @Override
                    protected void success(BasicsResponse<List<BannerBean>> value) {
                        if (view != null) {
                            view.getBannerDataSuccess(value.getData());
                        }
                    }

                    @Override
                    protected void error(int code, String errorMsg) {
                        super.error(code, errorMsg);
                        if (view != null) {
                            view.getBannerDataFail(errorMsg);
                        }
                    }
                });
    }

    @Override
    public void getHomePopData(String imageType) {
        // Same endpoint and chain as getBannerData; only the view callbacks differ, so the view
        // can tell a pop-up reply from a banner reply even when both requests are in flight.
        apiService.getBannerData(imageType)
                .flatMap(new RxBasicsFunc1())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<List<BannerBean>>>() {
                    @Override
                    protected void success(BasicsResponse<List<BannerBean>> value) {
                        if (view != null) {
                            view.getHomePopDataSuccess(value.getData());
                        }
                    }

                    @Override
                    protected void error(int code, String errorMsg) {
                        super.error(code, errorMsg);
                        if (view != null) {
                            view.getHomePopDataFail(errorMsg);
                        }
                    }
                });
    }

    @Override
    public void getAppointmentData() {
        // TeacherDetailsPresenter issues this identical request with the same callback names, so a
        // change to this endpoint has to be mirrored there.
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
        // The four strings are passed to the Api in the order received, with no validation here;
        // an empty phone or weChat value is sent as given.
        apiService.appointmentCourse(userId, phone, weChat, specifiedTimeType)
                .flatMap(new RxBasicsFunc1())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<EmptyBean>>() {
                    @Override
                    protected void success(BasicsResponse<EmptyBean> value) {
                        if (view != null) {
                            // The EmptyBean payload is discarded, so the view learns only that the
                            // booking succeeded and gets no data back.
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
        // userId is forwarded unchanged; the IsAppointmentBean body goes to the view without
        // inspection.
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
                        super.error(code, errorMsg);
                        if (view != null) {
                            view.getIsAppointmentFail(errorMsg);
                        }
                    }
                });
    }
}
