/*
 * Fetches market load entries for the MineContract view and hands it either the list or the error
 * message. The single request follows the same chain as MainPresenter.getMarketLoad. It goes
 * through flatMap with RxBasicsFunc1, is bound to the lifecycle provider and gets the toMain
 * transformer. RxBasicsObserver callbacks then skip the view when it is null.
 */
package com.draravik.JapaneseLearning.presenter;

import com.draravik.JapaneseLearning.api.Api;
import com.draravik.JapaneseLearning.bean.MarketLoadBean;
import com.draravik.JapaneseLearning.contract.MineContract;
import com.draravik.base.dao.factory.RetrofitFactory;
import com.draravik.base.dao.po.BasicsResponse;
import com.draravik.base.dao.rx.RxBasicsFunc1;
import com.draravik.base.dao.rx.RxBasicsObserver;
import com.draravik.base.dao.rx.RxSchedulersHelper;
import com.draravik.base.presenter.BasicsMVPPresenter;
import com.draravik.base.ui.activity.BasicsActivity;
import com.draravik.base.utils.LogUtils;

import java.util.List;

public class MinePresenter extends BasicsMVPPresenter<MineContract.View> implements MineContract.Presenter {
    /**
     * Created in the constructor from the activity's RetrofitFactory instance.
     */
    private Api apiService;

    public MinePresenter(BasicsActivity context) {
        super(context);
        apiService = RetrofitFactory.getInstance(context).create(Api.class);

    }

    @Override
    public void getMarketLoad() {

        apiService.getMarketLoad()
                .flatMap(new RxBasicsFunc1<List<MarketLoadBean>>())
                .compose(this.<BasicsResponse<List<MarketLoadBean>>>getLifecycleProvider().<BasicsResponse<List<MarketLoadBean>>>bindToLifecycle())
                .compose(RxSchedulersHelper.<BasicsResponse<List<MarketLoadBean>>>toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<List<MarketLoadBean>>>() {
                    @Override
                    protected void success(BasicsResponse<List<MarketLoadBean>> value) {
                        // With no view attached, the reply is dropped.
                        if (view != null) {

                            view.getMarketLoadSuccess(value.getData());
                        }
                    }

                    @Override
                    protected void error(int code, String errorMsg) {
                        // Base handling runs first, then the code and message are logged; only the
                        // message reaches the view.
                        super.error(code, errorMsg);
                        LogUtils.e("wcj", "error   code  " + code + "   errormsg  " + errorMsg);
                        if (view != null) {
                            view.getMarketLoadFail(errorMsg);


                        }
                    }
                });
    }
}
