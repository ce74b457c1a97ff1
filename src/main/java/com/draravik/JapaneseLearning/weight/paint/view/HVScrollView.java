package com.draravik.JapaneseLearning.weight.paint.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Container of the handwriting pad; it leaves all touches to the pad.
 */
public class HVScrollView extends FrameLayout {

    public HVScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
