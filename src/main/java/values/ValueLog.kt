package values

import android.util.Log

/**
 * Logs plain int values, one line each (GeneralUtils.logValues).
 */
object ValueLog {
    private const val TAG = "ValueLog"

    @JvmStatic
    fun log(value: Int) {
        Log.d(TAG, value.toString())
    }
}
