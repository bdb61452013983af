/*
 * Immutable holder of the UPI ID a subscription payment is made with.
 */
package com.cashfree.pg.core.api.subscription.upi;

public final class CFSubsUpi {

    private final String upiID;

    public CFSubsUpi(String upiID) {
        this.upiID = upiID;
    }

    public String getUpiID() {
        return upiID;
    }
}
