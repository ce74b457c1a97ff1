/*
 * Loads the main screen's data and reports each result to the attached view: contact entries,
 * version information for Android, banner images and market load entries. The four methods share
 * one Api proxy and an identical RxJava chain: flatMap with RxBasicsFunc1, lifecycle binding, the
 * toMain transformer, then an RxBasicsObserver. Each success hook passes the reply's data to the
 * view. Each error hook runs the base handling and then passes on the message; all but the banner
 * request also log the code and message. No method reads another's result, so they can be issued
 * in any order.
 */
package com.draravik.JapaneseLearning.presenter;

import com.draravik.JapaneseLearning.api.Api;
import com.draravik.JapaneseLearning.bean.BannerBean;
import com.draravik.JapaneseLearning.bean.ContactUsItemBean;
import com.draravik.JapaneseLearning.bean.MarketLoadBean;
import com.draravik.JapaneseLearning.bean.VersionInfoBean;
import com.draravik.JapaneseLearning.contract.MainContract;
import com.draravik.base.dao.factory.RetrofitFactory;
import com.draravik.base.dao.po.BasicsResponse;
import com.draravik.base.dao.rx.RxBasicsFunc1;
import com.draravik.base.dao.rx.RxBasicsObserver;
import com.draravik.base.dao.rx.RxSchedulersHelper;
import com.draravik.base.presenter.BasicsMVPPresenter;
import com.draravik.base.ui.activity.BasicsActivity;
import com.draravik.base.utils.LogUtils;

import java.util.List;

public class MainPresenter extends BasicsMVPPresenter<MainContract.View> implements MainContract.Presenter {

    /**
     * Created once in the constructor; all four requests use it.
     */
    private Api apiService;

    public MainPresenter(BasicsActivity context) {
        super(context);
        apiService = RetrofitFactory.getInstance(context).create(Api.class);

    }

    @Override
    public void getContactUs() {
        // The reply's list of ContactUsItemBean goes to the view unchanged.
        apiService.getContactUs()
                .flatMap(new RxBasicsFunc1<List<ContactUsItemBean>>())
                .compose(this.<BasicsResponse<List<ContactUsItemBean>>>getLifecycleProvider().<BasicsResponse<List<ContactUsItemBean>>>bindToLifecycle())
                .compose(RxSchedulersHelper.<BasicsResponse<List<ContactUsItemBean>>>toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<List<ContactUsItemBean>>>() {
                    @Override
                    protected void success(BasicsResponse<List<ContactUsItemBean>> value) {
                        if (view != null) {
                            view.getContactUsSuccess(value.getData());
                        }
                    }

                    @Override
                    protected void error(int code, String errorMsg) {
                        super.error(code, errorMsg);
                        // The view gets only the message, so the code survives only in this log
                        // line.
                        LogUtils.e("wcj", "error   code  " + code + "   errormsg  " + errorMsg);
                        if (view != null) {
                            view.getContactUsFail(errorMsg);

                        }
                    }
                });


    }

    @Override
    public void getVersionInfo() {

        // The platform argument is fixed to "Android", so this presenter never asks for another
        // platform's version info.
        apiService.getVersionInfo("Android")
                .flatMap(new RxBasicsFunc1<VersionInfoBean>())
                .compose(this.<BasicsResponse<VersionInfoBean>>getLifecycleProvider().<BasicsResponse<VersionInfoBean>>bindToLifecycle())
                .compose(RxSchedulersHelper.<BasicsResponse<VersionInfoBean>>toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<VersionInfoBean>>() {
                    @Override
                    protected void success(BasicsResponse<VersionInfoBean> value) {
                        // With no view attached, the version reply is dropped.
                        if (view != null) {
                            view.getVersionInfoSuccess(value.getData());
                        }
                    }

                    @Override
                    protected void error(int code, String errorMsg) {
                        super.error(code, errorMsg);
                        LogUtils.e("wcj", "error   code  " + code + "   errormsg  " + errorMsg);
                        if (view != null) {
                            view.getVersionInfoFail(errorMsg);

                        }
                    }
                });


    }

    @Override
    public void getBannerData(String imageType) {

        // imageType is the only argument and is passed as given, the same request
        // GoodCourseListPresenter.getBannerData makes.
        apiService.getBannerData(imageType)
                .flatMap(new RxBasicsFunc1<List<BannerBean>>())
                .compose(this.<BasicsResponse<List<BannerBean>>>getLifecycleProvider().<BasicsResponse<List<BannerBean>>>bindToLifecycle())
                .compose(RxSchedulersHelper.<BasicsResponse<List<BannerBean>>>toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<List<BannerBean>>>() {
                    @Override
                    protected void success(BasicsResponse<List<BannerBean>> value) {
                        if (view != null) {
                            view.getBannerDataSuccess(value.getData());
                        }
                    }

                    @Override
                    protected void error(int code, String errorMsg) {
                        // No log line on failure, unlike the other three requests here.
                        super.error(code, errorMsg);
                        if (view != null) {
                            view.getBannerDataFail(errorMsg);

                        }
                    }
                });
    }

    @Override
    public void getMarketLoad() {
        // Takes no argument; the list of MarketLoadBean is forwarded as received.
        apiService.getMarketLoad()
                .flatMap(new RxBasicsFunc1<List<MarketLoadBean>>())
                .compose(this.<BasicsResponse<List<MarketLoadBean>>>getLifecycleProvider().<BasicsResponse<List<MarketLoadBean>>>bindToLifecycle())
                .compose(RxSchedulersHelper.<BasicsResponse<List<MarketLoadBean>>>toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<List<MarketLoadBean>>>() {
                    @Override
                    protected void success(BasicsResponse<List<MarketLoadBean>> value) {
                        if (view != null) {
                            view.getMarketLoadSuccess(value.getData());
                        }
                    }

                    @Override
                    protected void error(int code, String errorMsg) {
                        super.error(code, errorMsg);
                        // Logs both code and message before the view is told, since the view
                        // receives only the message.
                        LogUtils.e("wcj", "error   code  " + code + "   errormsg  " + errorMsg);
                        if (view != null) {
                            view.getMarketLoadFail(errorMsg);


                        }
                    }
                });


    }
}
