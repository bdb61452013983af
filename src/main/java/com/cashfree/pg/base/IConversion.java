/*
 * Implementers give a string map, and toJSON wraps it in a fresh JSONObject on each call.
 */
package com.cashfree.pg.base;

import java.util.Map;

import org.json.JSONObject;

public interface IConversion {

    default JSONObject toJSON() {
        return new JSONObject(toMap());
    }

    Map<String, String> toMap();
}
