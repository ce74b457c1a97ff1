/*
 * Shows one multiple-choice test question and reports whether the chosen answer was right.
 * newInstance packs a WordsTestBean and a page index into the arguments. init reads them into the
 * title, the audio button and the answer strings, then builds the shuffled answer list. Judging a
 * tap is left to WordsTestAnswerAdapter, and the verdict is passed on through
 * TestItemClickListener. Question audio plays through a lazily created IMAudioManager: during
 * setup only for index 0, otherwise when the page becomes visible to the user or the audio button
 * is tapped.
 */
package com.draravik.JapaneseLearning.ui.fifty.fragment;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draravik.JapaneseLearning.R;
import com.draravik.JapaneseLearning.adapter.WordsTestAnswerAdapter;
import com.draravik.JapaneseLearning.bean.WordsTestAnswerBean;
import com.draravik.JapaneseLearning.bean.WordsTestBean;
import com.draravik.JapaneseLearning.weight.audio.IMAudioManager;
import com.draravik.base.ui.fragment.BasicsFragment;
import com.draravik.base.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FiftyWordsTestItemFragment extends BasicsFragment {

    @BindView(R.id.tv_problem_title)
    TextView tvProblemTitle;
    @BindView(R.id.rlv_answer)
    RecyclerView rlvAnswer;

    private WordsTestBean wordsTestBean;

    /**
     * Stays -1 until initArgumentsData runs; a value of 0 makes the question audio play during
     * init.
     */
    private int index = -1;

    /**
     * Option texts from the bean as one comma-separated string; initRecycleView turns each piece
     * into one answer row.
     */
    private String testAnswer = "";

    /**
     * The correct answer key, copied unchanged into every answer bean so the adapter can compare a
     * tapped row against it.
     */
    private String reallyAnswer = "";

    /**
     * Labels are handed out by row position, so a question can have at most 26 options.
     */
    private String[] testOptions = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S",
            "T", "U", "V", "W", "X", "Y", "Z"};

    @BindView(R.id.iv_test_audio)
    ImageView ivTestAudio;

    private Animation animationAnswerYes;

    private Animation animationAnswerNo;

    /**
     * Set by the host; each callback is null-checked, so without a listener an answer is only
     * logged.
     */
    private TestItemClickListener testItemClickListener;

    public void setTestItemClickListener(TestItemClickListener testItemClickListener) {
        this.testItemClickListener = testItemClickListener;
    }

    private WordsTestAnswerAdapter wordsTestAnswerAdapter;

    private IMAudioManager imAudioManager;

    @Override
    protected int getLayoutId() {
        return R.layout.item_words_test;
    }

    @Override
    protected void init() {
        // initArgumentsData must come first, because initRecycleView reads testAnswer and
        // reallyAnswer that it fills in.
        initArgumentsData();
        initRecycleView();
    }

    @Override
    protected void updateData() {

    }

    @Override
    public void showToast(int messageId) {

    }

    @Override
    public void showToast(String message) {

    }

    private void initArgumentsData() {
        Bundle bundle = getArguments();
        // The "test" and "index" keys are the ones written by newInstance.
        wordsTestBean = (WordsTestBean) bundle.getSerializable("test");
        index = bundle.getInt("index");
        if (wordsTestBean != null) {
            if (!TextUtils.isEmpty(wordsTestBean.getQuestionName())) {
                final String questionName = wordsTestBean.getQuestionName();
                if (questionName != null) {
                    // turn literal "\n" sequences into real line breaks
                    String wordData = questionName.contains("\\n") ? questionName.replace("\\n", "\n") : questionName;
                    tvProblemTitle.setText(wordData);
                }

            }
            if (TextUtils.isEmpty(wordsTestBean.getQuestionAudio())) {
                ivTestAudio.setVisibility(View.GONE);
            } else {
                ivTestAudio.setVisibility(View.VISIBLE);
                // Only the first page plays during init; any other page plays when
                // setUserVisibleHint reports it visible.
                if (index == 0) {
                    startPlayAudio();
                }
            }
            testAnswer = wordsTestBean.getQuestionOption();
            reallyAnswer = wordsTestBean.getQuestionKey();
        }
    }

    private void startPlayAudio() {
        // Created on the first play and kept in the field, so later taps reuse the same manager
        // without calling init again.
        if (imAudioManager == null) {
            imAudioManager = IMAudioManager.instance();
            imAudioManager.init(context);
        }
        if (wordsTestBean != null && !TextUtils.isEmpty(wordsTestBean.getQuestionAudio())) {
            imAudioManager.playSound(wordsTestBean.getQuestionAudio(), context, new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                }
            }, new IMAudioManager.PlayListener() {
                @Override
                public void playError() {

                }
            }, 0);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (wordsTestBean != null && !TextUtils.isEmpty(wordsTestBean.getQuestionAudio())) {
                // The hint can arrive before the views are bound or the bean is read; in that case
                // nothing plays here.
                if (ivTestAudio != null) {
                    ivTestAudio.setVisibility(View.VISIBLE);
                    startPlayAudio();
                }
            }
        }
    }

    private void initRecycleView() {
        List<WordsTestAnswerBean> wordsTestAnswerBeans = new ArrayList<>();
        List<String> stringList = new ArrayList<>();
        // Example: "山,川,田" gives three options, while a string with no comma becomes a single
        // option.
        if (testAnswer.contains(",")) {
            String[] answers = testAnswer.split(",");
            for (int j = 0; j < answers.length; j++) {
                stringList.add(answers[j]);
            }
        } else {
            stringList.add(testAnswer);
        }
        // Shuffling happens before labelling, so "A" goes to whichever text lands first;
        // correctness still follows the text through reallyAnswer.
        Collections.shuffle(stringList);
        for (int i = 0; i < stringList.size(); i++) {
            wordsTestAnswerBeans.add(new WordsTestAnswerBean(stringList.get(i), testOptions[i], reallyAnswer));
        }
        wordsTestAnswerAdapter = new WordsTestAnswerAdapter(wordsTestAnswerBeans);
        rlvAnswer.setAdapter(wordsTestAnswerAdapter);

        animationAnswerYes = AnimationUtils.loadAnimation(context, R.anim.translate_answer_yes);

        animationAnswerNo = AnimationUtils.loadAnimation(context, R.anim.translate_answer_no);

        // Each animation is handed to the adapter only if it loaded.
        if (animationAnswerYes != null) {
            wordsTestAnswerAdapter.setAnimationYes(animationAnswerYes);
        }
        if (animationAnswerNo != null) {
            wordsTestAnswerAdapter.setAnimationNo(animationAnswerNo);
        }

        // The adapter decides right or wrong and calls one of these; this only logs and forwards
        // the result to the host.
        wordsTestAnswerAdapter.setOnAnswerClickListener(new WordsTestAnswerAdapter.OnAnswerClickListener() {
            @Override
            public void onAnswerClickYes() {
                LogUtils.e("dev", "答案正确了呀");
                if (testItemClickListener != null) {
                    testItemClickListener.chooseAnswerYes();
                }
            }

            @Override
            public void onAnswerClickNo() {
                LogUtils.e("dev", "答案错误了呀");
                if (testItemClickListener != null) {
                    testItemClickListener.chooseAnswerNo();
                }
            }
        });
    }

    /**
     * Arguments go into a Bundle rather than fields, so initArgumentsData can read them back when
     * the fragment initialises.
     */
    public static FiftyWordsTestItemFragment newInstance(WordsTestBean wordsTestBean, int index) {
        FiftyWordsTestItemFragment fragment = new FiftyWordsTestItemFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("test", wordsTestBean);
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Lets the user replay the question sound on demand.
     */
    @OnClick(R.id.iv_test_audio)
    public void onClick() {
        startPlayAudio();
    }

    /**
     * Implemented by the host to learn the outcome of each answer tap.
     */
    public interface TestItemClickListener {
        void chooseAnswerYes();

        void chooseAnswerNo();
    }
}
