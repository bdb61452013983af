/*
 * Holds the uri read from a payment reply's data object; a missing uri key gives an empty string.
 */
package com.cashfree.pg.core.hidden.payment.model.response;

import com.cashfree.pg.core.hidden.network.response.ISerializable;

import org.json.JSONObject;

public final class UPIIntentData implements ISerializable {

    private String uri;

    @Override
    public void fromJSONObject(JSONObject jsonObject) {
        uri = jsonObject.optString("uri");
    }

    public String getUri() {
        return uri;
    }
}
