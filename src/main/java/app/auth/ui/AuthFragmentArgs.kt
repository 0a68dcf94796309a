/*
 * Carries the auth screen's six boolean navigation flags and rebuilds them from a Bundle, where a
 * missing key falls back to a default: true for sign_in, false for all the rest.
 */
package app.auth.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class AuthFragmentArgs(
    val signIn: Boolean,
    val guest: Boolean,
    val history: Boolean,
    val account: Boolean,
    val elvetro: Boolean,
    @JvmField
    val checkout: Boolean
) : NavArgs {

    companion object {
        /**
         * Static so Java callers can write AuthFragmentArgs.fromBundle(bundle) without going
         * through Companion.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): AuthFragmentArgs {
            bundle.classLoader = AuthFragmentArgs::class.java.classLoader
            // An absent sign_in key means true, so only an explicit false turns sign-in off.
            val signIn = if (bundle.containsKey("sign_in")) bundle.getBoolean("sign_in") else true
            val guest = if (bundle.containsKey("guest")) bundle.getBoolean("guest") else false
            val history = if (bundle.containsKey("history")) bundle.getBoolean("history") else false
            val account = if (bundle.containsKey("account")) bundle.getBoolean("account") else false
            val elvetro = if (bundle.containsKey("elvetro")) bundle.getBoolean("elvetro") else false
            val checkout = if (bundle.containsKey("checkout")) bundle.getBoolean("checkout") else false
            return AuthFragmentArgs(signIn, guest, history, account, elvetro, checkout)
        }
    }
}
