/*
 * Forwards each entered phone number string to the save-card view model's onPhoneNumberChange
 * handler.
 */
package com.garvatro.components.rememberme

import com.garvatro.components.rememberme.savecard.SaveCardViewModel

internal class PhoneNumberChangeFunction(private val model: SaveCardViewModel) : (String) -> Unit {
    override fun invoke(p1: String) {
        model.onPhoneNumberChange(p1)
    }
}
