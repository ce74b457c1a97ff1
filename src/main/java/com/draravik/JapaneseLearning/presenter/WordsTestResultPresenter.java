/*
 * Serves the words-test result view: it can reload a test list, load a practice list, submit a
 * practice result and fetch fail-jump entries. Each method makes the Api call, flatMaps through
 * RxBasicsFunc1, binds to the lifecycle and applies RxSchedulersHelper.toMain(). It then
 * subscribes an RxDialogObserver made with the context and true, which sends data or the error
 * message to a matching pair of view callbacks. The test and practice lists use the same Api
 * endpoint and differ only in which of its four string arguments are left empty. The presenter
 * keeps no state of its own besides the Api proxy.
 */
package com.draravik.JapaneseLearning.presenter;

import com.draravik.JapaneseLearning.api.Api;
import com.draravik.JapaneseLearning.bean.EmptyBean;
import com.draravik.JapaneseLearning.bean.FailJumpBean;
import com.draravik.JapaneseLearning.bean.WordsTestBean;
import com.draravik.JapaneseLearning.contract.WordsTestResultContract;
import com.draravik.base.dao.factory.RetrofitFactory;
import com.draravik.base.dao.po.BasicsResponse;
import com.draravik.base.dao.rx.RxBasicsFunc1;
import com.draravik.base.dao.rx.RxDialogObserver;
import com.draravik.base.dao.rx.RxSchedulersHelper;
import com.draravik.base.presenter.BasicsMVPPresenter;
import com.draravik.base.ui.activity.BasicsActivity;

import java.util.List;

public class WordsTestResultPresenter extends BasicsMVPPresenter<WordsTestResultContract.View> implements WordsTestResultContract.Presenter {

    /**
     * Created once in the constructor, and all four requests go through this proxy.
     */
    private Api apiService;

    public WordsTestResultPresenter(BasicsActivity context) {
        super(context);
        apiService = RetrofitFactory.getInstance(context).create(Api.class);
    }
    @Override
    public void getWordsTestList(String questionType, String questionLabel) {
        // The same request as in WordsTestPresenter: type and label are set and the last two
        // arguments are empty.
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
                        super.error(code, errorMsg);
                        if (view != null) {
                            view.getWordsTestListFail(errorMsg);
                        }
                    }
                });
    }

    @Override
    public void getWordsPracticeList(String questionLabel, String rowNo, String soundMarkType) {
        // Reuses the test-list endpoint with an empty question type and with the row number and
        // sound-mark type filled in. For example, label L, row R and sound-mark S send ("", L, R,
        // S).
        apiService.getWordsTestList("",questionLabel,rowNo,soundMarkType).flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse<List<WordsTestBean>>>(context, true) {

                    @Override
                    protected void success(BasicsResponse<List<WordsTestBean>> value) {
                        if (view != null) {
                            // Practice results go to their own view callback even though their
                            // data type matches the test list.
                            view.getWordsPracticeListSuccess(value.getData());
                        }
                    }

                    @Override
                    protected void error(int code, String errorMsg) {
                        super.error(code, errorMsg);
                        if (view != null) {
                            view.getWordsPracticeListFail(errorMsg);
                        }
                    }
                });
    }

    @Override
    public void sendPracticeResult(String vocabularyRow, String userId, String testResult, String type) {
        // The four arguments are passed through as given. Success carries an EmptyBean, so the
        // view learns only that the submission went through.
        apiService.sendPracticeResult(vocabularyRow,userId,testResult,type).flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse<EmptyBean>>(context, true) {

                    @Override
                    protected void success(BasicsResponse<EmptyBean> value) {
                        if (view != null) {
                            view.sendPracticeResultSuccess();
                        }
                    }

                    @Override
                    protected void error(int code, String errorMsg) {
                        super.error(code, errorMsg);
                        if (view != null) {
                            view.sendPracticeResultFail(errorMsg);
                        }
                    }
                });
    }

    @Override
    public void getFailJump() {
        // Takes no parameters, and the whole list of FailJumpBean is handed to the view as
        // returned.
        apiService.getFailJump().flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse<List<FailJumpBean>>>(context, true) {

                    @Override
                    protected void success(BasicsResponse<List<FailJumpBean>> value) {
                        if (view != null) {
                            view.getFailJumpSuccess(value.getData());
                        }
                    }

                    @Override
                    protected void error(int code, String errorMsg) {
                        // As in the other methods, the base error handling runs first, then the
                        // message reaches the view if one is attached.
                        super.error(code, errorMsg);
                        if (view != null) {
                            view.getFailJumpFail(errorMsg);
                        }
                    }
                });
    }
}
