/*
 * Shows one learning-progress entry with a claim-course button. onCreate registers on EventBus,
 * reads the user id and phone, takes processId and the title from the intent, and asks the
 * presenter for details. The success callback fills the author, date, read count and either an
 * image or a text body, and sets isGetCourse from the server's user status. A click while
 * claimable sends a claim when logged in, or starts one-press login otherwise. A later UserInfo
 * event refreshes the id and phone and closes the login page.
 */
package com.draravik.JapaneseLearning.ui.recommend.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draravik.JapaneseLearning.R;
import com.draravik.JapaneseLearning.bean.LearningDetailsBean;
import com.draravik.JapaneseLearning.contract.LearningDetailsContract;
import com.draravik.JapaneseLearning.pop.StudyIsSubmitPop;
import com.draravik.JapaneseLearning.presenter.LearningDetailsPresenter;
import com.draravik.JapaneseLearning.presenter.OnePressLoginPresenter;
import com.draravik.JapaneseLearning.utils.LoginUtils;
import com.draravik.base.bean.UserInfo;
import com.draravik.base.config.CommenConfig;
import com.draravik.base.ui.activity.BasicsMVPActivity;
import com.draravik.base.utils.DateUtils;
import com.draravik.base.utils.GlideUtils;
import com.draravik.base.utils.LogUtils;
import com.draravik.base.utils.NumberUtils;
import com.draravik.base.utils.ToastUtils;
import com.draravik.base.utils.UserUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.noober.background.view.BLTextView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 学习历程详情
 */
public class LearningProgressDetailsActivity extends BasicsMVPActivity<LearningDetailsPresenter> implements LearningDetailsContract.LearningDetailsView {

    @BindView(R.id.tv_get_good_course)
    BLTextView tvGetGoodCourse;
    @BindView(R.id.tv_learning_title)
    TextView tvLearningTitle;
    @BindView(R.id.tv_learning_content)
    TextView tvLearningContent;
    @BindView(R.id.riv_student_header)
    RoundedImageView rivStudentHeader;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_learning_time)
    TextView tvLearningTime;
    @BindView(R.id.tv_read_number)
    TextView tvReadNumber;
    @BindView(R.id.iv_bitmap)
    ImageView ivBitmap;
    /**
     * Empty for guests; updatePersonInfo refreshes it, so a claim made after login sends the new
     * id.
     */
    private String userId = "";
    private String processId;
    private String progressName = "";
    private String tel = "";
    private String progressTitle = "";
    /**
     * True means the course can still be claimed; it also drives the button's selected state. It
     * starts true so the button looks claimable before details arrive.
     */
    private boolean isGetCourse = true;
    private StudyIsSubmitPop studyIsSubmitPop;
    private LoginUtils loginUtils;

    @Override
    public void initView() {
        initTitle("学习历程", true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unregistered in onDestroy, so UserInfo events reach this screen for its whole lifetime.
        EventBus.getDefault().register(this);
        userId = UserUtil.getUserId(context);
        tel = UserUtil.getUserPhone(context);
        tvGetGoodCourse.setSelected(isGetCourse);
        // Expects extras from the caller; processId is required for the details request.
        Bundle bundle = getIntent().getExtras();
        processId = bundle.getString("processId");
        progressName = bundle.getString("progressName");
        progressTitle = bundle.getString("progressTitle");
        // The title from the extras is shown at once and replaced by the server's title when the
        // details arrive.
        tvLearningTitle.setText(progressTitle);
        LogUtils.e("dev", "传递过来");
        // TextUtils.isEmpty treats null and empty alike, so the presenter always receives a
        // string, "" for guests.
        if (TextUtils.isEmpty(userId)) {
            presenter.getLearningProgressDetails(processId, "");
        } else {
            presenter.getLearningProgressDetails(processId, userId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 用户信息更新
     * @param userInfo
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePersonInfo(UserInfo userInfo) {
        // Picks up the new user id and phone after login and closes the login page if the helper opened one.
        userId = UserUtil.getUserId(context);
        tel = UserUtil.getUserPhone(context);
        if (loginUtils != null && loginUtils.getLoginHelper()!=null){
            loginUtils.getLoginHelper().quitActivity();
        }
    }

    /**
     * One LoginUtils is kept per screen, so updatePersonInfo can reach the same login helper to
     * close its page. A new presenter is created on each call.
     */
    private void toLogin() {
        //调起一键登录确认页面,点击登录按钮即实现登录
        if (loginUtils == null) {
            loginUtils = new LoginUtils();
        }
        loginUtils.goToLogin(context, new OnePressLoginPresenter(context));
    }

    @OnClick({R.id.tv_get_good_course})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_get_good_course) {
            // Three paths. A claimable, logged-in user sends the claim. A claimable guest logs a
            // separate analytics event, records the login source, and starts login; nothing here
            // resends the claim afterwards, so the user taps again. An already-claimed state only
            // shows a toast.
            if (isGetCourse) {
                if (UserUtil.isLogin(context)) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("name", "学习历程-登录-领取好课");
                    map.put("progressTitle", progressTitle);
                    MobclickAgent.onEventObject(context, "learning_detail_login_get", map);
                    presenter.getGoodCourse(userId, progressTitle, processId, tel);
                } else {
                    Map<String, Object> map = new HashMap<>();
                    map.put("name", "行为__学习历程-领取好课");
                    map.put("progressTitle", progressTitle);
                    MobclickAgent.onEventObject(context, "learning_detail_unlogin_get", map);
                    // A shared static, set before login starts and not reset in this class.
                    CommenConfig.UmLoginId = "learning_get_course_login";
                    toLogin();
                }
            } else {
                ToastUtils.show(context, "已经领取过课程了");
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_learning_progress_details;
    }

    @Override
    protected LearningDetailsPresenter initPresenter() {
        return new LearningDetailsPresenter(context);
    }

    @Override
    public void getLearningProgressDetailsSuccess(LearningDetailsBean learningDetailsBean) {
        // A null bean changes nothing. A null process skips the display fields but still applies
        // the user status below.
        if (learningDetailsBean != null) {
            LearningDetailsBean.LearningProcessBean process = learningDetailsBean.getLearningProcess();
            if (process != null) {
                String date = DateUtils.getYMDTimeString(process.getCreateTime());
                tvLearningTime.setText(date);
                tvLearningTitle.setText(process.getProcessTitle());
                GlideUtils.loadImage(context, process.getAuthorIcon(), R.mipmap.ic_user_header_default, rivStudentHeader);
                tvUserName.setText(process.getProcessAuthor());
                // The formatted count gets the reader suffix appended, so the label shows the
                // count and suffix together.
                tvReadNumber.setText(NumberUtils.formatBigNum(process.getProcessRead()) + "人阅读");
                // A non-empty image URL wins: the text is hidden and the image shown. Otherwise
                // the reverse happens, so exactly one of the two is visible.
                if (!TextUtils.isEmpty(process.getProcessInfoImg())){
                    tvLearningContent.setVisibility(View.GONE);
                    ivBitmap.setVisibility(View.VISIBLE);
                    GlideUtils.loadImageBig(context,process.getProcessInfoImg(),R.mipmap.ic_course_details_default,ivBitmap);
                }else{
                    ivBitmap.setVisibility(View.GONE);
                    tvLearningContent.setVisibility(View.VISIBLE);
                    tvLearningContent.setText(process.getProcessInfo());
                }
            }
            // The server's status overwrites the local flag. False means the course was already
            // claimed and switches the label; true leaves the layout's default label.
            isGetCourse = learningDetailsBean.isUserStatus();
            tvGetGoodCourse.setSelected(isGetCourse);
            if (!isGetCourse) {
                tvGetGoodCourse.setText("已领取，等待老师致电");
            }
        }
    }

    @Override
    public void getLearningProgressDetailsFail(String errorMsg) {
        ToastUtils.show(context, errorMsg);
    }

    @Override
    public void getGoodCourseSuccess() {
        // The flag flips at once, so later taps show the toast instead of sending the request
        // again.
        isGetCourse = false;
        tvGetGoodCourse.setText("已领取，等待老师致电");
        tvGetGoodCourse.setSelected(isGetCourse);
        // The popup is built once, centred, and reused on later claims.
        if (studyIsSubmitPop == null) {
            studyIsSubmitPop = new StudyIsSubmitPop(context);
            studyIsSubmitPop.setPopupGravity(Gravity.CENTER);
        }
        if (!studyIsSubmitPop.isShowing() && studyIsSubmitPop != null) {
            studyIsSubmitPop.showPopupWindow();
        }
    }

    @Override
    public void getGoodCourseFail(String errorMsg) {
        // On failure isGetCourse stays true, so the user can tap again to retry.
        ToastUtils.show(context, errorMsg);
    }
}
