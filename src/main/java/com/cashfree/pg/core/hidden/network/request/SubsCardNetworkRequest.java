/*
 * Sends a card subscription payment by delegating to SubsBaseNetworkRequest. execute registers the
 * response listener and the network checks first. It then passes the wrapped request, its
 * environment, headers built from networkDetails and false to the base execute.
 */
package com.cashfree.pg.core.hidden.network.request;

import com.cashfree.pg.core.hidden.utils.NetworkChecks;

import com.cashfree.pg.core.api.network.request.INetworkDetails;
import com.cashfree.pg.core.hidden.payment.model.request.InitiateSubsPaymentRequest;
import com.cashfree.pg.core.hidden.payment.model.request.SubsCardPaymentRequest;
import com.cashfree.pg.network.ContentType;
import com.cashfree.pg.network.ResponseListener;

import java.util.Objects;
import java.util.concurrent.ExecutorService;

/**
 * Makes Payment Request for Card
 */
public final class SubsCardNetworkRequest extends SubsBaseNetworkRequest {

    public SubsCardNetworkRequest(ExecutorService executorService) {
        super("SubsCardNetworkRequest", ContentType.APPLICATION_JSON, executorService);
    }

    @Override
    public String getDescription() {
        return "SubsCardNetworkRequest";
    }

    public void execute(InitiateSubsPaymentRequest<SubsCardPaymentRequest> subsPaymentRequest,
                        INetworkDetails networkDetails,
                        ResponseListener responseListener) {

        setResponseListener(responseListener);

        // requireNonNull throws NullPointerException for a null networkDetails before the base
        // execute is reached.
        setNetworkChecks(new NetworkChecks(Objects.requireNonNull(networkDetails),
                12)); // network check to be added before request

        // Unlike the UPI requests, this uses the four-argument base execute with false as the last
        // argument.
        super.execute(subsPaymentRequest, subsPaymentRequest.getEnvironment(), getHeaders(networkDetails), false);

    }
}
