/*
 * Loads the time-limited reminder list for one user and deletes the reminder for a single course,
 * passing results to the attached view. The list request is made by getData, which takes no
 * arguments and reads the userId field, so setUserId has to be called first or an empty id is
 * sent. Both requests share one chain: the Api call, a flatMap through RxBasicsFunc1, binding to
 * the activity lifecycle, the toMain transformer, and an RxBasicsObserver whose callbacks skip a
 * detached view.
 */
package com.draravik.JapaneseLearning.presenter;

import com.draravik.JapaneseLearning.api.Api;
import com.draravik.JapaneseLearning.bean.EmptyBean;
import com.draravik.JapaneseLearning.bean.OfferReminderListItemBean;
import com.draravik.JapaneseLearning.contract.OfferReminderListContract;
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
 * Description 限时提醒列表（P）
 */

public class OfferReminderListPresenter extends StatusPresenter<OfferReminderListContract.View> implements OfferReminderListContract.Presenter {

    private Api apiService;  //网络请求接口实体

    /**
     * Starts empty and only getData reads it; deleteOfferReminder takes its user id as a parameter
     * instead.
     */
    private String userId="";

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public OfferReminderListPresenter(BasicsActivity context) {
        super(context);
        //创建网络请求接口实体
        apiService = RetrofitFactory.getInstance(context).create(Api.class);
    }

    @Override
    public void getOfferReminderList(String userId) {}

    //获取    限时提醒列表   数据
    @Override
    public void getData() {
        // The response data is a List of OfferReminderListItemBean, handed to the view unchanged.
        apiService.getOfferReminderList(userId).flatMap(new RxBasicsFunc1<List<OfferReminderListItemBean>>()).compose(getLifecycleProvider().<BasicsResponse<List<OfferReminderListItemBean>>>bindToLifecycle()).compose(RxSchedulersHelper.<BasicsResponse<List<OfferReminderListItemBean>>>toMain()).subscribe(new RxBasicsObserver<BasicsResponse<List<OfferReminderListItemBean>>>() {
            @Override
            protected void success(BasicsResponse<List<OfferReminderListItemBean>> value) {
                // This null check guards against a response arriving after the view has gone.
                if (view!=null){
                    view.getOfferReminderListSuccess(value.getData());
                }
            }

            @Override
            protected void error(int code, String errorMsg) {
                super.error(code, errorMsg);
                LogUtils.e("wcj","error   code  "+code+"   errormsg  "+errorMsg);
                if (view!=null){
                    view.getOfferReminderListFail(errorMsg);
                }
            }
        });
    }

    //删除   限时提醒   某课程的提醒
    @Override
    public void deleteOfferReminder(String userId,String courseId) {
        // The body is an EmptyBean, so success carries no data and the view only learns that the
        // delete went through; the list is not reloaded here.
        apiService.deleteOfferReminder(userId,courseId).flatMap(new RxBasicsFunc1<EmptyBean>()).compose(getLifecycleProvider().<BasicsResponse<EmptyBean>>bindToLifecycle()).compose(RxSchedulersHelper.<BasicsResponse<EmptyBean>>toMain()).subscribe(new RxBasicsObserver<BasicsResponse<EmptyBean>>() {
            @Override
            protected void success(BasicsResponse<EmptyBean> value) {
                if (view!=null){
                    view.deleteOfferReminderSuccess();
                }
            }

            @Override
            protected void error(int code, String errorMsg) {
                super.error(code, errorMsg);
                LogUtils.e("wcj","error   code  "+code+"   errormsg  "+errorMsg);
                if (view!=null){
                    view.deleteOfferReminderFail(errorMsg);
                }
            }
        });
    }
}
