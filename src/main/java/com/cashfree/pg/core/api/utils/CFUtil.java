/*
 * Converts JSON error objects to CFErrorResponse, and CFErrorResponse to a string map, using the
 * same keys each way: status, message, code and type.
 */
package com.cashfree.pg.core.api.utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class CFUtil {

    /**
     * optString turns a missing key into an empty string rather than null, so a JSON object with
     * only a message still gives four non-null fields.
     */
    public static CFErrorResponse getResponseFromError(JSONObject error) {
        return new CFErrorResponse(error.optString("status"), error.optString("message"),
                error.optString("code"), error.optString("type"));
    }

    public static Map<String, String> getMapFromCFErrorResponse(CFErrorResponse error) {
        Map<String, String> map = new HashMap<>();
        map.put("status", error.getStatus());
        map.put("message", error.getMessage());
        map.put("code", error.getCode());
        map.put("type", error.getType());
        return map;
    }
}
