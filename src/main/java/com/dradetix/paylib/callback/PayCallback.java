package com.dradetix.paylib.callback;

/**
 * Receives a payment outcome: success, failure with a message, or cancellation.
 */
public interface PayCallback {
    void onSuccess();
    void onFail(String msg);
    void onCancel();
}
