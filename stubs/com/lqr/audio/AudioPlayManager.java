// Stand-in for LQRAudioRecord (not served by any registry), written from the app's calls.
package com.lqr.audio;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

public class AudioPlayManager {
    private static final AudioPlayManager INSTANCE = new AudioPlayManager();
    private MediaPlayer player;
    private Uri uri;
    private IAudioPlayListener listener;

    private AudioPlayManager() {
    }

    public static AudioPlayManager getInstance() {
        return INSTANCE;
    }

    public void startPlay(Context context, final Uri uri, final IAudioPlayListener listener) {
        stopPlay();
        final MediaPlayer p = new MediaPlayer();
        try {
            p.setDataSource(context, uri);
            p.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (player == p) {
                        player = null;
                        AudioPlayManager.this.uri = null;
                        AudioPlayManager.this.listener = null;
                    }
                    p.release();
                    if (listener != null) {
                        listener.onComplete(uri);
                    }
                }
            });
            p.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    if (player == p) {
                        stopPlay();
                    }
                    return true;
                }
            });
            p.prepare();
            p.start();
        } catch (Exception e) {
            p.release();
            if (listener != null) {
                listener.onStop(uri);
            }
            return;
        }
        player = p;
        this.uri = uri;
        this.listener = listener;
        if (listener != null) {
            listener.onStart(uri);
        }
    }

    public void stopPlay() {
        MediaPlayer p = player;
        if (p == null) {
            return;
        }
        Uri u = uri;
        IAudioPlayListener l = listener;
        player = null;
        uri = null;
        listener = null;
        try {
            p.stop();
        } catch (IllegalStateException ignored) {
        }
        p.release();
        if (l != null) {
            l.onStop(u);
        }
    }
}
