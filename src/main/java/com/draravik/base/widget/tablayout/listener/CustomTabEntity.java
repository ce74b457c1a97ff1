package com.draravik.base.widget.tablayout.listener;

/**
 * One tab of a CommonTabLayout; icon ids of 0 mean a text-only tab.
 */
public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
