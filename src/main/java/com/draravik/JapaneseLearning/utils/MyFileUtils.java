/*
 * Deletes a single file and reports failure, or deletes a whole directory tree and ignores
 * failures.
 */
package com.draravik.JapaneseLearning.utils;

import java.io.File;
import java.io.IOException;

/**
 * File deletion helpers.
 */
public class MyFileUtils {

    public static void deleteFile(File file) throws IOException {
        // A null or missing file does nothing; only a failed delete of an existing file throws.
        if (file != null && file.exists() && !file.delete()) {
            throw new IOException("Cannot delete " + file);
        }
    }

    public static void deleteDirWihtFile(File dir) {
        if (dir == null || !dir.exists()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files != null) {
            // Children are deleted depth first because a directory can only be deleted once it is
            // empty; a plain file passed in has no listing and is deleted directly.
            for (File f : files) {
                if (f.isDirectory()) {
                    deleteDirWihtFile(f);
                } else {
                    f.delete();
                }
            }
        }
        dir.delete();
    }
}
