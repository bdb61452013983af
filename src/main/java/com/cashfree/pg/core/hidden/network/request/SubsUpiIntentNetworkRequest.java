/*
 * Sends a UPI intent subscription payment through SubsBaseNetworkRequest. The listener and the
 * network checks are set before the base execute is called with the wrapped request, its
 * environment and headers built from networkDetails.
 */
package com.cashfree.pg.core.hidden.network.request;

import com.cashfree.pg.core.hidden.utils.NetworkChecks;

import com.cashfree.pg.core.api.network.request.INetworkDetails;
import com.cashfree.pg.core.hidden.payment.model.request.InitiateSubsPaymentRequest;
import com.cashfree.pg.core.hidden.payment.model.request.SubsUpiIntentPaymentRequest;
import com.cashfree.pg.network.ContentType;
import com.cashfree.pg.network.ResponseListener;

import java.util.Objects;
import java.util.concurrent.ExecutorService;

/**
 * Makes Payment Request for Upi Intent
 */
public final class SubsUpiIntentNetworkRequest extends SubsBaseNetworkRequest {

    public SubsUpiIntentNetworkRequest(ExecutorService executorService) {
        super("SubsUpiIntentNetworkRequest", ContentType.APPLICATION_JSON, executorService);
    }

    @Override
    public String getDescription() {
        return "SubsUpiIntentNetworkRequest";
    }

    public void execute
            (InitiateSubsPaymentRequest<SubsUpiIntentPaymentRequest> subsPaymentRequest,
             INetworkDetails networkDetails,
             ResponseListener responseListener) {

        setResponseListener(responseListener);

        // requireNonNull rejects a null networkDetails with NullPointerException before any
        // request is made.
        setNetworkChecks(new NetworkChecks(Objects.requireNonNull(networkDetails),
                12)); // network check to be added before request

        // Like the UPI collect request, this calls the three-argument base execute; the reply goes
        // to the listener registered above.
        super.execute(subsPaymentRequest, subsPaymentRequest.getEnvironment(), getHeaders(networkDetails));
    }
}
