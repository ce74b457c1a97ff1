/*
 * Robolectric test of the katakana test, from choosing it through to its result page, testing
 * again and sharing. It reuses the practice test's answer and next helpers. The first question is
 * answered wrong and its review result 2000 is handed back by hand; the other nine are then
 * answered right. The result page is checked for its time format, right count, score and badge. It
 * is then opened a second time from the same intent to try sharing with and without storage
 * permission.
 */
package com.draravik.JapaneseLearning.ui.fifty;

import static com.draravik.JapaneseLearning.ui.fifty.FiftyWordsPracticeTest.answer;
import static com.draravik.JapaneseLearning.ui.fifty.FiftyWordsPracticeTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.draravik.JapaneseLearning.R;
import com.draravik.JapaneseLearning.ServerTest;
import com.draravik.JapaneseLearning.ui.fifty.activity.ChooseTestActivity;
import com.draravik.JapaneseLearning.ui.fifty.activity.FiftyWordsReviewActivity;
import com.draravik.JapaneseLearning.ui.fifty.activity.FiftyWordsTestActivity;
import com.draravik.JapaneseLearning.ui.fifty.activity.FiftyWordsTestResultActivity;
import com.draravik.base.bean.UserInfo;
import com.draravik.base.utils.UserUtil;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FiftyWordsTestTest extends ServerTest {

    @Test
    public void katakanaTestShowsTimeRightAnswersScoreAndBadgeThenTestAgainAndShare() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(300, 0));
        UserUtil.setUserInfo(RuntimeEnvironment.getApplication(), new Gson().fromJson("{\"id\":\"1001\",\"phone\":\"13900000000\"}", UserInfo.class));
        ChooseTestActivity choose = Robolectric.buildActivity(ChooseTestActivity.class).setup().get();
        // The katakana button starts the test with type K and closes the choose screen.
        tap(choose.findViewById(R.id.bltv_test_pian));
        Intent start = next();
        assertEquals(FiftyWordsTestActivity.class.getName(), start.getComponent().getClassName());
        assertEquals("K", start.getStringExtra("testType"));
        assertTrue(choose.isFinishing());
        FiftyWordsTestActivity test = open(start);
        assertEquals("1/10", text(test.getWindow().getDecorView(), R.id.tv_test_num));

        // A wrong first answer opens a review of type test; its result 2000 is passed back by
        // hand.
        answer(test, 0, false);
        Intent review = next();
        assertEquals(FiftyWordsReviewActivity.class.getName(), review.getComponent().getClassName());
        assertEquals("test", review.getStringExtra("type"));
        shadowOf(test).receiveResult(review, 2000, null);
        // Questions 1 to 9 answered right give 9 of 10: 90分 and the excellent badge, where 4 of 5
        // in practice gave the good badge.
        for (int i = 1; i < 10; i++) {
            answer(test, i, true);
        }
        Intent resultIntent = next();
        assertEquals("T", resultIntent.getStringExtra("questionType"));
        FiftyWordsTestResultActivity result = open(resultIntent);
        View screen = result.getWindow().getDecorView();
        // Only the hh:mm:ss shape is checked, since the elapsed time varies from run to run.
        assertTrue(text(screen, R.id.tv_time).matches("\\d\\d:\\d\\d:\\d\\d"));
        assertEquals("9", text(screen, R.id.tv_number));
        assertEquals("90分", text(screen, R.id.tv_scource));
        assertEquals(View.VISIBLE, result.findViewById(R.id.iv_test_excellent).getVisibility());

        // Test again starts another 10-question test of the same type.
        tap(result.findViewById(R.id.tv_bootom_left));
        Intent again = next();
        assertEquals(FiftyWordsTestActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("K", again.getStringExtra("testType"));
        assertEquals(10, ((List<?>) again.getSerializableExtra("testLists")).size());

        // A second result page opened from the same intent is used for the sharing checks.
        FiftyWordsTestResultActivity second = open(resultIntent);
        tap(second.findViewById(R.id.tv_bootom_right));
        // Without storage permission the share button shows a toast; after both permissions are
        // granted it opens the share popup.
        assertEquals("请开启读写权限", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(second.findViewById(R.id.tv_bootom_right));
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(share.isShowing());
        // Choosing WeChat in the popup ends with the success toast.
        tap(share.getContentView().findViewById(R.id.ll_wechat));
        waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
