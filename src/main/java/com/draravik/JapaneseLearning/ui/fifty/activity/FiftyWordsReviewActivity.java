/*
 * Shows the review screen for one kana entry. Two pager tabs hold the entry's two forms, and a
 * bottom panel shows the selected tab's word, its optional source and picture panels, and three
 * audio buttons. onCreate reads the intent, builds the tabs and asks the presenter for details.
 * The success callback hands each entry to its tab fragment and may then start a four-step
 * first-use guide. Pronunciation playback, recording and replay of the recording exclude one
 * another, and while one runs the other buttons are swapped for their counterpart views.
 * Recordings are kept per tab, and their directory is deleted when the screen is left through the
 * continue button or the back key.
 */
package com.draravik.JapaneseLearning.ui.fifty.activity;

import android.Manifest;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.draravik.JapaneseLearning.R;
import com.draravik.JapaneseLearning.adapter.TabViewpagerAdapter;
import com.draravik.JapaneseLearning.bean.WordsStudyItemBean;
import com.draravik.JapaneseLearning.bean.WordsTestBean;
import com.draravik.JapaneseLearning.contract.FiftyWordsReviewContract;
import com.draravik.JapaneseLearning.presenter.FiftyWordsReviewPresenter;
import com.draravik.JapaneseLearning.ui.fifty.fragment.FiftyWordsItemFragment;
import com.draravik.JapaneseLearning.utils.MyFileUtils;
import com.draravik.JapaneseLearning.weight.NoScrollview;
import com.draravik.JapaneseLearning.weight.audio.IMAudioManager;
import com.draravik.base.config.BasicsConfig;
import com.draravik.base.ui.activity.BasicsMVPActivity;
import com.draravik.base.utils.GlideUtils;
import com.draravik.base.utils.LiuHaiPingUtils;
import com.draravik.base.utils.LogUtils;
import com.draravik.base.utils.ScreenUtils;
import com.draravik.base.utils.StatusBarUtils;
import com.draravik.base.utils.ToastUtils;
import com.draravik.base.utils.UserUtil;
import com.draravik.base.widget.tablayout.SlidingTabLayout;
import com.lqr.audio.AudioPlayManager;
import com.lqr.audio.AudioRecordManager;
import com.lqr.audio.IAudioPlayListener;
import com.lqr.audio.IAudioRecordListener;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.qw.curtain.lib.Curtain;
import com.qw.curtain.lib.CurtainFlow;
import com.qw.curtain.lib.flow.CurtainFlowInterface;
import com.qw.curtain.lib.shape.CircleShape;
import com.qw.curtain.lib.shape.RoundShape;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the presenter's view and as the listener that both tab fragments call when writing mode
 * turns on or off.
 */
public class FiftyWordsReviewActivity extends BasicsMVPActivity<FiftyWordsReviewPresenter> implements FiftyWordsReviewContract.View, FiftyWordsItemFragment.WriteWordsListener {
    @BindView(R.id.ctl_title)
    SlidingTabLayout ctlTitle;
    @BindView(R.id.vp_fifty_words)
    ViewPager vpFiftyWords;
    @BindView(R.id.nest_scroll)
    NoScrollview nestScroll;
    @BindView(R.id.shadow_viewpager)
    View shadowViewpager;
    @BindView(R.id.tv_words_japanese)
    TextView tvWordsJapanese;
    @BindView(R.id.tv_words_chinese)
    TextView tvWordsChinese;
    @BindView(R.id.blcl_word)
    BLConstraintLayout blclWord;
    @BindView(R.id.bliv_play_audio)
    BLImageView blivPlayAudio;
    @BindView(R.id.view_two)
    View viewTwo;
    @BindView(R.id.blcl_source)
    BLConstraintLayout blclSource;
    @BindView(R.id.tv_source_content)
    TextView tvSourceContent;
    @BindView(R.id.iv_think_image)
    ImageView ivThinkImage;
    @BindView(R.id.tv_think_content)
    TextView tvThinkContent;
    @BindView(R.id.blcl_think)
    BLConstraintLayout blclThink;
    @BindView(R.id.iv_fifty_top)
    ImageView ivFiftyTop;
    @BindView(R.id.iv_first)
    ImageView ivFirst;
    @BindView(R.id.bliv_have_play)
    BLImageView blivHavePlay;
    @BindView(R.id.bliv_play_local_audio)
    BLImageView blivPlayLocalAudio;
    @BindView(R.id.bltv_keep_learning)
    BLTextView bltvKeepLearning;
    @BindView(R.id.shadow_bootom)
    View shadowBootom;
    @BindView(R.id.bll_play_audio)
    BLLinearLayout bllPlayAudio;
    @BindView(R.id.bliv_have_local_audio)
    BLImageView blivHaveLocalAudio;
    @BindView(R.id.bliv_study_record)
    BLImageView blivStudyRecord;
    @BindView(R.id.bliv_have_record)
    BLImageView blivHaveRecord;
    @BindView(R.id.gif_recording)
    ImageView gifRecording;
    /**
     * Fragment of the first tab; it receives the entry typed "H" and reports writing-mode changes
     * back through onWriteWords.
     */
    private FiftyWordsItemFragment pingItemFragment;
    /**
     * Fragment of the second tab; it receives the entry typed "K".
     */
    private FiftyWordsItemFragment pianItemFragment;
    /**
     * Entry passed in the intent; only its question rome is read here.
     */
    private WordsTestBean wordsTestBean;
    /**
     * Names the pronunciation sound and is the key of the details request; it stays null when the
     * intent carries no entry.
     */
    private String rome;
    /**
     * Holds the intent's "type"; the value "test" switches the continue button's label.
     */
    private String type = "";
    /**
     * The three audio managers are created lazily on first use, so the null checks in page change
     * and pause skip whatever the user never started.
     */
    private AudioPlayManager audioPlayManager;
    private IMAudioManager imAudioManager;
    private AudioRecordManager audioRecordManager;
    /**
     * Background of the recording indicator, fetched in initViewPagerData and fetched again by the
     * animation helpers if still null.
     */
    private AnimationDrawable animationDrawable;
    /**
     * Last finished recording; startRecord clears it before each new recording.
     */
    private Uri uri = null;
    /**
     * One recording per tab, keyed by the tab title held in viewpagerType; a new recording on the
     * same tab replaces the earlier entry.
     */
    private HashMap<String, Uri> localAudioPath = new HashMap<>();
    /**
     * Starts as the first tab, because ViewPager does not call onPageSelected for the page shown
     * at start.
     */
    private String viewpagerType = "平假名";
    /**
     * Set only by onWriteWords; while true, every click except the hint image is ignored.
     */
    private boolean isWrite = false;
    /**
     * Entries for each tab, null until the details arrive; page changes read them to refill the
     * bottom panel.
     */
    private WordsStudyItemBean pingItemBean;
    private WordsStudyItemBean pianItemBean;
    private String wordType = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_fifty_words_review;
    }

    @Override
    public void initView() {
        int statusHeight = StatusBarUtils.getStatusBarHeight(context);
        // On notch screens the header image and the tab strip are both pushed down by the status
        // bar height. For example, with a 90 px status bar at 3x density, dimen_221dp gives 663 +
        // 90 = 753 px of header and dimen_15dp gives a tab margin of 45 + 90 = 135 px.
        if (LiuHaiPingUtils.hasNotchScreen(context)) {
            RelativeLayout.LayoutParams ivTopParams = (RelativeLayout.LayoutParams) ivFiftyTop.getLayoutParams();
            ivTopParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            ivTopParams.height = (int) context.getResources().getDimension(R.dimen.dimen_221dp) + statusHeight;
            ivFiftyTop.setImageResource(R.drawable.ic_fifty_liuhai_top);
            RelativeLayout.LayoutParams tabLayoutParams = (RelativeLayout.LayoutParams) ctlTitle.getLayoutParams();
            tabLayoutParams.topMargin = (int) context.getResources().getDimension(R.dimen.dimen_15dp) + statusHeight;
        }
    }

    /**
     * Sizes the pager shadow to the full screen height, so that when writing mode shows it, it
     * covers everything below its top edge.
     */
    private void initShadow() {
        RelativeLayout.LayoutParams shadowParams = (RelativeLayout.LayoutParams) shadowViewpager.getLayoutParams();
        shadowParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        int screenHeight = ScreenUtils.getScreenHeight(context);
        shadowParams.height = screenHeight;
    }

    //是否显示引导页
    private void showInitGuide() {
        // The first-enter flag stays set until the flow's onFinish clears it, so a finished guide
        // is not shown again. It is started from the details success callback, after the bottom
        // panel has been filled.
        boolean isFirstEnterWrite = UserUtil.getIsFirstEnterWrite(context);
        if (isFirstEnterWrite) {
            // Steps run in id order from 1 to 4, each one a dimming curtain that highlights one
            // view and shows its own guide layout above it.
            CurtainFlow flow = new CurtainFlow.Builder()
                    .with(1, getStepOneGuide())
                    .with(2, getStepTwoGuide())
                    .with(3, getStepThreeGuide())
                    .with(4, getStepFourGuide())
                    .create();
            flow.start(new CurtainFlow.CallBack() {
                @Override
                public void onProcess(int id, final CurtainFlowInterface curtainFlow) {
                    // Each step's layout has one image, and only a tap on that image pushes the
                    // flow on to the next step.
                    switch (id) {
                        case 1:
                            curtainFlow.findViewInCurrentCurtain(R.id.iv_first).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    curtainFlow.push();
                                }
                            });
                            break;
                        case 2:
                            curtainFlow.findViewInCurrentCurtain(R.id.iv_two).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    curtainFlow.push();
                                }
                            });
                            break;
                        case 3:
                            curtainFlow.findViewInCurrentCurtain(R.id.iv_three).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    curtainFlow.push();
                                }
                            });
                            break;
                        case 4:
                            curtainFlow.findViewInCurrentCurtain(R.id.iv_four).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    curtainFlow.push();
                                }
                            });
                            break;
                    }
                }

                @Override
                public void onFinish() {
                    LogUtils.e("wcj","引导页结束");
                    // The flag is cleared only here, so leaving the screen before the guide
                    // finishes keeps the flag set and the guide runs again on the next entry.
                    UserUtil.setIsFirstEnterWrite(context, false);
                }
            });
        }
    }

    /**
     * Step one cuts a hole with corners rounded by 12 around the whole pager, leaving back-press
     * cancel turned off.
     */
    private Curtain getStepOneGuide() {
        return new Curtain(context)
                .with(vpFiftyWords)
                .setCancelBackPressed(false)
                .setCurtainColor(0x88000000)
                .withShape(vpFiftyWords, new RoundShape(12.0F))
                .setTopView(R.layout.curtain_fifty_one);
    }

    /**
     * Step two circles the pronunciation button and pads the hole by 15.
     */
    private Curtain getStepTwoGuide() {
        return new Curtain(context)
                .with(blivPlayAudio)
                .setCancelBackPressed(false)
                .setCurtainColor(0x88000000)
                .withShape(blivPlayAudio, new CircleShape())
                .withPadding(blivPlayAudio, 15)
                .setTopView(R.layout.curtain_fifty_two);
    }

    /**
     * Step three circles the record button the same way.
     */
    private Curtain getStepThreeGuide() {
        return new Curtain(context)
                .with(blivStudyRecord)
                .setCancelBackPressed(false)
                .setCurtainColor(0x88000000)
                .withShape(blivStudyRecord, new CircleShape())
                .withPadding(blivStudyRecord, 15)
                .setTopView(R.layout.curtain_fifty_three);
    }

    /**
     * Step four circles the replay placeholder rather than the replay button, because
     * setBootomContent makes the placeholder the visible one while the tab has no recording.
     */
    private Curtain getStepFourGuide() {
        return new Curtain(context)
                .with(blivHaveLocalAudio)
                .setCancelBackPressed(false)
                .setCurtainColor(0x88000000)
                .withShape(blivHaveLocalAudio, new CircleShape())
                .withPadding(blivHaveLocalAudio, 15)
                .setTopView(R.layout.curtain_fifty_four);
    }

    private void initViewPagerData() {
        animationDrawable = (AnimationDrawable) gifRecording.getBackground();
        List<String> titleList = new ArrayList<>();
        List<Fragment> fragmentList = new ArrayList<>();
        titleList.add("平假名");
        titleList.add("片假名");
        // Both tabs use the same fragment class; what each one shows depends only on the entry
        // passed to it in getFiftyWordsReviewDetailsSuccess.
        pingItemFragment = new FiftyWordsItemFragment();
        pianItemFragment = new FiftyWordsItemFragment();
        pingItemFragment.setWriteWordsListener(this);
        pianItemFragment.setWriteWordsListener(this);
        fragmentList.add(pingItemFragment);
        fragmentList.add(pianItemFragment);
        TabViewpagerAdapter viewpagerAdapter = new TabViewpagerAdapter(getSupportFragmentManager(), context, fragmentList, titleList);
        vpFiftyWords.setAdapter(viewpagerAdapter);
        // A limit equal to the page count, here 2, keeps both fragments attached whichever page is
        // shown.
        vpFiftyWords.setOffscreenPageLimit(titleList.size());
        ctlTitle.setViewPager(vpFiftyWords);
        vpFiftyWords.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Before switching, this stops anything still running on the old tab, each step
            // guarded by whether its manager was ever created. The recording branch resets only
            // the record and play buttons. setBootomContent below sets the replay buttons from the
            // new tab's entry in the map.
            @Override
            public void onPageSelected(int position) {
                //当前的音频停止播放
                if (audioPlayManager != null) {
                    audioPlayManager.stopPlay();
                    blivPlayLocalAudio.setSelected(false);
                }
                if (imAudioManager != null) {
                    imAudioManager.pause();
                    blivPlayAudio.setSelected(false);
                    playNetAudioIsGone();
                }
                //当前录音停止
                if (audioRecordManager != null) {
                    recordTimer.cancel();
                    audioRecordManager.stopRecord();
                    setAnimStop();
                    gifRecording.setVisibility(View.GONE);
                    blivStudyRecord.setVisibility(View.VISIBLE);
                    blivHavePlay.setVisibility(View.GONE);
                    blivPlayAudio.setVisibility(View.VISIBLE);
                }
                // viewpagerType must be set before setBootomContent, which looks up the tab's
                // recording by it.
                if (position == 0) {
                    viewpagerType = "平假名";
                    setBootomContent(pingItemBean);
                } else {
                    viewpagerType = "片假名";
                    setBootomContent(pianItemBean);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        initShadow();
    }

    /**
     * Expects extras holding a serializable "WordsTestBean" and a "type" string. Without an entry,
     * rome stays null. Any type other than "test", null included, gives the continue-learning
     * label.
     */
    private void getIntentData() {
        Bundle bundle = getIntent().getExtras();
        wordsTestBean = (WordsTestBean) bundle.getSerializable("WordsTestBean");
        type = bundle.getString("type");
        if (wordsTestBean != null) {
            rome = wordsTestBean.getQuestionRome();
        }
        if ("test".equals(type)) {
            bltvKeepLearning.setText("继续测试");
        } else {
            bltvKeepLearning.setText("继续学习");
        }
    }

    @Override
    protected FiftyWordsReviewPresenter initPresenter() {
        return new FiftyWordsReviewPresenter(context);
    }

    /**
     * Asked for together, with request code 1000, when the record permission is missing.
     */
    private String[] permiss = {Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    @OnClick({R.id.bliv_play_audio, R.id.bliv_play_local_audio, R.id.bliv_study_record, R.id.bltv_keep_learning, R.id.gif_recording, R.id.iv_first})
    public void onClick(View view) {
        // Every case except the hint image returns at once in writing mode.
        switch (view.getId()) {
            // Pronunciation toggles only while neither a replay nor a recording is running. A
            // second tap pauses it and restores the other buttons.
            case R.id.bliv_play_audio:
                if (isWrite) {
                    return;
                }
                if (blivPlayLocalAudio.isSelected()) {
                    return;
                }
                if (gifRecording.getVisibility() == View.VISIBLE) {
                    return;
                }
                if (blivPlayAudio.isSelected()) {
                    blivPlayAudio.setSelected(false);
                    playNetAudioIsGone();
                    imAudioManager.pause();
                } else {
                    blivPlayAudio.setSelected(true);
                    playNetAudioIsVisible();
                    // Plays the sound named by rome; startPlayAudio's completion and error
                    // callbacks undo the selection.
                    startPlayAudio(rome);
                }
                break;
            // Replay also needs its button to be visible, which happens once setBootomContent or
            // endRecording has shown it.
            case R.id.bliv_play_local_audio:
                if (isWrite) {
                    return;
                }
                if (gifRecording.getVisibility() == View.VISIBLE) {
                    return;
                }
                if (blivPlayAudio.isSelected()) {
                    return;
                }
                if (blivPlayLocalAudio.getVisibility() != View.VISIBLE) {
                    return;
                }
                if (blivPlayLocalAudio.isSelected()) {
                    blivPlayLocalAudio.setSelected(false);
                    startPlayLocalAudioIsGone();
                    if (audioPlayManager != null) {
                        audioPlayManager.stopPlay();
                    }
                } else {
                    blivPlayLocalAudio.setSelected(true);
                    // Looks up the current tab's recording. If none has been saved yet, the
                    // selection is undone and nothing plays.
                    Uri uri = localAudioPath.get(viewpagerType);
                    if (uri == null) {
                        blivPlayLocalAudio.setSelected(false);
                        return;
                    }
                    if (audioPlayManager == null) {
                        audioPlayManager = AudioPlayManager.getInstance();
                    }
                    // The buttons are swapped in onStart, and stop or completion puts them back,
                    // so the UI follows the player rather than the tap.
                    audioPlayManager.startPlay(context, uri, new IAudioPlayListener() {
                        @Override
                        public void onStart(Uri playUri) {
                            startPlayLocalAudioIsVisible();
                        }

                        @Override
                        public void onStop(Uri playUri) {
                            blivPlayLocalAudio.setSelected(false);
                            startPlayLocalAudioIsGone();
                        }

                        @Override
                        public void onComplete(Uri playUri) {
                            blivPlayLocalAudio.setSelected(false);
                            startPlayLocalAudioIsGone();
                        }
                    });
                }
                break;
            case R.id.bliv_study_record:
                if (isWrite) {
                    return;
                }
                // Without the record permission the tap only asks for the permissions, so
                // recording begins on a later tap once they are granted. With the permission,
                // recording starts only if neither playback is selected.
                boolean checkSelfPermission = PermissionChecker.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO);
                if (checkSelfPermission) {
                    if (!blivPlayLocalAudio.isSelected()) {
                        if (!blivPlayAudio.isSelected()) {
                            startRecord();
                        }
                    }
                } else {
                    PermissionChecker.requestPermissions(context, permiss, 1000);
                }
                break;
            case R.id.bltv_keep_learning:
                if (isWrite) {
                    return;
                }
                // Recordings are deleted, result 2000 is set and the screen closes; the back key
                // does the same.
                deleteLocalAudio();
                setResult(2000);
                this.finish();
                break;
            case R.id.gif_recording:
                if (isWrite) {
                    return;
                }
                // Tapping the animated indicator ends the recording early. The timer is cancelled
                // first so that its onFinish does not call endRecording a second time.
                if (recordTimer != null) {
                    recordTimer.cancel();
                }
                endRecording();
                break;
            // Clears the first-write flag so that onWriteWords no longer shows the hint, then
            // hides it now.
            case R.id.iv_first:
                UserUtil.setIsFirstWrite(context, false);
                ivFirst.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Ends a recording, whether through the indicator tap or the 5 second timer, and shows the
     * replay button in place of its placeholder. The recorder is used without a null check; both
     * callers can only run after startRecord has created it.
     */
    private void endRecording() {
        blivStudyRecord.setVisibility(View.VISIBLE);
        setAnimStop();
        gifRecording.setVisibility(View.GONE);
        audioRecordManager.stopRecord();
        blivHavePlay.setVisibility(View.GONE);
        blivPlayAudio.setVisibility(View.VISIBLE);
        blivHaveLocalAudio.setVisibility(View.GONE);
        blivPlayLocalAudio.setVisibility(View.VISIBLE);
    }

    /**
     * Stops the indicator animation only if it is running.
     */
    private void setAnimStop() {
        if (animationDrawable == null) {
            animationDrawable = (AnimationDrawable) gifRecording.getBackground();
        }
        if (animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
    }

    /**
     * Replay finished: the pronunciation and record buttons come back in place of their
     * counterparts.
     */
    private void startPlayLocalAudioIsGone() {
        blivHavePlay.setVisibility(View.GONE);
        blivPlayAudio.setVisibility(View.VISIBLE);
        blivHaveRecord.setVisibility(View.GONE);
        blivStudyRecord.setVisibility(View.VISIBLE);
        setAnimStop();
        gifRecording.setVisibility(View.GONE);
    }

    /**
     * Replay running: the pronunciation and record buttons give way to their counterparts, and any
     * recording indicator is hidden.
     */
    private void startPlayLocalAudioIsVisible() {
        blivHavePlay.setVisibility(View.VISIBLE);
        blivPlayAudio.setVisibility(View.GONE);
        blivHaveRecord.setVisibility(View.VISIBLE);
        blivStudyRecord.setVisibility(View.GONE);
        setAnimStop();
        gifRecording.setVisibility(View.GONE);
    }

    /**
     * Pronunciation running: the record and replay buttons give way to their counterparts.
     */
    private void playNetAudioIsVisible() {
        blivHaveRecord.setVisibility(View.VISIBLE);
        blivStudyRecord.setVisibility(View.GONE);
        setAnimStop();
        gifRecording.setVisibility(View.GONE);
        blivPlayLocalAudio.setVisibility(View.GONE);
        blivHaveLocalAudio.setVisibility(View.VISIBLE);
    }

    /**
     * Pronunciation finished or paused: the record and replay buttons come back.
     */
    private void playNetAudioIsGone() {
        blivHaveRecord.setVisibility(View.GONE);
        blivStudyRecord.setVisibility(View.VISIBLE);
        blivPlayLocalAudio.setVisibility(View.VISIBLE);
        blivHaveLocalAudio.setVisibility(View.GONE);
        setAnimStop();
        gifRecording.setVisibility(View.GONE);
    }

    /**
     * Clears uri, then either stops a recording or starts a new one. The recorder is created once,
     * with a limit of 40 and a save directory under the app's external files directory, the same
     * directory deleteLocalAudio removes.
     */
    private void startRecord() {
        uri = null;
        // The record button is hidden while recording, so in that case this stops the recording
        // instead of starting a second one.
        if (blivStudyRecord.getVisibility() != View.VISIBLE) {
            audioRecordManager.stopRecord();
            startRecordIsGone();
            return;
        }
        // Swaps the buttons first, which also starts the 5 second timer.
        startRecordIsVisible();
        if (audioRecordManager == null) {
            audioRecordManager = AudioRecordManager.getInstance(context);
            audioRecordManager.setMaxVoiceDuration(40);
            File file = new File(context.getExternalFilesDir(null) + BasicsConfig.AudioPATH, "Audio");
            if (!file.exists()) {
                file.mkdirs();
            }
            LogUtils.e("wcj", "存储路径  " + file.getAbsolutePath());
            audioRecordManager.setAudioSavePath(file.getAbsolutePath());
        }
        audioRecordManager.startRecord();
        // Only onFinish does anything. It stores the saved file under the tab that is current when
        // the recorder reports back, replacing any earlier recording of that tab.
        audioRecordManager.setAudioRecordListener(new IAudioRecordListener() {
            @Override
            public void initTipView() {
            }

            @Override
            public void setTimeoutTipView(int counter) {

            }

            @Override
            public void setRecordingTipView() {

            }

            @Override
            public void setAudioShortTipView() {
            }

            @Override
            public void setCancelTipView() {
            }

            @Override
            public void destroyTipView() {

            }

            @Override
            public void onStartRecord() {
            }

            @Override
            public void onFinish(Uri audioPath, int duration) {
                uri = audioPath;
                localAudioPath.put(viewpagerType, uri);
            }

            @Override
            public void onAudioDBChanged(int db) {
            }
        });
    }

    /**
     * A single 5 second countdown whose interval equals its length, so onTick has nothing to do
     * and onFinish ends the recording. start() restarts it from 5 seconds for each new recording.
     */
    private CountDownTimer recordTimer = new CountDownTimer(5 * 1000, 5 * 1000) {
        @Override
        public void onTick(long l) {
        }

        @Override
        public void onFinish() {
            endRecording();
        }
    };

    /**
     * Starts the auto-stop timer, shows the animated indicator in place of the record button, and
     * swaps the play and replay buttons for their counterparts.
     */
    private void startRecordIsVisible() {
        if (recordTimer != null) {
            recordTimer.start();
        }
        blivStudyRecord.setVisibility(View.GONE);
        gifRecording.setVisibility(View.VISIBLE);
        setAnimStart();
        blivHavePlay.setVisibility(View.VISIBLE);
        blivPlayAudio.setVisibility(View.GONE);
        blivHaveLocalAudio.setVisibility(View.VISIBLE);
        blivPlayLocalAudio.setVisibility(View.GONE);
    }

    /**
     * One-shot mode plays the frames once and stops on the last one. setVisible(true, true) resets
     * the animation to its first frame before start.
     */
    private void setAnimStart() {
        if (animationDrawable == null) {
            animationDrawable = (AnimationDrawable) gifRecording.getBackground();
        }
        animationDrawable.setOneShot(true);
        animationDrawable.setVisible(true, true);
        animationDrawable.start();
    }

    /**
     * Makes the same view changes as endRecording; the caller has already stopped the recorder.
     */
    private void startRecordIsGone() {
        blivStudyRecord.setVisibility(View.VISIBLE);
        setAnimStop();
        gifRecording.setVisibility(View.GONE);
        blivHavePlay.setVisibility(View.GONE);
        blivPlayAudio.setVisibility(View.VISIBLE);
        blivHaveLocalAudio.setVisibility(View.GONE);
        blivPlayLocalAudio.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getIntentData();
        initViewPagerData();
        // getIntentData must run first because the request uses rome. initViewPagerData must also
        // run first because the success callback writes into the fragments it creates.
        presenter.getFiftyWordsReviewDetails(rome);
    }

    /**
     * Creates and initialises the sound manager on first use, then plays the sound named
     * voiceName. Both completion and error clear the button's selection and bring back the record
     * and replay buttons.
     */
    private void startPlayAudio(String voiceName) {
        if (imAudioManager == null) {
            imAudioManager = IMAudioManager.instance();
            imAudioManager.init(context);
        }
        imAudioManager.playLocalSound(voiceName, context, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                blivPlayAudio.setSelected(false);
                playNetAudioIsGone();
            }
        }, new IMAudioManager.PlayListener() {
            @Override
            public void playError() {
                blivPlayAudio.setSelected(false);
                playNetAudioIsGone();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared recorder keeps no hold on this screen.
        if (audioRecordManager != null) {
            audioRecordManager.setAudioRecordListener(null);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen resets every button, the recording's replay button included, and
        // stops playback, recording and the auto-stop timer. This keeps the recorder from running
        // in the background.
        pauseAllPlayStatus();
    }

    /**
     * Passing null to setBootomContent leaves the word panels as they are and only resets the
     * replay button and its placeholder from the current tab's entry.
     */
    private void pauseAllPlayStatus() {
        blivHavePlay.setVisibility(View.GONE);
        blivPlayAudio.setVisibility(View.VISIBLE);
        blivPlayAudio.setSelected(false);
        blivHaveRecord.setVisibility(View.GONE);
        blivStudyRecord.setVisibility(View.VISIBLE);
        setAnimStop();
        gifRecording.setVisibility(View.GONE);
        blivStudyRecord.setSelected(false);
        if (audioPlayManager != null) {
            audioPlayManager.stopPlay();
        }
        if (imAudioManager != null) {
            imAudioManager.pause();
        }
        if (audioRecordManager != null) {
            audioRecordManager.stopRecord();
        }
        if (recordTimer != null) {
            recordTimer.cancel();
        }
        setBootomContent(null);
    }

    //设置底部内容
    private void setBootomContent(WordsStudyItemBean dataBean) {
        // A null bean means that tab's data has not arrived yet. The word card and the source and
        // think panels then keep their current state.
        if (dataBean != null && dataBean.getSoundMark() != null) {
            // When soundMarkType is "Q", the source text, picture and info are shown, with the
            // default cover as Glide's placeholder. Otherwise both panels and the divider are
            // hidden.
            String soundMarkType = dataBean.getSoundMark().getSoundMarkType();
            if ("Q".equals(soundMarkType)) {
                blclSource.setVisibility(View.VISIBLE);
                viewTwo.setVisibility(View.VISIBLE);
                tvSourceContent.setText(dataBean.getVocabularySource());
                blclThink.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(context, dataBean.getVocabularyImg(), R.mipmap.ic_course_cover_default, ivThinkImage);
                tvThinkContent.setText(dataBean.getVocabularyInfo());
            } else {
                blclSource.setVisibility(View.GONE);
                blclThink.setVisibility(View.GONE);
                viewTwo.setVisibility(View.GONE);
            }
            // These texts are set only inside the sound-mark check, so a bean without a sound mark
            // leaves even the word texts unchanged.
            tvWordsChinese.setText(dataBean.getVocabularyCH());
            tvWordsJapanese.setText(dataBean.getVocabularyJP());
        }
        // This part does not depend on the bean: the placeholder shows while this tab has no
        // recording, and the replay button once it has one. For example, after recording on the
        // first tab, switching to the second shows the placeholder there.
        if (localAudioPath.get(viewpagerType) == null) {
            blivHaveLocalAudio.setVisibility(View.VISIBLE);
            blivPlayLocalAudio.setVisibility(View.GONE);
        } else {
            blivHaveLocalAudio.setVisibility(View.GONE);
            blivPlayLocalAudio.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back deletes the recordings and returns result 2000, like the continue button; super
        // still handles the key afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(2000);
            deleteLocalAudio();
            this.finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void getFiftyWordsReviewDetailsSuccess(List<WordsStudyItemBean> reviewBeanList) {
        // A null or empty result changes nothing and shows no guide. Entries typed "H" go to the
        // first tab and "K" to the second, other types are ignored, and if a type repeats, the
        // last entry wins.
        if (reviewBeanList != null && reviewBeanList.size() > 0) {
            for (int i = 0; i < reviewBeanList.size(); i++) {
                String vocabularyType = reviewBeanList.get(i).getVocabularyType();
                if ("H".equals(vocabularyType)) {
                    pingItemFragment.setDetailsData(reviewBeanList.get(i));
                    pingItemBean = reviewBeanList.get(i);
                } else if ("K".equals(vocabularyType)) {
                    pianItemFragment.setDetailsData(reviewBeanList.get(i));
                    pianItemBean = reviewBeanList.get(i);
                }
            }
            // Fills the panel from the first tab's entry, matching the starting value of
            // viewpagerType.
            setBootomContent(pingItemBean);
            showInitGuide();
        }
    }

    @Override
    public void getFiftyWordsReviewDetailFail(String errorMsg) {
        // Shows the presenter's error text; the tabs stay empty.
        ToastUtils.show(context, errorMsg);
    }

    //删除录音
    private void deleteLocalAudio() {
        // Removes the whole recordings directory that startRecord set as the save path.
        File file = new File(context.getExternalFilesDir(null) + BasicsConfig.AudioPATH, "Audio");
        MyFileUtils.deleteDirWihtFile(file);
    }

    @Override
    public void onWriteWords(boolean write) {
        // Writing mode scrolls to the top and freezes scrolling, shows both shadows, shows the
        // hint only while the first-write flag is set, and turns off tab taps. Leaving writing
        // mode undoes all of this except the hint, which stays as it was.
        this.isWrite = write;
        if (write) {
            nestScroll.scrollTo(0, 0);
            nestScroll.setScroll(false);
            shadowViewpager.setVisibility(View.VISIBLE);
            shadowBootom.setVisibility(View.VISIBLE);
            if (UserUtil.getIsFirstWrite(context)) {
                ivFirst.setVisibility(View.VISIBLE);
            } else {
                ivFirst.setVisibility(View.GONE);
            }
            ctlTitle.setItemClick(false);
        } else {
            shadowViewpager.setVisibility(View.GONE);
            shadowBootom.setVisibility(View.GONE);
            nestScroll.setScroll(true);
            ctlTitle.setItemClick(true);
        }
    }
}
