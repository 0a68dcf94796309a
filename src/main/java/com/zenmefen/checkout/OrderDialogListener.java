/*
 * Marker interface with no methods; implementing it adds no behaviour.
 */
package com.zenmefen.checkout;

public interface OrderDialogListener {
}
