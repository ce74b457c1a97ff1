/*
 * Shows the kana introduction as three swipeable tabs, each a FiftyIntroductionItemFragment
 * created with a category code. initView first moves the header image, header container and title
 * row down by the status bar height so they sit below a notch. It then builds a title list and a
 * fragment list in the same order, gives both to TabViewpagerAdapter, and links the
 * SlidingTabLayout to the pager. The back button just finishes the activity.
 */
package com.draravik.JapaneseLearning.ui.fifty.activity;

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
import com.draravik.JapaneseLearning.ui.fifty.fragment.FiftyIntroductionItemFragment;
import com.draravik.base.ui.activity.BasicsMVPActivity;
import com.draravik.base.utils.LiuHaiPingUtils;
import com.draravik.base.utils.StatusBarUtils;
import com.draravik.base.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 50音入门
 */
public class FiftyIntroductionActivity extends BasicsMVPActivity<MvpPresenter> implements MvpContract.View {


    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.ctl_title)
    SlidingTabLayout ctlTitle;
    @BindView(R.id.vp_course_list)
    ViewPager vpCourseList;
    @BindView(R.id.ll_public_course_top)
    RelativeLayout llPublicCourseTop;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    private List<String> titles;
    private List<Fragment> fragmentArrayList;

    @Override
    public void initView() {

        // The status bar height is in pixels and is added to dimension values that getDimension
        // also returns in pixels, truncated by the int cast. For example, if 102dp resolves to
        // 306px and the status bar is 72px, the header becomes 378px tall.
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(context);
        // Only notch screens resize the header image and its container. The title row's top
        // margin, 18dp plus the status bar height, is set the same way in both branches.
        if (LiuHaiPingUtils.hasNotchScreen(context)) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivTop.getLayoutParams();
            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = (int) context.getResources().getDimension(R.dimen.dimen_102dp) + statusBarHeight;

            RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) llPublicCourseTop.getLayoutParams();
            layoutParam.width = LinearLayout.LayoutParams.MATCH_PARENT;
            layoutParam.height = (int) context.getResources().getDimension(R.dimen.dimen_102dp) + statusBarHeight;

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) llTitle.getLayoutParams();
            params.topMargin = (int) context.getResources().getDimension(R.dimen.dimen_18dp) + statusBarHeight;
        } else {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) llTitle.getLayoutParams();
            params.topMargin = (int) context.getResources().getDimension(R.dimen.dimen_18dp) + statusBarHeight;
        }

        centerTitle.setText("五十音入门");

        // Titles and fragments are paired by index: tab 0 (清音) gets "Q", tab 1 (浊音) gets "Z", and
        // tab 2 (拗音) gets "A". Adding to one list without the other would show the wrong content
        // under a tab.
        titles = new ArrayList<>();
        fragmentArrayList = new ArrayList<>();
        titles.add("清音");
        titles.add("浊音");
        titles.add("拗音");

        fragmentArrayList.add(FiftyIntroductionItemFragment.newInstance("Q"));
        fragmentArrayList.add(FiftyIntroductionItemFragment.newInstance("Z"));
        fragmentArrayList.add(FiftyIntroductionItemFragment.newInstance("A"));
        //        viewpager适配器
        TabViewpagerAdapter tabViewpagerAdapter = new TabViewpagerAdapter(getSupportFragmentManager(), context, fragmentArrayList, titles);
        vpCourseList.setAdapter(tabViewpagerAdapter);
        // The limit equals the tab count (3), so every page is kept alive once it has been
        // created, and switching tabs does not rebuild it.
        vpCourseList.setOffscreenPageLimit(titles.size());

        // The tab strip is linked only after the pager has its adapter, and page 0 is then
        // selected explicitly.
        ctlTitle.setViewPager(vpCourseList);
        vpCourseList.setCurrentItem(0);

    }

    @Override
    protected MvpPresenter initPresenter() {
        return new MvpPresenter(context);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_fifty_introduction;
    }


    @OnClick(R.id.rl_back)
    public void onClick() {
        finish();
    }
}
