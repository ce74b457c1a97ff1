/*
 * Fetches a words-test question list for a question type and label, then hands the list of
 * WordsTestBean to the view or reports the error message. The request runs through RxBasicsFunc1,
 * lifecycle binding and RxSchedulersHelper.toMain(). It is then received by an RxDialogObserver
 * built with the context and true.
 */
package com.draravik.JapaneseLearning.presenter;

import com.draravik.JapaneseLearning.api.Api;
import com.draravik.JapaneseLearning.bean.WordsTestBean;
import com.draravik.JapaneseLearning.contract.WordsTestContract;
import com.draravik.base.dao.factory.RetrofitFactory;
import com.draravik.base.dao.po.BasicsResponse;
import com.draravik.base.dao.rx.RxBasicsFunc1;
import com.draravik.base.dao.rx.RxDialogObserver;
import com.draravik.base.dao.rx.RxSchedulersHelper;
import com.draravik.base.presenter.BasicsMVPPresenter;
import com.draravik.base.ui.activity.BasicsActivity;

import java.util.List;

public class WordsTestPresenter extends BasicsMVPPresenter<WordsTestContract.View> implements WordsTestContract.Presenter {

    private Api apiService;

    public WordsTestPresenter(BasicsActivity context) {
        super(context);
        apiService = RetrofitFactory.getInstance(context).create(Api.class);
    }

    @Override
    public void getWordsTestList(String questionType, String questionLabel) {
        // The last two Api arguments are sent as empty strings, so only type and label narrow the
        // list. The practice request in WordsTestResultPresenter fills those slots instead.
        apiService.getWordsTestList(questionType,questionLabel,"","").flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse<List<WordsTestBean>>>(context, true) {

                    @Override
                    protected void success(BasicsResponse<List<WordsTestBean>> value) {
                        if (view != null) {
                            view.getWordsTestListSuccess(value.getData());
                        }
                    }

                    @Override
                    protected void error(int code, String errorMsg) {
                        // The base error handling runs before the view is told.
                        super.error(code, errorMsg);
                        if (view != null) {
                            view.getWordsTestListFail(errorMsg);
                        }
                    }
                });
    }
}
