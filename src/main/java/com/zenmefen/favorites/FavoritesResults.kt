package com.zenmefen.favorites

import androidx.fragment.app.Fragment

/**
 * Listens, for this fragment's view lifetime, for the result a dialog shown on the same fragment manager sets under
 * [key] (the clear-basket dialog sets "CURRENT_CART_KEY" once the basket changed) and hands [onResult] the value
 * stored under that key, or null when the result carries none of type [T].
 */
inline fun <reified T> Fragment.receiveData(key: String, crossinline onResult: (T?) -> Unit) {
    parentFragmentManager.setFragmentResultListener(key, viewLifecycleOwner) { _, bundle ->
        @Suppress("DEPRECATION")
        onResult(bundle.get(key) as? T)
    }
}
