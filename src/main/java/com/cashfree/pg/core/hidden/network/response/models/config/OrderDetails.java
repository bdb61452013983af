/*
 * Reads the order ID, amount and currency from an order details JSON object. Each field keeps its
 * default value until fromJSONObject runs.
 */
package com.cashfree.pg.core.hidden.network.response.models.config;

import com.cashfree.pg.core.hidden.network.response.ISerializable;

import org.json.JSONObject;

public final class OrderDetails implements ISerializable {

    private String orderId;
    private double orderAmount;
    private String orderCurrency;

    /** A null object throws NullPointerException, which CheckoutConfigResponse logs. */
    @Override
    public void fromJSONObject(JSONObject jsonObject) {
        orderId = jsonObject.optString("orderId");
        // optDouble gives NaN for a missing or non-numeric amount. The sandbox config's empty
        // orderDetails therefore leaves the ID and currency as empty strings and the amount as
        // NaN.
        orderAmount = jsonObject.optDouble("orderAmount");
        orderCurrency = jsonObject.optString("orderCurrency");
    }

    public String getOrderId() {
        return orderId;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public String getOrderCurrency() {
        return orderCurrency;
    }
}
