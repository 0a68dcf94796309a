/*
 * Renders OTPView for design-time previews at seven fixed widths, from 200 to 500 dp. Each
 * annotated preview passes its width to OTPViewPreview, which wraps the content in MaterialTheme
 * and then a Surface. Inside the Surface, a column of that width holds OTPView with fixed sample
 * data and callbacks that do nothing or accept. The public render functions let callers supply
 * their own theme around the same content.
 */
package com.garvatro.components.kmp.rememberme.preview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.garvatro.components.kmp.rememberme.shared.model.customization.DesignTokens
import com.garvatro.components.kmp.rememberme.utils.ResourceProvider
import com.garvatro.components.kmp.rememberme.view.otp.OTPView

/**
 * Each preview differs only in the width it passes, read as dp.
 */
@Preview
@Composable
private fun OTPView200Preview() {
    OTPViewPreview(200)
}

@Preview
@Composable
private fun OTPView250Preview() {
    OTPViewPreview(250)
}

@Preview
@Composable
private fun OTPView300Preview() {
    OTPViewPreview(300)
}

@Preview
@Composable
private fun OTPView350Preview() {
    OTPViewPreview(350)
}

@Preview
@Composable
private fun OTPView400Preview() {
    OTPViewPreview(400)
}

@Preview
@Composable
private fun OTPView450Preview() {
    OTPViewPreview(450)
}

@Preview
@Composable
private fun OTPView500Preview() {
    OTPViewPreview(500)
}

@Composable
private fun OTPViewPreview(size: Int) {
    MaterialTheme {
        renderOTPViewPreviewContent(size)
    }
}

@Composable
fun renderOTPViewPreviewContent(size: Int) {
    Surface {
        renderOTPViewContent(size)
    }
}

@Composable
fun renderOTPViewContent(size: Int) {
    // Width is applied before padding, so the 16 dp padding sits inside the given width: 200
    // leaves 168 dp for OTPView.
    Column(
        modifier =
            Modifier
                .width(size.dp)
                .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val resourceProvider = ResourceProvider(null)
        val designTokens = DesignTokens()

        // The unnamed 59 is matched by position, so it must stay in its parameter's slot.
        // Validation callbacks always return true. Remember keeps each lambda the same across
        // recompositions.
        OTPView(
            resourceProvider = resourceProvider,
            designTokens = designTokens,
            maskedEmail = "test@shop.example",
            digits = listOf(1, 2, 3, 4, 5, 6),
            autofillContent = null,
            shouldFocus = true,
            shouldShowErrorInDialog = false,
            59,
            createGoToAuthenticationTextField = remember { { } },
            onValidateOtp = remember { { _, _ -> true } },
            onValidateText = remember { { _ -> true } },
            onValidationError = remember { { } },
        )
    }
}
