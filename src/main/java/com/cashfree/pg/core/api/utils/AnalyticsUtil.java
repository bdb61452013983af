package com.cashfree.pg.core.api.utils;

import com.cashfree.pg.base.logger.CFLoggerService;
import com.cashfree.pg.core.hidden.analytics.UserEvents;

import java.util.Collections;
import java.util.Map;

/** Records events as debug log lines; no analytics server is reached. */
public final class AnalyticsUtil {

    public static void addEvent(UserEvents event) {
        addEvent(event, Collections.emptyMap());
    }

    public static void addEvent(UserEvents event, Map<String, String> values) {
        CFLoggerService.getInstance().d("AnalyticsUtil", event.name() + " " + values);
    }
}
