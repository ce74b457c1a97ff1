/*
 * Checks the kana chart tab of the main screen. Each of its three pager pages fills a grid from
 * the chart data. Tapping a cell marks the kana and shows its play icon until the short sound
 * ends. The three bar buttons open the introduction, the origin list and, with no user saved in
 * this test, the login screen.
 */
package com.draravik.JapaneseLearning.ui.fifty;

import static com.draravik.JapaneseLearning.ui.fifty.FiftyWordsPracticeTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.draravik.JapaneseLearning.R;
import com.draravik.JapaneseLearning.ServerTest;
import com.draravik.JapaneseLearning.adapter.VoiceLessAdapter;
import com.draravik.JapaneseLearning.bean.FiftyToneBean;
import com.draravik.JapaneseLearning.ui.fifty.activity.FiftyIntroductionActivity;
import com.draravik.JapaneseLearning.ui.fifty.activity.JapaneseOriginListActivity;
import com.draravik.JapaneseLearning.ui.main.activity.MainActivity;
import com.netease.nis.quicklogin.QuickLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FiftyChartTest extends ServerTest {

    static RecyclerView grid(ViewPager tabs, int tab) {
        // Jumps to the page without animation, then runs the looper so the pager creates that
        // page's fragment.
        tabs.setCurrentItem(tab, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Asks the adapter for the page's item and reads its grid; the page must already have a
        // view, which is why the looper runs first.
        return ((Fragment) tabs.getAdapter().instantiateItem(tabs, tab)).getView().findViewById(R.id.rlv_voiceless);
    }

    @Test
    public void threeTabsFillFromTheChartATapPlaysAndMarksTheKanaAndTheBarOpensTheRest() {
        // Every media source reports a 300 ms length, so the sound that a tap plays ends well
        // within the one second idled below.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(300, 0));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_fifty).performClick();
        waitFor(() -> main.findViewById(R.id.vp_fifty) != null);
        ViewPager tabs = main.findViewById(R.id.vp_fifty);
        // Expected cell counts and first kana for each page, in pager order.
        int[] sizes = {55, 25, 33};
        String[] first = {"あ", "が", "きゃ"};
        for (int i = 0; i < 3; i++) {
            RecyclerView grid = grid(tabs, i);
            assertEquals(sizes[i], grid.getAdapter().getItemCount());
            assertEquals(first[i], text(grid.findViewHolderForAdapterPosition(0).itemView, R.id.tv_hiragana));
        }
        RecyclerView grid = grid(tabs, 0);
        // The click goes to the inner rl_voice_less view, not to the row itself.
        grid.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.rl_voice_less).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Reads the item bean after the tap to check the flags set on the data, alongside what the
        // cell shows.
        FiftyToneBean.SurdBean ki = ((VoiceLessAdapter) grid.getAdapter()).getData().get(6);
        View cell = grid.findViewHolderForAdapterPosition(6).itemView;
        assertTrue(ki.isSelect());
        assertEquals(View.VISIBLE, cell.findViewById(R.id.iv_select).getVisibility());
        assertEquals(View.VISIBLE, cell.findViewById(R.id.iv_play_sound).getVisibility());
        // A second of looper time covers the 300 ms sound, after which the item records that its
        // animation ended.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(ki.isAnimIsEnd());

        tap(main.findViewById(R.id.bll_fifty_study));
        assertEquals(FiftyIntroductionActivity.class.getName(), next().getComponent().getClassName());
        tap(main.findViewById(R.id.bll_fifty_origin));
        assertEquals(JapaneseOriginListActivity.class.getName(), next().getComponent().getClassName());
        // With no user saved, the test button leads to the login screen.
        tap(main.findViewById(R.id.bll_fifty_test));
        assertEquals(QuickLoginActivity.class.getName(), next().getComponent().getClassName());
    }
}
