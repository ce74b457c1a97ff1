package com.draravik.JapaneseLearning.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Countdown on the main thread that can be paused and resumed; onTick gets the milliseconds left.
 */
public abstract class CountDownTool {
    private final long interval;
    private long remaining;
    private long stopAt;
    private boolean running;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            long left = stopAt - SystemClock.elapsedRealtime();
            if (left <= 0) {
                running = false;
                remaining = 0;
                finish();
                return;
            }
            onTick(left);
            handler.postDelayed(this, Math.min(interval, left));
        }
    };

    public CountDownTool(long millisInFuture, long interval) {
        this.remaining = millisInFuture;
        this.interval = interval;
    }

    public void start() {
        if (!running && remaining > 0) {
            running = true;
            stopAt = SystemClock.elapsedRealtime() + remaining;
            handler.post(tick);
        }
    }

    public void pause() {
        if (running) {
            running = false;
            remaining = Math.max(0, stopAt - SystemClock.elapsedRealtime());
            handler.removeCallbacks(tick);
        }
    }

    public void resume() {
        start();
    }

    public void stop() {
        running = false;
        remaining = 0;
        handler.removeCallbacks(tick);
    }

    protected abstract void onTick(long millisUntilFinished);

    protected abstract void finish();
}
