/*
 * Shows a list of public courses as two tabs, each backed by a PublicCourseItemFragment, under a
 * header whose size and margins depend on whether the screen has a notch. initView builds the tab
 * titles and fragments in matching order, hands them to a pager and links the tab strip to it. The
 * layout adjustments that follow use the status bar height.
 */
package com.draravik.JapaneseLearning.ui.recommend.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.draravik.JapaneseLearning.R;
import com.draravik.JapaneseLearning.adapter.TabViewpagerAdapter;
import com.draravik.JapaneseLearning.contract.MvpContract;
import com.draravik.JapaneseLearning.presenter.MvpPresenter;
import com.draravik.JapaneseLearning.ui.recommend.fragment.PublicCourseItemFragment;
import com.draravik.base.ui.activity.BasicsMVPActivity;
import com.draravik.base.utils.LiuHaiPingUtils;
import com.draravik.base.utils.StatusBarUtils;
import com.draravik.base.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 公开课列表
 */
public class PublicCourseListActivity extends BasicsMVPActivity<MvpPresenter> implements MvpContract.View {

    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.ctl_title)
    SlidingTabLayout ctlTitle;
    @BindView(R.id.vp_course_list)
    ViewPager vpCourseList;
    @BindView(R.id.iv_public_top)
    ImageView ivPublicTop;
    @BindView(R.id.ll_public_course_top)
    LinearLayout llPublicCourseTop;
    @BindView(R.id.ll_content_title)
    LinearLayout llContentTitle;

    @Override
    public void initView() {
        centerTitle.setText("外教公开课");
        TabViewpagerAdapter tabViewpagerAdapter;
        // Titles and fragments are matched by index: the first tab gets the "desc" fragment and
        // the second the "asc" one.
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        titles.add("最新推出");
        titles.add("查看全部");
        fragments.add(PublicCourseItemFragment.newInstance("desc"));
        fragments.add(PublicCourseItemFragment.newInstance("asc"));
        tabViewpagerAdapter = new TabViewpagerAdapter(getSupportFragmentManager(), context, fragments, titles);
        vpCourseList.setAdapter(tabViewpagerAdapter);
        // The limit equals the tab count, two, so both pages stay alive off screen.
        vpCourseList.setOffscreenPageLimit(titles.size());
        ctlTitle.setViewPager(vpCourseList);
        vpCourseList.setCurrentItem(0);
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(context);
        int topHeight = (int) context.getResources().getDimension(R.dimen.dimen_24dp);
        // Worked example on a notched screen: with the 24dp dimension at 72 px and a status bar of
        // 84 px, topHeight drops to 0 and the image gets no upward shift; with a 48 px status bar
        // it becomes 24 and the image's top margin is -24 px.
        if (LiuHaiPingUtils.hasNotchScreen(context)) {//刘海屏按状态栏高度调整顶部布局
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivPublicTop.getLayoutParams();
            layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            // The header image and the top block below both get the 102dp height plus the status
            // bar height.
            layoutParams.height = (int) context.getResources().getDimension(R.dimen.dimen_102dp) + statusBarHeight;
            topHeight = topHeight - statusBarHeight >= 0 ? topHeight - statusBarHeight : 0;
            layoutParams.topMargin = -topHeight;
            RelativeLayout.LayoutParams courseTopLayoutParams = (RelativeLayout.LayoutParams) llPublicCourseTop.getLayoutParams();
            courseTopLayoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            courseTopLayoutParams.height = (int) context.getResources().getDimension(R.dimen.dimen_102dp) + statusBarHeight;
            LinearLayout.LayoutParams contentTitleLayoutParams = (LinearLayout.LayoutParams) llContentTitle.getLayoutParams();
            contentTitleLayoutParams.topMargin = (int) context.getResources().getDimension(R.dimen.dimen_18_5dp) + statusBarHeight;
            ivPublicTop.setImageResource(R.mipmap.ic_public_course_liuhai_top);
        } else {
            // In both branches the content title sits 18.5dp plus the status bar height from the
            // top; only the notch branch resizes the header and swaps its image.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llContentTitle.getLayoutParams();
            layoutParams.topMargin = (int) context.getResources().getDimension(R.dimen.dimen_18_5dp) + statusBarHeight;
        }
    }

    @Override
    protected MvpPresenter initPresenter() {
        // The presenter is built with the context; nothing in this screen calls it.
        return new MvpPresenter(context);
    }

    @OnClick(R.id.rl_back)
    public void onClick() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_public_course_list;
    }
}
