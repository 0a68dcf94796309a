package app.campaign

import android.content.Context
import android.graphics.Typeface
import android.net.ConnectivityManager
import androidx.core.content.res.ResourcesCompat
/* Left out of the build (README): copies Compose UI's AndroidFontLoader internals, which no served version exposes.
import com.bumptech.glide.c_2
import fonts.FontResultCallback
import fonts.FontSource
import fonts.IntSource
import fonts.PreloadedFont
*/
import javax.inject.Provider
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * get() returns the ConnectivityManager, and the font loaders share the same context.
 */
class ConnectivityProvider(context: Context, mode: Int) : Provider<Any?> {
    // Mode 1 keeps the application context, any other mode the given one.
    @JvmField
    val context: Context = when (mode) {
        1 -> context.applicationContext
        else -> context
    }

    /* Left out of the build (README): copies Compose UI's AndroidFontLoader internals, which no served version exposes.
    suspend fun load(font: FontSource): Typeface? {
        if (font is PreloadedFont) {
            // Preloaded fonts are served only by loadBlocking.
            throw UnsupportedOperationException("All preloaded fonts are blocking.")
        }
        if (font !is IntSource) {
            throw IllegalArgumentException("Unknown font type: $font")
        }
        val typeface = suspendCancellableCoroutine<Typeface> { continuation ->
            ResourcesCompat.getFont(context, font.resId, FontResultCallback(continuation, font), null)
        }
        return c_2.B(typeface, font.variationSettings, context)
    }

    fun loadBlocking(font: FontSource): Typeface? {
        if (font is PreloadedFont) {
            // Creates the typeface once and caches it on the font
            if (!font.initialized && font.cachedTypeface == null) {
                font.cachedTypeface = font.createTypeface(context)
            }
            // Set even when createTypeface returned null, so creation is never retried and null
            // keeps being returned.
            font.initialized = true
            return font.cachedTypeface
        } else if (font is IntSource) {
            // Throws NullPointerException if the resource yields no font.
            val typeface = ResourcesCompat.getFont(context, font.resId)!!
            return c_2.B(typeface, font.variationSettings, context)
        }
        // Any other source type yields null rather than an exception.
        return null
    }
    */

    override fun get(): Any? {
        return context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    }
}
