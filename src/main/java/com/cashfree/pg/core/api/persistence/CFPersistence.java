/*
 * One process-wide instance holds a single URL, which is null until stored. The field is volatile,
 * so a store on one thread is seen by reads on others.
 */
package com.cashfree.pg.core.api.persistence;

public final class CFPersistence {

    private static final CFPersistence INSTANCE = new CFPersistence();

    private volatile String url;

    private CFPersistence() {
    }

    public static CFPersistence getInstance() {
        return INSTANCE;
    }

    public void storeURL(String url) {
        this.url = url;
    }

    public String getURL() {
        return url;
    }
}
