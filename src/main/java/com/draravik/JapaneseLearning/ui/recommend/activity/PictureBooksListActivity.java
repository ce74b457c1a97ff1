/*
 * Shows the picture-book list as three tabs on a ViewPager, with a sliding tab strip above it.
 * initView runs after the layout is bound, reads the tab index passed in the intent, builds the
 * titles and fragments in matching order, and then opens that tab. On notched screens it first
 * enlarges the top bar by the status bar height. Taps on the back button and the title arrive in
 * onClick through the generated binding.
 */
package com.draravik.JapaneseLearning.ui.recommend.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.draravik.JapaneseLearning.R;
import com.draravik.JapaneseLearning.adapter.TabViewpagerAdapter;
import com.draravik.JapaneseLearning.ui.recommend.fragment.AllPictureBooksFragment;
import com.draravik.JapaneseLearning.ui.recommend.fragment.MyPictureBooksFragment;
import com.draravik.JapaneseLearning.ui.recommend.fragment.NewPictureBooksFragment;
import com.draravik.base.ui.activity.BasicsActivity;
import com.draravik.base.utils.LiuHaiPingUtils;
import com.draravik.base.utils.StatusBarUtils;
import com.draravik.base.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 绘本列表
 * 0：最新推出
 * 1：全部绘本
 * 2：我的绘本
 */
public class PictureBooksListActivity extends BasicsActivity {

    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.rl_title_content)
    RelativeLayout rlTitleContent;
    @BindView(R.id.ctl_title)
    SlidingTabLayout ctlTitle;
    @BindView(R.id.vp_books)
    ViewPager vpBooks;

    /**
     * Index of the tab to open; the default of 0 is replaced by the intent's "index" value before
     * it is used.
     */
    private int currentIndex = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_picture_books;
    }

    @Override
    public void initView() {
        //是否刘海屏
        if (LiuHaiPingUtils.hasNotchScreen(context)) {
            // Top bar height becomes the 101dp dimension plus the status bar height; for example,
            // 303px plus 80px gives 383px. The title row is pushed down by the same 80px so it
            // sits below the status bar.
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(context);
            RelativeLayout.LayoutParams topLayoutParams = (RelativeLayout.LayoutParams) rlTop.getLayoutParams();
            topLayoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            topLayoutParams.height = (int) (context.getResources().getDimension(R.dimen.dimen_101dp)) + statusBarHeight;

            RelativeLayout.LayoutParams titleContentLayoutParams = (RelativeLayout.LayoutParams) rlTitleContent.getLayoutParams();
            titleContentLayoutParams.topMargin = statusBarHeight;
        }
        // Must run before the fragments are built, because the third fragment's argument depends
        // on currentIndex.
        getIntentData();
        List<String> titleData = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        // Titles and fragments are added at the same positions, so index 0, 1 and 2 name the same
        // tab in both lists.
        titleData.add("最新推出");
        titleData.add("全部绘本");
        titleData.add("我的绘本");
        fragments.add(new NewPictureBooksFragment());
        fragments.add(new AllPictureBooksFragment());
        // The third fragment gets true only when the activity is opened directly on tab 2, and
        // false for any other index.
        if (currentIndex==2){
            fragments.add(MyPictureBooksFragment.newInstance(true));
        }else {
            fragments.add(MyPictureBooksFragment.newInstance(false));
        }
        TabViewpagerAdapter viewpagerAdapter = new TabViewpagerAdapter(getSupportFragmentManager(), context, fragments, titleData);
        vpBooks.setAdapter(viewpagerAdapter);
        // A limit equal to the tab count (3) keeps every other page alive, so switching tabs does
        // not recreate their fragments.
        vpBooks.setOffscreenPageLimit(titleData.size());
        ctlTitle.setViewPager(vpBooks);
        // Selected after the tab strip is attached, so the highlighted tab follows the page; an
        // index outside 0 to 2 selects no listed tab.
        vpBooks.setCurrentItem(currentIndex);
    }

    private void getIntentData() {
        // Bundle.getInt returns 0 when "index" is absent, so the first tab opens in that case.
        currentIndex = getIntent().getExtras().getInt("index");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Both ids are wired through the generated binding's debounced listeners; only rl_back acts,
     * by finishing the activity.
     */
    @OnClick({R.id.center_title, R.id.rl_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.center_title://标题点击
                break;
            case R.id.rl_back://返回按钮
                finish();
                break;
        }
    }
}
