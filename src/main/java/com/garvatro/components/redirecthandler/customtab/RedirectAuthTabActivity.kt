package com.garvatro.components.redirecthandler.customtab

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Internal activity that owns the [ActivityResultLauncher] for Auth Tab launches.
 *
 * The activity is launched with an [Intent] extra containing a registry key; on first
 * creation it consumes the launch spec from [AuthTabLaunchContract] and starts the
 * Auth Tab intent. The result lands in this activity's `ActivityResultRegistry`,
 * the same registry that drove the launch.
 */
internal class RedirectAuthTabActivity : ComponentActivity() {

    private var launcher: ActivityResultLauncher<Intent>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val key = intent?.getStringExtra(EXTRA_AUTH_TAB_REGISTRY_KEY)
        // A missing key, or an entry that is already cleared or delivered, leaves nothing to wait
        // for.
        if (key == null || !AuthTabLaunchContract.hasPendingOutcome(key)) {
            finish()
            return
        }

        // Registers on every creation, recreation included, so a result arriving after recreation
        // is still delivered under the same key.
        launcher = activityResultRegistry.register(key, ActivityResultContracts.StartActivityForResult()) { result ->
            AuthTabLaunchContract.deliverResult(key, result)
            finish()
        }

        // After recreation the Auth Tab is already open, so only the re-registered launcher is
        // needed and launching again would open a second tab.
        if (savedInstanceState == null) {
            // The spec is held in process memory by the handler instead of being parceled
            // into the intent.
            val spec = AuthTabLaunchContract.consumeLaunchSpec(key)
            // The spec was already consumed, so there is nothing left to launch.
            if (spec == null) {
                finish()
                return
            }
            try {
                val activeLauncher = requireNotNull(launcher)
                spec.authTabIntent.intent
                    .apply {
                        data = spec.url
                        putExtra(EXTRA_REDIRECT_SCHEME, spec.redirectScheme)
                    }
                    .also { activeLauncher.launch(it) }
            } catch (error: Exception) {
                // Removes the entry, so the armed callback receives LaunchFailed once and no
                // result is expected afterwards.
                AuthTabLaunchContract.deliverLaunchFailure(key, error)
                finish()
            }
        }
    }

    companion object {
        /**
         * Builds an [Intent] that launches [RedirectAuthTabActivity] with the
         * opaque [registryKey].
         */
        fun createIntent(context: Context, registryKey: String): Intent =
            Intent(context, RedirectAuthTabActivity::class.java).apply {
                putExtra(EXTRA_AUTH_TAB_REGISTRY_KEY, registryKey)
            }

        private const val EXTRA_AUTH_TAB_REGISTRY_KEY =
            "com.garvatro.components.redirecthandler.AUTH_TAB_REGISTRY_KEY"

        private const val EXTRA_REDIRECT_SCHEME =
            "androidx.browser.auth.extra.REDIRECT_SCHEME"
    }
}
