package com.draravik.JapaneseLearning.ui.main.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.draravik.JapaneseLearning.R;
import com.draravik.JapaneseLearning.adapter.TabViewpagerAdapter;
import com.draravik.JapaneseLearning.bean.BannerBean;
import com.draravik.JapaneseLearning.bean.ContactUsItemBean;
import com.draravik.JapaneseLearning.bean.MarketLoadBean;
import com.draravik.JapaneseLearning.bean.VersionInfoBean;
import com.draravik.JapaneseLearning.contract.MainContract;
import com.draravik.JapaneseLearning.pop.OpenPushPop;
import com.draravik.JapaneseLearning.pop.UpdateAppPop;
import com.draravik.JapaneseLearning.presenter.MainPresenter;
import com.draravik.JapaneseLearning.ui.main.fragment.CourseFragment;
import com.draravik.JapaneseLearning.ui.main.fragment.FiftyFragment;
import com.draravik.JapaneseLearning.ui.main.fragment.MineFragment;
import com.draravik.JapaneseLearning.ui.main.fragment.RecommendFragment;
import com.draravik.JapaneseLearning.utils.MarketUtils;
import com.draravik.base.ui.activity.BasicsMVPActivity;
import com.draravik.base.utils.AppVersionUtils;
import com.draravik.base.utils.UserUtil;
import com.draravik.base.widget.NoScrollViewPager;
import com.meituan.android.walle.WalleChannelReader;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The main screen: four tabs (Recommend, Course, Fifty, Mine) over a pager that does not swipe,
 * the version check and the push reminder.
 */
public class MainActivity extends BasicsMVPActivity<MainPresenter> implements MainContract.View {
    private static final int[] TAB_IDS = {R.id.tv_tab_recommend, R.id.tv_tab_course, R.id.tv_tab_fifty, R.id.tv_tab_mine};
    private NoScrollViewPager vpMain;
    private CourseFragment courseFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected MainPresenter initPresenter() {
        return new MainPresenter(context);
    }

    @Override
    public void initView() {
        courseFragment = new CourseFragment();
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new RecommendFragment());
        fragments.add(courseFragment);
        fragments.add(new FiftyFragment());
        fragments.add(new MineFragment());
        List<String> titles = Arrays.asList("首页", "课程", "五十音", "我的");
        vpMain = findViewById(R.id.vp_main);
        vpMain.setNoScroll(true);
        vpMain.setOffscreenPageLimit(3);
        vpMain.setAdapter(new TabViewpagerAdapter(getSupportFragmentManager(), context, fragments, titles));
        vpMain.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        for (int i = 0; i < TAB_IDS.length; i++) {
            final int position = i;
            findViewById(TAB_IDS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    vpMain.setCurrentItem(position, false);
                }
            });
        }
        selectTab(0);
        presenter.getVersionInfo();
        presenter.getMarketLoad();
        presenter.getContactUs();
        showOpenPush();
    }

    private void selectTab(int position) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            TextView tab = findViewById(TAB_IDS[i]);
            tab.setSelected(i == position);
            tab.setTextColor(getResources().getColor(i == position ? R.color.color_2c49b4 : R.color.color_999999));
        }
    }

    /** Opens the details of the loaded course whose name contains courseName. */
    public void toCourseDetails(String courseName) {
        courseFragment.toCourse(courseName);
    }

    /** Asks once to turn notifications on while they are off. */
    private void showOpenPush() {
        if (UserUtil.getIsOpenPush(context) || NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            return;
        }
        OpenPushPop openPushPop = new OpenPushPop(context);
        openPushPop.setOnItemClickListener(new OpenPushPop.onItemClickListener() {
            @Override
            public void onOpenPush() {
                openPushPop.dismiss();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            }
        });
        openPushPop.showPopupWindow();
    }

    @Override
    public void getVersionInfoSuccess(VersionInfoBean res) {
        String current = AppVersionUtils.getAppVersionNum(context);
        if (res == null || compareVersion(current, res.getCheckVersion()) >= 0) {
            return;
        }
        UpdateAppPop updateAppPop = new UpdateAppPop(context);
        updateAppPop.setVersionInfo(res.getCheckInfo());
        updateAppPop.setIsForceUpdate(compareVersion(current, res.getMinVersion()) < 0);
        updateAppPop.setOnItemClickListener(new UpdateAppPop.onItemClickListener() {
            @Override
            public void clickSure() {
                MarketUtils.launchAppDetail(context);
            }
        });
        updateAppPop.showPopupWindow();
    }

    /** Compares dotted version names number by number. */
    static int compareVersion(String a, String b) {
        if (TextUtils.isEmpty(b)) {
            return 0;
        }
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    @Override
    public void getVersionInfoFail(String errMsg) {
    }

    @Override
    public void getMarketLoadSuccess(List<MarketLoadBean> data) {
        String market = WalleChannelReader.getChannel(context);
        String marketUrl = "";
        for (MarketLoadBean bean : data) {
            if (!TextUtils.isEmpty(market) && market.equals(bean.getMarket())) {
                marketUrl = bean.getMarketUrl();
                break;
            }
            if ("qq".equals(bean.getMarket())) {
                marketUrl = bean.getMarketUrl();
            }
        }
        UserUtil.setMarketUrl(context, marketUrl);
    }

    @Override
    public void getMarketLoadFail(String errMsg) {
    }

    @Override
    public void getContactUsSuccess(List<ContactUsItemBean> data) {
        for (ContactUsItemBean bean : data) {
            if ("VX".equals(bean.getCode())) {
                UserUtil.setContactUsWeChat(context, bean.getName());
            } else if ("TEL".equals(bean.getCode())) {
                UserUtil.setContactUsTel(context, bean.getName());
            }
        }
    }

    @Override
    public void getContactUsFail(String errMsg) {
    }

    @Override
    public void getBannerDataSuccess(List<BannerBean> res) {
    }

    @Override
    public void getBannerDataFail(String errMsg) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
