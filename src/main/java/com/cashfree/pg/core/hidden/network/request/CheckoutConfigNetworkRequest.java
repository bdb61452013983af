/*
 * Fetches the checkout configuration with an HTTP GET whose URL depends on the session's
 * environment. The constructor fixes the identifier, the JSON content type, the GET method and the
 * executor. execute then attaches the network checks and the listener, and hands the URL, a null
 * body and the default headers to the inherited NetworkRequest.execute.
 */
package com.cashfree.pg.core.hidden.network.request;

import com.cashfree.pg.core.hidden.utils.NetworkChecks;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.base.CFPayment;
import com.cashfree.pg.core.api.network.request.INetworkDetails;
import com.cashfree.pg.network.ContentType;
import com.cashfree.pg.network.GETApi;
import com.cashfree.pg.network.NetworkRequest;
import com.cashfree.pg.network.ResponseListener;

import java.util.Objects;
import java.util.concurrent.ExecutorService;

/**
 * Request class for checkout config
 * This class extends {@link NetworkRequest}
 */
public class CheckoutConfigNetworkRequest extends NetworkRequest {

    public CheckoutConfigNetworkRequest(ExecutorService executorService) {
        super("CheckoutConfigNetworkRequest",
                ContentType.APPLICATION_JSON, new GETApi(), executorService);
    }

    /**
     * Only SANDBOX selects the sandbox host; every other value, null included, falls through to
     * the production URL.
     */
    private String getURL(CFSession.Environment environment) {
        if (environment == CFSession.Environment.SANDBOX) {
            return "https://sandbox.cashfree.com/pg/checkouts/configurations";
        }

        return "https://api.cashfree.com/pg/checkouts/configurations";
    }

    /**
     * Function to execute the network request
     *
     * @param payment        {@link CFPayment}
     * @param networkDetails {@link INetworkDetails}
     * @param responseListener    {@link ResponseListener}
     */
    public void execute(CFPayment payment,
                        INetworkDetails networkDetails,
                        ResponseListener responseListener) {

        // requireNonNull makes a null networkDetails throw NullPointerException here, before
        // anything is sent.
        setNetworkChecks(new NetworkChecks(Objects.requireNonNull(networkDetails),
                12)); // network check to be added before request

        setResponseListener(responseListener);

        // A GET carries no body, so null is passed; the environment is read from the payment's
        // session.
        super.execute(
                getURL(payment.getCfSession().getCFEnvironment()),
                null,
                networkDetails.getDefaultHeaders());

    }

    @Override
    public String getDescription() {
        return getIdentifier();
    }
}
