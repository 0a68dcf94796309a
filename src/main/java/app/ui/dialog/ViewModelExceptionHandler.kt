package app.ui.dialog

import android.util.Log
import com.zenmefen.utils.base.mvvm.BaseViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Catches what a coroutine of BaseViewModel.launchWithLoading throws, so a failed call is logged under the view
 * model's name instead of crashing the app; the loading flag is cleared by the launch's completion handler.
 */
class ViewModelExceptionHandler(private val viewModel: BaseViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.e(viewModel.javaClass.simpleName, "Request failed", exception)
    }
}
