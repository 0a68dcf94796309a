/*
 * Callback that, once it receives a non-null owner, attaches the observer produced for this back
 * stack entry to the fragment's view lifecycle.
 */
package navigation.observers

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.FragmentNavigator

internal class FragmentEntryObserver(
    private val navigator: FragmentNavigator,
    private val fragment: Fragment,
    private val entry: NavBackStackEntry,
) : Function1<LifecycleOwner?, Unit> {
    override fun invoke(owner: LifecycleOwner?) {
        // Observe the view lifecycle only when no pending operation holds this fragment's tag
        if (owner != null && !navigator.g.any { (key, _) -> key == fragment.tag }) {
            val lifecycle = fragment.viewLifecycleOwner.lifecycle
            // A view lifecycle still INITIALIZED or already DESTROYED fails this check and gets no
            // observer.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                // The result of navigator.i is cast, so any other type throws ClassCastException
                // here.
                lifecycle.addObserver(navigator.i.invoke(entry) as LifecycleObserver)
            }
        }
    }
}
