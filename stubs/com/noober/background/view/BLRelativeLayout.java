// Stand-in for noober BackgroundLibrary (not served by any registry), written from the app's calls.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class BLRelativeLayout extends RelativeLayout {
    public BLRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
