// Stand-in for LQRAudioRecord (not served by any registry), written from the app's calls.
package com.lqr.audio;

import android.content.Context;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;

public class AudioRecordManager {
    private static AudioRecordManager instance;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int maxVoiceDuration = 60;
    private String audioSavePath;
    private IAudioRecordListener listener;
    private MediaRecorder recorder;
    private File file;
    private long startTime;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (recorder == null) {
                return;
            }
            int remaining = maxVoiceDuration - (int) ((SystemClock.elapsedRealtime() - startTime) / 1000);
            if (listener != null) {
                int amplitude = 0;
                try {
                    amplitude = recorder.getMaxAmplitude();
                } catch (RuntimeException ignored) {
                }
                listener.onAudioDBChanged(amplitude > 1 ? (int) (20 * Math.log10(amplitude)) : 0);
            }
            if (remaining <= 0) {
                stopRecord();
                return;
            }
            if (remaining <= 10 && listener != null) {
                listener.setTimeoutTipView(remaining);
            }
            handler.postDelayed(this, 1000);
        }
    };

    private AudioRecordManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized AudioRecordManager getInstance(Context context) {
        if (instance == null) {
            instance = new AudioRecordManager(context);
        }
        return instance;
    }

    public void setMaxVoiceDuration(int seconds) {
        this.maxVoiceDuration = seconds;
    }

    public void setAudioSavePath(String path) {
        this.audioSavePath = path;
    }

    public void setAudioRecordListener(IAudioRecordListener listener) {
        this.listener = listener;
    }

    public void startRecord() {
        if (recorder != null) {
            return;
        }
        File dir = audioSavePath != null ? new File(audioSavePath) : context.getCacheDir();
        dir.mkdirs();
        file = new File(dir, System.currentTimeMillis() + ".m4a");
        MediaRecorder r = new MediaRecorder();
        try {
            r.setAudioSource(MediaRecorder.AudioSource.MIC);
            r.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            r.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            r.setOutputFile(file.getAbsolutePath());
            r.prepare();
            r.start();
        } catch (Exception e) {
            r.release();
            file.delete();
            file = null;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.destroyTipView();
                    }
                }
            });
            return;
        }
        recorder = r;
        startTime = SystemClock.elapsedRealtime();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null && recorder != null) {
                    listener.initTipView();
                    listener.onStartRecord();
                    listener.setRecordingTipView();
                }
            }
        });
        handler.postDelayed(tick, 1000);
    }

    public void stopRecord() {
        if (recorder == null) {
            return;
        }
        handler.removeCallbacks(tick);
        int duration = (int) ((SystemClock.elapsedRealtime() - startTime + 500) / 1000);
        boolean saved = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            saved = false;
        }
        recorder.release();
        recorder = null;
        File recorded = file;
        file = null;
        if (!saved) {
            recorded.delete();
        }
        if (listener != null) {
            if (!saved) {
                listener.setAudioShortTipView();
            }
            listener.destroyTipView();
            if (saved) {
                listener.onFinish(Uri.fromFile(recorded), duration);
            }
        }
    }
}
