/*
 * Fetches an image verification code and requests a phone code for the verification view.
 * getBitmapCode subscribes with a plain Observer, so the raw ResponseBody reaches the view
 * unparsed and errors arrive as a Throwable. getPhoneCode instead goes through RxBasicsFunc1 and
 * RxBasicsObserver and reports only success or an error message. Both chains are bound to the
 * lifecycle provider and pass through RxSchedulersHelper.toMain() before subscribing.
 */
package com.draravik.JapaneseLearning.presenter;

import com.draravik.JapaneseLearning.api.Api;
import com.draravik.JapaneseLearning.bean.EmptyBean;
import com.draravik.JapaneseLearning.contract.VertificationCodeContract;
import com.draravik.base.dao.factory.RetrofitFactory;
import com.draravik.base.dao.po.BasicsResponse;
import com.draravik.base.dao.rx.RxBasicsFunc1;
import com.draravik.base.dao.rx.RxBasicsObserver;
import com.draravik.base.dao.rx.RxSchedulersHelper;
import com.draravik.base.presenter.BasicsMVPPresenter;
import com.draravik.base.ui.activity.BasicsActivity;
import com.draravik.base.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

public class VertificationCodePresenter  extends BasicsMVPPresenter<VertificationCodeContract.View> implements VertificationCodeContract.Presenter {

    private Api apiService;

    public VertificationCodePresenter(BasicsActivity context) {
        super(context);
        // Api proxy created once from the shared RetrofitFactory instance, and both requests in
        // this presenter go through it.
        apiService = RetrofitFactory.getInstance(context).create(Api.class);
    }

    @Override
    public void getBitmapCode(String UUID) {
        // There is no flatMap step here because the response is a body, not a BasicsResponse. The
        // explicit ResponseBody type arguments keep both transformers typed to it.
        apiService.getBitmapCode(UUID).compose(getLifecycleProvider().<ResponseBody>bindToLifecycle())
                .compose(RxSchedulersHelper.<ResponseBody>toMain())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        LogUtils.e("wcj","请求的返回" + "  结果  " + responseBody);
                        if (view!= null){
                            // The body is handed over unread, and reading its bytes is left to the
                            // view.
                            view.getBitmapCodeSuccess(responseBody);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view!= null){
                            // Throwable.getMessage() can return null, so the view may receive a
                            // null reason.
                            view.getBitmapCodeFail(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getPhoneCode(String phone, String uuid, String checkCode) {
        LogUtils.e("wcj","phone  "+ phone);
        LogUtils.e("wcj","uuid  "+ uuid);
        LogUtils.e("wcj","check  "+ checkCode);
        // Sends the phone, the uuid and the check code together. The response carries an
        // EmptyBean, so success tells the view only that the request went through.
        apiService.getPhoneCode(phone,uuid,checkCode).flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<EmptyBean>>() {
                    @Override
                    protected void success(BasicsResponse<EmptyBean> value) {
                        if (view != null) {
                            view.getPhoneCodeSuccess();
                        }
                    }

                    @Override
                    protected void error(int code, String errorMsg) {
                        // The base error handling runs before the failure is logged and forwarded.
                        super.error(code, errorMsg);
                        LogUtils.e("wcj","code   "+ code+ "   errormsg  "+ errorMsg);
                        if (view != null) {
                            view.getPhoneCodeFail(errorMsg);
                        }
                    }
                });
    }

}
