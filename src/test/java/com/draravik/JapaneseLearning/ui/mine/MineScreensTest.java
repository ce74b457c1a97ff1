/*
 * Exercises three screens reached from the mine tab against the shared server: the contact screen,
 * the feedback screen and the offer-reminder list. For contact, it checks the displayed text, the
 * clipboard copy and the dial intent. For feedback, it checks the type list, the character
 * counter, input checks, the login gate and the submission. For reminders, it checks loading,
 * deleting and opening course details. Each test asserts both what the screen shows and what the
 * server recorded, so server state set earlier in a test (by logIn or direct API calls) decides
 * what later steps see.
 */
package com.draravik.JapaneseLearning.ui.mine;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draravik.JapaneseLearning.R;
import com.draravik.JapaneseLearning.ServerTest;
import com.draravik.JapaneseLearning.api.Api;
import com.draravik.JapaneseLearning.bean.PublicCourseListBean;
import com.draravik.JapaneseLearning.ui.course.activity.CourseDetailsActivity;
import com.draravik.JapaneseLearning.ui.mine.activity.ContactUsActivity;
import com.draravik.JapaneseLearning.ui.mine.activity.FeedBackActivity;
import com.draravik.JapaneseLearning.ui.mine.activity.OfferReminderActivity;
import com.draravik.base.config.BasicsConfig;
import com.draravik.base.dao.factory.RetrofitFactory;
import com.netease.nis.quicklogin.QuickLoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MineScreensTest extends ServerTest {


    @Test
    public void contactUsShowsCopiesAndDials() {
        ContactUsActivity screen = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        TextView weChat = screen.findViewById(R.id.tv_weChat);
        // The WeChat id is filled in after setup, so the test waits for non-empty text before
        // asserting either contact field.
        waitFor(() -> weChat.getText().length() > 0);
        assertEquals("jl_helper01", weChat.getText().toString());
        assertEquals("400-000-1234", ((TextView) screen.findViewById(R.id.tv_phone)).getText().toString());
        tap(screen.findViewById(R.id.iv_contactus_copy_wechat));
        ClipboardManager clip = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("jl_helper01", clip.getPrimaryClip().getItemAt(0).getText().toString());
        tap(screen.findViewById(R.id.iv_contactus_phone));
        // Dialing is checked through ACTION_DIAL and its tel: data rather than a component name.
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-1234", dial.getDataString());
    }

    @Test
    public void feedbackTypesCounterSubmitAndLoginWhenLoggedOut() {
        String online = BasicsConfig.BASE_URL;
        // Port 1 on localhost has no listener, so this first screen has to build its type list
        // without a server answer; its first row and the feedName field must both hold the first
        // type.
        BasicsConfig.BASE_URL = "http://127.0.0.1:1/";
        FeedBackActivity offline = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        TextView first = row(offline.findViewById(R.id.rlv_feedback_type), 0).findViewById(R.id.bltv_content);
        assertEquals("# 功能反馈", first.getText().toString());
        assertEquals("功能反馈", field(offline, "feedName"));
        // Restored before the second screen is built, so that screen talks to the running server.
        BasicsConfig.BASE_URL = online;

        FeedBackActivity screen = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.edt_contact)).setText("wx_me");
        ((EditText) screen.findViewById(R.id.edt_content)).setText("好");
        // Submitting while logged out must open the one-press login page instead of sending
        // anything.
        tap(screen.findViewById(R.id.tv_submit));
        Intent[] login = new Intent[1];
        waitFor(() -> (login[0] = nextStarted()) != null);
        assertEquals(QuickLoginActivity.class.getName(), login[0].getComponent().getClassName());
        // Posts the user that logIn stored, as a finished login does; after this the screen is
        // expected to show four types.
        EventBus.getDefault().post(MineTabTest.logIn());

        RecyclerView types = screen.findViewById(R.id.rlv_feedback_type);
        // Row 2 must exist in the adapter and also be bound to a view holder before it can be
        // tapped, so the wait checks both.
        waitFor(() -> types.getAdapter().getItemCount() == 4 && types.findViewHolderForAdapterPosition(2) != null);
        tap(row(types, 2).findViewById(R.id.bltv_content));
        EditText content = screen.findViewById(R.id.edt_content);
        // A 250-character string of one repeated character; the content field is expected to cap
        // it at 200, giving the 200/200 counter and a 200-character backInfo on the server later.
        content.setText(new String(new char[250]).replace('\0', '字'));
        assertEquals("200/200", ((TextView) screen.findViewById(R.id.tv_words_num)).getText().toString());
        ((EditText) screen.findViewById(R.id.edt_contact)).setText("");
        tap(screen.findViewById(R.id.tv_submit));
        assertEquals("请输入联系方式", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.edt_contact)).setText("wx_me");
        tap(screen.findViewById(R.id.tv_submit));
        // The screen finishing marks a successful submit; only then is the first feedback recorded
        // by the server read back, with the type tapped at row 2.
        waitFor(screen::isFinishing);
        Map<String, Object> sent = server.feedbacks().get(0);
        assertEquals("程序错误", sent.get("backType"));
        assertEquals(200, ((String) sent.get("backInfo")).length());
        assertEquals("wx_me", sent.get("backTel"));
    }

    @Test
    public void offerRemindersListDeleteAndOpenDetails() {
        // Logged in as user 1001, who has no reminders yet, so the list view is expected to end up
        // not visible.
        MineTabTest.logIn();
        OfferReminderActivity empty = Robolectric.buildActivity(OfferReminderActivity.class).setup().get();
        waitFor(() -> empty.findViewById(R.id.rlv_offer_reminder).getVisibility() != View.VISIBLE);

        // Reminders for courses d1 and d3 are created straight through the app's own Retrofit API,
        // so the next screen lists two rows.
        Api api = RetrofitFactory.getInstance(RuntimeEnvironment.getApplication()).create(Api.class);
        api.openOfferReminder("d1", "1001").blockingFirst();
        api.openOfferReminder("d3", "1001").blockingFirst();
        OfferReminderActivity screen = Robolectric.buildActivity(OfferReminderActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rlv_offer_reminder);
        assertEquals("日语高考冲刺班", ((TextView) row(list, 0).findViewById(R.id.tv_course_name)).getText().toString());
        // Deleting row 0 must shrink both the adapter and the server's list to one entry; the row
        // left opens details for d3, so the deleted one was d1.
        tap(row(list, 0).findViewById(R.id.tv_delete));
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, api.getOfferReminderList("1001").blockingFirst().getData().size());
        tap(row(list, 0).findViewById(R.id.view_content));
        Intent details = nextStarted();
        assertEquals(CourseDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("d3", ((PublicCourseListBean.RecordsBean) details.getSerializableExtra("coursBean")).getId());
    }
}
