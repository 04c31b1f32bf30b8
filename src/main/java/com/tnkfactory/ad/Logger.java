/*
 * Sends the ad code's debug and error messages to the Android log under one shared tag.
 */
package com.tnkfactory.ad;

import android.util.Log;

public class Logger {
    private static final String TAG = "tnkad";

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
