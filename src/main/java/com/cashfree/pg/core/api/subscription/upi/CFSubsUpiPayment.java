/*
 * A subscription payment that carries a CFSubsUpi beside the session and source kept by CFPayment.
 * The UPI request models take that CFSubsUpi to read the ID.
 */
package com.cashfree.pg.core.api.subscription.upi;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.base.CFPayment;

public final class CFSubsUpiPayment extends CFPayment {

    private final CFSubsUpi cfSubsUpi;

    public CFSubsUpiPayment(CFSession cfSession, CFSubsUpi cfSubsUpi, String source) {
        super(cfSession, source);
        this.cfSubsUpi = cfSubsUpi;
    }

    public CFSubsUpi getCfSubsUpi() {
        return cfSubsUpi;
    }
}
