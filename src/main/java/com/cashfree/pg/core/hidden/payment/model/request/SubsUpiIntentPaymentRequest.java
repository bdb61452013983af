/*
 * UPI intent payment model that differs from the collect model only in its channel, "link". The
 * UPI ID is copied from the CFSubsUpi at construction, and toMap returns the map itself.
 */
package com.cashfree.pg.core.hidden.payment.model.request;

import com.cashfree.pg.base.IConversion;
import com.cashfree.pg.core.api.subscription.upi.CFSubsUpi;

import java.util.HashMap;
import java.util.Map;

public final class SubsUpiIntentPaymentRequest implements IConversion {

    private final Map<String, String> fields = new HashMap<>();

    public SubsUpiIntentPaymentRequest(CFSubsUpi cfSubsUpi) {
        fields.put("channel", "link");
        fields.put("upi_id", cfSubsUpi.getUpiID());
    }

    @Override
    public Map<String, String> toMap() {
        return fields;
    }
}
