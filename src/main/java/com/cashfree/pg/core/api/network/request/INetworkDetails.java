/*
 * Gives the default request headers and whether the device has a connected network.
 */
package com.cashfree.pg.core.api.network.request;

import java.util.Map;

public interface INetworkDetails {

    Map<String, String> getDefaultHeaders();

    boolean isNetworkConnected();
}
