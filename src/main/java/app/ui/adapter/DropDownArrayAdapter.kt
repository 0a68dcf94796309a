/*
 * A spinner adapter for strings that hides the entry at emptyPosition from the open dropdown. That
 * entry can still be shown as the closed spinner's selection. Both views inflate the same layout
 * and write getItem(position) into its text view.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.zenmefen.R
import com.zenmefen.main.MainActivity

class DropDownArrayAdapter(
    context: MainActivity,
    data: ArrayList<String>,
    private val emptyPosition: Int
) : ArrayAdapter<String>(context, R.layout.spinner_dropdown_item, R.id.txtTextForSpinner, data) {

    private val inflator: LayoutInflater = LayoutInflater.from(context)
    private val layout = R.layout.spinner_dropdown_item

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View? {
        // The entry at emptyPosition is hidden from the dropdown list
        return if (position == emptyPosition) {
            // A zero-height, GONE TextView fills the hidden slot, so no row appears; an
            // emptyPosition outside the list hides nothing.
            TextView(context).apply {
                height = 0
                visibility = View.GONE
            }
        } else {
            // Inflates afresh and ignores convertView, so a recycled hidden placeholder is never
            // reused as a visible row.
            val item = inflator.inflate(layout, parent, false)
            if (item != null) {
                item.findViewById<TextView>(R.id.txtTextForSpinner)?.text = getItem(position)
            }
            item
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var item = convertView
        if (item == null) {
            item = inflator.inflate(layout, parent, false)
        }
        if (item != null) {
            item.findViewById<TextView>(R.id.txtTextForSpinner)?.text = getItem(position)
        }
        return item!!
    }
}
