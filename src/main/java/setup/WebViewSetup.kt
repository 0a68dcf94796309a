package setup

import android.app.Activity
import android.webkit.CookieManager

/**
 * Web views of the rewards iframe keep the loyalty site's session in cookies.
 */
object WebViewSetup {
    @JvmStatic
    fun setup(activity: Activity) {
        CookieManager.getInstance().setAcceptCookie(true)
    }
}
