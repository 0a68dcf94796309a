package observers

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.callback.MultiCallback

/** Empties an auto-cleared value when the view lifecycle it was added to is destroyed. */
class MultiCallbackObserver(private val holder: MultiCallback) : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        holder.target = null
    }
}
