/*
 * Shows a progress bar that fills from 0 to 100% over two seconds, then slides in a bottom panel
 * whose button either submits the locally stored study plan or sends the user to log in first. One
 * ValueAnimator drives both the progress view and the percentage text, and the panel appears on
 * its final frame. Submission goes through StudyProgressPresenter, whose success and failure
 * callbacks both close the screen, and a "finish" string posted on EventBus closes it as well. The
 * EventBus registration made in initView is undone in onDestroy, and the back key is consumed so
 * the screen is not left by it.
 */
package com.draravik.JapaneseLearning.ui.recommend.activity;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draravik.JapaneseLearning.R;
import com.draravik.JapaneseLearning.contract.StudyProgressContract;
import com.draravik.JapaneseLearning.presenter.OnePressLoginPresenter;
import com.draravik.JapaneseLearning.presenter.StudyProgressPresenter;
import com.draravik.JapaneseLearning.utils.LoginUtils;
import com.draravik.base.config.CommenConfig;
import com.draravik.base.ui.activity.BasicsMVPActivity;
import com.draravik.base.utils.LiuHaiPingUtils;
import com.draravik.base.utils.LogUtils;
import com.draravik.base.utils.StatusBarUtils;
import com.draravik.base.utils.ToastUtils;
import com.draravik.base.utils.UserUtil;
import com.draravik.base.widget.MyImageProgressView;
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 创建学习计划的进度条页面,进度动画2s
 */
public class StudyPlanProgressActivity extends BasicsMVPActivity<StudyProgressPresenter> implements StudyProgressContract.View {
    private TranslateAnimation translateAnimationIn;

    @BindView(R.id.horProcessView)
    MyImageProgressView horProcessView;//进度条

    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.iv_top)
    ImageView ivTop;

    @BindView(R.id.bltv_register_get)
    BLTextView bltvRegisterGet;//领取按钮
    @BindView(R.id.bll_end)
    BLRelativeLayout bllEnd;//结束时屏幕底部领取布局

    private LoginUtils loginUtils;
    /**
     * Read from the launching intent; "Start" and "Recommend" choose which analytics ids are
     * recorded before login, and any other value records none.
     */
    private String intentType = "";


    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        intentType = getIntent().getExtras().getString("intentType");

        int topHeight = StatusBarUtils.getStatusBarHeight(context);
        //刘海屏时顶部图片加上状态栏高度
        if (LiuHaiPingUtils.hasNotchScreen(context)) {
            // On a notch screen the top image height becomes 64dp plus the status bar height, e.g.
            // 192px for 64dp at 3x density plus a 72px status bar gives 264px, and a
            // notch-specific image is used.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ivTop.getLayoutParams();
            lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
            lp.height = (int) context.getResources().getDimension(R.dimen.dimen_64dp) + topHeight;
            ivTop.setImageResource(R.mipmap.ic_ai_liuhai_top);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();

        //动画初始化
        translateAnimationIn = (TranslateAnimation) AnimationUtils.loadAnimation(context, R.anim.translate_custom_progress_in);

        // A maximum of 2000 matches the animator's range, so each animated value maps directly
        // onto the progress view.
        horProcessView.setMaxValue(2000);

        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 2000);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float currentValue = (float) animation.getAnimatedValue();
                horProcessView.setCurrentValue((int) currentValue);
                // Dividing by 20 turns the 0 to 2000 range into percent: 1000 shows 50%, 1999
                // shows 99%, and only 2000 shows 100%.
                tvProgress.setText(((int) currentValue) / 20 + "%");
                // Relies on the final frame reporting exactly 2000, the end of the range; frames
                // below that only update the bar and text.
                if (currentValue == 2000) {
                    //动画执行完了，需要弹框
                    LogUtils.e("wcj", "动画执行完了   要弹弹框了");

                    //让领取布局从底部出现
                    bllEnd.setVisibility(View.VISIBLE);
                    //设置按钮上的文字
                    if (UserUtil.isLogin(context)) {
                        // The button text reflects the login state at the moment the animation
                        // ends; onClick checks the state again when the button is tapped.
                        bltvRegisterGet.setText("点击领取");
                    } else {
                        bltvRegisterGet.setText("注册领取");
                    }

                    // The panel is made visible before the slide-in starts, so the animation is
                    // seen rather than running on a hidden view.
                    bllEnd.startAnimation(translateAnimationIn);


                }
            }
        });

        // With a 2000 ms duration over a 0 to 2000 range, the value advances about one unit per
        // millisecond.
        valueAnimator.setDuration(2000);//2s
        valueAnimator.start();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        //在界面退出的时候
        if (horProcessView != null) {
            // The null check covers a destroy that happens before the view is bound; the progress
            // view's bitmap is released here.
            horProcessView.recycleBitmap();
        }

        // Pairs with the registration in initView, so the activity stops receiving bus events once
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    private void toLogin() {
        // LoginUtils is created on the first login attempt and reused for later taps.
        if (loginUtils == null) {
            loginUtils = new LoginUtils();
        }
        //去登录
        loginUtils.goToLogin(context, new OnePressLoginPresenter(context));

    }

//**  Active Method ***********************************//

    @Override
    public int getLayoutId() {
        return R.layout.activity_study_plan_progress;
    }

    @Override
    protected StudyProgressPresenter initPresenter() {
        return new StudyProgressPresenter(context);
    }

    @Override
    public void submitStudyPlanSuccess() {

        //标记已提交学习计划
        UserUtil.setIsSubmitAiStudy(context, true);

        finish();

    }

    @Override
    public void submitStudyPlayFail(String message) {
        //失败了

        ToastUtils.show(context, message);
        // Both outcomes close the screen; on failure the message is shown as a toast first.
        finish();
    }


//**********************点击事件*************************//

    //注册领取的事件

    @OnClick(R.id.bltv_register_get)
    public void onClick() {

        // Logged-in users submit right away with their user id and locally saved study content;
        // others are sent to log in instead.
        if (UserUtil.isLogin(context)) {
            //已经登录
            MobclickAgent.onEvent(context, "ai_register_get");
            //直接提交
            presenter.submitStudyPlan(UserUtil.getUserId(context), UserUtil.getLocalStudyContent(context));

        } else {
            //还未登录，先登录
            if ("Start".equals(intentType)){
                // Stored in a shared static field before toLogin, so the login id tagging the
                // entry screen is already set when login starts.
                CommenConfig.UmLoginId="first_ai_register_login";//注册领取的类型
                MobclickAgent.onEvent(context, "first_ai_register_get");
            }else if ("Recommend".equals(intentType)){
                CommenConfig.UmLoginId="main_ai_register_login";//注册领取的类型
                MobclickAgent.onEvent(context, "main_ai_register_get");
            }
            // Runs even when intentType matches neither value, in which case UmLoginId keeps
            // whatever value it already held.
            toLogin();
        }
    }


//*********** 返回键区域 **************//

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        //屏蔽返回键
        return keyCode == KeyEvent.KEYCODE_BACK;

    }

//获取eventbus传来的消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void progressFinish(String msg) {
        // Only the exact string "finish" closes the screen; other String events posted on the bus
        // are ignored.
        if (msg.equals("finish")){
            finish();
        }
    }


//***************************end*****************************//

    private void initData() {


    }

}
