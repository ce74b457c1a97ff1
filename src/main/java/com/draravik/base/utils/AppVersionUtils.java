/*
 * Reads the app's own package info to give its version name and version code. If the package
 * lookup throws NameNotFoundException, the stack trace is printed and the defaults come back: an
 * empty name or code 0.
 */
package com.draravik.base.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * description：获取应用版本信息
 */
public class AppVersionUtils {

    /**
     * 获取当前版本名称
     *
     * @param context 上下文
     * @return 版本名称
     */
    public static String getAppVersionNum(Context context) {
        String verName="";
        try {
            PackageInfo packageInfo=context.getPackageManager().getPackageInfo(context.getPackageName(),0);
            verName=packageInfo.versionName;
            // A null or empty versionName is turned into an empty string, so this method never
            // returns null.
            if (!TextUtils.isEmpty(verName) && verName.length()>0){
                return verName;
            }else {
                return "";
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;
    }

    /**
     * 获取当前版本号
     *
     * @param mContext 上下文
     * @return 版本号
     */
    public static int getAppVersionCode(Context mContext) {
        int version = 0;
        try {
            PackageInfo packageInfo = mContext.getPackageManager().getPackageInfo(
                    mContext.getPackageName(), 0);
            version = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }
}
