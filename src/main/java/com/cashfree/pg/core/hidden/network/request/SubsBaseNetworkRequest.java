/*
 * Base for subscription payment requests, each sent as a POST through NetworkRequest. execute
 * merges the caller's headers with the session's and turns the request into JSON. It logs the body
 * under the request identifier when asked, then sends it to the fixed payments path on the
 * production or sandbox host.
 */
package com.cashfree.pg.core.hidden.network.request;

import com.cashfree.pg.base.logger.CFLoggerService;
import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.network.request.INetworkDetails;
import com.cashfree.pg.core.hidden.payment.model.request.InitiateSubsPaymentRequest;
import com.cashfree.pg.core.hidden.utils.CFNetworkUtil;
import com.cashfree.pg.network.ContentType;
import com.cashfree.pg.network.NetworkRequest;
import com.cashfree.pg.network.POSTApi;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

/** POSTs a subscription payment to the payments path of the session environment's host. */
public abstract class SubsBaseNetworkRequest extends NetworkRequest {

    protected SubsBaseNetworkRequest(String identifier, ContentType contentType, ExecutorService executorService) {
        // The POSTApi marker makes NetworkRequest use the POST method.
        super(identifier, contentType, new POSTApi(), executorService);
    }

    /**
     * Subclasses can override this to add headers; the base returns the details' default headers
     * unchanged.
     */
    protected Map<String, String> getHeaders(INetworkDetails networkDetails) {
        return networkDetails.getDefaultHeaders();
    }

    public void execute(InitiateSubsPaymentRequest<?> request, CFSession.Environment environment,
                        Map<String, String> headers) {
        // This shorter form always logs the body.
        execute(request, environment, headers, true);
    }

    /** logBody is false for bodies that carry card or bank details. */
    public void execute(InitiateSubsPaymentRequest<?> request, CFSession.Environment environment,
                        Map<String, String> headers, boolean logBody) {
        // The caller's map is copied, so it is left untouched. Session headers are put in
        // afterwards, so they win on a shared key: a caller's x-session-id is replaced by the
        // session's.
        Map<String, String> allHeaders = new HashMap<>(headers);
        allHeaders.putAll(CFNetworkUtil.getHeaders(request.getCfSession()));
        JSONObject body = request.toJSON();
        if (logBody) {
            CFLoggerService.getInstance().d(getIdentifier(), body.toString());
        }
        // Only PRODUCTION selects the production host; SANDBOX, and also a null environment, go to
        // the sandbox host.
        String host = environment == CFSession.Environment.PRODUCTION
                ? "https://api.cashfree.com" : "https://sandbox.cashfree.com";
        execute(host + "/pg/sdk/subscriptions/payments", body, allHeaders);
    }
}
