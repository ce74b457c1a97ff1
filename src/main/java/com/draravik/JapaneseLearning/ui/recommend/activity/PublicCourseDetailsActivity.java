/*
 * Shows one public course: a video player started from the URL, cover and title passed in the
 * launching intent, a details panel filled once the presenter returns the course, and a two-column
 * grid of related courses. onCreate reads the intent, records a play event, asks the presenter for
 * details and starts playback, and the presenter answers through the contract callbacks further
 * down. A progress listener pauses playback for signed-out users at a threshold and reveals a
 * login bar. An event-bus subscription resumes playback once a user info event arrives. Share,
 * copy-contact and login taps go through one click handler, which also records analytics events.
 */
package com.draravik.JapaneseLearning.ui.recommend.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.draravik.JapaneseLearning.MyApplication;
import com.draravik.JapaneseLearning.R;
import com.draravik.JapaneseLearning.adapter.PublicCourseRelevantAdapter;
import com.draravik.JapaneseLearning.bean.ContactUsItemBean;
import com.draravik.JapaneseLearning.bean.PublicCourseDetailsBean;
import com.draravik.JapaneseLearning.contract.PublicCourseDetailsContract;
import com.draravik.JapaneseLearning.pop.SharePop;
import com.draravik.JapaneseLearning.presenter.OnePressLoginPresenter;
import com.draravik.JapaneseLearning.presenter.PublicCourseDetailsPresenter;
import com.draravik.JapaneseLearning.utils.CopyUtils;
import com.draravik.JapaneseLearning.utils.LoginUtils;
import com.draravik.JapaneseLearning.weight.video.MyController;
import com.draravik.JapaneseLearning.weight.video.MyVideoView;
import com.draravik.JapaneseLearning.weight.video.MyVodControlView;
import com.draravik.base.bean.UserInfo;
import com.draravik.base.config.CommenConfig;
import com.draravik.base.ui.activity.BasicsMVPActivity;
import com.draravik.base.utils.LogUtils;
import com.draravik.base.utils.NumberUtils;
import com.draravik.base.utils.ToastUtils;
import com.draravik.base.utils.UserUtil;
import xyz.doikki.videoplayer.util.PlayerUtils;
import com.noober.background.view.BLLinearLayout;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PublicCourseDetailsActivity extends BasicsMVPActivity<PublicCourseDetailsPresenter> implements PublicCourseDetailsContract.View {

    @BindView(R.id.player)
    MyVideoView player;
    @BindView(R.id.tv_lable)
    TextView tvLable;
    @BindView(R.id.tv_course_title)
    TextView tvCourseTitle;
    @BindView(R.id.tv_course_teacher)
    TextView tvCourseTeacher;
    @BindView(R.id.tv_broad_number)
    TextView tvBroadNumber;
    @BindView(R.id.tv_course_brief)
    TextView tvCourseBrief;
    @BindView(R.id.rlv_public_course)
    RecyclerView rlvPublicCourse;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.bll_to_login)
    BLLinearLayout bllToLogin;
    private MyController controller;
    /**
     * Replaced in getIntentData and again when course details arrive; playback uses whatever value
     * is present when setPlayer runs.
     */
    private String videoUrl = "https://video.example/uploads/sample_course.mp4";
    private String videoCover = "";
    private String videoInfo = "";
    private String videoTitle = "";
    private PublicCourseRelevantAdapter publicCourseRelevantAdapter;
    private LoginUtils loginUtils;
    /**
     * Comes only from the intent and is sent together with userId in the details request.
     */
    private String courseId = "";
    /**
     * Cached contact handle; while it is empty, a copy tap first fetches it through the presenter
     * instead of copying.
     */
    private String contactUsWeChat = "";
    /**
     * Created on the first share tap and reused for later taps.
     */
    private SharePop sharePop;
    private String userId = "";

    @Override
    public void initView() {
        // Pairs with the unregister in onDestroy; while registered, updatePersonInfo receives
        // login events.
        EventBus.getDefault().register(this);
        initRightImage(R.mipmap.ic_share);
        tvCourseTitle.setFocusableInTouchMode(true);
        tvCourseTitle.requestFocus();
    }

    private void getIntentData() {
        Bundle bundle = getIntent().getExtras();
        // Reads the same keys the related-course click handler writes, and the bundle is used
        // without a null check, so this screen expects to be launched with these extras.
        courseId = bundle.getString("courseId");
        videoTitle = bundle.getString("title");
        videoUrl = bundle.getString("videoUrl");
        videoCover = bundle.getString("videoCover");
        videoInfo = bundle.getString("videoInfo");
        // Taken from local storage, so it can be empty here and is filled later by
        // getContactUsSuccess.
        contactUsWeChat = UserUtil.getContactUsWeChat(context);
    }

    private void initRecycleView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        rlvPublicCourse.setLayoutManager(gridLayoutManager);
        publicCourseRelevantAdapter = new PublicCourseRelevantAdapter(new ArrayList<>());
        rlvPublicCourse.setAdapter(publicCourseRelevantAdapter);
        // Tapping a related course opens a fresh copy of this screen with that course's fields
        // under the keys getIntentData reads, then finishes this one so the screens replace each
        // other rather than stack.
        publicCourseRelevantAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("courseId", publicCourseRelevantAdapter.getData().get(position).getId());
                bundle.putString("title", publicCourseRelevantAdapter.getData().get(position).getCourseName());
                bundle.putString("videoUrl", publicCourseRelevantAdapter.getData().get(position).getCourseVideo());
                bundle.putString("videoCover", publicCourseRelevantAdapter.getData().get(position).getCourseImg());
                bundle.putString("videoInfo", publicCourseRelevantAdapter.getData().get(position).getCourseInfo());
                MyApplication.openActivity(context, PublicCourseDetailsActivity.class, bundle);
                finish();
            }
        });
    }

    private void toLogin() {
        // The helper is built on first use and kept for later login taps.
        if (loginUtils == null) {
            loginUtils = new LoginUtils();
        }
        loginUtils.goToLogin(context, new OnePressLoginPresenter(context));
    }

    /**
     * 设置播放视频
     */
    private void setPlayer() {
        LogUtils.e("wcj", "视频播放地址  " + videoUrl);
        // Uses the URL from the intent; the details response later changes the field but does not
        // set the player source again.
        player.setUrl(videoUrl);
        // The controller is created once, then given the default components with the cover and the
        // progress listener.
        if (controller == null) {
            controller = new MyController(this);
        }
        controller.addDefaultControlComponent("", videoCover, false, new MyVodControlView.playMinuteListener() {
            @Override
            public void playProgress(int nowProgress) {
                //未登录时播放到一定进度后暂停并在底部显示登录框
                if (!UserUtil.isLogin(context) && nowProgress >= 300) {
                    // Runs on each progress report, so any report at or past 300 while signed out
                    // pauses the video again until the user logs in.
                    player.pause();
                    Activity activity = PlayerUtils.scanForActivity(context);
                    // Full screen is left and portrait restored before the login bar is shown,
                    // since that bar is part of the activity layout rather than the player.
                    if (activity != null && player.isFullScreen()) {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        player.stopFullScreen();
                    }
                    bllToLogin.setVisibility(View.VISIBLE);
                }
            }
        });
        player.setVideoController(controller);
        player.start();
    }

    @Override
    protected PublicCourseDetailsPresenter initPresenter() {
        return new PublicCourseDetailsPresenter(context);
    }

    @OnClick(R.id.rl_back)
    public void onClick() {
        finish();
    }

    @OnClick({R.id.iv_right, R.id.bltv_copy_wechat, R.id.bltv_to_login})
    public void onClick(View view) {
        // One map serves both analytics branches below; the share branch does not use it.
        Map<String, Object> m = new HashMap<>();
        switch (view.getId()) {
            case R.id.iv_right://分享
                MobclickAgent.onEvent(context, "public_course_share");
                // Type and gravity are fixed at creation, while cover, title, URL and description
                // are refreshed on every tap from the current fields and the visible text, so they
                // reflect the details response once it has arrived.
                if (sharePop == null) {
                    sharePop = new SharePop(context);
                    sharePop.setType("Video");
                    sharePop.setPopupGravity(Gravity.BOTTOM);
                }
                sharePop.setVideoCover(videoCover);
                sharePop.setVideoTitle(tvCourseTitle.getText().toString());
                sharePop.setVideoUrl(videoUrl);
                sharePop.setVideoDes(tvCourseBrief.getText().toString());
                if (!sharePop.isShowing()) {
                    sharePop.showPopupWindow();
                }
                break;
            case R.id.bltv_copy_wechat://复制微信
                m.put("name", "公开课微信复制量");
                // An empty title is recorded under a fixed placeholder name, so this event carries
                // a course name in either case.
                if (TextUtils.isEmpty(videoTitle)) {
                    m.put("courseName", "课程名称为空");
                } else {
                    m.put("courseName", videoTitle);
                }

                MobclickAgent.onEventObject(context, "public_course_wx_copy", m);
                // Without a cached handle the copy is deferred: getContactUsSuccess performs the
                // copy and the toast once the presenter answers.
                if (TextUtils.isEmpty(contactUsWeChat)) {
                    presenter.getContactUs();
                } else {
                    CopyUtils.putTextIntoClipAndToWeChat(context, contactUsWeChat);
                    ToastUtils.show(context, "复制成功");
                }
                break;
            case R.id.bltv_to_login://去登陆
                m.put("name", "公开课播放超过5分钟登录");
                if (TextUtils.isEmpty(videoTitle)) {
                    m.put("courseName", "课程名称为空");
                } else {
                    m.put("courseName", videoTitle);
                }
                MobclickAgent.onEventObject(context, "public_course_play_to_login", m);
                // The shared login id is set before toLogin starts the login flow.
                CommenConfig.UmLoginId = "public_course_fifty_login";
                toLogin();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback follows the activity lifecycle: paused here and resumed in onResume.
        player.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        player.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released first, then the bus registration made in initView is removed.
        player.release();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread for any posted UserInfo; it resumes the video paused by the progress
     * listener and hides the login bar that listener showed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePersonInfo(UserInfo userInfo) {//登录后继续播放并隐藏登录框
        if (player != null) {
            player.resume();
            bllToLogin.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // If the player handles back itself the activity stays open; otherwise normal back
        // handling runs.
        if (!player.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void getPublicCourseDetailsSuccess(PublicCourseDetailsBean publicCourseDetailsBean) {
        // The grid and a new empty adapter are set up on each response, before the data is
        // applied.
        initRecycleView();
        if (publicCourseDetailsBean != null) {
            PublicCourseDetailsBean.CourseBean courseBean = publicCourseDetailsBean.getCourse();
            // These replace the intent's cover and URL, and the share popup reads them on later
            // taps.
            videoCover = courseBean.getCourseIcon();
            videoUrl = courseBean.getCourseVideo();
            // The share button is made visible only when the response has a non-empty URL.
            if (!TextUtils.isEmpty(videoUrl)) {//有网址才显示分享按钮
                ivRight.setVisibility(View.VISIBLE);
            }
            tvCourseTitle.setText(courseBean.getCourseName());
            // The toolbar title set from the intent in onCreate is replaced with the server's
            // course name.
            initTitle(courseBean.getCourseName(), true);
            tvCourseTeacher.setText("讲师：" + courseBean.getTeacherName());
            tvBroadNumber.setText(NumberUtils.formatBigNum(String.valueOf(courseBean.getCourseLook())) + "人已观看");
            tvCourseBrief.setText(courseBean.getCourseInfo());
            // A null or empty related list leaves the grid showing the empty list it was created
            // with.
            if (publicCourseDetailsBean.getRelevant() != null && publicCourseDetailsBean.getRelevant().size() > 0) {
                publicCourseRelevantAdapter.setNewInstance(publicCourseDetailsBean.getRelevant());
            }
        }
    }

    @Override
    public void getPbulicCourseDetailsFail(String errorMsg) {
        ToastUtils.show(context, errorMsg);
    }

    @Override
    public void getContactUsSuccess(List<ContactUsItemBean> contactUsItemBeanList) {
        LogUtils.e("wcj", "获取联系我们数据成功");
        // Scans every entry: code VX sets both the stored and the cached contact handle, code TEL
        // only the stored phone; with duplicate codes the last matching entry wins.
        for (int i = 0; i < contactUsItemBeanList.size(); i++) {
            if (contactUsItemBeanList.get(i).getCode().equals("VX")) {
                UserUtil.setContactUsWeChat(context, contactUsItemBeanList.get(i).getName());
                contactUsWeChat = contactUsItemBeanList.get(i).getName();
            }
            if (contactUsItemBeanList.get(i).getCode().equals("TEL")) {
                UserUtil.setContactUsTel(context, contactUsItemBeanList.get(i).getName());
            }
        }
        // The copy runs even when no VX entry was found, in which case the cached handle keeps its
        // earlier value.
        CopyUtils.putTextIntoClipAndToWeChat(context, contactUsWeChat);
        ToastUtils.show(context, "复制成功");
    }

    @Override
    public void getContactUsFail(String errorMsg) {
        ToastUtils.show(context, errorMsg);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Intent data is read first because the analytics event and the title below both use
        // videoTitle.
        getIntentData();
        Map<String, Object> m = new HashMap<>();
        m.put("name", "公开课播放量");
        if (TextUtils.isEmpty(videoTitle)) {
            m.put("courseName", "公开课名称为空");
        } else {
            m.put("courseName", videoTitle);
        }
        MobclickAgent.onEventObject(context, "public_course_play", m);
        initTitle(videoTitle, true);
        userId = UserUtil.getUserId(context);
        // The details request goes out before setPlayer, so playback starts from the intent URL
        // while the details load.
        presenter.getPublicCourseDetails(courseId, userId);
        setPlayer();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also forwarded to UMShareAPI.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_public_course_details;
    }
}
