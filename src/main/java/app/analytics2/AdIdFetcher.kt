/*
 * Fills in advertising-related state on a shared UserProfileProvider when invoked as a suspend
 * function. Mode 0 creates a HolderComponent on holder.d, and any other mode looks up the
 * advertising ID, using holder.b as the Context and holder.c as the HydraConfig. An ID is stored
 * in holder.a only when tracking is not limited and the ID does not start with eight zeros.
 */
package app.analytics2

import android.content.Context
import com.telverix.hydra.android.sdk.HydraConfig
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import hydra.UserProfileProvider
import device.DeviceInfo as HolderComponent
import eventreport.Logger2
import kotlinx.coroutines.CoroutineScope

class AdIdFetcher(private val mode: Int, private val holder: UserProfileProvider) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> {
                // The component is created at most once, so a repeated mode-0 call keeps the
                // existing holder.d.
                if (holder.d == null) {
                    holder.d = HolderComponent(holder)
                }
            }
            else -> fetch(holder.b as Context, holder.c as HydraConfig)
        }
    }

    private fun fetch(context: Context, config: HydraConfig) {

        try {
            val adId = AdvertisingIdClient.getAdvertisingIdInfo(context)
            if (adId.isLimitAdTrackingEnabled) {
                Logger2.debugTagged(
                    config.accountId,
                    "Device user has opted out of sharing Advertising ID"
                )
            }
            else {
                val id = adId.id
                if (id != null) {
                    // An ID starting with eight zeros gets the same opt-out log as limited
                    // tracking and is not stored, so holder.a keeps its earlier value.
                    if (id.startsWith("00000000")) {
                        Logger2.debugTagged(
                            config.accountId,
                            "Device user has opted out of sharing Advertising ID"
                        )
                    } else {
                        Logger2.debugTagged("AD ID", id)
                        holder.a = id
                    }
                }

            }
        } catch (e: Exception) {
            // Any failure, including the library rejecting a call on the main thread, is only
            // printed, and holder.a stays unchanged.
            e.printStackTrace()
        }
    }
}
