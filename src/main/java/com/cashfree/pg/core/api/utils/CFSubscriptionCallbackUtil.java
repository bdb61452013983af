/*
 * Keeps one process-wide failure callback and delivers errors to it on the main thread through
 * ThreadUtil.
 */
package com.cashfree.pg.core.api.utils;

public final class CFSubscriptionCallbackUtil {

    /** The library's caller implements it to hear of failed payments. */
    public interface CFSubscriptionCallback {

        void onFailure(CFErrorResponse error);
    }

    private static volatile CFSubscriptionCallback callback;

    public static void setCallback(CFSubscriptionCallback subscriptionCallback) {
        callback = subscriptionCallback;
    }

    /**
     * The callback is read when the posted task runs, not when it is posted, so it must be set by
     * then.
     */
    public static void sendOnFailure(CFErrorResponse error) {
        ThreadUtil.runOnUIThread(() -> callback.onFailure(error));
    }
}
