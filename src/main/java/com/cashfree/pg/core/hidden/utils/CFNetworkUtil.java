/*
 * Builds a fresh header map on each call from the session, sending its session ID as x-session-id
 * and its order ID as x-request-id.
 */
package com.cashfree.pg.core.hidden.utils;

import com.cashfree.pg.core.api.CFSession;

import java.util.HashMap;
import java.util.Map;

public final class CFNetworkUtil {

    public static Map<String, String> getHeaders(CFSession cfSession) {
        Map<String, String> headers = new HashMap<>();
        headers.put("x-session-id", cfSession.getSessionID());
        headers.put("x-request-id", cfSession.getOrderId());
        return headers;
    }
}
