/*
 * Checks the teacher details screen reached from the home screen's teacher list, as user 1001: the
 * profile, the paged past courses and booking a trial. A second tap on booking shows a different
 * pop-up once the trial is booked, and the test finds both pop-ups through HomeTest.inPop.
 */
package com.draravik.JapaneseLearning.ui.recommend;

import static com.draravik.JapaneseLearning.ui.recommend.HomeTest.idleFor;
import static com.draravik.JapaneseLearning.ui.recommend.HomeTest.inPop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.recyclerview.widget.RecyclerView;

import com.draravik.JapaneseLearning.R;
import com.draravik.JapaneseLearning.ServerTest;
import com.draravik.JapaneseLearning.ui.main.activity.MainActivity;
import com.draravik.JapaneseLearning.ui.recommend.activity.TeacherDetailsActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TeacherDetailsTest extends ServerTest {

    @Test
    public void teacherCardOpensProfileAndPastCoursesWithoutRepeatsAndBooksATrialOnce() {
        HomeTest.logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        inPop(R.id.ll_pop_all); // the home pop-up shows first, so the pop-ups found below are the details screen's
        // Row 1 of the recommended teachers opens the profile checked below.
        row(main.findViewById(R.id.rlv_teacher_recommend), 1).performClick();
        TeacherDetailsActivity details = open(nextStarted());
        assertEquals("李静", text(details, R.id.tv_teacher_name));
        RecyclerView labels = details.findViewById(R.id.rlv_lable);
        assertEquals("语法精讲", text(row(labels, 1), R.id.tv_lable));
        assertEquals("日语语言文学硕士，十年高考日语教学经验，讲语法条理清楚。", text(details, R.id.tv_brief_content));

        RecyclerView courses = details.findViewById(R.id.rlv_public_course);
        assertEquals("日语语法精讲班", text(row(courses, 0), R.id.tv_public_title));
        ((SmartRefreshLayout) details.findViewById(R.id.srl_teacher_course)).autoLoadMore();
        // Lets the load-more request complete before the wait polls.
        idleFor(1000);
        // Waits for loading to end rather than for a count, since a page that adds no new course
        // leaves the count unchanged.
        waitFor(() -> courses.getChildCount() > 0 && !((SmartRefreshLayout) details.findViewById(R.id.srl_teacher_course)).isLoading());
        // Eight after the second page, with no course already shown counted again.
        assertEquals(8, courses.getAdapter().getItemCount());

        details.findViewById(R.id.tv_appointment).performClick();
        // Picking the first slot books a trial, which the server then counts once for 1001.
        row(inPop(R.id.rv_appointment), 0).performClick();
        idleFor(1000);
        waitFor(() -> server.bookingCount("1001") == 1);
        idleFor(1000);
        // With a trial booked, the button opens a pop-up holding tv_open instead of the slot list.
        details.findViewById(R.id.tv_appointment).performClick();
        assertNotNull(inPop(R.id.tv_open));
    }
}
