package observers

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.zenmefen.utils.widgets.SelectionTrackerFactory
import selection.VerifyPresenter

/**
 * Fills a lifecycle-bound value ([holder]) of the fragment whose lifecycle it observes; kind 1 (the FAQ
 * screen): its SelectionTrackerFactory, from onCreate until onDestroy.
 */
class SelectionTrackerObserver(private val holder: VerifyPresenter, private val kind: Int) :
    DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        if (kind == 1) {
            holder.target = SelectionTrackerFactory()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        holder.target = null
    }
}
