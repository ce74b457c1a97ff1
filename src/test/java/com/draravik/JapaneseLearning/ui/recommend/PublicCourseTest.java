/*
 * Tests the public-course list and details screens: the two list tabs and their paging, video
 * playback, copying the contact id, sharing, related courses and the guest limit on watching.
 * details is shared by two tests. It gives course w17's video a 10-minute length in
 * ShadowMediaPlayer, opens the details screen with the extras a list row sends, and waits for the
 * four related courses. Video time passes only through idleFor, which moves the main looper's
 * clock in whole seconds.
 */
package com.draravik.JapaneseLearning.ui.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.draravik.JapaneseLearning.R;
import com.draravik.JapaneseLearning.ServerTest;
import com.draravik.JapaneseLearning.ui.recommend.activity.PublicCourseDetailsActivity;
import com.draravik.JapaneseLearning.ui.recommend.activity.PublicCourseListActivity;
import com.draravik.JapaneseLearning.ui.recommend.fragment.PublicCourseItemFragment;
import com.draravik.base.config.BasicsConfig;
import com.netease.nis.quicklogin.QuickLogin;
import com.netease.nis.quicklogin.QuickLoginActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import xyz.doikki.videoplayer.player.VideoView;

@RunWith(RobolectricTestRunner.class)
public class PublicCourseTest extends ServerTest {

    /**
     * Static and package-private, so other classes in this package can call it.
     */
    static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }



    /** The details of the newest public course, opened with the extras the list sends. */
    static PublicCourseDetailsActivity details() {
        String video = BasicsConfig.BASE_URL + "files/w17.mp4";
        // 600_000 ms is ten minutes, longer than the five-minute guest limit, so the stop at five
        // minutes is not the end of the video.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(600_000, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublicCourseDetailsActivity.class)
                .putExtra("courseId", "w17").putExtra("title", "形容词的活用").putExtra("videoUrl", video)
                .putExtra("videoCover", BasicsConfig.BASE_URL + "files/w17.png").putExtra("videoInfo", "");
        PublicCourseDetailsActivity details = open(intent);
        RecyclerView related = details.findViewById(R.id.rlv_public_course);
        // Four rows means the related-course request has finished.
        waitFor(() -> related.getChildCount() == 4);
        return details;
    }

    @Test
    public void newestAndAllTabsPageByPageThenACourseOpensItsDetails() {
        // setup takes the activity to resumed, so the tab fragments and their views exist.
        PublicCourseListActivity screen = Robolectric.buildActivity(PublicCourseListActivity.class).setup().get();
        List<View> tabs = new ArrayList<>();
        // Fragments are taken in the manager's order: the first as the newest tab, the second as
        // all courses.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof PublicCourseItemFragment) {
                tabs.add(f.getView());
            }
        }
        RecyclerView newest = tabs.get(0).findViewById(R.id.rlv_public_course);
        RecyclerView all = tabs.get(1).findViewById(R.id.rlv_public_course);
        waitFor(() -> newest.getChildCount() > 0 && all.getChildCount() > 0);
        assertEquals("形容词的活用", text(newest.getChildAt(0), R.id.tv_public_title));
        assertEquals("五十音图清音速记", text(all.getChildAt(0), R.id.tv_public_title));

        SmartRefreshLayout srl = tabs.get(0).findViewById(R.id.srl_public_course);
        // autoLoadMore returns false when no load starts, so a refused page fails here rather than
        // in the wait.
        assertTrue(srl.autoLoadMore());
        idleFor(1);
        // The newest tab holds 17 courses once its second page is appended.
        waitFor(() -> newest.getAdapter().getItemCount() == 17);

        // The newest course, w17, opens the details screen with its id, title and video URL.
        tap(newest.getChildAt(0));
        Intent next = nextStarted();
        assertEquals(PublicCourseDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("w17", next.getStringExtra("courseId"));
        assertEquals("形容词的活用", next.getStringExtra("title"));
        assertEquals(BasicsConfig.BASE_URL + "files/w17.mp4", next.getStringExtra("videoUrl"));
    }

    @Test
    public void detailsPlayTheVideoCopyWeChatShareAndOpenARelatedCourse() {
        PublicCourseDetailsActivity details = details();
        View page = details.getWindow().getDecorView();
        assertEquals("形容词的活用", text(page, R.id.tv_course_title));
        assertEquals("讲师：陈昊", text(page, R.id.tv_course_teacher));
        assertTrue(text(page, R.id.tv_broad_number).endsWith("人已观看"));
        VideoView player = details.findViewById(R.id.player);
        // Ten seconds of looper time let the player prepare and then play about nine seconds,
        // hence the 9000 ms floor.
        idleFor(10);
        assertEquals(VideoView.STATE_PLAYING, player.getCurrentPlayState());
        assertTrue(player.getCurrentPosition() >= 9000);

        // Copy places the contact id on the clipboard and shows a toast.
        tap(details.findViewById(R.id.bltv_copy_wechat));
        waitFor(() -> "复制成功".equals(ShadowToast.getTextOfLatestToast()));
        ClipboardManager clip = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("jl_helper01", clip.getPrimaryClip().getItemAt(0).getText().toString());

        tap(details.findViewById(R.id.iv_right));
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(share.getContentView().findViewById(R.id.ll_wechat));
        waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));

        RecyclerView related = details.findViewById(R.id.rlv_public_course);
        String name = text(related.getChildAt(0), R.id.tv_public_title);
        // A related course opens a new details screen and finishes this one.
        tap(related.getChildAt(0));
        Intent next = nextStarted();
        assertEquals(PublicCourseDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(name, next.getStringExtra("title"));
        assertTrue(details.isFinishing());
    }

    @Test
    public void guestVideoStopsAtFiveMinutesWithALoginBarAndPlaysOnAfterLogin() {
        PublicCourseDetailsActivity details = details();
        VideoView player = details.findViewById(R.id.player);
        View bar = details.findViewById(R.id.bll_to_login);
        // 31 steps of 10 s are 310 s, past the 300 s a guest may watch.
        for (int i = 0; i < 31; i++) {
            idleFor(10);
        }
        assertEquals(VideoView.STATE_PAUSED, player.getCurrentPlayState());
        assertEquals(View.VISIBLE, bar.getVisibility());
        // Playback paused just after the limit, under 302_000 ms.
        assertTrue(player.getCurrentPosition() < 302_000);

        // The one-tap login screen offers the number set here.
        QuickLogin.setMobileNumber("13900000000");
        tap(details.findViewById(R.id.bltv_to_login));
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null);
        QuickLoginActivity quick = open(next[0]);
        // Taps the second child of the content view's first child, which completes the one-tap
        // login.
        tap(((ViewGroup) ((ViewGroup) quick.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1));
        waitFor(quick::isFinishing);
        // After login the bar hides and playback resumes from the pause, so ten more seconds carry
        // it past 305_000 ms.
        assertEquals(View.GONE, bar.getVisibility());
        idleFor(10);
        assertEquals(VideoView.STATE_PLAYING, player.getCurrentPlayState());
        assertTrue(player.getCurrentPosition() > 305_000);
    }
}
