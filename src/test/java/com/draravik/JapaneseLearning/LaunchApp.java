/*
 * Walks the app's first screens, starting from the launcher activity. For each screen it waits for
 * the next activity to start, builds that activity as the system would, and lets the main looper
 * run. It then prints the screen's class name and its visible texts, and presses back. It stops
 * after three screens, or when no new activity starts within the wait.
 */
package com.draravik.JapaneseLearning;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draravik.JapaneseLearning.ui.main.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app from its launcher against the server at BasicsConfig.BASE_URL (the stand-in
 * server started by hand) and prints what its first screens show. Run by name (README).
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        Activity screen = Robolectric.buildActivity(StartActivity.class).setup().get();
        for (int i = 0; i < 3; i++) {
            Intent next = null;
            // Polls the looper up to 250 times with 20 ms sleeps, about five seconds, because a
            // screen may start its successor only after delayed work.
            for (int t = 0; t < 250 && next == null; t++) {
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                Thread.sleep(20);
            }
            if (next == null) {
                break;
            }
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(cls, next).setup().get();
            // About a second of looper passes, so that content which arrives after creation is
            // shown before printing.
            for (int t = 0; t < 50; t++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            System.out.println("== " + cls.getSimpleName());
            print(screen.getWindow().getDecorView());
            screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        }
    }

    private static void print(View view) {
        // A hidden view's whole subtree is skipped, even children that are themselves marked
        // visible.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
