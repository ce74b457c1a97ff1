/*
 * Loads the full course list in one request, with no paging, and passes it or the error message to
 * the attached view. getData builds the chain: the Api call, a flatMap through RxBasicsFunc1,
 * binding to the activity lifecycle, the toMain transformer, and an RxBasicsObserver.
 */
package com.draravik.JapaneseLearning.presenter;

import com.draravik.JapaneseLearning.api.Api;
import com.draravik.JapaneseLearning.bean.OriginListItemBean;
import com.draravik.JapaneseLearning.contract.OriginListContract;
import com.draravik.base.dao.factory.RetrofitFactory;
import com.draravik.base.dao.po.BasicsResponse;
import com.draravik.base.dao.rx.RxBasicsFunc1;
import com.draravik.base.dao.rx.RxBasicsObserver;
import com.draravik.base.dao.rx.RxSchedulersHelper;
import com.draravik.base.presenter.StatusPresenter;
import com.draravik.base.ui.activity.BasicsActivity;
import com.draravik.base.utils.LogUtils;

import java.util.List;

/**
 * Description 课程列表（P）
 */

public class OriginListPresenter extends StatusPresenter<OriginListContract.View> implements OriginListContract.Presenter {

    private Api apiService;  //网络请求接口实体


    public OriginListPresenter(BasicsActivity context) {
        super(context);
        //创建网络请求接口实体
        apiService = RetrofitFactory.getInstance(context).create(Api.class);
    }

    @Override
    public void getOriginList() {}

    //获取   课程列表数据
    @Override
    public void getData() {
        // There are no arguments and no page size: the whole list comes back as a List of
        // OriginListItemBean and is handed to the view unchanged.
        apiService.getOriginListData().flatMap(new RxBasicsFunc1<List<OriginListItemBean>>()).compose(getLifecycleProvider().<BasicsResponse<List<OriginListItemBean>>>bindToLifecycle()).compose(RxSchedulersHelper.<BasicsResponse<List<OriginListItemBean>>>toMain()).subscribe(new RxBasicsObserver<BasicsResponse<List<OriginListItemBean>>>() {

            @Override
            protected void success(BasicsResponse<List<OriginListItemBean>> value) {
                // The null check keeps a late response from reaching a view that has already been
                // detached.
                if (view!=null){
                    view.getOriginListSuccess(value.getData());
                }
            }

            @Override
            protected void error(int code, String errorMsg) {
                // The base observer's error handling runs before the failure is logged and passed
                // to the view.
                super.error(code, errorMsg);
                LogUtils.e("wcj","error   code  "+code+"   errormsg  "+errorMsg);
                if (view!=null){
                    view.getOriginListFail(errorMsg);
                }
            }
        });
    }
}
