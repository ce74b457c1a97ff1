/*
 * Lets a ScrollView's touch scrolling be switched off and on at runtime while its children still
 * receive touches.
 */
package com.draravik.JapaneseLearning.weight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView whose touch scrolling can be switched off with setScroll(false).
 */
public class NoScrollview extends ScrollView {
    private boolean scroll = true;

    public NoScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScroll(boolean scroll) {
        this.scroll = scroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false here lets children keep their touches while scrolling is off; scrolling
        // from code is unaffected because only touch handling checks the flag.
        return scroll && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scroll && super.onTouchEvent(ev);
    }
}
