package closeaction

import android.view.View
import androidx.fragment.app.Fragment
import com.zenmefen.utils.helper.clicks
import kotlinx.coroutines.CoroutineScope
import navigation.NavigationHelper
import kotlin.coroutines.Continuation

/**
 * A screen's close button, launched in the view's lifecycle scope (so it stops with the view): each
 * click on [view] leaves the screen. Kind 1 (the notification list): back to the previous destination.
 * The continuation argument of the compiled form is not kept.
 */
class FrameLauncher(
    val view: View,
    continuation: Continuation<*>?,
    val fragment: Fragment,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        view.clicks().collect { NavigationHelper.findNavControllerOrNull(fragment)?.popBackStack() }
    }
}
