/*
 * Serves the fifty-sound screens with two independent requests. One loads the introduction list
 * for a user and type; the other loads a word-practice question list chosen by label, row number
 * and sound-mark type. Both use the same chain of Api call, RxBasicsFunc1 through flatMap,
 * lifecycle binding and the toMain transformer, observed by an RxDialogObserver made with the
 * context and true. Results go to the view's matching Success callback and failures to its Fail
 * callback, each only when the view is not null.
 */
package com.draravik.JapaneseLearning.presenter;

import com.draravik.JapaneseLearning.api.Api;
import com.draravik.JapaneseLearning.bean.FiftyIntroductionItemBean;
import com.draravik.JapaneseLearning.bean.WordsTestBean;
import com.draravik.JapaneseLearning.contract.FiftyIntroductionListContract;
import com.draravik.base.dao.factory.RetrofitFactory;
import com.draravik.base.dao.po.BasicsResponse;
import com.draravik.base.dao.rx.RxBasicsFunc1;
import com.draravik.base.dao.rx.RxDialogObserver;
import com.draravik.base.dao.rx.RxSchedulersHelper;
import com.draravik.base.presenter.BasicsMVPPresenter;
import com.draravik.base.ui.activity.BasicsActivity;

import java.util.List;

/**
 * 五十音行看板列表Presenter
 */

public class FiftyIntroductionListPresenter extends BasicsMVPPresenter<FiftyIntroductionListContract.View> implements FiftyIntroductionListContract.Presenter {

    /**
     * Api proxy created in the constructor from RetrofitFactory for this context.
     */
    private Api apiService;

    public FiftyIntroductionListPresenter(BasicsActivity context) {
        super(context);
        apiService = RetrofitFactory.getInstance(context).create(Api.class);
    }

    @Override
    public void getFiftyIntroductionLists(String userId,String type) {
        // userId and type are passed on unchanged, and the list is delivered as the response
        // carries it.
        apiService.getFiftyIntroductionLists(userId,type)
                .flatMap(new RxBasicsFunc1<BasicsResponse<List<FiftyIntroductionItemBean>>>())
                .compose(getLifecycleProvider().<BasicsResponse<List<FiftyIntroductionItemBean>>>bindToLifecycle())
                .compose(RxSchedulersHelper.<BasicsResponse<List<FiftyIntroductionItemBean>>> toMain())
                .subscribe(new RxDialogObserver<BasicsResponse<List<FiftyIntroductionItemBean>>>(context,true) {
                    @Override
                    protected void success(BasicsResponse<List<FiftyIntroductionItemBean>> value) {
                        if (view!=null){
                            view.getFiftyIntroductionListsSuccess(value.getData());
                        }
                    }

                    @Override
                    protected void error(int code, String errorMsg) {
                        // Base handling runs first, then only the message reaches the view; the
                        // code is neither logged nor forwarded.
                        super.error(code, errorMsg);
                        if (view!=null){
                            view.getFiftyIntroductionListsFail(errorMsg);
                        }
                    }
                });

    }

    @Override
    public void getWordsPracticeList(String questionLabel, String rowNo, String soundMarkType) {
        // getWordsTestList takes four arguments; the first is always passed as an empty string,
        // and only the three caller values vary.
        apiService.getWordsTestList("", questionLabel, rowNo, soundMarkType)
                .flatMap(new RxBasicsFunc1<BasicsResponse<List<WordsTestBean>>>())
                .compose(getLifecycleProvider().<BasicsResponse<List<WordsTestBean>>>bindToLifecycle())
                .compose(RxSchedulersHelper.<BasicsResponse<List<WordsTestBean>>> toMain())
                .subscribe(new RxDialogObserver<BasicsResponse<List<WordsTestBean>>>(context,true) {
                    @Override
                    protected void success(BasicsResponse<List<WordsTestBean>> value) {
                        if (view!=null){
                            // Delivered through the practice callback rather than the introduction
                            // one, so the view can tell the two requests apart.
                            view.getWordsPracticeListSuccess(value.getData());
                        }
                    }

                    @Override
                    protected void error(int code, String errorMsg) {
                        super.error(code, errorMsg);
                        if (view!=null){
                            view.getWordsPracticeListFail(errorMsg);
                        }
                    }
                });

    }


}
