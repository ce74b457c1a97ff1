// Stand-in for the Umeng share SDK (not served by any registry), written from the app's calls.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage extends BaseMedia {
    public enum CompressStyle { SCALE }

    public CompressStyle compressStyle;
    public Bitmap.CompressFormat compressFormat;

    public UMImage(Context context, String url) {
    }

    public UMImage(Context context, Bitmap bitmap) {
    }
}
