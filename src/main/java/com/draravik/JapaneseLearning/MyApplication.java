/*
 * Sets up the app-wide pull-to-refresh defaults and offers static helpers that start screens and
 * choose the path of a picked photo. The static block runs once, when the class is first loaded,
 * and registers a header creator (a progress bar) and a footer creator (a centred text) with
 * SmartRefreshLayout. openActivity and openActivityForResult both copy an optional Bundle into the
 * Intent's extras before starting the target. selectPhotoShow checks the LocalMedia paths in a
 * fixed order of preference.
 */
package com.draravik.JapaneseLearning;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper;
import com.scwang.smart.refresh.layout.wrapper.RefreshHeaderWrapper;

/**
 * The application, with the helpers its screens use to open one another.
 */
public class MyApplication extends Application {

    static {
        // Without a header and footer the refresh layout neither refreshes nor loads more.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // The progress bar is wrapped so the library can drive it as a header. The creator
                // receives each layout's context, so every layout gets its own new bar.
                return new RefreshHeaderWrapper(new ProgressBar(context));
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                TextView text = new TextView(context);
                text.setGravity(Gravity.CENTER);
                // The 30 here is raw pixels, not dp, so the footer's height changes with screen
                // density.
                text.setPadding(0, 30, 0, 30);
                text.setText("加载中…");
                return new RefreshFooterWrapper(text);
            }
        });
    }

    /**
     * Same as the three-argument form with a null Bundle, so no extras are added.
     */
    public static void openActivity(Context context, Class<?> cls) {
        openActivity(context, cls, null);
    }

    public static void openActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // A context that is not an Activity has no task of its own to start into, and Android
        // rejects startActivity from such a context unless FLAG_ACTIVITY_NEW_TASK is set.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Takes an Activity rather than a Context because only an Activity receives the result. The
     * requestCode comes back in that activity's onActivityResult and identifies which request
     * answered.
     */
    public static void openActivityForResult(Activity activity, Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /** The file to show and upload for a picked photo: compressed, else cropped, else the original. */
    public static String selectPhotoShow(Context context, LocalMedia media) {
        // Each flag is checked together with a non-empty path, so a set flag with an empty path
        // falls through to the next choice. For example, compressed with an empty compress path
        // but cut with a cut path returns the cut path.
        if (media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())) {
            return media.getCompressPath();
        }
        if (media.isCut() && !TextUtils.isEmpty(media.getCutPath())) {
            return media.getCutPath();
        }
        // The Android Q copy path is preferred over the raw path when it is non-empty. getPath is
        // the last fallback and is returned even when it is empty or null.
        if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
            return media.getAndroidQToPath();
        }
        return media.getPath();
    }
}
