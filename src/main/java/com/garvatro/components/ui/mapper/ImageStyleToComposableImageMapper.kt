/*
 * Wraps an image style in a composable that draws it, for use in optional icon slots.
 */
package com.garvatro.components.ui.mapper

import androidx.compose.runtime.Composable
import com.garvatro.components.interfaces.mapper.Mapper
import com.garvatro.components.ui.model.style.base.ImageStyle
import com.garvatro.components.ui.view.StyledImageView

internal class ImageStyleToComposableImageMapper : Mapper<ImageStyle?, (@Composable () -> Unit)?> {

    override fun map(from: ImageStyle?): (@Composable (() -> Unit))? {
        // A null style and a style without an image both give null, so the slot draws nothing.
        if (from?.image == null) {
            return null
        }

        return { StyledImageView(style = from) }
    }
}
