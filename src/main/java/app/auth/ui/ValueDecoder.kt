package app.auth.ui

/* Left out of the build (README): copies the left-out kinds' library classes' (imports) internals, which no served version exposes.
import app.animation.Vector2D
import app.converters.VectorConverters
*/
/* Left out of the build (README): unreached case; its names (app.flow.StoredCardFlow, app.request.RequestContext, com.garvatro.components.card.ui.component.base.applyRequestContext; kinds 3 and 4, which no code builds) match no project or served class.
import app.flow.StoredCardFlow
*/
/* Left out of the build (README): copies the left-out kinds' library classes' (imports) internals, which no served version exposes.
import app.font.FontWeight2
import app.geometry.PackedOffset
import app.graphics.ColorConversions
import app.graphics.ColorValue
import app.graphics.ShadowSpec
import app.json.JsonOptions
import app.locale.TextLocale
import app.locale.TextLocaleList
import app.math.UnitPacking
*/
/* Left out of the build (README): unreached case; its names (app.flow.StoredCardFlow, app.request.RequestContext, com.garvatro.components.card.ui.component.base.applyRequestContext; kinds 3 and 4, which no code builds) match no project or served class.
import app.request.RequestContext
*/
/* Left out of the build (README): copies the left-out kinds' library classes' (imports) internals, which no served version exposes.
import app.rx.UndeliverableError
import app.style.BaselineOffset
import app.style.DecorationMask
import app.style.GeometricTransform
import app.style.TextIndentation
import app.text.AnnotationRange
import app.text.ExcludedAnnotation
import app.text.LinkStyles
import app.text.PackedTextRange
import app.text.StyledText
import app.text.TextRanges
import app.text.TextSavers
import app.text.TextSpanStyle
import app.text.UrlLink
*/
/* Left out of the build (README): copies Ktor's HTTP header token (kind 9) internals, which no served version exposes.
import app.token.TextToken
*/
/* Left out of the build (README): copies the left-out kinds' library classes' (imports) internals, which no served version exposes.
import app.unit.PackedTextUnit
import app.unit.TextUnitKind
*/
/* Left out of the build (README): unreached case; its names (app.flow.StoredCardFlow, app.request.RequestContext, com.garvatro.components.card.ui.component.base.applyRequestContext; kinds 3 and 4, which no code builds) match no project or served class.
import com.garvatro.components.card.ui.component.base.applyRequestContext
*/

/**
 * Several single-argument functions in one class; [kind] selects which one runs.
 * Most kinds rebuild a value from its saved list form.
 */
class ValueDecoder(val kind: Int) : Function1<Any?, Any?> {
  /**
   * Kind selects the branch, and p1's expected type depends on the kind. Kinds 0, 1, 5, 6, 7 and
   * 12 ignore p1 and return Unit.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> Unit
            1 -> Unit
            2 -> {
                val pair = p1 as Pair<*, *>
                val first = pair.first as String?
                if (pair.second != null) first + "=" + pair.second else first
            }
            /* Left out of the build (README): unreached case; its names (app.flow.StoredCardFlow, app.request.RequestContext, com.garvatro.components.card.ui.component.base.applyRequestContext; kinds 3 and 4, which no code builds) match no project or served class.
            3 -> p1 as? StoredCardFlow
            4 -> applyRequestContext(p1 as RequestContext)
            */
            5 -> Unit
            6 -> Unit
            7 -> Unit
            8 -> (p1 as CharSequence).length
            /* Left out of the build (README): copies Ktor's lookup-tree token length (kind 9; its only builder, hex's lookupTree, is left out too) internals, which no served version exposes.
            9 -> (p1 as TextToken).text.length
            */
            /* Left out of the build (README): copies Compose animation's Offset VectorConverter (kinds 10-11) internals, which no served version exposes.
            10 -> {
                val offset = p1 as PackedOffset
                val packed = offset.packedValue
                // The masked value equals the "unspecified" marker when both halves are NaN.
                if ((packed and 0x7fffffff7fffffffL) != 9205357640488583168L) {
                    // The upper 32 bits hold x's float bits and the lower 32 bits hold y's.
                    val x = Float.fromBits((packed shr 32).toInt())
                    val y = Float.fromBits((offset.packedValue and 0xffffffffL).toInt())
                    Vector2D(x, y)
                } else {
                    VectorConverters.unspecifiedOffset
                }
            }
            11 -> {
                val vector = p1 as Vector2D
                val x = vector.v1
                val y = vector.v2
                // Masking y to 32 bits stops sign extension of a negative y from overwriting x in
                // the upper half. For example, x=1f and y=2f pack to 0x3F80000040000000.
                val packed = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
                PackedOffset(packed)
            }
            */
            12 -> Unit
            /* Left out of the build (README): copies RxJava's RxJavaPlugins.onError, kotlinx.serialization's JsonBuilder and Compose ui-text's Savers (kinds 13-28) internals, which no served version exposes.
            13 -> {
                val error = p1 as Throwable
                if (error is UndeliverableError) {
                    error.message
                } else {
                    val thread = Thread.currentThread()
                    val uncaughtExceptionHandler = thread.uncaughtExceptionHandler
                    // With no handler installed on the current thread, the error is dropped.
                    uncaughtExceptionHandler?.uncaughtException(thread, error)
                }
                Unit
            }
            14 -> {
                val options = p1 as JsonOptions
                options.encodeDefaults = true
                options.ignoreUnknownKeys = true
                options.isLenient = true
                options.allowStructuredMapKeys = true
                Unit
            }
            // True for any value except an ExcludedAnnotation.
            15 -> p1 !is ExcludedAnnotation
            16 -> {
                val range = p1 as AnnotationRange
                "[" + range.start + ", " + range.end + ')'
            }
            17 -> {
                // Expects four entries: default, focused, hovered and pressed. Each entry of false
                // or null yields a null style.
                val list = p1 as List<Any?>
                val restore = TextSavers.spanStyleSaver.restore as Function1<Any?, Any?>
                val item0 = list[0]
                val style = if (item0 == false || item0 == null) null else restore(item0) as TextSpanStyle
                val item1 = list[1]
                val focusedStyle = if (item1 == false || item1 == null) null else restore(item1) as TextSpanStyle
                val item2 = list[2]
                val hoveredStyle = if (item2 == false || item2 == null) null else restore(item2) as TextSpanStyle
                val item3 = list[3]
                val pressedStyle = if (item3 == false || item3 == null) null else restore(item3) as TextSpanStyle
                LinkStyles(style, focusedStyle, hoveredStyle, pressedStyle)
            }
            18 -> {
                val list = p1 as List<Any?>
                // list[0] is the text and list[1] the saved annotations. False or null in list[1]
                // means no annotations.
                val item1 = list[1]
                val annotationsSaver = TextSavers.annotationsSaver
                val annotations = if (item1 == false || item1 == null) null
                    else (annotationsSaver.restore as Function1<Any?, Any?>)(item1) as List<Any?>
                val text = list[0] as String
                StyledText(annotations, text)
            }
            19 -> DecorationMask(p1 as Int)
            20 -> {
                // list[0] is scaleX and list[1] is skewX.
                val list = p1 as List<Float>
                val scaleX = list[0]
                val skewX = list[1]
                GeometricTransform(scaleX, skewX)
            }
            21 -> {
                val list = p1 as List<Any?>
                val restore = TextSavers.textUnitSaver.restore
                val item0 = list[0]
                // Both entries must be present, because a null entry fails at the non-null
                // assertion below.
                val firstLine = if (item0 != null) restore.invoke(item0) as PackedTextUnit else null
                val firstLineValue = firstLine!!.packedValue
                val item1 = list[1]
                val restLine = if (item1 != null) restore.invoke(item1) as PackedTextUnit else null
                val restLineValue = restLine!!.packedValue
                TextIndentation(firstLineValue, restLineValue)
            }
            22 -> FontWeight2(p1 as Int)
            23 -> BaselineOffset(p1 as Float)
            24 -> {
                val list = p1 as List<Any?>
                // A null start or end fails here, before packing.
                val start = (list[0] as Int?)!!
                val end = (list[1] as Int?)!!
                PackedTextRange(TextRanges.packRange(start, end))
            }
            25 -> {
                val list = p1 as List<Any?>
                val item0 = list[0]
                // False stands for the unspecified color, whereas null fails at the assertion
                // below. Any other entry is an ARGB int.
                val color = if (item0 != null) {
                    if (item0 == false) {
                        ColorValue(ColorValue.unspecified)
                    } else {
                        ColorValue(ColorConversions.fromArgb(item0 as Int))
                    }
                } else {
                    null
                }
                val colorValue = color!!.packedValue
                val item1 = list[1]
                val offsetSaver = TextSavers.offsetSaver
                val offset = if (item1 != null) offsetSaver.restore.invoke(item1) as PackedOffset else null
                val offsetValue = offset!!.packedValue
                val blurRadius = (list[2] as Float?)!!
                ShadowSpec(colorValue, offsetValue, blurRadius)
            }
            26 -> {
                // False stands for an unspecified unit. Otherwise the list is [value, unit kind].
                if (p1 == false) {
                    PackedTextUnit(PackedTextUnit.unspecified)
                } else {
                    val list = p1 as List<Any?>
                    val value = (list[0] as Float?)!!
                    val unitKind = (list[1] as TextUnitKind?)!!
                    PackedTextUnit(UnitPacking.pack(value, unitKind.typeBits))
                }
            }
            27 -> {
                val list = p1 as List<Any?>
                val url = (list[0] as String?)!!
                val item1 = list[1]
                val linkStylesSaver = TextSavers.linkStylesSaver
                val styles = if (item1 == false || item1 == null) null
                    else (linkStylesSaver.restore as Function1<Any?, Any?>)(item1) as LinkStyles
                UrlLink(url, styles)
            }
            28 -> {
                if (p1 == false) {
                    // False restores the same unspecified marker that kind 10 tests for.
                    PackedOffset(9205357640488583168L)
                } else {
                    val list = p1 as List<Any?>
                    val x = (list[0] as Float?)!!
                    val y = (list[1] as Float?)!!
                    val packed = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
                    PackedOffset(packed)
                }
            }
            */
            else -> {
                /* Left out of the build (README): copies Compose ui-text's LocaleList Saver (else) internals, which no served version exposes.
                // Restores each entry as a locale, keeping list order. A false or null entry fails
                // at the assertion.
                val list = p1 as List<Any?>
                val locales = ArrayList<TextLocale>(list.size)
                val count = list.size
                for (index in 0 until count) {
                    val item = list[index]
                    val localeSaver = TextSavers.localeSaver
                    val locale = if (item == false || item == null) null
                        else (localeSaver.restore as Function1<Any?, Any?>)(item) as TextLocale
                    locales.add(locale!!)
                }
                TextLocaleList(locales)
                */
            }
        }
    }
}
