/*
 * Logging wrappers that print only when the build's LOG flag is on.
 */
package com.draravik.base.utils;

import android.util.Log;

import com.draravik.JapaneseLearning.BuildConfig;

public class LogUtils {
    public static void e(String tag, String msg) {
        // String.valueOf turns a null message into the text null.
        if (BuildConfig.LOG) Log.e(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        if (BuildConfig.LOG) Log.d(tag, String.valueOf(msg));
    }
}
