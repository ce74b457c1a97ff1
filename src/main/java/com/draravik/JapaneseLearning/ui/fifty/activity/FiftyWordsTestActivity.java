/*
 * Runs a paged kana test. The question list comes in the launching Intent's extras, and each entry
 * becomes one page of the ViewPager. A correct answer adds to reallyNum and moves to the next
 * page. A wrong answer opens FiftyWordsReviewActivity for a result, and a return with result code
 * 2000 also moves on. selectIndex, kept in step by the page listener, decides which question is
 * reviewed and when the last one ends the test, sending time, score and stars to
 * FiftyWordsTestResultActivity; initTitleData must run before initViewPager because the pager
 * reads the list that the former loads.
 */
package com.draravik.JapaneseLearning.ui.fifty.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.draravik.JapaneseLearning.MyApplication;
import com.draravik.JapaneseLearning.R;
import com.draravik.JapaneseLearning.bean.WordsTestBean;
import com.draravik.JapaneseLearning.contract.MvpContract;
import com.draravik.JapaneseLearning.presenter.MvpPresenter;
import com.draravik.JapaneseLearning.ui.fifty.fragment.FiftyWordsTestItemFragment;
import com.draravik.base.ui.activity.BasicsMVPActivity;
import com.draravik.base.utils.DateUtils;
import com.draravik.base.utils.LiuHaiPingUtils;
import com.draravik.base.utils.LogUtils;
import com.draravik.base.utils.StatusBarUtils;
import com.draravik.base.widget.FixedSpeedScroller;
import com.draravik.base.widget.NoScrollVertificationViewPager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 五十音图单词学练测试
 */
public class FiftyWordsTestActivity extends BasicsMVPActivity<MvpPresenter> implements MvpContract.View {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack; //返回
    @BindView(R.id.iv_top)
    ImageView ivTop; //顶部的图片
    @BindView(R.id.center_title)
    TextView centerTitle; //中间的标题
    @BindView(R.id.rl_title_content)
    RelativeLayout rlTitleContent; //标题区域
    /**
     * Pager that shows one question per page; selectIndex mirrors its current item.
     */
    @BindView(R.id.vp_test)
    NoScrollVertificationViewPager vpTest;
    @BindView(R.id.tv_test_num)
    TextView tvTestNum; //测试题号数量

    /**
     * Holds one entry per question; only its size is read, as the page count and to detect the
     * last question.
     */
    private List<Class> viewList;

    /**
     * Changed only in onPageSelected, so answer callbacks act on the page on screen, not on the
     * position the fragment was built for.
     */
    private int selectIndex = 0;//当前选中的位置

    private List<WordsTestBean> wordsTestBeans;

    private int testNum = 0;//测试数量
    /**
     * Only correct answers raise it; a wrong answer followed by a review advances without
     * counting.
     */
    private int reallyNum = 0;//回答正确的数量


    /**
     * startTime is set in initView and endTime when the test ends; their difference is the time
     * shown on the result screen.
     */
    private long startTime;
    private long endTime;

    /**
     * Replaced from the Intent extras in initTitleData and passed on unchanged to the result
     * screen.
     */
    private String testType = "A";//测试类型

    @Override
    public void initView() {
        startTime = System.currentTimeMillis();
        int statusHeight = StatusBarUtils.getStatusBarHeight(context);
        // On a notch screen both the header image and the title bar grow by the status bar height,
        // and a taller image is used; otherwise only the title bar is pushed below the status bar.
        if (LiuHaiPingUtils.hasNotchScreen(context)){
            RelativeLayout.LayoutParams ivTopParams = (RelativeLayout.LayoutParams) ivTop.getLayoutParams();
            ivTopParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            ivTopParams.height = (int) context.getResources().getDimension(R.dimen.dimen_265dp) + statusHeight;
            ivTop.setImageResource(R.drawable.ic_test_liuhai_top);

            RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) rlTitleContent.getLayoutParams();
            titleParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            titleParams.height = (int) context.getResources().getDimension(R.dimen.dimen_64dp) + statusHeight;
            titleParams.topMargin = statusHeight;
        }else{
            RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) rlTitleContent.getLayoutParams();
            titleParams.topMargin = statusHeight;
        }

        initTitleData();//初始化标题栏

        initViewPager();//初始化ViewPager
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fifty_words_test;
    }

    /**
     * 初始化标题栏数据
     */
    private void initTitleData(){
        Bundle bundle = getIntent().getExtras();
        testType = bundle.getString("testType");
        // Any other value leaves the title text from the layout in place.
        if("H".equals(testType)){
            centerTitle.setText("平假名测试");
        }else if("K".equals(testType)){
            centerTitle.setText("片假名测试");
        }else if("".equals(testType)){
            centerTitle.setText("随机测试");
        }

        // A missing list becomes empty, which gives zero pages and a counter of 1/0.
        wordsTestBeans = (List<WordsTestBean>) bundle.getSerializable("testLists");
        if(wordsTestBeans == null) wordsTestBeans = new ArrayList<>();
        testNum = wordsTestBeans.size();
        tvTestNum.setText((selectIndex + 1) + "/" + testNum);
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager(){
        viewList = new ArrayList<>();

        try {
            // Swaps the pager's private scroller through reflection so page changes animate over
            // 600 ms with acceleration; if the field can't be set, the pager keeps its default
            // scroller.
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            FixedSpeedScroller scroller = new FixedSpeedScroller(vpTest.getContext(),
                    new AccelerateInterpolator());
            mScroller.set(vpTest, scroller);
            scroller.setmDuration(600);
        } catch (Exception e) {
        }

        for (int i = 0;i < wordsTestBeans.size(); i++){
            viewList.add(FiftyWordsTestItemFragment.class);
        }
        vpTest.setPageTransformer(false, new NoScrollVertificationViewPager.DefaultTransformer());
        // Each page gets a new fragment for its question, with a listener that reads the
        // activity's state; FragmentStatePagerAdapter may destroy and rebuild pages, so the
        // listener is attached again each time.
        FragmentStatePagerAdapter adapter = new FragmentStatePagerAdapter(getSupportFragmentManager()){
            @Override
            public Fragment getItem(final int position) {
                FiftyWordsTestItemFragment fragment = FiftyWordsTestItemFragment.newInstance(wordsTestBeans.get(position),position);
                fragment.setTestItemClickListener(new FiftyWordsTestItemFragment.TestItemClickListener() {
                    @Override
                    public void chooseAnswerYes() {
                        // Counted before the last-page check, so the final correct answer is
                        // included in the score.
                        reallyNum ++;
                        if (selectIndex == viewList.size() - 1){//最后一个
                            toTestResultActivity();
                        }else{
                            vpTest.setCurrentItem(selectIndex + 1);
                        }
                    }

                    @Override
                    public void chooseAnswerNo() {
                        // Request code 1000 links the review's result to onActivityResult;
                        // reallyNum is not changed for a wrong answer.
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("WordsTestBean",wordsTestBeans.get(selectIndex));
                        bundle.putString("type","test");
                        MyApplication.openActivityForResult(context, FiftyWordsReviewActivity.class,bundle,1000);
                    }
                });
                return fragment;
            }

            @Override
            public int getCount() {
                return viewList.size();
            }
        };
        vpTest.setAdapter(adapter);
        vpTest.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Also refreshes the counter, e.g. page index 2 of 10 shows 3/10.
                selectIndex = position;
                LogUtils.e("tester","做题选中的下标  " + position);
                tvTestNum.setText((selectIndex + 1) + "/" + testNum);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Keeps up to five pages on each side of the current one alive.
        vpTest.setOffscreenPageLimit(5);
        vpTest.setCurrentItem(selectIndex);

    }

    /**
     * 跳转到测试结果界面
     */
    private void toTestResultActivity(){
        endTime = System.currentTimeMillis();

        String testTime = DateUtils.getFullHMSTime(endTime - startTime);
        // Integer percentage, truncated: 7 right out of 9 gives 700 / 9 = 77, which earns one star
        // below.
        int score = reallyNum * 100 / testNum; //成绩
        int praiseNum = 0;//奖励几颗星星
        // Stars: under 60 none, 60 to 79 one, 80 to 89 two, 90 and above three.
        if (score >= 60) {
            if (score >= 60 && score < 80) {
                praiseNum = 1;
            } else if (score >= 80 && score < 90) {
                praiseNum = 2;
            } else if (score >= 90) {
                praiseNum = 3;
            }
        }
        Bundle bundle = new Bundle();
        bundle.putString("testTime", testTime);//时间
        bundle.putString("testType", testType);//平假名，片假名 随机
        bundle.putString("questionType", "T");
        bundle.putString("rowNo", "");//行
        bundle.putString("soundMarkType", "");//音标 清音，浊音
        bundle.putInt("reallyNum", reallyNum);//回答正确
        bundle.putInt("score", score);//得分
        bundle.putInt("praiseNum", praiseNum);//奖励星星数量
        MyApplication.openActivity(context, FiftyWordsTestResultActivity.class, bundle);
        // Closing here means pressing back on the result screen does not return to the finished
        // test.
        finish();
    }

    @Override
    protected MvpPresenter initPresenter() {
        return new MvpPresenter(context);
    }

    @OnClick({R.id.rl_back})
    public void onClick(View view) {
        if (view.getId() == R.id.rl_back) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a review that returns 2000 advances, using the same last-page rule as a correct
        // answer; any other result leaves the same question on screen.
        if (requestCode == 1000 && resultCode == 2000){
            if (selectIndex == viewList.size() - 1){//最后一个
                toTestResultActivity();
            }else{
                vpTest.setCurrentItem(selectIndex + 1);
            }
        }
    }
}
