/*
 * A single shared instance forwards error and debug messages, with the caller's tag, straight to
 * Android's Log, and getInstance returns that same instance every time.
 */
package com.cashfree.pg.base.logger;

import android.util.Log;

public final class CFLoggerService {

    private static final CFLoggerService INSTANCE = new CFLoggerService();

    private CFLoggerService() {
    }

    public static CFLoggerService getInstance() {
        return INSTANCE;
    }

    public void e(String tag, String message) {
        Log.e(tag, message);
    }

    public void d(String tag, String message) {
        Log.d(tag, message);
    }
}
