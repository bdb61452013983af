/*
 * Base for payment handlers that receive network callbacks as a ResponseListener and report
 * outcomes to an InitiatePaymentListener. The base never assigns that listener, so it must be set
 * before either send helper runs. Both helpers call the listener on the current thread.
 */
package com.cashfree.pg.core.hidden.payment.handler;

import com.cashfree.pg.network.ResponseListener;

public abstract class BasePaymentHandler implements ResponseListener {

    protected final String platform;
    protected InitiatePaymentListener initiatePaymentListener;

    protected BasePaymentHandler(String source) {
        this.platform = source;
    }

    public abstract void initiatePayment(InitiatePaymentListener initiatePaymentListener);

    protected void sendOnSubsUpiIntent(String upiId, String uri) {
        initiatePaymentListener.onSubsUpiIntent(upiId, uri);
    }

    protected void sendOnSubsWebVerification() {
        initiatePaymentListener.onSubsWebVerification();
    }
}
