package com.zenmefen.favorites

import android.os.Bundle
import androidx.navigation.NavArgs

data class FavoritesFragmentArgs(
  val isFromOrderType: Boolean,
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FavoritesFragmentArgs {
      // The class loader is set before reading so parcelled values can be unpacked.
      bundle.classLoader = FavoritesFragmentArgs::class.java.classLoader
      val __kotlin_navArgs_isFromOrderType : Boolean
      // A missing key defaults to false, so an empty bundle means the screen was not opened from
      // the order-type flow.
      if (bundle.containsKey("isFromOrderType")) {
        __kotlin_navArgs_isFromOrderType = bundle.getBoolean("isFromOrderType")
      } else {
        __kotlin_navArgs_isFromOrderType = false
      }
      return FavoritesFragmentArgs(__kotlin_navArgs_isFromOrderType)
    }
  }
}
