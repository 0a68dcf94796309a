/*
 * Binds one modifier option card. A ConceptsState is built with this holder as its
 * TwoStringCallback, and accept() fills the name and price views. The name is always parsed as
 * HTML. An empty price passes the key "free", the text "Free" and the price view to
 * StringFormatter.setTranslatedText.
 */
package app.menu.adapters

import android.text.Html
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ModifierOptionBinding
import app.dispatch6.StringFormatter
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.zenmefen.utils.helper.ConceptsState
import com.zenmefen.utils.helper.DynamicHolder
import com.zenmefen.utils.helper.TwoStringCallback

class ModifierItemViewHolder(val callbacks: ModifierGroupAdapter, binding: ModifierOptionBinding) :
    RecyclerView.ViewHolder(binding.appVersion as MaterialCardView), TwoStringCallback {
    val binding: ModifierOptionBinding = binding
    val textFormatter: ConceptsState = ConceptsState(this)

    override fun accept(name: String, formattedPrice: String) {
        val dynamicHolder = DynamicHolder.getInstance()
        val isEnglish: Boolean = dynamicHolder.isEnglish()
        // Outside English and French, only names containing Arabic characters use the compact HTML mode
        var useCompactMode = true
        if (!isEnglish && !dynamicHolder.isFrench) {
            useCompactMode = false
            var i = 0
            while (i < name.length) {
                val c = name.codePointAt(i)
                // The range is written in decimal and covers U+0600 through U+06E0. The first
                // match ends the scan.
                if (c in 1536..1760) {
                    useCompactMode = true
                    break
                }
                // Stepping by charCount skips both halves of a surrogate pair, so i always lands
                // on the start of a code point.
                i += Character.charCount(c)
            }
        }
        if (useCompactMode)
            (binding.settings as TextView).text = Html.fromHtml(name, 63)
        else
            (binding.settings as TextView).text = Html.fromHtml(name)
        // A non-empty price is shown as given, and the early return skips the free text.
        if (formattedPrice.length > 0) {
            (binding.sdkVersion as MaterialTextView).setText(formattedPrice)
            return
        }
        StringFormatter.setTranslatedText("free", "Free", binding.sdkVersion as MaterialTextView)
    }
}
