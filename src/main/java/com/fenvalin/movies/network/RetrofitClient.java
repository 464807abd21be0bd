/*
 * Hands out an ApiService from a shared Retrofit instance, which is rebuilt whenever the base URL
 * property has changed. Callbacks run on the main looper, so they can touch views.
 */
package com.fenvalin.movies.network;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;

/**
 * The server's base URL is the system property movies.baseUrl, by default this machine.
 */
public class RetrofitClient {
    private static Retrofit retrofit;

    public static ApiService getApiService() {
        String baseUrl=System.getProperty("movies.baseUrl", "http://127.0.0.1:8080/");
        if (retrofit==null||!retrofit.baseUrl().toString().equals(baseUrl)) {
            retrofit=new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        return retrofit.create(ApiService.class);
    }
}
