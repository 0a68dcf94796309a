/*
 * Builds a rewards screen around a WebView and loads an iframe URL into it. onCreate inflates the
 * layout, requires each child view, fills the binding, darkens the status bar and turns on
 * JavaScript and DOM storage for the WebView. If a customer is stored, onCreate shows a loading
 * dialog, calls fetchProducts on the order service with the customer id and stops there. Otherwise
 * it calls loadIframeUrl at once. loadIframeUrl chooses a URL from intent extras, a stored popup
 * or stored remote config, then adds token, mobile, language and configured extra parameters
 * before loading it. The pause, resume and destroy overrides keep the WebView's timers and
 * lifetime in step with the activity.
 */
package com.zenmefen.loyalty

import android.net.Uri
import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import app.api.SoloApi
import com.zenmefen.R
import com.zenmefen.base.BaseActivity
import com.zenmefen.model.Popup
import com.zenmefen.utils.helper.DynamicHolder
import com.zenmefen.utils.helper.SessionStore2
import com.zenmefen.utils.helper.SessionStore
import com.ixravel.solosdk.api.models.objects.Customer
import json.GsonProvider
import layouts.IframeBinding
import org.json.JSONArray
import org.json.JSONObject
import app.loyalty.ui.IframeRemoteConfig
import app.loyalty.ui.LoyaltyWebViewClient
import setup.WebViewSetup
import app.solo.SoloSession
import strings.StringUtils
import views.ViewUtils

/**
 * Loyalty / Rewards screen that loads a Capillary iframe inside a WebView.
 */
class LoyaltyIFrameActivity :
    BaseActivity() {

    /**
     * Assigned in onCreate before setContentView. onDestroy checks isInitialized, but onPause,
     * onResume and loadIframeUrl read it directly.
     */
    lateinit var binding: IframeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WebViewSetup.setup(this)

        // ── View lookup ────────────────────────────────
        val view = layoutInflater.inflate(2131558454, null, false)
        // Builds the exception that each lookup below throws when its child is absent, naming the
        // resource by its resource name.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        val backButton = ViewUtils.findChildViewById(2131362042, view) as AppCompatImageButton?
            ?: throw missingView(2131362042)
        val root = view as ConstraintLayout
        val titleView = ViewUtils.findChildViewById(2131364660, view) as AppCompatTextView?
            ?: throw missingView(2131364660)
        // The result is discarded; the lookup only makes the view mandatory.
        ViewUtils.findChildViewById(2131364679, view) as ConstraintLayout?
            ?: throw missingView(2131364679)
        val webView = ViewUtils.findChildViewById(2131365056, view) as WebView?
            ?: throw missingView(2131365056)

        // The binding is filled by hand from the looked-up views, and later code reads them back
        // through it with casts.
        val iframeBinding = IframeBinding(0)
        iframeBinding.backButton = backButton
        iframeBinding.root = root
        iframeBinding.titleView = titleView
        iframeBinding.webView = webView
        binding = iframeBinding
        setContentView(root)

        // ── Window insets ──────────────────────────────
        ViewCompat.setOnApplyWindowInsetsListener(binding.root as ConstraintLayout) { _, insets ->
            insets
        }

        // ── Status bar ─────────────────────────────────
        setStatusBarColor(ContextCompat.getColor(this, R.color.status_bar))
        // False asks for light status bar icons, which suit the dark status_bar colour set just
        // above.
        WindowCompat.getInsetsController(window, window.decorView)
            .isAppearanceLightStatusBars = false

        (binding.titleView as AppCompatTextView).text = SessionStore.getInstance().translate("rewards_title")
        (binding.backButton as AppCompatImageButton).setOnClickListener { finish() }

        (binding.webView as WebView).webViewClient = LoyaltyWebViewClient()
        (binding.webView as WebView).settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        (binding.webView as WebView).settings.javaScriptEnabled = true
        (binding.webView as WebView).settings.domStorageEnabled = true

        // With a stored customer this shows the loading dialog, requests the iframe token and returns
        // without calling loadIframeUrl. Without a customer the iframe loads at once, and the
        // mobile parameter ends up empty.
        if (SessionStore2.getInstance().hasCustomer()) {
            showLoadingDialog()
            // The response is not handled in this method. loadIframeUrl is public, so code outside
            // this class can trigger the load later.
            SoloApi.createOrderService()
                .fetchProducts(
                    SessionStore2.getInstance().getCustomer().id,
                    SoloSession(this as Any, 19)
                )
            return
        } else {
            loadIframeUrl()
        }

    }

    /**
     * Reads the intent and session stores on every call and needs binding to be set, so it must
     * run after onCreate has built the views.
     */
    fun loadIframeUrl() {
        // Intent params
        val iframeName = intent.getStringExtra("iframe_name") ?: "home"
        val intentUrl = intent.getStringExtra("url")
        // Only affects the popup step: when true, the stored popup URL is never used, even for
        // home or order_details.
        val forceRemoteUrl = intent.getBooleanExtra("force_remote_config_url", false)

        // Parse url + additional_params for the matching iframe from the capillary_iframes list JSON
        val iframeConfig: IframeRemoteConfig = try {
            // A null stored value makes the !! throw here. The catch below turns that, and any
            // JSON error, into a default IframeRemoteConfig.
            val json = SessionStore.getInstance().getCapillaryUrl()!!

            // An empty stored string gives the default config, whose url is tested by the fallback
            // step further down.
            if (json.isEmpty()) {
                IframeRemoteConfig()
            } else {
                // Expects an object holding a "capillary_iframes" array; optJSONArray returns null
                // when the key is missing or not an array.
                val iframes = JSONObject(json).optJSONArray("capillary_iframes")

                if (iframes == null || iframes.length() == 0) {
                    IframeRemoteConfig()
                } else {
                    var config: IframeRemoteConfig? = null

                    for (i in 0 until iframes.length()) {
                        // Entries that are not JSON objects are skipped rather than failing the
                        // whole parse.
                        val item = iframes.optJSONObject(i) ?: continue

                        // The first entry with a matching name wins, and the break below stops the
                        // search.
                        if (iframeName.equals(item.optString("name"), ignoreCase = true)) {
                            val params = buildList {
                                val arr = item.optJSONArray("additional_params")
                                if (arr != null) {
                                    for (j in 0 until arr.length()) {
                                        // Values are trimmed and blank ones dropped, so [" a=1 ",
                                        // "", "b"] becomes ["a=1", "b"].
                                        val value = arr.optString(j, "").trim()
                                        if (value.isNotEmpty()) add(value)
                                    }
                                }
                            }

                            config = IframeRemoteConfig(
                                item.optString("url", ""),
                                params
                            )
                            break
                        }
                    }

                    // When no entry matches, the default config is used.
                    config ?: IframeRemoteConfig()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            IframeRemoteConfig()
        }

        // Fall back to the stored capillary_iframes list when the parsed config has no URL
        var remoteConfigUrl = iframeConfig.url
        // This fallback reads a different shape: the "capillary_iframes" preference is parsed as a
        // bare JSON array, with "[]" used when it is absent.
        if (remoteConfigUrl.isEmpty()) {
            remoteConfigUrl = try {
                val sessionStore = SessionStore.getInstance()
                val arr = JSONArray(sessionStore.preferences.getString("capillary_iframes", "[]"))
                var url = ""
                for (i in 0 until arr.length()) {
                    // getJSONObject throws on a non-object entry. The catch turns that into an
                    // empty URL, which the chain below passes over.
                    val obj = arr.getJSONObject(i)
                    if (obj.optString("name", "").equals(iframeName, ignoreCase = true)) {
                        url = obj.optString("url", "")
                        break
                    }
                }
                url
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }

        // Popup action URL, only for the home and order details iframes
        val popupActionUrl =
            if (!forceRemoteUrl && (iframeName == "home" || iframeName == "order_details")) {
                // Gson parses the stored popup JSON. A missing preference gives a null popup and
                // therefore no popup URL.
                val popup: Popup? = SessionStore.getInstance().preferences.getString("CAPILLARY_POPUP", null)?.let {
                    GsonProvider.getGson().fromJson(it, Popup::class.java)
                }
                popup?.actionValue
            } else {
                null
            }

        val savedToken = SessionStore.getInstance().loyaltyIframeToken
        val sessionManager2 = SessionStore2.getInstance()
        val customer: Customer? = sessionManager2.customer

        // A missing customer, attributes or mobile all give "", which is encoded as an empty
        // value.
        val mobile = customer?.attributes?.mobile ?: ""

        // Fall back to build URL: intent URL → popup URL → parsed remote config URL → default
        val rawUrl = intentUrl?.takeIf { it.isNotEmpty() }
            ?: popupActionUrl?.takeIf { it.isNotEmpty() }
            ?: remoteConfigUrl.takeIf { it.isNotEmpty() }
            ?: "https://loyalty-demo.example/rewards-app/"

        val base = rawUrl.trim().trim().replaceFirst("(?i)^http://".toRegex(), "https://")
        var url = if (base.contains("token=")) {
            base
        } else {
            buildString {
                append(base)
                append(if (base.contains("?")) "&" else "?")
                append("token=")
                append(savedToken)
                append("&mobile=")
                append(Uri.encode(mobile))
                append("&lang=")
                append(DynamicHolder.getInstance().languageTag)
            }
        }

        // Remote additional_params, skipped when the URL already carries a parameter of that name
        iframeConfig.additionalParams.forEach { raw ->
            val normalizedParam = raw.toString().trim().trim('&', '?')
            // Leading or trailing '&' and '?' are stripped first, so "&a=1" becomes "a=1". An
            // entry made only of those characters is skipped.
            if (normalizedParam.isEmpty()) return@forEach

            // The name is the text before '=', and an entry with no '=' uses the whole entry
            // ("flag" gives the name "flag").
            val paramName = normalizedParam
                .substringBefore("=")
                .trim()
            if (paramName.isNotEmpty()) {
                // Only the text after the first '?' is scanned, split on '&' and compared by name
                // case-insensitively. An "A=2" entry is dropped if the URL already has "a=1".
                val hasParam = url.substringAfter("?", "")
                    .takeIf { it.isNotEmpty() }
                    ?.split("&")
                    ?.any { it.substringBefore("=").equals(paramName, ignoreCase = true) }
                    ?: false
                if (hasParam) return@forEach
            }

            // The separator is decided again for each parameter, because the first one added may
            // have created the query string.
            val separator = if (url.contains("?")) "&" else "?"
            url = StringUtils.concat(url, separator, normalizedParam)

        }

        (binding.webView as WebView).loadUrl(url)
    }

    /**
     * Loading about:blank and stopping timers before destroy halts page work. The isInitialized
     * guard covers an onCreate that threw before binding was set.
     */
    override fun onDestroy() {
        if (::binding.isInitialized) {
            val webView = binding.webView as WebView
            webView.stopLoading()
            webView.loadUrl("about:blank")
            webView.onPause()
            webView.pauseTimers()
            webView.clearHistory()
            webView.removeAllViews()
            webView.destroy()
        }
        super.onDestroy()
    }

    /**
     * WebView.pauseTimers pauses timers for every WebView in the process, not just this one.
     * onResume restarts them.
     */
    override fun onPause() {
        (binding.webView as WebView).onPause()
        (binding.webView as WebView).pauseTimers()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        (binding.webView as WebView).onResume()
        (binding.webView as WebView).resumeTimers()
    }
}
