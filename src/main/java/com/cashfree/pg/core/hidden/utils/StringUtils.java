/*
 * String helpers. logException appends the exception message to the caller's builder before
 * logging it at error level, so the builder keeps that text afterwards.
 */
package com.cashfree.pg.core.hidden.utils;

import com.cashfree.pg.base.logger.CFLoggerService;

public final class StringUtils {

    public static String concat(String first, String second) {
        return first + second;
    }

    public static void logException(Exception e, StringBuilder prefix, CFLoggerService logger, String tag) {
        logger.e(tag, prefix.append(e.getMessage()).toString());
    }
}
