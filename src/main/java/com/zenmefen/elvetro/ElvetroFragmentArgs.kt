/*
 * Holds the two navigation arguments of the elvetro screen and compares them by value. fromBundle
 * reads both keys from a Bundle and supplies defaults when a key is missing.
 */
package com.zenmefen.elvetro

import android.os.Bundle
import androidx.navigation.NavArgs

class ElvetroFragmentArgs(
    val elvetroStorePosition: Int,
    val elvetro: Boolean
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ElvetroFragmentArgs) {
            return false
        }
        if (elvetro != other.elvetro) {
            return false
        }
        return elvetroStorePosition == other.elvetroStorePosition
    }

    override fun hashCode(): Int {
        // For example, elvetro = true (hash 1231) and position 2 give 1231 * 31 + 2 = 38163.
        return elvetro.hashCode() * 31 + elvetroStorePosition.hashCode()
    }

    override fun toString(): String {
        return "ElvetroFragmentArgs(elvetro=$elvetro, elvetroStorePosition=$elvetroStorePosition)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ElvetroFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = ElvetroFragmentArgs::class.java.classLoader
            // A missing "elvetro" key gives true and a missing "elvetro_store_position" key gives
            // -1, so an empty bundle yields elvetro = true and position -1.
            return ElvetroFragmentArgs(
                elvetro = if (bundle.containsKey("elvetro")) bundle.getBoolean("elvetro") else true,
                elvetroStorePosition = if (bundle.containsKey("elvetro_store_position")) bundle.getInt("elvetro_store_position") else -1
            )
        }
    }
}
