/*
 * INetworkChecks whose mode picks the answer. Mode 12 casts X to INetworkDetails and asks it; any
 * other mode reports no network, so NetworkRequest answers with its not-connected error.
 */
package com.cashfree.pg.core.hidden.utils;

import com.cashfree.pg.core.api.network.request.INetworkDetails;
import com.cashfree.pg.network.INetworkChecks;

public final class NetworkChecks implements INetworkChecks {

    public final Object X;
    // Mode 12 asks the INetworkDetails in X.
    public final int mode;

    public NetworkChecks(Object x, int mode) {
        this.mode = mode;
        X = x;
    }

    @Override
    public boolean isNetworkConnected() {
        return mode == 12 && ((INetworkDetails) X).isNetworkConnected();
    }
}
