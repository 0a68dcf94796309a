/*
 * Abstract DialogHostFragment subclass that adds no members of its own.
 */
package com.zenmefen.cart.views;

import app.ui.components.DialogHostFragment;

public abstract class CartSchedFragment extends DialogHostFragment {
}
