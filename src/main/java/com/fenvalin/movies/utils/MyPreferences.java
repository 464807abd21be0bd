/*
 * Each getPreferences call wraps the same private named preferences file, so instances are cheap
 * and share their data. Setters write to memory at once and to disk asynchronously; getters return
 * null when nothing was stored.
 */
package com.fenvalin.movies.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in user: id and JWT, both null until the mobile sign-in stores them.
 */
public class MyPreferences {
    private static final String USER_ID="userId";
    private static final String JWT_TOKEN="jwtToken";
    private final SharedPreferences sharedPreferences;

    private MyPreferences(Context context) {
        // MODE_PRIVATE keeps the file readable by this app only.
        sharedPreferences=context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
    }

    public static MyPreferences getPreferences(Context context) {
        return new MyPreferences(context);
    }

    public String getUserId() {
        return sharedPreferences.getString(USER_ID, null);
    }

    public void setUserId(String userId) {
        sharedPreferences.edit().putString(USER_ID, userId).apply();
    }

    public String getJwtToken() {
        return sharedPreferences.getString(JWT_TOKEN, null);
    }

    public void setJwtToken(String jwtToken) {
        sharedPreferences.edit().putString(JWT_TOKEN, jwtToken).apply();
    }
}
