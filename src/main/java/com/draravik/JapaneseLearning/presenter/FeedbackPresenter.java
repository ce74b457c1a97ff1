/*
 * Handles the feedback screen's two requests: posting a feedback entry and loading the list of
 * feedback types to choose from. Each call builds its own chain through the Api, RxBasicsFunc1,
 * the lifecycle binding and the toMain transformer. Each chain is observed by an RxDialogObserver
 * made with the context and true. Success and failure go to matching view callbacks only while the
 * view is not null; the two requests share no state, so they may run in either order.
 */
package com.draravik.JapaneseLearning.presenter;

import com.draravik.JapaneseLearning.api.Api;
import com.draravik.JapaneseLearning.bean.EmptyBean;
import com.draravik.JapaneseLearning.bean.FeedbackTypeBean;
import com.draravik.JapaneseLearning.contract.FeedbackContract;
import com.draravik.base.dao.factory.RetrofitFactory;
import com.draravik.base.dao.po.BasicsResponse;
import com.draravik.base.dao.rx.RxBasicsFunc1;
import com.draravik.base.dao.rx.RxDialogObserver;
import com.draravik.base.dao.rx.RxSchedulersHelper;
import com.draravik.base.presenter.BasicsMVPPresenter;
import com.draravik.base.ui.activity.BasicsActivity;
import com.draravik.base.utils.LogUtils;

import java.util.List;

/**
 *意见反馈
 */
public class FeedbackPresenter extends BasicsMVPPresenter<FeedbackContract.View> implements FeedbackContract.Presenter {

    private Api apiService;

    public FeedbackPresenter(BasicsActivity context) {
        super(context);
        apiService = RetrofitFactory.getInstance(context).create(Api.class);
    }

    @Override
    public void sendFeedBack(String userCode, String feedbackType, String feedbackContent, String feedbackUserTel) {

        // The four strings go to the Api in the order received, unchecked; empty or null values
        // are passed through as they are.
        apiService.sendFeedBack(userCode,feedbackType,feedbackContent,feedbackUserTel)
                .flatMap(new RxBasicsFunc1<BasicsResponse<EmptyBean>>())
                .compose(getLifecycleProvider().<BasicsResponse<EmptyBean>>bindToLifecycle())
                .compose(RxSchedulersHelper.<BasicsResponse<EmptyBean>> toMain())
                .subscribe(new RxDialogObserver<BasicsResponse<EmptyBean>>(context,true) {
                    @Override
                    protected void success(BasicsResponse<EmptyBean> value) {
                        // Logs a fixed message; the response body is an EmptyBean and is not read,
                        // so success only signals completion.
                        LogUtils.e("wcj","意见反馈成功   成功");
                        if (view!=null){
                            view.sendFeedBackSuccess();
                        }
                    }

                    @Override
                    protected void error(int code, String errorMsg) {
                        // Base handling runs before the log line and the view callback, which
                        // receives only the message, not the code.
                        super.error(code, errorMsg);
                        LogUtils.e("wcj","error   code  "+code+"   errormsg  "+errorMsg);
                        if (view!=null){
                            view.sendFeedBackFail(errorMsg);
                        }
                    }
                });
    }

    @Override
    public void getFeedBackTypeList() {
        // Takes no arguments; the view receives whatever list the response data holds.
        apiService.getFeedBackTypeLists()
                .flatMap(new RxBasicsFunc1<BasicsResponse<List<FeedbackTypeBean>>>())
                .compose(getLifecycleProvider().<BasicsResponse<List<FeedbackTypeBean>>>bindToLifecycle())
                .compose(RxSchedulersHelper.<BasicsResponse<List<FeedbackTypeBean>>> toMain())
                .subscribe(new RxDialogObserver<BasicsResponse<List<FeedbackTypeBean>>>(context,true) {
                    @Override
                    protected void success(BasicsResponse<List<FeedbackTypeBean>> value) {
                        // Logs the same fixed message as sendFeedBack's success, so the log alone
                        // does not show which request finished.
                        LogUtils.e("wcj","意见反馈成功   成功");
                        if (view!=null){
                            view.getFeedBackTypeListSuccess(value.getData());
                        }
                    }

                    @Override
                    protected void error(int code, String errorMsg) {
                        super.error(code, errorMsg);
                        LogUtils.e("wcj","error   code  "+code+"   errormsg  "+errorMsg);
                        if (view!=null){
                            view.getFeedBackTypeListFail(errorMsg);
                        }
                    }
                });


    }


}
