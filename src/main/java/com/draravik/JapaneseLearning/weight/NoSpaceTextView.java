package com.draravik.JapaneseLearning.weight;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView without the extra font padding above and below the glyphs.
 */
public class NoSpaceTextView extends AppCompatTextView {

    public NoSpaceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIncludeFontPadding(false);
    }
}
