/*
 * Robolectric test of the article list and detail screens. The list loads five articles, and
 * tapping the second opens its details by id. The details show the served text, the title and a
 * header picture sized to the view. A detail screen for an unknown id shows a not-found toast that
 * names that id.
 */
package com.draravik.JapaneseLearning.ui.fifty;

import static com.draravik.JapaneseLearning.ui.fifty.FiftyWordsPracticeTest.next;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.draravik.JapaneseLearning.R;
import com.draravik.JapaneseLearning.ServerTest;
import com.draravik.JapaneseLearning.ui.fifty.activity.JapaneseOriginDetailsActivity;
import com.draravik.JapaneseLearning.ui.fifty.activity.JapaneseOriginListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JapaneseOriginTest extends ServerTest {

    @Test
    public void articleListOpensAnArticlesTextAndPicture() {
        JapaneseOriginListActivity list = Robolectric.buildActivity(JapaneseOriginListActivity.class).setup().get();
        RecyclerView articles = list.findViewById(R.id.rlv_japanese_origin);
        // Waits for all five articles and for position 1 to be bound before reading it.
        waitFor(() -> articles.getAdapter().getItemCount() == 5 && articles.findViewHolderForAdapterPosition(1) != null);
        assertEquals("片假名的由来", text(articles.findViewHolderForAdapterPosition(1).itemView, R.id.tv_origin_title));
        articles.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent open = next();
        // The list passes the article's id to the detail screen as originId.
        assertEquals("o2", open.getStringExtra("originId"));
        JapaneseOriginDetailsActivity details = open(open);
        waitFor(() -> text(details.getWindow().getDecorView(), R.id.tv_origin_details_content).startsWith("片假名取汉字的偏旁部首"));
        assertEquals("片假名的由来", text(details.getWindow().getDecorView(), R.id.center_title));
        ImageView picture = details.findViewById(R.id.iv_origin_top);
        // the served picture, fitted to the header, replaces the smaller placeholder
        waitFor(() -> ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth() == picture.getWidth());

        // Builds a second detail screen for the id o9, which has no article; its toast names the
        // id.
        Robolectric.buildActivity(JapaneseOriginDetailsActivity.class, new Intent().putExtra("originId", "o9").putExtra("originName", "?")).setup();
        waitFor(() -> "文章不存在: o9".equals(ShadowToast.getTextOfLatestToast()));
    }
}
