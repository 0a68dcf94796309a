package com.zenmefen.checkout;

/**
 * Called from InvalidOtpDialog's dismiss (which follows a cancel) and both button handlers.
 */
public interface OnCloseListener {
    void onClose();
}
