package extensions

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult

/**
 * Fragment helpers of the order type screen.
 */
object CommonExtensions {

    /** Hands result to whoever listens for requestKey on the fragment's parent FragmentManager. */
    @JvmStatic
    fun setResult(result: Bundle, fragment: Fragment, requestKey: String) {
        fragment.setFragmentResult(requestKey, result)
    }
}
