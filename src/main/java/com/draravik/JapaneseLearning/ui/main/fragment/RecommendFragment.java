/*
 * Drives the home recommendation screen with four sections: learning progress, teacher
 * recommendations, public courses and a banner. Init first fills each section from ACache, then
 * asks the presenter for fresh data, and each success callback swaps the adapter data and writes
 * the cache back. Pull-to-refresh re-requests the same four sections. A home pop-up and the banner
 * both lead into one appointment flow, which shares flags and the chosen slot across callbacks. A
 * booking is submitted either when the slot picker is dismissed by a logged-in user, or in
 * onResume after a login reported through EventBus. EventBus registration in init is paired with
 * unregistration in onDestroy.
 */
package com.draravik.JapaneseLearning.ui.main.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.draravik.JapaneseLearning.MyApplication;
import com.draravik.JapaneseLearning.R;
import com.draravik.JapaneseLearning.adapter.LearningProcessAdapter;
import com.draravik.JapaneseLearning.adapter.RecommendPublicCourseAdapter;
import com.draravik.JapaneseLearning.adapter.TeacherRecommendAdapter;
import com.draravik.JapaneseLearning.bean.AppointmentItemBean;
import com.draravik.JapaneseLearning.bean.BannerBean;
import com.draravik.JapaneseLearning.bean.IsAppointmentBean;
import com.draravik.JapaneseLearning.bean.LearningProgressListsBean;
import com.draravik.JapaneseLearning.bean.RecommendPublicCourseBean;
import com.draravik.JapaneseLearning.bean.StudyPlanBean;
import com.draravik.JapaneseLearning.bean.TeacherRecommendBean;
import com.draravik.JapaneseLearning.contract.RecommendContract;
import com.draravik.JapaneseLearning.pop.AppointmentCoursePop;
import com.draravik.JapaneseLearning.pop.HomePop;
import com.draravik.JapaneseLearning.pop.IsAppointmentPop;
import com.draravik.JapaneseLearning.pop.StudyIsSubmitPop;
import com.draravik.JapaneseLearning.presenter.OnePressLoginPresenter;
import com.draravik.JapaneseLearning.presenter.RecommendPresenter;
import com.draravik.JapaneseLearning.ui.main.activity.MainActivity;
import com.draravik.JapaneseLearning.ui.mine.activity.ContactUsActivity;
import com.draravik.JapaneseLearning.ui.recommend.activity.LearningProgressDetailsActivity;
import com.draravik.JapaneseLearning.ui.recommend.activity.PictureBooksListActivity;
import com.draravik.JapaneseLearning.ui.recommend.activity.PublicCourseDetailsActivity;
import com.draravik.JapaneseLearning.ui.recommend.activity.PublicCourseListActivity;
import com.draravik.JapaneseLearning.ui.recommend.activity.StudyPlanActivity;
import com.draravik.JapaneseLearning.ui.recommend.activity.TeacherDetailsActivity;
import com.draravik.JapaneseLearning.utils.LoginUtils;
import com.draravik.base.bean.UserInfo;
import com.draravik.base.config.CommenConfig;
import com.draravik.base.ui.fragment.BasicsMVPFragment;
import com.draravik.base.utils.ACache;
import com.draravik.base.utils.GlideUtils;
import com.draravik.base.utils.LiuHaiPingUtils;
import com.draravik.base.utils.LogUtils;
import com.draravik.base.utils.StatusBarUtils;
import com.draravik.base.utils.ToastUtils;
import com.draravik.base.utils.UserUtil;
import com.draravik.base.widget.NoScrollViewPager;
import com.noober.background.view.BLImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.stx.xhb.androidx.XBanner;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupWindow;

/**
 * Implements the presenter's view callbacks and the listeners of the appointment slot picker and
 * the home pop. The presenter and context used throughout come from BasicsMVPFragment.
 */
public class RecommendFragment extends BasicsMVPFragment<RecommendPresenter> implements RecommendContract.RecommendView, AppointmentCoursePop.onItemClickListener, HomePop.onHomePopClick {
    @BindView(R.id.ll_image_content)
    LinearLayout llImageContent;
    @BindView(R.id.rlv_teacher_recommend)
    RecyclerView rlvTeacherRecommend;
    @BindView(R.id.rlv_public_course)
    RecyclerView rlvPublicCourse;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.srl_recommend)
    SmartRefreshLayout srlRecommend;
    @BindView(R.id.xbanner_pointId)
    XBanner xbannerPointId;
    @BindView(R.id.rlv_learning)
    RecyclerView rlvLearning;
    @BindView(R.id.bliv_recommend_top)
    BLImageView blivRecommendTop;
    @BindView(R.id.ll_public_course)
    LinearLayout llPublicCourse;
    /**
     * Created lazily by toLogin; updatePersonInfo uses it afterwards to close the login screen.
     */
    private LoginUtils loginUtils;
    private TeacherRecommendAdapter teacherRecommendAdapter;
    /**
     * The host activity's pager; the fragment switches it to index 1 for course details and index
     * 2 for fifty-sound study.
     */
    private NoScrollViewPager vpMain;
    private MainActivity mainActivity;
    private ACache aCache;
    private RecommendPublicCourseAdapter publicCourseAdapter;
    /**
     * Page sent with each learning-progress request. A value of 1 makes the success callback clear
     * the list before appending, so refresh resets it to 1.
     */
    private int pageNumber = 1;
    private LearningProcessAdapter learningProcessAdapter;
    /**
     * The same list instance is given to the adapter in initRecycleView, grown in place by the
     * success callback, and cached as a whole.
     */
    private List<LearningProgressListsBean.RecordsBean> recordsBeanList;
    private int totalPages;
    /**
     * Read in init and again on each UserInfo event, then sent with appointment requests.
     */
    private String userId = "";
    private String userPhone = "";
    /**
     * Taken from the first home-pop item; "0" makes onResume run onTabShowPop again.
     */
    private String tabStatus = "";
    /**
     * "all" shows the home pop to everyone; any other value shows it only to logged-out users.
     */
    private String openStatus = "";
    /**
     * Set when a logged-in user picks a slot. The picker's dismiss listener consumes it to submit
     * exactly one booking.
     */
    private boolean isAppointmentClick = false;
    /**
     * Marks that the slot picker was opened from a home-pop dismissal, which selects the analytics
     * event and login id in onAppointmentClick.
     */
    private boolean isHomePopClick = false;
    /**
     * Last slot the user picked, together with chooseType. Both are cleared after a successful
     * booking, and onResume submits only when both are non-empty.
     */
    private String chooseTime = "";
    private String chooseType = "";

    @BindView(R.id.tv_recommend_title)
    TextView tvRecommendTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommend;
    }

    /**
     * Left empty; all loading starts in init and the refresh listener.
     */
    @Override
    protected void updateData() {

    }


    private AppointmentCoursePop appointmentCoursePop;
    private StudyIsSubmitPop studyIsSubmitPop;
    private HomePop homePop;
    private List<AppointmentItemBean> appointmentList;
    /**
     * Set by the login event, then consumed once in onResume to submit a booking chosen before
     * login.
     */
    private boolean isLoginAppointment = false;
    private IsAppointmentPop appointmentPop;

    /**
     * The order matters. Views must be set up before the cache readers run because those readers
     * call the adapters. The refresh listener is attached before the first requests.
     */
    @Override
    protected void init() {
        EventBus.getDefault().register(this);
        aCache = ACache.get(context);
        vpMain = getActivity().findViewById(R.id.vp_main);
        mainActivity = (MainActivity) getActivity();
        userId = UserUtil.getUserId(context);
        userPhone = UserUtil.getUserPhone(context);
        if (LiuHaiPingUtils.hasNotchScreen(context)) {
            // Notch screens: stretch the header image under the status bar and push the title down
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(context);
            // Both dimensions resolve to device pixels, so they can be compared with the status
            // bar height.
            int topMarginDimens = (int) context.getResources().getDimension(R.dimen.dimen_24dp);
            RelativeLayout.LayoutParams topLayoutParams = (RelativeLayout.LayoutParams) blivRecommendTop.getLayoutParams();
            topLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // The header image grows by the status bar height so it still covers the area under
            // the status bar.
            topLayoutParams.height = (int) context.getResources().getDimension(R.dimen.dimen_267_5dp) + statusBarHeight;
            // Example: a 72px margin with a 60px status bar gives topM 12, so the image is pulled
            // up by 12px. With a 96px status bar, topM is -24 and the margin stays 0.
            int topM = topMarginDimens - statusBarHeight;
            topLayoutParams.topMargin = topM >= 0 ? -topM : 0;
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvRecommendTitle.getLayoutParams();
            int dimension = (int) context.getResources().getDimension(R.dimen.dimen_34dp);
            // Title drops below the status bar: 34dp plus the bar height.
            layoutParams.topMargin = dimension + statusBarHeight;
            blivRecommendTop.setImageResource(R.mipmap.ic_recommend_liuhai_top);
        } else {
            // Without a notch, the height is the plain 267.5dp with no status-bar allowance and a
            // different image.
            ViewGroup.LayoutParams layoutParams = blivRecommendTop.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = (int) context.getResources().getDimension(R.dimen.dimen_267_5dp);
            blivRecommendTop.setImageResource(R.mipmap.ic_recommend_top);

        }
        // Only pull-to-refresh fires the listener, so onLoadMore is not reached while this stays
        // false.
        srlRecommend.setEnableLoadMore(false);
        viewTop.setFocusableInTouchMode(true);
        viewTop.requestFocus();
        initRecycleView();
        // Stored data is shown right away; network results later replace it.
        getCacheData();

        srlRecommend.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.getLearningProgressLists(pageNumber);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting here makes getLearningProgressListsSuccess clear the old records
                // instead of appending.
                pageNumber = 1;
                presenter.getLearningProgressLists(pageNumber);
                presenter.getTeacherRecommendLists();
                presenter.getRecommendPublicCourseList();
                // The home pop is not fetched again on refresh; only init and onTabShowPop request
                // it.
                presenter.getBannerData("home");

            }
        });
        // The first network load. Each success callback overwrites what getCacheData displayed.
        presenter.getLearningProgressLists(pageNumber);
        presenter.getTeacherRecommendLists();
        presenter.getRecommendPublicCourseList();
        presenter.getBannerData("home");
        presenter.getHomePopData("home-pop-up");


    }

    /**
     * Each reader does nothing when its key is absent, so a first launch shows empty adapters
     * until the network answers.
     */
    private void getCacheData() {
        getLearningProgressCache();
        getTeacherRecommendCache();
        getRecommendCourseCache();
        getBannerCache();

    }

    private void getBannerCache() {
        // The key and the "Object" type must match what getBannerDataSuccess writes; the cast
        // assumes the stored value is that same list.
        if (aCache.isExist("homeBanner", "Object")) {
            LogUtils.e("wcj", "有  banner  缓存数据  ");
            List<BannerBean> homeBanner = (List<BannerBean>) aCache.getAsObject("homeBanner");
            initBanner(homeBanner);
        }
    }

    private void getTeacherRecommendCache() {
        if (aCache.isExist("teacherRecommend", "Object")) {
            LogUtils.e("wcj", "有  名师推荐  缓存数据  ");
            List<TeacherRecommendBean> teacherRecommend = (List<TeacherRecommendBean>) aCache.getAsObject("teacherRecommend");
            // Written by getTeacherRecommendListsSuccess under the same key.
            teacherRecommendAdapter.setNewInstance(teacherRecommend);
        }

    }

    private void getRecommendCourseCache() {
        if (aCache.isExist("recommendCourse", "Object")) {
            LogUtils.e("wcj", "获取推荐课程  的缓存数据   ");
            List<RecommendPublicCourseBean> recommendCourse = (List<RecommendPublicCourseBean>) aCache.getAsObject("recommendCourse");
            // Written by getRecommendPublicCourseListSuccess under the same key.
            publicCourseAdapter.setNewInstance(recommendCourse);
            publicCourseAdapter.notifyDataSetChanged();
        }
    }

    private void getLearningProgressCache() {
        if (aCache.isExist("learningProgress", "Object")) {
            LogUtils.e("wcj", "获取学习历程的缓存数据   ");
            List<LearningProgressListsBean.RecordsBean> learningProgress = (List<LearningProgressListsBean.RecordsBean>) aCache.getAsObject("learningProgress");
            // This installs the cached list, not recordsBeanList. The first success callback hands
            // recordsBeanList back to the adapter.
            learningProcessAdapter.setNewInstance(learningProgress);
            learningProcessAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Binds each banner item layout, loads its image with a default placeholder, and routes taps
     * by the item's imgLink.
     */
    private void initBanner(List<BannerBean> bannerBeanList) {

        xbannerPointId.setBannerData(R.layout.item_banner, bannerBeanList);
        xbannerPointId.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ImageView imageView = view.findViewById(R.id.riv_banner);
                BannerBean bannerBean = (BannerBean) model;
                GlideUtils.loadImage(context, bannerBean.getImgUrl(), R.mipmap.ic_banner_default, imageView);
            }
        });

        xbannerPointId.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // An empty link does nothing. Only three link values are handled, and any other
                // value is ignored.
                if (!TextUtils.isEmpty(bannerBeanList.get(position).getImgLink())) {
                    if ("subscribeCourse".equals(bannerBeanList.get(position).getImgLink())){//预约
                        // Logged-in users are first checked for an existing booking through
                        // getIsAppointment. Logged-out users go straight to the slot picker, and
                        // login is requested when they choose a slot.
                        if (UserUtil.isLogin(context)){//登录状态
                            Map<String, Object> umLoginMap = new HashMap<>();
                            umLoginMap.put("name","首页Banner-登录-预约体验课");
                            umLoginMap.put("index",position);
                            MobclickAgent.onEventObject(context,"home_banner_login_booking",umLoginMap);
                            presenter.getIsAppointment(userId);
                        }else {//未登录
                            Map<String, Object> umUnLoginMap = new HashMap<>();
                            umUnLoginMap.put("name","首页Banner-未登录-预约体验课");
                            umUnLoginMap.put("index",position);
                            MobclickAgent.onEventObject(context,"home_banner_unlogin_booking",umUnLoginMap);
                            getAppointment();
                        }

                    }else if("collegeEntranceExamination".equals(bannerBeanList.get(position).getImgLink())){
                        // The pager moves to the course tab before MainActivity is asked to open
                        // the named course.
                        vpMain.setCurrentItem(1);
                        mainActivity.toCourseDetails("日语高考");
                        MobclickAgent.onEvent(context,"recommend_banner_japanese_test");
                    }else if("SignContract".equals(bannerBeanList.get(position).getImgLink())){
                        MobclickAgent.onEvent(context,"recommend_banner_signing");
                        vpMain.setCurrentItem(1);
                        mainActivity.toCourseDetails("签约班");
                    }
                }
            }
        });

    }
    /**
     * Shows the slot picker. It reuses the loaded slot list, or fetches it when empty and lets
     * getAppointmentDataSuccess show the picker. The picker is built once, before any fetch,
     * because that callback uses it.
     */
    private void getAppointment() {
        if (appointmentList==null){
            appointmentList = new ArrayList<>();
        }
        if (appointmentCoursePop == null) {
            appointmentCoursePop = new AppointmentCoursePop(context);
            appointmentCoursePop.setPopupGravity(Gravity.CENTER);
            appointmentCoursePop.setOnItemClickListener(this);
        }
        // The listener is registered again on every call. The flag is reset before submitting so a
        // later dismissal does not book twice.
        appointmentCoursePop.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (isAppointmentClick){
                    isAppointmentClick = false;
                    presenter.appointmentCourse(userId,userPhone,chooseTime,chooseType);
                }
            }
        });
        // A slot list loaded earlier is reused, so the slots are fetched only while the list is
        // empty.
        if (appointmentList.size() > 0) {
            appointmentCoursePop.setAppointmentItemBeanList(appointmentList);
            if (!appointmentCoursePop.isShowing()) {
                appointmentCoursePop.showPopupWindow();
            }

        } else {
            presenter.getAppointmentData();
        }
    }


    /**
     * Unregisters the EventBus subscription made in init.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initRecycleView() {
        // Public courses use a two-column grid; teacher recommendations scroll horizontally.
        GridLayoutManager manager = new GridLayoutManager(context, 2);
        rlvPublicCourse.setLayoutManager(manager);
        publicCourseAdapter = new RecommendPublicCourseAdapter(new ArrayList<>());
        rlvPublicCourse.setAdapter(publicCourseAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        rlvTeacherRecommend.setLayoutManager(linearLayoutManager);
        teacherRecommendAdapter = new TeacherRecommendAdapter(new ArrayList<>());
        rlvTeacherRecommend.setAdapter(teacherRecommendAdapter);
        teacherRecommendAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Map<String, Object> teacherMap = new HashMap<>();
                teacherMap.put("name","名师推荐条目点击");
                teacherMap.put("index",position);
                // Analytics records a placeholder text when the teacher name is empty.
                if (TextUtils.isEmpty(teacherRecommendAdapter.getData().get(position).getTeacherName())){
                    teacherMap.put("teacherName","老师姓名为空");
                }else {
                    teacherMap.put("teacherName",teacherRecommendAdapter.getData().get(position).getTeacherName());
                }

                MobclickAgent.onEventObject(context,"teacher_list_click",teacherMap);
                Bundle bundle = new Bundle();
                // The whole bean is passed as a Serializable for the detail screen.
                bundle.putSerializable("teacherDetails", teacherRecommendAdapter.getData().get(position));
                MyApplication.openActivity(context, TeacherDetailsActivity.class, bundle);
            }
        });
        // Kept as a field so getLearningProgressListsSuccess can mutate the adapter's list in
        // place.
        recordsBeanList = new ArrayList<>();
        learningProcessAdapter = new LearningProcessAdapter(recordsBeanList);
        rlvLearning.setAdapter(learningProcessAdapter);


        publicCourseAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                Bundle bundle = new Bundle();
                // Five fields of the tapped course are passed as separate strings.
                bundle.putString("courseId", publicCourseAdapter.getData().get(position).getId());
                bundle.putString("title", publicCourseAdapter.getData().get(position).getCourseName());
                bundle.putString("videoUrl", publicCourseAdapter.getData().get(position).getCourseVideo());
                bundle.putString("videoCover", publicCourseAdapter.getData().get(position).getCourseImg());
                bundle.putString("videoInfo", publicCourseAdapter.getData().get(position).getCourseInfo());
                MyApplication.openActivity(context, PublicCourseDetailsActivity.class, bundle);
            }
        });

        learningProcessAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Map<String, Object> learningMap = new HashMap<>();
                learningMap.put("name","行为__学习历程条目点击");
                learningMap.put("progressTitle",learningProcessAdapter.getData().get(position).getProcessTitle());
                MobclickAgent.onEventObject(context,"learning_item_click",learningMap);
                Bundle bundle = new Bundle();
                // String.valueOf turns a null name or title into the text "null" instead of
                // leaving the extra null.
                bundle.putString("processId", String.valueOf(learningProcessAdapter.getData().get(position).getId()));
                bundle.putString("progressName", String.valueOf(learningProcessAdapter.getData().get(position).getProcessName()));
                bundle.putString("progressTitle", String.valueOf(learningProcessAdapter.getData().get(position).getProcessTitle()));


                MyApplication.openActivity(context, LearningProgressDetailsActivity.class, bundle);

            }
        });
    }

    /**
     * Receives login events on the main thread. It reloads the user id and phone, closes the login
     * screen if one was opened through loginUtils, and flags a pending booking for onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePersonInfo(UserInfo userInfo) {
        userId = UserUtil.getUserId(context);
        userPhone = UserUtil.getUserPhone(context);
        if (loginUtils != null) {
            if (loginUtils.getLoginHelper() != null) {
                loginUtils.getLoginHelper().quitActivity();
            }
        }
        isLoginAppointment = true;

    }


    @OnClick({R.id.iv_ai_study, R.id.iv_young, R.id.ll_public_course, R.id.tv_ask, R.id.iv_fifty_study})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_ai_study:
                MobclickAgent.onEvent(context,"main_ai");
                // If the AI study form was already submitted, a notice pop is shown. Otherwise,
                // with no local study content the plan is fetched; with some content the user is
                // sent to login.
                if (UserUtil.getIsSubmitAiStudy(context)) {
                    if (studyIsSubmitPop == null) {
                        studyIsSubmitPop = new StudyIsSubmitPop(context);
                        studyIsSubmitPop.setPopupGravity(Gravity.CENTER);
                    }
                    if (!studyIsSubmitPop.isShowing()) {
                        if (studyIsSubmitPop != null) {
                            studyIsSubmitPop.showPopupWindow();
                        }
                    }
                } else {
                    if (TextUtils.isEmpty(UserUtil.getLocalStudyContent(context))) {
                        presenter.getStudyPlay();
                    } else {
                        toLogin();
                    }
                }
                break;
            case R.id.iv_fifty_study:
                vpMain.setCurrentItem(2);
                break;
            case R.id.iv_young:
                Bundle bundle = new Bundle();
                // Index 0 is passed to the picture-book list.
                bundle.putInt("index", 0);
                MyApplication.openActivity(context, PictureBooksListActivity.class, bundle);
                break;
            case R.id.ll_public_course:
                MyApplication.openActivity(context, PublicCourseListActivity.class);
                break;
            case R.id.tv_ask:
                MyApplication.openActivity(context, ContactUsActivity.class);

                break;

        }
    }

    /**
     * The LoginUtils instance is kept so updatePersonInfo can reach its login helper after login
     * finishes.
     */
    private void toLogin() {
        if (loginUtils == null) {
            loginUtils = new LoginUtils();
        }
        loginUtils.goToLogin(context, new OnePressLoginPresenter(context));
    }


    @Override
    protected RecommendPresenter initPresenter() {
        return new RecommendPresenter(context);
    }


    /**
     * A null plan opens nothing; the plan goes to StudyPlanActivity tagged as coming from this
     * screen.
     */
    @Override
    public void getStudyPlaySuccess(StudyPlanBean studyPlanBean) {
        if (studyPlanBean != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("studyPlanBean", studyPlanBean);
            bundle.putString("type", "Recommend");
            MyApplication.openActivity(context, StudyPlanActivity.class, bundle);
        }
    }

    @Override
    public void getStudyPlayFail(String msg) {
        ToastUtils.show(context, msg);

    }

    @Override
    public void getTeacherRecommendListsSuccess(List<TeacherRecommendBean> teacherRecommendBeanList) {
        // Every list callback stops both indicators, so the refresh spinner ends with the first of
        // these sections to answer. The banner callbacks do not stop it.
        srlRecommend.finishLoadMore();
        srlRecommend.finishRefresh();
        if (teacherRecommendBeanList != null) {
            LogUtils.e("wcj", "获取名师推荐列表   成功  " + teacherRecommendBeanList.size());
            // A null list leaves both the cache and the adapter as they were.
            aCache.put("teacherRecommend", (Serializable) teacherRecommendBeanList);
            teacherRecommendAdapter.setNewInstance(teacherRecommendBeanList);

        }

    }

    @Override
    public void getTeacherRecommendListsFail(String msg) {
        ToastUtils.show(context, msg);
        srlRecommend.finishLoadMore();
        srlRecommend.finishRefresh();
    }

    @Override
    public void getRecommendPublicCourseListSuccess(List<RecommendPublicCourseBean> recommendPublicCourseBeanList) {
        srlRecommend.finishLoadMore();
        srlRecommend.finishRefresh();
        if (recommendPublicCourseBeanList != null) {
            // The list is shown first, then cached for the next launch.
            publicCourseAdapter.setNewInstance(recommendPublicCourseBeanList);
            aCache.put("recommendCourse", (Serializable) recommendPublicCourseBeanList);
        }
    }

    @Override
    public void getRecommendPublicCourseListFail(String msg) {
        ToastUtils.show(context, msg);
        srlRecommend.finishLoadMore();
        srlRecommend.finishRefresh();
    }

    @Override
    public void getBannerDataSuccess(List<BannerBean> bannerBeanList) {
        // A null or empty result keeps whatever banner the cache already displayed.
        if (bannerBeanList != null&&bannerBeanList.size()>0) {
            initBanner(bannerBeanList);
            aCache.put("homeBanner",(Serializable) bannerBeanList);
        }

    }

    @Override
    public void getBannerDataFail(String msg) {
        ToastUtils.show(context, msg);
    }


    /**
     * Example: on page 1 with 5 old records and 3 returned, the list is cleared and refilled, so 3
     * show. On any other page the 3 would be appended, giving 8.
     */
    @Override
    public void getLearningProgressListsSuccess(LearningProgressListsBean learningProgressListsBean) {
        srlRecommend.finishLoadMore();
        srlRecommend.finishRefresh();

        if (pageNumber == 1) {
            if (recordsBeanList != null && recordsBeanList.size() > 0) {
                recordsBeanList.clear();
            }
        }
        if (learningProgressListsBean != null) {
            // Stored from each response; nothing shown here reads it.
            totalPages = learningProgressListsBean.getPages();
            if (learningProgressListsBean.getRecords() != null) {
                LogUtils.e("wcj", "获取学习历程   成功  " + learningProgressListsBean.getRecords().size());
                recordsBeanList.addAll(learningProgressListsBean.getRecords());
                // The full accumulated list is cached, not just the latest page.
                aCache.put("learningProgress", (Serializable) recordsBeanList);
                learningProcessAdapter.setNewInstance(recordsBeanList);

            }

        }
        // Runs even for a null response, so a cleared page-1 list is redrawn empty.
        learningProcessAdapter.notifyDataSetChanged();

    }

    @Override
    public void getLearningProgressListsFail(String msg) {
        ToastUtils.show(context, msg);
        srlRecommend.finishRefresh();
        srlRecommend.finishLoadMore();
    }


    /**
     * May be called before views are bound; srlRecommend is still null then, and the pop check is
     * skipped.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            LogUtils.e("wcj", "setuservisiblehint   " + isVisibleToUser);
            if (srlRecommend != null) {
                onTabShowPop();
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.e("wcj","onResume   recommend");
        // Coming back to this screen reopens the home pop only when its tab status is "0".
        if ("0".equals(tabStatus)){
            onTabShowPop();
        }
        if (isLoginAppointment){
            isLoginAppointment = false;
            // A booking chosen before login is submitted once, if id, time and type are all
            // present.
            if (!TextUtils.isEmpty(userId)&&!TextUtils.isEmpty(chooseTime)&&!TextUtils.isEmpty(chooseType))
            presenter.appointmentCourse(userId,userPhone,chooseTime,chooseType);
        }

    }

    /**
     * Without a pop, or with a pop that has no URL, the pop data is fetched. Otherwise the pop is
     * shown by openStatus, login state and visibility.
     */
    private void onTabShowPop() {
        if (homePop != null) {
            if (TextUtils.isEmpty(homePop.getUrl())) {
                presenter.getHomePopData("home-pop-up");
            } else {
                if ("all".equals(openStatus)) {
                    if (!homePop.isShowing()) {
                        homePop.showPopupWindow();
                    }

                } else {
                    if (!UserUtil.isLogin(context)) {
                        if (getUserVisibleHint()) {
                            if (!homePop.isShowing()) {
                                homePop.showPopupWindow();
                            }
                        }
                    }
                }
            }

        } else {
            presenter.getHomePopData("home-pop-up");
        }
    }


    /**
     * Only the first item is used. Its URL builds the pop once; a later call keeps the existing
     * pop and its original URL while refreshing the status fields.
     */
    @Override
    public void getHomePopDataSuccess(List<BannerBean> bannerBeans) {
        if (bannerBeans!=null){
            if (bannerBeans.size()>0){
                String url = bannerBeans.get(0).getImgUrl();
                openStatus = bannerBeans.get(0).getOpenStatus();
                tabStatus = bannerBeans.get(0).getTabbarStatus();
                if (!TextUtils.isEmpty(url)){
                    if (homePop==null){
                        homePop = new HomePop(context,bannerBeans.get(0).getImgUrl());
                        homePop.setPopupGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                        homePop.setOnHomePopClick(this);
                    }
                    if ("all".equals(openStatus)){
                        if (!homePop.isShowing()){
                            homePop.showPopupWindow();
                        }
                    }else {
                        // The non-"all" case shows the pop only to logged-out users.
                        if (!UserUtil.isLogin(context)){
                            if (!homePop.isShowing()){
                                homePop.showPopupWindow();
                            }
                        }
                    }

                    // A dismissal for which isClose() returns false counts as a tap on the pop and
                    // opens the appointment flow marked as coming from the home pop.
                    homePop.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            if (!homePop.isClose()){
                                isHomePopClick = true;
                                getAppointment();
                            }
                         }
                    });



                }
            }
        }

    }

    @Override
    public void getHomePopDataFail(String msg) {
        ToastUtils.show(context, msg);
    }

    /**
     * Stores the picked slot. A logged-in user gets isAppointmentClick set, and the booking is
     * sent when the picker closes. A logged-out user is sent to login, and onResume sends the
     * booking afterwards.
     */
    @Override
    public void onAppointmentClick(String appointmentTime, String type) {
        chooseTime = appointmentTime;
        chooseType = type;
        if (isHomePopClick){//首页弹窗点击预约
            isHomePopClick = false;
            MobclickAgent.onEvent(context,"home_pop_click_appointment");
            if (UserUtil.isLogin(context)) {
                isAppointmentClick = true;
            } else {
                // Stored in shared config, where the login flow can read it to tag its analytics.
                CommenConfig.UmLoginId = "home_pop_click_appointment_login";
                toLogin();
            }
        }else {//首页banner点击预约
            MobclickAgent.onEvent(context,"recommend_banner_appointment_now");
            if (UserUtil.isLogin(context)) {
                isAppointmentClick = true;
            } else {
                CommenConfig.UmLoginId = "recommend_banner_appointment_login";
                toLogin();
            }
        }


    }

    /**
     * Replaces the slot list even when it is empty, so the next getAppointment fetches again. The
     * picker is only shown for a non-empty list.
     */
    @Override
    public void getAppointmentDataSuccess(List<AppointmentItemBean> appointmentItemBeanList) {
        if (appointmentItemBeanList!=null){
            appointmentList = appointmentItemBeanList;
            if (appointmentItemBeanList.size()>0){
                appointmentCoursePop.setAppointmentItemBeanList(appointmentList);
                if (!appointmentCoursePop.isShowing()){
                    appointmentCoursePop.showPopupWindow();
                }
            }
        }


    }

    @Override
    public void getAppointmentDataFail(String msg) {
        ToastUtils.show(context,msg);
    }

    @Override
    public void appointmentCourseSuccess() {
        // Clearing the slot stops onResume from booking it again.
        chooseTime = "";
        chooseType = "";
        ToastUtils.show(context,"预约课程成功");
    }

    @Override
    public void appointmentCourseFail(String msg) {
        ToastUtils.show(context,msg);
    }

    @Override
    public void getIsAppointmentSuccess(IsAppointmentBean bean) {
        // A null bean does nothing. A count of 0 opens the slot picker; any other count shows the
        // already-booked notice.
        if (bean!=null){
            if (bean.getCount()==0){
                getAppointment();
            }else {
                if (appointmentPop==null){
                    appointmentPop = new IsAppointmentPop(context);
                    appointmentPop.setPopupGravity(Gravity.CENTER);
                }
                if (appointmentPop!=null&&!appointmentPop.isShowing()){
                    appointmentPop.showPopupWindow();
                }
            }
        }

    }

    @Override
    public void getIsAppointmentFail(String msg) {
        ToastUtils.show(context,msg);
        // Even if the check fails, the slot picker still opens.
        getAppointment();
    }

    /**
     * Only records the analytics event; the booking path starts from the pop's dismiss listener.
     */
    @Override
    public void OnHomePopClickGet() {
        MobclickAgent.onEvent(context,"home_pop_click_get");
    }


}
