package com.zenmefen.newmenu.views

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments for PopularNowFragment: the menu items to show, as JSON under "menu_items" (the home's "View all",
 * MenuClickListener 0). A missing key gives null.
 */
public data class PopularNowFragmentArgs(
  public val json: String?
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("menu_items", this.json)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PopularNowFragmentArgs {
      bundle.setClassLoader(PopularNowFragmentArgs::class.java.classLoader)
      val __json : String?
      if (bundle.containsKey("menu_items")) {
        __json = bundle.getString("menu_items")
      } else {
        __json = null
      }
      return PopularNowFragmentArgs(__json)
    }
  }
}
