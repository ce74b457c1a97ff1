/*
 * Presenter behind the settings screen with one operation: asking the server to cancel the account
 * for a given user id and reporting the outcome to the SettingContract view. The request uses the
 * same chain as the other presenters here and subscribes with an RxDialogObserver built from the
 * activity context and true.
 */
package com.draravik.JapaneseLearning.presenter;

import com.draravik.JapaneseLearning.api.Api;
import com.draravik.JapaneseLearning.bean.EmptyBean;
import com.draravik.JapaneseLearning.contract.SettingContract;
import com.draravik.base.dao.factory.RetrofitFactory;
import com.draravik.base.dao.po.BasicsResponse;
import com.draravik.base.dao.rx.RxBasicsFunc1;
import com.draravik.base.dao.rx.RxDialogObserver;
import com.draravik.base.dao.rx.RxSchedulersHelper;
import com.draravik.base.presenter.BasicsMVPPresenter;
import com.draravik.base.ui.activity.BasicsActivity;
import com.draravik.base.utils.LogUtils;

public class SettingPresenter extends BasicsMVPPresenter<SettingContract.View>
        implements SettingContract.Presenter {

    private Api apiService;

    public SettingPresenter(BasicsActivity context) {
        super(context);
        // The service must exist before cannelAccount runs, because that method uses it without a
        // null check.
        apiService = RetrofitFactory.getInstance(context).create(Api.class);
    }

    @Override
    public void cannelAccount(String userId) {
        // userId is sent unchanged; on success the EmptyBean body is ignored and only
        // cannelAccountSuccess is signalled.
        apiService.cannelAccount(userId)
                .flatMap(new RxBasicsFunc1())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse<EmptyBean>>(context, true) {
                    @Override
                    protected void success(BasicsResponse<EmptyBean> value) {
                        if (view != null) {
                            view.cannelAccountSuccess();
                        }
                    }
                    @Override
                    protected void error(int code, String errorMsg) {
                        super.error(code, errorMsg);
                        // Logs the code and message after the base handling and before the view
                        // check, so failures are logged even when no view is attached.
                        LogUtils.e("wcj","error   code  "+code+"   errormsg  "+errorMsg);
                        if (view != null) {
                            view.cannelAccountFail(errorMsg);
                        }
                    }
                });
    }
}
