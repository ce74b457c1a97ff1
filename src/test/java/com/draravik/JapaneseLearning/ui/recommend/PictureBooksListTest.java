/*
 * Drives the picture-book list screen through its three tabs and checks what each tab loads, pages
 * in and opens, comparing against the records held by server. Each test opens a new
 * PictureBooksListActivity through tab, which selects a tab by index and returns that tab's
 * fragment. The test then waits on the fragment's RecyclerView and reads rows through the
 * BaseQuickAdapter that adapter returns. Login state lives in UserUtil on the shared Application:
 * logIn stores user 1001, and tests that never call it run as a guest. Loads and clicks finish on
 * the main looper, so every step is followed by idle or waitFor before its assertions.
 */
package com.draravik.JapaneseLearning.ui.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draravik.JapaneseLearning.R;
import com.draravik.JapaneseLearning.ServerTest;
import com.draravik.JapaneseLearning.bean.NewPictureBooksListBean;
import com.draravik.JapaneseLearning.ui.recommend.activity.PictureBooksDetailsActivity;
import com.draravik.JapaneseLearning.ui.recommend.activity.PictureBooksListActivity;
import com.draravik.JapaneseLearning.ui.recommend.activity.TeacherPictureBooksListActivity;
import com.draravik.JapaneseLearning.ui.recommend.fragment.AllPictureBooksFragment;
import com.draravik.JapaneseLearning.ui.recommend.fragment.MyPictureBooksFragment;
import com.draravik.JapaneseLearning.ui.recommend.fragment.NewPictureBooksFragment;
import com.draravik.base.bean.UserInfo;
import com.draravik.base.utils.UserUtil;
import com.google.gson.Gson;
import com.netease.nis.quicklogin.QuickLoginActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The picture-book lists: new books, all authors with an author's books, and the user's own books. */
@RunWith(RobolectricTestRunner.class)
public class PictureBooksListTest extends ServerTest {
    /**
     * Fetched again before each test; UserUtil stores the user and flags through it.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Every test starts with this flag false, whatever value it held before.
        UserUtil.setIsFirstEnterPicture(app, false);
    }

    @Test
    public void newBooksPageAfterPageGuestGoesToLoginUserOpensReader() {
        // Index 0 selects the new-books tab; the wait below covers its first page arriving.
        Fragment tab = tab(0, NewPictureBooksFragment.class);
        RecyclerView rows = tab.getView().findViewById(R.id.rlv_new_picture);
        waitFor(() -> rows.getChildCount() > 0);
        // The list runs newest first: b16 heads it, and after both pages b1 is the last row.
        assertEquals("b16", ((NewPictureBooksListBean.RecordsBean) adapter(rows).getData().get(0)).getId());
        ((SmartRefreshLayout) tab.getView().findViewById(R.id.srl_new_picture)).autoLoadMore();
        // Lets the load-more request and its callbacks run before the size is polled.
        idle(1000);
        // Sixteen rows means the second page was appended to the first rather than replacing it.
        waitFor(() -> adapter(rows).getData().size() == 16);
        // Scrolling far past the end lays out the last row: with 16 rows its position is 15, and
        // it is the last attached child.
        rows.scrollBy(0, 100000);
        assertEquals(15, ((LinearLayoutManager) rows.getLayoutManager()).findLastVisibleItemPosition());
        View oldest = rows.getChildAt(rows.getChildCount() - 1);
        assertEquals("ねこのいちにち", ((TextView) oldest.findViewById(R.id.tv_new_books_title)).getText().toString());

        // As a guest, the tap opens the one-tap login screen instead of the reader.
        oldest.performClick();
        idle(100);
        assertEquals(QuickLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Once a user is stored, the same row opens the reader with b1, readIndex 1 and the row's
        // author.
        logIn();
        oldest.performClick();
        Intent reader = nextStarted();
        assertEquals(PictureBooksDetailsActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals("b1", reader.getStringExtra("bookId"));
        assertEquals(1, reader.getIntExtra("readIndex", 0));
        assertEquals("山本由美", reader.getStringExtra("author"));
    }

    @Test
    public void authorsGridOpensThatAuthorsBooks() {
        Fragment tab = tab(1, AllPictureBooksFragment.class);
        RecyclerView grid = tab.getView().findViewById(R.id.rlv_all_picture);
        waitFor(() -> grid.getChildCount() == 6);
        ((SmartRefreshLayout) tab.getView().findViewById(R.id.srl_all_picture)).autoLoadMore();
        idle(1000);
        // The wait is on loading ending, not on a count, because an empty page leaves the count at
        // 6.
        waitFor(() -> !((SmartRefreshLayout) tab.getView().findViewById(R.id.srl_all_picture)).isLoading());
        assertEquals(6, adapter(grid).getData().size()); // the second page is empty
        assertEquals("山本由美", ((TextView) grid.getChildAt(0).findViewById(R.id.tv_picture_title)).getText().toString());

        // An author cell opens that author's book list, titled with the name; the first of its
        // three books is b13.
        grid.getChildAt(0).performClick();
        TeacherPictureBooksListActivity author = open(nextStarted());
        assertEquals("山本由美", ((TextView) author.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView books = author.findViewById(R.id.rlv_teacher_picture);
        waitFor(() -> books.getChildCount() == 3);
        assertEquals("b13", ((NewPictureBooksListBean.RecordsBean) adapter(books).getData().get(0)).getId());
    }

    @Test
    public void myBooksShowProgressFollowTheReaderAndDelete() {
        // Logged in before the tab opens, so tab 2 loads this user's collection, which starts
        // empty; child 2 of the loading layout is the empty-data view.
        logIn();
        Fragment tab = tab(2, MyPictureBooksFragment.class);
        ViewGroup status = tab.getView().findViewById(R.id.mll_loading);
        waitFor(() -> status.getChildAt(2).getVisibility() == View.VISIBLE); // "暂无数据"

        // Collecting in the reader is how b3 enters the list, opened on page 1 of its 2 pages.
        PictureBooksDetailsActivity reader = open(new Intent(app, PictureBooksDetailsActivity.class).putExtra("bookId", "b3")
                .putExtra("readIndex", 1).putExtra("icon", "").putExtra("author", "佐藤美咲").putExtra("name", "b3"));
        waitFor(() -> "1/2".contentEquals(((TextView) reader.findViewById(R.id.tv_picture_number)).getText()));
        View collect = reader.findViewById(R.id.iv_collection);
        collect.performClick();
        waitFor(collect::isSelected);
        // Back returns to the tab, which then shows b3 at 50%: page 1 reached of 2.
        reader.findViewById(R.id.rl_back).performClick();
        idle(1000);
        RecyclerView rows = tab.getView().findViewById(R.id.rlv_new_picture);
        waitFor(() -> rows.getChildCount() == 1);
        assertEquals("50%", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_progress)).getText().toString());

        // A login reloads the list from page 1: its rows replace those shown.
        EventBus.getDefault().post(UserUtil.getUserInfo(app));
        // pageNumber is read before the event is handled and polled until it changes. One row
        // afterwards, not two, shows that the reload replaced the rows instead of adding to them.
        int asked = field(tab, "pageNumber");
        waitFor(() -> (int) field(tab, "pageNumber") != asked);
        assertEquals(1, adapter(rows).getData().size());

        // The row's content area reopens the reader at the saved page 1.
        rows.getChildAt(0).findViewById(R.id.view_content).performClick();
        Intent again = nextStarted();
        assertEquals("b3", again.getStringExtra("bookId"));
        assertEquals(1, again.getIntExtra("readIndex", 0));

        // Delete removes the server's record for user 1001 and b3, and the tab falls back to its
        // empty-data view.
        rows.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        waitFor(() -> server.collect("1001", "b3") == null && status.getChildAt(2).getVisibility() == View.VISIBLE);
        assertTrue(adapter(rows).getData().isEmpty());
    }

    private void logIn() {
        // The id 1001 is the user whose collect records the server is asked about.
        UserUtil.setUserInfo(app, new Gson().fromJson("{id:'1001',phone:'13900000000'}", UserInfo.class));
    }

    /**
     * Each call starts a separate list activity, so each test uses one tab. The first attached
     * fragment of the given class is returned; if none is attached, the AssertionError names the
     * class.
     */
    private <T extends Fragment> T tab(int index, Class<T> type) {
        PictureBooksListActivity books = open(new Intent(app, PictureBooksListActivity.class).putExtra("index", index));
        for (Fragment f : books.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type);
    }

    /**
     * getData on the cast adapter returns every row it holds, including rows that are not laid
     * out.
     */
    private static BaseQuickAdapter<?, ?> adapter(RecyclerView list) {
        return (BaseQuickAdapter<?, ?>) list.getAdapter();
    }

    /**
     * Moves the paused main looper's clock forward by ms and runs every task that falls due,
     * delayed posts included.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
