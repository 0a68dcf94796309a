package com.zenmefen.favorites

import android.os.Bundle
import androidx.navigation.NavArgs
import com.google.gson.Gson
import com.ixravel.solosdk.api.models.objects.OrderTypeMenus

data class FavoritesFragmentArgs(
  val isFromOrderType: Boolean,
  /** The order types whose chips the screen shows, comma separated ("delivery,pickup"); null shows none. */
  val orderTypes: String? = null,
  /** The menu of each order type (the chips' menus); carried as JSON, as the app passes its models. */
  val orderTypeMenus: Array<OrderTypeMenus> = emptyArray(),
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
      val menusJson = bundle.getString("orderTypeMenus")
      val menus = if (menusJson.isNullOrEmpty()) emptyArray()
        else Gson().fromJson(menusJson, Array<OrderTypeMenus>::class.java) ?: emptyArray()
      return FavoritesFragmentArgs(__kotlin_navArgs_isFromOrderType, bundle.getString("orderTypes"), menus)
    }
  }
}
