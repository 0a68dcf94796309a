package com.zenmefen.checkout;

/**
 * Called from InvalidOtpDialog's cancel, dismiss and both button handlers.
 */
public interface OnCloseListener {
    void onClose();
}
