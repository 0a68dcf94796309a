package app.checkout.internal

/* Left out with the library-copy cases below (README):
import app.mapping.FlingHolder
import app.mapping.LayoutOutput
import app.mapping.TextAppearance
*/
import androidx.compose.ui.text.TextStyle
/* Left out with the library-copy cases below (README):
import app.mapping.TimeSourceHolder
*/
import app.checkout.internal.TextSubstitution
import app.checkout.internal.TextSubstitutionHost
/* Left out with the library-copy cases below (README):
import graphics.LengthValue
import measure.ParagraphMeasurer
*/
import node.TextSubstitutionUpdater
import kotlin.collections.emptyList

/**
 * Dispatches on [kind]: 0 builds a layout for the substitution text, 1 sets the substitution text,
 * any other value toggles whether the substitution is shown.
 */
class TextSubstitutionAction(
    val owner: TextSubstitutionHost,
    val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * The type of value depends on kind: a MutableList for 0, a TextStyle2 for 1, a Boolean for
     * any other kind. A value of another type throws ClassCastException.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        /* Left out of the build (README): copies Compose's (text substitution node) internals, which no served version exposes.
        0 -> {
            val list = value as MutableList<Any?>
            val host = this.owner
            val layout = host.currentLayout()
            val colorSource = host.colorSource
            val style = TextAppearance.copyWithDefaults(
                host.style,
                if (colorSource != null) colorSource.resolve() else LengthValue.unspecified,
                0L, null, null, null, 0L, null, 0, 0L, 16777214,
            )
            val measure = layout.direction
            // A layout is built only when direction, density, measurement and measurementBounds
            // are all non-null. Otherwise nothing is added to the list and the result is false.
            val built = if (measure != null) {
                val paint = layout.density
                if (paint != null) {
                    val textStyle = TextStyle(layout.text)
                    val output = if (layout.measurement != null && layout.measurementBounds != null) {
                        // clears bits 2 to 32 of the packed constraints
                        val constraints = layout.constraints and 0x1fffffffcL.inv()
                        // Both holders get the same masked constraints, maxLines and overflow, so
                        // their measurements agree.
                        LayoutOutput(
                            TimeSourceHolder(
                                textStyle,
                                style,
                                emptyList(),
                                layout.maxLines,
                                layout.softWrap,
                                layout.overflow,
                                paint,
                                measure,
                                layout.fontResolver,
                                constraints,
                            ),
                            FlingHolder(
                                ParagraphMeasurer(textStyle, style, emptyList(), paint, layout.fontResolver),
                                constraints,
                                layout.maxLines,
                                layout.overflow,
                            ),
                            layout.layoutSize,
                        )
                    } else {
                        null
                    }
                    output
                } else {
                    null
                }
            } else {
                null
            }
            if (built != null) {
                list.add(built)
            }
            // Reports whether a layout was appended to the list.
            built != null
        }
        */
        /* Left out of the build (README): copies Compose's (text substitution node) internals, which no served version exposes.
        1 -> {
            val text = (value as TextStyle).text
            val host = this.owner
            val existing = host.substitution
            if (existing != null) {
                // When the text is unchanged, the cache is not updated or marked dirty, but the
                // refreshes below still run.
                if (text != existing.tvName) {
                    existing.tvName = text
                    val lc = existing.layoutCache
                    if (lc != null) {
                        val style = host.style
                        val trigger = host.fontResolver
                        val count = host.overflow
                        val flag = host.softWrap
                        val t1 = host.maxLines
                        val t2 = host.minLines
                        // Every host setting is copied, not just the text, so the cache matches
                        // the host's current style when it is marked dirty.
                        lc.text = text
                        lc.style = style
                        lc.fontResolver = trigger
                        lc.overflow = count
                        lc.softWrap = flag
                        lc.maxLines = t1
                        lc.minLines = t2
                        // shifts the change history by two bits and records the value 2
                        lc.changeBits = lc.changeBits shl 2 or 2L
                        lc.markDirty()
                    }
                }
            } else {
                // The first substitution keeps host.text as original and starts with
                // showingSubstitution false. Its cache takes the density of the current layout.
                val created = TextSubstitution(host.text, text)
                val layout = TextLayoutCache(
                    text,
                    host.style,
                    host.fontResolver,
                    host.overflow,
                    host.softWrap,
                    host.maxLines,
                    host.minLines,
                )
                layout.applyDensity(host.currentLayout().density)
                created.layoutCache = layout
                host.substitution = created
            }
            // These refreshes run on every kind-1 call, including when the text did not change.
            TextSubstitutionUpdater.refreshLayout(host)
            TextSubstitutionUpdater.refreshText(host)
            TextSubstitutionUpdater.refreshDisplay(host)
            true
        }
        */
        else -> {
            val flag = value as Boolean
            val host = this.owner
            val existing = host.substitution
            // Toggling never creates a substitution. Without one, the result is false and nothing
            // is refreshed.
            if (existing == null) {
                false
            } else {
                existing.showingSubstitution = flag
                TextSubstitutionUpdater.refreshLayout(host)
                TextSubstitutionUpdater.refreshText(host)
                TextSubstitutionUpdater.refreshDisplay(host)
                true
            }
        }
    }
}
