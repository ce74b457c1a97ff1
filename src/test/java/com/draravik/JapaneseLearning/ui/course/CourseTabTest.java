/*
 * Checks the Course tab of the main screen against the server's seeded data: a first page of
 * fifteen courses, one more page loaded, the two banner pages, and the details screen opened from
 * a course row. courseTab and loadMore are shared with the other course tests.
 */
package com.draravik.JapaneseLearning.ui.course;

import static com.draravik.JapaneseLearning.ui.recommend.HomeTest.bannerPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.draravik.JapaneseLearning.R;
import com.draravik.JapaneseLearning.ServerTest;
import com.draravik.JapaneseLearning.bean.PublicCourseListBean;
import com.draravik.JapaneseLearning.ui.course.activity.CourseDetailsActivity;
import com.draravik.JapaneseLearning.ui.main.activity.MainActivity;
import com.draravik.JapaneseLearning.ui.main.activity.WebActivity;
import com.draravik.JapaneseLearning.ui.main.fragment.CourseFragment;
import com.draravik.base.config.BasicsConfig;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CourseTabTest extends ServerTest {

    /** Opens the Course tab of a fresh main screen and waits for its first page. */
    static View courseTab(MainActivity main) {
        // Clicking the tab button is what creates the CourseFragment. The loop then takes its
        // view, so if no such fragment was added this ends in a NullPointerException.
        main.findViewById(R.id.tv_tab_course).performClick();
        View tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CourseFragment) {
                tab = f.getView();
            }
        }
        RecyclerView list = tab.findViewById(R.id.rlv_course);
        // Fifteen is the size of the first page that the list receives.
        waitFor(() -> list.getAdapter().getItemCount() == 15);
        return tab;
    }

    /** Pulls the list up past its end, as a user asking for the next page. */
    static void loadMore(SmartRefreshLayout srl) {
        srl.autoLoadMore();
        // Runs a second of scheduled main-looper work, so the delayed work started by autoLoadMore
        // can run before the caller waits on the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void coursesPageByPageUntilTheLastThenBannerLinkAndCourseDetails() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = courseTab(main);
        RecyclerView list = tab.findViewById(R.id.rlv_course);
        assertEquals("日语语法精讲班", ((TextView) list.getChildAt(0).findViewById(R.id.tv_course_name)).getText().toString());
        SmartRefreshLayout srl = tab.findViewById(R.id.srl_good_course);
        loadMore(srl);
        // Two more rows after the first fifteen; the test then checks that the seventeenth holds
        // the expected last course.
        waitFor(() -> list.getChildCount() == 17);
        assertEquals("日语高考冲刺班", ((TextView) list.getChildAt(16).findViewById(R.id.tv_course_name)).getText().toString());

        View banner = tab.findViewById(R.id.xbanner_pointId);
        // Drains earlier starts, so that a banner tap which opens nothing reads as null.
        nextStarted();
        bannerPage(banner, 1).performClick();
        assertNull("a banner without a link opens nothing", nextStarted());
        bannerPage(banner, 0).performClick();
        Intent web = nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The expected URL is built from BASE_URL, which ServerTest points at the local server.
        assertEquals(BasicsConfig.BASE_URL + "page/spring-event", web.getStringExtra("url"));

        list.getChildAt(4).performClick();
        Intent details = nextStarted();
        assertEquals(CourseDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The intent carries the course as a Serializable under coursBean; the fifth row must hold
        // id d13.
        assertEquals("d13", ((PublicCourseListBean.RecordsBean) details.getSerializableExtra("coursBean")).getId());
    }
}
