/*
 * Lets the learner pick which kana set to be tested on, asks the presenter for a matching question
 * list, and passes a non-empty list on to the test screen. Each of the three buttons marks itself
 * selected, clears the other two, stores its type code in testType and calls getWordsTestList with
 * that code and "T". The presenter answers through getWordsTestListSuccess or
 * getWordsTestListFail. The success path reads testType again, so it must be set before the
 * request is made.
 */
package com.draravik.JapaneseLearning.ui.fifty.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.draravik.JapaneseLearning.MyApplication;
import com.draravik.JapaneseLearning.R;
import com.draravik.JapaneseLearning.bean.WordsTestBean;
import com.draravik.JapaneseLearning.contract.WordsTestContract;
import com.draravik.JapaneseLearning.presenter.WordsTestPresenter;
import com.draravik.base.ui.activity.BasicsMVPActivity;
import com.draravik.base.utils.LogUtils;
import com.draravik.base.utils.ToastUtils;
import com.noober.background.view.BLTextView;

import java.io.Serializable;
import java.util.List;

/**
 * 五十音乐入门 测试页
 */
public class ChooseTestActivity extends BasicsMVPActivity<WordsTestPresenter> implements WordsTestContract.View {


    @BindView(R.id.bltv_test_ping)
    BLTextView bltvTestPing;
    @BindView(R.id.bltv_test_pian)
    BLTextView bltvTestPian;
    @BindView(R.id.bltv_test_random)
    BLTextView bltvTestRandom;
    /**
     * The default "A" applies only until a button is clicked, and no button sets "A": the random
     * choice stores an empty string instead.
     */
    private String testType = "A";//A全部、H平假名、K片假名

    @Override
    public void initView() {
        initTitle("测一测", true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_test;
    }

    @Override
    protected WordsTestPresenter initPresenter() {
        return new WordsTestPresenter(context);
    }

    /**
     * One handler serves all three buttons. Exactly one of them ends up with the selected flag, so
     * the most recent choice is the one shown as selected.
     */
    @OnClick({R.id.bltv_test_ping, R.id.bltv_test_pian, R.id.bltv_test_random})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bltv_test_ping://平假名
                bltvTestPing.setSelected(true);
                bltvTestPian.setSelected(false);
                bltvTestRandom.setSelected(false);
                testType = "H";
                presenter.getWordsTestList(testType, "T");
                break;
            case R.id.bltv_test_pian://片假名
                bltvTestPing.setSelected(false);
                bltvTestPian.setSelected(true);
                bltvTestRandom.setSelected(false);
                testType = "K";
                presenter.getWordsTestList(testType, "T");
                break;
            case R.id.bltv_test_random://随机假名
                bltvTestPing.setSelected(false);
                bltvTestPian.setSelected(false);
                bltvTestRandom.setSelected(true);
                // Random mode sends an empty type code, not "A", to the presenter and on to the
                // test screen.
                testType = "";
                presenter.getWordsTestList(testType, "T");
                break;
        }
    }


    /**
     * A null list and an empty list get the same toast and leave this screen open. A list with at
     * least one item is put in the bundle as a Serializable next to testType. This activity then
     * finishes, so pressing Back in the test does not return here.
     */
    @Override
    public void getWordsTestListSuccess(List<WordsTestBean> wordsTestBeans) {
        LogUtils.e("wcj", "获取测试题列表  成功" + (wordsTestBeans == null ? 0 : wordsTestBeans.size()));
        if (wordsTestBeans != null) {
            if (wordsTestBeans.size() > 0) {
                Bundle bundle = new Bundle();
                bundle.putString("testType", testType);
                bundle.putSerializable("testLists", (Serializable) wordsTestBeans);
                MyApplication.openActivity(context, FiftyWordsTestActivity.class, bundle);
                finish();
            } else {
                ToastUtils.show(context, "获取测试题为空");
            }
        } else {
            ToastUtils.show(context, "获取测试题为空");
        }
    }

    /**
     * The presenter's error text is shown to the user as it is.
     */
    @Override
    public void getWordsTestListFail(String error) {
        ToastUtils.show(context, error);
    }
}
