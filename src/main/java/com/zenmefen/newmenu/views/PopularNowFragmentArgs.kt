package com.zenmefen.newmenu.views

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments for PopularNowFragment: the categories to show, as JSON. A missing key gives null.
 */
public data class PopularNowFragmentArgs(
  public val json: String?
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("json", this.json)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PopularNowFragmentArgs {
      bundle.setClassLoader(PopularNowFragmentArgs::class.java.classLoader)
      val __json : String?
      if (bundle.containsKey("json")) {
        __json = bundle.getString("json")
      } else {
        __json = null
      }
      return PopularNowFragmentArgs(__json)
    }
  }
}
