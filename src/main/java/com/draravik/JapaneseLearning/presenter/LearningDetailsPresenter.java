/*
 * Fetches the details of one learning-progress entry and sends a good-course request tied to it,
 * reporting both outcomes to the learning-details view. Both calls use the shared Api proxy with
 * the same chain: flatMap through RxBasicsFunc1, lifecycle binding, the toMain transformer, and an
 * RxBasicsObserver that checks for a view before calling it. The panceId and userId fields are
 * filled through their setters and kept apart from the method parameters.
 */
package com.draravik.JapaneseLearning.presenter;

import com.draravik.JapaneseLearning.api.Api;
import com.draravik.JapaneseLearning.bean.EmptyBean;
import com.draravik.JapaneseLearning.bean.LearningDetailsBean;
import com.draravik.JapaneseLearning.contract.LearningDetailsContract;
import com.draravik.base.dao.factory.RetrofitFactory;
import com.draravik.base.dao.po.BasicsResponse;
import com.draravik.base.dao.rx.RxBasicsFunc1;
import com.draravik.base.dao.rx.RxBasicsObserver;
import com.draravik.base.dao.rx.RxSchedulersHelper;
import com.draravik.base.presenter.BasicsMVPPresenter;
import com.draravik.base.ui.activity.BasicsActivity;

public class LearningDetailsPresenter extends BasicsMVPPresenter<LearningDetailsContract.LearningDetailsView> implements LearningDetailsContract.LearningDetailsPresenter {


    /**
     * Both start as empty strings and change only through setPanceId and setUserId.
     */
    private String panceId = "";
    private String userId = "";
    private Api apiService;

    public LearningDetailsPresenter(BasicsActivity context) {
        super(context);
        apiService = RetrofitFactory.getInstance(context).create(Api.class);

    }


    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPanceId(String panceId) {
        this.panceId = panceId;
    }

    /**
     * The userId parameter shadows the field, so the request uses the argument passed in;
     * processId is sent as given.
     */
    @Override
    public void getLearningProgressDetails(String processId, String userId) {

        apiService.getLearningProgressDetails(processId, userId)
                .flatMap(new RxBasicsFunc1<LearningDetailsBean>())
                .compose(this.<BasicsResponse<LearningDetailsBean>>getLifecycleProvider().<BasicsResponse<LearningDetailsBean>>bindToLifecycle())
                .compose(RxSchedulersHelper.<BasicsResponse<LearningDetailsBean>>toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<LearningDetailsBean>>() {
                    @Override
                    protected void success(BasicsResponse<LearningDetailsBean> value) {
                        if (view != null) {
                            view.getLearningProgressDetailsSuccess(value.getData());
                        }
                    }

                    @Override
                    protected void error(int code, String errorMsg) {
                        super.error(code, errorMsg);
                        // No log line is written on failure; only the message is forwarded.
                        if (view != null) {
                            view.getLearningProgressDetailsFail(errorMsg);

                        }
                    }
                });

    }

    /**
     * Sends userId, processTitle, processId and tel in that order; the reply has no data, so the
     * success hook takes no argument.
     */
    @Override
    public void getGoodCourse(String userId, String processTitle, String processId, String tel) {

        apiService.getGoodCourse(userId, processTitle, processId, tel)
                .flatMap(new RxBasicsFunc1<EmptyBean>())
                .compose(this.<BasicsResponse<EmptyBean>>getLifecycleProvider().<BasicsResponse<EmptyBean>>bindToLifecycle())
                .compose(RxSchedulersHelper.<BasicsResponse<EmptyBean>>toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<EmptyBean>>() {
                    @Override
                    protected void success(BasicsResponse<EmptyBean> value) {
                        if (view != null) {
                            view.getGoodCourseSuccess();
                        }
                    }

                    @Override
                    protected void error(int code, String errorMsg) {
                        super.error(code, errorMsg);
                        if (view != null) {
                            view.getGoodCourseFail(errorMsg);

                        }
                    }
                });

    }
}
