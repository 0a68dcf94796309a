package com.garvatro.components.kmp.rememberme.preview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garvatro.components.kmp.rememberme.view.authentication.AuthenticationView

/**
 * Custom preview that wraps the preview content in a surface.
 */
@Composable
fun renderSurfacePreview() {
    // safeDrawingPadding insets the surface so its content stays clear of system bars and display
    // cutouts.
    Surface(
        modifier = Modifier.safeDrawingPadding(),
    ) {
        renderAuthenticationPreview()
    }
}

/**
 * This function contains the actual content for the preview.
 */
@Composable
fun renderAuthenticationPreview() {
    // spacedBy adds 12 dp only between children, so a lone child gets no extra space.
    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        AuthenticationView()
    }
}
