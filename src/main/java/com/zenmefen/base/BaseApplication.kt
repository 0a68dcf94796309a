/*
 * Starts the process-wide state when the application starts. onCreate fills the SessionStore,
 * SessionStore2, DynamicHolder and AppFonts singletons, each only while it is still null. It then
 * starts the Kochava tracker, tries to start Hydra, sets up crash reporting, the SoloSession
 * language and the backend interceptor list, and logs in to Shipbook, in that order. Hydra needs a
 * base URL, a public key and an account id from SessionStore, so it can only start once those are
 * stored; initCapillary may be called again later. The two @Volatile flags let any thread read the
 * start-up state.
 */
package com.zenmefen.base

import android.content.Context
import android.webkit.URLUtil
import androidx.core.content.res.ResourcesCompat
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import app.events.AppContext
import app.solo.AuthRetryInterceptor
import app.solo.CrashReporter
import app.solo.SoloSession
import callbacks.VisibilityCallback
import com.telverix.hydra.android.sdk.HydraConfig
import com.google.firebase.messaging.AppFonts
import com.zenmefen.database.AppDatabase
import com.zenmefen.util.hmac.HmacHeaderInterceptor
import com.zenmefen.util.obfuscator.Keychain
import com.zenmefen.util.obfuscator.reveal
import com.zenmefen.utils.R
import com.zenmefen.utils.helper.AppHelper
import com.zenmefen.utils.helper.DynamicHolder
import com.zenmefen.utils.helper.SessionStore
import com.zenmefen.utils.helper.SessionStore2
import com.google.android.play.core.splitcompat.SplitCompat
import com.jakewharton.threetenabp.AndroidThreeTen
import com.kochava.tracker.Tracker
import com.kochava.tracker.events.Events
import app.analytics2.FcmConfig
import app.analytics2.NotificationConfig
import hydraerrors.HydraException
import eventreport.LogLevel
import io.shipbook.shipbooksdk.R as ShipbookR
import io.shipbook.shipbooksdk.InnerLog
import io.shipbook.shipbooksdk.LoginData
import io.shipbook.shipbooksdk.LogManager
import network.InterceptorGuard
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import encryption.EncryptionUtils
import views.ViewUtils
import functions.ActionWrapper
import java.io.File
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.KeyStore

class BaseApplication : Hilt_BaseApplication() {

    companion object {

        @JvmField
        val DEFAULT_FLAG = 0

    }

    // Hydra took place
    @Volatile
    var hydraStarted = false

    // Set once onCreate has set up every store and SDK
    @Volatile
    private var initialized = false

    fun isInitialized(): Boolean = initialized

    /**
     * The analytics SDK (Hydra) reports customers only once it has started.
     */
    fun isAnalyticsEnabled(): Boolean = hydraStarted

    /**
     * Called at start and by the splash once the remote config has stored the Capillary (Hydra) settings. An
     * incomplete or invalid setting leaves the SDK off; the next call tries again.
     */
    fun initCapillary(context: Context) {
        // The Boolean from isHydraReady is dropped; only a HydraException thrown by startHydra is
        // handled. Example: base URL "example.com" is not empty, so it passes isHydraReady, but
        // URLUtil rejects it without a scheme; startHydra throws and this catch keeps the flag
        // false.
        try {
            isHydraReady()
        } catch (e: HydraException) {
            hydraStarted = false
        }
    }


    /**
     * Returns true at once after a successful start. Otherwise it returns false while any of the
     * three stored values is empty, and with all three filled it calls startHydra and returns the
     * resulting flag. The !! calls require SessionStore to exist with non-null values, which
     * onCreate sets up before calling initCapillary.
     */
    fun isHydraReady() : Boolean {
        if (hydraStarted) return true

        val baseUrl = SessionStore.getInstance().capillaryBaseUrl
        val publicKey = SessionStore.getInstance().hydraPublicKey
        val playstoreSigningAccountId = SessionStore.getInstance().playStoreSigningAccountId
        if (baseUrl!!.isEmpty() || publicKey!!.isEmpty() || playstoreSigningAccountId!!.isEmpty()) return false

        // Passes the application itself, so the context handed to initCapillary is not used.
        startHydra(this)
        return hydraStarted
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Installed right after super so the application can reach code and resources from
        // installed split APKs.
        SplitCompat.install(this)
    }

    /**
     * Builds a HydraConfig from the SessionStore values and passes it to
     * EncryptionUtils.initialize. Settings that fail the checks below are thrown to the caller as
     * HydraException. A HydraException from initialize itself is caught here instead, and the flag
     * stays false.
     */
    fun startHydra(context: Context){
        if (hydraStarted) return

        val notificationConfig = NotificationConfig()

        val accountID = SessionStore.getInstance().playStoreSigningAccountId!!
        val consoleLogLevel = LogLevel.OFF.intValue()
        val fileLogLevel = LogLevel.VERBOSE.intValue()

        val hydraPublicKey = SessionStore.getInstance().hydraPublicKey
        val hydraBaseValue: String = SessionStore.getInstance().capillaryBaseUrl
        val playbookConfig = FcmConfig(false)


        val hydraConfig: HydraConfig
        //Either url or publickey is empty
        if (hydraPublicKey.isEmpty() || !URLUtil.isValidUrl(hydraBaseValue) || hydraBaseValue.isEmpty()) {
            throw HydraException("Provide both baseURL and Public Key together")
        } else {
            // The account id is checked only after the URL and key, so with both wrong the first
            // message is thrown.
            if (accountID.isEmpty()) {
                throw HydraException("Compulsory fields cannot be empty")
            } else {
                hydraConfig = HydraConfig(
                    context,
                    accountID,
                    false,
                    hydraBaseValue,
                    hydraPublicKey,
                    null,
                    null,
                    null,
                    true,
                    false,
                    fileLogLevel,
                    consoleLogLevel,
                    playbookConfig,
                    notificationConfig,
                    null,
                    null
                )
            }
        }

        try {
            EncryptionUtils.initialize(context, hydraConfig)
            // Reached only when initialize returns normally.
            hydraStarted = true
        } catch (e: HydraException) {
            e.toString()
            hydraStarted = false
        }
    }

    /**
     * SessionStore and DynamicHolder are created before the later steps that read them: the
     * Kochava parameter, initCapillary, the SoloSession language and the interceptor list.
     */
    override fun onCreate() {
        super.onCreate()
        AndroidThreeTen.init(this)
        // An instance that already exists is kept as is; only a missing one is built from the
        // private "Cache" preferences.
        if (SessionStore.instance == null) {
            val sessionStore = SessionStore()
            sessionStore.preferences = getSharedPreferences("Cache", MODE_PRIVATE)
            SessionStore.instance = sessionStore
        }
        AppDatabase.init(this)


        AppContext.initialize(this)
        FacebookSdk.getExecutor()

        AppEventsLogger.activateApp(this)


        if (SessionStore2.instance == null) {
            val secureStore = SessionStore2()
            try {
                // The encrypted store uses a master key held in the Android keystore; keys and
                // values are encrypted with the AES-256 schemes named below.
                val masterKey = MasterKey.Builder(this)
                    .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                    .build()
                secureStore.prefs = EncryptedSharedPreferences.create(
                    this,
                    "Generic_SharedPreferences",
                    masterKey,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                )
            } catch (e: Exception) {
                // Only GeneralSecurityException and IOException start the recovery path. Any other
                // exception is rethrown and ends onCreate before initialized is set.
                if (e !is GeneralSecurityException && e !is IOException) throw e
                // The stored preferences or master key can't be used: drop both and retry,
                // falling back to plain preferences if that fails too
                try {
                    // Deleting both the preferences file and the key under the alias
                    // MasterKey.Builder uses by default lets create start from a new key; values
                    // stored earlier are lost.
                    deleteSharedPreferences("Generic_SharedPreferences")
                    val keyStore = KeyStore.getInstance("AndroidKeyStore")
                    keyStore.load(null)
                    keyStore.deleteEntry("_androidx_security_master_key_")
                    val masterKey = MasterKey.Builder(this)
                        .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                        .build()
                    secureStore.prefs = EncryptedSharedPreferences.create(
                        this,
                        "Generic_SharedPreferences",
                        masterKey,
                        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                    )
                } catch (e2: Exception) {
                    // Uses the same file name without encryption, so the store keeps working and
                    // SessionStore2 is still assigned.
                    secureStore.prefs = getSharedPreferences("Generic_SharedPreferences", MODE_PRIVATE)
                }
            }
            SessionStore2.instance = secureStore
            // The application reference is set only when a new SessionStore2 is built here.
            SessionStore2.application = this
        }

        if (DynamicHolder.instance == null) {
            // Keeps the fragment-level resources and the application context's resources side by
            // side, with its own "LanguageStorage" preferences.
            val languageStore = DynamicHolder(0, false)
            languageStore.preferences = getSharedPreferences("LanguageStorage", MODE_PRIVATE)
            languageStore.resources = resources
            languageStore.appResources = applicationContext.resources
            DynamicHolder.instance = languageStore
        }

        if (AppFonts.instance == null) {
            val appFonts = AppFonts()
            ResourcesCompat.getFont(this, 2131296272)
            appFonts.regularTypeface = ResourcesCompat.getFont(this, 2131296274)
            appFonts.boldTypeface = ResourcesCompat.getFont(this, 2131296269)
            appFonts.mediumTypeface = ResourcesCompat.getFont(this, 2131296275)
            appFonts.lightTypeface = ResourcesCompat.getFont(this, 2131296268)
            AppFonts.instance = appFonts
        }

        // The Kochava app GUID comes from reveal(Keychain.KOCHAVA_GUID); appName is used only as
        // that GUID.
        val appName = reveal(Keychain.KOCHAVA_GUID)

        // Setting Kochava's app GUID
        Tracker.getInstance().startWithAppGuid(applicationContext, appName)

        // Registering the default app name parameter
        val kochavaEvent = Events.getInstance()
        // The app_name string is the default. A stored country replaces it with its
        // applicationName; e.g. with no country saved, the app_name string is registered.
        var storeName = applicationContext.resources.getString(R.string.app_name)
        if (SessionStore.getInstance().country != null)
            storeName = SessionStore.getInstance().country.applicationName
        kochavaEvent.registerDefaultStringParameter(storeName)

        // hydra
        initCapillary(this)

        CrashReporter.setup(this, "https://api.backend.example/", AppHelper.getApplicationKey())
        // Needs SoloSession.getInstance() to be non-null here; the language tag comes from the
        // DynamicHolder created above.
        SoloSession.getInstance()!!.setLanguage(DynamicHolder.getInstance().localeTag)

        // Interceptors for the backend client
        val authInterceptor = AuthRetryInterceptor(2)
        (DynamicHolder.interceptorHolder.interceptors as ArrayList<Any>).add(authInterceptor)

        // HMAC signing interceptor
        val hmacInterceptor = HmacHeaderInterceptor()
        (DynamicHolder.interceptorHolder.interceptors as ArrayList<Any>).add(hmacInterceptor)

        // Added only once
        val certPinner = InterceptorGuard
        // compareAndSet flips the shared flag from false to true just once, so InterceptorGuard
        // enters the list only the first time. The two interceptors above are added on every pass
        // through this code.
        if (InterceptorGuard.registered.compareAndSet(false, true)) {
            (DynamicHolder.interceptorHolder.interceptors as ArrayList<Any>).add(certPinner)
        }


        // The Shipbook app id and key are also read through reveal; the key serves both as appKey
        // and in LoginData.
        val shipbookId = reveal(Keychain.SHIP_BOOK_APP_ID)
        val shipbookKey = reveal(Keychain.SHIP_BOOK_APP_KEY)
        // Shipbook: load the saved config file, or the bundled raw config, then log in
        try {
            LogManager.application = this
            LogManager.configFile = File(LogManager.appContext?.filesDir, "config.json")
            // The saved config.json is used only if it is a regular, non-empty file; a zero-length
            // file falls back to the bundled raw config.
            if (LogManager.configFile!!.isFile && LogManager.configFile!!.length() > 0L) {
                LogManager.readConfig(LogManager.configFile!!.readText())
            } else {
                val stream = LogManager.appContext!!.resources.openRawResource(ShipbookR.raw.config)
                val config = stream.bufferedReader().use { it.readText() }
                LogManager.readConfig(config)
            }
            LogManager.appKey = shipbookKey
            LogManager.loginData = LoginData(shipbookId, shipbookKey)
            // login runs last, after the config and both credentials are in place.
            LogManager.login()
        } catch (e: Throwable) {
            // Any Throwable, Errors included, is only logged, so a Shipbook failure does not keep
            // onCreate from setting initialized.
            InnerLog.e(LogManager.TAG, e, "login file failed")
        }


        ViewUtils.onVisibilityChange = ActionWrapper(VisibilityCallback(13), 3)
        initialized = true
    }
}
