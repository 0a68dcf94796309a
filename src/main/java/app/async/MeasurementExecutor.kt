package app.async

import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.client.plugin.ProviderFactory
/* Left out of the build (README): copies Compose foundation's background text measurement (prefetch executor) internals, which no served version exposes.
import app.coroutines3.UiLocals
import app.dispatch6.ExecutorLocal
import app.mapping.TextStyle2
import app.mapping.StyledText
import font.MeasureCallback
*/
import java.util.concurrent.RejectedExecutionException

object MeasurementExecutor {
    /* Left out of the build (README): copies Compose foundation's background text measurement (prefetch executor) internals, which no served version exposes.
    val executorLocal = ExecutorLocal(ProviderFactory(7))
    */
    var multiCoreCache:Boolean? = null

    /* Left out of the build (README): copies Compose foundation's background text measurement (prefetch executor) internals, which no served version exposes.
    @Composable
    fun prepareMeasurement(textStyle: TextStyle2, styledText: StyledText, measureCallback: MeasureCallback, list: List<Any?>) {
        val executor = executorLocal.current
        // Measurement is handed off only when an executor is provided and the text length
        // qualifies. Otherwise nothing is prepared here.
        if (executor != null && isAsyncMeasurementEnabled(textStyle.text.length)) {
            val layoutDirection = UiLocals.layoutDirection.current
            val constraints = UiLocals.density.current
            try {
                // remember reuses one task object while all six inputs are unchanged. A rejected
                // execute is ignored.
                remember(styledText, layoutDirection, list, textStyle, constraints, measureCallback) {
                    ComboItemTypeToken(styledText, layoutDirection, list, textStyle, constraints, measureCallback)
                }.also {
                    executor.execute(it)
                }
            } catch (ignore: RejectedExecutionException){
            }
        }
    }
    */

    fun isAsyncMeasurementEnabled(i:Int): Boolean {
        // This requires API 28 or later, a length of 8 to 999 characters, and at least 4
        // processors. The processor check runs once and is cached.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && i >= 8 && i < 1000) {
            if(multiCoreCache == null){
                multiCoreCache = Runtime.getRuntime().availableProcessors() >= 4
            }
            if (multiCoreCache!!) {
                return true
            }
        }
        return false
    }
}
