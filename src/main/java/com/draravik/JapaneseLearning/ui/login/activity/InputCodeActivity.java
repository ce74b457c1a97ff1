/*
 * Shows the screen where the user types the SMS code sent to a phone number. The number and its
 * verification identifiers come in as intent extras, and a 60-second countdown starts at once.
 * When the code view reports complete input, login() sends the code with device details through
 * the presenter. On success the user info is posted on EventBus, and the study-plan state decides
 * whether to submit a locally stored plan, fetch a plan to show, or close. Every path that closes
 * after login sets result 2000.
 */
package com.draravik.JapaneseLearning.ui.login.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draravik.JapaneseLearning.MyApplication;
import com.draravik.JapaneseLearning.R;
import com.draravik.JapaneseLearning.bean.StudyPlanBean;
import com.draravik.JapaneseLearning.contract.InputCodeContract;
import com.draravik.JapaneseLearning.presenter.InputCodePresenter;
import com.draravik.JapaneseLearning.ui.recommend.activity.StudyPlanActivity;
import com.draravik.JapaneseLearning.utils.NetWorkUtils;
import com.draravik.JapaneseLearning.weight.VerifyCodeView;
import com.draravik.base.bean.UserInfo;
import com.draravik.base.config.CommenConfig;
import com.draravik.base.ui.activity.BasicsMVPActivity;
import com.draravik.base.utils.AppVersionUtils;
import com.draravik.base.utils.LiuHaiPingUtils;
import com.draravik.base.utils.LogUtils;
import com.draravik.base.utils.StatusBarUtils;
import com.draravik.base.utils.ToastUtils;
import com.draravik.base.utils.UserUtil;
import com.meituan.android.walle.WalleChannelReader;
import com.noober.background.view.BLTextView;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import razerdp.util.KeyboardUtils;

public class InputCodeActivity extends BasicsMVPActivity<InputCodePresenter> implements InputCodeContract.View {
    @BindView(R.id.bltv_get_code)
    BLTextView bltvGetCode;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.vc_code)
    VerifyCodeView vcCode;
    /**
     * Identifiers passed back with every resend and with login. They start empty and initView
     * overwrites them from the extras.
     */
    private String uuId = "";
    private String checkCode = "";
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    private String phone = "";
    private String area = "";
    /**
     * Runs for 60 seconds with one tick per second. start() is called again after each successful
     * resend, which restarts the countdown.
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long l) {
            // l is the number of milliseconds left, so integer division shows whole seconds; for
            // example, 59999 ms shows 59.
            bltvGetCode.setText((l / 1000) + "s后可重新获取");
        }

        @Override
        public void onFinish() {
            bltvGetCode.setText("获取验证码");
            // Selected is the flag onClick checks before asking for a new code, so a finished
            // countdown is what re-enables resending.
            bltvGetCode.setSelected(true);
        }
    };

    @Override
    public void initView() {

        int statusHeight=StatusBarUtils.getStatusBarHeight(context);
        // On notched screens the close button's top margin becomes the 33dp dimension plus the
        // status bar height, so it sits below the status bar.
        if(LiuHaiPingUtils.hasNotchScreen(context)){
            LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) ivClose.getLayoutParams();
            layoutParams.topMargin= (int) (context.getResources().getDimension(R.dimen.dimen_33dp)+statusHeight);
        }

        initEditListener();

        // Expects the previous screen to pass phone, uuId, checkCode and area in the extras.
        Bundle bundle= getIntent().getExtras();
        phone=bundle.getString("phone");
        uuId=bundle.getString("uuId");
        checkCode=bundle.getString("checkCode");
        area=bundle.getString("area");

        StringBuilder sb = new StringBuilder();
        // Splits longer numbers into 3-4-rest groups, so "13812345678" becomes "138 1234 5678".
        // Numbers of 7 characters or fewer leave sb empty, and only the area is shown.
        if (phone.length() > 7) {
            sb.append(phone.substring(0, 3) + " ");
            sb.append(phone.substring(3, 7) + " ");
            sb.append(phone.substring(7));
        }


        tvPhone.setText("已发送验证码至" + area + " " + sb.toString());

        // A code was already sent before this screen opened, so the countdown starts right away.
        timer.start();
    }

    private void initEditListener() {
        // Login fires by itself when the view reports that all digits are entered.
        vcCode.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {

            @Override
            public void inputComplete() {
                LogUtils.e("devlog", "验证码输入完成了");
                login();
            }

            @Override
            public void invalidContent() {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_input_code;
    }

    @OnClick({R.id.bltv_get_code, R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bltv_get_code:
                KeyboardUtils.close(context);
                // Ignored while a countdown is running, because the button is deselected after
                // each successful send.
                if (bltvGetCode.isSelected()) {
                    // The area prefix is joined directly in front of the number with no separator,
                    // and login() uses the same form.
                    presenter.getPhoneCode(area+phone,uuId,checkCode);
                }
                break;
            case R.id.iv_close:
                finish();
                break;
        }
    }

    private void login() {

        // Sends the code together with the install channel, local IP, app version, device model
        // and OS version.
        String code = vcCode.getEditContent();
        String market =WalleChannelReader.getChannel(context);
        String ip = NetWorkUtils.getLocalIpAddress(true);
        String currentversionName = AppVersionUtils.getAppVersionNum(context);

        String model = Build.MODEL; // 手机型号
        String phoneOS = Build.VERSION.RELEASE; // 手机系统版本

        presenter.phoneCodeLogin(code, area+phone,
                market, ip, uuId, currentversionName, model, phoneOS
                );
    }

    @Override
    protected InputCodePresenter initPresenter() {
        return new InputCodePresenter(context);
    }

    @Override
    public void getPhoneCodeSuccess(String nextCheckId) {
        LogUtils.e("devlog", "获取手机验证码   成功");

        KeyboardUtils.close(context);

        // Deselecting blocks further resends until onFinish selects the button again.
        bltvGetCode.setSelected(false);


        timer.start();
    }

    @Override
    public void getPhoneCodeFail(String msg) {
        KeyboardUtils.close(context);

        ToastUtils.show(context, msg);
    }

    @Override
    public void phoneCodeLoginSuccess(UserInfo userInfo) {

        LogUtils.e("devlog", "手机验证码登录  成功");

        MobclickAgent.onEvent(context, CommenConfig.UmLoginId);

        // Subscribers get the user info before this screen decides where to go next.
        EventBus.getDefault().post(userInfo);

        // An empty study plan on the account sends any locally saved plan to the server if one
        // exists, or otherwise fetches a plan. An existing plan, or a null user, closes the screen
        // immediately.
        if(userInfo!=null){
            if(TextUtils.isEmpty(userInfo.getStudyPlan())){
                UserUtil.setIsSubmitAiStudy(context,false);
                if(!TextUtils.isEmpty(UserUtil.getLocalStudyContent(context))){
                    presenter.submitStudyPlan(userInfo.getId(), UserUtil.getLocalStudyContent(context));
                }else {
                    presenter.getStudyPlay();
                }
            }else {
                UserUtil.setIsSubmitAiStudy(context,true);
                setResult(2000);
                finish();
            }
        }else {
            setResult(2000);
            finish();
        }

    }

    @Override
    public void phoneCodeLoginFail(String msg) {
        // Clears the entered digits so the user can type the code again.
        vcCode.clearInput();
        ToastUtils.show(context, msg);
    }

    /**
     * The submit and fetch callbacks all close the screen with result 2000, whether they succeed
     * or fail.
     */
    @Override
    public void submitStudyPlanSuccess() {
        UserUtil.setIsSubmitAiStudy(context,true);
        setResult(2000);
        finish();
    }

    @Override
    public void submitStudyPlayFail(String msg) {
        ToastUtils.show(context, msg);
        setResult(2000);
        finish();
    }

    @Override
    public void getStudyPlaySuccess(StudyPlanBean studyPlanBean) {
        // A null plan skips opening StudyPlanActivity, but the screen still closes.
        if(studyPlanBean!=null){
            Bundle bundle=new Bundle();
            bundle.putSerializable("studyPlanBean",studyPlanBean);
            bundle.putString("type","Login");
            MyApplication.openActivity(context, StudyPlanActivity.class,bundle);
        }
        setResult(2000);
        finish();
    }

    @Override
    public void getStudyPlayFail(String msg) {
        ToastUtils.show(context, msg);
        setResult(2000);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer.onFinish();
            timer = null;
        }
    }
}
