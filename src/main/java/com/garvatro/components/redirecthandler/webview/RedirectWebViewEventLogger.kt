package com.garvatro.components.redirecthandler.webview

import com.garvatro.components.interfaces.insight.Logger

/** Reports what happens in the redirect (3-D Secure / APM) web view to the insight log. */
internal class RedirectWebViewEventLogger(private val logger: Logger) {

    /** A script error of the redirect page: logged as a warning, the payment goes on. */
    fun onJsError(message: String, lineNumber: Int, sourceId: String) {
        logger.logWarning(
            message = "Redirect page script error",
            errorCode = "REDIRECT_WEBVIEW_JS_ERROR",
            errorMessage = "$message ($sourceId:$lineNumber)",
        )
    }
}
