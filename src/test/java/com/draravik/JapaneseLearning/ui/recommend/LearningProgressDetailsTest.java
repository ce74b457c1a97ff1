/*
 * Opens the first learning record from the home tab and follows the free-course claim. As a guest,
 * the tap leads to login. The next tap claims the course for the new user and their phone. A third
 * tap is refused with a toast.
 */
package com.draravik.JapaneseLearning.ui.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import com.draravik.JapaneseLearning.R;
import com.draravik.JapaneseLearning.ServerTest;
import com.draravik.JapaneseLearning.ui.main.activity.MainActivity;
import com.draravik.JapaneseLearning.ui.recommend.activity.LearningProgressDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LearningProgressDetailsTest extends ServerTest {

    @Test
    public void guestIsSentToLoginThenClaimsTheFreeCourseWithTheNewPhone() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        row(main.findViewById(R.id.rlv_learning), 0).performClick();
        LearningProgressDetailsActivity details = open(nextStarted());
        waitFor(() -> text(details, R.id.tv_user_name).equals("杨同学"));
        assertEquals("高二开始学日语也不晚", text(details, R.id.tv_learning_title));
        assertEquals("2026-04-20", text(details, R.id.tv_learning_time));
        TextView claim = details.findViewById(R.id.tv_get_good_course);
        // This first click as a guest only opens login; HomeTest finishes the login page and
        // returns the new user id.
        claim.performClick();
        String user = HomeTest.logInOnLoginPage();

        claim.performClick();
        // The button leaves its selected state once the claim succeeds; the server then holds one
        // claim with the user, process id p16 and the new phone.
        waitFor(() -> !claim.isSelected());
        assertEquals("已领取，等待老师致电", claim.getText().toString());
        Map<String, Object> claimed = server.claims().get(0);
        assertEquals(user, claimed.get("userId"));
        assertEquals("p16", claimed.get("processId"));
        assertEquals("13800000000", claimed.get("tel"));
        // A successful claim also shows a notice pop with a confirm button.
        assertNotNull(HomeTest.inPop(R.id.bltv_know));
        claim.performClick();
        assertEquals("已经领取过课程了", ShadowToast.getTextOfLatestToast());
        HomeTest.idleFor(100); // ButterKnife re-enables clicks on the next loop; later tests need it
    }
}
