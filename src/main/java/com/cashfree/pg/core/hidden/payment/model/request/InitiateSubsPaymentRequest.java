/*
 * Wraps a session, one payment model and a platform string into the body of a subscription payment
 * call.
 */
package com.cashfree.pg.core.hidden.payment.model.request;

import com.cashfree.pg.base.IConversion;
import com.cashfree.pg.core.api.CFSession;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class InitiateSubsPaymentRequest<T extends IConversion> {

    private final CFSession cfSession;
    private final T payment;
    private final String platform;

    public InitiateSubsPaymentRequest(CFSession cfSession, T payment, String platform) {
        this.cfSession = cfSession;
        this.payment = payment;
        this.platform = platform;
    }

    public CFSession.Environment getEnvironment() {
        return cfSession.getCFEnvironment();
    }

    public CFSession getCfSession() {
        return cfSession;
    }

    /**
     * Nests the model's JSON under payment_method beside platform. A UPI intent model with
     * platform "android" gives
     * {"payment_method":{"channel":"link","upi_id":…},"platform":"android"}. A new object is built
     * on each call.
     */
    public JSONObject toJSON() {
        Map<String, Object> json = new HashMap<>();
        json.put("payment_method", payment.toJSON());
        json.put("platform", platform);
        return new JSONObject(json);
    }
}
