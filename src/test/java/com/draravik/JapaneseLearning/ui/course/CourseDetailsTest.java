/*
 * Drives the course details screen against the server that ServerTest starts, and reaches it as a
 * user would, from the fifth row of the Course tab. With a user saved, one test turns the offer
 * reminder on and checks that it shows in the reminder list and again on reopening. It then books
 * a slot and checks that the server's booking count rises by one, shares once permissions are
 * granted, and asks a question. Without a user, the other test checks that reminder and booking
 * both lead to login and that logging in mid-flow books nothing.
 */
package com.draravik.JapaneseLearning.ui.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draravik.JapaneseLearning.R;
import com.draravik.JapaneseLearning.ServerTest;
import com.draravik.JapaneseLearning.ui.course.activity.CourseDetailsActivity;
import com.draravik.JapaneseLearning.ui.main.activity.MainActivity;
import com.draravik.JapaneseLearning.ui.mine.activity.ContactUsActivity;
import com.draravik.JapaneseLearning.ui.mine.activity.OfferReminderActivity;
import com.draravik.base.bean.UserInfo;
import com.draravik.base.config.CommenConfig;
import com.draravik.base.utils.UserUtil;
import com.google.gson.Gson;
import com.netease.nis.quicklogin.QuickLogin;
import com.netease.nis.quicklogin.QuickLoginActivity;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CourseDetailsTest extends ServerTest {

    /** The details of 少儿日语启蒙班, tapped on the Course tab. */
    static Intent detailsIntent() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = CourseTabTest.courseTab(main).findViewById(R.id.rlv_course);
        // Drains any start left over from building the main screen, so the following call returns
        // only the start caused by the row tap.
        nextStarted();
        // Row 4 must already be laid out; courseTab has waited for the first page to load.
        list.getChildAt(4).performClick();
        return nextStarted();
    }


    static PopupWindow pop() {
        // Robolectric keeps the last pop-up shown, which may already be dismissed; popView
        // therefore also checks isShowing.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Waits for a showing pop-up holding the view, and returns that view. */
    static View popView(int id) {
        waitFor(() -> pop() != null && pop().isShowing() && pop().getContentView().findViewById(id) != null);
        return pop().getContentView().findViewById(id);
    }


    static Intent started() {
        // A one-slot array lets the lambda hand back the intent it consumed, because a second call
        // to nextStarted would return the start after it.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null);
        return next[0];
    }

    @Test
    public void loggedInTurnsReminderOnBooksSharesAndAsks() {
        UserUtil.setUserInfo(RuntimeEnvironment.getApplication(), new Gson().fromJson("{id:'1001',phone:'13900000000'}", UserInfo.class));
        // Read before booking, so the assertion below holds whatever earlier tests booked for this
        // user.
        int booked = server.bookingCount("1001");
        Intent intent = detailsIntent();
        CourseDetailsActivity details = open(intent);
        assertEquals("少儿日语启蒙班", ((TextView) details.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("唱唱跳跳学日语", ((TextView) details.findViewById(R.id.tv_lable)).getText().toString());

        tap(details.findViewById(R.id.rl_offer_reminder));
        tap(popView(R.id.tv_open));
        assertNotNull(popView(R.id.tv_sure));
        OfferReminderActivity mine = open(new Intent(details, OfferReminderActivity.class));
        RecyclerView reminders = mine.findViewById(R.id.rlv_offer_reminder);
        waitFor(() -> reminders.getChildCount() == 1);
        assertEquals("少儿日语启蒙班", ((TextView) reminders.getChildAt(0).findViewById(R.id.tv_course_name)).getText().toString());
        // A second screen opened from the same intent must pick up the saved reminder state, which
        // is read through its private flag.
        CourseDetailsActivity again = open(intent);
        waitFor(() -> field(again, "isOpenOfferReminder"));
        tap(again.findViewById(R.id.rl_offer_reminder));
        assertNotNull("shown as on next time", popView(R.id.tv_sure));

        tap(details.findViewById(R.id.tv_appointment));
        RecyclerView slots = (RecyclerView) popView(R.id.rv_appointment);
        // Waits for the four slots to be listed; the third one is then booked.
        waitFor(() -> slots.getChildCount() == 4);
        tap(slots.getChildAt(2));
        waitFor(() -> "预约课程成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(booked + 1, server.bookingCount("1001"));
        tap(details.findViewById(R.id.tv_appointment));
        assertNotNull("already booked", popView(R.id.tv_open));

        tap(details.findViewById(R.id.iv_right));
        assertEquals("请开启读写权限", ShadowToast.getTextOfLatestToast());
        // The first share tap without storage permission only shows a toast; granting both
        // permissions lets the second tap open the share pop-up.
        shadowOf(details).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(details.findViewById(R.id.iv_right));
        tap(popView(R.id.ll_wechat));
        waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));

        // Clears earlier starts, so the assertion sees only the start caused by the ask button.
        nextStarted();
        tap(details.findViewById(R.id.tv_ask));
        assertEquals(ContactUsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void guestIsSentToLoginForReminderAndBooking() {
        int booked = server.bookingCount("1001");
        CourseDetailsActivity details = open(detailsIntent());
        tap(details.findViewById(R.id.rl_offer_reminder));
        assertEquals(QuickLoginActivity.class.getName(), started().getComponent().getClassName());
        // The login source recorded in CommenConfig must name this reminder entry.
        assertEquals("course_young_discount_login", CommenConfig.UmLoginId);

        tap(details.findViewById(R.id.tv_appointment));
        RecyclerView slots = (RecyclerView) popView(R.id.rv_appointment);
        waitFor(() -> slots.getChildCount() == 4);
        tap(slots.getChildAt(0));
        // Sets the number that the login screen offers for one-press login; ServerTest resets it
        // after each test.
        QuickLogin.setMobileNumber("13900000000");
        QuickLoginActivity quick = open(started());
        // The login button is reached by position: the second child of the content view's first
        // child.
        tap(((ViewGroup) ((ViewGroup) quick.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1));
        waitFor(quick::isFinishing);
        assertEquals("1001", UserUtil.getUserId(details));
        assertEquals("a guest's pick is not booked", booked, server.bookingCount("1001"));
    }
}
