/*
 * Walks through the study-plan questionnaire and the progress screen that submits the plan, once
 * for a user who starts logged in from the home screen and once for a guest who logs in by SMS.
 * answer completes one questionnaire step and progressButton waits out the progress animation;
 * both are static and package-private for use elsewhere in the package. The answers are kept
 * locally in UserUtil as a comma-joined string. That string becomes the user's studyPlan on the
 * server when a logged-in user taps the progress button, or when a guest finishes logging in.
 */
package com.draravik.JapaneseLearning.ui.recommend;

import static com.draravik.JapaneseLearning.ui.recommend.HomeTest.idleFor;
import static com.draravik.JapaneseLearning.ui.recommend.HomeTest.inPop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draravik.JapaneseLearning.R;
import com.draravik.JapaneseLearning.ServerTest;
import com.draravik.JapaneseLearning.pop.BitmapCodePop;
import com.draravik.JapaneseLearning.ui.login.activity.InputCodeActivity;
import com.draravik.JapaneseLearning.ui.login.activity.InputPhoneActivity;
import com.draravik.JapaneseLearning.ui.main.activity.MainActivity;
import com.draravik.JapaneseLearning.ui.recommend.activity.StudyPlanActivity;
import com.draravik.JapaneseLearning.ui.recommend.activity.StudyPlanProgressActivity;
import com.draravik.base.utils.UserUtil;
import com.netease.nis.quicklogin.QuickLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StudyPlanTest extends ServerTest {

    /** Taps the chips at the given positions of the step's list once the step shows, then confirms. */
    static void answer(StudyPlanActivity plan, int list, int... picks) {
        RecyclerView rv = plan.findViewById(list);
        // The bottom bar and the step's list are both visible only while that step is shown, so
        // rows of a hidden step are never clicked.
        waitFor(() -> plan.findViewById(R.id.ll_bootom).getVisibility() == View.VISIBLE && rv.getVisibility() == View.VISIBLE);
        for (int p : picks) {
            // With no picks, nothing is tapped, which lets a test confirm an empty step.
            row(rv, p).findViewById(R.id.bltv_content).performClick();
        }
        plan.findViewById(R.id.tv_choose).performClick();
        // Gives the step change time to finish before the next call checks visibility.
        idleFor(3000);
    }

    /** The progress screen after its 2 s animation. */
    static TextView progressButton(StudyPlanProgressActivity progress) {
        // 2500 leaves a margin past the 2 s animation, after which the screen reads 100% and shows
        // the bottom bar holding the button.
        idleFor(2500);
        assertEquals("100%", ((TextView) progress.findViewById(R.id.tv_progress)).getText().toString());
        assertEquals(View.VISIBLE, progress.findViewById(R.id.bll_end).getVisibility());
        return progress.findViewById(R.id.bltv_register_get);
    }

    @Test
    public void questionnaireRefusesAStepWithNoChoiceThenTheProgressScreenSubmitsThePlanAndTheNextTapSaysSo() {
        HomeTest.logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.iv_ai_study).performClick();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null);
        // The home button opens the questionnaire with type Recommend.
        assertEquals("Recommend", next[0].getStringExtra("type"));
        StudyPlanActivity plan = open(next[0]);
        // The same chip list serves the first two steps: picks 1 and 3 on the first, pick 2 on the
        // second.
        answer(plan, R.id.rlv_type_one, 1, 3);
        answer(plan, R.id.rlv_type_one, 2);
        // Confirming the age step with nothing picked shows a toast and stays on that step,
        // storing nothing.
        answer(plan, R.id.rlv_education);
        assertEquals("请选择选项", ShadowToast.getTextOfLatestToast());
        assertEquals("no plan kept without an age", "", UserUtil.getLocalStudyContent(plan));
        // With an age chosen, the questionnaire closes and starts the progress screen.
        answer(plan, R.id.rlv_education, 1);
        assertTrue(plan.isFinishing());
        StudyPlanProgressActivity progress = open(nextStarted());
        TextView get = progressButton(progress);
        // For a logged-in user the button reads 点击领取 and submits the plan.
        assertEquals("点击领取", get.getText().toString());
        get.performClick();
        waitFor(progress::isFinishing);
        // The plan joins the answers in step order: the first step's two picks, the second step's
        // pick, then the age.
        assertEquals("日语高考,工作需要,初级,18-24岁", server.user("1001").get("studyPlan"));

        idleFor(100);
        // Once a plan is submitted, the home button shows a pop-up with bltv_know instead of the
        // questionnaire.
        main.findViewById(R.id.iv_ai_study).performClick();
        assertNotNull(inPop(R.id.bltv_know));
    }

    @Test
    public void guestIsSentToLoginAndAnSmsLoginSubmitsThePlanAndClosesTheLoginAndProgressScreens() {
        // The plan a guest would have stored locally after answering the questionnaire.
        UserUtil.setLocalStudyContent(RuntimeEnvironment.getApplication(), "旅游交流,零基础,25-30岁");
        StudyPlanProgressActivity progress = Robolectric.buildActivity(StudyPlanProgressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StudyPlanProgressActivity.class).putExtra("intentType", "Recommend")).setup().get();
        TextView get = progressButton(progress);
        // For a guest the button reads 注册领取 and starts login instead of submitting.
        assertEquals("注册领取", get.getText().toString());
        get.performClick();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null);
        QuickLoginActivity quick = open(next[0]);
        // ll_content leaves one-tap login for the phone-number screen.
        tap(quick.findViewById(R.id.ll_content));
        InputPhoneActivity phone = open(nextStarted());
        ((EditText) phone.findViewById(R.id.edt_phone)).setText("13700000003");
        tap(phone.findViewById(R.id.bliv_login));
        tap(phone.findViewById(R.id.bltv_get_code));
        // The captcha pop-up and its uuId are read from the activity's fields, and the server's
        // captcha for that uuId is typed in.
        BitmapCodePop captcha = field(phone, "bitmapCodePop");
        waitFor(() -> ((ImageView) captcha.findViewById(R.id.iv_bitmap_code)).getDrawable() != null);
        ((EditText) captcha.findViewById(R.id.et_bitmap_code)).setText(server.captcha(field(phone, "uuId")));
        tap(captcha.findViewById(R.id.tv_yes));
        waitFor(() -> (next[0] = nextStarted()) != null);
        InputCodeActivity code = open(next[0]);
        ((EditText) ((ViewGroup) code.findViewById(R.id.vc_code)).getChildAt(4)).setText(server.lastSmsCode("+8613700000003"));
        // Filling the fifth code cell, index 4, with the SMS sent to the +86 number completes the
        // code. Login then submits the stored plan and closes the code, login and progress
        // screens.
        waitFor(() -> code.isFinishing() && quick.isFinishing() && progress.isFinishing());
        // The id of the newly logged-in user comes from UserUtil.
        assertEquals("旅游交流,零基础,25-30岁", server.user(UserUtil.getUserId(progress)).get("studyPlan"));
        assertTrue(UserUtil.getIsSubmitAiStudy(progress));
    }
}
