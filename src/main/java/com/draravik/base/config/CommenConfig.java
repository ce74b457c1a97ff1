package com.draravik.base.config;

public class CommenConfig {
    /** The analytics event of the entry that started the current login. */
    public static String UmLoginId = "";
}
