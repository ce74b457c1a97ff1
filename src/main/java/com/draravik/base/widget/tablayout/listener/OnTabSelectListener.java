package com.draravik.base.widget.tablayout.listener;

/**
 * Tab tap callbacks: a new tab, or the already selected one tapped again.
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
