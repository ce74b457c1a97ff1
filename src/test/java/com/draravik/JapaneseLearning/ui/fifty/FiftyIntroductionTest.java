/*
 * Robolectric test of the kana-row list screen, run for a guest and then for a logged-in user,
 * using helpers inherited from ServerTest. The static rows and row helpers turn the pager to a
 * tab, take that tab's list and wait until the wanted item is bound; the practice test reuses
 * both. The single test checks several things in turn. It checks which rows a guest may open, and
 * that a locked row leads to the quick-login screen. It checks that an open row starts study with
 * its row extras. It checks that posting a user, or an empty user, on the EventBus unlocks and
 * then relocks the second tab's rows.
 */
package com.draravik.JapaneseLearning.ui.fifty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.draravik.JapaneseLearning.R;
import com.draravik.JapaneseLearning.ServerTest;
import com.draravik.JapaneseLearning.ui.fifty.activity.FiftyIntroductionActivity;
import com.draravik.JapaneseLearning.ui.fifty.activity.FiftyWordsStudyActivity;
import com.draravik.base.bean.UserInfo;
import com.draravik.base.utils.UserUtil;
import com.google.gson.Gson;
import com.netease.nis.quicklogin.QuickLoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FiftyIntroductionTest extends ServerTest {

    /**
     * Returns the list on the given tab once it has items and position 1 is bound, so callers can
     * read rows 0 and 1 right away; setCurrentItem with false skips the animation, and
     * instantiateItem hands back the fragment of a page already created.
     */
    static RecyclerView rows(FiftyIntroductionActivity screen, int tab) {
        ViewPager pager = screen.findViewById(R.id.vp_course_list);
        pager.setCurrentItem(tab, false);
        RecyclerView list = ((Fragment) pager.getAdapter().instantiateItem(pager, tab)).getView().findViewById(R.id.rlv_fifty_introduction);
        waitFor(() -> list.getAdapter().getItemCount() > 0 && list.findViewHolderForAdapterPosition(1) != null);
        return list;
    }

    /**
     * Waits for position i to be bound before the lookup, because findViewHolderForAdapterPosition
     * returns null for a row that is not bound.
     */
    static View row(RecyclerView list, int i, int id) {
        waitFor(() -> list.findViewHolderForAdapterPosition(i) != null);
        return list.findViewHolderForAdapterPosition(i).itemView.findViewById(id);
    }

    @Test
    public void guestOpensOnlyTheFirstKanaRowOthersOfferLoginAndAnOpenRowLeadsToStudy() {
        FiftyIntroductionActivity screen = Robolectric.buildActivity(FiftyIntroductionActivity.class).setup().get();
        LinearLayout tabTitles = (LinearLayout) ((ViewGroup) screen.findViewById(R.id.ctl_title)).getChildAt(0);
        assertEquals("清音", ((TextView) tabTitles.getChildAt(0)).getText().toString());
        RecyclerView q = rows(screen, 0);
        assertEquals(10, q.getAdapter().getItemCount());
        assertEquals("あいうえお", ((TextView) row(q, 0, R.id.tv_introduction_title)).getText().toString());
        // A selected cover marks an open row; for a guest only row 0 of the first tab is open.
        assertTrue(row(q, 0, R.id.iv_word_cover).isSelected());
        assertFalse(row(q, 1, R.id.iv_word_cover).isSelected());

        row(q, 1, R.id.iv_word_cover).performClick();
        // Confirms the popup that the locked row shows, which leads to quick login.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_sure).performClick();
        // One-element array so that the lambda can store the started intent.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null);
        assertEquals(QuickLoginActivity.class.getName(), next[0].getComponent().getClassName());

        // Expanding the row makes its lower part visible, and the cover is tapped only after that.
        row(q, 0, R.id.cl_top).performClick();
        waitFor(() -> row(q, 0, R.id.cl_test_bootom).getVisibility() == View.VISIBLE);
        row(q, 0, R.id.iv_word_cover).performClick();
        Intent study = nextStarted();
        assertEquals(FiftyWordsStudyActivity.class.getName(), study.getComponent().getClassName());
        assertEquals("あ行", study.getStringExtra("row"));
        assertEquals("あいうえお", study.getStringExtra("soundRow"));
        assertEquals("Q", study.getStringExtra("type"));

        RecyclerView z = rows(screen, 1);
        assertFalse(row(z, 0, R.id.iv_word_cover).isSelected());
        // Logging in takes two steps: storing the user, then posting it so the open screen
        // refreshes its rows.
        UserUtil.setUserInfo(screen, new Gson().fromJson("{\"id\":\"1001\",\"phone\":\"13900000000\"}", UserInfo.class));
        EventBus.getDefault().post(UserUtil.getUserInfo(screen));
        waitFor(() -> row(z, 1, R.id.iv_word_cover).isSelected() && row(z, 0, R.id.iv_word_cover).isSelected());
        UserUtil.clearUser(screen);
        // Posting an empty UserInfo after clearing the user stands for logout, and row 0 of this
        // tab stays locked as well.
        EventBus.getDefault().post(new UserInfo());
        waitFor(() -> !row(z, 1, R.id.iv_word_cover).isSelected());
        assertFalse(row(z, 0, R.id.iv_word_cover).isSelected());
    }
}
