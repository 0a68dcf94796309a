package com.zenmefen.account

import androidx.core.view.isVisible
import com.zenmefen.checkout.CheckoutActivity
import com.zenmefen.utils.helper.KeyboardVisibilityListener

/**
 * Told when the soft keyboard opens or closes over a screen; [kind] says which:
 * 1 the checkout screen ([owner] is the CheckoutActivity): its payment footer (the place-order bar) is
 * hidden while the keyboard is up and shown again once it closes.
 * Equal for the same owner and kind: the screen looks its registered listener up with a fresh instance.
 */
class KeyboardToggleCallback(@JvmField val owner: Any, @JvmField val kind: Int) : KeyboardVisibilityListener.Callback {

    override fun onVisibilityChanged(isOpen: Boolean) {
        if (kind == 1) {
            val binding = (owner as CheckoutActivity).binding ?: return
            binding.paymentFooter.isVisible = !isOpen
        }
    }

    override fun equals(other: Any?): Boolean =
        other is KeyboardToggleCallback && other.owner === owner && other.kind == kind

    override fun hashCode(): Int = System.identityHashCode(owner) * 31 + kind
}
