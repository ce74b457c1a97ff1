/*
 * Opens the PictureSelector camera or gallery for one compressed image and returns the result to
 * the calling activity under the given request code. Both flows draw their images through one
 * shared Glide-backed engine. getFilePathByUri then turns a returned address into a file path,
 * copying the content into the cache when no readable file stands behind it.
 */
package com.draravik.JapaneseLearning.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Single-photo capture or pick through PictureSelector; the result arrives in onActivityResult.
 */
public class PhotoSelectSingleUtile {

    /** PictureSelector draws its grid and preview only through an image engine. */
    private static final ImageEngine GLIDE_ENGINE = new ImageEngine() {
        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
            // onHideLoading runs right after the load is started; Glide loads asynchronously, so
            // the image may still be arriving.
            loadImage(context, url, imageView, longImageView);
            if (callback != null) {
                callback.onHideLoading();
            }
        }

        @Override
        public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView) {
            // The long-image view is used only when it is visible; otherwise the plain ImageView
            // gets a normal Glide load.
            if (longImageView != null && longImageView.getVisibility() == View.VISIBLE) {
                longImageView.setImage(ImageSource.uri(url));
            } else {
                loadImage(context, url, imageView);
            }
        }

        @Override
        public void loadFolderImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).centerCrop().into(imageView);
        }

        @Override
        public void loadAsGifImage(Context context, String url, ImageView imageView) {
            Glide.with(context).asGif().load(url).into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).centerCrop().into(imageView);
        }
    };

    public static void cameraPhoto(Activity activity, int requestCode) {
        // Only images can be captured here; the result comes back through onActivityResult with
        // requestCode.
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GLIDE_ENGINE)
                .isCompress(true)
                .forResult(requestCode);
    }

    public static void selectSinglePhoto(Activity activity, List<LocalMedia> selectList, int requestCode) {
        // Single selection with no camera tile in the grid; selectList marks items chosen earlier
        // so they show as already selected.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GLIDE_ENGINE)
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(false)
                .isCompress(true)
                .selectionData(selectList)
                .forResult(requestCode);
    }

    /**
     * File path of a file:// or content:// address. Content without a readable _data file is
     * copied into the cache directory.
     */
    public static String getFilePathByUri(Uri uri, Context context) {
        if (uri == null) {
            return null;
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        // The _data column gives the real file path on providers that expose it;
        // try-with-resources closes the cursor even when the query throws.
        try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                // A path that is present but cannot be read falls through to the copy below, just
                // as a missing one does.
                if (path != null && new File(path).canRead()) {
                    return path;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each call makes a new file named by the current time, and the name always ends in .jpg.
        File file = new File(context.getCacheDir(), "select_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            int n;
            while (in != null && (n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return uri.toString();
        }
    }
}
