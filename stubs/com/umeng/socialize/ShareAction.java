// Stand-in for the Umeng share SDK (not served by any registry), written from the app's calls.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMedia;

/**
 * Unlike the Umeng SDK, share() contacts no platform; it only posts onStart, then onResult or
 * onError, to the main thread.
 */
public class ShareAction {
    private BaseMedia media;
    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public ShareAction withMedia(BaseMedia media) {
        this.media = media;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        final UMShareListener l = listener;
        final SHARE_MEDIA p = platform;
        if (l == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onStart(p);
                if (media == null || p == null) {
                    l.onError(p, new IllegalStateException("nothing to share"));
                } else {
                    l.onResult(p);
                }
            }
        });
    }
}
