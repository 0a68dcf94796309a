package contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract.SynchronousResult

/**
 * A contract that creates an [Intent] for an input and parses its result, optionally returning a synchronous result.
 *
 * An implementation that does this should override [getSynchronousResult] and return non-null from within it.
 */
abstract class ResultContract<I, O>() {
    abstract fun createIntent(context: Context, input: I): Intent

    /**
     * The intent is nullable, so implementations must handle a result that comes back without one.
     */
    abstract fun parseResult(resultCode: Int, intent: Intent?): O

    /**
     * Optional synchronous result that allows skipping the intent if you already have an answer.
     *
     * @param context caller context
     * @param input the input
     * @return Null if you want to launch the intent
     */
    open fun getSynchronousResult(context: Context, input: I): SynchronousResult<O>? {
        // Returning null by default means the intent is always launched unless a subclass supplies
        // an answer first.
        return null
    }
}
