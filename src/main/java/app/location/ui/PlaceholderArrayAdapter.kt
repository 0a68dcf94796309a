/*
 * Adapts an ArrayAdapter to one of two behaviours, fixed by which constructor ran. The list
 * constructor hides the first drop-down entry behind a zero-height, gone TextView. The array
 * constructor keeps the default drop-down views, but reports each position as its item id and
 * declares the ids stable.
 */
package app.location.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

class PlaceholderArrayAdapter : ArrayAdapter<Any> {

    /**
     * 0 when built from a List and 1 when built from an Array; no other value is ever set.
     */
    val mode: Int

    constructor(context: Context, resource: Int, objects: List<Any>) : super(context, resource, objects) {
        mode = 0
    }

    constructor(context: Context, resource: Int, textViewResourceId: Int, objects: Array<Any>) : super(context, resource, textViewResourceId, objects) {
        mode = 1
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        when (mode) {
            0 -> {
                // The first entry acts as a hidden placeholder in the drop-down list
                val view = if (position == 0) {
                    TextView(context).apply {
                        visibility = View.GONE
                        height = 0
                    }
                } else {
                    // convertView is dropped so that a recycled placeholder, which is gone and
                    // zero-height, is never reused for a visible row.
                    super.getDropDownView(position, null, parent)
                }
                parent.isVerticalScrollBarEnabled = false
                return view
            }
            else -> return super.getDropDownView(position, convertView, parent)
        }
    }

    override fun getItemId(position: Int): Long {
        when (mode) {
            1 -> return position.toLong()
            else -> return super.getItemId(position)
        }
    }

    override fun hasStableIds(): Boolean {
        when (mode) {
            1 -> return true
            else -> return super.hasStableIds()
        }
    }
}
