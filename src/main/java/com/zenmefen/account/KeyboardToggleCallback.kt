package com.zenmefen.account

import com.zenmefen.checkout.CheckoutActivity
import com.zenmefen.utils.helper.KeyboardVisibilityListener

/**
 * Told when the soft keyboard opens or closes over a screen; [kind] says which:
 * 1 the checkout screen ([owner] is the CheckoutActivity): when the keyboard closes, the loyalty points field
 * loses focus, as the screen's back press and its applied points do.
 * Equal for the same owner and kind: the screen looks its registered listener up with a fresh instance.
 */
class KeyboardToggleCallback(@JvmField val owner: Any, @JvmField val kind: Int) : KeyboardVisibilityListener.Callback {

    override fun onVisibilityChanged(isOpen: Boolean) {
        if (kind == 1 && !isOpen) {
            val binding = (owner as CheckoutActivity).binding ?: return
            binding.lyLoyalty?.etPoints?.clearFocus()
        }
    }

    override fun equals(other: Any?): Boolean =
        other is KeyboardToggleCallback && other.owner === owner && other.kind == kind

    override fun hashCode(): Int = System.identityHashCode(owner) * 31 + kind
}
