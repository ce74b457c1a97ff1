/*
 * Loads a user's collected picture books one page at a time and cancels a single collection,
 * passing each outcome to the attached view. Every request uses the same chain: the Api call, a
 * flatMap through RxBasicsFunc1, binding to the activity lifecycle, the toMain transformer, and
 * then an observer that reaches the view only while it is attached. getMyCollectPictureBooksList
 * takes the user and page from its caller. getData always asks for page 1 and reads the userId
 * field, so setUserId must run before getData, or the request goes out with an empty user id.
 */
package com.draravik.JapaneseLearning.presenter;

import com.draravik.JapaneseLearning.api.Api;
import com.draravik.JapaneseLearning.bean.EmptyBean;
import com.draravik.JapaneseLearning.bean.MyCollectPictureBooksListBean;
import com.draravik.JapaneseLearning.contract.MyCollectPictureBooksListContract;
import com.draravik.base.dao.factory.RetrofitFactory;
import com.draravik.base.dao.po.BasicsResponse;
import com.draravik.base.dao.rx.RxBasicsFunc1;
import com.draravik.base.dao.rx.RxBasicsObserver;
import com.draravik.base.dao.rx.RxDialogObserver;
import com.draravik.base.dao.rx.RxSchedulersHelper;
import com.draravik.base.presenter.StatusPresenter;
import com.draravik.base.ui.activity.BasicsActivity;
import com.draravik.base.utils.LogUtils;

/**
 * Description 我收藏的绘本列表（P）
 */

public class MyCollectPictureBooksListPresenter extends StatusPresenter<MyCollectPictureBooksListContract.View> implements MyCollectPictureBooksListContract.Presenter {

    /**
     * Built once in the constructor; every request in this class goes through it.
     */
    private Api apiService;  //网络请求接口实体

    /**
     * Only getData reads this field, and it starts empty, so it holds a real id only after
     * setUserId.
     */
    private String userId="";

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public MyCollectPictureBooksListPresenter(BasicsActivity context) {
        super(context);
        //创建网络请求接口实体
        apiService = RetrofitFactory.getInstance(context).create(Api.class);
    }


    //获取       我收藏的绘本列表  数据     （pageNum 一开始传   1）
    @Override
    public void getMyCollectPictureBooksList(String userId, int pageNum) {
        // Page size is fixed at 15, so pageNum 1 covers items 1–15 and pageNum 3 covers items
        // 31–45; bindToLifecycle ties the subscription to the activity's lifecycle.
        apiService.getMyCollectPictureBooksList(userId,pageNum,15).flatMap(new RxBasicsFunc1<MyCollectPictureBooksListBean>()).compose(getLifecycleProvider().<BasicsResponse<MyCollectPictureBooksListBean>>bindToLifecycle()).compose(RxSchedulersHelper.<BasicsResponse<MyCollectPictureBooksListBean>>toMain()).subscribe(new RxBasicsObserver<BasicsResponse<MyCollectPictureBooksListBean>>() {
            @Override
            protected void success(BasicsResponse<MyCollectPictureBooksListBean> value) {
                // The view may have been detached before the response arrives, so this check
                // avoids calling into a missing view.
                if (view!=null){
                    view.getMyCollectPictureBooksListSuccess(value.getData());
                }
            }

            @Override
            protected void error(int code, String errorMsg) {
                // The base observer's error handling runs first, then the failure is logged and
                // the message is passed to the view.
                super.error(code, errorMsg);
                LogUtils.e("wcj","error   code  "+code+"   errormsg  "+errorMsg);
                if (view!=null){
                    view.getMyCollectPictureBooksListFail(errorMsg);
                }
            }
        });
    }

    //取消绘本收藏
    @Override
    public void cannelPictureCollect(String bookId, String userId) {
        // Uses RxDialogObserver built with the activity instead of the RxBasicsObserver used by
        // the list loads; the body is an EmptyBean, so on success the view only learns that the
        // cancel went through.
        apiService.cannelPictureCollect(bookId,userId).flatMap(new RxBasicsFunc1<EmptyBean>()).compose(getLifecycleProvider().<BasicsResponse<EmptyBean>>bindToLifecycle()).compose(RxSchedulersHelper.<BasicsResponse<EmptyBean>>toMain()).subscribe(new RxDialogObserver<BasicsResponse<EmptyBean>>(context,true) {
            @Override
            protected void success(BasicsResponse<EmptyBean> value) {
                    if (view!=null){
                        view.cannelPictureCollectSuccess();
                    }
            }
            @Override
            protected void error(int code, String errorMsg) {
                super.error(code, errorMsg);
                LogUtils.e("wcj","error   code  "+code+"   errormsg  "+errorMsg);
                if (view!=null){
                    view.cannelPictureCollectFail(errorMsg);
                }
            }
        });
    }

    @Override
    public void getData() {
        // Same chain as getMyCollectPictureBooksList with pageNum fixed at 1, so it always reloads
        // the first 15 items for the stored userId.
        apiService.getMyCollectPictureBooksList(userId,1,15).flatMap(new RxBasicsFunc1<MyCollectPictureBooksListBean>()).compose(getLifecycleProvider().<BasicsResponse<MyCollectPictureBooksListBean>>bindToLifecycle()).compose(RxSchedulersHelper.<BasicsResponse<MyCollectPictureBooksListBean>>toMain()).subscribe(new RxBasicsObserver<BasicsResponse<MyCollectPictureBooksListBean>>() {
            @Override
            protected void success(BasicsResponse<MyCollectPictureBooksListBean> value) {
                if (view!=null){
                    view.getMyCollectPictureBooksListSuccess(value.getData());
                }
            }

            @Override
            protected void error(int code, String errorMsg) {
                super.error(code, errorMsg);
                LogUtils.e("wcj","error   code  "+code+"   errormsg  "+errorMsg);
                if (view!=null){
                    view.getMyCollectPictureBooksListFail(errorMsg);
                }
            }
        });
    }
}
