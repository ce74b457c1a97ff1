/*
 * Shows short toasts centered on screen, building a new Toast on each call; a null Context is
 * ignored.
 */
package com.draravik.base.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/**
 * toast工具类
 */
public class ToastUtils {
    private static Toast textToast;
    /** Show the view for the specified duration. */
    public static final int LENGTH_SHORT = 0;

    /** Show the view for a longer duration. */
    public static final int LENGTH_LONG = 1;

    public static void show(Context context, String msg) {
        if (context == null) {
            return;
        }
        // A null or empty text shows nothing.
        if (!TextUtils.isEmpty(msg)) {
            Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    /**
     * Here msg is a string resource id, passed straight to makeText with no emptiness check.
     */
    public static void show(Context context, int msg) {
        if (context == null) {
            return;
        }
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }


    Toast toast;

    TextView tvToastText;

    Context context;


}
