/*
 * Runnable whose mode picks the work. With mode 29, run passes X as the
 * CFSubsUpiIntentPaymentHandler and Y as its PaymentResponse to handleUpiIntentResponse; any other
 * mode does nothing. The casts throw ClassCastException if X or Y hold other types.
 */
package com.cashfree.pg.core.hidden.utils;

import com.cashfree.pg.core.hidden.payment.handler.CFSubsUpiIntentPaymentHandler;
import com.cashfree.pg.core.hidden.payment.model.response.PaymentResponse;

public final class ResponseRunnable implements Runnable {

    public final Object X;
    public final Object Y;
    // Mode 29 hands the response in Y to the handler in X.
    public final int mode;

    public ResponseRunnable(Object x, Object y, int mode) {
        this.mode = mode;
        X = x;
        Y = y;
    }

    @Override
    public void run() {
        if (mode == 29) {
            CFSubsUpiIntentPaymentHandler.handleUpiIntentResponse((CFSubsUpiIntentPaymentHandler) X, (PaymentResponse) Y);
        }
    }
}
