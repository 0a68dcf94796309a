package com.zenmefen.checkout;

/**
 * Declares no members; OtpClickListener casts a non-null instance to CheckoutActivity.
 */
public interface CheckoutHost {
}
