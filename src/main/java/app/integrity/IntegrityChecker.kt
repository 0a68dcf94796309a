package app.integrity

import com.facebook.internal.instrument.crashshield.CrashShieldHandler

import app.crash.CrashGuard
import com.facebook.appevents.ml.ModelManager

object IntegrityChecker {
    @JvmField
    var checked = false
    @JvmField
    var enabled = false

    /**
     * Runs the integrity model on the given text. Any label other than "none" is reported
     * as true.
     */
    fun verifyIntegrity(certHash: String): Boolean {
        // No prediction is attempted while the guard reports this object as crashing.
        if (CrashShieldHandler.isObjectCrashing(this@IntegrityChecker)) return false
        val skipPrediction = try {
            CrashShieldHandler.isObjectCrashing(this@IntegrityChecker)
        } catch (e: Throwable) {
            CrashGuard.reportCrash(e, this@IntegrityChecker)
            return false
        }
        // Stays null when the model call throws; that case returns false before the comparison below.
        var isTampered: String? = null
        if (!skipPrediction) {
            try {
                // The model gets a zero-filled vector of 30 features; only the text input varies.
                val features = FloatArray(30) { 0f }
                isTampered = ModelManager.predict(
                    ModelManager.Task.MTML_INTEGRITY_DETECT,
                    arrayOf(features),
                    arrayOf(certHash)
                )?.get(0) ?: "none"
            } catch (e: Throwable) {
                try {
                    CrashGuard.reportCrash(e, this@IntegrityChecker)
                } catch (e2: Throwable) {
                    CrashGuard.reportCrash(e2, this@IntegrityChecker)
                    return false
                }
                return false
            }
        }
        return try {
            "none" != isTampered
        } catch (e: Throwable) {
            CrashGuard.reportCrash(e, this@IntegrityChecker)
            false
        }
    }
}
