/*
 * Loads data for the public course details screen: one course's details for a given user and a
 * contact-us list. Both methods call the shared apiService, flat-map through RxBasicsFunc1, bind
 * to the lifecycle provider, apply RxSchedulersHelper.toMain() and subscribe an RxBasicsObserver.
 * That observer's callbacks forward to the view when one is attached. The two requests share
 * nothing but the proxy, so they can be issued in either order.
 */
package com.draravik.JapaneseLearning.presenter;

import com.draravik.JapaneseLearning.api.Api;
import com.draravik.JapaneseLearning.bean.ContactUsItemBean;
import com.draravik.JapaneseLearning.bean.PublicCourseDetailsBean;
import com.draravik.JapaneseLearning.contract.PublicCourseDetailsContract;
import com.draravik.base.dao.factory.RetrofitFactory;
import com.draravik.base.dao.po.BasicsResponse;
import com.draravik.base.dao.rx.RxBasicsFunc1;
import com.draravik.base.dao.rx.RxBasicsObserver;
import com.draravik.base.dao.rx.RxSchedulersHelper;
import com.draravik.base.presenter.BasicsMVPPresenter;
import com.draravik.base.ui.activity.BasicsActivity;
import com.draravik.base.utils.LogUtils;

import java.util.List;

public class PublicCourseDetailsPresenter extends BasicsMVPPresenter<PublicCourseDetailsContract.View> implements PublicCourseDetailsContract.Presenter{

    /**
     * Assigned once in the constructor and used by both requests.
     */
    private Api apiService;

    public PublicCourseDetailsPresenter(BasicsActivity context) {
        super(context);
        // Retrofit builds the Api implementation from the RetrofitFactory instance obtained for
        // this activity.
        apiService = RetrofitFactory.getInstance(context).create(Api.class);
    }

    @Override
    public void getPublicCourseDetails(String courseId, String userId) {
        // courseId and userId go to the endpoint without any checks.
        apiService.getPublicCourseDetails(courseId, userId)
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<PublicCourseDetailsBean>>() {
                    @Override
                    protected void success(BasicsResponse<PublicCourseDetailsBean> value) {
                        if (view != null)
                            view.getPublicCourseDetailsSuccess(value.getData());
                    }

                    @Override
                    protected void error(int code, String errorMsg) {
                        // super.error runs first, so the base observer's handling precedes the log
                        // entry and the view callback.
                        super.error(code, errorMsg);
                        LogUtils.e("wcj","error   code  "+code+"   errormsg  "+errorMsg);
                        // If the view is gone, the failure is only logged.
                        if (view != null)
                            view.getPbulicCourseDetailsFail(errorMsg);
                    }
                });
    }

    @Override
    public void getContactUs() {
        // Takes no input, so the contact list does not vary with the course being shown.
        apiService.getContactUs()
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<List<ContactUsItemBean>>>() {
                    @Override
                    protected void success(BasicsResponse<List<ContactUsItemBean>> value) {
                        if (view != null)
                            view.getContactUsSuccess(value.getData());
                    }

                    @Override
                    protected void error(int code, String errorMsg) {
                        super.error(code, errorMsg);
                        LogUtils.e("wcj","error   code  "+code+"   errormsg  "+errorMsg);
                        if (view != null)
                            view.getContactUsFail(errorMsg);
                    }
                });
    }
}
