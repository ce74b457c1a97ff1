// Stand-in for cunoraz GifView (not served by any registry), written from the app's calls.
// No layout sets a gif on it: it is a plain view that shows its background.
package com.cunoraz.gifview.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class GifView extends View {

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
