/*
 * Exercises the picture-book reader for book b1 as user 1001: page turning, the language toggle,
 * the full-size picture, collecting with the page reached, timed playback at a chosen speed,
 * seeking to a line, recording and sharing. openReader sets up what every test relies on: the
 * sound lengths ShadowMediaPlayer reports for each line, a granted microphone, and the lines
 * adapter once page 1's single line has loaded. Playback progress, page changes and server saves
 * run on the main looper, so the tests move time forward with idle after each action. Collect
 * state is checked both on the icon and in the server's record.
 */
package com.draravik.JapaneseLearning.ui.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.draravik.JapaneseLearning.R;
import com.draravik.JapaneseLearning.ServerTest;
import com.draravik.JapaneseLearning.adapter.PictureContentAdapter;
import com.draravik.JapaneseLearning.ui.recommend.activity.CheckBigBitmapActivity;
import com.draravik.JapaneseLearning.ui.recommend.activity.PictureBooksDetailsActivity;
import com.draravik.base.bean.UserInfo;
import com.draravik.base.config.BasicsConfig;
import com.draravik.base.utils.UserUtil;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/** The picture-book reader (book b1: page 1 holds one 2 s line, page 2 a 2 s and a 1 s line). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class PictureBooksReaderTest extends ServerTest {
    /**
     * Used for UserUtil, permission grants and building intents.
     */
    private Application app;
    /**
     * The reader that openReader opens at page 1; all three tests act on it.
     */
    private PictureBooksDetailsActivity reader;
    /**
     * Holds the lines of the page currently shown, so index 1 exists only on page 2.
     */
    private PictureContentAdapter lines;

    @Before
    public void openReader() {
        app = RuntimeEnvironment.getApplication();
        UserUtil.setUserInfo(app, new Gson().fromJson("{id:'1001',phone:'13900000000'}", UserInfo.class));
        UserUtil.setIsFirstEnterPicture(app, false);
        // The host's part: the length of each line's sound; anything else (a recording) lasts 1 s.
        Map<DataSource, ShadowMediaPlayer.MediaInfo> sounds = new HashMap<>();
        // Each key is page-line-length: "2-2-1000" becomes files/b1-2-2-1000ms.wav, and
        // substring(4) drops the four characters "2-2-" to leave a duration of 1000 ms.
        for (String s : new String[]{"1-1-2000", "2-1-2000", "2-2-1000"}) {
            sounds.put(DataSource.toDataSource(BasicsConfig.BASE_URL + "files/b1-" + s + "ms.wav"),
                    new ShadowMediaPlayer.MediaInfo(Integer.parseInt(s.substring(4)), 0));
        }
        // Every source without an entry, recordings included, gets 1000 ms with no preparation
        // delay.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> sounds.getOrDefault(ds, new ShadowMediaPlayer.MediaInfo(1000, 0)));
        reader = open(bookAt(1));
        // The microphone asked for on opening is allowed; only the record button starts a recording.
        ShadowActivity.PermissionsRequest ask = shadowOf(reader).getLastRequestedPermission();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        reader.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        lines = (PictureContentAdapter) ((RecyclerView) reader.findViewById(R.id.rlv_picture_text)).getAdapter();
        // Page 1 has a single line, so a size of 1 means the page's lines have arrived.
        waitFor(() -> lines.getData().size() == 1);
        idle(100);
    }

    @Test
    public void readPagesInBothLanguagesCollectAndBackSavesThePageReached() {
        assertEquals("1/2", text(R.id.tv_picture_number));
        RecyclerView list = reader.findViewById(R.id.rlv_picture_text);
        assertEquals("ねこがおきました。", ((TextView) list.getChildAt(0).findViewById(R.id.bltv_japanese)).getText().toString());
        assertTrue(list.getChildAt(0).findViewById(R.id.bltv_chinese).isShown());
        // The toggle hides each line's Chinese text; the idle lets the list rebind.
        reader.findViewById(R.id.ll_japanese_or_chinese).performClick();
        idle(100);
        assertFalse(list.getChildAt(0).findViewById(R.id.bltv_chinese).isShown());

        // The right arrow turns to page 2, which is where the second line comes from.
        reader.findViewById(R.id.ll_picture_right).performClick();
        idle(500);
        assertEquals("2/2", text(R.id.tv_picture_number));
        assertEquals("おいしいね。", lines.getData().get(1).getImgText());
        ViewPager pager = reader.findViewById(R.id.vp_picture);
        pager.setCurrentItem(0);
        idle(500);
        assertEquals("1/2", text(R.id.tv_picture_number));

        // Tapping the page shows it full size; a tap there closes it.
        for (int i = 0; i < pager.getChildCount(); i++) {
            // ViewPager places its pages side by side and scrolls to the current one, so the child
            // whose left edge equals the scroll offset is page 1.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                pager.getChildAt(i).performClick();
            }
        }
        Intent big = nextStarted();
        // The full-size viewer receives page 1's picture URL.
        assertEquals(BasicsConfig.BASE_URL + "files/b1-1.png", big.getStringExtra("imageUrl"));
        CheckBigBitmapActivity image = open(big);
        // A tap in the middle of the image closes the viewer once the looper runs.
        tap(image.findViewById(R.id.img_pic), 0.5f);
        idle(1000);
        assertTrue(image.isFinishing());

        View collect = reader.findViewById(R.id.iv_collection);
        collect.performClick();
        waitFor(collect::isSelected);
        // readSchedule is the page showing when the book is collected, here page 1.
        assertEquals(1, server.collect("1001", "b1").get("readSchedule"));
        // A second tap uncollects, which deletes the server record; the third collects again so
        // that the back press has a record to update.
        collect.performClick();
        waitFor(() -> !collect.isSelected());
        assertNull(server.collect("1001", "b1"));
        collect.performClick();
        waitFor(collect::isSelected);
        pager.setCurrentItem(1);
        idle(500);
        // Going back while page 2 shows saves readSchedule 2 together with the book's 2 pages.
        reader.findViewById(R.id.rl_back).performClick();
        waitFor(reader::isFinishing);
        assertEquals(2, server.collect("1001", "b1").get("readSchedule"));
        assertEquals(2, server.collect("1001", "b1").get("pages"));

        // Opened again at the page reached, the page before it can be turned to.
        PictureBooksDetailsActivity again = open(bookAt(2));
        waitFor(() -> "2/2".equals(((TextView) again.findViewById(R.id.tv_picture_number)).getText().toString()));
        assertTrue(again.findViewById(R.id.ll_picture_left).isShown());

        // A saved book with no page reached (0) opens on page 1, with its lines.
        PictureBooksDetailsActivity fresh = open(bookAt(0));
        waitFor(() -> "1/2".equals(((TextView) fresh.findViewById(R.id.tv_picture_number)).getText().toString()));
        assertTrue(fresh.findViewById(R.id.rl_bootom).isShown());
    }

    @Test
    public void playAtChosenSpeedSeekToAnyLineAndRecordOwnReading() {
        assertFalse("allowing the microphone on opening records nothing", reader.findViewById(R.id.gif_recording).isShown());
        SeekBar bar = reader.findViewById(R.id.seekBar);
        // The total is page 1's only line, 2000 ms from the provider.
        assertEquals("00:02", text(R.id.tv_total_time));
        reader.findViewById(R.id.ll_speed).performClick();
        idle(500);
        // The popup's third option sets the speed to 1.2x.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.bltv_three).performClick();
        assertEquals("1.2X", text(R.id.tv_speed));
        idle(500);
        reader.findViewById(R.id.rl_play_net_audio).performClick();
        idle(1000);
        assertTrue(reader.findViewById(R.id.iv_play_yes).isShown());
        assertTrue(bar.getProgress() > 130); // 1 s at 1.2x is 1.2 s of the line
        // After 2500 ms at 1.2x, 3000 ms of sound has played, which is past the 2000 ms line, so
        // the reader has turned to page 2.
        idle(1500);
        assertEquals("2/2", text(R.id.tv_picture_number)); // the page's last line ended: next page

        // Page 2 spans 0-1 s (line 1) and 2 s (line 2): each second plays its line.
        drag(bar, 150);
        // Seeking while playing keeps playback going and selects the line under the new position:
        // 150 lands in the first line and 250 in the second.
        idle(100);
        assertTrue(reader.findViewById(R.id.iv_play_yes).isShown());
        assertTrue(lines.getData().get(0).isSelect());
        drag(bar, 250);
        idle(100);
        assertTrue(reader.findViewById(R.id.iv_play_yes).isShown());
        assertTrue(lines.getData().get(1).isSelect());
        idle(1500);
        assertTrue(reader.findViewById(R.id.iv_play_no).isShown());

        // Only this button starts a recording, and a tap on the recording animation stops it.
        reader.findViewById(R.id.rl_record).performClick();
        idle(500);
        assertTrue(reader.findViewById(R.id.gif_recording).isShown());
        reader.findViewById(R.id.gif_recording).performClick();
        idle(100);
        assertTrue(lines.getData().get(1).getLoaclUri().getPath().endsWith(".m4a")); // kept on the line last played
        // The recording gets the provider's default 1000 ms, so it has ended after the 1500 ms
        // idle.
        reader.findViewById(R.id.rl_play_local_audio).performClick();
        idle(100);
        assertTrue(reader.findViewById(R.id.iv_local_yes).isShown());
        idle(1500);
        assertTrue(reader.findViewById(R.id.iv_local_no).isShown());
    }

    @Test
    public void shareAsksForStorageThenSharesTheChannelsMarketLink() {
        Bundle meta = new Bundle();
        meta.putString("channel", "huawei"); // what the channel packer writes into the app
        // This metadata is set before sharing; getMarketUrl then builds market/huawei under
        // BASE_URL from it.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = meta;
        // Without storage permission, share shows a toast and requests the permission instead of
        // opening the panel.
        reader.findViewById(R.id.iv_right).performClick();
        waitFor(() -> "请开启读写权限".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Arrays.asList(shadowOf(reader).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        assertEquals(BasicsConfig.BASE_URL + "market/huawei", UserUtil.getMarketUrl(app));

        // Once both storage permissions are granted, the same button opens the panel, and the
        // WeChat option reports success.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        reader.findViewById(R.id.iv_right).performClick();
        idle(500);
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.ll_wechat).performClick();
        idle(500);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Builds the reader intent for b1 opening at readIndex, with the same extras the list screens
     * send.
     */
    private Intent bookAt(int readIndex) {
        return new Intent(app, PictureBooksDetailsActivity.class).putExtra("bookId", "b1").putExtra("readIndex", readIndex)
                .putExtra("icon", "icon.png").putExtra("author", "山本由美").putExtra("name", "ねこのいちにち");
    }

    private String text(int id) {
        // Reads from the reader opened in openReader only, not from readers opened later.
        return ((TextView) reader.findViewById(id)).getText().toString();
    }

    private static void idle(long ms) {
        // Moves the paused main looper's clock forward by ms and runs every task that falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void tap(View v, float at) {
        // Sends only a down and, 10 ms later, an up at the same point: at fraction at of the
        // width, at half the height. With no move events in between, the touch stays on one spot.
        long t = SystemClock.uptimeMillis();
        float x = at * v.getWidth(), y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A finger put down and lifted on the seek bar at this progress. */
    private static void drag(SeekBar bar, int progress) {
        // Progress maps across the track between the paddings. For example, with width 330,
        // padding 15 on each side and max 300, progress 150 gives x = 15 + 150 = 165, which is
        // half the width.
        int track = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        tap(bar, (bar.getPaddingLeft() + track * progress / (float) bar.getMax()) / bar.getWidth());
    }
}
