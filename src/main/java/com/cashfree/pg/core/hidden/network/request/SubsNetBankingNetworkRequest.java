/*
 * Sends a net banking subscription payment through SubsBaseNetworkRequest. The listener and the
 * network checks are set first. Then the wrapped request, the environment it carries and headers
 * derived from networkDetails go to the base execute.
 */
package com.cashfree.pg.core.hidden.network.request;

import com.cashfree.pg.core.hidden.utils.NetworkChecks;

import com.cashfree.pg.core.api.network.request.INetworkDetails;
import com.cashfree.pg.core.hidden.payment.model.request.InitiateSubsPaymentRequest;
import com.cashfree.pg.core.hidden.payment.model.request.SubsNetBankingPaymentRequest;
import com.cashfree.pg.network.ContentType;
import com.cashfree.pg.network.ResponseListener;

import java.util.Objects;
import java.util.concurrent.ExecutorService;

/**
 * Makes Subscription Payment Request for SubsNetBankingPaymentRequest
 */
public final class SubsNetBankingNetworkRequest extends SubsBaseNetworkRequest {

    public SubsNetBankingNetworkRequest(ExecutorService executorService) {
        super("SubsNetBankingNetworkRequest", ContentType.APPLICATION_JSON, executorService);
    }

    @Override
    public String getDescription() {
        return "SubsNetBankingNetworkRequest";
    }

    public void execute(InitiateSubsPaymentRequest<SubsNetBankingPaymentRequest> subsPaymentRequest,
                        INetworkDetails networkDetails,
                        ResponseListener responseListener) {

        setResponseListener(responseListener);

        // A null networkDetails fails here with NullPointerException, so no request is started.
        setNetworkChecks(new NetworkChecks(Objects.requireNonNull(networkDetails),
                12)); // network check to be added before request

        // Same call shape as the card request, including the trailing false; the UPI requests call
        // the three-argument overload instead.
        super.execute(subsPaymentRequest, subsPaymentRequest.getEnvironment(), getHeaders(networkDetails), false);
    }
}
