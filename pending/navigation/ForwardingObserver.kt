package navigation

/* Left out of the build (README): copies Compose/Navigation internals (imports), which no served version exposes.
import Q0.a_2
*/
import android.util.Log
/* Left out of the build (README): copies Navigation FragmentNavigator internals (imports), which no served version exposes.
import androidx.fragment.app.D_2
*/
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.FragmentNavigator
/* Left out of the build (README): copies Navigation NavController internals (imports), which no served version exposes.
import androidx.navigation.y_2
*/

class ForwardingObserver(
    val target: Any,
    val kind: Int
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {

        // Kind 0 handles OrderController, 1 handles a_2, 2 handles y_2, and any other value
        // handles FragmentNavigator.
        when (kind) {

            // ================= OrderController =================
            0 -> {
                val controller = target as OrderController

                // Events other than start and stop leave isStarted as it is.
                if (event == Lifecycle.Event.ON_START) {
                    controller.isStarted = true
                }
                else if (event == Lifecycle.Event.ON_STOP) {
                    controller.isStarted = false
                }
            }

            /* Left out of the build (README): copies a disposable-on-destroy observer, Navigation NavController's back-stack lifecycle observer and FragmentNavigator's fragment observer internals, which no served version exposes.
            // ================= dispose on destroy =================
            1 -> {
                val disposable = target as a_2

                if (event == Lifecycle.Event.ON_DESTROY) {
                    disposable.d()
                }
            }

            // ================= back stack lifecycle =================
            2 -> {
                val navController = target as y_2

                // Every event copies its target state, not only destroy.
                navController.r = event.targetState

                if (navController.c != null) {
                    // The loop runs over a copy, so changes to g made inside c() don't disturb it.
                    for (entry in navController.g.toList()) {
                        entry.d = event.targetState
                        entry.c()
                    }
                }
            }

            // ================= FragmentNavigator =================
            else -> {

                val navigator = target as FragmentNavigator

                if (event == Lifecycle.Event.ON_DESTROY) {

                    // This branch expects the observed owner to be a D_2; any other owner throws
                    // ClassCastException.
                    val fragment = source as D_2

                    // When several entries share the tag, the most recent one is completed.
                    val backStackEntry =
                        navigator.b().f.a.value.lastOrNull {
                            it.f == fragment.tag
                        }

                    if (backStackEntry != null) {

                        if (FragmentNavigator.n()) {
                            Log.v(
                                "FragmentNavigator",
                                "Marking transition complete for entry " +
                                        "$backStackEntry due to fragment $source " +
                                        "lifecycle reaching DESTROYED"
                            )
                        }

                        navigator.b().a(backStackEntry)
                    }
                }
            }
            */
        }
    }
}
