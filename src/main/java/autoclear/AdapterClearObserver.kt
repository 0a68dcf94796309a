package autoclear

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.callback.MultiCallback
import app.dispatch6.DispatchFunction
import app.ui.dialog.LiveDataObserverAdapter

/**
 * Clears an auto-cleared value ([holder]) of [fragment] with each of the fragment's views: from onCreate on,
 * every new view lifecycle gets an observer that empties the holder when that view is destroyed.
 */
class AdapterClearObserver(private val fragment: Fragment, private val holder: MultiCallback) :
    DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        fragment.viewLifecycleOwnerLiveData.observe(fragment, LiveDataObserverAdapter(DispatchFunction(holder, 14), 1))
    }
}
