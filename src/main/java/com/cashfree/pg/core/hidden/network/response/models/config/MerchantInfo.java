/*
 * Reads the merchant name from a merchant details JSON object. The name stays null until
 * fromJSONObject succeeds, and a missing key gives an empty string.
 */
package com.cashfree.pg.core.hidden.network.response.models.config;

import com.cashfree.pg.core.hidden.network.response.ISerializable;

import org.json.JSONObject;

public final class MerchantInfo implements ISerializable {

    private String merchantName;

    /** A null object throws NullPointerException, which CheckoutConfigResponse logs. */
    @Override
    public void fromJSONObject(JSONObject jsonObject) {
        merchantName = jsonObject.optString("merchantName");
    }

    public String getMerchantName() {
        return merchantName;
    }
}
