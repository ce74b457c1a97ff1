package com.draravik.JapaneseLearning.weight.audio.tools;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.URL;
import java.security.MessageDigest;

/**
 * Disk cache of network audio, one file per address under the app's cache directory.
 */
public class VoiceFileUtils {
    private final File dir;

    public VoiceFileUtils(Context context) {
        dir = new File(context.getCacheDir(), "voice");
    }

    /** The cached file for this address, or null when it is not cached. */
    public File exists(String url) {
        if (url == null) {
            return null;
        }
        File file = new File(dir, fileName(url));
        return file.isFile() && file.length() > 0 ? file : null;
    }

    /** Downloads the address into the cache on a background thread. */
    public void cache(final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                File tmp = null;
                try {
                    dir.mkdirs();
                    tmp = File.createTempFile("dl", ".tmp", dir);
                    try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(tmp)) {
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = in.read(buf)) != -1) {
                            out.write(buf, 0, n);
                        }
                    }
                    if (!tmp.renameTo(new File(dir, fileName(url)))) {
                        tmp.delete();
                    }
                } catch (Exception e) {
                    if (tmp != null) {
                        tmp.delete();
                    }
                }
            }
        }).start();
    }

    private static String fileName(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"));
            return new BigInteger(1, digest).toString(16);
        } catch (Exception e) {
            return Integer.toHexString(url.hashCode());
        }
    }
}
