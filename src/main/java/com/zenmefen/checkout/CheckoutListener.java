package com.zenmefen.checkout;

/**
 * Declares no members, so implementing it adds a type but no methods.
 */
public interface CheckoutListener {
}
