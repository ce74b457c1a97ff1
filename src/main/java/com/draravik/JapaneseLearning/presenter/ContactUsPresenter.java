/*
 * Fetches the contact-us entries on each getContactUs call and hands the list to the view. The
 * request runs through RxBasicsFunc1, is tied to the screen's lifecycle and is observed by an
 * RxDialogObserver constructed with the context and true.
 */
package com.draravik.JapaneseLearning.presenter;

import com.draravik.JapaneseLearning.api.Api;
import com.draravik.JapaneseLearning.bean.ContactUsItemBean;
import com.draravik.JapaneseLearning.contract.ContactUsContract;
import com.draravik.base.dao.factory.RetrofitFactory;
import com.draravik.base.dao.po.BasicsResponse;
import com.draravik.base.dao.rx.RxBasicsFunc1;
import com.draravik.base.dao.rx.RxDialogObserver;
import com.draravik.base.dao.rx.RxSchedulersHelper;
import com.draravik.base.presenter.BasicsMVPPresenter;
import com.draravik.base.ui.activity.BasicsActivity;
import com.draravik.base.utils.LogUtils;

import java.util.List;

/**
 * 获取联系我们信息
 */
public class ContactUsPresenter extends BasicsMVPPresenter<ContactUsContract.View> implements ContactUsContract.Presenter {

    /**
     * Api proxy created in the constructor from RetrofitFactory for the given context.
     */
    private Api apiService;

    public ContactUsPresenter(BasicsActivity context) {
        super(context);
        apiService = RetrofitFactory.getInstance(context).create(Api.class);
    }

    @Override
    public void getContactUs() {

        apiService.getContactUs()
                .flatMap(new RxBasicsFunc1<BasicsResponse<List<ContactUsItemBean>>>())
                .compose(getLifecycleProvider().<BasicsResponse<List<ContactUsItemBean>>>bindToLifecycle())
                .compose(RxSchedulersHelper.<BasicsResponse<List<ContactUsItemBean>>> toMain())
                .subscribe(new RxDialogObserver<BasicsResponse<List<ContactUsItemBean>>>(context,true) {
                    @Override
                    protected void success(BasicsResponse<List<ContactUsItemBean>> value) {
                        // A null view means the screen is no longer there to receive the list, and
                        // the list is discarded.
                        if (view!=null){
                            view.getContactUsSuccess(value.getData());
                        }
                    }

                    @Override
                    protected void error(int code, String errorMsg) {
                        // Calls the observer's base handling before logging the code and message;
                        // only the message is passed to the view.
                        super.error(code, errorMsg);
                        LogUtils.e("wcj","error   code  "+code+"   errormsg  "+errorMsg);
                        if (view!=null){
                            view.getContactUsFail(errorMsg);
                        }
                    }
                });
    }


}
