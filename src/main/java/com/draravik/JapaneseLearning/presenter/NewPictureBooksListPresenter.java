/*
 * Fetches the list of newly added picture books one page at a time and hands the result or the
 * error message to the attached view. Both methods build the same chain: the Api call, a flatMap
 * through RxBasicsFunc1, binding to the activity lifecycle, the toMain transformer, and an
 * RxBasicsObserver whose callbacks skip the view when it is detached. getNewPictureBooksList lets
 * the caller choose the page, while getData always asks for the first one.
 */
package com.draravik.JapaneseLearning.presenter;

import com.draravik.JapaneseLearning.api.Api;
import com.draravik.JapaneseLearning.bean.NewPictureBooksListBean;
import com.draravik.JapaneseLearning.contract.NewPictureBooksListContract;
import com.draravik.base.dao.factory.RetrofitFactory;
import com.draravik.base.dao.po.BasicsResponse;
import com.draravik.base.dao.rx.RxBasicsFunc1;
import com.draravik.base.dao.rx.RxBasicsObserver;
import com.draravik.base.dao.rx.RxSchedulersHelper;
import com.draravik.base.presenter.StatusPresenter;
import com.draravik.base.ui.activity.BasicsActivity;
import com.draravik.base.utils.LogUtils;

/**
 * Description  新加绘本列表（P）
 */

public class NewPictureBooksListPresenter extends StatusPresenter<NewPictureBooksListContract.View> implements NewPictureBooksListContract.Presenter {

    private Api apiService;  //网络请求接口实体


    public NewPictureBooksListPresenter(BasicsActivity context) {
        super(context);
        //创建网络请求接口实体
        apiService = RetrofitFactory.getInstance(context).create(Api.class);
    }


    //获取        新加绘本列表  数据     （pageNum 一开始传   1）
    @Override
    public void getNewPictureBooksList( int pageNum) {
        // Pages hold 15 items, so pageNum 2 requests items 16–30; the first page is 1, not 0.
        apiService.getNewPictureBooksList(pageNum,15).flatMap(new RxBasicsFunc1<NewPictureBooksListBean>()).compose(getLifecycleProvider().<BasicsResponse<NewPictureBooksListBean>>bindToLifecycle()).compose(RxSchedulersHelper.<BasicsResponse<NewPictureBooksListBean>>toMain()).subscribe(new RxBasicsObserver<BasicsResponse<NewPictureBooksListBean>>() {
            @Override
            protected void success(BasicsResponse<NewPictureBooksListBean> value) {
                // Skipped when the view is already detached, so a late response does nothing.
                if (view!=null){
                    view.getNewPictureBooksListSuccess(value.getData());
                }
            }

            @Override
            protected void error(int code, String errorMsg) {
                super.error(code, errorMsg);
                LogUtils.e("wcj","error   code  "+code+"   errormsg  "+errorMsg);
                if (view!=null){
                    view.getNewPictureBooksListFail(errorMsg);
                }
            }
        });
    }

    @Override
    public void getData() {
        // Equivalent to getNewPictureBooksList(1): a fresh load of the first 15 items, with the
        // same success and failure callbacks.
        apiService.getNewPictureBooksList(1,15).flatMap(new RxBasicsFunc1<NewPictureBooksListBean>()).compose(getLifecycleProvider().<BasicsResponse<NewPictureBooksListBean>>bindToLifecycle()).compose(RxSchedulersHelper.<BasicsResponse<NewPictureBooksListBean>>toMain()).subscribe(new RxBasicsObserver<BasicsResponse<NewPictureBooksListBean>>() {
            @Override
            protected void success(BasicsResponse<NewPictureBooksListBean> value) {
                if (view!=null){
                    view.getNewPictureBooksListSuccess(value.getData());
                }
            }

            @Override
            protected void error(int code, String errorMsg) {
                // The base observer's handling runs before the failure is logged and passed to the
                // view.
                super.error(code, errorMsg);
                LogUtils.e("wcj","error   code  "+code+"   errormsg  "+errorMsg);
                if (view!=null){
                    view.getNewPictureBooksListFail(errorMsg);
                }
            }
        });
    }
}
