/*
 * Mutable holder of optional drawable, size, padding and tint settings for a text view. Every
 * field defaults to null or false. Each side can take both a resource id and a Drawable. As a data
 * class, it gets equals, copy and component functions over all seventeen properties.
 */
package app.viewparams

import android.graphics.drawable.Drawable

internal data class VectorTextViewParams(
    var drawableStartRes: Int? = null,
    var drawableEndRes: Int? = null,
    var drawableBottomRes: Int? = null,
    var drawableTopRes: Int? = null,
    var drawableStart: Drawable? = null,
    var drawableEnd: Drawable? = null,
    var drawableBottom: Drawable? = null,
    var drawableTop: Drawable? = null,
    var isRtlLayout: Boolean = false,
    var compoundDrawablePadding: Int? = null,
    var iconWidth: Int? = null,
    var iconHeight: Int? = null,
    var compoundDrawablePaddingRes: Int? = null,
    var tintColor: Int? = null,
    var widthRes: Int? = null,
    var heightRes: Int? = null,
    var squareSizeRes: Int? = null,
)
