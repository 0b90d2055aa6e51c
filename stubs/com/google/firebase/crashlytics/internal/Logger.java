package com.google.firebase.crashlytics.internal;

import android.util.Log;

/**
 * Stand-in for the Crashlytics logger (firebase-crashlytics does not resolve here with its
 * dependencies): the members called, writing to logcat under the tag "FirebaseCrashlytics".
 */
public final class Logger {
    public static final String TAG = "FirebaseCrashlytics";
    private static final Logger DEFAULT_LOGGER = new Logger();

    private Logger() {
    }

    public static Logger getLogger() {
        return DEFAULT_LOGGER;
    }

    public void v(String text) {
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
            Log.v(TAG, text, null);
        }
    }

    public void w(String text) {
        if (Log.isLoggable(TAG, Log.WARN)) {
            Log.w(TAG, text, null);
        }
    }
}
