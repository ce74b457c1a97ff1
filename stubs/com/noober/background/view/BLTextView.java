// Stand-in for noober BackgroundLibrary (not served by any registry), written from the app's calls.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class BLTextView extends TextView {
    public BLTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
