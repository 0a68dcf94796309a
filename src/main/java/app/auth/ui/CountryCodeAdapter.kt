/*
 * Feeds a spinner with the dial code of each allowed country, using the list position as both item
 * id and lookup index.
 */
package app.auth.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.zenmefen.R
import com.ixravel.solosdk.api.models.objects.AllowedCountries

class CountryCodeAdapter(context: Context, private val countries: ArrayList<AllowedCountries>) : BaseAdapter() {
    private val inflater: LayoutInflater

    init {
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    override fun getCount(): Int {
        return countries.size
    }

    override fun getItem(position: Int): Any {
        return countries[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // convertView is ignored, so every call inflates a new row instead of recycling one.
        val view: View = inflater.inflate(R.layout.country_code_spinner_item, parent, false)
        // The !! throws if the inflated layout has no countryCodeText view.
        val textView: TextView = view.findViewById<TextView>(R.id.countryCodeText)!!
        var dialCode: String = countries[position].dialCode
        // Codes are shown with one leading plus: "44" becomes "+44" while "+1" is kept as is.
        if (!dialCode.startsWith("+")) dialCode = "+$dialCode"
        textView.setText(dialCode)
        return view
    }
}
