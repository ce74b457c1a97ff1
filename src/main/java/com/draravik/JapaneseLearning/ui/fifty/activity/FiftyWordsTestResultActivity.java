/*
 * Shows the outcome of a kana test or practice round and decides what the two bottom buttons do
 * next. onCreate reads the score data from the launching intent. In mode "T" the result is drawn
 * at once. In mode "E" a logged-in user's result is first uploaded through the presenter, and
 * either upload callback then draws it. Button taps send presenter requests, and the matching
 * success callbacks open the next test, practice or web screen. Most exits from the "E" flow post
 * UpDataEvent("fifty") on the default EventBus before finishing.
 */
package com.draravik.JapaneseLearning.ui.fifty.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draravik.JapaneseLearning.MyApplication;
import com.draravik.JapaneseLearning.R;
import com.draravik.JapaneseLearning.bean.FailJumpBean;
import com.draravik.JapaneseLearning.bean.WordsTestBean;
import com.draravik.JapaneseLearning.bean.event.UpDataEvent;
import com.draravik.JapaneseLearning.contract.WordsTestResultContract;
import com.draravik.JapaneseLearning.pop.SharePop;
import com.draravik.JapaneseLearning.presenter.WordsTestResultPresenter;
import com.draravik.JapaneseLearning.ui.main.activity.WebActivity;
import com.draravik.base.ui.activity.BasicsMVPActivity;
import com.draravik.base.utils.LiuHaiPingUtils;
import com.draravik.base.utils.LogUtils;
import com.draravik.base.utils.StatusBarUtils;
import com.draravik.base.utils.ToastUtils;
import com.draravik.base.utils.UserUtil;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.noober.background.view.BLTextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FiftyWordsTestResultActivity extends BasicsMVPActivity<WordsTestResultPresenter> implements WordsTestResultContract.View {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.rl_title_content)
    RelativeLayout rlTitleContent;
    @BindView(R.id.rl_content_top)
    RelativeLayout rlContentTop;


    /**
     * Filled in onCreate from UserUtil and sent only with the practice-result upload.
     */
    private String userId = "";
    private String testType = "";//测试类型


    //上边显示结果
    @BindView(R.id.iv_test_excellent)
    ImageView ivTestExcellent;
    @BindView(R.id.iv_test_good)
    ImageView ivTestGood;
    @BindView(R.id.iv_test_pass_yes)
    ImageView ivTestPassYes;
    @BindView(R.id.iv_test_pass_no)
    ImageView ivTestPassNo;
    @BindView(R.id.tv_test_result)
    TextView tvTestResult;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_scource)
    TextView tvScource;
    @BindView(R.id.tv_bootom_left)
    BLTextView tvBootomLeft;
    @BindView(R.id.tv_bootom_right)
    BLTextView tvBootomRight;

    private String testTime = "";//考试时间
    private int reallyNum = 0;//做对题目数量
    private int score = 0;//得分

    /**
     * Only "T" and "E" are handled. For any other value onCreate never calls setTestResult and
     * every button tap does nothing.
     */
    private String questionType = "";//T考试


    /**
     * Every pass/fail decision in setTestResult and onClick uses praiseNum >= 1, so the button
     * labels always match what the buttons do.
     */
    private int praiseNum = 0;//评级 0 不合格  1 合格 2 良好 3 优秀

    /**
     * Sent back to the presenter both for the upload and for re-fetching practice questions, and
     * forwarded to the practice screen so a retry stays on the same row.
     */
    private String rowNo = "";//五十音行数(一行，两行)


    private String soundMarkType;

    private SharePop sharePop;

    /**
     * Holds the URL for the web page opened after a failed practice. It stays empty until
     * getFailJumpSuccess receives a non-empty list.
     */
    private String failJump = "";

    /**
     * On notch screens the top image and header block are grown by the status-bar height, so the
     * artwork reaches under the status bar. The title is pushed down by that height plus 34dp. For
     * example, a 90px status bar with 265dp = 795px gives a height of 885px. Non-notch screens
     * keep their layout values.
     */
    @Override
    public void initView() {
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(context);
        if (LiuHaiPingUtils.hasNotchScreen(context)) {
            //有刘海屏
            int height = (int) context.getResources().getDimension(R.dimen.dimen_265dp);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivTop.getLayoutParams();
            layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = statusBarHeight + height;
            ivTop.setImageResource(R.drawable.ic_test_liuhai_top);

            RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) rlTitleContent.getLayoutParams();
            titleParams.topMargin = statusBarHeight + (int) context.getResources().getDimension(R.dimen.dimen_34dp);

            RelativeLayout.LayoutParams topcontentParams = (RelativeLayout.LayoutParams) rlContentTop.getLayoutParams();
            topcontentParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            topcontentParams.height = statusBarHeight + height;
        }

    }

    /**
     * Requires a launch intent with an extras bundle. A missing string key leaves its field null.
     * A missing int key reads as 0, so an absent praiseNum is drawn as a fail.
     */
    private void getIntentData() {
        Bundle extras = getIntent().getExtras();
        testTime = extras.getString("testTime");
        testType = extras.getString("testType");
        questionType = extras.getString("questionType");
        rowNo = extras.getString("rowNo");
        soundMarkType = extras.getString("soundMarkType");
        reallyNum = extras.getInt("reallyNum");
        score = extras.getInt("score");
        praiseNum = extras.getInt("praiseNum");

    }

    @Override
    protected WordsTestResultPresenter initPresenter() {
        return new WordsTestResultPresenter(context);
    }


    @OnClick({R.id.rl_back, R.id.tv_bootom_left, R.id.tv_bootom_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                // In "E" mode the event is posted before finish(). In "T" mode the screen just
                // closes.
                if ("T".equals(questionType)) {
                    finish();
                } else if ("E".equals(questionType)) {
                    EventBus.getDefault().post(new UpDataEvent("fifty"));
                    finish();
                }
                break;
            case R.id.tv_bootom_left:
                // The screen is not closed here. It closes only in getWordsTestListSuccess, once a
                // non-empty list arrives.
                if ("T".equals(questionType)) {
                    //重新测试
                    presenter.getWordsTestList(testType, questionType);
                } else if ("E".equals(questionType)) {
                    //练习
                    if (praiseNum >= 1) {
                        //合格
                        EventBus.getDefault().post(new UpDataEvent("fifty"));
                        finish();
                    } else {
                        //不合格重新考

                        EventBus.getDefault().post(new UpDataEvent("fifty"));
                        // Re-fetches practice questions for the same rowNo and soundMarkType. The
                        // practice screen opens in getWordsPracticeListSuccess.
                        presenter.getWordsPracticeList(questionType, rowNo, soundMarkType);
                    }
                }

                break;
            case R.id.tv_bootom_right:
                if ("T".equals(questionType)) {
                    // Test-mode sharing needs both storage permissions because the screenshot is
                    // written to external storage. If either is missing, the permissions are
                    // requested with code 1000 and the user must tap share again.
                    if (PermissionChecker.checkSelfPermission(context, permiss[0]) && PermissionChecker.checkSelfPermission(context, permiss[1])) {
                        toShareBitmap();
                    } else {
                        PermissionChecker.requestPermissions(context, permiss, 1000);
                        ToastUtils.show(context, "请开启读写权限");
                    }
                } else if ("E".equals(questionType)) {
                    // A failed practice gets no share; the right button opens the beginner page.
                    if (praiseNum >= 1) {
                        //分享
                        toShareBitmap();
                    } else {
                        //零基础入门
                        presenter.getFailJump();
                    }
                }
                break;
        }
    }

    /**
     * Creates the SharePop once and reuses it. Each call takes a fresh screenshot so the popup
     * always shows the current screen. If the screenshot is null, nothing is shown.
     */
    private void toShareBitmap() {
        if (sharePop == null) {
            sharePop = new SharePop(context);
            sharePop.setType("Bitmap");
            sharePop.setPopupGravity(Gravity.BOTTOM);
        }
        Bitmap bitmap = takeScreenShotOfView();
        if (bitmap != null) {
            sharePop.setShareBitmap(bitmap);
            if (!sharePop.isShowing()) {
                sharePop.showPopupWindow();
            }
        }

    }

    /**
     * Index 0 (write) and index 1 (read) are both checked in onClick before a test-mode share.
     */
    private String[] permiss = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1000:
                if (grantResults.length > 0) {
                    int result = grantResults[0];
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fifty_words_test_result;
    }

    /**
     * userId and the intent data must be loaded before the mode check, because the branch and the
     * upload use them. praiseNum is sent as a string, for example 2 becomes "2".
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userId = UserUtil.getUserId(context);
        getIntentData();
        if ("T".equals(questionType)) {
            setTestResult();
        } else if ("E".equals(questionType)) {
            if (UserUtil.isLogin(context)) {
                presenter.sendPracticeResult(rowNo, userId, praiseNum + "", testType);
            } else {
                //未登录，不上传成绩
                setTestResult();
            }
        }
    }


    /**
     * Exactly one of the four badges is made visible for values 0 to 3. Any other value leaves the
     * badges as the layout set them. Example: "E" with praiseNum 2 shows the good badge, the pass
     * text, "next row" on the left button and "share" on the right.
     */
    private void setTestResult() {
        if (praiseNum == 0) {//0 不合格
            ivTestPassNo.setVisibility(View.VISIBLE);
            ivTestPassYes.setVisibility(View.GONE);
            ivTestGood.setVisibility(View.GONE);
            ivTestExcellent.setVisibility(View.GONE);
        } else if (praiseNum == 1) {//  1 合格
            ivTestPassNo.setVisibility(View.GONE);
            ivTestPassYes.setVisibility(View.VISIBLE);
            ivTestGood.setVisibility(View.GONE);
            ivTestExcellent.setVisibility(View.GONE);
        } else if (praiseNum == 2) { // 2 良好
            ivTestPassNo.setVisibility(View.GONE);
            ivTestPassYes.setVisibility(View.GONE);
            ivTestGood.setVisibility(View.VISIBLE);
            ivTestExcellent.setVisibility(View.GONE);
        } else if (praiseNum == 3) { // 3 优秀；
            ivTestPassNo.setVisibility(View.GONE);
            ivTestPassYes.setVisibility(View.GONE);
            ivTestGood.setVisibility(View.GONE);
            ivTestExcellent.setVisibility(View.VISIBLE);
        }
        if ("T".equals(questionType)) {
            tvTestResult.setText("您的成绩为");
            tvBootomLeft.setText("重新测试");
            tvBootomRight.setText("分享成绩");
        } else if ("E".equals(questionType)) {
            if (praiseNum >= 1) {
                tvTestResult.setText("恭喜您顺利通过测试");
                tvBootomLeft.setText("下一行学习");
                tvBootomRight.setText("分享成绩");
            } else {
                tvTestResult.setText("很遗憾，您未能通过测试");
                tvBootomLeft.setText("重新测试");
                tvBootomRight.setText("零基础入门");
            }
        }
        tvTime.setText(testTime);
        // The int is turned into text because TextView.setText(int) would treat it as a string
        // resource id.
        tvNumber.setText(reallyNum + "");
        tvScource.setText(score + "分");
    }

    /**
     * A null list and an empty list both just show a toast. A non-empty list is passed as
     * Serializable, so the list type returned by the presenter must be serializable. Finishing
     * keeps this result screen off the back stack.
     */
    @Override
    public void getWordsTestListSuccess(List<WordsTestBean> testLists) {
        if (testLists != null) {
            if (testLists.size() > 0) {
                //成功跳转

                Bundle bundle = new Bundle();
                bundle.putString("testType", testType);
                bundle.putSerializable("testLists", (Serializable) testLists);
                MyApplication.openActivity(context, FiftyWordsTestActivity.class, bundle);
                finish();
            } else {
                ToastUtils.show(context, "获取测试题为空");
            }
        } else {
            ToastUtils.show(context, "获取测试题为空");
        }

    }

    @Override
    public void getWordsTestListFail(String errorMsg) {
        ToastUtils.show(context, errorMsg);
    }

    /**
     * rowNo and soundMarkType go along so the new practice round can lead back here with the same
     * row. The event is posted after the new screen opens and before this one closes.
     */
    @Override
    public void getWordsPracticeListSuccess(List<WordsTestBean> testLists) {
        LogUtils.e("wcj", "获取测试题列表  成功" + (testLists == null ? 0 : testLists.size()));
        if (testLists != null) {
            if (testLists.size() > 0) {
                //成功跳转
                Bundle bundle = new Bundle();
                bundle.putString("testType", testType);
                bundle.putString("rowNo", rowNo);
                bundle.putString("soundMarkType", soundMarkType);
                bundle.putSerializable("testLists", (Serializable) testLists);
                MyApplication.openActivity(context, FiftyWordsPracticeActivity.class, bundle);
                EventBus.getDefault().post(new UpDataEvent("fifty"));
                finish();
            } else {
                ToastUtils.show(context, "获取练习题为空");
            }
        } else {
            ToastUtils.show(context, "获取练习题为空");
        }

    }

    @Override
    public void getWordsPracticeListFail(String errorMsg) {
        ToastUtils.show(context, errorMsg);
    }

    /**
     * Drawing the result is deferred until the upload answers, so the badge appears only after
     * this callback.
     */
    @Override
    public void sendPracticeResultSuccess() {
        LogUtils.e("wcj", "上传成绩成功");
        setTestResult();
    }

    /**
     * A failed upload still shows the result, with the error shown as a toast first.
     */
    @Override
    public void sendPracticeResultFail(String errorMsg) {
        ToastUtils.show(context, errorMsg);
        setTestResult();
    }


    /**
     * Only the first entry's name is used, as the URL. An empty or null list leaves failJump
     * unchanged, and toWeb then opens nothing if it is still empty.
     */
    @Override
    public void getFailJumpSuccess(List<FailJumpBean> failJumpBeans) {
        if (failJumpBeans != null && failJumpBeans.size() > 0) {
            failJump = failJumpBeans.get(0).getName();
        }
        toWeb();
    }

    /**
     * Opens WebActivity with an empty title and does nothing while failJump is empty.
     */
    private void toWeb() {
        if (!TextUtils.isEmpty(failJump)) {
            Bundle bundle = new Bundle();
            bundle.putString("title", "");
            bundle.putString("url", failJump);
            MyApplication.openActivity(context, WebActivity.class, bundle);
        }
    }

    @Override
    public void getFailJumpFail(String errorMsg) {
        ToastUtils.show(context, errorMsg);
    }

    /**
     * Captures the whole window through the decor view's drawing cache. The PNG is written to
     * screenshot.png in the external storage root, replacing any earlier file, and quality 100 has
     * no effect for lossless PNG. A write failure is not reported, and the bitmap is returned
     * either way.
     */
    private Bitmap takeScreenShotOfView() {
        Bitmap bmp;
        View screenView = this.getWindow().getDecorView();
        screenView.setDrawingCacheEnabled(true);
        screenView.buildDrawingCache();
        bmp = screenView.getDrawingCache();
        if (bmp != null) {
            try {
                String screenshotPath = Environment.getExternalStorageDirectory().getPath() + File.separator + "screenshot.png";
                File f = new File(screenshotPath);
                FileOutputStream out = new FileOutputStream(f);
                bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
                out.close();
            } catch (Exception e) {
            }
        }
        return bmp;
    }

}
