/*
 * Rebuilds the guest screen's arguments from a navigation Bundle, and a missing checkout key
 * yields false.
 */
package app.auth.ui

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * GuestFragmentArgs navigation/safe-args holder.
 */
data class GuestFragmentArgs(val checkout: Boolean) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): GuestFragmentArgs {
          bundle.setClassLoader(GuestFragmentArgs::class.java.getClassLoader())
          val __checkout: Boolean
          // The key is checked first because getBoolean cannot tell a missing key from a stored
          // false.
          if(bundle.containsKey("checkout")) {
              __checkout = bundle.getBoolean("checkout")
          } else {
              __checkout = false
          }
          return GuestFragmentArgs(__checkout)
      }
    }
}
