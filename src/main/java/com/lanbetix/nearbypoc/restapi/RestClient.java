package com.lanbetix.nearbypoc.restapi;

import android.os.Handler;
import android.os.Looper;

import com.lanbetix.nearbypoc.BuildConfig;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for the company API. The system property {@value #SERVER_URL_PROPERTY} overrides
 * BuildConfig.BASE_SERVER_URL (it points the app at the local backend stand-in).
 */
public class RestClient {
    public static final String SERVER_URL_PROPERTY = "nearbypoc.server.url";

    private static final OkHttpClient HTTP = new OkHttpClient();
    private static Retrofit retrofit;

    public Retrofit getAuthClient() {
        String url = System.getProperty(SERVER_URL_PROPERTY, BuildConfig.BASE_SERVER_URL);
        synchronized (RestClient.class) {
            if (retrofit == null || !retrofit.baseUrl().toString().equals(url)) {
                Handler main = new Handler(Looper.getMainLooper());
                retrofit = new Retrofit.Builder()
                        .baseUrl(url)
                        .client(HTTP)
                        .addConverterFactory(GsonConverterFactory.create())
                        // Retrofit only uses the main thread by itself on Dalvik; do as a phone does.
                        .callbackExecutor(main::post)
                        .build();
            }
            return retrofit;
        }
    }
}
