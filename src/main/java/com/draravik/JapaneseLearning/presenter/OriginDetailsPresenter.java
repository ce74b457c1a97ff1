/*
 * Fetches the details of one course by id and passes the result, or the error message, to the
 * attached view. The request goes through a flatMap with RxBasicsFunc1, is bound to the activity
 * lifecycle and passes through the toMain transformer before an RxDialogObserver built with the
 * activity receives it.
 */
package com.draravik.JapaneseLearning.presenter;

import com.draravik.JapaneseLearning.api.Api;
import com.draravik.JapaneseLearning.bean.OriginDetailsBean;
import com.draravik.JapaneseLearning.contract.OriginDetailsContract;
import com.draravik.base.dao.factory.RetrofitFactory;
import com.draravik.base.dao.po.BasicsResponse;
import com.draravik.base.dao.rx.RxBasicsFunc1;
import com.draravik.base.dao.rx.RxDialogObserver;
import com.draravik.base.dao.rx.RxSchedulersHelper;
import com.draravik.base.presenter.BasicsMVPPresenter;
import com.draravik.base.ui.activity.BasicsActivity;
import com.draravik.base.utils.LogUtils;

/**
 * Description 课程详情（P）
 */

public class OriginDetailsPresenter extends BasicsMVPPresenter<OriginDetailsContract.View> implements OriginDetailsContract.Presenter {

    private Api apiService;  //网络请求接口实体


    public OriginDetailsPresenter(BasicsActivity context) {
        super(context);
        //创建网络请求接口实体
        apiService = RetrofitFactory.getInstance(context).create(Api.class);
    }


    //获取   课程详情 数据
    @Override
    public void getOriginDetails(String originId) {
        // Each call sends one request with originId unchanged, and nothing is cached, so repeated
        // calls fetch the details again.
        apiService.getOriginDetails(originId).flatMap(new RxBasicsFunc1<OriginDetailsBean>()).compose(getLifecycleProvider().<BasicsResponse<OriginDetailsBean>>bindToLifecycle()).compose(RxSchedulersHelper.<BasicsResponse<OriginDetailsBean>>toMain()).subscribe(new RxDialogObserver<BasicsResponse<OriginDetailsBean>>(context,true) {
            @Override
            protected void success(BasicsResponse<OriginDetailsBean> value) {
                // Skipped if the view was detached before the response came back.
                if (view!=null){
                    view.getOriginDetailsSuccess(value.getData());
                }
            }

            @Override
            protected void error(int code, String errorMsg) {
                // Base error handling runs first; the message is then logged and given to
                // getoriginDetailsFail.
                super.error(code, errorMsg);
                LogUtils.e("wcj","error   code  "+code+"   errormsg  "+errorMsg);
                if (view!=null){
                    view.getoriginDetailsFail(errorMsg);
                }
            }
        });
    }
}
