package com.cashfree.pg.network;

public enum ContentType {
    APPLICATION_JSON("application/json");

    // Sent as the Content-Type header.
    public final String value;

    ContentType(String value) {
        this.value = value;
    }
}
