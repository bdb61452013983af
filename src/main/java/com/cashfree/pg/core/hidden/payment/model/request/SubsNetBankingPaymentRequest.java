/*
 * Net banking payment model: a map of channel "netbanking" and the bank code, built once and
 * returned as is by toMap.
 */
package com.cashfree.pg.core.hidden.payment.model.request;

import com.cashfree.pg.base.IConversion;

import java.util.HashMap;
import java.util.Map;

public final class SubsNetBankingPaymentRequest implements IConversion {

    private final Map<String, String> fields = new HashMap<>();

    public SubsNetBankingPaymentRequest(String bankCode) {
        fields.put("channel", "netbanking");
        fields.put("netbanking_bank_code", bankCode);
    }

    @Override
    public Map<String, String> toMap() {
        return fields;
    }
}
