/*
 * Keeps simple settings in one private SharedPreferences file named by FILE_NAME, reached through
 * a lazily created shared instance. put and get choose the typed editor or getter from the value's
 * simple class name, so a key must be read with a default of the same type it was written with.
 */
package com.draravik.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharePreference工具类
 */
public final class SPUtils {
    private static final String FILE_NAME = "SP_";

    private static SPUtils mInstance = null;

    public static SPUtils getInstance() {
        if (mInstance == null) {
            synchronized (SPUtils.class) {
                if (mInstance == null) {
                    mInstance = new SPUtils();
                }
            }
        }
        return mInstance;
    }

    public void put(Context context, String key, Object object) {
        // A null value returns early, so it cannot remove a key; a type outside the five listed
        // reaches apply with nothing written.
        if (object == null) return;
        String type = object.getClass().getSimpleName();
        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        if ("Integer".equals(type)) {
            editor.putInt(key, (Integer) object);
        } else if ("Boolean".equals(type)) {
            editor.putBoolean(key, (Boolean) object);
        } else if ("Float".equals(type)) {
            editor.putFloat(key, (Float) object);
        } else if ("Long".equals(type)) {
            editor.putLong(key, (Long) object);
        } else if ("String".equals(type)) {
            editor.putString(key, (String) object);
        }

        // apply updates the in-memory values at once and writes to disk in the background.
        editor.apply();
    }

    public Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // defaultObject must be non-null because its class selects the getter; any other type
        // makes the method return null.
        String type = defaultObject.getClass().getSimpleName();
        if ("Integer".equals(type)) {
            return sharedPreferences.getInt(key, (Integer) defaultObject);
        } else if ("Boolean".equals(type)) {
            return sharedPreferences.getBoolean(key, (Boolean) defaultObject);
        } else if ("Float".equals(type)) {
            return sharedPreferences.getFloat(key, (Float) defaultObject);
        } else if ("Long".equals(type)) {
            return sharedPreferences.getLong(key, (Long) defaultObject);
        } else if ("String".equals(type)) {
            return sharedPreferences.getString(key, (String) defaultObject);
        }
        return null;
    }
}
