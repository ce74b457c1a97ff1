/*
 * Runs a practice round over a WordsTestBean list passed in by the caller, one question per pager
 * page. After the last question it opens the result screen with the elapsed time, a score and a
 * praise count. initView records the start time, adjusts the header for the status bar, reads the
 * extras and then builds the pager. Each page's fragment reports right or wrong through a
 * listener. A right answer is counted and the pager moves on; a wrong answer opens
 * FiftyWordsReviewActivity, and onActivityResult moves on when the review returns. selectIndex,
 * kept current by the page listener, is the cursor that all of these paths read.
 */
package com.draravik.JapaneseLearning.ui.fifty.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * 五十音入门  单词练习
 */
public class FiftyWordsPracticeActivity extends BasicsMVPActivity<MvpPresenter> implements MvpContract.View {

    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.rl_title_content)
    RelativeLayout rlTitleContent;
    @BindView(R.id.vp_test)
    NoScrollVertificationViewPager vpTest;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    /**
     * Mirrors the pager's current page. Both answer callbacks and onActivityResult use it to
     * decide between the next page and the result screen.
     */
    private int selectIndex = 0;
    private int testNum = 0;//总测试题数量
    /**
     * Only chooseAnswerYes increases this count. A question answered wrong and then reviewed moves
     * on without adding to it.
     */
    private int reallyNum = 0;//记录正确的答案个数
    private String testType = "A";//A全部、H平假名、K片假名
    /**
     * row and soundMarkType are not used here; they are only passed through to the result screen.
     */
    private String row="";//行号
    private String soundMarkType="";//答题类型

    /**
     * Holds one entry per question. Only its size is ever read: as the page count, and to detect
     * the last page.
     */
    private List<Class> viewList;
    private List<WordsTestBean> wordsTestBeans;

    /**
     * startTime is taken when the view is set up, and endTime when the result screen opens. Their
     * difference is the test time shown.
     */
    private long startTime, endTime;

    @Override
    public void initView() {
        startTime = System.currentTimeMillis();//获取开始时间戳

        int statusBarHeight = StatusBarUtils.getStatusBarHeight(context);

        // On a notch screen the header image becomes 265dp plus the status bar height and gets a
        // different drawable. The title bar becomes 64dp plus the status bar height and is pushed
        // down by that height. Other screens only get the top margin.
        if (LiuHaiPingUtils.hasNotchScreen(context)) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivTop.getLayoutParams();
            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = (int) context.getResources().getDimension(R.dimen.dimen_265dp) + statusBarHeight;
            ivTop.setImageResource(R.drawable.ic_test_liuhai_top);//刘海屏替换一下背景图

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlTitleContent.getLayoutParams();
            params.width = LinearLayout.LayoutParams.MATCH_PARENT;
            params.height = (int) context.getResources().getDimension(R.dimen.dimen_64dp) + statusBarHeight;
            params.topMargin = statusBarHeight;
        } else {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlTitleContent.getLayoutParams();
            params.topMargin = statusBarHeight;
        }

        initTitleData();
        initViewPager();

    }

    private void initTitleData() {
        Bundle extras = getIntent().getExtras();
        testType = extras.getString("testType");
        row=extras.getString("rowNo");
        soundMarkType=extras.getString("soundMarkType");

        // A missing list is replaced with an empty one. testNum is then 0, and the title reads
        // "1/0".
        wordsTestBeans = (List<WordsTestBean>) extras.getSerializable("testLists");
        if (wordsTestBeans == null) {
            wordsTestBeans = new ArrayList<>();
        }
        testNum = wordsTestBeans.size();
        // Shows a 1-based position, so the first of 20 questions reads "1/20". onPageSelected
        // keeps this title up to date.
        centerTitle.setText((selectIndex + 1) + "/" + testNum);
    }

    private void initViewPager() {
        viewList = new ArrayList();
        //修改viewpager的切换速度
        try {
            Field mField = ViewPager.class.getDeclaredField("mScroller");
            mField.setAccessible(true);
            FixedSpeedScroller mScroller = new FixedSpeedScroller(vpTest.getContext(), new AccelerateInterpolator());
            mField.set(vpTest, mScroller);
            mScroller.setmDuration(600);//设置时间
        } catch (Exception e) {

        }
        //添加viewpager的列表数据
        for (int i = 0; i < wordsTestBeans.size(); i++) {
            viewList.add(FiftyWordsTestItemFragment.class);
        }
        //给viewpager设置切换动画
        vpTest.setPageTransformer(false, new NoScrollVertificationViewPager.DefaultTransformer());
        vpTest.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return viewList.size();
            }

            @Override
            public Fragment getItem(int position) {
                // A fragment is built from wordsTestBeans at its own position. Its listener,
                // however, reads selectIndex, the page showing when the answer is given, not that
                // position.
                FiftyWordsTestItemFragment fiftyWordsTestItemFragment = FiftyWordsTestItemFragment.newInstance(wordsTestBeans.get(position), position);
                fiftyWordsTestItemFragment.setTestItemClickListener(new FiftyWordsTestItemFragment.TestItemClickListener() {
                    @Override
                    public void chooseAnswerYes() {//正确
                        reallyNum++;//记录正确的答案个数
                        // With 10 questions, selectIndex 9 equals size - 1, so the result screen
                        // opens. Otherwise moving to selectIndex + 1 fires onPageSelected, which
                        // updates selectIndex and the title.
                        if (selectIndex == (viewList.size() - 1)) {//最后一题 跳转到测试结果页
                            toTestResultActivity();
                        } else {
                            vpTest.setCurrentItem(selectIndex + 1);
                        }
                    }

                    @Override
                    public void chooseAnswerNo() {//错误
                        Bundle bundle = new Bundle();
                        // The review screen gets the current word and the type "practice". Request
                        // code 1000 is what onActivityResult matches on.
                        bundle.putSerializable("WordsTestBean", wordsTestBeans.get(selectIndex));
                        bundle.putString("type", "practice");
                        MyApplication.openActivityForResult(context, FiftyWordsReviewActivity.class, bundle,1000);
                    }
                });
                return fiftyWordsTestItemFragment;
            }
        });
        vpTest.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {//记录viewpager当前选中的下标
                selectIndex = position;
                LogUtils.e("wcj", "做题选中的下标  " + position);
                centerTitle.setText((selectIndex + 1) + "/" + testNum);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Up to 5 pages on each side of the current one are kept alive. Pages further away are
        // destroyed and rebuilt by the state adapter.
        vpTest.setOffscreenPageLimit(5);
        vpTest.setCurrentItem(selectIndex);//跳转到指定页面
    }


    /**
     * 跳转到测试结果界面
     */
    private void toTestResultActivity() {
        endTime = System.currentTimeMillis();//获取结束时间戳
        long testTime = endTime - startTime;//测试时长
        String timeStr = DateUtils.getFullHMSTime(testTime);

        // The score is an integer percentage, truncated: 7 right out of 9 gives 700 / 9 = 77. The
        // praise count is 0 below 60, 1 for 60–79, 2 for 80–89 and 3 for 90 and above, so 77 gets
        // 1.
        int score = reallyNum * 100 / testNum;

        int praiseNum = 0;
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
        bundle.putString("testTime", timeStr);
        bundle.putString("testType", testType);
        // Besides the results, the bundle carries questionType "E" and the passed-through row and
        // sound mark type. Finishing afterwards means Back from the results screen does not return
        // to the quiz.
        bundle.putString("questionType", "E");
        bundle.putString("rowNo",row);
        bundle.putString("soundMarkType", soundMarkType);
        bundle.putInt("reallyNum", reallyNum);
        bundle.putInt("score", score);
        bundle.putInt("praiseNum", praiseNum);
        MyApplication.openActivity(context, FiftyWordsTestResultActivity.class, bundle);
        finish();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_fifty_words_practice;
    }

    @Override
    protected MvpPresenter initPresenter() {
        return new MvpPresenter(context);
    }


    @OnClick(R.id.rl_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back://点击返回按钮
                finish();
                break;
        }
    }

    /**
     * 接收单词复习页返回的结果
     *
     * @param requestCode 请求码，即调用startActivityForResult()传递过去的值
     * @param resultCode  结果码，结果码用于标识返回数据来自哪个新Activity
     * @param data        数据用意图承载着
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2000 for request 1000 moves the quiz forward, using the same last-page
        // rule as a right answer. Any other result leaves the learner on the same question.
        if (requestCode == 1000 && resultCode == 2000) {//背完单词  选中自动下一题
            if (selectIndex == (viewList.size() - 1)) {//最后一题 跳转到测试结果页
                toTestResultActivity();
            } else {
                vpTest.setCurrentItem(selectIndex + 1);
            }
        }
    }
}
