/*
 * Click handler for an ingredient row that reports the ingredient's checked state to the holder's
 * checkout callbacks. Each view gets its own instance with a mode. Mode 0 is for the row, where
 * this listener flips the check box itself; any other value is for the check box, where the state
 * is read as it is.
 */
package com.zenmefen.menu.viewholders;

import android.view.View;

import com.zenmefen.checkout.CheckoutCallbacks;
import com.ixravel.solosdk.api.models.objects.Ingredient;

public final class IngredientClickListener implements View.OnClickListener {

    public final int mode;
    public final IngredientViewHolder holder;
    public final Ingredient ingredient;

    public IngredientClickListener(IngredientViewHolder ingredientViewHolder, Ingredient ingredient, int mode) {
        this.mode = mode;
        this.holder = ingredientViewHolder;
        this.ingredient = ingredient;
    }

    public final void onClick(View view) {
        switch (this.mode) {
            // A row tap has to flip the check box itself before reporting its state.
            // While the box is disabled (a required ingredient) the row tap does nothing.
            case 0:
                IngredientViewHolder ingredientViewHolder = this.holder;
                if (ingredientViewHolder.callbacks != null && ingredientViewHolder.check.isEnabled()) {
                    ingredientViewHolder.check.toggle();
                    ingredientViewHolder.callbacks.setIngredientSelected(ingredientViewHolder.check.isChecked(), this.ingredient);
                    return;
                }
                return;
            // A CheckBox flips its own checked state before its click listener runs, so the state
            // read here is already the new one. Without callbacks, the click only changes the box
            // visually.
            default:
                IngredientViewHolder viewHolder = this.holder;
                CheckoutCallbacks checkoutCallbacks = viewHolder.callbacks;
                if (checkoutCallbacks != null) {
                    checkoutCallbacks.setIngredientSelected(viewHolder.check.isChecked(), this.ingredient);
                    return;
                }
                return;
        }
    }
}
