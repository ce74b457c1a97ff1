/*
 * Loads the review details for one associated word and passes the resulting list of
 * WordsStudyItemBean to the view. The request goes through RxBasicsFunc1, is bound to the screen's
 * lifecycle and passed through toMain. It is then observed by a plain RxBasicsObserver built
 * without a context.
 */
package com.draravik.JapaneseLearning.presenter;

import com.draravik.JapaneseLearning.api.Api;
import com.draravik.JapaneseLearning.bean.WordsStudyItemBean;
import com.draravik.JapaneseLearning.contract.FiftyWordsReviewContract;
import com.draravik.base.dao.factory.RetrofitFactory;
import com.draravik.base.dao.po.BasicsResponse;
import com.draravik.base.dao.rx.RxBasicsFunc1;
import com.draravik.base.dao.rx.RxBasicsObserver;
import com.draravik.base.dao.rx.RxSchedulersHelper;
import com.draravik.base.presenter.BasicsMVPPresenter;
import com.draravik.base.ui.activity.BasicsActivity;
import com.draravik.base.utils.LogUtils;

import java.util.List;

/**
 *单词复习模块详情
 */
public class FiftyWordsReviewPresenter extends BasicsMVPPresenter<FiftyWordsReviewContract.View> implements FiftyWordsReviewContract.Presenter {

    private Api apiService;

    public FiftyWordsReviewPresenter(BasicsActivity context) {
        super(context);
        apiService = RetrofitFactory.getInstance(context).create(Api.class);
    }


    @Override
    public void getFiftyWordsReviewDetails(String associateWord) {
        // associateWord is sent as given; each call starts a new request, so overlapping calls may
        // each reach the view.
        apiService.getFiftyWordsReviewDetails(associateWord)
                .flatMap(new RxBasicsFunc1<BasicsResponse<List<WordsStudyItemBean>>>())
                .compose(getLifecycleProvider().<BasicsResponse<List<WordsStudyItemBean>>>bindToLifecycle())
                .compose(RxSchedulersHelper.<BasicsResponse<List<WordsStudyItemBean>>> toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<List<WordsStudyItemBean>>>() {
                    @Override
                    protected void success(BasicsResponse<List<WordsStudyItemBean>> value) {
                        // Skipped when the view is null, so a late response after the screen goes
                        // away is dropped.
                        if (view!=null){
                            view.getFiftyWordsReviewDetailsSuccess(value.getData());
                        }
                    }

                    @Override
                    protected void error(int code, String errorMsg) {
                        // Base handling runs first, then the code and message are logged under wcj
                        // and the message goes to getFiftyWordsReviewDetailFail.
                        super.error(code, errorMsg);
                        LogUtils.e("wcj","error   code  "+code+"   errormsg  "+errorMsg);
                        if (view!=null){
                            view.getFiftyWordsReviewDetailFail(errorMsg);
                        }
                    }
                });

    }




}
