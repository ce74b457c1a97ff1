/*
 * Runs a three-question study-plan questionnaire: goals (multi-select), current level, then age
 * group (single-select each). orderTag holds the current step. The confirm button reads the
 * adapter's selected items, shows them in the llRight bubble, advances orderTag and starts a
 * one-second timer. When the timer fires, it either plays the exit animations or, after the last
 * answer, opens the progress page and closes. The exit animation's end listener swaps in the next
 * question text and fades it in. The fade-in's end listener then shows the bottom bar and attaches
 * the step's adapter. intentType from the launching intent changes how back, skip and leaving
 * behave.
 */
package com.draravik.JapaneseLearning.ui.recommend.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draravik.JapaneseLearning.MyApplication;
import com.draravik.JapaneseLearning.R;
import com.draravik.JapaneseLearning.adapter.CustomizedAgeAdapter;
import com.draravik.JapaneseLearning.adapter.CustomizedInterestAdapter;
import com.draravik.JapaneseLearning.adapter.CustomizedLevelAdapter;
import com.draravik.JapaneseLearning.bean.StudyPlanBean;
import com.draravik.JapaneseLearning.bean.event.StartEventBean;
import com.draravik.base.ui.activity.BasicsActivity;
import com.draravik.base.utils.LiuHaiPingUtils;
import com.draravik.base.utils.LogUtils;
import com.draravik.base.utils.StatusBarUtils;
import com.draravik.base.utils.ToastUtils;
import com.draravik.base.utils.UserUtil;
import com.noober.background.view.BLTextView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the three adapters' tap callbacks so each step's selection rules (toggle versus
 * single choice) live here rather than in the adapters.
 */
public class StudyPlanActivity extends BasicsActivity implements CustomizedInterestAdapter.ObjectiveChooseClick,
        CustomizedLevelAdapter.StageChooseClick, CustomizedAgeAdapter.AgeChooseClick {

    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_skip)
    TextView tvSkip;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_one_or_two)
    TextView tvOneOrTwo;

    @BindView(R.id.tv_title_one)
    TextView tvTitleOne;


    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_title_content)
    RelativeLayout rlTitleContent;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.rlv_type_one)
    RecyclerView rlvTypeOne;
    @BindView(R.id.rlv_education)
    RecyclerView rlvEducation;
    @BindView(R.id.ll_bootom)
    LinearLayout llBootom;
    @BindView(R.id.tv_choose)
    BLTextView tvChoose;

    private AlphaAnimation alphaAnimationOneIn;
    private AlphaAnimation alphaAnimationOneOut;

    private TranslateAnimation translateAnimationOut;
    private StudyPlanBean studyPlanBean;
    /**
     * Step counter: 1 goal, 2 level, 3 age, 4 finished. onClick only moves it forward after a
     * non-empty choice. The timer, both animation listeners and addUmPoint all branch on it, so
     * its value always names the step whose question comes next.
     */
    private int orderTag = 1;

    /**
     * The chosen text for each step. interest is a comma-joined list of goal names, while level
     * and age each hold a single name. These are combined into the locally stored plan at step 3.
     */
    private String level = "";
    private String age = "";
    private String interest = "";

    /**
     * Taken from the "type" extra. "Recommend" hides back and skip and swallows the back key.
     * "Start" posts a StartEventBean whenever the screen is left. Any other value, including the
     * empty default, gets neither behaviour.
     */
    private String intentType = "";

    private CustomizedLevelAdapter levelAdapter;
    private CustomizedAgeAdapter ageAdapter;
    private CustomizedInterestAdapter interestAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_study_plan;
    }

    /**
     * One-shot delay of 1000 ms with a single tick at the same interval. onTick does nothing, so
     * the timer only serves to call onFinish one second after start(). The same instance is
     * restarted at each step.
     */
    private CountDownTimer countDownTool = new CountDownTimer(1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // orderTag was advanced before start(). So 2 or 3 here means the last answer is on
            // screen and the next question is due, while 4 means all three answers are in.
            if (orderTag == 1) {

            } else if (orderTag == 2) {
                tvTitleOne.startAnimation(alphaAnimationOneOut);
                // When translateAnimationOut ends, its listener swaps tvTitleOne to the next
                // question, which keeps the transition going.
                llRight.startAnimation(translateAnimationOut);
            } else if (orderTag == 3) {
                tvTitleOne.startAnimation(alphaAnimationOneOut);
                llRight.startAnimation(translateAnimationOut);
            } else if (orderTag == 4) {
                //全部选完后进入学习计划进度页并关闭当前页


                if ("Start".equals(intentType)) {
                    // The "Start" entry is told the questionnaire is done before the progress page
                    // opens, matching what skip and back do for that entry.
                    StartEventBean startEvent = new StartEventBean();
                    EventBus.getDefault().post(startEvent);
                }

                Bundle mBundle = new Bundle();
                mBundle.putString("intentType", intentType);
                // Forwards the entry type under the key "intentType" (not "type", which is the key
                // this screen reads).
                MyApplication.openActivity(context, StudyPlanProgressActivity.class, mBundle);

                finish();

            }
        }

    };

    @Override
    public void initView() {
        // Without extras, studyPlanBean stays null (so every list is empty) and intentType stays
        // "", so back and skip are shown.
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            studyPlanBean = (StudyPlanBean) mBundle.getSerializable("studyPlanBean");
            intentType = mBundle.getString("type");
        }

        if ("Recommend".equals(intentType)) {
            rlBack.setVisibility(View.INVISIBLE);
            tvSkip.setVisibility(View.INVISIBLE);
        } else {
            rlBack.setVisibility(View.VISIBLE);
            tvSkip.setVisibility(View.VISIBLE);
        }

        // The order matters. initAnimationListener dereferences the animations loaded here, and
        // initData must create interestAdapter before the first fade-in ends and attaches it.
        initAnimation();

        initAnimationListener();

        initData();

        tvTitleOne.setText("小可爱，你学习日语的目的是什么？");
        // The end of this fade-in, with orderTag 1, reveals the goal list.
        tvTitleOne.startAnimation(alphaAnimationOneIn);

        int statusBarHeight = StatusBarUtils.getStatusBarHeight(context);

        // On notched screens, the title bar and its background image grow by the status-bar height
        // and the content is pushed down by the same amount. For example, if 64dp resolves to 192
        // px and the status bar is 72 px, both heights become 264 and topMargin becomes 72. The
        // parameter objects are changed in place.
        if (LiuHaiPingUtils.hasNotchScreen(context)) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlTitle.getLayoutParams();
            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = (int) context.getResources().getDimension(R.dimen.dimen_64dp) + statusBarHeight;

            RelativeLayout.LayoutParams imageLayoutParams = (RelativeLayout.LayoutParams) ivTop.getLayoutParams();
            imageLayoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            imageLayoutParams.height = (int) context.getResources().getDimension(R.dimen.dimen_64dp) + statusBarHeight;

            RelativeLayout.LayoutParams titleRlContentParams = (RelativeLayout.LayoutParams) rlTitleContent.getLayoutParams();
            titleRlContentParams.topMargin = statusBarHeight;
            ivTop.setImageResource(R.mipmap.ic_ai_liuhai_top);
        }
    }

    private void initData() {
        // Goals and levels share rlvTypeOne in three columns; ages use rlvEducation in two
        // columns.
        rlvTypeOne.setLayoutManager(new GridLayoutManager(context, 3));
        rlvEducation.setLayoutManager(new GridLayoutManager(context, 2));

        List<StudyPlanBean.GoalBean> goal = new ArrayList<>();
        List<StudyPlanBean.LevelBean> level = new ArrayList<>();
        List<StudyPlanBean.AgeBean> age = new ArrayList<>();

        // A missing bean or missing lists leave empty lists. The adapters then show no options,
        // and confirming only shows the "please choose" toast.
        if (studyPlanBean != null) {
            if (studyPlanBean.getGoal() != null) {
                goal = studyPlanBean.getGoal();
            }

            if (studyPlanBean.getLevel() != null) {
                level = studyPlanBean.getLevel();
            }

            if (studyPlanBean.getAge() != null) {
                age = studyPlanBean.getAge();
            }
        }

        if (goal == null) goal = new ArrayList<>();
        if (level == null) level = new ArrayList<>();
        if (age == null) age = new ArrayList<>();

        // The adapters are only created here. Each one is attached to a RecyclerView when the
        // fade-in for its step ends.
        interestAdapter = new CustomizedInterestAdapter(goal);
        levelAdapter = new CustomizedLevelAdapter(level);
        levelAdapter.setStageChooseClick(this);
        ageAdapter = new CustomizedAgeAdapter(age);
        ageAdapter.setAgeChooseClick(this);
        interestAdapter.setObjectiveChooseClick(this);

    }

    private void initAnimation() {
        //整体的消失
        translateAnimationOut = (TranslateAnimation) AnimationUtils.loadAnimation(context, R.anim.translate_custom_out);

        alphaAnimationOneIn = (AlphaAnimation) AnimationUtils.loadAnimation(context, R.anim.alpha_custom_in);
        alphaAnimationOneOut = (AlphaAnimation) AnimationUtils.loadAnimation(context, R.anim.alpha_custom_out);
    }

    private void initAnimationListener() {
        translateAnimationOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // orderTag already names the new step, so 2 shows the level question and 3 the age
                // question. The answer bubble llRight is hidden before the new title fades in.
                if (orderTag == 2) {
                    tvOneOrTwo.setText("单选");

                    tvTitleOne.setVisibility(View.VISIBLE);
                    llRight.setVisibility(View.GONE);
                    tvTitleOne.setText("小可爱，你目前的日语水平是？");
                    tvTitleOne.startAnimation(alphaAnimationOneIn);
                } else if (orderTag == 3) {
                    tvOneOrTwo.setText("单选");

                    tvTitleOne.setVisibility(View.VISIBLE);
                    llRight.setVisibility(View.GONE);
                    tvTitleOne.setText("您的年龄阶段？");
                    tvTitleOne.startAnimation(alphaAnimationOneIn);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        alphaAnimationOneIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // After a question has faded in, the bottom bar reappears with confirm
                // unhighlighted. The list for the current step is then made visible and given its
                // adapter.
                if (orderTag == 1) {
                    llBootom.setVisibility(View.VISIBLE);
                    tvChoose.setSelected(false);

                    rlvTypeOne.setVisibility(View.VISIBLE);
                    rlvEducation.setVisibility(View.GONE);

                    rlvTypeOne.setAdapter(interestAdapter);
                } else if (orderTag == 2) {
                    llBootom.setVisibility(View.VISIBLE);
                    tvChoose.setSelected(false);

                    rlvTypeOne.setVisibility(View.VISIBLE);
                    rlvEducation.setVisibility(View.GONE);

                    rlvTypeOne.setAdapter(levelAdapter);
                } else if (orderTag == 3) {
                    llBootom.setVisibility(View.VISIBLE);
                    tvChoose.setSelected(false);

                    rlvTypeOne.setVisibility(View.GONE);
                    rlvEducation.setVisibility(View.VISIBLE);

                    rlvEducation.setAdapter(ageAdapter);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


    @OnClick({R.id.rl_back, R.id.tv_skip, R.id.tv_choose})
    public void onClick(View view) {
        // Back and skip share one path: record a skip event for the current step, then close.
        switch (view.getId()) {
            case R.id.rl_back:
            case R.id.tv_skip:
                addUmPoint();
                break;
            case R.id.tv_choose:
                StringBuilder mChooseInfo = new StringBuilder();
                // Goal step: each selected name is appended with a trailing comma, in adapter
                // order.
                if (orderTag == 1) {
                    for (int i = 0; i < interestAdapter.getData().size(); i++) {
                        if (interestAdapter.getData().get(i).isSelect()) {
                            mChooseInfo.append(interestAdapter.getData().get(i).getName() + ",");
                        }
                    }

                    if (!TextUtils.isEmpty(mChooseInfo.toString())) {
                        llRight.setVisibility(View.VISIBLE);
                        // Drops the final comma, so "A,B,C," becomes "A,B,C".
                        if (mChooseInfo.toString().endsWith(",")) {
                            interest = mChooseInfo.toString().substring(0, mChooseInfo.length() - 1);
                        } else {
                            interest = mChooseInfo.toString();
                        }

                        String[] strings = interest.split(",");

                        StringBuilder stringBuilder = new StringBuilder();
                        // Puts a line break after every second goal (i = 1, 3, ...) so the bubble
                        // shows two per line. For example, A,B,C gives "AB\nC".
                        for (int i = 0; i < strings.length; i++) {
                            stringBuilder.append(strings[i]);
                            if (i % 2 == 1) {
                                stringBuilder.append("\n");
                            }
                        }
                        tvRight.setText(stringBuilder.toString());

                        llBootom.setVisibility(View.GONE);

                        orderTag = 2;
                        // A second later the title fades out and the answer bubble slides away,
                        // which leads into the level question.
                        countDownTool.start();
                    } else {
                        // With nothing selected, orderTag stays the same and the same question
                        // remains on screen.
                        ToastUtils.show(context, "请选择选项");
                    }
                    LogUtils.e("dev", "第一项设置  选中的文字  " + interest);
                } else if (orderTag == 2) {
                    for (int i = 0; i < levelAdapter.getData().size(); i++) {
                        if (levelAdapter.getData().get(i).isSelect()) {
                            // Single choice leaves at most one selected item, so no separator is
                            // added.
                            mChooseInfo.append(levelAdapter.getData().get(i).getName());
                        }
                    }

                    if (!TextUtils.isEmpty(mChooseInfo.toString())) {
                        llRight.setVisibility(View.VISIBLE);

                        tvRight.setText(mChooseInfo.toString());
                        // Read back from tvRight, which holds exactly mChooseInfo's text.
                        this.level = tvRight.getText().toString();
                        llBootom.setVisibility(View.GONE);

                        orderTag = 3;
                        countDownTool.start();
                    } else {
                        ToastUtils.show(context, "请选择选项");
                    }

                    LogUtils.e("dev", "第二项设置  选中的文字  " + level);
                } else if (orderTag == 3) {
                    for (int i = 0; i < ageAdapter.getData().size(); i++) {
                        if (ageAdapter.getData().get(i).isSelect()) {
                            mChooseInfo.append(ageAdapter.getData().get(i).getName());
                        }
                    }
                    if (!TextUtils.isEmpty(mChooseInfo.toString())) {
                        llRight.setVisibility(View.VISIBLE);

                        tvRight.setText(mChooseInfo.toString());
                        llBootom.setVisibility(View.GONE);

                        // The stored plan is interest, level and age joined by commas. Because
                        // interest may itself contain commas, goals X,Y with level L and age G
                        // give "X,Y,L,G".
                        this.age = tvRight.getText().toString();

                        //记录本地学习计划
                        UserUtil.setLocalStudyContent(context, interest + "," + level + "," + age);
                        // Step 4 makes the timer open the progress page and finish, instead of
                        // animating.
                        orderTag = 4;
                        countDownTool.start();
                    } else {
                        ToastUtils.show(context, "请选择选项");
                    }

                    LogUtils.e("dev", "第三项设置  选中的文字  " + age);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Reports a skip event named after the current step, using the "first_"-prefixed names for the
     * "Start" entry, then closes. With orderTag 4 no event is sent, but the StartEventBean is
     * still posted for "Start".
     */
    private void addUmPoint() {
        if ("Start".equals(intentType)) {
            StartEventBean startEvent = new StartEventBean();
            EventBus.getDefault().post(startEvent);
        }

        if (orderTag == 1) {
            if ("Start".equals(intentType)) {
                MobclickAgent.onEvent(context, "first_ai_objective_skip");
            } else {
                MobclickAgent.onEvent(context, "ai_objective_skip");
            }
        } else if (orderTag == 2) {
            if ("Start".equals(intentType)) {
                MobclickAgent.onEvent(context, "first_ai_level_skip");
            } else {
                MobclickAgent.onEvent(context, "ai_level_skip");
            }
        } else if (orderTag == 3) {
            if ("Start".equals(intentType)) {
                MobclickAgent.onEvent(context, "first_ai_age_skip");
            } else {
                MobclickAgent.onEvent(context, "ai_age_skip");
            }
        }
        finish();
    }

    @Override
    public void onObjectiveClick(int position) {
        // Goals toggle independently, so any number can be selected.
        if (interestAdapter.getData().get(position).isSelect()) {
            interestAdapter.getData().get(position).setSelect(false);
        } else {
            interestAdapter.getData().get(position).setSelect(true);
        }
        interestAdapter.notifyDataSetChanged();

        // Confirm is highlighted while the adapter reports at least one selection; this only
        // changes its look, because onClick checks the actual selection.
        if (interestAdapter.selectNum() > 0) {
            tvChoose.setSelected(true);
        } else {
            tvChoose.setSelected(false);
        }
    }

    //选择年龄
    @Override
    public void onAgeClick(int position) {
        LogUtils.e("dev", "学历选择的小标   " + position);
        // Selects the tapped age and clears every other one, keeping a single choice.
        for (int i = 0; i < ageAdapter.getData().size(); i++) {
            if (i == position) {
                ageAdapter.getData().get(i).setSelect(true);
            } else {
                ageAdapter.getData().get(i).setSelect(false);
            }
        }
        ageAdapter.notifyDataSetChanged();

        if (ageAdapter.selectNum() > 0) {
            tvChoose.setSelected(true);
        } else {
            tvChoose.setSelected(false);
        }
    }

    //选择水平
    @Override
    public void onStageClick(int position) {
        LogUtils.e("dev", "学习程度   选择的小标   " + position);
        // Same single-choice rule as ages: only the tapped level stays selected.
        for (int i = 0; i < levelAdapter.getData().size(); i++) {
            if (i == position) {
                levelAdapter.getData().get(i).setSelect(true);
            } else {
                levelAdapter.getData().get(i).setSelect(false);
            }
        }
        levelAdapter.notifyDataSetChanged();

        if (levelAdapter.selectNum() > 0) {
            tvChoose.setSelected(true);
        } else {
            tvChoose.setSelected(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancelling stops a pending onFinish from opening the next page or animating views after
        // the activity is gone.
        if (countDownTool != null) {
            countDownTool.cancel();
            countDownTool = null;
        }

        // Cancelling the animations stops their end listeners from changing views or attaching
        // adapters after destruction.
        if (alphaAnimationOneIn != null) {
            alphaAnimationOneIn.cancel();
            alphaAnimationOneIn = null;
        }
        if (alphaAnimationOneOut != null) {
            alphaAnimationOneOut.cancel();
            alphaAnimationOneOut = null;
        }

        if (translateAnimationOut != null) {
            translateAnimationOut.cancel();
            translateAnimationOut = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // In the "Recommend" flow, back is consumed and nothing happens.
            if ("Recommend".equals(intentType)) {
                // 推荐入口下屏蔽返回键
                return true;
            } else if ("Start".equals(intentType)) {
                StartEventBean startEvent = new StartEventBean();
                EventBus.getDefault().post(startEvent);
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
