/*
 * Shows a course detail screen built from a course record passed in the launching Intent. From it
 * the user can share the course image, turn on a discount reminder, book a time slot, or open the
 * contact page. Network calls go through the presenter, and results come back through the
 * contract's View callbacks. Popups are created on first use and then reused. A choice made inside
 * the reminder or booking popup is only stored in a flag, and the request is sent when that popup
 * is dismissed. An EventBus UserInfo event re-reads the login ids and fetches the details again,
 * so registration in onCreate must be matched by unregistration in onDestroy.
 */
package com.draravik.JapaneseLearning.ui.course.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draravik.JapaneseLearning.MyApplication;
import com.draravik.JapaneseLearning.R;
import com.draravik.JapaneseLearning.bean.AppointmentItemBean;
import com.draravik.JapaneseLearning.bean.IsAppointmentBean;
import com.draravik.JapaneseLearning.bean.PublicCourseDetailsBean;
import com.draravik.JapaneseLearning.bean.PublicCourseListBean;
import com.draravik.JapaneseLearning.contract.GoodCourseDetailsContract;
import com.draravik.JapaneseLearning.pop.AppointmentCoursePop;
import com.draravik.JapaneseLearning.pop.IsAppointmentPop;
import com.draravik.JapaneseLearning.pop.OfferReminderPop;
import com.draravik.JapaneseLearning.pop.OpenOfferReminderPop;
import com.draravik.JapaneseLearning.pop.SharePop;
import com.draravik.JapaneseLearning.presenter.GoodCourseDetailsPresenter;
import com.draravik.JapaneseLearning.presenter.OnePressLoginPresenter;
import com.draravik.JapaneseLearning.ui.mine.activity.ContactUsActivity;
import com.draravik.JapaneseLearning.utils.LoginUtils;
import com.draravik.base.bean.UserInfo;
import com.draravik.base.config.CommenConfig;
import com.draravik.base.ui.activity.BasicsMVPActivity;
import com.draravik.base.utils.GlideUtils;
import com.draravik.base.utils.ToastUtils;
import com.draravik.base.utils.UserUtil;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupWindow;

public class CourseDetailsActivity extends BasicsMVPActivity<GoodCourseDetailsPresenter>
        implements GoodCourseDetailsContract.View, AppointmentCoursePop.onItemClickListener
        , OfferReminderPop.onItemClickListener {
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_lable)
    TextView tvLable;
    @BindView(R.id.iv_details)
    ImageView ivDetails;
    @BindView(R.id.iv_right)
    ImageView ivRight;

    /**
     * Read from the Intent extras under key "coursBean"; supplies the title, images, courseName
     * and courseId.
     */
    private PublicCourseListBean.RecordsBean recordsBean;
    //是否是预约点击
    private boolean isAppointmentClick = false;
    //是否是优惠提醒
    private boolean isOfferReminder = false;
    /**
     * Same URL as the detail image; when empty, the share icon stays hidden.
     */
    private String shareImagUrl = "";
    //分享弹窗
    private SharePop sharePop;
    //权限
    private String[] permiss = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    //预约列表
    private List<AppointmentItemBean> appointmentList;

    //课程预约的pop
    private AppointmentCoursePop appointmentCoursePop;

    //已预约过的pop
    private IsAppointmentPop appointmentPop;

    //优惠课程提醒未开启的pop
    private OfferReminderPop offerReminderPop;
    //优惠课程提醒开启的pop
    private OpenOfferReminderPop openOfferReminderPop;

    /**
     * Slot picked in AppointmentCoursePop, held until that popup is dismissed and the booking
     * request is sent.
     */
    private String chooseTime;
    private String chooseType;

    /**
     * Empty means no logged-in user was found, so the details request is skipped.
     */
    private String userId = "";
    private String userPhone;
    private String courseId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        initRightImage(R.mipmap.ic_share);
        // Hidden first; getIntentData shows it again only when the course has a non-empty image
        // URL.
        ivRight.setVisibility(View.GONE);
        // Must run before the details request, because it sets courseId; otherwise the request
        // would go out with an empty id.
        getIntentData();
        userId = UserUtil.getUserId(context);
        userPhone = UserUtil.getUserPhone(context);
        // Only a logged-in user gets the details fetch, so for guests isOpenOfferReminder stays
        // false until login triggers updatePersonInfo.
        if (!TextUtils.isEmpty(userId)) {
            presenter.getPublicCourseDetails(courseId, userId);
        }
    }

    //判断是否优惠提醒开启
    private boolean isOpenOfferReminder = false;

    private void getIntentData() {
        Bundle b = this.getIntent().getExtras();
        // If this entry is absent, recordsBean is null and title, images, courseId and courseName
        // keep their defaults.
        recordsBean = (PublicCourseListBean.RecordsBean) b.getSerializable("coursBean");
        if (recordsBean != null) {
            initTitle(recordsBean.getCourseName(), true);
            // courseName drives the keyword matching that picks analytics event ids in the click
            // handlers.
            courseName = recordsBean.getCourseName();
            shareImagUrl = recordsBean.getCourseImg();
            if (TextUtils.isEmpty(shareImagUrl)) {
                ivRight.setVisibility(View.GONE);
            } else {
                ivRight.setVisibility(View.VISIBLE);
            }
            courseId = recordsBean.getId();
            tvLable.setText(recordsBean.getCourseTitle());

            GlideUtils.loadImageBig(context, recordsBean.getCourseImg(), R.mipmap.ic_course_details_default, ivDetails);
            //视频封面
            String coverImg = recordsBean.getCourseVideo();
            GlideUtils.loadImage(context, coverImg, R.mipmap.ic_course_details_top_default, ivCover);
        }
    }

    /**
     * 更新用户信息
     *
     * @param userInfo
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePersonInfo(UserInfo userInfo) {
        // Runs on the main thread after a login elsewhere: it reloads the ids and refetches
        // details so the reminder state matches the new user.
        userId = UserUtil.getUserId(context);
        userPhone = UserUtil.getUserPhone(context);
        if (!TextUtils.isEmpty(userId)) {
            presenter.getPublicCourseDetails(courseId, userId);
        }
        // loginUtils exists only if toLogin ran on this screen; in that case the login helper's
        // activity is closed once the user info arrives.
        if (loginUtils != null && loginUtils.getLoginHelper() != null) {
            loginUtils.getLoginHelper().quitActivity();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate, so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    private LoginUtils loginUtils;

    /**
     * Reuses a single LoginUtils so updatePersonInfo can later reach the same login helper.
     */
    private void toLogin() {
        if (loginUtils == null) {
            loginUtils = new LoginUtils();
        }
        loginUtils.goToLogin(context, new OnePressLoginPresenter(context));
    }

    @Override
    protected GoodCourseDetailsPresenter initPresenter() {
        return new GoodCourseDetailsPresenter(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_details;
    }

    @Override
    public void initView() {

    }

    @OnClick({R.id.iv_right, R.id.rl_offer_reminder, R.id.tv_appointment, R.id.tv_ask})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_right:
                // The first matching keyword wins, in the order 少儿, 高考, 签约班, 口语. For example, a
                // name containing both 高考 and 口语 logs only course_test_share, and a name with none
                // of them logs nothing.
                if(courseName.contains("少儿")){
                    MobclickAgent.onEvent(context,"course_young_share");
                }else if(courseName.contains("高考")){
                    MobclickAgent.onEvent(context,"course_test_share");
                }else if(courseName.contains("签约班")){
                    MobclickAgent.onEvent(context,"course_sign_share");
                }else if(courseName.contains("口语")){
                    MobclickAgent.onEvent(context,"course_speak_share");
                }
                // Both storage permissions are required. Otherwise they are requested with code
                // 1000 and a toast is shown, and the share popup only appears on a later tap once
                // both are granted.
                if (PermissionChecker.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) && PermissionChecker.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    //有权限
                    if (sharePop == null) {
                        sharePop = new SharePop(context);
                        sharePop.setType("NetImage");
                        sharePop.setPopupGravity(Gravity.BOTTOM);
                    }
                    //这里给网络图片链接
                    sharePop.setShareImage(shareImagUrl);
                    if (!sharePop.isShowing()) {
                        sharePop.showPopupWindow();
                    }
                } else {
                    PermissionChecker.requestPermissions(context, permiss, 1000);
                    ToastUtils.show(context, "请开启读写权限");
                }
                break;
            case R.id.rl_offer_reminder://优惠是否开启
                if (UserUtil.isLogin(context)) {//已登录
                    if (TextUtils.isEmpty(userId)) {
                        userId = UserUtil.getUserId(context);
                    }
                    //判断有没有开启优惠提醒
                    if (isOpenOfferReminder) {//开启了
                        if (openOfferReminderPop == null) {
                            openOfferReminderPop = new OpenOfferReminderPop(context);
                            openOfferReminderPop.setPopupGravity(Gravity.CENTER);
                        }
                        if (!openOfferReminderPop.isShowing()) {
                            openOfferReminderPop.showPopupWindow();
                        }
                    } else {//没开启
                        if (offerReminderPop == null) {
                            offerReminderPop = new OfferReminderPop(context);
                            offerReminderPop.setPopupGravity(Gravity.CENTER);
                            offerReminderPop.setOnItemClickListener(this);
                        }
                        if (!offerReminderPop.isShowing()) {
                            offerReminderPop.showPopupWindow();
                        }
                        // The listener is replaced on each tap. On dismiss, the request is sent
                        // only if onOpen set isOfferReminder, and the flag is cleared first so it
                        // fires once; choosing to think again leaves it false.
                        offerReminderPop.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                if (isOfferReminder) {
                                    isOfferReminder = false;
                                    presenter.openOfferReminder(courseId, userId);
                                }
                            }
                        });
                    }
                } else {//未登录，先去登录
                    if(courseName.contains("少儿")){
                        // Sets the shared static login event id together with the analytics event
                        // before leaving for login; the same keyword order as in sharing applies.
                        CommenConfig.UmLoginId = "course_young_discount_login";
                        MobclickAgent.onEvent(context,"course_young_discount");
                    }else if(courseName.contains("高考")){
                        CommenConfig.UmLoginId = "course_test_discount_login";
                        MobclickAgent.onEvent(context,"course_test_discount");
                    }else if(courseName.contains("签约班")){
                        CommenConfig.UmLoginId = "course_sign_discount_login";
                        MobclickAgent.onEvent(context,"course_sign_discount");
                    }else if(courseName.contains("口语")){
                        CommenConfig.UmLoginId = "course_speak_discount_login";
                        MobclickAgent.onEvent(context,"course_speak_discount");
                    }
                    toLogin();
                }
                break;
            case R.id.tv_appointment://预约课程 判断用户是否登录
                // A logged-in user first checks for an existing booking. A guest goes straight to
                // the slot popup and is sent to login only after picking a slot, in
                // onAppointmentClick.
                if (UserUtil.isLogin(context)) {//已登录
                    //已登录-名师推荐-约课点击
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("name", "行为__已登录-约课-名师推荐");
                    map.put("courseName", courseName);
                    MobclickAgent.onEventObject(context, "course_detail_login_booking", map);
                    presenter.getIsAppointment(userId);
                } else {//未登录
                    getAppointment();
                }
                break;
            case R.id.tv_ask:
                MyApplication.openActivity(context, ContactUsActivity.class);
                break;
        }
    }

    /**
     * Starts as an empty string so the keyword checks in the click handlers work even without a
     * course record.
     */
    private String courseName = "";

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        //读写权限
        if (requestCode == 1000 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

        }
    }

    @Override
    public void onAppointmentClick(String time, String type) {
        // The slot is stored either way. Only a logged-in user sets isAppointmentClick, so for a
        // guest the popup's dismiss sends no booking.
        chooseTime = time;
        chooseType = type;
        if (UserUtil.isLogin(context)) {//已登录
            isAppointmentClick = true;
        } else {//未登录，先去登录
            if(courseName.contains("少儿")){
                CommenConfig.UmLoginId = "course_young_appointment_login";
                MobclickAgent.onEvent(context,"course_young_appointment");
            }else if(courseName.contains("高考")){
                CommenConfig.UmLoginId = "course_test_appointment_login";
                MobclickAgent.onEvent(context,"course_test_appointment");
            }else if(courseName.contains("签约班")){
                CommenConfig.UmLoginId = "course_sign_appointment_login";
                MobclickAgent.onEvent(context,"course_sign_appointment");
            }else if(courseName.contains("口语")){
                CommenConfig.UmLoginId = "course_speak_appointment_login";
                MobclickAgent.onEvent(context,"course_speak_appointment");
            }
            toLogin();
        }
    }

    @Override
    public void onOpen() {
        // Consumed by offerReminderPop's dismiss listener, which then sends the open-reminder
        // request.
        isOfferReminder = true;
        //开启提醒
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("name", "精致好课-课程详情-已登录-优惠提醒点击-开启提醒");
        map.put("courseName", courseName);
        MobclickAgent.onEventObject(context, "course_detail_login_discount_open", map);
    }

    @Override
    public void onThink() {
        //再想想
        MobclickAgent.onEvent(context, "login_course_discount_think");
    }


    @Override
    public void getPublicCourseDetailsSuccess(PublicCourseDetailsBean publicCourseDetailsBean) {
        if (publicCourseDetailsBean != null) {
            // Any nonzero preferentialRemind counts as on; a null bean leaves the previous state
            // unchanged.
            if (publicCourseDetailsBean.getPreferentialRemind() != 0) {
                isOpenOfferReminder = true;
            } else {
                isOpenOfferReminder = false;
            }
        }
    }

    @Override
    public void getPbulicCourseDetailsFail(String errorMsg) {
        ToastUtils.show(context, errorMsg);
    }

    @Override
    public void openOfferReminderSuccess() {
        // Marks the reminder as on, so the next tap on the reminder row shows the opened popup
        // directly.
        isOpenOfferReminder = true;
        if (openOfferReminderPop == null) {
            openOfferReminderPop = new OpenOfferReminderPop(context);
            openOfferReminderPop.setPopupGravity(Gravity.CENTER);
        }
        if (!openOfferReminderPop.isShowing()) {
            openOfferReminderPop.showPopupWindow();
        }
    }

    @Override
    public void openOfferReminderFail(String errorMsg) {
        ToastUtils.show(context, errorMsg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the Umeng share API so share callbacks can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void getAppointmentDataSuccess(List<AppointmentItemBean> appointmentItemBeanList) {
        // Relies on appointmentCoursePop having been created in getAppointment before the fetch
        // was started. A null list leaves the cache untouched, while an empty list is stored and
        // shows nothing, so the next getAppointment fetches again.
        if (appointmentItemBeanList != null) {
            appointmentList = appointmentItemBeanList;
            if (appointmentList.size() > 0) {
                appointmentCoursePop.setAppointmentItemBeanList(appointmentList);
                //弹出预约
                if (!appointmentCoursePop.isShowing()) {
                    appointmentCoursePop.showPopupWindow();
                }
            }
        }
    }

    @Override
    public void getAppointmentDataFail(String errorMsg) {
        ToastUtils.show(context, errorMsg);
    }

    @Override
    public void appointmentCourseSuccess() {
        ToastUtils.show(context, "预约课程成功");
    }

    @Override
    public void appointmentCourseFail(String errorMsg) {
        ToastUtils.show(context, errorMsg);
    }

    @Override
    public void getIsAppointmentSuccess(IsAppointmentBean isAppointmentBean) {
        if (isAppointmentBean != null) {
            // A count of zero means no booking yet, so the slot popup opens; any other count shows
            // the already-booked popup instead.
            if (isAppointmentBean.getCount() == 0) {
                getAppointment();
            } else {
                if (appointmentPop == null) {
                    appointmentPop = new IsAppointmentPop(context);
                    appointmentPop.setPopupGravity(Gravity.CENTER);
                }
                if (appointmentPop != null && !appointmentPop.isShowing()) {
                    appointmentPop.showPopupWindow();
                }
            }
        }
    }

    @Override
    public void getIsAppointmentFail(String errorMsg) {
        ToastUtils.show(context, errorMsg);
        // Even when the booking check fails, the slot popup still opens after the error toast.
        getAppointment();
    }

    /**
     * 获取预约
     */
    private void getAppointment() {
        // The slot list is cached across calls. Example: the first call finds it empty and fetches
        // it, the success callback stores it and shows the popup, and a second call shows the
        // cached list without a network request.
        if (appointmentList == null) {
            appointmentList = new ArrayList<>();
        }
        if (appointmentCoursePop == null) {
            appointmentCoursePop = new AppointmentCoursePop(context);
            appointmentCoursePop.setPopupGravity(Gravity.CENTER);
            appointmentCoursePop.setOnItemClickListener(this);
        }

        // Replaced on each call. On dismiss, a booking is sent with the stored time and type only
        // when a logged-in pick set isAppointmentClick, and the flag is cleared first so it is
        // sent once.
        appointmentCoursePop.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (isAppointmentClick) {
                    isAppointmentClick = false;
                    presenter.appointmentCourse(userId, userPhone, chooseTime, chooseType);
                }
            }
        });

        if (appointmentList.size() > 0) {
            appointmentCoursePop.setAppointmentItemBeanList(appointmentList);
            //弹出预约
            if (!appointmentCoursePop.isShowing()) {
                appointmentCoursePop.showPopupWindow();
            }
        } else {
            // The popup is shown from getAppointmentDataSuccess once the list arrives.
            presenter.getAppointmentData();
        }
    }
}
