package com.telverix.hydra.pushbase.action

import com.telverix.hydra.Hydra
import eventreport.Logger2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import android.os.Bundle

import androidx.fragment.app.FragmentActivity

/**
 * Opened when a push notification is clicked. Hands the intent off to a background
 * coroutine and finishes right away.
 */
internal class PushActionActivity : FragmentActivity() {

    /**
     * Finishes in the same call that creates it, so the activity never shows a UI of its own.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            super.onCreate(savedInstanceState)
            Logger2.verbose("PushActionActivity is created")

            // This scope is not tied to the activity's lifecycle, so the work keeps running after
            // finish().
            CoroutineScope(Dispatchers.IO).launch {
                Hydra.getInstance(this@PushActionActivity).handleIntentForPush(intent)
            }
        } catch (e: Exception) {
            Logger2.verbose("PushActionActivity onCreate(): $e")
        }
        // Outside the try, so the activity closes even when setup throws.
        finish()
    }
}
