/*
 * Loads the study details for one word row and sound-mark row and passes the resulting list of
 * WordsStudyItemBean to the view. The single request flows through RxBasicsFunc1, lifecycle
 * binding and RxSchedulersHelper.toMain(). It then reaches an RxDialogObserver, which forwards the
 * data on success or the message on failure.
 */
package com.draravik.JapaneseLearning.presenter;

import com.draravik.JapaneseLearning.api.Api;
import com.draravik.JapaneseLearning.bean.WordsStudyItemBean;
import com.draravik.JapaneseLearning.contract.WordsStudyDetailsContract;
import com.draravik.base.dao.factory.RetrofitFactory;
import com.draravik.base.dao.po.BasicsResponse;
import com.draravik.base.dao.rx.RxBasicsFunc1;
import com.draravik.base.dao.rx.RxDialogObserver;
import com.draravik.base.dao.rx.RxSchedulersHelper;
import com.draravik.base.presenter.BasicsMVPPresenter;
import com.draravik.base.ui.activity.BasicsActivity;

import java.util.List;

public class WordsStudyDetailsPresenter extends BasicsMVPPresenter<WordsStudyDetailsContract.View> implements WordsStudyDetailsContract.Presenter {

    private Api apiService;

    public WordsStudyDetailsPresenter(BasicsActivity context) {
        super(context);
        apiService = RetrofitFactory.getInstance(context).create(Api.class);
    }

    @Override
    public void getWordsStudyDetails(String row, String soundMarkRow) {
        // The row and soundMarkRow strings are passed through as given, with no local checks for
        // empty or null values.
        apiService.getWordsStudyDetails(row,soundMarkRow).flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse<List<WordsStudyItemBean>>>(context, true) {

                    @Override
                    protected void success(BasicsResponse<List<WordsStudyItemBean>> value) {
                        // Guards against a detached view, since without this check a late response
                        // would call a null reference.
                        if (view != null) {
                            view.getWordsStudyDetailsSuccess(value.getData());
                        }
                    }

                    @Override
                    protected void error(int code, String errorMsg) {
                        super.error(code, errorMsg);
                        if (view != null) {
                            view.getWordsStudyDetailsFail(errorMsg);
                        }
                    }
                });
    }

}
