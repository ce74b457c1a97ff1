/*
 * Handles one-press login by token, then submitting and fetching the user's study plan, each as a
 * single request whose outcome goes to the attached view. Every call runs the same chain: the Api
 * call, a flatMap through RxBasicsFunc1, binding to the activity lifecycle, the toMain
 * transformer, and an observer. The login path also stores the returned UserInfo through UserUtil
 * before it notifies the view, so code that reads the saved user afterwards sees the new login.
 * getStudyPlay uses an RxDialogObserver built with the activity, while the other two use
 * RxBasicsObserver.
 */
package com.draravik.JapaneseLearning.presenter;

import com.draravik.JapaneseLearning.api.Api;
import com.draravik.JapaneseLearning.bean.EmptyBean;
import com.draravik.JapaneseLearning.bean.StudyPlanBean;
import com.draravik.JapaneseLearning.contract.OnePressLoginContract;
import com.draravik.base.bean.UserInfo;
import com.draravik.base.dao.factory.RetrofitFactory;
import com.draravik.base.dao.po.BasicsResponse;
import com.draravik.base.dao.rx.RxBasicsFunc1;
import com.draravik.base.dao.rx.RxBasicsObserver;
import com.draravik.base.dao.rx.RxDialogObserver;
import com.draravik.base.dao.rx.RxSchedulersHelper;
import com.draravik.base.presenter.BasicsMVPPresenter;
import com.draravik.base.ui.activity.BasicsActivity;
import com.draravik.base.utils.LogUtils;
import com.draravik.base.utils.UserUtil;

/**
 * Description 一键登录（P）
 */

public class OnePressLoginPresenter extends BasicsMVPPresenter<OnePressLoginContract.View> implements OnePressLoginContract.Presenter {

    /**
     * Created in the constructor and used by all three requests.
     */
    private Api apiService;  //网络请求接口实体


    public OnePressLoginPresenter(BasicsActivity context) {
        super(context);
        //创建网络请求接口实体
        apiService = RetrofitFactory.getInstance(context).create(Api.class);
    }

    //通过token登录
    @Override
    public void checkTokenLogin(String token, String accessToken, String market, String ip, String uuid, String appVersion, String phoneType, String phoneVersion) {

        // The fifth request argument is the fixed string "idfa" rather than a parameter, so
        // callers cannot change it; the other eight values are passed in the order received.
        apiService.checkTokenLogin(token, accessToken, market, ip, "idfa", uuid, appVersion, phoneType, phoneVersion).flatMap(new RxBasicsFunc1<UserInfo>())
                .compose(getLifecycleProvider().<BasicsResponse<UserInfo>>bindToLifecycle())
                .compose(RxSchedulersHelper.<BasicsResponse<UserInfo>>toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<UserInfo>>() {

                    @Override
                    protected void success(BasicsResponse<UserInfo> value) {
                        // User info is saved only when data is present; the view is still called
                        // afterwards, with null in that case.
                        if (value.getData() != null) {
                            // Saving before the view callback means the stored user is already
                            // updated when checkTokenLoginSuccess runs.
                            UserUtil.setUserInfo(context, value.getData());  //保存用户信息
                        }
                        if (view != null) {
                            view.checkTokenLoginSuccess(value.getData());
                        }
                    }

                    @Override
                    protected void error(int code, String errorMsg) {
                        super.error(code, errorMsg);
                        // Logs the message under the same log tag as the other presenters, then
                        // passes it to the view.
                        LogUtils.e("wcj", "登录失败  "+errorMsg);
                        if (view != null) {
                            view.checkTokenLoginFail(errorMsg);
                        }
                    }
                });

    }

    /**
     * 提交用户学习计划
     */
    @Override
    public void submitStudyPlan(String userId, String studyPlan) {
        // Sends the plan as a single string for the given user; success returns an EmptyBean, so
        // only a completion signal reaches the view.
        apiService.submitStudyPlan(userId,studyPlan).flatMap(new RxBasicsFunc1<EmptyBean>())
                .compose(getLifecycleProvider().<BasicsResponse<EmptyBean>>bindToLifecycle())
                .compose(RxSchedulersHelper.<BasicsResponse<EmptyBean>>toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<EmptyBean>>() {
                    @Override
                    protected void success(BasicsResponse<EmptyBean> value) {
                        if (view!=null){
                            view.submitStudyPlanSuccess();
                        }
                    }

                    @Override
                    protected void error(int code, String errorMsg) {
                        super.error(code, errorMsg);
                        LogUtils.e("wcj","提交学习计划失败  "+errorMsg);
                        if (view!=null){
                            view.submitStudyPlayFail(errorMsg);
                        }
                    }
                });
    }

    //获取学习计划
    @Override
    public void getStudyPlay() {
        // The request takes no user id or other arguments, and the returned StudyPlanBean goes to
        // the view as it is.
        apiService.getStudyPlan().flatMap(new RxBasicsFunc1<StudyPlanBean>()).compose(getLifecycleProvider().<BasicsResponse<StudyPlanBean>>bindToLifecycle())
                .compose(RxSchedulersHelper.<BasicsResponse<StudyPlanBean>>toMain())
                .subscribe(new RxDialogObserver<BasicsResponse<StudyPlanBean>>(context,true) {

                    @Override
                    protected void success(BasicsResponse<StudyPlanBean> value) {
                        // Guards against the view being detached before the response arrives.
                        if (view!=null){
                            view.getStudyPlaySuccess(value.getData());
                        }
                    }

                    @Override
                    protected void error(int code, String errorMsg) {
                        super.error(code, errorMsg);
                        LogUtils.e("wcj","获取  学习计划失败  "+errorMsg);
                        if (view!=null){
                            view.getStudyPlayFail(errorMsg);
                        }
                    }
                });
    }
}
