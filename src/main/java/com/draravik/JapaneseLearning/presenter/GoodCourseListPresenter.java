/*
 * Loads paged public course lists and banner images for the course-list screen and forwards each
 * result, or its error message, to the attached view. Both requests use the same RxJava chain on a
 * shared Api proxy, bound to the presenter's lifecycle provider. Results arrive through
 * RxBasicsObserver callbacks that check the view for null first. The type and sort fields are set
 * only through their setters and are separate from the arguments the list request takes.
 */
package com.draravik.JapaneseLearning.presenter;

import com.draravik.JapaneseLearning.api.Api;
import com.draravik.JapaneseLearning.bean.BannerBean;
import com.draravik.JapaneseLearning.bean.PublicCourseListBean;
import com.draravik.JapaneseLearning.contract.GoodCourseListContract;
import com.draravik.base.dao.factory.RetrofitFactory;
import com.draravik.base.dao.po.BasicsResponse;
import com.draravik.base.dao.rx.RxBasicsFunc1;
import com.draravik.base.dao.rx.RxBasicsObserver;
import com.draravik.base.dao.rx.RxSchedulersHelper;
import com.draravik.base.presenter.BasicsMVPPresenter;
import com.draravik.base.ui.activity.BasicsActivity;
import com.draravik.base.utils.LogUtils;

import java.util.List;

public class GoodCourseListPresenter extends BasicsMVPPresenter<GoodCourseListContract.View> implements GoodCourseListContract.Presenter {

    /**
     * Both start as empty strings and change only through setType and setSort below.
     */
    private String type = "";
    private String sort = "";

    public void setType(String type) {
        this.type = type;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    /**
     * Created in the constructor; both requests go through it.
     */
    private Api apiService;

    public GoodCourseListPresenter(BasicsActivity context) {
        super(context);
        apiService = RetrofitFactory.getInstance(context).create(Api.class);

    }

    /**
     * The type and sort parameters shadow the fields of the same name, so the request is built
     * from the arguments and not from setType or setSort. Each call fetches the single page
     * pageNumber at the fixed size.
     */
    @Override
    public void getPublicCourseList(String type, int pageNumber, String sort) {
        // page size is fixed at 15
        apiService.getPublicCourseList(type, 15, pageNumber, sort)
                .flatMap(new RxBasicsFunc1<PublicCourseListBean>())
                .compose(this.<BasicsResponse<PublicCourseListBean>>getLifecycleProvider().<BasicsResponse<PublicCourseListBean>>bindToLifecycle())
                .compose(RxSchedulersHelper.<BasicsResponse<PublicCourseListBean>>toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<PublicCourseListBean>>() {
                    @Override
                    protected void success(BasicsResponse<PublicCourseListBean> value) {
                        // A reply that arrives with no view attached is dropped.
                        if (view != null) {
                            view.getPublicCourseListSuccess(value.getData());
                        }
                    }

                    @Override
                    protected void error(int code, String errorMsg) {
                        // Base handling runs first; then the code and message are logged, and only
                        // the message goes to the view.
                        super.error(code, errorMsg);
                        LogUtils.e("wcj", "error   code  " + code + "   errormsg  " + errorMsg);
                        if (view != null) {
                            view.getPbulicCourseListFail(errorMsg);

                        }
                    }
                });


    }

    @Override
    public void getBannerData(String imageType) {
        // imageType is the only argument and is sent as given; the BannerBean list is delivered to
        // the view without filtering.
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
                        // Failure is not logged here, unlike the list request above.
                        super.error(code, errorMsg);
                        if (view != null) {
                            view.getBannerDataFail(errorMsg);

                        }
                    }
                });
    }
}
