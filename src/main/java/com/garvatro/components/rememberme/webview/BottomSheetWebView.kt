/*
 * Shows a web page in a modal bottom sheet by wrapping an Android WebView in AndroidView. The
 * factory lambda builds the view once; it sets a client, turns JavaScript on and loads the URL.
 */
package com.garvatro.components.rememberme.webview

import android.annotation.SuppressLint
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/**
 * A bottom sheet showing the page at [url] (the remember-me terms and privacy links); dismissing
 * the sheet runs [onDismissRequest].
 */
@SuppressLint("SetJavaScriptEnabled")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun BottomSheetWebView(
    url: String,
    onDismissRequest: () -> Unit,
) {
    ModalBottomSheet(onDismissRequest = onDismissRequest) {
        // The web view fills the sheet's width and 90% of the height available to it.
        AndroidView(
            modifier = Modifier.fillMaxWidth().fillMaxHeight(0.9f),
            factory = { context ->
                WebView(context).apply {
                    // A plain WebViewClient keeps link navigation inside this WebView instead of
                    // handing it to another app.
                    webViewClient = WebViewClient()
                    settings.javaScriptEnabled = true
                    loadUrl(url)
                }
            },
        )
    }
}
