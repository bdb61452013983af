/*
 * Receives onStart and then onResponse or onError, or only onError when offline.
 */
package com.cashfree.pg.network;

import org.json.JSONObject;

public interface ResponseListener {

    void onStart();

    void onResponse(JSONObject response);

    void onError(JSONObject error);
}
