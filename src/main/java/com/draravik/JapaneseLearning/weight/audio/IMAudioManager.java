/*
 * Plays one sound at a time through a single MediaPlayer owned by a lazily created shared
 * instance. Each play call releases the previous player, sets the new one's source from an asset
 * or an address, and prepares it asynchronously. onPrepared then seeks and starts the sound unless
 * pause came first. The prepared and userPaused flags carry this state between play, pause, resume
 * and the player callbacks, and release resets them.
 */
package com.draravik.JapaneseLearning.weight.audio;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Build;

/**
 * Shared MediaPlayer for the bundled kana sounds (assets/audio/<romaji>.wav) and network audio,
 * played from the address it is given.
 */
public class IMAudioManager {
    private static IMAudioManager sInstance;
    private MediaPlayer player;
    private boolean prepared;
    private boolean userPaused;
    private float speed = 1f;

    public interface PlayListener {
        void playError();
    }

    /**
     * Synchronized so that two threads asking at the same time still get a single instance.
     */
    public static synchronized IMAudioManager instance() {
        if (sInstance == null) {
            sInstance = new IMAudioManager();
        }
        return sInstance;
    }

    /** Nothing to set up: each sound is opened when it is played. */
    public void init(Context context) {
    }

    /** Plays the bundled sound named by its romaji. */
    public void playLocalSound(String romaji, Context context, MediaPlayer.OnCompletionListener listener, PlayListener playListener) {
        // The asset path is audio/<romaji>.wav, e.g. "ka" plays audio/ka.wav; playback starts at
        // the beginning at normal speed.
        play(context, null, "audio/" + romaji + ".wav", listener, playListener, 0, 1f);
    }

    /** Plays a URL or file path from seek seconds in. */
    public void playSound(String url, Context context, MediaPlayer.OnCompletionListener listener, PlayListener playListener, int seek) {
        play(context, url, null, listener, playListener, seek, 1f);
    }

    public void playSpeedSound(String url, Context context, MediaPlayer.OnCompletionListener listener, PlayListener playListener, int seek, float speed) {
        play(context, url, null, listener, playListener, seek, speed);
    }

    private void play(Context context, String url, String asset, final MediaPlayer.OnCompletionListener listener,
                      final PlayListener playListener, final int seek, float speed) {
        // Only one sound plays at a time: the previous player is released and its flags cleared
        // before the new player is made.
        release();
        this.speed = speed;
        final MediaPlayer mp = new MediaPlayer();
        player = mp;
        try {
            if (asset != null) {
                AssetFileDescriptor afd = context.getAssets().openFd(asset);
                // The asset is read through its offset and length within the package file.
                mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                afd.close();
            } else {
                mp.setDataSource(url);
            }
            mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer m) {
                    prepared = true;
                    if (seek > 0) {
                        // seek is in seconds and seekTo takes milliseconds, so a seek of 5 starts
                        // at 5000 ms.
                        m.seekTo(seek * 1000);
                    }
                    // A pause during preparation has set userPaused, so the sound waits here until
                    // resume starts it.
                    if (!userPaused) {
                        startPlayer();
                    }
                }
            });
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer m) {
                    userPaused = false;
                    if (listener != null) {
                        listener.onCompletion(m);
                    }
                }
            });
            mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer m, int what, int extra) {
                    release();
                    if (playListener != null) {
                        playListener.playError();
                    }
                    // Returning true marks the error as handled, so MediaPlayer does not call the
                    // completion listener afterwards.
                    return true;
                }
            });
            mp.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            release();
            if (playListener != null) {
                playListener.playError();
            }
        }
    }

    private void startPlayer() {
        // setPlaybackParams exists only from API 23 on; below that, or at speed 1, the sound plays
        // at normal speed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && speed != 1f) {
            try {
                player.setPlaybackParams(player.getPlaybackParams().setSpeed(speed));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        player.start();
    }

    /** Pauses what is playing or still preparing; resume() continues it. */
    public void pause() {
        // While the player is still preparing there is nothing to pause, so only the flag is set;
        // a prepared player is paused only when it is actually playing.
        if (player != null && (!prepared || player.isPlaying())) {
            userPaused = true;
            if (prepared) {
                player.pause();
            }
        }
    }

    public void resume() {
        // If the player is not prepared yet, clearing the flag is enough, because onPrepared will
        // then start it.
        if (player != null && userPaused) {
            userPaused = false;
            if (prepared) {
                startPlayer();
            }
        }
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
        userPaused = false;
    }
}
