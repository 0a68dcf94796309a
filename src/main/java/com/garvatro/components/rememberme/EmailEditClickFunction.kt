/*
 * Wraps the view model's email edit handler as a plain () -> Unit callback.
 */
package com.garvatro.components.rememberme

import com.garvatro.components.rememberme.savecard.SaveCardViewModel

internal class EmailEditClickFunction(private val model: SaveCardViewModel) : () -> Unit {
    override fun invoke() {
        model.onEmailEditClick()
    }
}
