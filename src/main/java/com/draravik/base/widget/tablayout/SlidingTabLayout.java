/*
 * Shows one text tab per page of a ViewPager's adapter inside a horizontal scroll view, and draws
 * a short rounded bar that follows the pager's scrolling. setViewPager must come after the adapter
 * is set; it registers this view as the page change listener and builds the tabs. onPageScrolled
 * only stores the page and offset and redraws the bar, while onPageSelected also restyles the tabs
 * and scrolls the chosen one toward the middle. Taps call setCurrentItem, so a change of page,
 * whether by tap or by swipe, comes back through the same callbacks.
 */
package com.draravik.base.widget.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Scrollable row of text tabs bound to a ViewPager (titles from getPageTitle), with an underline
 * under the current tab. Tab taps can be switched off with setItemClick(false).
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    private static final int COLOR_SELECTED = Color.parseColor("#101010");
    private static final int COLOR_UNSELECTED = Color.parseColor("#999999");
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF indicatorRect = new RectF();
    /**
     * Screen density, used to turn the dp sizes of the padding and the bar into pixels.
     */
    private final float density;
    private ViewPager viewPager;
    private int currentTab;
    private float currentOffset;
    private boolean itemClick = true;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        setFillViewport(true);
        // A ViewGroup skips onDraw by default; without this call the bar would never be drawn.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(Color.parseColor("#2C49B4"));
    }

    public void setViewPager(ViewPager viewPager) {
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter == null) {
            throw new IllegalStateException("ViewPager or ViewPager adapter can not be NULL !");
        }
        this.viewPager = viewPager;
        // Removing first keeps a repeated call from registering this listener twice and getting
        // every callback twice.
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        tabsContainer.removeAllViews();
        // For example, at density 2 each tab gets 30 px of padding on both sides.
        int padding = (int) (15 * density);
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClick && SlidingTabLayout.this.viewPager != null) {
                        SlidingTabLayout.this.viewPager.setCurrentItem(position);
                    }
                }
            });
            // Width follows the title, with weight 1, so with fillViewport a short row stretches
            // to the full width and a long row scrolls.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1));
        }
        currentTab = viewPager.getCurrentItem();
        currentOffset = 0;
        updateTabSelection();
    }

    public void setItemClick(boolean itemClick) {
        this.itemClick = itemClick;
    }

    private void updateTabSelection() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            boolean selected = i == currentTab;
            tab.setSelected(selected);
            tab.setTextColor(selected ? COLOR_SELECTED : COLOR_UNSELECTED);
            tab.setTextSize(selected ? 17 : 15);
            tab.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        // Centres the current tab: a 100 px tab at left 500 in a 400 px wide view scrolls to 500 -
        // 150 = 350, and smoothScrollTo clamps the result to the scrollable range.
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab != null) {
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // position is the left of the two visible pages, so the bar is placed from it plus the
        // fraction of the way to the next.
        currentTab = position;
        currentOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        currentTab = position;
        currentOffset = 0;
        updateTabSelection();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null) {
            return;
        }
        float center = (tab.getLeft() + tab.getRight()) / 2f;
        View next = tabsContainer.getChildAt(currentTab + 1);
        if (next != null && currentOffset > 0) {
            // Linear interpolation between tab centres: centres 50 and 150 at offset 0.25 give 50
            // + 100 * 0.25 = 75. On the last tab there is no next view, so the bar stays put.
            center += ((next.getLeft() + next.getRight()) / 2f - center) * currentOffset;
        }
        float halfWidth = 10 * density;
        // The bar is 20 dp wide and 3 dp tall, with its bottom 4 dp above the bottom edge of this
        // view.
        float bottom = getHeight() - 4 * density;
        indicatorRect.set(center - halfWidth, bottom - 3 * density, center + halfWidth, bottom);
        canvas.drawRoundRect(indicatorRect, 2 * density, 2 * density, indicatorPaint);
    }
}
