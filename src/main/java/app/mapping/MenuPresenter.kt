package app.mapping

import android.animation.Animator
import android.util.Log
/* Left out of the build (README): copies core-ktx's Animator listener lambdas (imports), which no served version exposes.
import androidx.core.animation.a
import androidx.core.animation.b
*/
/* Left out of the build (README): unreached case; its names (attributes.AttributeEntry/AttributeName, DefaultCardComponentFactory, paymentsession.PaymentMethod; used only by kinds 20-23, 28 and else below) match no project or served class.
import attributes.AttributeEntry
import attributes.AttributeName
import com.garvatro.components.core.common.components.factory.DefaultCardComponentFactory
import com.garvatro.components.interfaces.model.paymentsession.PaymentMethod
*/
/* Left out of the build (README): copies Compose ui-text's Savers internals (imports), which no served version exposes.
import com.zenmefen.utils.helper.ConceptsState
*/
import com.ixravel.solosdk.api.models.objects.ModifierItem
import db.ResultCursor
/* Left out of the build (README): copies Compose ui-text's Savers internals (imports), which no served version exposes.
import font.Slant
import font.Synthesis
import font.Weight
import graphics.DropShadow
import app.mapping.DurationDecoder
import graphics.FontStyleSerializer
import intl.TextLocale
import intl.TextLocaleList
*/
import java.util.Locale
/* Left out of the build (README): unreached case; its names (names.toAttributeName; used only by kinds 21 and 23 below) match no project or served class.
import names.toAttributeName
*/
/* Left out of the build (README): copies Compose ui-text's Savers internals (imports), which no served version exposes.
import style.AlignMode
import style.Alignment
import style.BaselineOffset
import style.Density
import style.DirectionMode
import style.GeometricTransform
import style.HyphenationHyphenation
import style.Indent
import style.Justification
import style.LineBreak
import style.LineDecoration
import style.LineSpacing
import style.Stroke
import style.TextScale
import unit.UnitValue
*/
import io.reactivex.Observable
import app.order.utils.Visibility

/**
 * Each kind selects one independent one-argument conversion, and any kind of 29 or above takes the
 * else branch. Each branch casts p1 to what it expects, so a value of another type throws
 * ClassCastException.
 */
class MenuPresenter(@JvmField val kind: Int) : (Any?) -> Any? {

  /* Left out of the build (README): copies Compose ui-text's Savers internals (restore helpers), which no served version exposes.
  // Saved entries equal to false or null restore to null.
  private fun restoreOrNull(saver: ConceptsState, value: Any?): Any? =
    if (value == false || value == null) null else saver.restore(value)

  private fun restoreUnit(value: Any?): UnitValue? =
    if (value != null) CheckoutEvent.textUnitSaver.restore(value) as UnitValue else null

  // A saved false stands for the unset value, any other value is the packed int form.
  private fun restoreColor(value: Any?): FontStyleSerializer? = when {
    value == null -> null
    value == false -> FontStyleSerializer(FontStyleSerializer.UNSET)
    else -> FontStyleSerializer(DurationDecoder.decode(value as Int))
  }
  */

  override fun invoke(p1: Any?): Any? {
    return when (kind) {
      /* Left out of the build (README): copies Compose ui-text's Savers (AnnotatedString/SpanStyle/ParagraphStyle savers) internals, which no served version exposes.
      0 -> {
        val list = p1 as List<*>
        val ranges = ArrayList<CartDialogTask>(list.size)
        for (i in 0 until list.size) {
          // A null or false entry restores to null and then fails the !! check, so a saved list
          // must hold only real ranges.
          val range = restoreOrNull(CheckoutEvent.rangeSaver, list[i]) as CartDialogTask?
          ranges.add(range!!)
        }
        ranges
      }
      1 -> {
        val tag = p1 as String
        val locale = Locale.forLanguageTag(tag)
        // forLanguageTag does not throw on a malformed tag. It yields the undetermined locale,
        // which is logged here and still returned.
        if (locale.toLanguageTag() == "und") {
          Log.e(
            "Locale",
            "The language tag " + tag +
              " is not well-formed. Locale is resolved to Undetermined. Note that underscore '_' is not a valid subtag delimiter and must be replaced with '-'."
          )
        }
        TextLocale(locale)
      }
      2 -> {
        val list = p1 as List<*>
        val scale = (list[0] as TextScale?)!!.value
        val alignment = (list[1] as Alignment?)!!.value
        (list[2] as Justification?)!!
        LineSpacing(alignment, scale)
      }
      // The saved list is laid out as [type, item, start, end, tag], and index 1 is restored with
      // the saver that matches the type.
      3 -> {
        val list = p1 as List<*>
        val type = (list[0] as FavoritesItemListener?)!!
        val start = (list[2] as Int?)!!
        val end = (list[3] as Int?)!!
        val tag = (list[4] as String?)!!
        when (type) {
          FavoritesItemListener.Paragraph -> {
            val item = restoreOrNull(CheckoutEvent.paragraphStyleSaver, list[1]) as ParagraphData?
            CartDialogTask(item!!, start, end, tag)
          }
          FavoritesItemListener.Span -> {
            val item = restoreOrNull(CheckoutEvent.spanStyleSaver, list[1]) as ParagraphStyleDefault?
            CartDialogTask(item!!, start, end, tag)
          }
          FavoritesItemListener.VerbatimTts -> {
            val item = restoreOrNull(CheckoutEvent.verbatimTtsSaver, list[1]) as LoaderCollector?
            CartDialogTask(item!!, start, end, tag)
          }
          FavoritesItemListener.Url -> {
            val item = restoreOrNull(CheckoutEvent.urlSaver, list[1]) as UrlAnnotation?
            CartDialogTask(item!!, start, end, tag)
          }
          FavoritesItemListener.Link -> {
            val item = restoreOrNull(CheckoutEvent.linkSaver, list[1]) as LinkAnnotation?
            CartDialogTask(item!!, start, end, tag)
          }
          FavoritesItemListener.Clickable -> {
            val item = restoreOrNull(CheckoutEvent.clickableSaver, list[1]) as DialogListeners?
            CartDialogTask(item!!, start, end, tag)
          }
          // String items are stored as plain text, so no saver is applied.
          FavoritesItemListener.String -> {
            val value = list[1] as String?
            CartDialogTask(AppConfig(value!!), start, end, tag)
          }
        }
      }
      4 -> LoaderCollector((p1 as String?)!!)
      5 -> UrlAnnotation((p1 as String?)!!)
      6 -> {
        val list = p1 as List<*>
        val tag = (list[0] as String?)!!
        val styles = restoreOrNull(CheckoutEvent.linkStylesSaver, list[1]) as TextDecoration?
        DialogListeners(tag, styles)
      }
      // The list needs nine entries in this order. Entries at 0, 1, 2, 6 and 7 must be present,
      // while the other restored entries may be null.
      7 -> {
        val list = p1 as List<*>
        val align = (list[0] as AlignMode?)!!.value
        val direction = (list[1] as DirectionMode?)!!.value
        val size = restoreUnit(list[2])!!.value
        val indent = restoreOrNull(CheckoutEvent.textIndentSaver, list[3]) as Indent?
        val platformStyle = restoreOrNull(PlatformSavers.platformParagraphStyleSaver, list[4]) as CartDialogTask2?
        val lineSpacing = restoreOrNull(CheckoutEvent.lineHeightStyleSaver, list[5]) as LineSpacing?
        val lineBreak = (restoreOrNull(PlatformSavers.lineBreakSaver, list[6]) as Density?)!!.value
        val hyphens = (list[7] as HyphenationHyphenation?)!!.value
        val motion = restoreOrNull(PlatformSavers.textMotionSaver, list[8]) as Stroke?
        ParagraphData(align, direction, size, indent, platformStyle, lineSpacing, lineBreak, hyphens, motion)
      }
      // The list needs at least fourteen entries. Index 5 is never read, and null is passed in its
      // place.
      8 -> {
        val list = p1 as List<*>
        // Both colours must be saved as a packed int or as false, because a null makes the !!
        // check fail.
        val color = restoreColor(list[0])!!.value
        val fontSize = restoreUnit(list[1])!!.value
        val fontWeight = restoreOrNull(CheckoutEvent.fontWeightSaver, list[2]) as Weight?
        val fontStyle = list[3] as Slant?
        val fontSynthesis = list[4] as Synthesis?
        val fontFeatures = list[6] as String?
        val letterSpacing = restoreUnit(list[7])!!.value
        val baselineShift = restoreOrNull(CheckoutEvent.baselineShiftSaver, list[8]) as BaselineOffset?
        val transform = restoreOrNull(CheckoutEvent.geometricTransformSaver, list[9]) as GeometricTransform?
        val localeList = restoreOrNull(CheckoutEvent.localeListSaver, list[10]) as TextLocaleList?
        val background = restoreColor(list[11])!!.value
        val decoration = restoreOrNull(CheckoutEvent.textDecorationSaver, list[12]) as LineDecoration?
        val shadow = restoreOrNull(CheckoutEvent.shadowSaver, list[13]) as DropShadow?
        ParagraphStyleDefault(
          color, fontSize, fontWeight, fontStyle, fontSynthesis, null, fontFeatures, letterSpacing,
          baselineShift, transform, localeList, background, decoration, shadow, 49184
        )
      }
      9 -> {
        val list = p1 as List<*>
        val includePadding = (list[0] as Boolean?)!!
        (list[1] as ApiCallback?)!!
        CartDialogTask2(includePadding)
      }
      10 -> Density(p1 as Int)
      11 -> {
        val list = p1 as List<*>
        val mode = (list[0] as LineBreak?)!!.value
        val enabled = (list[1] as Boolean?)!!
        Stroke(mode, enabled)
      }
      */
      12 -> (p1 as ModifierItem).id
      13 -> (p1 as Int).toString()
      14 -> Observable.fromIterable(p1 as List<Any>)
      // This kind behaves the same as kind 12, and kinds 16 and 17 repeat 13 and 14.
      15 -> (p1 as ModifierItem).id
      16 -> (p1 as Int).toString()
      17 -> Observable.fromIterable(p1 as List<Any>)
      18 -> {
        // The input is only type-checked, so any Throwable or null yields Unit.
        p1 as Throwable?
        Unit
      }
      // This is true only when the entry's value equals the hidden visibility value.
      19 -> (p1 as Map.Entry<*, *>).value == Visibility.HIDDEN.value
      /* Left out of the build (README): unreached case; its names (AttributeEntry, AttributeName.sameAs, String.toAttributeName; MenuPresenter is built with kinds 12, 14, 15 and 17 only) match no project or served class.
      20 -> {
        val entry = p1 as Map.Entry<*, *>
        AttributeEntry((entry.key as AttributeName).sameAs, entry.value)
      }
      21 -> {
        val entry = p1 as Map.Entry<*, *>
        AttributeEntry((entry.key as String).toAttributeName(), entry.value)
      }
      22 -> (p1 as AttributeName).sameAs
      23 -> (p1 as String).toAttributeName()
      */
      /* Left out of the build (README): copies core-ktx's Animator listener lambdas, which no served version exposes.
      24 -> b(p1 as Animator)
      25 -> a(p1 as Animator)
      */
      // This advances the cursor one row and reports whether that row exists.
      26 -> (p1 as ResultCursor).moveToNext()
      // This drains the cursor from its current position. Column 0 is narrowed to Int, so longs
      // outside the Int range wrap, duplicate ids collapse, and an exhausted cursor gives an empty
      // set.
      27 -> (p1 as ResultCursor).let { cur -> buildSet { while (cur.moveToNext()) { add(cur.getLong(0).toInt()) } } }
      /* Left out of the build (README): unreached case; its names (DefaultCardComponentFactory.e/.c over paymentsession.PaymentMethod; MenuPresenter is built with kinds 12, 14, 15 and 17 only) match no project or served class.
      28 -> DefaultCardComponentFactory.e(p1 as PaymentMethod)
      else -> DefaultCardComponentFactory.c(p1 as PaymentMethod)
      */
      else -> throw IllegalArgumentException("MenuPresenter kind $kind")
    }
  }
}
