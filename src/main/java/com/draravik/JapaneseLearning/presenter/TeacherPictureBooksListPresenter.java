/*
 * Loads a teacher's picture-book list from the Api service and hands the result to the attached
 * view. Both loading methods build the same Rx chain: the Api call, a flatMap through
 * RxBasicsFunc1, lifecycle binding, then RxSchedulersHelper.toMain(). They differ only in where
 * the author and page come from. getTeacherPictureBooksList takes both as arguments, while getData
 * reads the author field set by setAuthor and always asks for page 1. In either case a success
 * passes the response's data to the view and a failure passes the error message.
 */
package com.draravik.JapaneseLearning.presenter;

import com.draravik.JapaneseLearning.api.Api;
import com.draravik.JapaneseLearning.bean.NewPictureBooksListBean;
import com.draravik.JapaneseLearning.contract.TeacherPictureBooksListContract;
import com.draravik.base.dao.factory.RetrofitFactory;
import com.draravik.base.dao.po.BasicsResponse;
import com.draravik.base.dao.rx.RxBasicsFunc1;
import com.draravik.base.dao.rx.RxBasicsObserver;
import com.draravik.base.dao.rx.RxSchedulersHelper;
import com.draravik.base.presenter.StatusPresenter;
import com.draravik.base.ui.activity.BasicsActivity;
import com.draravik.base.utils.LogUtils;

/**
 * 教师童书馆
 */

public class TeacherPictureBooksListPresenter  extends StatusPresenter<TeacherPictureBooksListContract.View> implements TeacherPictureBooksListContract.Presenter {

    /**
     * Retrofit-created Api proxy, built once in the constructor and shared by both loading
     * methods.
     */
    private Api apiService;
    /**
     * Read only by getData, and it stays the empty string until setAuthor is called, so call
     * setAuthor before getData when a specific author is wanted.
     */
    private String author = "";

    public TeacherPictureBooksListPresenter(BasicsActivity context) {
        super(context);
        apiService = RetrofitFactory.getInstance(context).create(Api.class);
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    @Override
    public void getTeacherPictureBooksList(String author, int pageNum) {
        // Requests the given page with a fixed size of 15, using the author argument rather than
        // the author field. bindToLifecycle ties the subscription to the presenter's lifecycle
        // provider.
        apiService.getTeacherPictureBooksList(author,pageNum,15).flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<NewPictureBooksListBean>>() {
                    @Override
                    protected void success(BasicsResponse<NewPictureBooksListBean> value) {
                        // The view can be absent by the time the response arrives, so each
                        // callback checks it before calling.
                        if (view != null) {
                            view.getTeacherPictureBooksListSuccess(value.getData());
                        }
                    }

                    @Override
                    protected void error(int code, String errorMsg) {
                        // The base handling runs first, then the code and message are logged, and
                        // the message goes to the view.
                        super.error(code, errorMsg);
                        LogUtils.e("wcj","error   code  "+ code + "   errormsg  "+ errorMsg);
                        if (view != null) {
                            view.getTeacherPictureBooksListFail(errorMsg);
                        }
                    }
                });
    }

    @Override
    public void getData() {
        // Always page 1 with size 15 and the stored author, so repeated calls reload the first
        // page rather than moving to the next one.
        apiService.getTeacherPictureBooksList(author,1,15).flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<NewPictureBooksListBean>>() {
                    @Override
                    protected void success(BasicsResponse<NewPictureBooksListBean> value) {
                        if (view != null) {
                            view.getTeacherPictureBooksListSuccess(value.getData());
                        }
                    }

                    @Override
                    protected void error(int code, String errorMsg) {
                        super.error(code, errorMsg);
                        LogUtils.e("wcj","error   code  "+ code + "   errormsg  "+ errorMsg);
                        if (view != null) {
                            view.getTeacherPictureBooksListFail(errorMsg);
                        }
                    }
                });
    }

}
