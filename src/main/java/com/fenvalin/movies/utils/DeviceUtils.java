/*
 * A single short-toast helper; callers need not check the context themselves.
 */
package com.fenvalin.movies.utils;

import android.content.Context;
import android.widget.Toast;

public class DeviceUtils {
    /** A fragment that has gone has no context left, and then no toast shows. */
    public static void showToastMessage(Context context, String message) {
        if (context!=null) Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
