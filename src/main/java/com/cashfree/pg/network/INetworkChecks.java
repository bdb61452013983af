/*
 * NetworkRequest asks this before each send; false ends the request with an error.
 */
package com.cashfree.pg.network;

public interface INetworkChecks {

    boolean isNetworkConnected();
}
