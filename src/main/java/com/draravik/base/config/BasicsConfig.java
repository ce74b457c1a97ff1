package com.draravik.base.config;

/**
 * Settings of the app: the server it talks to (this machine's stand-in server by default) and
 * where its files go.
 */
public class BasicsConfig {
    public static String BASE_URL = "http://127.0.0.1:8080/";
    public static final String USER_AGREE = "http://127.0.0.1:8080/page/user_agree";
    public static final String PRIVACY_POLICY = "http://127.0.0.1:8080/page/privacy_policy";
    public static final String AudioPATH = "/audio/";
}
