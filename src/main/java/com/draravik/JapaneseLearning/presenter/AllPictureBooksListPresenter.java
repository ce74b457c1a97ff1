/*
 * Loads the picture-book list page by page and reports it to the view. Both public methods build
 * the same chain: the Api call, RxBasicsFunc1 applied through flatMap, a lifecycle binding that
 * ends the request with the screen's lifecycle, and the toMain transformer. The chain ends in an
 * RxBasicsObserver whose success and error methods forward to the view's success or fail callback.
 * Either method reaches the view through the same callbacks, so the view cannot tell which one
 * produced a result.
 */
package com.draravik.JapaneseLearning.presenter;

import com.draravik.JapaneseLearning.api.Api;
import com.draravik.JapaneseLearning.bean.AllPictureBooksListBean;
import com.draravik.JapaneseLearning.contract.AllPictureBooksListContract;
import com.draravik.base.dao.factory.RetrofitFactory;
import com.draravik.base.dao.po.BasicsResponse;
import com.draravik.base.dao.rx.RxBasicsFunc1;
import com.draravik.base.dao.rx.RxBasicsObserver;
import com.draravik.base.dao.rx.RxSchedulersHelper;
import com.draravik.base.presenter.StatusPresenter;
import com.draravik.base.ui.activity.BasicsActivity;
import com.draravik.base.utils.LogUtils;

public class AllPictureBooksListPresenter extends StatusPresenter<AllPictureBooksListContract.View> implements AllPictureBooksListContract.Presenter {

    private Api apiService;

    public AllPictureBooksListPresenter(BasicsActivity context) {
        super(context);
        // Api proxy created once per presenter from RetrofitFactory's instance for this context.
        apiService = RetrofitFactory.getInstance(context).create(Api.class);
    }

    @Override
    public void getAllPictureBooksList(int pageNo) {

        // Page size is fixed at 15; for example, pageNo 3 asks the server for the third page of 15
        // entries.
        apiService.getAllPictureBooksList(pageNo,15)
                .flatMap(new RxBasicsFunc1<BasicsResponse<AllPictureBooksListBean>>())
                .compose(getLifecycleProvider().<BasicsResponse<AllPictureBooksListBean>>bindToLifecycle())
                .compose(RxSchedulersHelper.<BasicsResponse<AllPictureBooksListBean>> toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<AllPictureBooksListBean>>() {
                    @Override
                    protected void success(BasicsResponse<AllPictureBooksListBean> value) {
                        // The view may be gone by the time the response arrives, so the result is
                        // dropped in that case.
                        if (view!=null){
                            view.getAllPictureBooksListSuccess(value.getData());
                        }
                    }

                    @Override
                    protected void error(int code, String errorMsg) {
                        // Base error handling runs first, then the code and message are logged
                        // under the wcj tag before the view hears about the failure.
                        super.error(code, errorMsg);
                        LogUtils.e("wcj","error   code  "+code+"   errormsg  "+errorMsg);
                        if (view!=null){
                            view.getAllPictureBooksListFail(errorMsg);
                        }
                    }
                });
    }

    @Override
    public void getData() {
        // Same as getAllPictureBooksList(1): always the first page of 15, delivered through the
        // same view callbacks.
        apiService.getAllPictureBooksList(1,15)
                .flatMap(new RxBasicsFunc1<BasicsResponse<AllPictureBooksListBean>>())
                .compose(getLifecycleProvider().<BasicsResponse<AllPictureBooksListBean>>bindToLifecycle())
                .compose(RxSchedulersHelper.<BasicsResponse<AllPictureBooksListBean>> toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<AllPictureBooksListBean>>() {
                    @Override
                    protected void success(BasicsResponse<AllPictureBooksListBean> value) {
                        if (view!=null){
                            view.getAllPictureBooksListSuccess(value.getData());
                        }
                    }

                    @Override
                    protected void error(int code, String errorMsg) {
                        super.error(code, errorMsg);
                        LogUtils.e("wcj","error   code  "+code+"   errormsg  "+errorMsg);
                        if (view!=null){
                            view.getAllPictureBooksListFail(errorMsg);
                        }
                    }
                });

    }

}
