/*
 * Memberless marker; NetworkRequest uses GET for any api that is not a POSTApi.
 */
package com.cashfree.pg.network;

public final class GETApi {
}
