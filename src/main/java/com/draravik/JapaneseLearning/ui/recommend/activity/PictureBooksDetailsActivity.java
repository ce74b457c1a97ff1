/*
 * Shows a picture book one page at a time in a pager, with the current page's text items listed
 * below it, and lets the user play the page's audio item by item, record their own voice for the
 * selected item and play that recording back. The presenter loads the book.
 * getPictureDetailsSuccess splits the result into page image URLs and per-page item lists keyed
 * "index"+page. setCurrentStatus then lays each item out as a span of seconds on one page-wide
 * timeline, which the seek bar follows at 100 steps per second. Network playback, recording and
 * local playback keep their state in which icon of each button group is visible; click handlers
 * read those icons to decide what is allowed, and each mode stops the other two before it starts.
 * Collection, saving the reading position on back, speed choice, sharing a channel-specific market
 * link and a first-visit guide overlay are also handled here.
 */
package com.draravik.JapaneseLearning.ui.recommend.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.draravik.JapaneseLearning.MyApplication;
import com.draravik.JapaneseLearning.R;
import com.draravik.JapaneseLearning.adapter.PictureContentAdapter;
import com.draravik.JapaneseLearning.adapter.ViewpagerAdapter;
import com.draravik.JapaneseLearning.bean.MarketLoadBean;
import com.draravik.JapaneseLearning.bean.PictureDetailsItemBean;
import com.draravik.JapaneseLearning.bean.event.LoadMyPictureEventBean;
import com.draravik.JapaneseLearning.contract.PictureDetailsContract;
import com.draravik.JapaneseLearning.pop.SharePop;
import com.draravik.JapaneseLearning.pop.SpeedChoosePop;
import com.draravik.JapaneseLearning.presenter.PictureDetailsPresenter;
import com.draravik.JapaneseLearning.utils.CountDownTool;
import com.draravik.JapaneseLearning.utils.MyFileUtils;
import com.draravik.JapaneseLearning.weight.audio.IMAudioManager;
import com.draravik.JapaneseLearning.weight.audio.tools.VoiceFileUtils;
import com.draravik.base.config.BasicsConfig;
import com.draravik.base.ui.activity.BasicsMVPActivity;
import com.draravik.base.utils.GlideUtils;
import com.draravik.base.utils.LogUtils;
import com.draravik.base.utils.ToastUtils;
import com.draravik.base.utils.UserUtil;
import com.draravik.base.widget.NoScrollViewPager;
import com.lqr.audio.AudioPlayManager;
import com.lqr.audio.AudioRecordManager;
import com.lqr.audio.IAudioPlayListener;
import com.lqr.audio.IAudioRecordListener;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.meituan.android.walle.WalleChannelReader;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLRelativeLayout;
import com.qw.curtain.lib.Curtain;
import com.qw.curtain.lib.CurtainFlow;
import com.qw.curtain.lib.flow.CurtainFlowInterface;
import com.qw.curtain.lib.shape.CircleShape;
import com.qw.curtain.lib.shape.RoundShape;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 绘本推荐详情Activity
 */
public class PictureBooksDetailsActivity extends BasicsMVPActivity<PictureDetailsPresenter> implements SpeedChoosePop.SpeedChoose, PictureDetailsContract.View, PictureContentAdapter.onPlayAudioListener {

    /**
     * Page image pager; initViewPager turns swiping on with setNoScroll(false).
     */
    @BindView(R.id.vp_picture)
    NoScrollViewPager vpPicture;
    /**
     * Previous-page arrow, hidden on page 0 by onPageSelected and initViewPager.
     */
    @BindView(R.id.ll_picture_left)
    LinearLayout llPictureLeft;
    /**
     * Next-page arrow, hidden on the last page by onPageSelected.
     */
    @BindView(R.id.ll_picture_right)
    LinearLayout llPictureRight;
    /**
     * Shows the 1-based page as "current/total", e.g. "3/12".
     */
    @BindView(R.id.tv_picture_number)
    TextView tvPictureNumber;

    /**
     * Visible while Chinese text is shown; the ll_japanese_or_chinese toggle flips it to INVISIBLE
     * and back.
     */
    @BindView(R.id.iv_picture_wen)
    ImageView ivPictureWen;
    @BindView(R.id.iv_picture_a)
    ImageView ivPictureA;
    //播放和录制
    @BindView(R.id.gif_recording)
    ImageView gifRecording;
    /**
     * The record group has three icons, and exactly one is meant to be visible: ivRecordNo when
     * idle and ready, gifRecording while recording, and ivHaveRecord while another mode is
     * playing. startRecord reads ivRecordNo's visibility to decide between starting and stopping.
     */
    @BindView(R.id.iv_have_record)
    ImageView ivHaveRecord;
    /**
     * Idle record icon; the guide's fourth step cuts out around it.
     */
    @BindView(R.id.iv_record_no)
    ImageView ivRecordNo;
    //网上音频播放
    @BindView(R.id.iv_have_play)
    ImageView ivHaveNetPlay;
    /**
     * Network group: ivNetPlayYes while page audio plays, ivNetPlayNo when idle, and ivHaveNetPlay
     * while recording or local playback blocks it. A tap on rl_play_net_audio is ignored while
     * ivHaveNetPlay is showing.
     */
    @BindView(R.id.iv_play_yes)
    ImageView ivNetPlayYes;
    /**
     * Idle network-play icon; the guide's third step highlights it.
     */
    @BindView(R.id.iv_play_no)
    ImageView ivNetPlayNo;
    //本地音频播放
    @BindView(R.id.iv_have_local)
    ImageView ivHaveLocal;
    /**
     * Local group: ivLocalYes while a recording plays and ivLocalNo when the item has a recording
     * and is idle. ivHaveLocal shows when there is no recording or another mode blocks playback,
     * and rl_play_local_audio ignores taps then.
     */
    @BindView(R.id.iv_local_yes)
    ImageView ivLocalYes;
    @BindView(R.id.iv_local_no)
    ImageView ivLocalNo;
    /**
     * Toggle that shows or hides the Chinese lines in the item list.
     */
    @BindView(R.id.ll_japanese_or_chinese)
    LinearLayout llJapaneseOrChinese;
    /**
     * Area around the language toggles that the second guide step highlights.
     */
    @BindView(R.id.ll_a_wen)
    LinearLayout llAWen;
    /**
     * Item list for the current page; setCurrentStatus swaps its data on every page change.
     */
    @BindView(R.id.rlv_picture_text)
    RecyclerView rlvPictureText;
    /**
     * Its selected state mirrors isCollect: selected for 1, unselected for 0.
     */
    @BindView(R.id.iv_collection)
    BLImageView ivCollection;
    @BindView(R.id.rl_play_local_audio)
    BLRelativeLayout rlPlayLocalAudio;

    /**
     * Max is the page's total audio seconds times 100, so progress 450 means 4.5 s into the page.
     */
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    /**
     * Current time as mm:ss, written from progress / 100 on every progress change.
     */
    @BindView(R.id.tv_star_time)
    TextView tvStarTime;
    @BindView(R.id.tv_total_time)
    TextView tvTotalTime;
    /**
     * Bottom playback bar, hidden when the page has no items.
     */
    @BindView(R.id.rl_bootom)
    RelativeLayout rlBootom;
    /**
     * Visible only on API 23 and above (initView), matching the six-step guide that highlights it.
     */
    @BindView(R.id.tv_speed)
    TextView tvSpeed;
    //录制权限
    private String[] permiss = new String[]{
            Manifest.permission.RECORD_AUDIO
    };

    /**
     * Shown while the first-visit guide runs and hidden when it finishes.
     */
    @BindView(R.id.iv_default)
    ImageView ivDefault;
    /**
     * Set from the "bookId" extra and sent with every presenter request.
     */
    private String bookId = "";
    /**
     * Filled from UserUtil in onCreate before the details request goes out.
     */
    private String userId = "";
    //上次阅读的位置
    private int readIndex = 0;
    //总页数
    private int totalPages = 0;
    //当前页数
    private int currentIndex = 0;
    //播放音频位置 判断第几条
    private int playAudioIndex = 0;
    //获取所有音频时长
    private int audioTime = 0;
    //判断是否收藏
    private int isCollect = 0;

    /**
     * Uri of the last finished recording, cleared at each startRecord and set in the recorder's
     * onFinish.
     */
    private Uri uri = null;

    /**
     * Item lists per page, keyed "index0", "index1", ..., filled in getPictureDetailsSuccess and
     * read in onPageSelected.
     */
    private HashMap<String, List<PictureDetailsItemBean.ImgsBean.InfoBean>> pictureInfoMap;
    /**
     * One inflated view per page; its size is the page count for the arrows and for auto-advance
     * after the last item.
     */
    private List<View> imageViews;
    /**
     * Items of the current page, replaced on every page change and given to the adapter by
     * setCurrentStatus.
     */
    private List<PictureDetailsItemBean.ImgsBean.InfoBean> infoBeanList;
    //内容显示
    private PictureContentAdapter pictureContentAdapter;

    //判断有中文显示
    private boolean isHaveChinese = true;
    /**
     * Background of gifRecording, played once per recording by setAnimStart.
     */
    private AnimationDrawable animationDrawable;
    //播放音频
    private IMAudioManager imAudioManager;

    //播放录制语音
    private AudioPlayManager audioPlayManager;
    //录制语音
    private AudioRecordManager audioRecordManager;

    /**
     * True after the user pauses network playback, so the next play tap resumes instead of
     * restarting the item. setCurrentStatus, onPageSelected and the end of the last page clear it.
     */
    private boolean isPlayPause = false;
    /**
     * Playback rate chosen in SpeedChoosePop. startPlayNetAudio passes it to the player and
     * divides the countdown length by it; a new value takes effect at the next startPlayNetAudio.
     */
    private float speed = 1.0f;

    /**
     * Resolves the cached file for an audio URL so playError can delete it and retry.
     */
    private VoiceFileUtils fileUtils;

    //计时器
    private CountDownTool countDownTool;

    /**
     * Set once a collection is cancelled here, so a plain back posts LoadMyPictureEventBean for
     * other screens to reload.
     */
    private boolean isCannelCollect = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_picture_details;
    }

    /**
     * Asks for the microphone on opening (request 1002); recording also asks again with 1000 when
     * tapped without it.
     */
    @Override
    public void initView() {
        if (!PermissionChecker.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)) {
            PermissionChecker.requestPermissions(context, permiss, 1002);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 具有Marshmallow 版本以上的功能
            tvSpeed.setVisibility(View.VISIBLE);
        }else{
            // 具有Marshmallow 版本低于M的功能
            tvSpeed.setVisibility(View.GONE);
        }
    }

    /**
     * The launching intent must carry extras. readIndex is the 1-based last-read page; none saved
     * (0 or absent) opens page 1.
     */
    private void getIntentData() {
        // Extras must be present; bookId, icon, author and name come straight from them.
        Bundle bundle = this.getIntent().getExtras();
        bookId = bundle.getString("bookId");
        // Clamped to at least 1, so readIndex - 1 is always a valid zero-based page index for the
        // map lookup and the pager.
        readIndex = Math.max(bundle.getInt("readIndex"), 1);
        // icon, author and name are used only to fill the share popup.
        icon = bundle.getString("icon");
        author = bundle.getString("author");
        name = bundle.getString("name");
    }

    @Override
    protected void onCreate( @Nullable  Bundle savedInstanceState) {
        // Order matters: the intent data, adapter, userId and audio managers must exist before
        // getPictureDetails, because its success callback uses all of them.
        super.onCreate(savedInstanceState);
        getIntentData();
        initTitle("绘本详情",false);
        fileUtils = new VoiceFileUtils(context);
        initCollectionImage();
        initRightImage(R.mipmap.ic_share);
        // The recording animation is the drawable set as gifRecording's background, so the layout
        // must give it an animation-list.
        animationDrawable = (AnimationDrawable) gifRecording.getBackground();
        initRecycleView();
        userId = UserUtil.getUserId(context);
        if (imAudioManager == null) {
            // IMAudioManager is obtained through instance() and needs init(context) before
            // playSpeedSound is used.
            imAudioManager = IMAudioManager.instance();
            //播放声音初始化
            imAudioManager.init(context);
        }
        if (audioPlayManager == null) {
            audioPlayManager = AudioPlayManager.getInstance();
        }
        presenter.getPictureDetails(bookId, userId);
    }

    /**
     * Re-reads the background if the field is empty, and stops it only while it is running.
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
     * One-shot plays the frames once per recording. setVisible(true, true) restarts the
     * AnimationDrawable from its first frame before start.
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
     * Pending second step of smoothMoveToPosition: set when the target was below the visible rows,
     * consumed by the scroll listener in initRecycleView.
     */
    private boolean mShouldScroll;
    private int mToPosition;

    /**
     * @Description: 初始化左侧内容消息列表
     */
    private void initRecycleView() {
        // Starts with an empty list; setCurrentStatus later hands the adapter each page's items.
        infoBeanList = new ArrayList<>();
        pictureContentAdapter = new PictureContentAdapter(infoBeanList);
        pictureContentAdapter.setPlayAudioListener(this);
        rlvPictureText.setAdapter(pictureContentAdapter);
        // After smoothScrollToPosition brings an off-screen target into view, this waits for the
        // scroll to go idle and calls smoothMoveToPosition again. The target is now visible, so
        // the second pass scrolls it to the top.
        rlvPictureText.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //在新状态是停止滚动才进行
                if (mShouldScroll && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Cleared first, because the second pass only re-arms the flag when the target
                    // is still beyond the last visible row.
                    mShouldScroll = false;
                    smoothMoveToPosition(rlvPictureText, mToPosition);
                }
            }
        });
    }

    /**
     * totalTimes is the item's remaining audio in ms at 1x, and startTime is the page second where
     * playback begins. Wall-clock length is totalTimes / speed, with a tick every 100 ms. Progress
     * is startTime*100 + (time - second)/10*speed + 30. Example: start 3 s, 4 s left, speed 1.5
     * gives time 2666; a tick with second 1666 gives 1000/10 = 100, times 1.5 = 150, so progress
     * is 300 + 150 + 30 = 480.
     */
    private void setCountTime(long totalTimes, int startTime) {
        long time = (long) (totalTimes / speed);
        (countDownTool = new CountDownTool(time, 100) {
            @Override
            protected void onTick(long second) {
                LogUtils.e("AppLog", "进度  " + ((int) (startTime * 100 + (time - second) / 10 * speed + 20)));
                seekBar.setProgress((int) (startTime * 100 + (time - second) / 10 * speed + 30));
            }

            @Override
            protected void finish() {
            }
        }).start();
    }

    /**
     * Runs from onPause. It puts the network and record groups into their idle icons and sets the
     * local group by whether the current item has a recording. It then stops both players and the
     * recorder and cancels the 15 s recording limit.
     */
    private void pauseAllPlayStatus() {
        //网络播放暂停
        setNetPlayNoVisable();
        stopPlayNetAudio();
        //录制暂停
        setRecordNoVisable();

        //本地播放暂停
        isHaveLocalAudio();
        // Stops recorded-voice playback; isPlayPause is left as it was, so a later play tap
        // restarts the item unless the user had paused it.
        stopPlayLocalRecord();
        //停止录制
        stopRecord();
        //初始化计时器
        if (recordTimer != null) {
            recordTimer.cancel();
        }
    }

    /**
     * Builds one item_banner view per image URL. A tap on a page opens CheckBigBitmapActivity with
     * that page's URL.
     */
    private void initViewPager(List<String> imageUrl) {
        imageViews = new ArrayList<>();
        for (int j = 0; j < imageUrl.size(); j++) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_banner, null);
            ImageView rivBanner = inflate.findViewById(R.id.riv_banner);
            LogUtils.e("AppLog", "图片地址  " + imageUrl.get(j));
            GlideUtils.loadImage(context, imageUrl.get(j), R.mipmap.ic_course_cover_default, rivBanner);
            imageViews.add(inflate);
            // Copied to a final local so each click listener keeps its own page index.
            int finalJ = j;
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("imageUrl", imageUrl.get(finalJ));
                    MyApplication.openActivity(context, CheckBigBitmapActivity.class, bundle);
                }
            });
        }
        ViewpagerAdapter viewpagerAdapter = new ViewpagerAdapter(context, imageViews);
        vpPicture.setNoScroll(false);
        vpPicture.setAdapter(viewpagerAdapter);
        vpPicture.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Turns position into the 1-based label, e.g. position 2 of 12 gives "3/12".
                tvPictureNumber.setText(position + 1 + "/" + imageUrl.size());
                currentIndex = position;
                // A new page always begins from its first item with no paused state.
                isPlayPause = false;
                playAudioIndex = 0;
                if (position == 0) {
                    llPictureLeft.setVisibility(View.GONE);
                } else {
                    llPictureLeft.setVisibility(View.VISIBLE);
                }
                if (position == imageViews.size() - 1) {
                    llPictureRight.setVisibility(View.GONE);
                } else {
                    llPictureRight.setVisibility(View.VISIBLE);
                }
                // Swaps in the new page's items; setCurrentStatus stops any playback or recording
                // and rebuilds the timeline and list.
                infoBeanList = pictureInfoMap.get("index" + position);
                setCurrentStatus();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // readIndex is at least 1 after getIntentData, so this always moves the pager to the
        // last-read page. getPictureDetailsSuccess has already loaded that page's items before
        // this runs.
        if (readIndex >= 1) {
            currentIndex = readIndex - 1;
            vpPicture.setCurrentItem(currentIndex);
        }
        // Sets the left arrow from currentIndex directly, so opening on page 0 shows no left arrow
        // whatever the page callbacks did.
        llPictureLeft.setVisibility(currentIndex == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Set by back on a collected book, so submitProgressAndCollectSuccess closes the screen
     * instead of toasting "collected".
     */
    private boolean isClickFinish = false;

    /**
     * Every branch decides what is allowed from the visible icons of the three button groups, not
     * from separate state flags.
     */
    @OnClick({R.id.rl_back, R.id.rl_record, R.id.gif_recording, R.id.rl_play_net_audio, R.id.rl_play_local_audio,
            R.id.iv_collection, R.id.ll_japanese_or_chinese, R.id.iv_right, R.id.ll_picture_left, R.id.ll_picture_right
            , R.id.ll_speed})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                // For a collected book the 1-based page and total are submitted first, and the
                // screen closes only in the success callback. On failure the error is toasted and
                // the screen stays open.
                if (isCollect != 0) {
                    isClickFinish = true;
                    presenter.submitProgressAndCollect(bookId, userId, currentIndex + 1, totalPages);
                } else {
                    if (isCannelCollect) {
                        EventBus.getDefault().post(new LoadMyPictureEventBean());
                    }
                    finish();
                }
                break;
            case R.id.rl_record:
                // Without the microphone it requests with code 1000, and
                // onRequestPermissionsResult starts recording once that is granted.
                if (!PermissionChecker.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)) {
                    PermissionChecker.requestPermissions(context, permiss, 1000);
                } else {
                    // Recording may start only while neither the network nor the local "playing"
                    // icon is visible.
                    if (ivNetPlayYes.getVisibility() != View.VISIBLE && ivLocalYes.getVisibility() != View.VISIBLE) {
                        stopPlayLocalRecord();
                        stopPlayNetAudio();
                        startRecord();
                    }
                }
                break;
            // A tap on the recording animation stops recording early and cancels the 15 s limit so
            // its onFinish does not run later.
            case R.id.gif_recording:
                //停止录制
                if (recordTimer != null) {
                    recordTimer.cancel();
                }
                endRecording();
                break;
            case R.id.rl_play_net_audio:
                // Ignored while recording, while a recording plays, or while the network group is
                // blocked.
                if (gifRecording.getVisibility() == View.VISIBLE || ivLocalYes.getVisibility() == View.VISIBLE || ivHaveNetPlay.getVisibility() == View.VISIBLE) {
                } else {
                    stopRecord();
                    stopPlayLocalRecord();
                    // The playing icon is visible, so this tap pauses. isPlayPause makes the next
                    // tap resume the same item and countdown.
                    if (ivNetPlayYes.getVisibility() == View.VISIBLE) {
                        //网络暂停播放被点击
                        setRecordNoVisable();
                        isHaveLocalAudio();
                        setNetPlayNoVisable();
                        isPlayPause = true;
                        stopPlayNetAudio();
                    } else {
                        //网络开始播放按钮
                        setHaveRecordVisable();
                        //本地还是之前状态
                        setLocalHaveVisable();
                        setNetPlayYesVisable();
                        if (imAudioManager != null) {
                            // Resume continues both the player and the seek-bar countdown.
                            // Otherwise the current item plays from offset 0 with its span from
                            // the timeline.
                            if (isPlayPause) {
                                //继续播放
                                imAudioManager.resume();
                                if (countDownTool != null) {
                                    countDownTool.resume();
                                }
                            } else {
                                //开始播放
                                startPlayNetAudio(infoBeanList.get(playAudioIndex).getBookAudio(), playAudioIndex, 0, pictureContentAdapter.getData().get(playAudioIndex).getStartTime(), pictureContentAdapter.getData().get(playAudioIndex).getEndTime(), pictureContentAdapter.getData().get(playAudioIndex).getAudioTime());
                            }
                        }
                    }
                }
                break;
            case R.id.rl_play_local_audio:
                // Ignored while network audio plays, while recording, or while the item has no
                // recording (ivHaveLocal).
                if (ivNetPlayYes.getVisibility() == View.VISIBLE || gifRecording.getVisibility() == View.VISIBLE || ivHaveLocal.getVisibility() == View.VISIBLE) {
                } else if (ivLocalYes.getVisibility() == View.VISIBLE) {
                    setLocalNoVisable();
                    //录音也停止
                    setRecordNoVisable();

                    //网络也停止
                    setNetPlayNoVisable();
                    // Clears the adapter's playing mark for the current item before stopping the
                    // player.
                    pictureContentAdapter.getData().get(playAudioIndex).setPlayLocalAudio(false);
                    pictureContentAdapter.notifyDataSetChanged();
                    stopPlayLocalRecord();
                } else {
                    // Shows the playing icon first; playLocalAudio switches back to ivHaveLocal if
                    // the item turns out to have no recording.
                    setLocalYesVisable();
                    playLocalAudio();
                }
                break;
            case R.id.ll_japanese_or_chinese:
                if (isHaveChinese) {
                    isHaveChinese = false;
                    ivPictureWen.setVisibility(View.INVISIBLE);
                } else {
                    isHaveChinese = true;
                    ivPictureWen.setVisibility(View.VISIBLE);
                }
                // The adapter reads the flag on the rebind triggered by notifyDataSetChanged.
                pictureContentAdapter.setHaveChinese(isHaveChinese);
                pictureContentAdapter.notifyDataSetChanged();
                break;
            case R.id.iv_collection:
                // 0 submits progress, which also collects, with a "收藏成功" toast in the success
                // callback. 1 cancels the collection. Other values do nothing.
                if (0 == isCollect) {
                    presenter.submitProgressAndCollect(bookId, userId, currentIndex + 1, totalPages);
                } else if (1 == isCollect) {
                    presenter.cannelPictureCollect(bookId, userId);
                }
                break;

            case R.id.iv_right:
                // The link is cached in marketUrl after the first load; until then the presenter
                // fetches the channel list and getMarketLoadSuccess opens the popup.
                if (!TextUtils.isEmpty(marketUrl)) {
                    initSharePop();
                } else {
                    //获取链接 根据渠道获取url
                    presenter.getMarketLoad();
                }
                break;
            case R.id.ll_picture_left:
                // currentIndex is moved here and set again by onPageSelected; the bound checks
                // stop at the first and last page.
                if (currentIndex > 0) {
                    currentIndex--;
                    vpPicture.setCurrentItem(currentIndex);
                }
                break;
            case R.id.ll_picture_right:
                if (currentIndex < imageViews.size() - 1) {
                    currentIndex++;
                    vpPicture.setCurrentItem(currentIndex);
                }
                break;
            case R.id.ll_speed:
                // Created lazily once with a 1x preset; speedClick receives the choice.
                if (speedChoosePop == null) {
                    speedChoosePop = new SpeedChoosePop(context);
                    speedChoosePop.setPopupGravity(Gravity.BOTTOM);
                    speedChoosePop.setSpeedChoose(this);
                    speedChoosePop.setSpeedType(1f);
                }
                if (!speedChoosePop.isShowing()) {
                    speedChoosePop.showPopupWindow();
                }
                break;
        }
    }

    private void stopRecord() {
        if (audioRecordManager != null) {
            audioRecordManager.stopRecord();
        }
    }

    private void stopPlayLocalRecord() {
        if (audioPlayManager != null) {
            audioPlayManager.stopPlay();
        }
    }

    /**
     * Pauses rather than stops, and pauses the countdown with it, so the resume branch in onClick
     * can continue both from the same point.
     */
    private void stopPlayNetAudio() {
        if (imAudioManager != null) {
            imAudioManager.pause();
            if (countDownTool != null) {
                countDownTool.pause();
            }
        }
    }

    /**
     * Puts the record group into its "another mode is playing" icon and stops the recording
     * animation.
     */
    private void setHaveRecordVisable() {
        ivHaveRecord.setVisibility(View.VISIBLE);
        setAnimStop();
        gifRecording.setVisibility(View.GONE);
        ivRecordNo.setVisibility(View.GONE);
    }

    /**
     * The local group follows the current item: ivLocalNo when it has a recording, ivHaveLocal
     * when not. Nothing changes when playAudioIndex is past the list, for example on an empty
     * page.
     */
    private void isHaveLocalAudio() {
        if (pictureContentAdapter.getData().size() > playAudioIndex) {
            if (pictureContentAdapter.getData().get(playAudioIndex).getLoaclUri() != null) {
                setLocalNoVisable();
            } else {
                setLocalHaveVisable();
            }
        }
    }

    /**
     * Ends recording and returns the record and network groups to idle. The local group goes to
     * ivLocalNo so the new recording can be played once the recorder's onFinish stores its uri.
     */
    private void endRecording() {
        setRecordNoVisable();
        stopRecord();
        setNetPlayNoVisable();
        setLocalNoVisable();
    }

    /**
     * @Description: 播放本地语音
     */
    private void playLocalAudio() {
        // Skipped while the activity is finishing, since the completion callback would touch views
        // and adapter data.
        if (isFinishing()) {
            return;
        }
        if (pictureContentAdapter.getData() != null && pictureContentAdapter.getData().size() > playAudioIndex) {
            if (pictureContentAdapter.getData().get(playAudioIndex).getLoaclUri() != null) {
                // Marks the item so the adapter can show it as playing; onComplete and the
                // local-stop tap clear the mark.
                pictureContentAdapter.getData().get(playAudioIndex).setPlayLocalAudio(true);
                pictureContentAdapter.notifyDataSetChanged();
                Uri uriAdio = pictureContentAdapter.getData().get(playAudioIndex).getLoaclUri();
                //播放本地音频 网络暂停
                stopPlayLocalRecord();
                stopPlayNetAudio();
                setHaveRecordVisable();
                setNetHavePlayVisable();
                stopRecord();
                // On completion all three groups go back to idle and the item's playing mark is
                // cleared. onStart and onStop take no action.
                audioPlayManager.startPlay(context, uriAdio, new IAudioPlayListener() {
                    @Override
                    public void onStart(Uri playUri) {
                    }

                    @Override
                    public void onStop(Uri playUri) {
                    }

                    @Override
                    public void onComplete(Uri playUri) {
                        //播放完毕
                        setNetPlayNoVisable();
                        setLocalNoVisable();
                        setRecordNoVisable();
                        pictureContentAdapter.getData().get(playAudioIndex).setPlayLocalAudio(false);
                        pictureContentAdapter.notifyDataSetChanged();
                    }
                });
            } else {
                // The item has no recording, so the local group goes back to its unavailable icon.
                setLocalHaveVisable();
            }
        }
    }

    /**
     * Empty until getMarketLoadSuccess fills it; an empty value makes the share tap fetch again.
     */
    private String marketUrl = "";
    private String icon = "";
    private String name = "";
    private String author = "";
    /**
     * Both popups are created on first use and reused afterwards.
     */
    private SpeedChoosePop speedChoosePop;
    private SharePop sharePop;

    private void initSharePop() {
        // Both storage permissions must be granted before the popup opens; otherwise the user is
        // asked and shown a toast, and has to tap share again.
        if (!PermissionChecker.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) || !PermissionChecker.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            PermissionChecker.requestPermissions(context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1001);
            ToastUtils.show(context, "请开启读写权限");
        } else {
            if (sharePop == null) {
                sharePop = new SharePop(context);
                sharePop.setType("WebUrl");
                sharePop.setPopupGravity(Gravity.BOTTOM);
            }
            // The link and book details are written on every show, so a reused popup never shows
            // stale data.
            sharePop.setWebUrl(marketUrl);
            sharePop.setVideoDes(author);
            sharePop.setVideoTitle(name);
            sharePop.setVideoCover(icon);
            if (!sharePop.isShowing()) {
                sharePop.showPopupWindow();
            }
        }
    }

    /**
     * One 15-second window: the tick interval equals the total, so onTick has nothing to do in
     * between and onFinish ends the recording. onClick, pauseAllPlayStatus and onDestroy cancel
     * it, and onDestroy also sets it to null, hence the null checks.
     */
    private CountDownTimer recordTimer = new CountDownTimer(15 * 1000, 15 * 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            endRecording();
        }
    };

    private void startRecord() {
        // Cleared so a recording that does not finish leaves no earlier uri in the field.
        uri = null;
        // Works as a toggle: with the record group not in its idle icon, the call stops and resets
        // instead of starting.
        if (ivRecordNo.getVisibility() != View.VISIBLE) {
            setRecordNoVisable();
            stopRecord();
            setNetPlayNoVisable();
            setLocalNoVisable();
        } else {
            //开始录制倒计时
            if (recordTimer != null) {
                // The 15 s limit starts before the recorder so it covers the whole recording.
                recordTimer.start();
            }

            setRecordYesVisable();
            setNetHavePlayVisable();
            setLocalHaveVisable();
            // The recorder is set up once per activity, with a 40 limit and a save folder named
            // "Audio" under the app's external files dir plus BasicsConfig.AudioPATH, created if
            // it is missing.
            if (audioRecordManager == null) {
                audioRecordManager = AudioRecordManager.getInstance(context);
                audioRecordManager.setMaxVoiceDuration(40);
                File file = new File(context.getExternalFilesDir(null) + BasicsConfig.AudioPATH, "Audio");
                if (!file.exists()) {
                    file.mkdirs();
                }
                LogUtils.e("AppLog", "存储路径  " + file.getAbsolutePath());
                audioRecordManager.setAudioSavePath(file.getAbsolutePath());
            }
            audioRecordManager.startRecord();
            // A new listener is registered on every start; only onFinish acts.
            audioRecordManager.setAudioRecordListener(new IAudioRecordListener() {
                /**
                 * 初始化
                 */
                @Override
                public void initTipView() {

                }

                /**
                 * 开始录制
                 */
                @Override
                public void onStartRecord() {

                }

                /**
                 * 录制中
                 */
                @Override
                public void setRecordingTipView() {

                }

                /**
                 * 取消录制
                 */
                @Override
                public void setCancelTipView() {

                }

                /**
                 * 录音时间过短
                 */
                @Override
                public void setAudioShortTipView() {

                }

                /**
                 * 录制时间达到最大
                 *
                 * @param counter
                 */
                @Override
                public void setTimeoutTipView(int counter) {

                }

                /**
                 * 删除和隐藏弹窗
                 */
                @Override
                public void destroyTipView() {

                }

                /**
                 * 录制完毕
                 *
                 * @param audioPath 文件的节点
                 * @param time      时间
                 */
                @Override
                public void onFinish(Uri audioPath, int time) {
                    uri = audioPath;
                    // The uri is stored on the item at playAudioIndex as it stands when recording
                    // finishes, in both infoBeanList and the adapter's data, so playLocalAudio and
                    // isHaveLocalAudio find it.
                    infoBeanList.get(playAudioIndex).setLoaclUri(uri);
                    pictureContentAdapter.getData().get(playAudioIndex).setLoaclUri(uri);
                    pictureContentAdapter.notifyDataSetChanged();
                }

                /**
                 * 音量变化
                 *
                 * @param db
                 */
                @Override
                public void onAudioDBChanged(int db) {

                }
            });
        }
    }

    /**
     * Request code 1000 is the record button's microphone request; a grant goes straight into
     * startRecord. The microphone request on opening (1002) and the storage request for sharing
     * (1001) need no follow-up here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is read, because request 1000 asks for the single RECORD_AUDIO
        // permission.
        if (requestCode == 1000) {
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startRecord();
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops all playback and recording; network audio is paused but
        // isPlayPause is not set.
        pauseAllPlayStatus();
    }

    @Override
    public void onDestroy() {
        // The shared audio manager is paused, released and dropped, and the countdown and
        // recording timer are stopped, so none of their callbacks run after destroy.
        super.onDestroy();
        //播放音频停止
        if (imAudioManager != null) {
            imAudioManager.pause();
            imAudioManager.release();
            imAudioManager = null;
        }
        if (countDownTool != null) {
            countDownTool.stop();
            countDownTool = null;
        }

        if (recordTimer != null) {
            recordTimer.cancel();
            recordTimer = null;
        }
    }

    @Override
    protected PictureDetailsPresenter initPresenter() {
        return new PictureDetailsPresenter(context);
    }

    /**
     * Marks only the item at playAudioIndex as selected so the list highlights the line being
     * played.
     */
    private void setStartPlay() {
        if (isFinishing()) {
            return;
        }
        if (pictureContentAdapter.getData() != null && pictureContentAdapter.getData().size() > playAudioIndex) {
            for (int i = 0; i < pictureContentAdapter.getData().size(); i++) {
                if (i == playAudioIndex) {
                    pictureContentAdapter.getData().get(i).setSelect(true);
                } else {
                    pictureContentAdapter.getData().get(i).setSelect(false);
                }
            }
            pictureContentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Each of the nine setters below shows exactly one icon of its group and hides the other two.
     */
    private void setNetPlayYesVisable() {
        ivNetPlayYes.setVisibility(View.VISIBLE);
        ivNetPlayNo.setVisibility(View.GONE);
        ivHaveNetPlay.setVisibility(View.GONE);
    }

    private void setNetPlayNoVisable() {
        ivHaveNetPlay.setVisibility(View.GONE);
        ivNetPlayNo.setVisibility(View.VISIBLE);
        ivNetPlayYes.setVisibility(View.GONE);
    }

    private void setNetHavePlayVisable() {
        ivHaveNetPlay.setVisibility(View.VISIBLE);
        ivNetPlayYes.setVisibility(View.GONE);
        ivNetPlayNo.setVisibility(View.GONE);
    }

    private void setLocalYesVisable() {
        ivLocalYes.setVisibility(View.VISIBLE);
        ivLocalNo.setVisibility(View.GONE);
        ivHaveLocal.setVisibility(View.GONE);
    }

    private void setLocalNoVisable() {
        ivLocalYes.setVisibility(View.GONE);
        ivLocalNo.setVisibility(View.VISIBLE);
        ivHaveLocal.setVisibility(View.GONE);
    }

    private void setLocalHaveVisable() {
        ivLocalYes.setVisibility(View.GONE);
        ivLocalNo.setVisibility(View.GONE);
        ivHaveLocal.setVisibility(View.VISIBLE);
    }

    /**
     * Also starts the one-shot recording animation; the other record setters stop it.
     */
    private void setRecordYesVisable() {
        ivHaveRecord.setVisibility(View.GONE);
        ivRecordNo.setVisibility(View.GONE);
        gifRecording.setVisibility(View.VISIBLE);
        setAnimStart();
    }

    private void setRecordNoVisable() {
        ivHaveRecord.setVisibility(View.GONE);
        ivRecordNo.setVisibility(View.VISIBLE);
        setAnimStop();
        gifRecording.setVisibility(View.GONE);
    }

    private void setRecordHaveVisable() {
        ivHaveRecord.setVisibility(View.VISIBLE);
        ivRecordNo.setVisibility(View.GONE);
        setAnimStop();
        gifRecording.setVisibility(View.GONE);
    }

    /**
     * seek is the offset in seconds inside the item, startTime the item's first second on the page
     * timeline, and itemTime its length. Example: item spans 3 to 6 (length 4) with seek 1, so the
     * countdown runs (4 - 1) * 1000 / speed ms and the bar starts from second 4.
     */
    private void startPlayNetAudio(String audioUrl, int audioIndex, int seek, int startTime, int endtime, int itemTime) {
        LogUtils.e("AppLog", "音频地址   " + audioUrl);
        // Brings the item into view and highlights it before audio starts, so the list follows
        // playback.
        smoothMoveToPosition(rlvPictureText, playAudioIndex);
        setRecordHaveVisable();
        setLocalHaveVisable();
        setNetPlayYesVisable();
        setStartPlay();
        // Any earlier countdown is stopped and dropped, so only one ticker moves the seek bar.
        if (countDownTool != null) {
            countDownTool.stop();
            countDownTool = null;
        }
        int seekTime = seek + startTime;
        LogUtils.e("AppLog", "开始的时间  " + startTime + "    结束的时间 " + endtime + "  时间间隔 " + (endtime - startTime) + "   total " + itemTime);
        setCountTime((itemTime - seek) * 1000, seekTime);
        imAudioManager.playSpeedSound(audioUrl, context, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The completion callback can arrive after the user leaves, so it returns early
                // while finishing.
                if (isFinishing()) {
                    return;
                }
                if (pictureContentAdapter.getData() != null && pictureContentAdapter.getData().size() > playAudioIndex) {
                    pictureContentAdapter.getData().get(playAudioIndex).setSelect(false);
                    pictureContentAdapter.notifyDataSetChanged();
                }
                //播放完成 进入下一页
                if (!isFinishing()) {
                    if (pictureContentAdapter.getData() == null) {
                        return;
                    }
                    //最后一个
                    if (playAudioIndex >= pictureContentAdapter.getData().size() - 1) {
                        if (currentIndex < imageViews.size() - 1) {
                            seekBar.setProgress(0);
                            vpPicture.setCurrentItem(currentIndex + 1);
                        } else {
                            //重新播放设置第一个音频播放
                            for (int i = 0; i < pictureContentAdapter.getData().size(); i++) {
                                pictureContentAdapter.getData().get(i).setSelect(false);
                            }
                            pictureContentAdapter.notifyDataSetChanged();
                            setNetPlayNoVisable();
                            setRecordNoVisable();
                            isHaveLocalAudio();
                            isPlayPause = false;

                        }
                    } else {
                        // Otherwise the next item plays from its own start; the size check guards
                        // an empty or shrunken list.
                        playAudioIndex++;
                        if (pictureContentAdapter.getData().size() - 1 >= playAudioIndex) {
                            startPlayNetAudio(pictureContentAdapter.getData().get(playAudioIndex).getBookAudio(), playAudioIndex, 0, pictureContentAdapter.getData().get(playAudioIndex).getStartTime(), pictureContentAdapter.getData().get(playAudioIndex).getEndTime(), pictureContentAdapter.getData().get(playAudioIndex).getAudioTime());
                        }
                    }
                }
            }
        }, new IMAudioManager.PlayListener() {
            @Override
            public void playError() {
                try {
                    //缓存文件播放失败时删除后重新播放
                    if (fileUtils.exists(audioUrl) != null && !isFinishing()) {
                        LogUtils.e("AppLog", "视频播放失败");
                        MyFileUtils.deleteFile(fileUtils.exists(audioUrl));
                        startPlayNetAudio(audioUrl, audioIndex, seek, startTime, endtime, itemTime);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }, seek, speed);
    }

    @Override
    public void speedClick(float speedType) {
        // Stored only; the next startPlayNetAudio passes it to the player and to the countdown.
        // The label reads like "1.5X".
        speed = speedType;
        tvSpeed.setText(speedType + "X");
    }

    /**
     * Seconds to mm:ss with two-digit padding, e.g. 75 gives "01:15" and 9 gives "00:09". Minutes
     * above 99 print in full, e.g. 6000 gives "100:00".
     */
    private String setTime(int time) {
        int minute = time / 60;
        int second = time % 60;
        StringBuilder st = new StringBuilder();
        if (minute >= 10) {
            st.append(minute + ":");
        } else {
            st.append("0" + minute + ":");
        }

        if (second >= 10) {
            st.append("" + second);
        } else {
            st.append("0" + second);
        }
        return st.toString();
    }

    @Override
    public void getPictureDetailsSuccess(PictureDetailsItemBean pictureDetailsItemBean) {
        if (pictureDetailsItemBean != null) {
            if (pictureDetailsItemBean.getImgs() != null) {
                // totalPages is the image count and is sent with progress even when there are no
                // images.
                totalPages = pictureDetailsItemBean.getImgs().size();
                if (pictureDetailsItemBean.getImgs().size() > 0) {
                    if (pictureInfoMap == null) {
                        pictureInfoMap = new HashMap<>();
                    }
                    List<String> imageUrl = new ArrayList<>();
                    for (int i = 0; i < pictureDetailsItemBean.getImgs().size(); i++) {
                        PictureDetailsItemBean.ImgsBean imgsBean = pictureDetailsItemBean.getImgs().get(i);
                        imageUrl.add(imgsBean.getBookImg());
                        List<PictureDetailsItemBean.ImgsBean.InfoBean> info = imgsBean.getInfo();
                        // Keys use the zero-based page, so page n's items are stored under "index"
                        // + (n - 1).
                        pictureInfoMap.put("index" + i, info);
                    }
                    tvPictureNumber.setText(readIndex + "/" + imageUrl.size());
                    // Loads the last-read page's items before the pager is built. With 5 pages and
                    // readIndex 5 the key is "index4"; a readIndex past the page count skips this.
                    if (pictureInfoMap.size() >= readIndex) {
                        infoBeanList = pictureInfoMap.get("index" + (readIndex - 1));
                        setCurrentStatus();
                    }
                    initViewPager(imageUrl);
                }
            }

            //收藏状态
            isCollect = pictureDetailsItemBean.getCollect();
            if (isCollect == 0) {
                ivCollection.setSelected(false);
            } else if (1 == isCollect) {
                ivCollection.setSelected(true);
            }
            //引导页显示
            showInitGuide();
        }
    }

    private void setCurrentStatus() {
        // Every page change or reload starts from item 0 with all modes stopped and idle.
        playAudioIndex = 0;
        isPlayPause = false;
        setRecordNoVisable();
        stopRecord();
        stopPlayLocalRecord();
        stopPlayNetAudio();
        setNetPlayNoVisable();
        //遍历数组找到一个则显示下面的seekBar
        if (infoBeanList != null) {
            if (infoBeanList.size() > 0) {
                rlBootom.setVisibility(View.VISIBLE);
                audioTime = 0;
                // Turns each item's length into an inclusive span on the page timeline. Lengths 3,
                // 4 and 2 give 0-2, 3-6 and 7-8, audioTime 9, seek bar max 900 and total "00:09".
                for (int i = 0; i < infoBeanList.size(); i++) {
                    audioTime = audioTime + infoBeanList.get(i).getAudioTime();
                    if (i == 0) {
                        infoBeanList.get(i).setSelect(true);
                        infoBeanList.get(i).setStartTime(0);
                        infoBeanList.get(i).setEndTime(infoBeanList.get(i).getAudioTime() - 1);
                    } else {
                        infoBeanList.get(i).setSelect(false);
                        infoBeanList.get(i).setStartTime(infoBeanList.get(i - 1).getEndTime() + 1);
                        infoBeanList.get(i).setEndTime(infoBeanList.get(i - 1).getEndTime() + infoBeanList.get(i).getAudioTime());
                    }
                }
                pictureContentAdapter.setHaveChinese(isHaveChinese);
                pictureContentAdapter.setNewInstance(infoBeanList);
                rlvPictureText.scrollToPosition(0);
                isHaveLocalAudio();

                seekBar.setMax(audioTime * 100);
                seekBar.setProgress(0);
                tvTotalTime.setText(setTime(audioTime));
                // A fresh listener is set on every page so the drop handler reads the current
                // adapter data.
                seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        tvStarTime.setText(setTime(progress / 100));
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        // Maps the thumb back to the second it points at and plays the item whose
                        // span holds it, from that offset. With spans 0-2 and 3-6, a drop at
                        // progress 450 gives second 4, item 1 and seek 1. Spans include their end
                        // second.
                        int progressNumber = seekBar.getProgress() / 100;
                        for (int i = 0; i < pictureContentAdapter.getData().size(); i++) {
                            int startTime = pictureContentAdapter.getData().get(i).getStartTime();
                            int endtime = pictureContentAdapter.getData().get(i).getEndTime();
                            int itemTime = pictureContentAdapter.getData().get(i).getAudioTime();
                            // A drop past the last span, e.g. second 9 when spans end at 8,
                            // matches no item and starts nothing.
                            if (progressNumber >= startTime && progressNumber <= endtime) {
                                int seek = progressNumber - startTime;
                                LogUtils.e("AppLog", "滑动结束位置  " + progressNumber + "    seek " + seek);
                                setDailyItemStatus(i, seek, startTime, endtime, itemTime);
                                break;
                            }
                        }
                    }
                });
            } else {
                // An empty page still gets an empty list so the previous page's items disappear.
                pictureContentAdapter.setHaveChinese(isHaveChinese);
                pictureContentAdapter.setNewInstance(infoBeanList);
                rlBootom.setVisibility(View.GONE);
            }
        } else {
            // With no item list at all, only the bar is hidden and the adapter is not given new
            // data.
            rlBootom.setVisibility(View.GONE);
        }

    }

    /**
     * Selects item i and starts it at seek; startPlayNetAudio also moves the countdown and seek
     * bar to that point.
     */
    private void setDailyItemStatus(int i, int seek, int startTime, int endtime, int itemTime) {
        LogUtils.e("AppLog", "seek  " + seek);
        playAudioIndex = i;
        if (!isFinishing()) {
            for (int j = 0; j < pictureContentAdapter.getData().size(); j++) {
                if (j == i) {
                    pictureContentAdapter.getData().get(j).setSelect(true);
                    // Playback starts inside the loop, before the items after i are deselected;
                    // notifyDataSetChanged below redraws the final selection.
                    startPlayNetAudio(pictureContentAdapter.getData().get(j).getBookAudio(), playAudioIndex, seek, startTime, endtime, itemTime);
                } else {
                    pictureContentAdapter.getData().get(j).setSelect(false);
                }
            }
            if (i != -1) {
                smoothMoveToPosition(rlvPictureText, i);
            } else {
                smoothMoveToPosition(rlvPictureText, i + 1);
            }
            pictureContentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getPictureDetailsFail(String errorMsg) {
        // Details failure only shows the message; the page stays empty.
        ToastUtils.show(context, errorMsg);
    }

    @Override
    public void submitProgressAndCollectSuccess() {
        // Shared by back and by the collect button. On back, the list screens are told to reload
        // and the screen closes; otherwise the star is set and isCollect becomes 1.
        if (isClickFinish) {
            EventBus.getDefault().post(new LoadMyPictureEventBean());
            this.finish();
        } else {
            ToastUtils.show(context, "收藏成功");
            ivCollection.setSelected(true);
            isCollect = 1;
        }
    }

    @Override
    public void submitProgressAndCollectFail(String errorMsg) {
        ToastUtils.show(context, errorMsg);
    }

    @Override
    public void cannelPictureCollectSuccess() {
        // Recorded so a later plain back posts the reload event.
        isCannelCollect = true;
        ivCollection.setSelected(false);
        isCollect = 0;
    }

    @Override
    public void cannelPictureCollectFail(String errorMsg) {
        ToastUtils.show(context, errorMsg);
    }

    /**
     * @Description: 移动到第几个
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        // Three cases by the target position against the visible rows. Example with rows 2-5
        // visible: target 1 scrolls up to it; target 4 scrolls by the top of child 4 - 2 = 2,
        // bringing it to the top; target 8 scrolls until it shows, and the idle listener then
        // finishes the move.
        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个可见位置之后
            int movePosition = position - firstItem;
            // Guards the child lookup so a stale layout does not index past the attached children.
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 第三种可能:跳转位置在最后可见项之后
            mRecyclerView.smoothScrollToPosition(position);
            // Saved for the scroll listener's second pass.
            mToPosition = position; // 记录需要置顶的项
            mShouldScroll = true; // 标记
        }
    }

    /**
     * An exact channel match wins and stops the search. An entry named "qq" is the fallback, and a
     * later exact match still overrides it. With channel "abc" and entries qq, abc, the link for
     * abc is used. With no match and no "qq", marketUrl stays empty. An empty channel returns
     * without storing or opening anything.
     */
    @Override
    public void getMarketLoadSuccess(List<MarketLoadBean> marketLoadBeanList) {
        //过滤渠道 然后找到对应的市场链接
        String channelStr = WalleChannelReader.getChannel(context);
        if (!TextUtils.isEmpty(channelStr)) {
            for (int i = 0; i < marketLoadBeanList.size(); i++) {
                if (channelStr.equals(marketLoadBeanList.get(i).getMarket())) {
                    marketUrl = marketLoadBeanList.get(i).getMarketUrl();
                    break;
                } else if ("qq".equals(marketLoadBeanList.get(i).getMarket())) {
                    marketUrl = marketLoadBeanList.get(i).getMarketUrl();
                }
            }
            UserUtil.setMarketUrl(context, marketUrl);
            initSharePop();
        }
    }

    @Override
    public void getMarketLoadFail(String errorMsg) {
        ToastUtils.show(context, errorMsg);
    }

    private Curtain getStepOneGuide() {
        // Highlights both page arrows; only the left one gets the rounded cutout. The step's
        // layout supplies the button wired in showSex/showFive.
        return new Curtain(context)
                .with(llPictureLeft)//围绕当前View进行绘制幕布
                .with(llPictureRight)//围绕当前View进行绘制幕布
                .setCancelBackPressed(false)//设置后幕是否可以通过返回键收起
                .setCurtainColor(0x88000000)//设置后幕颜色为半透明的黑色
                .withShape(llPictureLeft, new RoundShape(1f))//设置指定View处不填充绘制
                .setTopView(R.layout.curtain_picture_one);
    }

    /**
     * 遮罩引导
     */
    private Curtain getStepTwoGuide() {
        // Second step: the language toggle area with 15 padding around the cutout.
        return new Curtain(context)
                .with(llAWen)//围绕当前View进行绘制幕布
                .setCancelBackPressed(false)//设置后幕是否可以通过返回键收起
                .setCurtainColor(0x88000000)//设置后幕颜色为半透明的黑色
                .withShape(llAWen, new RoundShape(1f))//设置指定View处不填充绘制
                .withPadding(llAWen, 15)//不填充绘制出的View边界相对控件四周的距离
                .setTopView(R.layout.curtain_picture_two);
    }

    /**
     * 遮罩引导
     */
    private Curtain getStepThreeGuide() {
        // Third step: the idle network-play icon, cut out as a circle.
        return new Curtain(context)
                .with(ivNetPlayNo)//围绕当前View进行绘制幕布
                .setCancelBackPressed(false)//设置后幕是否可以通过返回键收起
                .setCurtainColor(0x88000000)//设置后幕颜色为半透明的黑色
                .withShape(ivNetPlayNo, new CircleShape())//设置指定View处不填充绘制
                .withPadding(ivNetPlayNo, 15)//不填充绘制出的View边界相对控件四周的距离
                .setTopView(R.layout.curtain_picture_three);
    }

    /**
     * 遮罩引导
     */
    private Curtain getStepFourGuide() {
        // Fourth step: the idle record icon.
        return new Curtain(context)
                .with(ivRecordNo)//围绕当前View进行绘制幕布
                .setCancelBackPressed(false)//设置后幕是否可以通过返回键收起
                .setCurtainColor(0x88000000)//设置后幕颜色为半透明的黑色
                .withShape(ivRecordNo, new CircleShape())//设置指定View处不填充绘制
                .withPadding(ivRecordNo, 15)//不填充绘制出的View边界相对控件四周的距离
                .setTopView(R.layout.curtain_picture_four);
    }

    /**
     * 遮罩引导
     */
    private Curtain getStepFiveSpeedYesGuide() {
        // Fifth step on API 23 and above: the local playback icon, with a layout that leads on to
        // the speed step.
        return new Curtain(context)
                .with(ivHaveLocal)//围绕当前View进行绘制幕布
                .setCancelBackPressed(false)//设置后幕是否可以通过返回键收起
                .setCurtainColor(0x88000000)//设置后幕颜色为半透明的黑色
                .withShape(ivHaveLocal, new CircleShape())//设置指定View处不填充绘制
                .withPadding(ivHaveLocal, 15)//不填充绘制出的View边界相对控件四周的距离
                .setTopView(R.layout.curtain_picture_five);
    }

    private Curtain getStepFiveSpeedNoGuide() {
        // Fifth and last step below API 23, with a layout whose button id is iv_picture_five_no.
        return new Curtain(context)
                .with(ivHaveLocal)//围绕当前View进行绘制幕布
                .setCancelBackPressed(false)//设置后幕是否可以通过返回键收起
                .setCurtainColor(0x88000000)//设置后幕颜色为半透明的黑色
                .withShape(ivHaveLocal, new CircleShape())//设置指定View处不填充绘制
                .withPadding(ivHaveLocal, 15)//不填充绘制出的View边界相对控件四周的距离
                .setTopView(R.layout.curtain_picture_five_no);
    }

    /**
     * 遮罩引导
     */
    private Curtain getStepSexGuide() {
        // Sixth step: the speed label, which only exists on screen from API 23.
        return new Curtain(context)
                .with(tvSpeed)//围绕当前View进行绘制幕布
                .setCancelBackPressed(false)//设置后幕是否可以通过返回键收起
                .setCurtainColor(0x88000000)//设置后幕颜色为半透明的黑色
                .withShape(tvSpeed, new RoundShape(1f))//设置指定View处不填充绘制
                .withPadding(tvSpeed, 15)//不填充绘制出的View边界相对控件四周的距离
                .setTopView(R.layout.curtain_picture_sex);
    }

    /**
     * 首次引导展示
     */
    private void showInitGuide() {
        // The first visit is a flag in UserUtil, cleared when a guide finishes. The left arrow is
        // forced visible so step one can cut out around it.
        if (UserUtil.getIsFirstEnterPicture(context)) {
            ivDefault.setVisibility(View.VISIBLE);
            llPictureLeft.setVisibility(View.VISIBLE);
            // API 23 and above gets the six-step guide including speed, matching initView, which
            // shows the speed label only there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // 具有Marshmallow 版本以上的功能
                showSex();
            }else{
                // 具有Marshmallow 版本低于M的功能
                showFive();
            }
        } else {
            ivDefault.setVisibility(View.GONE);
        }
    }

    /**
     * 6个引导页
     */
    private void showSex() {
        // Each step's callback wires the button in that step's layout to push(), moving to the
        // next step. Step one's button also hides the left arrow that showInitGuide forced
        // visible.
        new CurtainFlow.Builder()
                .with(1, getStepOneGuide())//step_1 with simple guideView
                .with(2, getStepTwoGuide())//step_2 with another Guide view
                .with(3, getStepThreeGuide())//step_3 with another Guide view
                .with(4, getStepFourGuide())//step_4 with another Guide view
                .with(5, getStepFiveSpeedYesGuide())//step_5 with another Guide view
                .with(6, getStepSexGuide())//step_6 with another Guide view
                .create()
                .start(new CurtainFlow.CallBack() {
                    @Override
                    public void onProcess(int currentId, final CurtainFlowInterface curtainFlow) {
                        switch (currentId) {
                            case 1:
                                curtainFlow.findViewInCurrentCurtain(R.id.iv_picture_first).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        llPictureLeft.setVisibility(View.GONE);
                                        curtainFlow.push();
                                    }
                                });
                                break;
                            case 2:
                                //get your guide view, then add your click listener
                                curtainFlow.findViewInCurrentCurtain(R.id.iv_picture_two).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        curtainFlow.push();//next step
                                    }
                                });
                                break;
                            case 3:
                                //get your guide view, then add your click listener
                                curtainFlow.findViewInCurrentCurtain(R.id.iv_picture_three).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        curtainFlow.push();//next step
                                    }
                                });
                                break;
                            case 4:
                                //get your guide view, then add your click listener
                                curtainFlow.findViewInCurrentCurtain(R.id.iv_picture_four).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        curtainFlow.push();//next step
                                    }
                                });
                                break;
                            case 5:
                                //get your guide view, then add your click listener
                                curtainFlow.findViewInCurrentCurtain(R.id.iv_picture_five).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        curtainFlow.push();//next step
                                    }
                                });
                                break;
                            case 6:
                                curtainFlow.findViewInCurrentCurtain(R.id.iv_picture_sex).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        curtainFlow.push();//next step
                                    }
                                });
                                break;
                        }
                    }

                    @Override
                    public void onFinish() {
                        // The guide ends after its last push; clearing the flag keeps it from
                        // showing again.
                        LogUtils.e("AppLog", "引导页结束");
                        ivDefault.setVisibility(View.GONE);
                        UserUtil.setIsFirstEnterPicture(context, false);
                    }
                });
    }

    /**
     * 5个引导页
     */
    private void showFive() {
        // Same flow as showSex but five steps, ending on the no-speed variant with its own button
        // id.
        new CurtainFlow.Builder()
                .with(1, getStepOneGuide())//step_1 with simple guideView
                .with(2, getStepTwoGuide())//step_2 with another Guide view
                .with(3, getStepThreeGuide())//step_3 with another Guide view
                .with(4, getStepFourGuide())//step_4 with another Guide view
                .with(5, getStepFiveSpeedNoGuide())//step_5 with another Guide view
                .create()
                .start(new CurtainFlow.CallBack() {
                    @Override
                    public void onProcess(int currentId, final CurtainFlowInterface curtainFlow) {
                        switch (currentId) {
                            case 1:
                                curtainFlow.findViewInCurrentCurtain(R.id.iv_picture_first).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        llPictureLeft.setVisibility(View.GONE);
                                        curtainFlow.push();
                                    }
                                });
                                break;
                            case 2:
                                //get your guide view, then add your click listener
                                curtainFlow.findViewInCurrentCurtain(R.id.iv_picture_two).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        curtainFlow.push();//next step
                                    }
                                });
                                break;
                            case 3:
                                //get your guide view, then add your click listener
                                curtainFlow.findViewInCurrentCurtain(R.id.iv_picture_three).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        curtainFlow.push();//next step
                                    }
                                });
                                break;
                            case 4:
                                //get your guide view, then add your click listener
                                curtainFlow.findViewInCurrentCurtain(R.id.iv_picture_four).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        curtainFlow.push();//next step
                                    }
                                });
                                break;
                            case 5:
                                //get your guide view, then add your click listener
                                curtainFlow.findViewInCurrentCurtain(R.id.iv_picture_five_no).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        curtainFlow.push();//next step
                                    }
                                });
                                break;
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Same finish as the six-step guide: hide the cover and clear the
                        // first-visit flag.
                        LogUtils.e("AppLog", "引导页结束");
                        ivDefault.setVisibility(View.GONE);
                        UserUtil.setIsFirstEnterPicture(context, false);
                    }
                });
    }

    /**
     * Adapter callback registered in initRecycleView; the body is empty, so taps it reports
     * trigger no playback here.
     */
    @Override
    public void onPlayLocalAudio(int position, Uri path) {

    }
}
