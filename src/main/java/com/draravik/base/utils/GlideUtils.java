/*
 * Wraps Glide requests that put a remote or local image into an ImageView, each tied to the
 * lifecycle of the passed Context through Glide.with. The string loaders turn a null URL into an
 * empty string, and the Wide and High variants pass one fixed mipmap to loadImage or loadImageBig.
 * The file loaders end in loadLocationImage the same way, while getBitmapGlide blocks until a
 * Bitmap is decoded.
 */
package com.draravik.base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.draravik.base.R;

import java.io.File;
import java.util.concurrent.ExecutionException;

/**
 * Glide加载工具类
 */
public class GlideUtils {


    /**
     * The same null check is repeated in loadImage, so this step only spares the callee; the
     * result is ic_default_wide shown while loading and on failure.
     */
    public static void loadImageWide(Context context, String url, ImageView imageView) {
        if (url == null) {
            url = "";
        }
        loadImage(context, url, R.mipmap.ic_default_wide, imageView);
    }

    public static void loadImageHigh(Context context, String url, ImageView imageView) {
        if (url == null) {
            url = "";
        }
        loadImage(context, url, R.mipmap.ic_default_high, imageView);
    }

    public static void loadImageHighBig(Context context, String url, ImageView imageView) {
        if (url == null) {
            url = "";
        }
        loadImageBig(context, url, R.mipmap.ic_default_high, imageView);
    }

    public static void loadImage(Context context, String url, int errorDef, ImageView imageView) {
        if (url == null) {
            url = "";
        }
        // One drawable serves as both placeholder and error image, so the view shows errorDef from
        // the start and keeps it if the load fails.
        Glide.with(context)
                .load(url)
                .placeholder(errorDef)
                .error(errorDef)
                .into(imageView);
    }

    public static void loadImageNoError(Context context, String url, ImageView imageView) {
        if (url == null) {
            url = "";
        }
        // No placeholder or error drawable is set, so this helper shows nothing of its own while
        // loading or on failure.
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    //加载原图 大图
    public static void loadImageBig(Context context, String url, int errorDef, ImageView imageView) {
        // SIZE_ORIGINAL in both dimensions makes Glide decode at the source's own size instead of
        // downsampling to the ImageView's bounds.
        if (url == null) {
            url = "";
        }
        Glide.with(context)
                .load(url)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .placeholder(errorDef)
                .error(errorDef)
                .into(imageView);
    }

    public static void loadLocationImage(Context context, File file, int errorDef,int placeholder, ImageView imageView) {
        // The file reaches Glide without a null check, and placeholder and error image may differ
        // here.
        Glide.with(context)
                .load(file)
                .placeholder(placeholder)
                .error(errorDef)
                .into(imageView);
    }

    public static void loadLocationImageWide(Context context, File file, ImageView imageView) {
        loadLocationImage(context, file, R.mipmap.ic_default_wide, R.mipmap.ic_default_wide, imageView);
    }

    public static void loadLocationImageHigh(Context context, File file, ImageView imageView) {
        loadLocationImage(context, file, R.mipmap.ic_default_high, R.mipmap.ic_default_high, imageView);
    }

    public static Bitmap getBitmapGlide(Context context, String url) {

        // submit().get() blocks the calling thread until decoding ends, and Glide requires such a
        // call off the main thread. Either exception is printed and leads to the null return.
        try {

            return Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .submit().get();

        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return null;
    }




    public static void loadImageColor(Context context, String url, ImageView imageView, int errorDef) {
        if (url == null) {
            url = "";
        }
        // Behaves like loadImage, with errorDef moved to the last argument.
        Glide.with(context)
                .load(url)
                .placeholder(errorDef)
                .error(errorDef)
                .into(imageView);
    }

}
