package navigation.observers

/* Left out of the build (README): copies lifecycle-runtime-compose/Navigation FragmentNavigator internals (imports), which no served version exposes.
import androidx.lifecycle.compose.d_2
*/
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.FragmentNavigator

internal class EntryLifecycleFactory(
    private val navigator: FragmentNavigator,
) {
    /* Left out of the build (README): copies Navigation FragmentNavigator's entry-lifecycle observer factory internals, which no served version exposes.
    /**
     * The result is typed Any, so callers must cast it.
     */
    override fun invoke(entry: NavBackStackEntry): Any = d_2(2, navigator, entry)
    */
}
