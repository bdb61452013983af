/*
 * Holds a payment session's ID, order ID and environment, all fixed at construction. CFNetworkUtil
 * sends the two IDs as request headers, and the environment decides which host
 * SubsBaseNetworkRequest posts to.
 */
package com.cashfree.pg.core.api;

public final class CFSession {

    public enum Environment {
        SANDBOX,
        PRODUCTION
    }

    private final String sessionID;
    private final String orderId;
    private final Environment environment;

    public CFSession(String sessionID, String orderId, Environment environment) {
        this.sessionID = sessionID;
        this.orderId = orderId;
        this.environment = environment;
    }

    public Environment getCFEnvironment() {
        return environment;
    }

    public String getSessionID() {
        return sessionID;
    }

    public String getOrderId() {
        return orderId;
    }
}
