/*
 * Serves a caller-supplied list of fragments as pager pages, with a parallel list of tab titles.
 * Both lists are held by reference, not copied. The page count follows the fragment list only, so
 * the title list may be shorter or null without failing.
 */
package com.draravik.JapaneseLearning.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Fragment pages with tab titles. Uses the legacy behaviour so pages get setUserVisibleHint.
 */
public class TabViewpagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    private final List<String> titles;

    public TabViewpagerAdapter(FragmentManager fm, Context context, List<Fragment> fragments, List<String> titles) {
        // BEHAVIOR_SET_USER_VISIBLE_HINT keeps the older lifecycle: every created page is resumed,
        // and visibility is signalled through setUserVisibleHint rather than by resuming only the
        // current page.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A missing title becomes an empty string. For example, with three fragments and two
        // titles, the third tab shows "".
        return titles == null || position >= titles.size() ? "" : titles.get(position);
    }
}
