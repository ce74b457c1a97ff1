/*
 * Shows one teacher's profile from a bean passed in the intent extras and runs the flow for
 * booking a trial class. initView sizes the header, sets up the label grid and then reads the
 * extras; the extras fill the images, the name, the labels and two tabbed fragments. A tap on the
 * booking button either checks existing bookings through the presenter (when logged in) or goes
 * straight to the course pop. The presenter's callbacks then choose between the course pop and an
 * "already booked" pop. Picking a course sets a flag, and the pop's dismiss listener submits the
 * booking. userId and userPhone are refreshed through EventBus, which is registered in initView
 * and unregistered in onDestroy.
 */
package com.draravik.JapaneseLearning.ui.recommend.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.draravik.JapaneseLearning.R;
import com.draravik.JapaneseLearning.adapter.TabViewpagerAdapter;
import com.draravik.JapaneseLearning.adapter.TeacherLableAdapter;
import com.draravik.JapaneseLearning.bean.AppointmentItemBean;
import com.draravik.JapaneseLearning.bean.IsAppointmentBean;
import com.draravik.JapaneseLearning.bean.TeacherDetailsBean;
import com.draravik.JapaneseLearning.bean.TeacherRecommendBean;
import com.draravik.JapaneseLearning.contract.TeacherDetailsContract;
import com.draravik.JapaneseLearning.pop.AppointmentCoursePop;
import com.draravik.JapaneseLearning.pop.IsAppointmentPop;
import com.draravik.JapaneseLearning.presenter.OnePressLoginPresenter;
import com.draravik.JapaneseLearning.presenter.TeacherDetailsPresenter;
import com.draravik.JapaneseLearning.ui.recommend.fragment.TeacherDetailsBriefFragment;
import com.draravik.JapaneseLearning.ui.recommend.fragment.TeacherDetailsCourseFragment;
import com.draravik.JapaneseLearning.utils.LoginUtils;
import com.draravik.base.bean.UserInfo;
import com.draravik.base.config.CommenConfig;
import com.draravik.base.ui.activity.BasicsMVPActivity;
import com.draravik.base.utils.GlideUtils;
import com.draravik.base.utils.LiuHaiPingUtils;
import com.draravik.base.utils.StatusBarUtils;
import com.draravik.base.utils.ToastUtils;
import com.draravik.base.utils.UserUtil;
import com.draravik.base.widget.tablayout.SlidingTabLayout;
import com.noober.background.view.BLTextView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupWindow;

/***
 * 名师详情
 */
public class TeacherDetailsActivity extends BasicsMVPActivity<TeacherDetailsPresenter> implements AppointmentCoursePop.onItemClickListener, TeacherDetailsContract.TeacherDetailsView {
    /**
     * BindView fields are assigned by TeacherDetailsActivity_ViewBinding from layout ids and are
     * null again after unbind, so touch them only while bound.
     */
    @BindView(R.id.iv_teacher_top)
    ImageView ivTeacherTop;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_title_content)
    RelativeLayout rlTitleContent;
    @BindView(R.id.rl_top_content)
    RelativeLayout rlTopContent;
    @BindView(R.id.iv_teacher_header)
    ImageView ivTeacherHeader;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.iv_country)
    ImageView ivCountry;
    @BindView(R.id.rlv_lable)
    RecyclerView rlvLable;
    @BindView(R.id.ctl_title)
    SlidingTabLayout ctlTitle;
    @BindView(R.id.vp_teacher_details)
    ViewPager vpTeacherDetails;
    @BindView(R.id.tv_appointment)
    BLTextView tvAppointment;
    /**
     * Created in initLableRecycleView, which initView runs before getIntentData fills it.
     */
    private TeacherLableAdapter lableAdapter;
    private TeacherRecommendBean teacherRecommendBean;
    /**
     * Created lazily in getAppointment; getAppointmentDataSuccess uses it without a null check, so
     * data must only be requested after getAppointment has run.
     */
    private AppointmentCoursePop appointmentCoursePop;
    /**
     * Once this list is non-empty it is reused, and getAppointment then stops asking the presenter
     * again.
     */
    private List<AppointmentItemBean> appointmentList;
    //预约pop中是否已点击预约，关闭时据此提交预约
    private boolean isAppointmentClick = false;
    /**
     * Created on the first toLogin; updatePersonInfo uses it to close the login screen.
     */
    private LoginUtils loginUtils;
    /**
     * Built on first need in getIsAppointmentSuccess and reused after that.
     */
    private IsAppointmentPop appointmentPop;
    // 名师ID
    private String teacherId = "";
    //简介
    private String teacherInfo = "";
    //预约课程传递过来的类型参数
    private String type = "";
    //预约课程传递过来的课程时间参数
    private String time = "";
    /**
     * Read in initView and re-read on each UserInfo event, so a login during this screen updates
     * what is sent to the presenter.
     */
    private String userId = "";
    private String userPhone = "";
    // 老师姓名
    private String teacherName = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_details;
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        userId = UserUtil.getUserId(context);
        userPhone = UserUtil.getUserPhone(context);
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(context);
        // Both branches make the header image 239dp plus the status bar height. With a notch, if
        // 24dp is 72px and the status bar is 66px, then max = 6 and topMargin = -6. With a 80px
        // status bar, max = -8 and topMargin is clamped to 0. The title bar is pushed down by the
        // full status bar height.
        int StatusBarMax = (int) context.getResources().getDimension(R.dimen.dimen_24dp);
        if (LiuHaiPingUtils.hasNotchScreen(context)) {
            RelativeLayout.LayoutParams topParams = (RelativeLayout.LayoutParams) ivTeacherTop.getLayoutParams();
            LinearLayout.LayoutParams topContentParams = (LinearLayout.LayoutParams) rlTopContent.getLayoutParams();
            topParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            topParams.height = (int) context.getResources().getDimension(R.dimen.dimen_239dp) + statusBarHeight;
            topContentParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            topContentParams.height = (int) context.getResources().getDimension(R.dimen.dimen_239dp) + statusBarHeight;
            int max = StatusBarMax - statusBarHeight;
            topParams.topMargin = max >= 0 ? -max : 0;
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rlTitleContent.getLayoutParams();
            lp.topMargin = statusBarHeight;
        } else {
            // Without a notch, the image grows by the status bar height and moves up by the same
            // amount. It draws under the status bar while its bottom edge stays 239dp below the
            // top of the content.
            RelativeLayout.LayoutParams topParams = (RelativeLayout.LayoutParams) ivTeacherTop.getLayoutParams();
            topParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

            topParams.height = (int) context.getResources().getDimension(R.dimen.dimen_239dp) + statusBarHeight;
            topParams.topMargin = -statusBarHeight;
        }
        // Must come before getIntentData, because that method calls lableAdapter.setNewInstance.
        initLableRecycleView();
        getIntentData();
    }

    /**
     * Expects a Serializable under "teacherDetails". If it is null, no fields are set, no images
     * are loaded and no tabs are created.
     */
    private void getIntentData() {
        Bundle bundle = getIntent().getExtras();
        teacherRecommendBean = (TeacherRecommendBean) bundle.getSerializable("teacherDetails");
        if (teacherRecommendBean != null) {
            teacherId = teacherRecommendBean.getId();
            teacherInfo = teacherRecommendBean.getTeacherInfo();
            GlideUtils.loadImage(context, teacherRecommendBean.getTeacherBgImg(), R.mipmap.ic_teacher_top_liuhai, ivTeacherTop);
            GlideUtils.loadImage(context, teacherRecommendBean.getTeacherIcon(), R.mipmap.ic_teacher_details_header_default, ivTeacherHeader);
            GlideUtils.loadImage(context, teacherRecommendBean.getTeacherNationalityImg(), R.mipmap.ic_country_default, ivCountry);
            tvTeacherName.setText(teacherRecommendBean.getTeacherName());
            teacherName = teacherRecommendBean.getTeacherName();
            String teacherLabel = teacherRecommendBean.getTeacherLabel();
            // "a,b" gives two labels and "a" gives one. String.split drops trailing empties, so
            // "a,b," also gives two labels, while "a,,b" keeps an empty middle label. A null or
            // empty label string leaves the grid empty.
            if (!TextUtils.isEmpty(teacherLabel)) {
                List<String> labelList = new ArrayList<>();
                boolean contains = teacherLabel.contains(",");
                if (contains) {
                    String[] split = teacherLabel.split(",");
                    for (int i = 0; i < split.length; i++) {
                        labelList.add(split[i]);
                    }
                } else {
                    labelList.add(teacherLabel);
                }
                lableAdapter.setNewInstance(labelList);
            }
            // Runs only with a bean, since both fragments need teacherInfo or teacherId from it.
            initViewPagerAndTable();
        }
    }

    /**
     * 监听更新用户信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePersonInfo(UserInfo userInfo) {
        userId = UserUtil.getUserId(context);
        userPhone = UserUtil.getUserPhone(context);
        if (loginUtils != null && loginUtils.getLoginHelper() != null) {
            loginUtils.getLoginHelper().quitActivity();
        }
    }

    private void toLogin() {
        if (loginUtils == null) {
            loginUtils = new LoginUtils();
        }
        loginUtils.goToLogin(context, new OnePressLoginPresenter(context));
    }

    /**
     * 初始化viewpager和Table
     */
    private void initViewPagerAndTable() {
        // Titles and fragments are paired by index. The limit equals the page count, which is 2,
        // so both fragments stay alive. The tab layout is attached only after the adapter has been
        // set.
        List<String> mTitleList = new ArrayList<>();
        List<Fragment> mFragments = new ArrayList<>();
        mTitleList.add("简介");
        mTitleList.add("往期公开课");

        TeacherDetailsBriefFragment mBriefFragment = TeacherDetailsBriefFragment.newInstance(teacherInfo);
        TeacherDetailsCourseFragment mCourseFragment = TeacherDetailsCourseFragment.newInstance(teacherId);

        mFragments.add(mBriefFragment);
        mFragments.add(mCourseFragment);

        TabViewpagerAdapter mAdapter = new TabViewpagerAdapter(getSupportFragmentManager(),
                context, mFragments, mTitleList);
        vpTeacherDetails.setAdapter(mAdapter);
        vpTeacherDetails.setOffscreenPageLimit(mTitleList.size());
        ctlTitle.setViewPager(vpTeacherDetails);
        vpTeacherDetails.setCurrentItem(0);
    }

    /**
     * 标签
     */
    private void initLableRecycleView() {
        // Labels are laid out three per row.
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        rlvLable.setLayoutManager(manager);
        lableAdapter = new TeacherLableAdapter(new ArrayList<>());
        rlvLable.setAdapter(lableAdapter);
    }

    @Override
    protected TeacherDetailsPresenter initPresenter() {
        return new TeacherDetailsPresenter(context);
    }

    @OnClick({R.id.rl_back, R.id.tv_appointment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_appointment:
                // When logged in, an analytics event is sent and the presenter checks existing
                // bookings; the answer comes back in getIsAppointmentSuccess or
                // getIsAppointmentFail. A guest goes straight to the course pop, and login is
                // asked for only after a course is picked.
                if (UserUtil.isLogin(context)) {
                    //友盟 埋点
                    Map<String, Object> detailLoginMap = new HashMap();
                    detailLoginMap.put("name", "行为__已登录-约课-名师推荐");
                    // An empty name is replaced with a fixed placeholder, so the event always
                    // carries a teacherName value.
                    if (TextUtils.isEmpty(teacherName)) {
                        detailLoginMap.put("teacherName", "老师姓名为空");
                    } else {
                        detailLoginMap.put("teacherName", teacherName);
                    }
                    MobclickAgent.onEventObject(context, "teacher_detail_login_booking", detailLoginMap);
                    presenter.getIsAppointment(userId);
                } else {
                    getAppointment();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView; without it EventBus would keep a reference to this
        // finished activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onAppointmentClick(String time, String type) {
        this.time = time;
        this.type = type;
        //友盟 埋点
        Map<String, Object> detailLoginMap = new HashMap();
        detailLoginMap.put("name", "行为__名师推荐-预约体验课");
        if (TextUtils.isEmpty(teacherName)) {
            detailLoginMap.put("teacherName", "老师姓名为空");
        } else {
            detailLoginMap.put("teacherName", teacherName);
        }
        MobclickAgent.onEventObject(context, "teacher_detail_unlogin_booking", detailLoginMap);
        if (UserUtil.isLogin(context)) {
            isAppointmentClick = true;
        } else {
            //登录参数 标识
            CommenConfig.UmLoginId = "teacher_details_appointment_login";
            toLogin();
        }
    }

    @Override
    public void getTeacherDetailsSuccess(TeacherDetailsBean teacherDetailsBean) {

    }

    @Override
    public void getTeacherDetailsFail(String err) {
        ToastUtils.show(context, err);
    }

    @Override
    public void getAppointmentDataSuccess(List<AppointmentItemBean> appointmentItemBeans) {
        if (appointmentItemBeans != null) {
            appointmentList = appointmentItemBeans;
            if (appointmentItemBeans.size() > 0) {
                appointmentCoursePop.setAppointmentItemBeanList(appointmentList);
                if (!appointmentCoursePop.isShowing()) {
                    appointmentCoursePop.showPopupWindow();
                }
            }
        }
    }

    @Override
    public void getAppointmentDataFail(String err) {
        ToastUtils.show(context, err);
    }

    @Override
    public void appointmentCourseSuccess() {
        ToastUtils.show(context, "预约课程成功");
    }

    @Override
    public void appointmentCourseFail(String err) {
        ToastUtils.show(context, err);
    }

    //获取是否已有预约
    @Override
    public void getIsAppointmentSuccess(IsAppointmentBean isAppointmentBean) {
        // A count of 0 means no existing booking, so the course pop is shown. Any other count
        // shows the existing-booking pop instead. A null bean does nothing.
        if (isAppointmentBean != null) {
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
    public void getIsAppointmentFail(String err) {
        ToastUtils.show(context, err);
        // A failed check still opens the course pop, so an error does not block booking.
        getAppointment();
    }

    /**
     * 获取课程信息
     */
    private void getAppointment() {
        if (appointmentList == null) {
            appointmentList = new ArrayList<>();
        }
        if (appointmentCoursePop == null) {
            appointmentCoursePop = new AppointmentCoursePop(context);
            appointmentCoursePop.setPopupGravity(Gravity.CENTER);
            appointmentCoursePop.setOnItemClickListener(this);
        }
        appointmentCoursePop.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (isAppointmentClick) {
                    isAppointmentClick = false;
                    presenter.appointmentCourse(userId, userPhone, time, type);
                }
            }
        });
        // Shows the cached courses when there are any; otherwise it asks the presenter, and
        // getAppointmentDataSuccess shows the pop.
        if (appointmentList.size() > 0) {
            appointmentCoursePop.setAppointmentItemBeanList(appointmentList);
            if (!appointmentCoursePop.isShowing()) {
                appointmentCoursePop.showPopupWindow();
            }
        } else {
            presenter.getAppointmentData();
        }
    }
}
