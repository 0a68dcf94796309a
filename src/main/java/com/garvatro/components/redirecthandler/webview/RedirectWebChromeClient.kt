/*
 * Forwards JavaScript console errors from a WebView to the event logger.
 */
package com.garvatro.components.redirecthandler.webview

import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient

internal class RedirectWebChromeClient(
    private val eventLogger: RedirectWebViewEventLogger
) : WebChromeClient() {

    override fun onConsoleMessage(
        consoleMessage: ConsoleMessage?
    ): Boolean {
        // A null message fails this check, so it is skipped and never logged.
        if (consoleMessage?.messageLevel() == ConsoleMessage.MessageLevel.ERROR) {
            // Null text or source become empty strings before reaching the logger.
            eventLogger.onJsError(
                consoleMessage.message() ?: "",
                consoleMessage.lineNumber(),
                consoleMessage.sourceId() ?: ""
            )
        }
        // The base class's return value still decides whether the message counts as handled.
        return super.onConsoleMessage(consoleMessage)
    }
}
