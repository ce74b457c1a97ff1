package com.draravik.JapaneseLearning.utils;

import java.io.File;

/**
 * Turns a file path (or file:// address) into a File.
 */
public class ImageToFileUtils {

    public static File toFile(String path) {
        if (path != null && path.startsWith("file://")) {
            path = path.substring(7);
        }
        return new File(path);
    }
}
