/*
 * Shows one row of the kana chart as two pager pages, hiragana and katakana, each backed by its
 * own FiftyWordsItemFragment, with a bottom tab row that picks a kana within the row and a panel
 * below that shows its vocabulary. On create, intent extras name the row, the presenter is asked
 * for its details, and getWordsStudyDetailsSuccess splits the reply into two lists whose positions
 * line up with the two tab rows. The shared selectIndex and viewPagerSelectIndex pick the current
 * item everywhere, and together they key the learner's recordings in localAudioPath. Playing the
 * kana's sound, recording and playing a recording back are guarded against each other in onClick
 * and shown by swapping each button with its placeholder view. The fragments' writing callback
 * locks tabs, scrolling and audio while the learner writes, and a four-step guide runs while a
 * first-entry flag is set.
 */
package com.draravik.JapaneseLearning.ui.fifty.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.draravik.JapaneseLearning.R;
import com.draravik.JapaneseLearning.adapter.TabViewpagerAdapter;
import com.draravik.JapaneseLearning.bean.WordsStudyItemBean;
import com.draravik.JapaneseLearning.contract.WordsStudyDetailsContract;
import com.draravik.JapaneseLearning.presenter.WordsStudyDetailsPresenter;
import com.draravik.JapaneseLearning.ui.fifty.fragment.FiftyWordsItemFragment;
import com.draravik.JapaneseLearning.utils.MyFileUtils;
import com.draravik.JapaneseLearning.weight.NoAnimationViewPager;
import com.draravik.JapaneseLearning.weight.NoScrollview;
import com.draravik.JapaneseLearning.weight.audio.IMAudioManager;
import com.draravik.JapaneseLearning.weight.audio.tools.VoiceFileUtils;
import com.draravik.base.config.BasicsConfig;
import com.draravik.base.ui.activity.BasicsMVPActivity;
import com.draravik.base.utils.GlideUtils;
import com.draravik.base.utils.LiuHaiPingUtils;
import com.draravik.base.utils.LogUtils;
import com.draravik.base.utils.ScreenUtils;
import com.draravik.base.utils.StatusBarUtils;
import com.draravik.base.utils.ToastUtils;
import com.draravik.base.utils.UserUtil;
import com.draravik.base.widget.tablayout.CommonTabLayout;
import com.draravik.base.widget.tablayout.SlidingTabLayout;
import com.draravik.base.widget.tablayout.listener.CustomTabEntity;
import com.draravik.base.widget.tablayout.listener.OnTabSelectListener;
import com.lqr.audio.AudioPlayManager;
import com.lqr.audio.AudioRecordManager;
import com.lqr.audio.IAudioPlayListener;
import com.lqr.audio.IAudioRecordListener;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;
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
 * Both fragments report to this one writing listener, so isWrite follows whichever page is
 * currently being written on.
 */
public class FiftyWordsStudyActivity extends BasicsMVPActivity<WordsStudyDetailsPresenter> implements WordsStudyDetailsContract.View, FiftyWordsItemFragment.WriteWordsListener {

    @BindView(R.id.iv_fifty_top)
    ImageView ivFiftyTop;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.ctl_title)
    SlidingTabLayout ctlTitle;
    @BindView(R.id.vp_fifty_words)
    NoAnimationViewPager vpFiftyWords;
    @BindView(R.id.iv_think_image)
    ImageView ivThinkImage;
    @BindView(R.id.tv_think_content)
    TextView tvThinkContent;
    @BindView(R.id.tv_source_content)
    TextView tvSourceContent;
    @BindView(R.id.blcl_think)
    BLConstraintLayout blclThink;
    @BindView(R.id.tv_words_chinese)
    TextView tvWordsChinese;
    @BindView(R.id.tv_words_japanese)
    TextView tvWordsJapanese;
    @BindView(R.id.blcl_source)
    BLConstraintLayout blclSource;
    @BindView(R.id.iv_think)
    ImageView ivThink;
    @BindView(R.id.blcl_word)
    BLConstraintLayout blclWord;
    @BindView(R.id.ctl_bootom_ping)
    CommonTabLayout ctlBootomPing;
    @BindView(R.id.ctl_bootom_pian)
    CommonTabLayout ctlBootomPian;
    @BindView(R.id.bliv_play_audio)
    BLImageView blivPlayAudio;
    @BindView(R.id.bliv_have_play)
    BLImageView blivHavePlay;
    @BindView(R.id.bll_play_audio)
    BLLinearLayout bllPlayAudio;
    @BindView(R.id.bliv_study_record)
    BLImageView blivStudyRecord;
    @BindView(R.id.gif_recording)
    ImageView gifRecording;
    @BindView(R.id.bliv_have_record)
    BLImageView blivHaveRecord;
    @BindView(R.id.bliv_have_local_audio)
    BLImageView blivHaveLocalAudio;
    @BindView(R.id.bliv_play_local_audio)
    BLImageView blivPlayLocalAudio;
    @BindView(R.id.nest_scroll)
    NoScrollview nestScroll;
    @BindView(R.id.shadow_viewpager)
    View shadowViewpager;
    @BindView(R.id.shadow_bootom)
    View shadowBootom;
    @BindView(R.id.view_two)
    View viewTwo;
    @BindView(R.id.iv_first)
    ImageView ivFirst;
    /**
     * row and soundMarkRow come from the "row" and "soundRow" extras and are passed unchanged to
     * the presenter; they start empty, but getIntentData overwrites them, with null when an extra
     * is absent.
     */
    private String row = "";
    private String soundMarkRow = "";
    /**
     * Filled in step with the tab lists below: each bean added to pingDetailsList gets its tab
     * appended to pingTabList at the same moment, and likewise for the katakana pair, so a tab
     * position is also an index into the matching details list.
     */
    private List<WordsStudyItemBean> pingDetailsList;
    private List<WordsStudyItemBean> pianDetailsList;
    private ArrayList<CustomTabEntity> pingTabList;
    private ArrayList<CustomTabEntity> pianTabList;

    private FiftyWordsItemFragment pingItemFragment;
    private FiftyWordsItemFragment pianItemFragment;
    /**
     * Position inside the bottom tab row, shared by both pages, so switching pages keeps the
     * position and loads the other script's item at that same index.
     */
    private int selectIndex = 0;
    private IMAudioManager imAudioManager;
    private AudioPlayManager audioPlayManager;
    private AudioRecordManager audioRecordManager;
    /**
     * Last recording reported by the recorder; cleared when a new recording starts, while the
     * per-kana copy lives in localAudioPath.
     */
    private Uri uri = null;
    private VoiceFileUtils fileUtils;
    /**
     * Asked for together under request code 1000 when the record button is tapped without
     * RECORD_AUDIO granted.
     */
    private String[] permiss = {Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * 0 for the hiragana page and 1 for katakana; onPageSelected updates it only after resetStatus
     * has run.
     */
    private int viewPagerSelectIndex = 0;
    private AnimationDrawable animationDrawable;
    private String coverImageUrl = "";
    /**
     * Page label that forms the first half of every localAudioPath key; it changes together with
     * viewPagerSelectIndex.
     */
    private String viewpagerType = "平假名";
    /**
     * Maps page label plus selectIndex to the learner's recording, so the fourth katakana tab uses
     * key "片假名3". A missing key means the placeholder is shown instead of the play-recording
     * button; entries are added only by the recorder's onFinish callback.
     */
    private HashMap<String, Uri> localAudioPath = new HashMap<>();
    /**
     * Set by onWriteWords; while true, every audio button handled in onClick returns at once.
     */
    private boolean isWrite = false;//是否正在书写
    /**
     * Read from the "type" extra; only "Q" shows the source and picture blocks in
     * setBootomContent, and null behaves like any other non-"Q" value because the literal is the
     * receiver of equals.
     */
    private String type = "";


    @Override
    public int getLayoutId() {
        return R.layout.activity_fifty_words_study;
    }

    /**
     * On a notch screen the header image becomes the status bar height plus 221dp tall, and the
     * back button and title tabs move down by the status bar height plus 34dp and 15dp; for
     * example an 80 px status bar with 221dp resolving to 663 px gives a 743 px header. Other
     * screens keep the layout file's sizes.
     */
    @Override
    public void initView() {
        int statusHeight = StatusBarUtils.getStatusBarHeight(context);
        if (LiuHaiPingUtils.hasNotchScreen(context)) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivFiftyTop.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = statusHeight + (int) context.getResources().getDimension(R.dimen.dimen_221dp);
            ivFiftyTop.setImageResource(R.drawable.ic_fifty_liuhai_top);

            RelativeLayout.LayoutParams layoutParamsRlBack = (RelativeLayout.LayoutParams) rlBack.getLayoutParams();
            layoutParamsRlBack.topMargin = statusHeight + (int) context.getResources().getDimension(R.dimen.dimen_34dp);

            RelativeLayout.LayoutParams layoutParamsSlidingTab = (RelativeLayout.LayoutParams) ctlTitle.getLayoutParams();
            layoutParamsSlidingTab.topMargin = statusHeight + (int) context.getResources().getDimension(R.dimen.dimen_15dp);
        }
    }

    /**
     * Has to run before the presenter request, because the success callback appends to these lists
     * and the page and tab listeners read them.
     */
    private void initList() {
        pingDetailsList = new ArrayList<>();
        pingTabList = new ArrayList<>();
        pianDetailsList = new ArrayList<>();
        pianTabList = new ArrayList<>();
    }

    @Override
    protected WordsStudyDetailsPresenter initPresenter() {
        return new WordsStudyDetailsPresenter(context);
    }

    /**
     * Takes the drawable from gifRecording's background on first use, which requires that
     * background to be an AnimationDrawable; stop is called only when the animation runs, so an
     * idle call changes nothing.
     */
    private void setAnimStop() {
        if (animationDrawable == null) {
            animationDrawable = (AnimationDrawable) gifRecording.getBackground();
        }
        if (animationDrawable.isRunning()) {//如果正在执行动画效果，执行清除
            animationDrawable.stop();
        }
    }

    /**
     * The animation plays once, and setVisible with restart true sends it back to its first frame,
     * so each recording's animation starts from the beginning rather than where the last one
     * stopped.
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
     * Builds the two pages and wires each selection path, the title tabs bound to the pager and
     * both bottom tab rows, to the same order: resetStatus, index update, fragment reload,
     * setBootomContent. The offscreen limit equals the page count, so neither page's fragment is
     * destroyed while the other is shown.
     */
    private void initViewPagerData() {
        animationDrawable = (AnimationDrawable) gifRecording.getBackground();
        List<String> viewPagerTitleList = new ArrayList<>();
        List<Fragment> viewPagerFragmentList = new ArrayList<>();
        viewPagerTitleList.add("平假名");
        viewPagerTitleList.add("片假名");

        pingItemFragment = new FiftyWordsItemFragment();
        pingItemFragment.setWriteWordsListener(this);
        pianItemFragment = new FiftyWordsItemFragment();
        pianItemFragment.setWriteWordsListener(this);

        viewPagerFragmentList.add(pingItemFragment);
        viewPagerFragmentList.add(pianItemFragment);
        TabViewpagerAdapter tabViewpagerLearnAdapter = new TabViewpagerAdapter(getSupportFragmentManager(), context, viewPagerFragmentList, viewPagerTitleList);
        vpFiftyWords.setAdapter(tabViewpagerLearnAdapter);
        vpFiftyWords.setOffscreenPageLimit(viewPagerTitleList.size());
        ctlTitle.setViewPager(vpFiftyWords);
        vpFiftyWords.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                resetStatus();
                viewPagerSelectIndex = position;
                if (position == 0) {//平假名
                    viewpagerType = "平假名";
                    // setCurrentTab moves the newly shown row to the shared selectIndex, which the
                    // other row may have changed since this row was last visible.
                    ctlBootomPing.setVisibility(View.VISIBLE);
                    ctlBootomPing.setCurrentTab(selectIndex);
                    ctlBootomPian.setVisibility(View.GONE);
                    if (!pingDetailsList.isEmpty()) {
                        pingItemFragment.setDetailsData(pingDetailsList.get(selectIndex));
                        setBootomContent();
                    }
                } else if (position == 1) {//片假名
                    viewpagerType = "片假名";
                    ctlBootomPing.setVisibility(View.GONE);
                    ctlBootomPian.setVisibility(View.VISIBLE);
                    ctlBootomPian.setCurrentTab(selectIndex);
                    if (!pianDetailsList.isEmpty()) {
                        pianItemFragment.setDetailsData(pianDetailsList.get(selectIndex));
                        setBootomContent();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Audio and recording stop before selectIndex moves, so a recording is kept under the kana
        // it was made for. Reselecting a tab reloads the same item and also stops any audio.
        ctlBootomPing.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                resetStatus();
                selectIndex = position;
                pingItemFragment.setDetailsData(pingDetailsList.get(selectIndex));
                setBootomContent();
            }

            @Override
            public void onTabReselect(int position) {
                resetStatus();
                selectIndex = position;
                pingItemFragment.setDetailsData(pingDetailsList.get(selectIndex));
                setBootomContent();
            }
        });
        ctlBootomPian.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                resetStatus();
                selectIndex = position;
                pianItemFragment.setDetailsData(pianDetailsList.get(selectIndex));
                setBootomContent();
            }

            @Override
            public void onTabReselect(int position) {
                resetStatus();
                selectIndex = position;
                pianItemFragment.setDetailsData(pianDetailsList.get(selectIndex));
                setBootomContent();
            }
        });
        initShadow();
    }

    /**
     * Stops whatever audio is active, and the recording's auto-stop timer; buttons are reset only
     * for managers that exist, i.e. were used at least once.
     */
    private void resetStatus() {
        if (audioPlayManager != null) {
            audioPlayManager.stopPlay();
            blivPlayLocalAudio.setSelected(false);
        }
        if (imAudioManager != null) {
            imAudioManager.pause();
            blivPlayAudio.setSelected(false);
            // playNetAudioIsGone also brings back the record button and chooses the local-audio
            // icon from the key that is current at this moment.
            playNetAudioIsGone();
        }
        if (audioRecordManager != null) {
            // Cancelling the timer first keeps its onFinish from calling endRecording again after
            // the recorder has been stopped here.
            recordTimer.cancel();
            audioRecordManager.stopRecord();
            setAnimStop();
            gifRecording.setVisibility(View.GONE);
            blivStudyRecord.setVisibility(View.VISIBLE);
            blivHavePlay.setVisibility(View.GONE);
            blivPlayAudio.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the panel for the item at selectIndex on the current page; the two branches differ
     * only in which list they read. For "Q" the source text, the picture, loaded through
     * GlideUtils with ic_course_cover_default as fallback, and the info text are shown; otherwise
     * those blocks and the divider are hidden.
     */
    private void setBootomContent() {
        if (viewPagerSelectIndex == 0) {
            WordsStudyItemBean bean = pingDetailsList.get(selectIndex);
            if ("Q".equals(type)) {
                blclSource.setVisibility(View.VISIBLE);
                viewTwo.setVisibility(View.VISIBLE);
                tvSourceContent.setText(bean.getVocabularySource());
                blclThink.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(context, bean.getVocabularyImg(), R.mipmap.ic_course_cover_default, ivThinkImage);
                tvThinkContent.setText(bean.getVocabularyInfo());
            } else {
                blclSource.setVisibility(View.GONE);
                blclThink.setVisibility(View.GONE);
                viewTwo.setVisibility(View.GONE);
            }
            tvWordsChinese.setText(bean.getVocabularyCH());
            tvWordsJapanese.setText(bean.getVocabularyJP());
        } else if (viewPagerSelectIndex == 1) {
            WordsStudyItemBean bean = pianDetailsList.get(selectIndex);
            if ("Q".equals(type)) {
                blclSource.setVisibility(View.VISIBLE);
                viewTwo.setVisibility(View.VISIBLE);
                tvSourceContent.setText(bean.getVocabularySource());
                blclThink.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(context, bean.getVocabularyImg(), R.mipmap.ic_course_cover_default, ivThinkImage);
                tvThinkContent.setText(bean.getVocabularyInfo());
            } else {
                blclSource.setVisibility(View.GONE);
                blclThink.setVisibility(View.GONE);
                viewTwo.setVisibility(View.GONE);
            }
            tvWordsChinese.setText(bean.getVocabularyCH());
            tvWordsJapanese.setText(bean.getVocabularyJP());
        }
        // Example: hiragana page with selectIndex 0 gives key "平假名0"; with no recording stored yet
        // the placeholder shows and the play-recording button is hidden.
        if (localAudioPath.get(viewpagerType + selectIndex) == null) {
            blivHaveLocalAudio.setVisibility(View.VISIBLE);
            blivPlayLocalAudio.setVisibility(View.GONE);
        } else {
            blivHaveLocalAudio.setVisibility(View.GONE);
            blivPlayLocalAudio.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The player is released, the timer cancelled and the recorder's listener dropped, so no
     * callback touches views after destroy and the shared recorder keeps no hold on this screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The reference is dropped after release, so any later startPlayAudio would call
        // instance() and init again.
        if (imAudioManager != null) {
            imAudioManager.pause();
            imAudioManager.release();
            imAudioManager = null;
        }
        if (this.recordTimer != null) {
            this.recordTimer.cancel();
            this.recordTimer = null;
        }
        if (audioRecordManager != null) {
            audioRecordManager.setAudioRecordListener(null);
        }
    }

    /**
     * The player is obtained and initialised on the first play and reused afterwards. The
     * completion listener and the error listener both clear the play button and restore the record
     * and local-audio icons, so a sound that fails to play does not leave the screen in its
     * playing state. The sound is chosen by the string passed in, the item's getSoundMarkRome
     * value.
     */
    private void startPlayAudio(String soundMark) {
        if (imAudioManager == null) {
            imAudioManager = IMAudioManager.instance();
            imAudioManager.init(context);
        }
        imAudioManager.playLocalSound(soundMark, context, new MediaPlayer.OnCompletionListener() {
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getIntentData();
        initList();
        initViewPagerData();
        presenter.getWordsStudyDetails(row, soundMarkRow);
    }

    /**
     * The starting intent has to carry extras, as the bundle is used without a null check;
     * getString gives null for any key that is absent.
     */
    private void getIntentData() {
        Bundle bundle = getIntent().getExtras();
        row = bundle.getString("row");
        soundMarkRow = bundle.getString("soundRow");
        type = bundle.getString("type");
    }

    @Override
    protected void onPause() {
        super.onPause();
        pauseAllPlayStatus();
    }

    /**
     * Runs on pause: every button returns to idle, the recording's play button included, and
     * playback, recording and the timer stop, so nothing keeps running in the background.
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
        playNetAudioIsGone();
    }

    @OnClick({R.id.rl_back, R.id.bliv_play_audio, R.id.bliv_study_record, R.id.bliv_play_local_audio, R.id.bll_play_audio, R.id.gif_recording, R.id.iv_first})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bliv_play_audio://播放音频
                // Playing the sound is refused while writing, while a recording plays back
                // (blivPlayLocalAudio selected), while recording (gifRecording visible) and when
                // the current page has no items.
                if (isWrite) {
                    return;
                }
                if (blivPlayLocalAudio.isSelected()) {
                    return;
                }
                if (gifRecording.getVisibility() == View.VISIBLE) {
                    return;
                }
                // A page whose details came back empty has no sound to play.
                if ((viewPagerSelectIndex == 0 ? pingDetailsList : pianDetailsList).isEmpty()) {
                    return;
                }
                if (viewPagerSelectIndex == 0) {
                    // blivPlayAudio's selected state is the play/pause toggle. It is set only
                    // right before startPlayAudio obtains the player, so whenever it is seen
                    // selected imAudioManager already exists and pause needs no null check.
                    if (blivPlayAudio.isSelected()) {
                        blivPlayAudio.setSelected(false);
                        playNetAudioIsGone();
                        imAudioManager.pause();
                    } else {
                        blivPlayAudio.setSelected(true);
                        playNetAudioIsVisible();
                        String pingSoundMark = pingDetailsList.get(selectIndex).getSoundMark().getSoundMarkRome();
                        startPlayAudio(pingSoundMark);
                    }
                } else {
                    if (blivPlayAudio.isSelected()) {
                        blivPlayAudio.setSelected(false);
                        imAudioManager.pause();
                        playNetAudioIsGone();
                    } else {
                        blivPlayAudio.setSelected(true);
                        playNetAudioIsVisible();
                        String pianSoundMark = pianDetailsList.get(selectIndex).getSoundMark().getSoundMarkRome();
                        startPlayAudio(pianSoundMark);
                    }
                }
                break;
            case R.id.bliv_play_local_audio://播放本地录音
                // The same guards in the other direction: no playback of the recording while
                // writing, recording or playing the kana's sound.
                if (isWrite) {
                    return;
                }
                if (gifRecording.getVisibility() == View.VISIBLE) {
                    return;
                }
                if (blivPlayAudio.isSelected()) {
                    return;
                }
                // The button is visible when a recording is stored for the current key, or right
                // after endRecording; tapping it while selected stops playback and restores all
                // buttons to idle.
                if (blivPlayLocalAudio.getVisibility() == View.VISIBLE) {
                    if (blivPlayLocalAudio.isSelected()) {
                        blivPlayLocalAudio.setSelected(false);
                        blivHaveRecord.setVisibility(View.GONE);
                        setAnimStop();
                        gifRecording.setVisibility(View.GONE);
                        blivStudyRecord.setVisibility(View.VISIBLE);

                        blivHavePlay.setVisibility(View.GONE);
                        blivPlayAudio.setVisibility(View.VISIBLE);
                        if (audioPlayManager != null) {
                            audioPlayManager.stopPlay();
                        }
                    } else {
                        // Selection is set first and undone when no recording is stored under the
                        // key, leaving the screen as it was.
                        blivPlayLocalAudio.setSelected(true);
                        Uri localAudioUri = localAudioPath.get(viewpagerType + selectIndex);
                        if (localAudioUri == null) {
                            blivPlayLocalAudio.setSelected(false);
                            return;
                        }
                        if (audioPlayManager == null) {
                            audioPlayManager = AudioPlayManager.getInstance();
                        }
                        // onStart swaps the play-sound and record buttons for their placeholders;
                        // onStop and onComplete both clear the selection and restore them, so a
                        // stopped playback and a finished one look the same.
                        audioPlayManager.startPlay(context, localAudioUri, new IAudioPlayListener() {
                            @Override
                            public void onStart(Uri audioUri) {
                                startPlayLocalAudioIsVisible();
                            }

                            @Override
                            public void onStop(Uri audioUri) {
                                blivPlayLocalAudio.setSelected(false);
                                startPlayLocalAudioIsGone();
                            }

                            @Override
                            public void onComplete(Uri audioUri) {
                                blivPlayLocalAudio.setSelected(false);
                                startPlayLocalAudioIsGone();
                            }
                        });

                    }
                }
                break;
            case R.id.bliv_study_record://录音开始
                // Writing blocks recording before the permission check, so no prompt appears
                // mid-writing. Without RECORD_AUDIO all three permissions are requested and
                // recording starts from onRequestPermissionsResult; with it, recording is refused
                // while either kind of playback is selected.
                if (isWrite) {
                    return;
                }
                boolean hasPermission = PermissionChecker.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO);
                if (hasPermission) {
                    if (blivPlayLocalAudio.isSelected()) {
                        return;
                    }
                    if (blivPlayAudio.isSelected()) {
                        return;
                    }
                    startRecord();
                } else {
                    PermissionChecker.requestPermissions(context, permiss, 1000);
                }
                break;
            case R.id.gif_recording://录音结束
                if (isWrite) {
                    return;
                }
                // Tapping the animation ends the recording early; the timer is cancelled first so
                // its onFinish does not call endRecording a second time.
                if (recordTimer != null) {
                    recordTimer.cancel();
                }
                endRecording();
                break;
            case R.id.rl_back:
                // All of this screen's recordings are discarded before finishing.
                deleteLocalAudio();
                finish();
                break;
            case R.id.iv_first:
                // The flag is saved as false, so onWriteWords will not show this first-write hint
                // again.
                UserUtil.setIsFirstWrite(context, false);
                ivFirst.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Shared by the timer's expiry and the tap on gifRecording. It stops the recorder, restores
     * the idle buttons and shows blivPlayLocalAudio for the recording just made. It needs
     * audioRecordManager, which exists whenever gifRecording is visible or the timer is running,
     * since startRecord creates it right after starting both.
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
     * While the kana's sound plays, the record button gives way to blivHaveRecord, the
     * play-recording button to its placeholder, and any recording animation is stopped.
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
     * Undoes playNetAudioIsVisible; the local-audio icon is chosen by whether the current key has
     * a recording, as in setBootomContent.
     */
    private void playNetAudioIsGone() {
        blivHaveRecord.setVisibility(View.GONE);
        blivStudyRecord.setVisibility(View.VISIBLE);
        if (localAudioPath.get(viewpagerType + selectIndex) == null) {
            blivHaveLocalAudio.setVisibility(View.VISIBLE);
            blivPlayLocalAudio.setVisibility(View.GONE);
        } else {
            blivHaveLocalAudio.setVisibility(View.GONE);
            blivPlayLocalAudio.setVisibility(View.VISIBLE);
        }
        setAnimStop();
        gifRecording.setVisibility(View.GONE);
    }

    /**
     * Starts the auto-stop timer, then puts the running animation in place of the record button,
     * and hides both play buttons behind their placeholders while recording.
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
     * Used when startRecord finds recording under way: the same idle layout as endRecording, after
     * the recorder was stopped by the caller.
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

    /**
     * While a recording plays back, the play-sound and record buttons are swapped for blivHavePlay
     * and blivHaveRecord.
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
     * Restores those two buttons; blivPlayLocalAudio is left visible so the recording can be
     * played again.
     */
    private void startPlayLocalAudioIsGone() {
        blivHavePlay.setVisibility(View.GONE);
        blivPlayAudio.setVisibility(View.VISIBLE);
        blivHaveRecord.setVisibility(View.GONE);
        blivStudyRecord.setVisibility(View.VISIBLE);
        setAnimStop();
        gifRecording.setVisibility(View.GONE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results for any other request code are ignored.
        if (requestCode == 1000) {
            // Only the first result is checked, which is RECORD_AUDIO as the first entry of
            // permiss. Recording then starts without the playback checks
            // of the click path.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startRecord();
            }
        }
    }

    /**
     * Toggles on blivStudyRecord's visibility: when it is hidden the recorder is stopped and the
     * idle layout restored, and when it is visible a new recording starts. The recorder singleton
     * is set up once, with its save directory under the app's external files directory plus
     * BasicsConfig.AudioPATH and "Audio", the same directory deleteLocalAudio removes.
     */
    private void startRecord() {
        uri = null;
        if (blivStudyRecord.getVisibility() != View.VISIBLE) {
            audioRecordManager.stopRecord();
            startRecordIsGone();

        } else {

            startRecordIsVisible();

            if (audioRecordManager == null) {
                audioRecordManager = AudioRecordManager.getInstance(context);
                audioRecordManager.setMaxVoiceDuration(40);
                File audioDir = new File(context.getExternalFilesDir(null) + BasicsConfig.AudioPATH, "Audio");// 录音文件保存的目录
                // mkdirs also creates missing parent directories; its result is not checked.
                if (!audioDir.exists()) {
                    audioDir.mkdirs();// 创建文件夹
                }
                LogUtils.e("dbg", "存储路径  " + audioDir.getAbsolutePath());
                audioRecordManager.setAudioSavePath(audioDir.getAbsolutePath());
            }
            audioRecordManager.startRecord();
            // The listener is replaced on every start. Only onFinish does work: it keeps the file
            // in uri and puts it in localAudioPath, replacing any earlier recording under the same
            // key, so each kana keeps just its latest recording.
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
                    localAudioPath.put(viewpagerType + selectIndex, uri);
                }

                @Override
                public void onAudioDBChanged(int db) {

                }
            });
        }
    }

    @Override
    public void getWordsStudyDetailsSuccess(List<WordsStudyItemBean> wordsStudyItemBeanList) {
        if (wordsStudyItemBeanList == null) {
            return;
        }
        if (wordsStudyItemBeanList.size() > 0) {
            // Only the first item's row image is kept.
            coverImageUrl = wordsStudyItemBeanList.get(0).getVocabularyRowImage();//行图片地址暂存
            // Each item goes through two steps: an "H" item is appended to the hiragana list with
            // a tab titled by its hiragana, then, whatever the item's type, the list is scanned
            // for the first "K" item with the same row index, which is appended once. Example:
            // あ(H,1), ア(K,1), い(H,2), イ(K,2) give あ, い and ア, イ; the pass for ア finds ア again and
            // skips it because contains already holds that object.
            for (int i = 0; i < wordsStudyItemBeanList.size(); i++) {
                WordsStudyItemBean bean = wordsStudyItemBeanList.get(i);
                WordsStudyItemBean.SoundMarkBean soundMarkBean = bean.getSoundMark();
                String rowIndex = soundMarkBean.getSoundMarkRowIndex();
                String vocabularyType = bean.getVocabularyType();
                if ("H".equals(vocabularyType)) {
                    if (!pianDetailsList.contains(bean)) {
                        pingDetailsList.add(bean);
                        // The tab keeps this item's sound mark and reads its hiragana each time
                        // the title is asked for; both icon getters return 0.
                        pingTabList.add(new CustomTabEntity() {
                            @Override
                            public String getTabTitle() {
                                return soundMarkBean.getSoundMarkHiragana();
                            }

                            @Override
                            public int getTabSelectedIcon() {
                                return 0;
                            }

                            @Override
                            public int getTabUnselectedIcon() {
                                return 0;
                            }
                        });
                    }
                }
                for (int j = 0; j < wordsStudyItemBeanList.size(); j++) { //找出与当前条目同一行位置的片假名
                    WordsStudyItemBean candidateBean = wordsStudyItemBeanList.get(j);
                    WordsStudyItemBean.SoundMarkBean candidateSoundMark = candidateBean.getSoundMark();
                    String candidateRowIndex = candidateSoundMark.getSoundMarkRowIndex();
                    String candidateType = candidateBean.getVocabularyType();
                    if (candidateRowIndex.equals(rowIndex)) {
                        if ("K".equals(candidateType)) {
                            if (!pianDetailsList.contains(candidateBean)) {
                                pianDetailsList.add(candidateBean);
                                pianTabList.add(new CustomTabEntity() {
                                    @Override
                                    public String getTabTitle() {
                                        return candidateSoundMark.getSoundMarkKatakana();
                                    }

                                    @Override
                                    public int getTabSelectedIcon() {
                                        return 0;
                                    }

                                    @Override
                                    public int getTabUnselectedIcon() {
                                        return 0;
                                    }
                                });
                            }
                            // The scan stops at the first "K" match for the row whether or not it
                            // was newly added, so each pass takes at most one katakana item.
                            break;
                        }
                    }
                }
            }
        }
        LogUtils.e("dbg", "平假名  大小  " + pingTabList.size());
        LogUtils.e("dbg", "片假名  大小  " + pianTabList.size());
        // The hiragana page and its current item are shown before the tab rows get their data. An
        // empty reply has no item, and the page stays blank.
        vpFiftyWords.setCurrentItem(0);
        if (!pingDetailsList.isEmpty()) {
            pingItemFragment.setDetailsData(pingDetailsList.get(selectIndex));
            setBootomContent();
        }
        ctlBootomPing.setTabData(pingTabList);
        ctlBootomPian.setTabData(pianTabList);
        showInitGuide();
    }

    private void deleteLocalAudio() {
        // Builds the path the same way as startRecord, so MyFileUtils removes the directory
        // holding every recording made on this screen.
        File audioDir = new File(context.getExternalFilesDir(null) + BasicsConfig.AudioPATH, "Audio");// 录音文件保存的目录
        MyFileUtils.deleteDirWihtFile(audioDir);
    }

    @Override
    public void getWordsStudyDetailsFail(String msg) {
        ToastUtils.show(context, msg);
    }

    /**
     * The overlay shown during writing is given the full screen height instead of its layout
     * height.
     */
    private void initShadow() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) shadowViewpager.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ScreenUtils.getScreenHeight(context);
    }

    /**
     * Runs only while the first-entry flag is set. Each step's onProcess gives a view in that
     * step's layout a click that pushes to the next step, and onFinish clears the flag so later
     * visits skip the guide.
     */
    private void showInitGuide() {
        boolean isGuide = UserUtil.getIsFirstEnterWrite(context);
        if (isGuide) {
            new CurtainFlow.Builder().with(1, getStepOneGuide())
                    .with(2, getStepTwoGuide())
                    .with(3, getStepThreeGuide())
                    .with(4, getStepFourGuide())
                    .create()
                    .start(new CurtainFlow.CallBack() {
                        @Override
                        public void onProcess(int index, final CurtainFlowInterface instance) {
                            switch (index) {
                                case 1:
                                    instance.findViewInCurrentCurtain(R.id.iv_first).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            instance.push();
                                        }
                                    });
                                    break;
                                case 2:
                                    instance.findViewInCurrentCurtain(R.id.iv_two).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            instance.push();
                                        }
                                    });
                                    break;
                                case 3:
                                    instance.findViewInCurrentCurtain(R.id.iv_three).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            instance.push();
                                        }
                                    });
                                    break;
                                case 4:
                                    instance.findViewInCurrentCurtain(R.id.iv_four).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            instance.push();
                                        }
                                    });
                                    break;
                            }
                        }

                        @Override
                        public void onFinish() {
                            LogUtils.e("dbg", "引导页结束");
                            UserUtil.setIsFirstEnterWrite(context, false);
                        }
                    });
        }
    }

    /**
     * Step one cuts a RoundShape(12) out of the half-transparent black mask around the pager;
     * steps two to four cut padded circles around the play-sound button, the record button and the
     * local-audio placeholder, each with its own curtain layout.
     */
    private Curtain getStepOneGuide() {
        return new Curtain(context).with(vpFiftyWords)
                .setCancelBackPressed(false)
                .setCurtainColor(0x88000000)//蒙版颜色
                .withShape(vpFiftyWords, new RoundShape(12))
                .setTopView(R.layout.curtain_fifty_one);
    }


    private Curtain getStepTwoGuide() {
        return new Curtain(context).with(blivPlayAudio)
                .setCancelBackPressed(false)
                .setCurtainColor(0x88000000)//蒙版颜色
                .withShape(blivPlayAudio, new CircleShape())
                .withPadding(blivPlayAudio, 15)
                .setTopView(R.layout.curtain_fifty_two);
    }

    private Curtain getStepThreeGuide() {
        return new Curtain(context).with(blivStudyRecord)
                .setCancelBackPressed(false)
                .setCurtainColor(0x88000000)//蒙版颜色
                .withShape(blivStudyRecord, new CircleShape())
                .withPadding(blivStudyRecord, 15)
                .setTopView(R.layout.curtain_fifty_three);
    }

    /**
     * Step four points at blivHaveLocalAudio, the placeholder visible on a loaded page while no
     * recording is stored for the current key.
     */
    private Curtain getStepFourGuide() {
        return new Curtain(context).with(blivHaveLocalAudio)
                .setCancelBackPressed(false)
                .setCurtainColor(0x88000000)//蒙版颜色
                .withShape(blivHaveLocalAudio, new CircleShape())
                .withPadding(blivHaveLocalAudio, 15)
                .setTopView(R.layout.curtain_fifty_four);
    }

    @Override
    public void onWriteWords(boolean isWrite) {
        this.isWrite = isWrite;
        boolean isFirsWrite = UserUtil.getIsFirstWrite(context);
        if (isWrite) {//正在书写
            nestScroll.scrollTo(0, 0);
            nestScroll.setScroll(false);
            shadowViewpager.setVisibility(View.VISIBLE);
            shadowBootom.setVisibility(View.VISIBLE);
            // The hint appears only while the first-write flag is set; tapping it clears the flag
            // through iv_first in onClick.
            if (isFirsWrite) {
                ivFirst.setVisibility(View.VISIBLE);
            } else {
                ivFirst.setVisibility(View.GONE);
            }
            ctlTitle.setItemClick(false);
            ctlBootomPing.setItemClick(false);
            ctlBootomPian.setItemClick(false);
        } else {
            ivFirst.setVisibility(View.GONE);
            shadowViewpager.setVisibility(View.GONE);
            shadowBootom.setVisibility(View.GONE);
            nestScroll.setScroll(true);
            ctlTitle.setItemClick(true);
            ctlBootomPing.setItemClick(true);
            ctlBootomPian.setItemClick(true);
        }
    }


    // 录音最长 5 秒，到时自动结束
    private CountDownTimer recordTimer = new CountDownTimer(5000, 5000) {

        // The tick interval equals the total duration, so nothing is done per tick; the timer is
        // created with the activity and restarted by startRecordIsVisible for each recording.
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            endRecording();
        }
    };
}
