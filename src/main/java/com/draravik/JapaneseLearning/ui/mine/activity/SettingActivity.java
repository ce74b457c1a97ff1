/*
 * Settings screen that shows the app version and cache size. It shows the cancel-account and
 * sign-out actions only for a logged-in user, and handles five rows through one onClick.
 * Cancelling the account takes two steps: the popup's item callback sets isCancel, and the
 * presenter is asked to cancel only when the popup is dismissed with that flag set. On success,
 * and on sign-out, the same teardown runs: stored user data is cleared, an empty UserInfo is
 * posted on EventBus, and the screen closes.
 */
package com.draravik.JapaneseLearning.ui.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draravik.JapaneseLearning.MyApplication;
import com.draravik.JapaneseLearning.R;
import com.draravik.JapaneseLearning.contract.SettingContract;
import com.draravik.JapaneseLearning.pop.CancelAccountPop;
import com.draravik.JapaneseLearning.presenter.SettingPresenter;
import com.draravik.JapaneseLearning.ui.main.activity.WebActivity;
import com.draravik.base.bean.UserInfo;
import com.draravik.base.config.BasicsConfig;
import com.draravik.base.ui.activity.BasicsMVPActivity;
import com.draravik.base.utils.AppVersionUtils;
import com.draravik.base.utils.CleanDataUtils;
import com.draravik.base.utils.ToastUtils;
import com.draravik.base.utils.UserUtil;
import com.noober.background.view.BLTextView;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

/**
 * @Description: 设置界面
 */
public class SettingActivity extends BasicsMVPActivity<SettingPresenter> implements SettingContract.View, CancelAccountPop.onItemClickListener {

    @BindView(R.id.tv_version_code)
    TextView tvVersionCode;
    @BindView(R.id.tv_cache_size)
    TextView tvCacheSize;
    @BindView(R.id.bltv_sign_out)
    BLTextView bltvSignOut;
    @BindView(R.id.ll_cancel_account)
    LinearLayout llCancelAccount;
    /**
     * Created on the first cancel-account click and reused after that, so its listeners are
     * attached only once.
     */
    private CancelAccountPop accountPop;
    /**
     * Set by onCancelAccount and consumed by the dismiss listener, which holds the request back
     * until the popup has closed.
     */
    private boolean isCancel = false;
    /**
     * Read once in initView and not refreshed anywhere else in this class.
     */
    private String userId = "";
    @Override
    public void initView() {
        initTitle("设置", true);
        tvVersionCode.setText(AppVersionUtils.getAppVersionNum(context));
        // Reading the cache size may throw; the failure is only logged, and the label keeps its
        // layout text.
        try {
            tvCacheSize.setText(CleanDataUtils.getTotalCacheSize(context));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Guests see neither account action, since both act on a stored user.
        if (UserUtil.isLogin(context)) {
            llCancelAccount.setVisibility(View.VISIBLE);
            bltvSignOut.setVisibility(View.VISIBLE);
        } else {
            llCancelAccount.setVisibility(View.GONE);
            bltvSignOut.setVisibility(View.GONE);
        }
        userId = UserUtil.getUserId(context);


    }

    @Override
    protected SettingPresenter initPresenter() {
        return new SettingPresenter(context);
    }

    @OnClick({R.id.ll_privacy_agree, R.id.ll_user_agree, R.id.ll_cancel_account, R.id.ll_clear_cache, R.id.bltv_sign_out})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_privacy_agree:
                // Switch cases share one scope, so the next case reuses this variable but assigns
                // it a fresh Bundle.
                Bundle bundle=new Bundle();
                bundle.putString("title","隐私政策");
                bundle.putString("url", BasicsConfig.PRIVACY_POLICY);
                MyApplication.openActivity(context,WebActivity.class,bundle);
                break;
            case R.id.ll_user_agree:
                bundle=new Bundle();
                bundle.putString("title","用户协议");
                bundle.putString("url", BasicsConfig.USER_AGREE);
                MyApplication.openActivity(context,WebActivity.class,bundle);
                break;
            case R.id.ll_cancel_account:
                if (accountPop == null) {
                    accountPop = new CancelAccountPop(context);
                    accountPop.setOnItemClickListener(this);
                    accountPop.setPopupGravity(Gravity.CENTER);
                    accountPop.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            // The flag is reset first, so a later dismissal without confirmation
                            // sends nothing. An empty or null userId skips the request without any
                            // message.
                            if (isCancel) {
                                isCancel=false;
                                if (!TextUtils.isEmpty(userId)){
                                    presenter.cannelAccount(userId);
                                }
                            }
                        }
                    });
                }
                accountPop.showPopupWindow();
                break;
            case R.id.ll_clear_cache:
                try {
                    // After clearing, the size is read again rather than set to zero, so the label
                    // shows whatever remains. Any exception skips both the label update and the
                    // success toast.
                    CleanDataUtils.clearAllCache(context);
                    String cacheSize = CleanDataUtils.getTotalCacheSize(context);
                    tvCacheSize.setText(cacheSize);
                    ToastUtils.show(context, "清除成功");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.bltv_sign_out:
                // The empty UserInfo event makes subscribers such as
                // LearningProgressDetailsActivity.updatePersonInfo read the now-cleared values
                // back from UserUtil.
                UserUtil.clearUser(context);
                UserUtil.setIsSubmitAiStudy(context,false);
                UserUtil.setLocalStudyContent(context,"");
                EventBus.getDefault().post(new UserInfo());
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCancelAccount() {
        // Only marks the choice; the request is sent from the dismiss listener.
        isCancel=true;
    }

    @Override
    public void cannelAccountSuccess() {
        // Runs only after the presenter reports that cancelling succeeded, and mirrors the
        // sign-out branch of onClick.
        UserUtil.clearUser(context);
        UserUtil.setIsSubmitAiStudy(context,false);
        UserUtil.setLocalStudyContent(context,"");
        EventBus.getDefault().post(new UserInfo());
        finish();
    }

    @Override
    public void cannelAccountFail(String errorMsg) {
        // On failure the local login is kept and only the message is shown.
        ToastUtils.show(context,errorMsg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }
}
