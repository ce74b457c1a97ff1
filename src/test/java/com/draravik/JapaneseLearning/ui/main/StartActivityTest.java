/*
 * Drives the launch activity twice in one run. The first launch must route to the study-plan
 * questionnaire, carrying a plan with at least one goal. Backing out of that questionnaire must
 * finish the start screen and open the main screen with its four-page pager. The second launch
 * then goes straight to the main screen, using whatever state the first pass left behind.
 */
package com.draravik.JapaneseLearning.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;

import androidx.viewpager.widget.ViewPager;

import com.draravik.JapaneseLearning.R;
import com.draravik.JapaneseLearning.ServerTest;
import com.draravik.JapaneseLearning.bean.StudyPlanBean;
import com.draravik.JapaneseLearning.ui.main.activity.MainActivity;
import com.draravik.JapaneseLearning.ui.main.activity.StartActivity;
import com.draravik.JapaneseLearning.ui.recommend.activity.StudyPlanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest extends ServerTest {

    @Test
    public void firstStartShowsQuestionnaireThenMainSecondStartGoesStraightToMain() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Intent[] next = new Intent[1];
        // The started intent is kept in a one-element array because the lambda can only assign
        // through an effectively final reference; the wait ends once the start screen has launched
        // something.
        waitFor(() -> (next[0] = nextStarted()) != null);
        assertEquals(StudyPlanActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("Start", next[0].getStringExtra("type"));
        StudyPlanBean plan = (StudyPlanBean) next[0].getSerializableExtra("studyPlanBean");
        assertTrue(plan.getGoal().size() > 0);

        StudyPlanActivity questionnaire = open(next[0]);
        // Back is sent as a key event so that the questionnaire's own back handling decides what
        // happens next.
        questionnaire.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        waitFor(start::isFinishing);
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        MainActivity mainActivity = open(main);
        ViewPager pager = mainActivity.findViewById(R.id.vp_main);
        assertEquals(4, pager.getAdapter().getCount());

        // This second launch depends on the first pass having gone through the questionnaire, so
        // it must stay after those steps.
        Robolectric.buildActivity(StartActivity.class).setup();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
