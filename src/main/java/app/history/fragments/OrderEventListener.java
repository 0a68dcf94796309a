/*
 * Callback pair: one method delivers an order count with its items, and the other signals closing.
 */
package app.history.fragments;

import java.util.List;

public interface OrderEventListener {
	void onItemsLoaded(String orderCount, List items);
	void onClosed();
}
