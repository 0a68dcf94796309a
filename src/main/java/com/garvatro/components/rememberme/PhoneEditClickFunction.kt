/*
 * Wraps the view model's phone edit handler as a plain () -> Unit callback.
 */
package com.garvatro.components.rememberme

import com.garvatro.components.rememberme.savecard.SaveCardViewModel

internal class PhoneEditClickFunction(private val model: SaveCardViewModel) : () -> Unit {
    override fun invoke() {
        model.onPhoneEditClick()
    }
}
