/*
 * Presenter that submits a user's learning objective as a study plan and tells the
 * StudyProgressContract view whether the save worked. It keeps no state beyond the service and
 * inherited fields, so every call to submitStudyPlan starts a new server request and calling it
 * twice sends the plan twice.
 */
package com.draravik.JapaneseLearning.presenter;

import com.draravik.JapaneseLearning.api.Api;
import com.draravik.JapaneseLearning.bean.EmptyBean;
import com.draravik.JapaneseLearning.contract.StudyProgressContract;
import com.draravik.base.dao.factory.RetrofitFactory;
import com.draravik.base.dao.po.BasicsResponse;
import com.draravik.base.dao.rx.RxBasicsFunc1;
import com.draravik.base.dao.rx.RxBasicsObserver;
import com.draravik.base.dao.rx.RxSchedulersHelper;
import com.draravik.base.presenter.BasicsMVPPresenter;
import com.draravik.base.ui.activity.BasicsActivity;

public class StudyProgressPresenter extends BasicsMVPPresenter<StudyProgressContract.View>
        implements StudyProgressContract.Presenter {

    private Api apiService;

    public StudyProgressPresenter(BasicsActivity context) {
        super(context);
        apiService = RetrofitFactory.getInstance(context).create(Api.class);
    }


    @Override
    public void submitStudyPlan(String userId, String LearningObjective) {
        // Both strings are passed to the Api unchanged; nothing here rejects an empty userId or an
        // empty objective.
        apiService.submitStudyPlan(userId, LearningObjective)
                .flatMap(new RxBasicsFunc1())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<EmptyBean>>() {
                    @Override
                    protected void success(BasicsResponse<EmptyBean> value) {
                        if (view != null) {
                            // Success carries no data because the EmptyBean body is dropped; the
                            // view only learns that the submission went through.
                            view.submitStudyPlanSuccess();
                        }
                    }

                    @Override
                    protected void error(int code, String errorMsg) {
                        // The code is handled only by the base observer; the view receives just
                        // the message through submitStudyPlayFail.
                        super.error(code, errorMsg);
                        if (view != null) {
                            view.submitStudyPlayFail(errorMsg);
                        }
                    }
                });
    }
}
