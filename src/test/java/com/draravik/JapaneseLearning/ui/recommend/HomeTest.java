/*
 * Tests the home tab of the main screen and holds helpers that the other home-screen tests call.
 * The helpers advance the main looper, log a fixed user in, find views in the latest pop-up,
 * finish the one-press login page, find banner pages and tap the home pop image. The tests cover
 * offline start and cache, booking a slot from the home pop and its banner, and a guest booking
 * made after login. They also check banners that switch to the course tab. Results are checked
 * against the server's state, such as the booking count per user, after advancing the looper
 * explicitly with idleFor.
 */
package com.draravik.JapaneseLearning.ui.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.draravik.JapaneseLearning.R;
import com.draravik.JapaneseLearning.ServerTest;
import com.draravik.JapaneseLearning.bean.PublicCourseListBean;
import com.draravik.JapaneseLearning.ui.main.activity.MainActivity;
import com.draravik.base.bean.UserInfo;
import com.draravik.base.utils.UserUtil;
import com.google.gson.Gson;
import com.netease.nis.quicklogin.QuickLoginActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.StubServer;

/** The home tab (RecommendFragment in MainActivity) and the helpers the home screens' tests share. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends ServerTest {

    static void idleFor(long ms) {
        // Moves the main looper's clock forward by ms and runs whatever falls due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static void logIn() {
        // Stores a minimal user 1001 built from inline JSON rather than the server's full record,
        // so screens start logged in.
        UserUtil.setUserInfo(RuntimeEnvironment.getApplication(),
                new Gson().fromJson("{\"id\":\"1001\",\"phone\":\"13900000000\",\"studyPlan\":\"兴趣爱好\"}", UserInfo.class));
    }




    /** A view of the pop-up showing last, once a pop-up holding it shows. */
    static <T extends View> T inPop(int id) {
        // Only the most recent pop-up is searched; the wait ends once it is showing and holds the
        // view.
        waitFor(() -> {
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p.isShowing() && p.getContentView().findViewById(id) != null;
        });
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    /** The one-press login page the app opened: its button logs in (new user, number 13800000000). */
    static String logInOnLoginPage() {
        // Idling first lets the click that asked for login start its activity before the
        // started-intent queue is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = nextStarted();
        assertEquals(QuickLoginActivity.class.getName(), intent.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(QuickLoginActivity.class, intent).setup().get();
        // Clicks every direct Button child of the page's root layout, then waits for a stored
        // login and for the page to finish.
        ViewGroup root = (ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof Button) root.getChildAt(i).performClick();
        }
        waitFor(() -> UserUtil.isLogin(page) && page.isFinishing());
        // Returns the new user's id so callers can query the server by it.
        return UserUtil.getUserId(page);
    }

    /** The banner's page for this position once it is laid out (the pager keeps its pages in any order). */
    public static View bannerPage(View banner, int position) {
        // The banner's first child holds the pages, and each page carries its position as an
        // Integer tag; equals on the boxed position never matches a null tag.
        ViewGroup pager = (ViewGroup) ((ViewGroup) banner).getChildAt(0);
        View[] page = new View[1];
        waitFor(() -> {
            for (int k = 0; k < pager.getChildCount(); k++) {
                if (Integer.valueOf(position).equals(pager.getChildAt(k).getTag())) page[0] = pager.getChildAt(k);
            }
            return page[0] != null;
        });
        return page[0];
    }

    /** Taps the image of the home pop-up (openStatus "all": shown to everyone) once it shows. */
    static void tapHomePopImage() {
        inPop(R.id.ll_pop_all).performClick();
        // Gives the tap's follow-up a second of looper time before the caller looks for the next
        // pop.
        idleFor(1000);
    }

    @Test
    public void offlineStartShowsNothingPullToRefreshLoadsListsAndTheNextOfflineStartShowsThemFromCache() {
        // The port is kept so the server can be restarted at the address the app already uses.
        int port = server.port();
        server.stop();
        // With the server down, the first launch must show a toast and an empty teacher list.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView teachers = main.findViewById(R.id.rlv_teacher_recommend);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(0, teachers.getAdapter().getItemCount());

        // After the restart, pull-to-refresh must fill the teacher list, the learning list (15
        // rows), the public courses and a 3-page banner.
        server = StubServer.start(port, null);
        ((SmartRefreshLayout) main.findViewById(R.id.srl_recommend)).autoRefresh();
        idleFor(2000);
        assertEquals("佐藤美咲", text(row(teachers, 0), R.id.tv_teacher_name));
        RecyclerView records = main.findViewById(R.id.rlv_learning);
        assertEquals("高二开始学日语也不晚", text(row(records, 0), R.id.tv_learning_class));
        assertEquals(15, records.getAdapter().getItemCount());
        assertEquals("动画台词跟读", text(row(main.findViewById(R.id.rlv_public_course), 0), R.id.tv_public_title));
        ViewPager banners = (ViewPager) ((ViewGroup) main.findViewById(R.id.xbanner_pointId)).getChildAt(0);
        waitFor(() -> banners.getAdapter() != null && banners.getAdapter().getCount() == 3);

        // The second offline launch must show the lists from the cache written by the refresh; the
        // server is restarted afterwards so the server field points at a running one again.
        server.stop();
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("佐藤美咲", text(row(again.findViewById(R.id.rlv_teacher_recommend), 0), R.id.tv_teacher_name));
        assertEquals(15, ((RecyclerView) again.findViewById(R.id.rlv_learning)).getAdapter().getItemCount());
        server = StubServer.start(port, null);
    }

    @Test
    public void homePopBooksThePickedSlotAndTheBookingBannerThenSaysAlreadyBooked() {
        // Logged in before launch, so the picked slot is booked for user 1001 straight away.
        logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tapHomePopImage();
        RecyclerView slots = inPop(R.id.rv_appointment);
        assertEquals(4, slots.getAdapter().getItemCount());
        assertEquals("2026-12-21 19:00", text(row(slots, 1), R.id.tv_appointment_time));
        // Row 1 is the second slot; tapping it must add exactly one booking and show the success
        // toast.
        row(slots, 1).performClick();
        idleFor(1000);
        waitFor(() -> server.bookingCount("1001") == 1);
        waitFor(() -> "预约课程成功".equals(ShadowToast.getTextOfLatestToast()));

        // Banner page 0 must now show the already-booked pop (the one holding tv_open) without
        // adding a second booking.
        bannerPage(main.findViewById(R.id.xbanner_pointId), 0).performClick();
        assertNotNull(inPop(R.id.tv_open));
        assertEquals(1, server.bookingCount("1001"));
    }

    @Test
    public void guestPickStartsLoginAndTheSlotIsBookedAfterIt() {
        // Kept as a controller so the screen can be paused and resumed after login.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        tapHomePopImage();
        row(inPop(R.id.rv_appointment), 2).performClick();
        idleFor(1000);
        // As a guest, the pick opens login, and no booking exists right after logging in.
        String user = logInOnLoginPage();
        assertEquals(0, server.bookingCount(user));
        // The booking for the newly logged-in user is expected only after the main screen pauses
        // and resumes.
        controller.pause().resume();
        waitFor(() -> server.bookingCount(user) == 1);
    }

    @Test
    public void examAndContractBannersSwitchToTheCourseTabAndOpenThatCourse() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager banners = (ViewPager) ((ViewGroup) main.findViewById(R.id.xbanner_pointId)).getChildAt(0);
        ViewPager tabs = main.findViewById(R.id.vp_main);
        // Waits for the course list to load and for the banner to lay out more than one page, so
        // each banner tap has a course to open.
        waitFor(() -> ((RecyclerView) main.findViewById(R.id.rlv_course)).getAdapter().getItemCount() > 0 && banners.getChildCount() > 1);
        String[] expected = {"日语高考基础班", "日语签约班"};
        // For banners 1 and 2, the test returns to tab 0, moves the banner without animation and
        // taps it. Each tap must switch to tab 1 and start details for the matching course.
        for (int i = 1; i <= 2; i++) {
            tabs.setCurrentItem(0);
            banners.setCurrentItem(i, false);
            idleFor(100);
            bannerPage(main.findViewById(R.id.xbanner_pointId), i).performClick();
            assertEquals(1, tabs.getCurrentItem());
            PublicCourseListBean.RecordsBean course = (PublicCourseListBean.RecordsBean) nextStarted().getSerializableExtra("coursBean");
            assertEquals(expected[i - 1], course.getCourseName());
        }
        // Checks that nothing was started beyond the two detail screens.
        assertNull(nextStarted());
    }
}
