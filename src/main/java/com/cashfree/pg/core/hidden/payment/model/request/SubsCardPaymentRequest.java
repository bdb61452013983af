/*
 * Card payment model. The constructor fills one map with channel "card" plus the card number,
 * holder name, expiry month, expiry year and CVV under their request keys, and toMap returns that
 * same map.
 */
package com.cashfree.pg.core.hidden.payment.model.request;

import com.cashfree.pg.base.IConversion;

import java.util.HashMap;
import java.util.Map;

public final class SubsCardPaymentRequest implements IConversion {

    private final Map<String, String> fields = new HashMap<>();

    public SubsCardPaymentRequest(String cardNumber, String cardHolderName, String cardExpiryMonth,
                                  String cardExpiryYear, String cardCvv) {
        fields.put("channel", "card");
        fields.put("card_number", cardNumber);
        fields.put("card_holder_name", cardHolderName);
        fields.put("card_expiry_mm", cardExpiryMonth);
        fields.put("card_expiry_yy", cardExpiryYear);
        fields.put("card_cvv", cardCvv);
    }

    @Override
    public Map<String, String> toMap() {
        // Returns the map itself, not a copy, so a caller's changes show up in later toJSON calls.
        return fields;
    }
}
