/*
 * Handles login by phone code and the study plan, and forwards every result to the attached view.
 * It requests a phone code, logs in with that code, and submits or fetches a study plan. All four
 * calls share one Api proxy and the same chain: flatMap with RxBasicsFunc1, lifecycle binding,
 * then the toMain transformer. Login is the only call with an effect beyond the view: a non-null
 * user object from the reply is stored through UserUtil before the view is called. getStudyPlay
 * subscribes with an RxDialogObserver built from the activity context, while the other three use
 * RxBasicsObserver.
 */
package com.draravik.JapaneseLearning.presenter;

import com.draravik.JapaneseLearning.api.Api;
import com.draravik.JapaneseLearning.bean.EmptyBean;
import com.draravik.JapaneseLearning.bean.StudyPlanBean;
import com.draravik.JapaneseLearning.contract.InputCodeContract;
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

public class InputCodePresenter extends BasicsMVPPresenter<InputCodeContract.View> implements InputCodeContract.Presenter {

    /**
     * Created once in the constructor and shared by all four requests.
     */
    private Api apiService;

    public InputCodePresenter(BasicsActivity context) {
        super(context);
        apiService = RetrofitFactory.getInstance(context).create(Api.class);

    }

    @Override
    public void getPhoneCode(String phone, String uuid, String checkCode) {
        // phone, uuid and checkCode go to the request unchanged; the String carried in the reply
        // is passed to getPhoneCodeSuccess.
        apiService.getPhoneCode(phone, uuid, checkCode)
                .flatMap(new RxBasicsFunc1<String>())
                .compose(this.<BasicsResponse<String>>getLifecycleProvider().<BasicsResponse<String>>bindToLifecycle())
                .compose(RxSchedulersHelper.<BasicsResponse<String>>toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<String>>() {
                    @Override
                    protected void success(BasicsResponse<String> value) {
                        if (view != null) {
                            view.getPhoneCodeSuccess(value.getData());
                        }
                    }

                    @Override
                    protected void error(int code, String errorMsg) {
                        super.error(code, errorMsg);
                        if (view != null) {
                            view.getPhoneCodeFail(errorMsg);

                        }
                    }
                });
    }

    @Override
    public void phoneCodeLogin(String phoneCode, String phoneNo, String market, String ip, String uuid, String appVersion, String phoneType, String phoneVersion) {


        // The request takes nine values, one more than this method receives. The literal "idfa" is
        // inserted fifth, after ip and before uuid, so callers cannot set that value.
        apiService.phoneCodeLogin(phoneCode, phoneNo, market, ip, "idfa", uuid, appVersion, phoneType, phoneVersion)
                .flatMap(new RxBasicsFunc1<UserInfo>())
                .compose(this.<BasicsResponse<UserInfo>>getLifecycleProvider().<BasicsResponse<UserInfo>>bindToLifecycle())
                .compose(RxSchedulersHelper.<BasicsResponse<UserInfo>>toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<UserInfo>>() {
                    @Override
                    protected void success(BasicsResponse<UserInfo> value) {
                        // Only a non-null user is stored, so a reply without data makes no
                        // UserUtil call, yet the view is still called with that null. Storing
                        // comes first, so it has already happened when phoneCodeLoginSuccess runs.
                        if (value.getData() != null)
                            UserUtil.setUserInfo(context, value.getData());
                        if (view != null) {
                            view.phoneCodeLoginSuccess(value.getData());
                        }
                    }

                    @Override
                    protected void error(int code, String errorMsg) {
                        super.error(code, errorMsg);
                        // Logs errorMsg after a fixed prefix under the tag wcj; the numeric code
                        // is not logged here.
                        LogUtils.e("wcj", "登录失败  " + errorMsg);

                        if (view != null) {
                            view.phoneCodeLoginFail(errorMsg);

                        }
                    }
                });
    }

    @Override
    public void submitStudyPlan(String userId, String studyPlan) {
        // The study plan goes up as a single String for the given user; the reply holds no data,
        // so success carries no argument.
        apiService.submitStudyPlan(userId, studyPlan)
                .flatMap(new RxBasicsFunc1<EmptyBean>())
                .compose(this.<BasicsResponse<EmptyBean>>getLifecycleProvider().<BasicsResponse<EmptyBean>>bindToLifecycle())
                .compose(RxSchedulersHelper.<BasicsResponse<EmptyBean>>toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<EmptyBean>>() {
                    @Override
                    protected void success(BasicsResponse<EmptyBean> value) {
                        if (view != null) {
                            view.submitStudyPlanSuccess();
                        }
                    }

                    @Override
                    protected void error(int code, String errorMsg) {
                        super.error(code, errorMsg);
                        if (view != null) {
                            view.submitStudyPlayFail(errorMsg);

                        }
                    }
                });
    }

    @Override
    public void getStudyPlay() {

        // No user id is sent, unlike submitStudyPlan. The subscriber is an RxDialogObserver built
        // with the activity context and true, so its base behaviour comes from that class; success
        // and error are still overridden in the same way as the other calls.
        apiService.getStudyPlan()
                .flatMap(new RxBasicsFunc1<StudyPlanBean>())
                .compose(this.<BasicsResponse<StudyPlanBean>>getLifecycleProvider().<BasicsResponse<StudyPlanBean>>bindToLifecycle())
                .compose(RxSchedulersHelper.<BasicsResponse<StudyPlanBean>>toMain())
                .subscribe(new RxDialogObserver<BasicsResponse<StudyPlanBean>>(context, true) {
                    @Override
                    protected void success(BasicsResponse<StudyPlanBean> value) {
                        if (view != null) {
                            view.getStudyPlaySuccess(value.getData());
                        }
                    }

                    @Override
                    protected void error(int code, String errorMsg) {
                        // super.error here is RxDialogObserver's, not RxBasicsObserver's.
                        super.error(code, errorMsg);
                        if (view != null) {
                            view.getStudyPlayFail(errorMsg);
                        }
                    }
                });
    }
}
