/*
 * Shows a money amount as a composite view whose label texts come from the session concept. The
 * constructor inflates a card layout and checks that five child views exist. It wraps them in a
 * ViewsHolder and styles their text from XML attributes and a bundled font. Each later assignment
 * to amount formats the number with the concept's decimal places and the amount's locale. It also
 * localizes the digits, hides the hidden text and divider views, and picks a currency label by the
 * concept's currency format. The concept reference is read from SessionStore once, when the view
 * is built.
 */
package com.zenmefen.components

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenmefen.R
import com.zenmefen.utils.helper.DynamicHolder
import com.zenmefen.utils.helper.SessionStore
import com.ixravel.solosdk.api.models.objects.CurrencyFormat
import holders.ViewsHolder
import app.money.Amount
import app.util2.AppUtils
import views.ViewLookup
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.ExperimentalStdlibApi

@ExperimentalStdlibApi
class AmountTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs, 0) {

    val concept = SessionStore.getInstance().concept

    /**
     * The initializer sets the backing field without running the setter, so the labels keep their
     * layout text until amount is first assigned.
     */
    var amount: Amount = Amount(locale = Locale(DynamicHolder.getInstance().languageTag))
        set(amount) {
            field = amount
            // The locale decides the separators: Locale.GERMANY renders 1234.5 as "1.234,50" with
            // two decimal places.
            val symbols = DecimalFormatSymbols(amount.locale)

            // With decimalPlaces 2 the pattern is "#,##0.00", and 1234.5 in a US locale gives
            // "1,234.50". Zero or a negative count gives "#", which drops grouping and rounds
            // half-even, so 1234.5 gives "1234".
            val formatString = if (concept.decimalPlaces > 0) {
                "#,##0.${"0".repeat(concept.decimalPlaces)}"
            } else {
                "#"
            }
            val decimalFormat = DecimalFormat(formatString, symbols)
            val amountText = decimalFormat.format(amount.amount)
            (binding.amountText as TextView).text = AppUtils.localizeDigits(amountText)
            (binding.hiddenText as TextView).visibility = View.GONE
            (binding.divider as View).visibility = View.GONE
            (binding.currencyText as TextView).text = when (concept.currencyFormat) {
                CurrencyFormat.currencySymbolAmount -> {
                    concept.currencyCode
                }
                CurrencyFormat.currencyCodeAmount -> {
                    concept.currencyCode
                }
                else -> {
                    ""
                }
            }
        }

    /**
     * Exposed to Java as a plain field. It is assigned once in init, which runs before any outside
     * code can assign amount, so the setter's casts find real views.
     */
    @JvmField
    val binding: ViewsHolder

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The view is inflated without attaching and then added, so the card becomes a child of
        // this ConstraintLayout.
        val view = inflater.inflate(R.layout.card_item, this, false)
        addView(view)

        // Returning Nothing lets each lookup below end in an elvis that yields a non-null view.
        // The message carries the resource name of the id that failed.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // A missing child throws a NullPointerException and aborts construction before binding
        // exists.
        val startView = ViewLookup.findChildViewById<View>(2131362825, view) ?: missingView(2131362825)
        val startText = ViewLookup.findChildViewById<TextView>(2131362826, view) ?: missingView(2131362826)
        val valueText = ViewLookup.findChildViewById<TextView>(2131363606, view) ?: missingView(2131363606)
        val endView = ViewLookup.findChildViewById<View>(2131364506, view) ?: missingView(2131364506)
        val endText = ViewLookup.findChildViewById<TextView>(2131364507, view) ?: missingView(2131364507)
        // The inflated root has to be a LinearLayoutCompat
        view as LinearLayoutCompat
        binding = ViewsHolder(startView, startText, valueText, endView, endText, 20)

        val attributes = context.obtainStyledAttributes(
            attrs, R.styleable.AmountView, 0, 0
        )

        // Attributes are read by styleable index. getDimension returns pixels and setTextSize uses
        // COMPLEX_UNIT_PX, so the defaults are 26 and 18 pixels, not sp.
        val height = attributes.getDimension(2, 26f)
        val sub_height = attributes.getDimension(4, 18f)

        valueText.setTextSize(TypedValue.COMPLEX_UNIT_PX, height)
        startText.setTextSize(TypedValue.COMPLEX_UNIT_PX, sub_height)
        endText.setTextSize(TypedValue.COMPLEX_UNIT_PX, sub_height)

        valueText.setTextColor(
            attributes.getColor(
                1,
                Color.BLACK
            )
        )
        // One secondary color is shared by the start and end texts. The value text reads index 1
        // instead; both default to black.
        val subColor = attributes.getColor(
            3,
            Color.BLACK
        )
        startText.setTextColor(subColor)
        endText.setTextColor(subColor)

        // The array is released only after its last read; reading from it after recycle is not
        // allowed.
        attributes.recycle()


        // The font is loaded from assets on every construction and applied to the three text
        // views.
        val typeface =
            Typeface.createFromAsset(context.assets, "fonts/inter_regular.ttf")
        valueText.typeface = typeface
        endText.typeface = typeface
        startText.typeface = typeface
    }
}
