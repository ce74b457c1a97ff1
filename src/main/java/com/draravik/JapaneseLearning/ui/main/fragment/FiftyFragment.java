/*
 * Builds the kana learning screen: it reads fifty_tone.json through GetJsonDataUtil, parses it
 * with Gson into one FiftyToneBean, and hands that same bean to the voiceless, voiced and
 * contracted-sound tab fragments shown in a ViewPager tied to a SlidingTabLayout. Three buttons
 * open the origin list, the introduction or the test picker, and the test picker requires login,
 * otherwise LoginUtils starts a one-press login flow. The fragment is registered with EventBus
 * from init until onDestroy, and a posted UserInfo closes the login helper's screen. setTextSize
 * and resetTextSize restyle the three buttons so one is selected with a larger label.
 */
package com.draravik.JapaneseLearning.ui.main.fragment;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.draravik.JapaneseLearning.MyApplication;
import com.draravik.JapaneseLearning.R;
import com.draravik.JapaneseLearning.adapter.TabViewpagerAdapter;
import com.draravik.JapaneseLearning.bean.FiftyToneBean;
import com.draravik.JapaneseLearning.presenter.OnePressLoginPresenter;
import com.draravik.JapaneseLearning.ui.fifty.activity.ChooseTestActivity;
import com.draravik.JapaneseLearning.ui.fifty.activity.FiftyIntroductionActivity;
import com.draravik.JapaneseLearning.ui.fifty.activity.JapaneseOriginListActivity;
import com.draravik.JapaneseLearning.ui.fifty.fragment.InflexibleFragment;
import com.draravik.JapaneseLearning.ui.fifty.fragment.VoiceLessFragment;
import com.draravik.JapaneseLearning.ui.fifty.fragment.VoicedSoundFragment;
import com.draravik.JapaneseLearning.utils.GetJsonDataUtil;
import com.draravik.JapaneseLearning.utils.LoginUtils;
import com.draravik.base.bean.UserInfo;
import com.draravik.base.config.CommenConfig;
import com.draravik.base.ui.fragment.BasicsFragment;
import com.draravik.base.utils.LiuHaiPingUtils;
import com.draravik.base.utils.LogUtils;
import com.draravik.base.utils.ScreenUtils;
import com.draravik.base.utils.StatusBarUtils;
import com.draravik.base.utils.UserUtil;
import com.draravik.base.widget.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 五十音Fragment
 */
public class FiftyFragment extends BasicsFragment {


    @BindView(R.id.bll_fifty_origin)
    BLLinearLayout bllFiftyOrigin;
    @BindView(R.id.bltv_fifty_origin)
    BLTextView bltvFiftyOrigin;

    @BindView(R.id.bll_fifty_study)
    BLLinearLayout bllFiftyStudy;
    @BindView(R.id.bltv_fifty_study)
    BLTextView bltvFiftyStudy;
    @BindView(R.id.bll_fifty_test)
    BLLinearLayout bllFiftyTest;
    @BindView(R.id.bltv_fifty_test)
    BLTextView bltvFiftyTest;
    @BindView(R.id.vp_fifty)
    ViewPager vpFifty;
    @BindView(R.id.ctl_title)
    SlidingTabLayout ctlTitle;

    @BindView(R.id.ll_fifty_bootom)
    LinearLayout llFiftyBootom;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;

    /**
     * Parsed once in init and shared by all three tabs; it stays null if parsing throws.
     */
    private FiftyToneBean fiftyToneBean;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fifty;
    }

    /**
     * Both showToast overloads discard the message on this screen.
     */
    @Override
    public void showToast(int msgId) {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    protected void updateData() {

    }

    @Override
    protected void init() {
        //注册eventBus
        EventBus.getDefault().register(this);
        LogUtils.e("wcj", "五十音的fragment初始化");
        // Same notch adjustment as on other tabs: the top bar height becomes 64dp in pixels plus
        // the status bar height.
        if (LiuHaiPingUtils.hasNotchScreen(context)) {
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(context);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlTop.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = (int) context.getResources().getDimension(R.dimen.dimen_64dp) + statusBarHeight;
        }
        // The bean must be parsed before the tab fragments are created, because each newInstance
        // receives it.
        initFiftyData();
        LogUtils.e("wcj", "我在处理要显示的五十音数据    完成");

        List<String> titleList = new ArrayList<>();
        List<Fragment> fragmentList = new ArrayList<>();
        // Titles are added in the same order as the fragments below, so index 0, 1 and 2 pair a
        // title with its page.
        titleList.add("清音");
        titleList.add("浊音");
        titleList.add("拗音");

        fragmentList.add(VoiceLessFragment.newInstance(fiftyToneBean));
        fragmentList.add(VoicedSoundFragment.newInstance(fiftyToneBean));
        fragmentList.add(InflexibleFragment.newInstance(fiftyToneBean));
        TabViewpagerAdapter pagerAdapter = new TabViewpagerAdapter(getChildFragmentManager(), context, fragmentList,
                titleList);
        vpFifty.setAdapter(pagerAdapter);
        // The limit equals the tab count of 3, so all pages stay alive when the user switches
        // tabs.
        vpFifty.setOffscreenPageLimit(titleList.size());
        ctlTitle.setViewPager(vpFifty);
        vpFifty.setCurrentItem(0);

    }

    private void initFiftyData() {
        LogUtils.e("wcj", "我在处理要显示的五十音数据  ");
        // Any exception from Gson is only printed, leaving fiftyToneBean unchanged, so the tabs
        // may receive null.
        String json = new GetJsonDataUtil().getJson(context, "fifty_tone.json");
        try {
            fiftyToneBean = new Gson().fromJson(json, FiftyToneBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in init so the fragment stops receiving events once
        // destroyed.
        super.onDestroy();
        //反注册eventBus
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread for any posted UserInfo; it closes the login helper's screen
     * only if this fragment has started a login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePersonInfo(UserInfo userInfo) {
        if (loginUtils != null && loginUtils.getLoginHelper() != null) {
            loginUtils.getLoginHelper().quitActivity();
        }
    }


    @OnClick({R.id.bll_fifty_origin, R.id.bll_fifty_study, R.id.bll_fifty_test})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bll_fifty_study:
                // Each button tap is recorded as an analytics event before navigating.
                MobclickAgent.onEvent(context,"fifty_study");
                MyApplication.openActivity(context, FiftyIntroductionActivity.class);
                break;
            case R.id.bll_fifty_test:
                MobclickAgent.onEvent(context,"fifty_test_click");
                // Logged-in users go straight to the test picker; others first get the shared
                // CommenConfig.UmLoginId set to "fifty_test_login", and then the login flow
                // starts.
                if (UserUtil.isLogin(context)) {
                    MyApplication.openActivity(context, ChooseTestActivity.class);
                } else {
                    CommenConfig.UmLoginId = "fifty_test_login";
                    toLogin();
                }
                break;
            case R.id.bll_fifty_origin:
                MyApplication.openActivity(context, JapaneseOriginListActivity.class);
                break;

        }
    }

    /**
     * Created on the first login attempt and reused afterwards; updatePersonInfo checks it for
     * null because it may never be created.
     */
    private LoginUtils loginUtils;

    private void toLogin() {
        if (loginUtils == null) {
            loginUtils = new LoginUtils();
        }
        // A new presenter is built for every login attempt, while the LoginUtils instance is
        // reused.
        OnePressLoginPresenter onePressLoginPresenter = new OnePressLoginPresenter(context);
        loginUtils.goToLogin(context, onePressLoginPresenter);
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Positions 0, 1 and 2 select the origin, study and test buttons; the selected label gets size
     * 14 and the others 12, and any other position changes nothing. The size is dip2px of the
     * value divided by the density, which comes back to about the value itself, e.g. 42 / 3.0 =
     * 14, applied as sp.
     */
    private void setTextSize(int position) {
        switch (position) {
            case 0:
                bllFiftyOrigin.setSelected(true);
                bllFiftyStudy.setSelected(false);
                bllFiftyTest.setSelected(false);
                bltvFiftyOrigin.setTextSize(TypedValue.COMPLEX_UNIT_SP, ScreenUtils.dip2px(context, 14) / ScreenUtils.getScreenDensity(context));
                bltvFiftyStudy.setTextSize(TypedValue.COMPLEX_UNIT_SP, ScreenUtils.dip2px(context, 12) / ScreenUtils.getScreenDensity(context));
                bltvFiftyTest.setTextSize(TypedValue.COMPLEX_UNIT_SP, ScreenUtils.dip2px(context, 12) / ScreenUtils.getScreenDensity(context));
                break;
            case 1:
                bllFiftyOrigin.setSelected(false);
                bllFiftyStudy.setSelected(true);
                bllFiftyTest.setSelected(false);
                bltvFiftyOrigin.setTextSize(TypedValue.COMPLEX_UNIT_SP, ScreenUtils.dip2px(context, 12) / ScreenUtils.getScreenDensity(context));
                bltvFiftyStudy.setTextSize(TypedValue.COMPLEX_UNIT_SP, ScreenUtils.dip2px(context, 14) / ScreenUtils.getScreenDensity(context));
                bltvFiftyTest.setTextSize(TypedValue.COMPLEX_UNIT_SP, ScreenUtils.dip2px(context, 12) / ScreenUtils.getScreenDensity(context));
                break;
            case 2:
                bllFiftyOrigin.setSelected(false);
                bllFiftyStudy.setSelected(false);
                bllFiftyTest.setSelected(true);
                bltvFiftyOrigin.setTextSize(TypedValue.COMPLEX_UNIT_SP, ScreenUtils.dip2px(context, 12) / ScreenUtils.getScreenDensity(context));
                bltvFiftyStudy.setTextSize(TypedValue.COMPLEX_UNIT_SP, ScreenUtils.dip2px(context, 12) / ScreenUtils.getScreenDensity(context));
                bltvFiftyTest.setTextSize(TypedValue.COMPLEX_UNIT_SP, ScreenUtils.dip2px(context, 14) / ScreenUtils.getScreenDensity(context));
                break;
            default:
                break;

        }
    }

    /**
     * Clears all three selections and gives every label the smaller size of 12.
     */
    private void resetTextSize() {
        bllFiftyOrigin.setSelected(false);
        bllFiftyStudy.setSelected(false);
        bllFiftyTest.setSelected(false);
        bltvFiftyOrigin.setTextSize(TypedValue.COMPLEX_UNIT_SP, ScreenUtils.dip2px(context, 12) / ScreenUtils.getScreenDensity(context));
        bltvFiftyStudy.setTextSize(TypedValue.COMPLEX_UNIT_SP, ScreenUtils.dip2px(context, 12) / ScreenUtils.getScreenDensity(context));
        bltvFiftyTest.setTextSize(TypedValue.COMPLEX_UNIT_SP, ScreenUtils.dip2px(context, 12) / ScreenUtils.getScreenDensity(context));
    }

}
