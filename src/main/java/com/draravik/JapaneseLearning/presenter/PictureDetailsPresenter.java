/*
 * Drives the picture-book details screen by loading a book's details, saving reading progress
 * together with a collect, cancelling a collect and loading a market list. Every method calls the
 * shared apiService, flat-maps through RxBasicsFunc1, binds to the lifecycle provider, applies
 * RxSchedulersHelper.toMain() and subscribes an observer. That observer's callbacks forward to the
 * view when one is still attached. The two reads use a plain RxBasicsObserver, while the two
 * writes use an RxDialogObserver built from the activity context and true. Apart from that
 * observer choice, the methods differ only in endpoint and callback names.
 */
package com.draravik.JapaneseLearning.presenter;

import com.draravik.JapaneseLearning.api.Api;
import com.draravik.JapaneseLearning.bean.EmptyBean;
import com.draravik.JapaneseLearning.bean.MarketLoadBean;
import com.draravik.JapaneseLearning.bean.PictureDetailsItemBean;
import com.draravik.JapaneseLearning.contract.PictureDetailsContract;
import com.draravik.base.dao.factory.RetrofitFactory;
import com.draravik.base.dao.po.BasicsResponse;
import com.draravik.base.dao.rx.RxBasicsFunc1;
import com.draravik.base.dao.rx.RxBasicsObserver;
import com.draravik.base.dao.rx.RxDialogObserver;
import com.draravik.base.dao.rx.RxSchedulersHelper;
import com.draravik.base.presenter.BasicsMVPPresenter;
import com.draravik.base.ui.activity.BasicsActivity;
import com.draravik.base.utils.LogUtils;

import java.util.List;

public class PictureDetailsPresenter extends BasicsMVPPresenter<PictureDetailsContract.View> implements PictureDetailsContract.Presenter {

    /**
     * Assigned once in the constructor, and all four requests share this one proxy.
     */
    private Api apiService;

    public PictureDetailsPresenter(BasicsActivity context) {
        super(context);
        // The Api implementation comes from the RetrofitFactory instance obtained for this
        // activity.
        apiService = RetrofitFactory.getInstance(context).create(Api.class);
    }

    @Override
    public void getPictureDetails(String bookId, String userId) {
        apiService.getPictureDetails(bookId, userId)
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<PictureDetailsItemBean>>() {
                    @Override
                    protected void success(BasicsResponse<PictureDetailsItemBean> value) {
                        if (view != null)
                            view.getPictureDetailsSuccess(value.getData());
                    }

                    @Override
                    protected void error(int code, String errorMsg) {
                        // super.error runs before the failure is logged and passed on, so the base
                        // observer's handling comes first.
                        super.error(code, errorMsg);
                        LogUtils.e("wcj","error   code  "+code+"   errormsg  "+errorMsg);
                        if (view != null)
                            view.getPictureDetailsFail(errorMsg);
                    }
                });
    }

    @Override
    public void submitProgressAndCollect(String bookId, String userId, int readIndex, int totalPage) {
        // readIndex and totalPage are sent as given, and nothing here checks that readIndex lies
        // within totalPage, so any range check belongs to the caller.
        apiService.submitProgressAndCollect(bookId, userId, readIndex, totalPage)
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse<EmptyBean>>(context,true) {
                    @Override
                    protected void success(BasicsResponse<EmptyBean> value) {
                        if (view != null)
                            view.submitProgressAndCollectSuccess();
                    }

                    @Override
                    protected void error(int code, String errorMsg) {
                        super.error(code, errorMsg);
                        LogUtils.e("wcj","error   code  "+code+"   errormsg  "+errorMsg);
                        if (view != null)
                            view.submitProgressAndCollectFail(errorMsg);
                    }
                });
    }

    @Override
    public void cannelPictureCollect(String bookId, String userId) {
        // Only the book and user ids are needed, and the response type is EmptyBean, so the view
        // learns only success or an error message.
        apiService.cannelPictureCollect(bookId, userId)
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse<EmptyBean>>(context,true) {
                    @Override
                    protected void success(BasicsResponse<EmptyBean> value) {
                        if (view != null)
                            view.cannelPictureCollectSuccess();
                    }

                    @Override
                    protected void error(int code, String errorMsg) {
                        super.error(code, errorMsg);
                        LogUtils.e("wcj","error   code  "+code+"   errormsg  "+errorMsg);
                        if (view != null)
                            view.cannelPictureCollectFail(errorMsg);
                    }
                });
    }

    @Override
    public void getMarketLoad() {
        // Takes no arguments, so the market list does not depend on the book or user shown, and
        // the list is handed to the view as received.
        apiService.getMarketLoad()
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<List<MarketLoadBean>>>() {
                    @Override
                    protected void success(BasicsResponse<List<MarketLoadBean>> value) {
                        if (view != null)
                            view.getMarketLoadSuccess(value.getData());
                    }

                    @Override
                    protected void error(int code, String errorMsg) {
                        super.error(code, errorMsg);
                        LogUtils.e("wcj","error   code  "+code+"   errormsg  "+errorMsg);
                        // With no attached view, the failure is only logged.
                        if (view != null)
                            view.getMarketLoadFail(errorMsg);
                    }
                });
    }
}
