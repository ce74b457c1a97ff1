package com.draravik.JapaneseLearning.weight.audio.tools;

import android.content.Context;

import java.io.File;

/**
 * Where cached network audio would stand. Audio is played straight from its address and nothing
 * is cached, so no address has a file here.
 */
public class VoiceFileUtils {

    public VoiceFileUtils(Context context) {
    }

    /** The cached file for this address, or null when it is not cached. */
    public File exists(String url) {
        return null;
    }
}
