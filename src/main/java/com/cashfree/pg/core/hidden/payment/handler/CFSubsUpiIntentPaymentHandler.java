/*
 * Runs a UPI intent subscription payment. It builds the request and hands it to NetworkService
 * with itself as the callback, then turns the reply into either an intent launch or a web
 * verification. initiatePayment starts the flow, and the overridden onStart, onResponse and
 * onError handle what follows. onResponse stores the returned URI and, in production only, posts a
 * ResponseRunnable to the UI thread. handleUpiIntentResponse is the static route into the private
 * onUpiIntentResponse, which reports the UPI ID and the URI. Failures are converted to
 * CFErrorResponse and reported through CFSubscriptionCallbackUtil.
 */
package com.cashfree.pg.core.hidden.payment.handler;

import com.cashfree.pg.core.hidden.utils.ResponseRunnable;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.persistence.CFPersistence;
import com.cashfree.pg.core.api.subscription.upi.CFSubsUpi;
import com.cashfree.pg.core.api.subscription.upi.CFSubsUpiPayment;
import com.cashfree.pg.core.api.utils.AnalyticsUtil;
import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.core.api.utils.CFSubscriptionCallbackUtil;
import com.cashfree.pg.core.api.utils.CFUtil;
import com.cashfree.pg.core.api.utils.ThreadUtil;
import com.cashfree.pg.core.hidden.analytics.UserEvents;
import com.cashfree.pg.core.hidden.network.NetworkService;
import com.cashfree.pg.core.hidden.payment.model.request.InitiateSubsPaymentRequest;
import com.cashfree.pg.core.hidden.payment.model.request.SubsUpiIntentPaymentRequest;
import com.cashfree.pg.core.hidden.payment.model.response.PaymentResponse;
import com.cashfree.pg.core.hidden.payment.model.response.UPIIntentData;

import org.json.JSONObject;

public final class CFSubsUpiIntentPaymentHandler extends BasePaymentHandler {

    private final CFSession cfSession;
    private final CFSubsUpi cfSubsUpi;
    private final NetworkService networkService;

    /**
     * Private, so instances come only from GET, which copies the session, the UPI details and the
     * source out of the CFSubsUpiPayment.
     */
    private CFSubsUpiIntentPaymentHandler(CFSession cfSession,
                                          CFSubsUpi cfSubsUpi,
                                          String source,
                                          NetworkService networkService) {
        super(source);
        this.cfSession = cfSession;
        this.cfSubsUpi = cfSubsUpi;
        this.networkService = networkService;
    }

    public static CFSubsUpiIntentPaymentHandler GET(CFSubsUpiPayment cfSubsUpiPayment, NetworkService networkService) {
        return new CFSubsUpiIntentPaymentHandler(cfSubsUpiPayment.getCfSession(),
                cfSubsUpiPayment.getCfSubsUpi(),
                cfSubsUpiPayment.getSource(),
                networkService
        );
    }

    /**
     * Public and static, so code outside the class that holds a handler can deliver a response to
     * the private onUpiIntentResponse.
     */
    public static void handleUpiIntentResponse(CFSubsUpiIntentPaymentHandler orderPayHandler, PaymentResponse response) {
        orderPayHandler.onUpiIntentResponse(response);
    }

    private void handleOrderPayFailure(CFErrorResponse error) {
        CFSubscriptionCallbackUtil.sendOnFailure(error);
    }

    private void onUpiIntentResponse(PaymentResponse response) {
        // The data is cast to UPIIntentData, so a response built with another data type throws
        // ClassCastException here.
        sendOnSubsUpiIntent(cfSubsUpi.getUpiID(), ((UPIIntentData) response.getData()).getUri());
    }

    @Override
    public void initiatePayment(InitiatePaymentListener initiatePaymentListener) {
        this.initiatePaymentListener = initiatePaymentListener;
        AnalyticsUtil.addEvent(UserEvents.SUBSCRIPTION_UPI_INTENT_PAYMENT_INITIATED);
        InitiateSubsPaymentRequest<SubsUpiIntentPaymentRequest> request =
                new InitiateSubsPaymentRequest<>(cfSession, new SubsUpiIntentPaymentRequest(cfSubsUpi), platform);
        // Passing this makes the handler the callback target, so its onStart, onResponse and
        // onError overrides deal with the outcome.
        networkService.makeSubsUpiIntentPaymentRequest(request, this);
    }

    @Override
    public void onError(JSONObject errorData) {
        // The error JSON becomes a CFErrorResponse, whose map form is attached to the failure
        // event before the failure is sent.
        CFErrorResponse error = CFUtil.getResponseFromError(errorData);
        AnalyticsUtil.addEvent(UserEvents.SUBSCRIPTION_UPI_INTENT_PAYMENT_FAILURE, CFUtil.getMapFromCFErrorResponse(error));
        handleOrderPayFailure(error);
    }

    @Override
    public void onResponse(JSONObject responseObject) {
        AnalyticsUtil.addEvent(UserEvents.SUBSCRIPTION_UPI_INTENT_PAYMENT_API_SUCCESSFUL);
        PaymentResponse<UPIIntentData> paymentResponse = new PaymentResponse<>(responseObject, new UPIIntentData());
        // The URI is persisted before the branch, so it is stored in production and non-production
        // runs alike.
        CFPersistence.getInstance().storeURL(paymentResponse.getData().getUri());
        // Only PRODUCTION goes on to the intent flow on the UI thread; any other environment sends
        // a web verification instead.
        if (CFSession.Environment.PRODUCTION == cfSession.getCFEnvironment()) {
            ThreadUtil.runOnUIThread(
                    new ResponseRunnable(this, paymentResponse, 29)); //send control to initiateSubs app;
        } else {
            AnalyticsUtil.addEvent(UserEvents.SUBSCRIPTION_UPI_INTENT_PAYMENT_VERIFY_SENT);
            sendOnSubsWebVerification();
        }
    }

    @Override
    public void onStart() {
        AnalyticsUtil.addEvent(UserEvents.SUBSCRIPTION_UPI_INTENT_PAYMENT_API_INITIATED);
    }
}
