/*
 * Abstract base for payments that keeps the session and a source string, both passed up unchanged
 * by subclasses such as CFSubsUpiPayment.
 */
package com.cashfree.pg.core.api.base;

import com.cashfree.pg.core.api.CFSession;

public abstract class CFPayment {

    private final CFSession cfSession;
    private final String source;

    protected CFPayment(CFSession cfSession, String source) {
        this.cfSession = cfSession;
        this.source = source;
    }

    public CFSession getCfSession() {
        return cfSession;
    }

    public String getSource() {
        return source;
    }
}
