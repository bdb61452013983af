/*
 * Fills the given model from the reply's data object and keeps the model. A reply without a data
 * object passes null to fromJSONObject.
 */
package com.cashfree.pg.core.hidden.payment.model.response;

import com.cashfree.pg.core.hidden.network.response.ISerializable;

import org.json.JSONObject;

public final class PaymentResponse<T extends ISerializable> {

    private final T data;

    public PaymentResponse(JSONObject response, T data) {
        data.fromJSONObject(response.optJSONObject("data"));
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
