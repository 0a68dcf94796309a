package com.telverix.hydra.android.sdk

import activity.ActivityMainBinding
import android.content.Context
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import app.client.plugin.ActionDispatcher
import com.telverix.hydra.android.sdk.database.DBManager
import com.telverix.hydra.android.sdk.database.db.HydraRoomDB
import com.zenmefen.checkout.CheckoutCallbacks
import eventreport.ReportUtils
import hydra.UserProfileProvider
import hydra.net.HydraApiClient
import hydraanalytics.AnalyticsManager

/**
 * The parts the started SDK works with, put into its core state when EncryptionUtils.initialize
 * starts it: the SDK's preferences (the stored user, push token and opt-ins), its event queue
 * (DBManager over HydraRoomDB), the API client for the configured base URL, the analytics manager
 * that queues and uploads events (also the client's retry handler), and the user dispatcher
 * (ActionDispatcher kind 26: the app context, the event sender and the device profile) that the
 * user manager's sign-in and updates and the push-token processor hand their updates to.
 */
internal object HydraSdk {

    @JvmStatic
    fun start(coreState: ActivityMainBinding, context: Context) {
        val config = coreState.config as HydraConfig
        ReportUtils.encryptedSharedPrefs = EncryptedSharedPreferences.create(
            context,
            "hydra_sdk_secure_prefs",
            MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build(),
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
        val dbManager = DBManager(HydraRoomDB.getDatabase(context, config), config)
        val profile = UserProfileProvider(context, config)
        val analytics = AnalyticsManager(context, config, dbManager)
        val client = HydraApiClient(context, config, dbManager, CheckoutCallbacks(analytics, 0), profile)
        analytics.client = client
        val dispatcher = ActionDispatcher(context, analytics, profile, 26)
        coreState.client = client
        coreState.analytics = analytics
        coreState.dispatcher = dispatcher
        coreState.third = dispatcher
    }
}
