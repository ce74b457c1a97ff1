/*
 * Robolectric tests of the row practice flow: from the row list into practice, the review shown
 * after a wrong answer, the result page, and back to the stars on the list. A second test covers a
 * failed result page built straight from extras. The answer helper reads the question list from
 * the screen's own intent and taps the option that matches or differs from the question's key;
 * next waits for the next started intent. The test-screen test reuses both helpers. Results
 * between activities are handed over by hand with receiveResult.
 */
package com.draravik.JapaneseLearning.ui.fifty;

import static com.draravik.JapaneseLearning.ui.fifty.FiftyIntroductionTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.draravik.JapaneseLearning.R;
import com.draravik.JapaneseLearning.ServerTest;
import com.draravik.JapaneseLearning.adapter.WordsTestAnswerAdapter;
import com.draravik.JapaneseLearning.bean.WordsTestAnswerBean;
import com.draravik.JapaneseLearning.bean.WordsTestBean;
import com.draravik.JapaneseLearning.ui.fifty.activity.FiftyIntroductionActivity;
import com.draravik.JapaneseLearning.ui.fifty.activity.FiftyWordsPracticeActivity;
import com.draravik.JapaneseLearning.ui.fifty.activity.FiftyWordsReviewActivity;
import com.draravik.JapaneseLearning.ui.fifty.activity.FiftyWordsTestResultActivity;
import com.draravik.JapaneseLearning.ui.main.activity.WebActivity;
import com.draravik.base.bean.UserInfo;
import com.draravik.base.utils.UserUtil;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FiftyWordsPracticeTest extends ServerTest {

    @Before
    public void quietGuidesAndSound() {
        // Every media source reports 300 ms with no preparation delay, so a one-second idle lets
        // playback end.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(300, 0));
        // Marks both first-time writing flags as seen; the study test shows the guide dialog
        // clears the first of these once it is dismissed.
        UserUtil.setIsFirstEnterWrite(RuntimeEnvironment.getApplication(), false);
        UserUtil.setIsFirstWrite(RuntimeEnvironment.getApplication(), false);
    }

    /**
     * Waits until some activity has been started and returns its intent; the one-element array
     * lets the lambda keep it.
     */
    static Intent next() {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null);
        return next[0];
    }

    /** Taps the option of the shown question whose text is (or, if right is false, is not) its key. */
    static void answer(Activity screen, int page, boolean right) {
        ViewPager pager = screen.findViewById(R.id.vp_test);
        // Waits for the pager to reach this question, because after the previous answer it moves
        // on only once delayed work has run.
        waitFor(() -> pager.getCurrentItem() == page);
        // The question order comes from the testLists extra, so page n's key is item n of that
        // list.
        WordsTestBean question = ((List<WordsTestBean>) screen.getIntent().getSerializableExtra("testLists")).get(page);
        RecyclerView options = ((Fragment) pager.getAdapter().instantiateItem(pager, page)).getView().findViewById(R.id.rlv_answer);
        List<WordsTestAnswerBean> shown = ((WordsTestAnswerAdapter) options.getAdapter()).getData();
        // Scans from option 0 for the first option whose match with the key equals right; for
        // example, with options [か, き, く], key き and right true, it stops at 1. If no option fits,
        // shown.get throws IndexOutOfBoundsException.
        int pick = 0;
        while (shown.get(pick).getAnswer().equals(question.getQuestionKey()) != right) {
            pick++;
        }
        // Copy of pick, which the loop changed and so a lambda cannot capture.
        int chosen = pick;
        // Scrolls first so the chosen option is bound before its view is looked up.
        options.scrollToPosition(chosen);
        waitFor(() -> options.findViewHolderForAdapterPosition(chosen) != null);
        options.findViewHolderForAdapterPosition(chosen).itemView.findViewById(R.id.bll_answer).performClick();
        // Runs main-looper work posted within a second of the tap, such as moving to the next
        // question or starting the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void practiceARowReviewsAWrongAnswerAndTheStarsShowInTheRowList() {
        FiftyIntroductionActivity list = Robolectric.buildActivity(FiftyIntroductionActivity.class).setup().get();
        RecyclerView q = rows(list, 0);
        // Logs in after the rows have loaded so that row 1 opens, using the same two steps as in
        // the list test.
        UserUtil.setUserInfo(list, new Gson().fromJson("{\"id\":\"1001\",\"phone\":\"13900000000\"}", UserInfo.class));
        EventBus.getDefault().post(UserUtil.getUserInfo(list));
        // Expanding row 1 reveals its practice button.
        tap(FiftyIntroductionTest.row(q, 1, R.id.cl_top));
        tap(FiftyIntroductionTest.row(q, 1, R.id.iv_word_practice));
        Intent start = next();
        assertEquals(FiftyWordsPracticeActivity.class.getName(), start.getComponent().getClassName());
        assertEquals("か行", start.getStringExtra("rowNo"));
        FiftyWordsPracticeActivity practice = open(start);
        assertEquals("1/5", text(practice.getWindow().getDecorView(), R.id.center_title));

        // A wrong first answer opens the review screen for that kana.
        answer(practice, 0, false);
        Intent reviewIntent = next();
        assertEquals(FiftyWordsReviewActivity.class.getName(), reviewIntent.getComponent().getClassName());
        assertEquals("practice", reviewIntent.getStringExtra("type"));
        FiftyWordsReviewActivity review = open(reviewIntent);
        ViewPager kana = review.findViewById(R.id.vp_fifty_words);
        waitFor(() -> text(((Fragment) kana.getAdapter().instantiateItem(kana, 0)).getView(), R.id.tv_word).equals("か"));
        assertEquals("かさ", text(review.getWindow().getDecorView(), R.id.tv_words_japanese));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        tap(review.findViewById(R.id.bliv_study_record));
        tap(review.findViewById(R.id.gif_recording));
        // Moving off the first kana and back checks that the replay button still shows for the
        // recording just made.
        kana.setCurrentItem(1);
        kana.setCurrentItem(0);
        assertEquals(View.VISIBLE, review.findViewById(R.id.bliv_play_local_audio).getVisibility());
        tap(review.findViewById(R.id.bltv_keep_learning));
        // Keep learning ends the review with result code 2000, which is passed back to practice by
        // hand because Robolectric does not deliver it.
        assertEquals(2000, shadowOf(review).getResultCode());
        shadowOf(practice).receiveResult(reviewIntent, 2000, null);
        // Questions 1 to 4 answered right give 4 right of 5 in all.
        for (int i = 1; i < 5; i++) {
            answer(practice, i, true);
        }
        Intent resultIntent = next();
        assertEquals(FiftyWordsTestResultActivity.class.getName(), resultIntent.getComponent().getClassName());
        assertEquals(4, resultIntent.getIntExtra("reallyNum", -1));
        assertEquals(2, resultIntent.getIntExtra("praiseNum", -1));
        FiftyWordsTestResultActivity result = open(resultIntent);
        // 4 right of 5 shows 80, which is consistent with 20 points per question.
        waitFor(() -> text(result.getWindow().getDecorView(), R.id.tv_scource).equals("80分"));
        assertEquals(View.VISIBLE, result.findViewById(R.id.iv_test_good).getVisibility());
        tap(result.findViewById(R.id.tv_bootom_left));
        assertTrue(result.isFinishing());
        // The row list opened first is still alive, so this waits for row 1 to show the two-star
        // mark after the result page closes; row 0 was never practised and shows no star.
        waitFor(() -> FiftyIntroductionTest.row(q, 1, R.id.iv_praise_two).isSelected());
        assertTrue(!FiftyIntroductionTest.row(q, 1, R.id.iv_praise_three).isSelected() && !FiftyIntroductionTest.row(q, 0, R.id.iv_praise_one).isSelected());
    }

    @Test
    public void aFailedPracticeOffersTheRowAgainAndTheBeginnerPage() {
        // A result page with 1 right answer and a score of 20 is opened directly, without
        // practising.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FiftyWordsTestResultActivity.class)
                .putExtra("testTime", "00:01:05").putExtra("testType", "Q").putExtra("questionType", "E")
                .putExtra("rowNo", "さ行").putExtra("soundMarkType", "Q").putExtra("reallyNum", 1)
                .putExtra("score", 20).putExtra("praiseNum", 0);
        FiftyWordsTestResultActivity result = Robolectric.buildActivity(FiftyWordsTestResultActivity.class, intent).setup().get();
        assertEquals("很遗憾，您未能通过测试", text(result.getWindow().getDecorView(), R.id.tv_test_result));
        // The right bottom button of a failed result opens the beginner web page; the left one
        // restarts practice for the same row with a 5-question list.
        tap(result.findViewById(R.id.tv_bootom_right));
        Intent web = next();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("page/beginner"));
        tap(result.findViewById(R.id.tv_bootom_left));
        Intent again = next();
        assertEquals(FiftyWordsPracticeActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("さ行", again.getStringExtra("rowNo"));
        assertEquals(5, ((List<?>) again.getSerializableExtra("testLists")).size());
    }
}
