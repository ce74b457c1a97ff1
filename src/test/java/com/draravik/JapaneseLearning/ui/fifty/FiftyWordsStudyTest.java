/*
 * Robolectric test of the study screen for one kana row. It covers the guide dialog, kana and word
 * display, audio playback, recording and replay, and handwriting with undo and redo. The screen's
 * pager has two pages, held here as ping and pian, whose fragments come from instantiateItem; the
 * word shown below follows the kana on display. Reflection reads the screen's localAudioPath map
 * and the pad's paths list. The stroke helper feeds the pad a three-event touch line.
 */
package com.draravik.JapaneseLearning.ui.fifty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.draravik.JapaneseLearning.R;
import com.draravik.JapaneseLearning.ServerTest;
import com.draravik.JapaneseLearning.ui.fifty.activity.FiftyWordsStudyActivity;
import com.draravik.base.utils.UserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FiftyWordsStudyTest extends ServerTest {



    /**
     * Sends down, move and up at x 10, 60 and 90 on the same y with one timestamp, so each call
     * draws one horizontal line and should add one path.
     */
    static void stroke(View pad, float y) {
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 60, y, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 90, y, 0));
    }

    @Test
    public void studyARowShowsKanaAndWordsPlaysRecordsReplaysAndWritesWithUndoRedo() throws Exception {
        // Media reports 300 ms with no preparation delay, so one idle second ends playback; the
        // microphone permission lets recording start.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(300, 0));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FiftyWordsStudyActivity.class)
                .putExtra("row", "か行").putExtra("soundRow", "かきくけこ").putExtra("type", "Q");
        FiftyWordsStudyActivity screen = Robolectric.buildActivity(FiftyWordsStudyActivity.class, intent).setup().get();
        // The guide dialog appears on entry; its four images are tapped in turn to close it, after
        // which the first-enter-write flag reads false.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        for (int id : new int[]{R.id.iv_first, R.id.iv_two, R.id.iv_three, R.id.iv_four}) {
            tap(ShadowDialog.getLatestDialog().findViewById(id));
        }
        assertFalse(UserUtil.getIsFirstEnterWrite(screen));
        ViewPager pager = screen.findViewById(R.id.vp_fifty_words);
        View ping = ((Fragment) pager.getAdapter().instantiateItem(pager, 0)).getView();
        assertEquals("か", text(ping, R.id.tv_word));
        assertEquals("[ka]", text(ping, R.id.tv_work_content));
        assertEquals("かさ", text(screen.getWindow().getDecorView(), R.id.tv_words_japanese));

        ((ViewGroup) screen.findViewById(R.id.ctl_bootom_ping)).getChildAt(1).performClick();
        assertEquals("き", text(ping, R.id.tv_word));
        pager.setCurrentItem(1);
        View pian = ((Fragment) pager.getAdapter().instantiateItem(pager, 1)).getView();
        assertEquals("キ", text(pian, R.id.tv_word));
        assertEquals("树", text(screen.getWindow().getDecorView(), R.id.tv_words_chinese));

        View play = screen.findViewById(R.id.bliv_play_audio);
        tap(play);
        assertTrue(play.isSelected());
        // After one second the 300 ms clip has ended, so the button is no longer selected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(play.isSelected());

        tap(screen.findViewById(R.id.bliv_study_record));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.gif_recording).getVisibility());
        // Records for two seconds; tapping the animation then stops the recording and reveals the
        // replay button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        tap(screen.findViewById(R.id.gif_recording));
        View replay = screen.findViewById(R.id.bliv_play_local_audio);
        assertEquals(View.VISIBLE, replay.getVisibility());
        // The map is read once and checked again later, so those checks rely on the screen
        // changing this same map in place.
        Map<String, Uri> recordings = ReflectionHelpers.getField(screen, "localAudioPath");
        new File(recordings.get("片假名1").getPath()).createNewFile(); // what the microphone would have written
        tap(replay);
        assertTrue(replay.isSelected());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(replay.isSelected());

        // Another kana's tab, tapped while recording, keeps the recording under the kana recorded.
        Uri first = recordings.get("片假名1");
        // Starts a new recording on the current kana, then taps the third kana before stopping.
        tap(screen.findViewById(R.id.bliv_study_record));
        tap(((ViewGroup) screen.findViewById(R.id.ctl_bootom_pian)).getChildAt(2));
        assertEquals("ク", text(pian, R.id.tv_word));
        assertFalse(recordings.containsKey("片假名2"));
        // The entry under 片假名1 now holds a different uri and no 片假名2 entry was added, so the new
        // recording stayed under the kana being recorded.
        assertFalse(first.equals(recordings.get("片假名1")));

        tap(pian.findViewById(R.id.iv_write));
        View pad = pian.findViewById(R.id.paint_view);
        assertEquals(View.VISIBLE, pian.findViewById(R.id.scrollView).getVisibility());
        // While the writing pad is open, tapping play leaves the button unselected.
        tap(play);
        assertFalse(play.isSelected());
        stroke(pad, 20);
        stroke(pad, 40);
        // Two strokes give two paths; undo leaves one and redo restores two, checked on the same
        // list object read here.
        List<?> strokes = ReflectionHelpers.getField(pad, "paths");
        tap(pian.findViewById(R.id.iv_revocation_last_step));
        assertEquals(1, strokes.size());
        tap(pian.findViewById(R.id.iv_revocation_next_step));
        assertEquals(2, strokes.size());
    }
}
