/*
 * Runs the profile screen's network calls: it uploads an avatar image, saves edited profile fields
 * and loads a user's profile, then hands each result to the attached view. Each method calls the
 * shared api proxy, flat-maps the response through RxBasicsFunc1, binds it to the lifecycle
 * provider, applies RxSchedulersHelper.toMain() and subscribes an RxDialogObserver. That
 * observer's success or error callback forwards to the matching view method. The three calls are
 * independent, and no state passes between them.
 */
package com.draravik.JapaneseLearning.presenter;

import com.draravik.JapaneseLearning.api.Api;
import com.draravik.JapaneseLearning.bean.EmptyBean;
import com.draravik.JapaneseLearning.bean.UploadHeaderBean;
import com.draravik.JapaneseLearning.contract.PersonInfoContract;
import com.draravik.base.bean.UserInfo;
import com.draravik.base.dao.factory.RetrofitFactory;
import com.draravik.base.dao.po.BasicsResponse;
import com.draravik.base.dao.rx.RxBasicsFunc1;
import com.draravik.base.dao.rx.RxDialogObserver;
import com.draravik.base.dao.rx.RxSchedulersHelper;
import com.draravik.base.presenter.BasicsMVPPresenter;
import com.draravik.base.ui.activity.BasicsActivity;
import com.draravik.base.utils.LogUtils;
import com.draravik.base.utils.UploadUtils;

import java.io.File;

import okhttp3.MultipartBody;

public class PersonInfoPresenter extends BasicsMVPPresenter<PersonInfoContract.View> implements PersonInfoContract.Presenter{

    /**
     * Built once in the constructor and shared by all three requests, so it is final.
     */
    private final Api api;
    public PersonInfoPresenter(BasicsActivity context) {
        super(context);
        // Retrofit's create returns an implementation of the Api interface whose methods produce
        // the observables used below.
        api = RetrofitFactory.getInstance(context).create(Api.class);
    }

    @Override
    public void uploadHeader(File file) {
        // UploadUtils wraps the file into one multipart part, which is the only argument
        // uploadImage takes.
        MultipartBody.Part uploadOneParams = UploadUtils.getUploadOneParams(file);
        api.uploadImage(uploadOneParams)
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse<UploadHeaderBean>>(context,true) {
                    @Override
                    protected void success(BasicsResponse<UploadHeaderBean> value) {
                        // The view can be detached when the response arrives, so each callback
                        // checks it before forwarding.
                        if (view != null)
                            view.uploadHeaderSuccess(value.getData());
                    }

                    @Override
                    protected void error(int code, String errorMsg) {
                        // Unlike the error handlers in the other two methods, this one does not
                        // call super.error, so the failure is only forwarded to the view and
                        // logged.
                        if (view != null)
                            view.uploadHeaderFail(errorMsg);
                        LogUtils.e("wcj","上传图片失败   code   "+code+"   errorMsg  "+errorMsg);
                    }
                });
    }

    @Override
    public void changePersonInfo(String userId, String userIcon, String signature, String nickName,String userWeChat) {
        api.changePersonInfo(userId, userIcon, signature, nickName,userWeChat)
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse<EmptyBean>>(context,true) {
                    @Override
                    protected void success(BasicsResponse<EmptyBean> value) {
                        LogUtils.e("wcj","获取  用户信息   成功");
                        if (view != null)
                            view.changePersonInfoSuccess();
                    }

                    @Override
                    protected void error(int code, String errorMsg) {
                        // super.error runs first, so the observer's own failure handling happens
                        // before the view is told.
                        super.error(code, errorMsg);
                        LogUtils.e("wcj","error   code  "+code+"   errormsg  "+errorMsg);
                        if (view != null)
                            view.changePersonInfoFail(errorMsg);
                    }
                });
    }

    @Override
    public void getPersonInfo(String userId) {
        api.getPersonInfo(userId)
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse<UserInfo>>(context, true) {
                    @Override
                    protected void success(BasicsResponse<UserInfo> value) {
                        LogUtils.e("wcj","修改用户信息   成功");
                        if (view != null)
                            view.getPersonInfoSuccess(value.getData());
                    }

                    @Override
                    protected void error(int code, String errorMsg) {
                        super.error(code, errorMsg);
                        LogUtils.e("wcj","error   code  "+code+"   errormsg  "+errorMsg);
                        if (view != null)
                            view.getPersonInfoFail(errorMsg);
                    }
                });

    }
}
