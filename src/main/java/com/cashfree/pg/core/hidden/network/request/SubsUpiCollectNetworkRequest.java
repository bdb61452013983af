/*
 * Sends a UPI collect subscription payment through SubsBaseNetworkRequest. execute sets the
 * listener and the network checks, then hands the wrapped request, its environment and headers
 * built from networkDetails to the base execute.
 */
package com.cashfree.pg.core.hidden.network.request;

import com.cashfree.pg.core.hidden.utils.NetworkChecks;

import com.cashfree.pg.core.api.network.request.INetworkDetails;
import com.cashfree.pg.core.hidden.payment.model.request.InitiateSubsPaymentRequest;
import com.cashfree.pg.core.hidden.payment.model.request.SubsUpiCollectPaymentRequest;
import com.cashfree.pg.network.ContentType;
import com.cashfree.pg.network.ResponseListener;

import java.util.Objects;
import java.util.concurrent.ExecutorService;

/**
 * Makes Payment Request for Upi_Collect
 */
public final class SubsUpiCollectNetworkRequest extends SubsBaseNetworkRequest {

    public SubsUpiCollectNetworkRequest(ExecutorService executorService) {
        super("SubsUpiCollectNetworkRequest", ContentType.APPLICATION_JSON, executorService);
    }

    public void execute(InitiateSubsPaymentRequest<SubsUpiCollectPaymentRequest> subsPaymentRequest,
                        INetworkDetails networkDetails,
                        ResponseListener responseListener) {

        setResponseListener(responseListener);

        // A null networkDetails throws NullPointerException here, stopping the request before it
        // is sent.
        setNetworkChecks(new NetworkChecks(Objects.requireNonNull(networkDetails),
                12)); // network check to be added before request

        // Uses the three-argument base execute, unlike the card and net banking requests, which
        // pass an extra false.
        super.execute(subsPaymentRequest, subsPaymentRequest.getEnvironment(), getHeaders(networkDetails));
    }

    @Override
    public String getDescription() {
        return "SubsUpiCollectNetworkRequest";
    }
}
