/*
 * Extends the player's vod control bar so each progress update is also passed to a listener as
 * whole seconds.
 */
package com.draravik.JapaneseLearning.weight.video;

import android.content.Context;

import xyz.doikki.videocontroller.component.VodControlView;

/**
 * Vod control bar that reports the play position in seconds on every progress tick.
 */
public class MyVodControlView extends VodControlView {
    private playMinuteListener listener;

    public interface playMinuteListener {
        void playProgress(int nowProgress);
    }

    public MyVodControlView(Context context, playMinuteListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void setProgress(int duration, int position) {
        super.setProgress(duration, position);
        if (listener != null) {
            // position is in milliseconds; integer division truncates, so 65999 ms reports 65. A
            // null listener just skips reporting.
            listener.playProgress(position / 1000);
        }
    }
}
