/*
 * Converts the args to and from a Bundle under the single key "campaign", so a Bundle from
 * toBundle read back by fromBundle gives an equal instance.
 */
package com.zenmefen.promotions.views

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments for PromotionFragment: the campaign to show, as JSON. A missing key gives null.
 */
public data class PromotionFragmentArgs(
  public val campaign: String?
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("campaign", this.campaign)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PromotionFragmentArgs {
      // The bundle reads its values with this class's class loader.
      bundle.setClassLoader(PromotionFragmentArgs::class.java.classLoader)
      // A key stored with a null value and an absent key both end as null.
      val __campaign : String?
      if (bundle.containsKey("campaign")) {
        __campaign = bundle.getString("campaign")
      } else {
        __campaign = null
      }
      return PromotionFragmentArgs(__campaign)
    }
  }
}
