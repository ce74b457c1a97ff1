/*
 * Presenter for the start screen that fetches the study plan on each call and passes it to the
 * StartContract view. Its chain and callbacks match RecommendPresenter.getStudyPlay, including the
 * RxDialogObserver built from the activity context and true, but replies go to a different view
 * type.
 */
package com.draravik.JapaneseLearning.presenter;

import com.draravik.JapaneseLearning.api.Api;
import com.draravik.JapaneseLearning.bean.StudyPlanBean;
import com.draravik.JapaneseLearning.contract.StartContract;
import com.draravik.base.dao.factory.RetrofitFactory;
import com.draravik.base.dao.po.BasicsResponse;
import com.draravik.base.dao.rx.RxBasicsFunc1;
import com.draravik.base.dao.rx.RxDialogObserver;
import com.draravik.base.dao.rx.RxSchedulersHelper;
import com.draravik.base.presenter.BasicsMVPPresenter;
import com.draravik.base.ui.activity.BasicsActivity;

public class StartPresenter extends BasicsMVPPresenter<StartContract.View>
        implements StartContract.Presenter {

    private Api apiService;

    public StartPresenter(BasicsActivity context) {
        super(context);
        apiService = RetrofitFactory.getInstance(context).create(Api.class);
    }


    @Override
    public void getStudyPlay() {
        // bindToLifecycle ends the subscription at the lifecycle event that matches the one at
        // which it was made, and the view null check still guards replies that arrive while no
        // view is attached.
        apiService.getStudyPlan()
                .flatMap(new RxBasicsFunc1())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse<StudyPlanBean>>(context, true) {
                    @Override
                    protected void success(BasicsResponse<StudyPlanBean> value) {
                        // The plan from getData is forwarded as is; an absent plan reaches the
                        // view as null.
                        if (view != null) {
                            view.getStudyPlaySuccess(value.getData());
                        }
                    }

                    @Override
                    protected void error(int code, String errorMsg) {
                        // Base error handling runs before getStudyPlayFail, so the view sees only
                        // the message and not the code.
                        super.error(code, errorMsg);
                        if (view != null) {
                            view.getStudyPlayFail(errorMsg);
                        }
                    }
                });
    }




}
