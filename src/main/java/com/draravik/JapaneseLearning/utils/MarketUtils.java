package com.draravik.JapaneseLearning.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Installed-app checks and app-market detail pages.
 */
public class MarketUtils {

    public static boolean isAppAvilible(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed,
            // which becomes false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isHaveMarket(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }

    public static void launchAppDetail(Context context) {
        launchMarket(context, context.getPackageName());
    }

    public static void launchJapaneseAppDetail(Context context) {
        launchMarket(context, "io.dcloud.W2Aappdate.vipdora.combaidutuiguang");
    }

    public static void launchKoreanAppDetail(Context context) {
        launchMarket(context, "com.draravik.korean");
    }

    private static void launchMarket(Context context, String packageName) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            // Needed when the context is not an Activity, because starting an activity from any
            // other context requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            // When no market can handle the link, startActivity throws, and the exception is only
            // logged.
            e.printStackTrace();
        }
    }
}
