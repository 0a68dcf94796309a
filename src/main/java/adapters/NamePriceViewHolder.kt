/*
 * Shows a menu row's name and price on a card. The name is always parsed as HTML and set as a
 * spannable. The price view is shown only when the price string is non-empty. helper is built with
 * this holder as its TwoStringCallback.
 */
package adapters

import android.text.Html
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import binding.MenuItemBinding
import com.zenmefen.utils.helper.ConceptsState
import com.zenmefen.utils.helper.DynamicHolder
import com.zenmefen.utils.helper.TwoStringCallback
import views.ViewUtils

class NamePriceViewHolder(val binding: MenuItemBinding) : RecyclerView.ViewHolder(binding.card),
    TwoStringCallback {
    val helper: ConceptsState = ConceptsState(this)
    override fun accept(name: String, formattedPrice: String) {
        if (!DynamicHolder.getInstance().isEnglish() && !DynamicHolder.getInstance().isFrench) {
            var checkForAr = false
            var i = 0
            // Steps by code point rather than by char, so a surrogate pair is read once and
            // counted as two chars through Character.charCount.
            while (i < name.length) {
                val codePoint = name.codePointAt(i)
                // Arabic code point range
                if (codePoint in 0x0600..0x06E0) {
                    checkForAr = true
                    break
                }
                i += Character.charCount(codePoint)
            }
            if (checkForAr) {
                binding.nameText.setText(Html.fromHtml(name), TextView.BufferType.SPANNABLE)
            } else {
                binding.nameText.setText(Html.fromHtml(name), TextView.BufferType.SPANNABLE)
            }
        }
        else binding.nameText.setText(Html.fromHtml(name), TextView.BufferType.SPANNABLE)
        // An empty price hides priceText, so a recycled holder does not keep showing the previous
        // row's price.
        if (formattedPrice.isNotEmpty()) {
            binding.priceText.text = formattedPrice
            ViewUtils.show(binding.priceText)
        } else ViewUtils.hide(binding.priceText)
    }

}
