package navigation.observers

import androidx.lifecycle.compose.d_2
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.FragmentNavigator

internal class EntryLifecycleFactory(
    private val navigator: FragmentNavigator,
) : Function1<NavBackStackEntry, Any> {
    /**
     * The result is typed Any, so callers must cast it.
     */
    override fun invoke(entry: NavBackStackEntry): Any = d_2(2, navigator, entry)
}
