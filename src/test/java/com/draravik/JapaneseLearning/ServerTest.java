package com.draravik.JapaneseLearning;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitor;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.draravik.base.config.BasicsConfig;
import com.netease.nis.quicklogin.QuickLogin;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import server.StubServer;

/** Starts the stand-in server on a free loopback port and points the app at it. */
public abstract class ServerTest {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0, "stubs/server/seed.json");
        BasicsConfig.BASE_URL = "http://127.0.0.1:" + server.port() + "/";
    }

    /**
     * Closes every screen the test left open, and any window still showing, so that none lives on
     * into the next test. ButterKnife turns clicks back on in the next main-looper pass: leave none
     * turned off; and give the next test the device's default number for the one-press login.
     */
    @After
    public void closeScreens() {
        shadowOf(Looper.getMainLooper()).idle();
        ActivityLifecycleMonitor screens = ActivityLifecycleMonitorRegistry.getInstance();
        Instrumentation instrumentation = ShadowInstrumentation.getInstrumentation();
        for (Activity screen : screens.getActivitiesInStage(Stage.RESUMED)) {
            instrumentation.callActivityOnPause(screen);
        }
        for (Stage stage : new Stage[]{Stage.PAUSED, Stage.STARTED, Stage.RESTARTED}) {
            for (Activity screen : screens.getActivitiesInStage(stage)) {
                instrumentation.callActivityOnStop(screen);
            }
        }
        for (Stage stage : new Stage[]{Stage.STOPPED, Stage.CREATED}) {
            for (Activity screen : screens.getActivitiesInStage(stage)) {
                instrumentation.callActivityOnDestroy(screen);
            }
        }
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            windows.removeView(windows.getRootView(name), true);
        }
        shadowOf(Looper.getMainLooper()).idle();
        QuickLogin.setMobileNumber("13800000000");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** A tap; ButterKnife takes the next tap only after the main looper has run. */
    protected static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The row at a list position once it is laid out. */
    protected static View row(RecyclerView list, int position) {
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A private field of the app's screen or pop-up. */
    @SuppressWarnings("unchecked")
    protected static <T> T field(Object owner, String name) {
        try {
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The next activity the app started, or null. */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens the screen that an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
