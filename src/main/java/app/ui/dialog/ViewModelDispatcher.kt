package app.ui.dialog

import android.util.Log
import com.zenmefen.utils.base.mvvm.BaseViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The context of BaseViewModel.launchSilently: a failure of the background work is only logged, at debug
 * level, and shows the user nothing.
 */
class ViewModelDispatcher(private val viewModel: BaseViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.d(viewModel.javaClass.simpleName, "Background work failed", exception)
    }
}
