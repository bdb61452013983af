package com.cashfree.pg.core.hidden.payment.handler;

/** Hears how a payment goes on; the library's caller implements it. */
public interface InitiatePaymentListener {

    void onSubsUpiIntent(String upiId, String uri);

    void onSubsWebVerification();
}
