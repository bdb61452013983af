/*
 * Fetches a subscription payment reconciliation with an HTTP GET. The URL is built from the
 * session's environment plus the x-request-id value taken from the session headers. The headers
 * actually sent are the defaults from networkDetails. The network checks and the listener are set
 * before the inherited NetworkRequest.execute runs.
 */
package com.cashfree.pg.core.hidden.network.request;

import com.cashfree.pg.core.hidden.utils.NetworkChecks;
import com.cashfree.pg.core.hidden.utils.StringUtils;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.network.request.INetworkDetails;
import com.cashfree.pg.core.hidden.utils.CFNetworkUtil;
import com.cashfree.pg.network.ContentType;
import com.cashfree.pg.network.GETApi;
import com.cashfree.pg.network.NetworkRequest;
import com.cashfree.pg.network.ResponseListener;

import java.util.Objects;
import java.util.concurrent.ExecutorService;

/**
 * Request class for subscription payment reconciliation
 * This class extends {@link NetworkRequest}
 */
public class SubsReconNetworkRequest extends NetworkRequest {

    public SubsReconNetworkRequest(ExecutorService executorService) {
        super("SubsReconNetworkRequest",
                ContentType.APPLICATION_JSON, new GETApi(), executorService);
    }

    @Override
    public String getDescription() {
        return "SubsReconNetworkRequest";
    }

    /**
     * Only PRODUCTION selects the production host; any other environment, null included, goes to
     * sandbox, which is the reverse default of the checkout config request.
     */
    public String getURL(CFSession.Environment environment, String orderId) {
        if (CFSession.Environment.PRODUCTION == environment) {
            return StringUtils.concat("https://api.cashfree.com/pg/sdk/subscriptions/payments/reconciliations/app/", orderId);
        }

        return StringUtils.concat("https://sandbox.cashfree.com/pg/sdk/subscriptions/payments/reconciliations/app/", orderId);
    }

    /**
     * Function to execute the network request
     *
     * @param cfSession      {@link CFSession}
     * @param networkDetails {@link INetworkDetails}
     * @param responseListener    {@link ResponseListener}
     */
    public void execute(CFSession cfSession,
                        INetworkDetails networkDetails,
                        ResponseListener responseListener) {
        // requireNonNull throws NullPointerException for a null networkDetails before the URL is
        // built.
        setNetworkChecks(new NetworkChecks(Objects.requireNonNull(networkDetails),
                12)); // network check to be added before request

        setResponseListener(responseListener);

        // The id appended to the path is read from the x-request-id entry of
        // CFNetworkUtil.getHeaders(cfSession); the body is null for a GET.
        super.execute(
                getURL(cfSession.getCFEnvironment(), CFNetworkUtil.getHeaders(cfSession).get("x-request-id")),
                null,
                networkDetails.getDefaultHeaders());
    }
}
