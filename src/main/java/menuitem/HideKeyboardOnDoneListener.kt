/*
 * Hides the soft keyboard when the editor reports the Done action, returning true to mark the
 * event consumed; any other action returns false so the default handling proceeds.
 */
package menuitem

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.zenmefen.menuitem.view.MenuItemDetailFragment
import ui.binding.MenuItemDetailBindingBase

class HideKeyboardOnDoneListener(private val fragment: MenuItemDetailFragment,private val binding: MenuItemDetailBindingBase) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // The fragment must be attached, or requireActivity throws.
            val imm = fragment.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.commentInput.windowToken, 0)
            return true
        }
        return false
    }
}
