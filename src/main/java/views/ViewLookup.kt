package views

import android.view.View
import androidx.viewbinding.ViewBindings

/** viewbinding's child lookup, with the id first as its callers (AmountTextView) pass it. */
object ViewLookup {
    @JvmStatic
    fun <T : View> findChildViewById(id: Int, rootView: View): T? = ViewBindings.findChildViewById(rootView, id)
}
