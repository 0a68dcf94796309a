package cms

import app.solo.ResultCallback
import com.ixravel.solosdk.api.models.objects.cms.CmsPage
import logging.Logger2
import org.json.JSONObject

/**
 * The answer to a CMS page request (SoloApi.fetchProductDetails), handed on by [kind]:
 * 20 = the first page's address to [target] (the home page's "Catering" page, HomeDataLoader 2, whose
 * handler posts it for the catering order button), read as the main screen's CMS page answer reads it
 * (CmsOrderCallback 4: the "data" array's first page, parsed as a CmsPage). No page or no address
 * hands on nothing; a failure is logged.
 */
class ContentCallback(private val target: (Any?) -> Unit, private val kind: Int) : ResultCallback {

    override fun onSuccess(response: Any?) {
        when (kind) {
            20 -> {
                try {
                    val pages = JSONObject(response.toString()).optJSONArray("data")
                    if (pages != null && pages.length() > 0) {
                        val url = CmsPage().parse(pages.getJSONObject(0)).attributes?.url
                        if (!url.isNullOrEmpty()) {
                            target(url)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> throw IllegalArgumentException("Unknown ContentCallback kind: $kind")
        }
    }

    override fun onError(error: Any?) {
        Logger2.logError(error)
    }
}
