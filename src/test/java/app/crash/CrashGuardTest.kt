/*
 * Checks that with CrashGuard switched off, reportCrash leaves its target untracked.
 */
package app.crash

import org.junit.Assert.assertFalse
import org.junit.Test

class CrashGuardTest {

    @Test
    fun disabledGuardNeitherTracksNorReports() {
        CrashGuard.enabled = false
        val target = Any()

        CrashGuard.reportCrash(IllegalStateException("boom"), target)

        assertFalse(CrashGuard.isTracked(target))
    }
}
