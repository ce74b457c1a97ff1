/*
 * Lazily builds and caches the app's single Retrofit client, with Gson conversion and RxJava 2
 * call adapters, for BasicsConfig.BASE_URL.
 */
package com.draravik.base.dao.factory;

import android.content.Context;

import com.draravik.base.config.BasicsConfig;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit for the app's server, at BasicsConfig.BASE_URL.
 */
public class RetrofitFactory {
    private static Retrofit retrofit;

    public static synchronized Retrofit getInstance(Context context) {
        // BASE_URL is a mutable static, so the client is rebuilt whenever the cached base URL no
        // longer matches it; synchronized stops concurrent callers from building two.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(BasicsConfig.BASE_URL)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BasicsConfig.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
