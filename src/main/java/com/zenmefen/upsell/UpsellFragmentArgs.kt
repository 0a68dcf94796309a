/*
 * Navigation arguments for the upsell screen, rebuilt from a Bundle, with defaults for any keys
 * that are absent.
 */
package com.zenmefen.upsell

import android.os.Bundle
import androidx.navigation.NavArgs

public data class UpsellFragmentArgs(
  public val isScheduled: Boolean,
  public val goodSelectedDate: String?,
  public val goodDaySelected: String?,
  public val totalPrice: Float
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): UpsellFragmentArgs {
      // The class loader is set before reading, so the bundle's values are unmarshalled with this
      // class's loader.
      bundle.setClassLoader(UpsellFragmentArgs::class.java.classLoader)
      val __isScheduled : Boolean
      if (bundle.containsKey("isScheduled")) {
        __isScheduled = bundle.getBoolean("isScheduled")
      } else {
        // When the key is absent, the screen is treated as not scheduled. The dates then default
        // to null and the total to 0.0f.
        __isScheduled = false
      }
      val __goodSelectedDate : String?
      if (bundle.containsKey("goodSelectedDate")) {
        __goodSelectedDate = bundle.getString("goodSelectedDate")
      } else {
        __goodSelectedDate = null
      }
      val __goodDaySelected : String?
      if (bundle.containsKey("goodDaySelected")) {
        __goodDaySelected = bundle.getString("goodDaySelected")
      } else {
        __goodDaySelected = null
      }
      val __totalPrice : Float
      if (bundle.containsKey("totalPrice")) {
        __totalPrice = bundle.getFloat("totalPrice")
      } else {
        __totalPrice = 0.0f
      }
      return UpsellFragmentArgs(__isScheduled, __goodSelectedDate, __goodDaySelected, __totalPrice)
    }
  }
}
