/*
 * Declares no methods of its own beyond those it inherits from ScreenContract.
 */
package app.loyalty.ui;

import app.ui.components.ScreenContract;

public interface LoyaltyHistoryView extends ScreenContract {
}
