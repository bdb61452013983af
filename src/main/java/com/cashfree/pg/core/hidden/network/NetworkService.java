/*
 * Android-backed INetworkDetails that also starts UPI intent subscription requests. Headers come
 * from a fixed value and connectivity from ConnectivityManager. Every request it starts shares one
 * single-thread executor, so requests run one at a time in the order they were submitted.
 */
package com.cashfree.pg.core.hidden.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.cashfree.pg.core.api.network.request.INetworkDetails;
import com.cashfree.pg.core.hidden.network.request.SubsUpiIntentNetworkRequest;
import com.cashfree.pg.core.hidden.payment.model.request.InitiateSubsPaymentRequest;
import com.cashfree.pg.core.hidden.payment.model.request.SubsUpiIntentPaymentRequest;
import com.cashfree.pg.network.ResponseListener;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class NetworkService implements INetworkDetails {

    private final Context context;
    private final ExecutorService executorService = Executors.newSingleThreadExecutor();

    public NetworkService(Context context) {
        this.context = context;
    }

    @Override
    public Map<String, String> getDefaultHeaders() {
        // A new mutable map on each call, so callers can add headers without affecting later
        // calls.
        return new HashMap<>(Map.of("Accept", "application/json"));
    }

    @Override
    public boolean isNetworkConnected() {
        // A missing active network counts as not connected.
        NetworkInfo network = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public void makeSubsUpiIntentPaymentRequest(InitiateSubsPaymentRequest<SubsUpiIntentPaymentRequest> request,
                                                ResponseListener responseListener) {
        // A new request object per call, with this service passed along as the network details.
        new SubsUpiIntentNetworkRequest(executorService).execute(request, this, responseListener);
    }
}
