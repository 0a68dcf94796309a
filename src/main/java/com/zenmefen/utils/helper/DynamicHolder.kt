package com.zenmefen.utils.helper

import app.addresspicker.AddressPickerView as AddressView
import addresses.AddAddressCallback as AddressDetailsListener
/* Left out of the build (README): imports used only by left-out DynamicHolder library-copy members, which no served version exposes.
import analytics.EventLogger
import analytics.EventReceiver
*/
import android.app.Activity
import android.app.Dialog
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.LocaleList
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.os.PersistableBundle
import android.util.Base64
import android.util.Log
import android.view.Choreographer
import app.solo.RequestHeaders
import app.api.SoloApi as ApiClient
import app.api2.ApiService
/* Left out of the build (README): imports used only by left-out DynamicHolder library-copy members, which no served version exposes.
import appinfo.AppInfo
*/
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.google.crypto.tink.util.Bytes
import androidx.collection.SimpleArrayMap
import androidx.collection.LruCache
import androidx.media3.extractor.text.Subtitle
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder
import com.github.dhaval2404.imagepicker.ImagePickerActivity
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import app.core2.TypedHolder
import com.google.android.libraries.places.api.model.Place
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
/* Left out of the build (README): imports used only by left-out DynamicHolder library-copy members (Crashlytics logger), which no served version exposes.
import com.zenmefen.account.OriginEventLogger
*/
import com.zenmefen.addresses.views.AddressesActivity
import com.zenmefen.base.BaseActivity
import com.zenmefen.checkout.CheckoutCallbacks as ResponseHandler
import com.zenmefen.digitalcoupons.DigitalCouponsView as CouponScreen
import com.zenmefen.digitalcoupons.CouponCallback as CouponValidationCallback
import com.zenmefen.utils.handler.ErrorHandler
import com.ixravel.solosdk.api.models.objects.Address
import com.ixravel.solosdk.api.models.objects.Campaign
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.ixravel.solosdk.api.models.objects.ModifierItem
import com.ixravel.solosdk.api.models.objects.OrderType
import com.ixravel.solosdk.api.models.objects.Promotion
import com.ixravel.solosdk.api.models.requestbodies.UpdateCustomerAddressBody
import com.ixravel.solosdk.util.BooleanTypeAdapter
import kotlin.comparisons.compareBy
/* Left out of the build (README): imports used only by left-out DynamicHolder library-copy members, which no served version exposes.
import crashlog.CrashLogger
*/
import androidx.media3.common.text.Cue
import logging.Logger2 as ErrorLogger
/* Left out of the build (README): imports used only by left-out DynamicHolder library-copy members, which no served version exposes.
import extractors.ExtractorFactory
import extractors.MediaExtractor
import extractors.StreamInput
import androidx.compose.ui.text.font.PlatformFontLoader as PlatformLoader
import framecallbacks.FrameTick
import frames.FrameListener
*/
import com.google.crypto.tink.aead.AesGcmSivKey
import com.google.crypto.tink.aead.AesGcmSivParameters
import com.zenmefen.menu.MenuView as SliderView
/* Left out of the build (README): imports used only by left-out DynamicHolder library-copy members, which no served version exposes.
import hosts.ListenerHost
*/
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
import androidx.media3.common.util.Util
import com.github.dhaval2404.imagepicker.constant.ImageProvider
import com.google.firebase.installations.remote.TokenResult
import com.google.crypto.tink.util.SecretBytes
/* Left out of the build (README): imports used only by left-out DynamicHolder library-copy members, which no served version exposes.
import listeners.EventListener
*/
import androidx.compose.ui.text.intl.Locale as LocaleEntry
import androidx.compose.ui.text.intl.LocaleList as LocaleSet
import com.google.crypto.tink.mac.AesCmacParameters
/* Left out of the build (README): imports used only by left-out DynamicHolder library-copy members, which no served version exposes.
import media.OutputSink
import media.UnrecognizedFormatException
import mediautil.MediaUtil
*/
import app.solo.ResultCallback as ApiCallback
import network.ApiConfig
import app.solo.SoloSession as ApiLanguage
import app.solo.AuthRetryInterceptor as HeaderInterceptor
/* Left out of the build (README): imports used only by left-out DynamicHolder library-copy members, which no served version exposes.
import playback.PlaybackTimer
import playback.TimerTick
*/
import com.bumptech.glide.util.Preconditions
import app.menu.util.OrderItemUtils
import com.google.android.datatransport.runtime.util.PriorityMapping
import app.cart.CartPresenter
/* Left out of the build (README): imports used only by left-out DynamicHolder library-copy members, which no served version exposes.
import registrations.PendingRegistration
import registrations.Registration
import registrations.RegistrationOptions
import registrations.Registry
import requestqueue.PendingRequests
*/
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig.ConfigValue
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig
import json.GsonProvider as GsonFactory
import app.callback.FavoritesStateCollector as SliderResponseHandler
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
/* Left out of the build (README): imports used only by left-out DynamicHolder library-copy members, which no served version exposes.
import subscriptions.Subscription
*/
import androidx.media3.extractor.text.webvtt.WebvttCueInfo
import kotlin.Any
import com.google.android.gms.tasks.Task as PendingTask
import androidx.media3.common.util.Assertions
import androidx.navigation.NavArgsLazy
import androidx.navigation.NavArgs
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.logging.Logging
/* Left out of the build (README): imports used only by left-out DynamicHolder library-copy members, which no served version exposes.
import androidx.compose.ui.text.font.TypefaceRequest
*/
import kotlin.Result as TypefaceResult
import kotlin.Pair as TypefaceKey
/* Left out of the build (README): imports used only by left-out DynamicHolder library-copy members, which no served version exposes.
import upstream.DataSourceReader
*/

import java.io.EOFException
import java.io.FileInputStream
import java.io.IOException
import java.lang.reflect.Method
import java.net.MalformedURLException
import java.net.URL
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.Locale
import java.util.WeakHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Future
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import java.util.zip.Adler32

import kotlin.Lazy
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Three untyped slots whose meaning depends on the constructor that filled them. Each method casts
 * the slots to that constructor's types, so calling it on a holder built differently throws
 * ClassCastException.
 */
class DynamicHolder(
    @JvmField var kind: Int,
    flag: Boolean,
) : Lazy<androidx.navigation.NavArgs>, ApiCallback,
    AddressDetailsListener,
    Subtitle {
    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    @JvmField
    var tertiary: Any? = null

    /** The language store's slots (kind 0): the language preferences and both Resources that applyLocale updates. */
    var preferences: SharedPreferences?
        get() = primary as SharedPreferences?
        set(value) {
            primary = value
        }

    var resources: Resources?
        get() = secondary as Resources?
        set(value) {
            secondary = value
        }

    var appResources: Resources?
        get() = tertiary as Resources?
        set(value) {
            tertiary = value
        }

    /** The HTTP holder's interceptor list (kind 7), which createApi attaches to the client. */
    val interceptors: Any?
        get() = tertiary

    /** The screen the coupon (kind 21) and slider (kind 27) presenters drive. */
    val view: Any?
        get() = primary

    /** The slider presenter's top slides (kind 27); the slider response replaces the list. */
    var slides: Any?
        get() = secondary
        set(value) {
            secondary = value
        }

    /** The slider presenter's mid-page slides (kind 27), which refreshMidSlider empties. */
    var midSliders: Any?
        get() = tertiary
        set(value) {
            tertiary = value
        }

    /** The coupon presenter's campaign (kind 21), which applyCoupon parses. */
    val campaign: Any?
        get() = tertiary

    /**
     * Calls the static fromBundle of the args class once and caches the result in tertiary. The
     * Method is cached per class in the shared map.
     */
    override val value: NavArgs
        get() {
            val navArgsClass = primary as KClass<androidx.navigation.NavArgs>
            val cached = tertiary as androidx.navigation.NavArgs?
            if (cached == null) {
                val bundle = (secondary as () -> Bundle).invoke()
                val methodMap = NavArgsLazy(navArgsClass) { bundle }

                // NavArgsLazy looks up the static fromBundle(Bundle) and keeps the Method per class
                // in its shared map, so the lookup runs once per args class.
                val fromBundle: Lazy<androidx.navigation.NavArgs> =
                    methodMap
                val args = fromBundle.value
                tertiary = args
                return args
            }
            return cached
        }

    /**
     * True only after value has been read successfully.
     */
    override fun isInitialized(): Boolean {
        return tertiary as androidx.navigation.NavArgs? != null
    }

    /**
     * An index equal to the number of times means no event remains and is reported as -1.
     */
    override fun getNextEventTimeIndex(timeUs: Long): Int {
        var indexOfLargerThan = Util.binarySearchCeil(tertiary as LongArray, timeUs, false, false)
        if (indexOfLargerThan >= (tertiary as LongArray).size) {
            indexOfLargerThan = -1
        }
        return indexOfLargerThan
    }

    /**
     * The index must lie in 0 until getEventTimeCount(); Assertions.checkArgument rejects anything else.
     */
    override fun getEventTime(index: Int): Long {
        val times = tertiary as LongArray
        Assertions.checkArgument(index >= 0)
        Assertions.checkArgument(index < times.size)
        return times[index]
    }

    override fun getEventTimeCount(): Int {
        return (tertiary as LongArray).size
    }

    constructor(activity: BaseActivity) : this(3, false) {
        this.tertiary = activity
        this.primary = ImageProvider.BOTH
        this.secondary = arrayOf<String>()
    }

    /**
     * Crop is disabled, and the remaining sizes are passed as 0.
     */
    fun createImagePickerIntent(): Intent {
        val intent = Intent(tertiary as Activity, ImagePickerActivity::class.java)

        val extras = Bundle()
        extras.putSerializable("extra.image_provider", primary as ImageProvider)
        extras.putStringArray("extra.mime_types", secondary as Array<String>)
        extras.putBoolean("extra.crop", false)
        extras.putFloat("extra.crop_x", 0f)
        extras.putFloat("extra.crop_y", 0f)
        extras.putInt("extra.max_width", 0)
        extras.putInt("extra.max_height", 0)
        extras.putLong("extra.image_max_size", 0L)
        extras.putString("extra.save_directory", null)

        intent.putExtras(extras)
        return intent
    }

    /**
     * Runs under the lock object from the OriginEventLogger constructor, so only one latch exists
     * at a time. The latch is set before logging, so a callback arriving during logEvent still
     * finds it.
     */
    /* Left out of the build (README): no project code constructs DynamicHolder with this kind or calls this member; it copies Crashlytics' blocking analytics event logger (logEvent) internals; firebase-crashlytics is not served in the pom.
    override fun logEvent(bundle: Bundle?) {
        synchronized(secondary as Any) {
            val littleLogger = CrashLogger.DEFAULT
            littleLogger.debug("Logging event _ae to Firebase Analytics with params $bundle")
            tertiary = CountDownLatch(1)
            (primary as OriginEventLogger).logEvent(bundle)

            littleLogger.debug("Awaiting app exception callback from Analytics...")
            try {
                // Waits at most 500 ms for an "_ae" event. A timeout only logs a warning. An
                // interrupt is caught and logged, and the method returns normally.
                val awaitSuccess = (tertiary as CountDownLatch).await(500, TimeUnit.MILLISECONDS)
                if (awaitSuccess) {
                    littleLogger.debug("App exception callback received from Analytics listener.")
                } else {
                    littleLogger.warn(
                        "Timeout exceeded while awaiting app exception callback from " + "Analytics listener.",
                        null
                    )
                }
            } catch (e: InterruptedException) {
                Log.e(
                    "FirebaseCrashlytics",
                    "Interrupted while awaiting app exception callback from Analytics listener.",
                    null
                )
            }
            // Cleared so that events arriving after the wait are ignored by onEvent.
            tertiary = null
        }
    }
    */

    /**
     * Counts down only while logEvent is waiting, and only for the "_ae" event name.
     */
    /* Left out of the build (README): no project code constructs DynamicHolder with this kind or calls this member; it copies Crashlytics' analytics event receiver (onEvent) internals; firebase-crashlytics is not served in the pom.
    override fun onEvent(bundle: Bundle?, name: String?) {
        val latch = tertiary as CountDownLatch?
        if (latch != null && "_ae" == name) {
            latch.countDown()
        }
    }
    */

    /**
     * Only the first entry of "data" is added to the cart, as a promo item priced at the coupon
     * item price. The quantity is the coupon's item quantity, or 1 when that is zero or less. An
     * empty array, or JSON that fails to parse, goes to onError.
     */
    override fun onSuccess(any: Any?) {
        val coupon = primary as Promotion
        try {
            val json = JSONObject(any.toString())
            val jArray = json.getJSONArray("data")
            if (jArray.length() > 0) {
                val menuItem = GsonFactory.getGson()
                    .fromJson(jArray.getJSONObject(0).toString(), MenuItem::class.java)
                menuItem.isPromo = true
                if (coupon.attributes.itemQuantity.toInt() > 0) {
                    menuItem.attributes.quantity = coupon.attributes.itemQuantity.toInt()
                } else {
                    menuItem.attributes.quantity = 1
                }
                var currentStoreId: String? = null
                if (SessionStore.getInstance().getOrderStore() != null) {
                    currentStoreId = SessionStore.getInstance().getOrderStore().id
                }

                menuItem.attributes.setPrice(coupon.attributes.itemPrice.toDouble())

                menuItem.toCdn(currentStoreId)

                SessionStore.getInstance().addCartItem(menuItem)

                (secondary as CartPresenter).applyCyteRex(true, tertiary as Campaign)
            } else {
                onError("")
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            onError(e)
        }
    }

    /**
     * The "an_error_occurred" translation is passed as the fallback text for the error message.
     */
    override fun onError(any: Any?) {
        ErrorLogger.log(any)
        val view = (secondary as CartPresenter).view
        view.showCampaign(null)
        val fallback = SessionStore.getInstance().getTranslations("an_error_occurred")
        view.showError(ErrorHandler.getErrorMessage(any, fallback, null))
    }

    /**
     * The key is removed under the requests map's lock first. The timeout is then cancelled
     * without interrupting it if it is already running.
     */
    /* Left out of the build (README): no project code constructs DynamicHolder with this kind or calls this member; it copies Play services' Rpc pending-request timeout internals, which no served version exposes.
    override fun onComplete(task: PendingTask<Any?>) {
        val pendingRequests = primary as PendingRequests
        val requestKey = secondary as String
        val timeout: Future<*> = tertiary as ScheduledFuture<*>
        synchronized(pendingRequests.requests) {
            pendingRequests.requests.remove(requestKey)
        }
        timeout.cancel(false)
    }
    */

    /**
     * The parsed campaign is stored before the promotion is attached. On bad JSON it is cleared,
     * so submitOrder then shows the "add items" message instead of validating.
     */
    fun applyCoupon(str: String) {
        try {
            val cObj = JSONObject(str)
            tertiary = Campaign.parseCoupon(cObj)
            if (cObj.has("promotion") && !cObj.isNull("promotion")) {
                val promotion = GsonFactory.getGson()
                    .fromJson(cObj.getJSONObject("promotion").toString(), Promotion::class.java)
                if (promotion != null) {
                    (tertiary as Campaign).promotion = promotion
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            tertiary = null
            (primary as CouponScreen).showError(
                SessionStore.getInstance().getTranslations("coupon_default_error"), true
            )
        }
    }

    /**
     * Uses the "languageSetting" key, which applyLocale reads.
     */
    fun setLanguage(str: String) {
        AppHelper.putPreference(primary as SharedPreferences, "languageSetting", str)
    }

    /**
     * "language" takes priority over "languageSetting", which in turn takes priority over the
     * device language. The set check is case-sensitive, so "de" or "EN" counts as English.
     */
    fun isEnglish(): Boolean {
        val sharedPreferences =
            primary as SharedPreferences
        var str: String =
            sharedPreferences.getString("language", sharedPreferences.getString("languageSetting", Locale.getDefault().language))!!
        if (str != "en" && str != "ar" && str != "fr") {
            str = "en"
        }
        return str.equals("en", ignoreCase = true)
    }

    /**
     * French is checked before Arabic. Unsupported codes are neither, so they map to en-US.
     */
    val localeWithRegion: Locale
        get() = if (isFrench) {
            Locale("fr", "fr")
        } else if (isArabic) {
            Locale("ar", "sa")
        } else {
            Locale("en", "us")
        }

    val locale: Locale
        get() = if (isFrench) {
            Locale("fr")
        } else if (isArabic) {
            Locale("ar")
        } else {
            Locale("en")
        }

    val languageCode: String
        get() = if (isFrench) {
            "fr"
        } else if (isArabic) {
            "ar"
        } else {
            "en"
        }

    val languageTag: String
        get() {
            val sharedPreferences =
                primary as SharedPreferences
            var str: String =
                sharedPreferences.getString("language", sharedPreferences.getString("languageSetting", Locale.getDefault().language))!!
            if (str != "en" && str != "ar" && str != "fr") {
                str = "en"
            }
            return if (str.equals("en", ignoreCase = true)) {
                "en-us"
            } else if (str.equals("fr", ignoreCase = true)) {
                "fr"
            } else {
                "ar-sa"
            }
        }

    /** The language tag (en-us, ar-sa or fr), by the name the menu view holders read it under. */
    fun getLanguage(): String = languageTag

    /** Arabic is the one right-to-left language of the app's three. */
    fun isRtl(): Boolean = isArabic

    val localeTag: String
        get() = if (isFrench) {
            "fr"
        } else if (isArabic) {
            "ar-sa"
        } else {
            "en-us"
        }

    /**
     * Compares case-insensitively and does not normalize, so an unsupported code is neither Arabic
     * nor French.
     */
    val isArabic: Boolean
        get() {
            val sharedPreferences =
                primary as SharedPreferences
            return sharedPreferences.getString(
                "language", sharedPreferences.getString(
                    "languageSetting", Locale.getDefault().language
                )
            )!!.equals("ar", ignoreCase = true)
        }

    val isFrench: Boolean
        get() {
            val sharedPreferences =
                primary as SharedPreferences
            return sharedPreferences.getString(
                "language", sharedPreferences.getString(
                    "languageSetting", Locale.getDefault().language
                )
            )!!.equals("fr", ignoreCase = true)
        }

    /**
     * Reads only "languageSetting", normalizes it to en, ar or fr, and mirrors the result into
     * "language", which the getters read first. The default locale changes even without Resources,
     * but the configuration is applied only when both Resources objects are set.
     */
    fun applyLocale(context: Context?) {
        val resources2 = tertiary as Resources?
        val resources = secondary as Resources?
        if (context != null) {
            val sharedPreferences =
                primary as SharedPreferences
            var str: String =
                sharedPreferences.getString("languageSetting", Locale.getDefault().language)!!
            if (str != "en" && str != "ar" && str != "fr") {
                str = "en"
            }
            if (str == "en") {
                ApiLanguage.getInstance()?.setLanguage("en-us")
            } else if (str == "fr") {
                ApiLanguage.getInstance()?.setLanguage("fr")
            } else {
                ApiLanguage.getInstance()?.setLanguage("ar-sa")
            }
            val edit = sharedPreferences.edit()
            edit.putString("language", str)
            edit.apply()

            val locale = Locale(str)
            Locale.setDefault(locale)
            val configuration = Configuration()
            configuration.locale = locale
            if (resources != null && resources2 != null) {
                resources.updateConfiguration(configuration, resources.displayMetrics)
                resources2.updateConfiguration(configuration, resources.displayMetrics)
                val currentConfiguration = resources.configuration
                currentConfiguration.setLocale(locale)
                context.applicationContext.createConfigurationContext(currentConfiguration)
                context.createConfigurationContext(currentConfiguration)
                try {
                    // English and French are laid out left to right, Arabic right to left
                    (context as Activity).window.decorView.layoutDirection =
                        if ("en" == str || "fr" == str) 0 else 1
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                } catch (e: ClassCastException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Registers itself as the screen's presenter. The campaign stays null until applyCoupon.
     */
    constructor(screen: CouponScreen) : this(21, false) {
        secondary = ArrayList<Any>()
        tertiary = null
        primary = screen
        screen.setPresenter(this)
    }

    /** The coupon presenter's pull-to-refresh: fetches the coupons again, as the screen's first load does. */
    fun reload() {
        ApiClient.createUserService().fetchConfig(CouponValidationCallback(0, this))
    }

    /**
     * Without a stored SliderId, the request is still made, with an empty id.
     */
    fun refreshSlider() {
        ApiClient.sliderClient().fetchProductInfo(
            SessionStore.getInstance().preferences.getString(
                "SliderId", ""
            ), SliderResponseHandler(this, 3)
        )
    }

    fun refreshMidSlider() {
        // Without a mid slider id, no request is made and the view is shown an emptied list.
        if (!SessionStore.getInstance().preferences.getString("MidSliderId", "").isNullOrEmpty()) {
            ApiClient.sliderClient().fetchProductInfo(
                SessionStore.getInstance().preferences.getString(
                    "MidSliderId", ""
                ), ResponseHandler(this, 7)
            )
        } else {
            (tertiary as ArrayList<Any>).clear()
            (primary as SliderView<*, *, *, ArrayList<Any>, *, *>).showSliders(tertiary as ArrayList<Any>)
        }
    }

    /* Left out of the build (README): no project code constructs DynamicHolder with this kind or calls this member; it copies Crashlytics' blocking analytics event logger internals; firebase-crashlytics is not served in the pom.
    constructor(eventLogger: OriginEventLogger) : this(28, false) {
        secondary = Any()
        primary = eventLogger
    }
    */

    /**
     * Interceptors are added to the shared client builder only if missing, so repeated calls add
     * no duplicates. Each call builds a new HttpClient.
     */
    fun <T> createApi(cls: Class<T>): T {
        val builder = primary as Retrofit.Builder
        val httpClient = secondary as OkHttpClient.Builder
        for (interceptor in tertiary as ArrayList<Interceptor>) {
            if (!httpClient.interceptors().contains(interceptor)) {
                httpClient.addInterceptor(interceptor)
            }
        }
        val build = httpClient.build()
        builder.client(build)
        return builder.build().create(cls)
    }

    /* Left out of the build (README): no project code constructs DynamicHolder with this kind or calls this member; it copies Crashlytics' settings-spi AppInfo internals; firebase-crashlytics is not served in the pom.
    constructor(appInfo: AppInfo, backgroundContext: CoroutineContext) : this(29, false) {
        primary = appInfo
        secondary = backgroundContext
        tertiary = "firebase-settings.crashlytics.com"
    }
    */

    /**
     * Upload jobs get a stable id, so the same backend, priority and extras always map to the same
     * job. A second schedule call with that id then replaces or skips the first instead of adding
     * a duplicate job.
     */
    fun scheduleUpload(uploadContext: TransportContext, attemptNumber: Int, force: Boolean) {
        val schedulerConfig = tertiary as SchedulerConfig
        val context: Context = primary as Context

        val componentName = ComponentName(context, JobInfoSchedulerService::class.java)
        val jobScheduler =
            context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler?

        // The job id is a checksum of the package, backend, priority and extras.
        val adler32 = Adler32()
        adler32.update(
            context.packageName.toByteArray(
                Charset.forName("UTF-8")
            )
        )
        adler32.update(uploadContext.backendName.toByteArray(Charset.forName("UTF-8")))
        adler32.update(ByteBuffer.allocate(4).putInt(PriorityMapping.toInt(uploadContext.priority)).array())
        val extraBytes = uploadContext.extras
        if (extraBytes != null) {
            adler32.update(extraBytes)
        }
        // Adler32 yields an unsigned 32-bit value in a Long, and toInt keeps the low 32 bits, so a
        // job id can be negative.
        val jobId = adler32.value.toInt()
        // Unless forced, a pending job with this id whose stored attempt number is at least the
        // requested one means nothing is scheduled. A lower stored attempt falls through and is
        // rescheduled with the new attempt number. The break stops at the first job with a
        // matching id.
        if (!force) {
            for (jobInfo in jobScheduler!!.allPendingJobs) {
                val pendingAttempt = jobInfo.extras.getInt("attemptNumber")
                if (jobInfo.id == jobId) {
                    if (pendingAttempt >= attemptNumber) {
                        Logging.d(
                            "JobInfoScheduler", "Upload for context %s is already scheduled. Returning...", uploadContext
                        )
                        return
                    }
                    break
                }
            }
        }
        // When no transport_contexts row matches, the backend's next request time stays 0. That
        // value feeds the delay, together with the attempt number.
        val database = secondary as SQLiteEventStore
        var nextRequestTimeCursor: Long = 0
        val cursor = database.getNextCallTime(
            // The store reads next_request_ms from transport_contexts by backend_name and priority
            uploadContext
        )
        try {
            if (cursor > 0) nextRequestTimeCursor = cursor
        } finally {
            // and closes its own cursor.
        }
        val nextRequestWaitTimeFromCursor = nextRequestTimeCursor

        val builder = JobInfo.Builder(jobId, componentName)
            .setMinimumLatency(schedulerConfig.getScheduleDelay(uploadContext.priority, nextRequestWaitTimeFromCursor, attemptNumber))
        // Only the flags configured for this priority add constraints. Without NETWORK_UNMETERED
        // any network type is allowed, and charging or idle are required only when flagged.
        val configFlags = schedulerConfig.getFlags(uploadContext.priority)
        val set: Set<SchedulerConfig.Flag> = configFlags
        if (set.contains(SchedulerConfig.Flag.NETWORK_UNMETERED)) {
            builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_UNMETERED)
        } else {
            builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
        }
        if (set.contains(SchedulerConfig.Flag.DEVICE_CHARGING)) {
            builder.setRequiresCharging(true)
        }
        if (set.contains(SchedulerConfig.Flag.DEVICE_IDLE)) {
            builder.setRequiresDeviceIdle(true)
        }

        // PersistableBundle holds no byte arrays, so the extras travel as Base64 text. The
        // attemptNumber stored here is what the pending-job check above reads on the next call.
        val extras = PersistableBundle()
        extras.putInt("attemptNumber", attemptNumber)
        extras.putString("backendName", uploadContext.backendName)
        extras.putInt("priority", PriorityMapping.toInt(uploadContext.priority))
        if (extraBytes != null) {
            extras.putString("extras", Base64.encodeToString(extraBytes, Base64.DEFAULT))
        }
        builder.setExtras(extras)

        val logFormat =
            "Scheduling upload for context %s with jobId=%d in %dms(Backend next call timestamp %d). Attempt %d"
        val logArgs: Array<Any?> = arrayOf(
            uploadContext,
            jobId,
            schedulerConfig.getScheduleDelay(uploadContext.priority, nextRequestWaitTimeFromCursor, attemptNumber),
            nextRequestWaitTimeFromCursor,
            attemptNumber
        )
        val logTag = "TRuntime." + "JobInfoScheduler"
        // The message is formatted only when debug logging is enabled for the tag. The delay is
        // recomputed for the log from the same inputs as the builder's latency.
        if (Log.isLoggable(logTag, Log.DEBUG)) {
            Log.d(logTag, String.format(logFormat, *logArgs))
        }
        jobScheduler!!.schedule(builder.build())
    }

    /**
     * Validates the campaign in tertiary against the current cart. A subtotal is computed locally
     * and sent together with one payload entry per cart item. Without a campaign, or with an empty
     * cart, only the "add items" message is shown.
     */
    fun submitOrder() {
        if (tertiary as Campaign? != null && SessionStore.getInstance().getCartQuantity() > 0) {
            val currentCustomer = SessionStore2.getInstance().getCustomer()

            val currentConcept = SessionStore.getInstance().getConcept()
            val currentStore = SessionStore.getInstance().getOrderStore()

            val itemList = SessionStore.getInstance().getCartMenuItems()
            var totalSubAmount = 0.0
            var storeId: String? = null

            for (cartItem in SessionStore.getInstance().getCartMenuItems()) {
                val item = cartItem as MenuItem
                storeId = if (SessionStore.getInstance().getOrderStore() != null) OrderItemUtils.currentUserId() else null
                var itemPrice = item.getPrice(storeId)
                // Index of the selected bundle; it picks the combo whose components are priced below
                var comboIndex = 0
                if (OrderItemUtils.sizeCount(item) > 0) {
                    if (!item.isPromo) {
                        itemPrice = 0.0
                    }
                    var bundleIndex = 0
                    for (bundleOption in OrderItemUtils.sizesIterator(item)) {
                        val defaultBundle = bundleOption as ModifierItem
                        if (defaultBundle.attributes.isSelected) {
                            itemPrice = OrderItemUtils.addPrice(defaultBundle, itemPrice)
                            comboIndex = bundleIndex
                            break
                        }
                        bundleIndex++
                    }
                }

                // Only the first selected main option and the first selected extra option affect
                // the price.
                for (option in OrderItemUtils.drinksIterator(item)) {
                    val mdi = option as ModifierItem
                    if (mdi.attributes.isSelected) {
                        itemPrice = OrderItemUtils.addPrice(mdi, itemPrice)
                        break
                    }
                }

                for (option in OrderItemUtils.friesIterator(item)) {
                    val mdi = option as ModifierItem
                    if (mdi.attributes.isSelected) {
                        itemPrice = OrderItemUtils.addPrice(mdi, itemPrice)
                        break
                    }
                }

                // Every selected ingredient adds its price. Modifier groups add price times
                // quantity, unless their visibility config starts as "hidden". For example, a base
                // of 10 plus a modifier at 1.5 with quantity 2 gives 13.
                for (ingredient in item.ingredients) {
                    if (ingredient.attributes.isSelected) {
                        itemPrice = (ingredient.attributes.price + itemPrice)
                    }
                }

                for (group in item.modifierGroups) {
                    val visibilityConfig = group.attributes.visibilityConfig
                    if (visibilityConfig == null || !visibilityConfig.initialValue.equals(
                            "hidden", ignoreCase = true
                        )
                    ) {
                        for (mdi in group.modifierItems) {
                            if (mdi.attributes.isSelected) {
                                itemPrice =
                                    (mdi.attributes.price * mdi.attributes.quantity) + itemPrice
                            }
                        }
                    }
                }

                // Any failure while pricing a combo, such as a combo index past the list, is
                // printed. The item keeps the price it had reached before the failure.
                try {
                    if (item.isCombo) {
                        val mic = item.combo[comboIndex]
                        for (component in mic.components) {
                            for (mdi in component.items) {
                                if (mdi.selected) {
                                    if (!item.isSandwichOnly) {
                                        itemPrice = itemPrice + mdi.price
                                    }
                                    if (!mdi.modifierGroups.isEmpty()) {
                                        // Component names are matched on "sandwich" in English or
                                        // French, lower-cased with the device locale. Sandwich
                                        // components add only the selected items of their
                                        // "yourway" group.
                                        if (component.name.english.lowercase(Locale.getDefault()).contains("sandwich") || component.name.french.lowercase(Locale.getDefault())
                                                .contains("sandwich")
                                        ) {
                                            var yourWayIndex = -1
                                            for (i in mdi.modifierGroups.indices)
                                                if (mdi.modifierGroups[i].attributes.customFieldObjectMap.label.equals(
                                                        "yourway", true
                                                    )
                                                ) {
                                                    yourWayIndex = i
                                                    break
                                                }

                                            if (yourWayIndex != -1) {
                                                for (b in 0 until mdi.modifierGroups[yourWayIndex].modifierItems.size) {
                                                    if (mdi.modifierGroups[yourWayIndex].modifierItems[b].attributes.isSelected) {
                                                        itemPrice =
                                                            itemPrice + mdi.modifierGroups[yourWayIndex].modifierItems[b].attributes.price
                                                    }
                                                }
                                            }
                                        } else {
                                            // This branch only sees components whose names lack
                                            // "sandwich". It skips their modifier prices when the
                                            // item is sandwich-only and isNotItemable is false.
                                            if (item.isSandwichOnly || component.name.english.lowercase(Locale.getDefault())
                                                    .contains("sandwich") || component.name.french.lowercase(Locale.getDefault())
                                                    .contains("sandwich")
                                            ) {
                                                if (component.name.english.lowercase(Locale.getDefault())
                                                        .contains("sandwich") || component.name.french.lowercase(Locale.getDefault())
                                                        .contains("sandwich") || !item.customFieldObjectMap.isNotItemable
                                                ) {
                                                    continue
                                                }
                                            }
                                            for (group in mdi.modifierGroups) {
                                                for (b in 0 until group.modifierItems.size) {
                                                    if (group.modifierItems[b].attributes.isSelected) {
                                                        itemPrice =
                                                            itemPrice + group.modifierItems[b].attributes.price
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (ignored: Exception) {
                    ignored.printStackTrace()
                }
                // Each item adds its unit price times its quantity. For example, 13 with quantity
                // 2 adds 26 to the subtotal.
                totalSubAmount = (totalSubAmount + (itemPrice * item.attributes.quantity))
            }

            val totalAmount = 0.0
            var deliveryChargeAmount = currentConcept.deliveryCharge

            try {
                val minimumOrderAmountFreeDelivery = currentConcept.minimumOrderAmountFreeDelivery
                // A zero threshold disables free delivery. Otherwise, with a threshold of 50, a
                // subtotal of 50 or more switches the charge to the special delivery price.
                if (minimumOrderAmountFreeDelivery != 0.0 && totalSubAmount >= minimumOrderAmountFreeDelivery) {
                    deliveryChargeAmount = currentConcept.specialDeliveryPrice
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            val orderTypeDetails = JsonObject()
            if (currentCustomer != null) {
                orderTypeDetails.addProperty("customer", currentCustomer.id)
            }
            orderTypeDetails.addProperty("campaign-id", (tertiary as Campaign).id)
            orderTypeDetails.addProperty("source", "Android")
            orderTypeDetails.addProperty("notes", SessionStore.getInstance().getCartNotes())
            orderTypeDetails.addProperty("subtotal", String.format(Locale.ENGLISH, "%.2f", totalSubAmount).toDouble())

            // Delivery promotions are considered only when there is a charge. A percentage of 100
            // or more, or a fixed amount at least as large as the charge, brings the charge to 0.
            // A smaller fixed amount is subtracted, so 5 off a charge of 15 leaves 10.
            if (deliveryChargeAmount != 0.0) {
                var deliveryPromoApplied: Boolean
                try {
                    val campaign = tertiary as Campaign
                    if (campaign.promotion != null && campaign.promotion.attributes.type.equals("delivery")) {
                        if (campaign.promotion.attributes.discountType.equals("percentage")) {
                            if (campaign.promotion.attributes.discountValue >= 100.0) {
                                deliveryPromoApplied = true
                            } else {
                                deliveryPromoApplied = false
                                deliveryChargeAmount =
                                    deliveryChargeAmount * (1.0 - campaign.promotion.attributes.discountValue / 100.0)
                            }
                        } else {
                            if (campaign.promotion.attributes.discountValue >= deliveryChargeAmount) {
                                deliveryPromoApplied = true
                            } else {
                                deliveryPromoApplied = false
                                deliveryChargeAmount -= campaign.promotion.attributes.discountValue
                            }
                        }
                    } else {
                        deliveryPromoApplied = false
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    deliveryPromoApplied = false
                }

                if (deliveryPromoApplied) {
                    deliveryChargeAmount = 0.0
                }
            }

            // A negative subtotal is reported as the discount and nothing is payable for the items
            var payableAmount = totalSubAmount - 0.0
            var discountAmount = totalSubAmount
            if (payableAmount < 0.0) {
                payableAmount = 0.0
            } else {
                discountAmount = 0.0
            }

            orderTypeDetails.addProperty(
                "discount",
                String.format(Locale.ENGLISH, "%.2f", discountAmount).toDouble()
            )
            if (SessionStore.getInstance().getOrderType() == OrderType.DELIVERY && SessionStore.getInstance().getOrderAddress() == null) {
                SessionStore.getInstance().getOrderAddress()
            }

            if (SessionStore.getInstance().getOrderType() == OrderType.PICKUP || SessionStore.getInstance().getOrderType() == OrderType.DRIVE_THRU || SessionStore.getInstance().getOrderType() == OrderType.DINE_IN || SessionStore.getInstance().getOrderType() == OrderType.ELVETRO) {
                SessionStore.getInstance().getOrderStore()
            }

            // Every type except delivery and elvetro resets the delivery charge to 0, so the
            // total excludes it. Elvetro adds its fields only when a car is selected.
            when (SessionStore.getInstance().getOrderType()) {
                OrderType.PICKUP, OrderType.DRIVE_THRU -> {
                    // Pickup and drive-thru are sent as "to-go" when the configuration lists
                    // exactly three order types or includes dine-in. Otherwise they are sent as
                    // "pickup".
                    if (SessionStore.getInstance().getApplication().attributes.orderTypes.size == 3 || SessionStore.getInstance().getApplication().attributes.orderTypes.contains(
                            OrderType.DINE_IN
                        )
                    ) {
                        orderTypeDetails.addProperty("type", "to-go")
                    } else {
                        orderTypeDetails.addProperty("type", "pickup")
                    }
                    orderTypeDetails.addProperty("location", currentStore.id)
                    deliveryChargeAmount = 0.0
                }

                OrderType.DINE_IN -> {
                    orderTypeDetails.addProperty("type", "eat-in")
                    orderTypeDetails.addProperty("location", currentStore.id)
                    deliveryChargeAmount = 0.0
                }

                OrderType.DELIVERY -> {
                    orderTypeDetails.addProperty("type", "deliver")

                    orderTypeDetails.addProperty(
                        "delivery-charge", String.format(
                            Locale.ENGLISH,
                            "%.2f",
                            deliveryChargeAmount
                        ).toDouble()
                    )
                    val deliveryAddress = SessionStore.getInstance().getOrderAddress()
                    if (deliveryAddress != null) {
                        orderTypeDetails.addProperty("address", deliveryAddress.id)
                    }
                }

                OrderType.ELVETRO -> {
                    if (SessionStore.getInstance().getElvetroCar() != null) {
                        orderTypeDetails.addProperty(
                            "location",
                            SessionStore.getInstance().getOrderStore().id
                        )
                        orderTypeDetails.addProperty(
                            "car-id", SessionStore.getInstance().getElvetroCar().id
                        )
                        orderTypeDetails.addProperty("type", "elvetro")
                    }
                }

                OrderType.NONE -> {
                    deliveryChargeAmount = 0.0
                }

                else -> {}
            }

            // The total is the payable amount plus the delivery charge, rounded to 2 decimals, for
            // example 12.3456 becomes 12.35. A negative result is sent as 0.
            val roundedTotal = String.format(
                Locale.ENGLISH, "%.2f", payableAmount + deliveryChargeAmount + 0.0
            ).toDouble()
            orderTypeDetails.addProperty(
                "total", if (!(roundedTotal < 0.0)) roundedTotal else totalAmount
            )

            val cartItems = JsonArray()
            // With no store selected, storeId is null, as the subtotal loop left it.
            if (SessionStore.getInstance().getOrderStore() != null) {
                storeId = OrderItemUtils.currentUserId()
            }

            // Item entries list only selected size, main, extra and visible group modifiers. They
            // list every entry of modifierItems whatever its selection state. Ingredients appear
            // only when they are not selected.
            for (cartItem in itemList) {
                val item = cartItem as MenuItem
                val orderItem = JsonObject()
                val modifiers = JsonArray()
                val ingredients = JsonArray()

                orderItem.addProperty("id", item.id)
                orderItem.addProperty("price", String.format(Locale.ENGLISH, "%.2f", item.getPrice(storeId)).toDouble())
                orderItem.addProperty("quantity", item.attributes.quantity)
                orderItem.addProperty("is-reorder", item.attributes.isReorder)
                orderItem.addProperty("is-promotion", item.isPromo)
                orderItem.addProperty("notes", item.attributes.notes)

                for (sizeModifier in item.sizes.modifierItems) {
                    if (sizeModifier.attributes.isSelected) {
                        val modifierItem = JsonObject()
                        modifierItem.addProperty("id", sizeModifier.id)
                        modifierItem.addProperty(
                            "price", String.format(Locale.ENGLISH, "%.2f", OrderItemUtils.priceOf(sizeModifier))
                                .toDouble()
                        )
                        modifierItem.addProperty("quantity", sizeModifier.attributes.quantity)
                        modifiers.add(modifierItem)
                    }
                }

                for (option in OrderItemUtils.drinksIterator(item)) {
                    val dfi = option as ModifierItem
                    if (dfi.attributes.isSelected) {
                        val modifierItem = JsonObject()
                        modifierItem.addProperty("id", dfi.id)
                        modifierItem.addProperty(
                            "price", String.format(Locale.ENGLISH, "%.2f", OrderItemUtils.priceOf(dfi))
                                .toDouble()
                        )
                        modifierItem.addProperty("quantity", dfi.attributes.quantity)
                        modifiers.add(modifierItem)
                    }
                }
                for (option in OrderItemUtils.friesIterator(item)) {
                    val nrdi = option as ModifierItem
                    if (nrdi.attributes.isSelected) {
                        val modifierItem = JsonObject()
                        modifierItem.addProperty("id", nrdi.id)
                        modifierItem.addProperty(
                            "price", String.format(Locale.ENGLISH, "%.2f", OrderItemUtils.priceOf(nrdi))
                                .toDouble()
                        )
                        modifierItem.addProperty("quantity", nrdi.attributes.quantity)
                        modifiers.add(modifierItem)
                    }
                }

                for (group in item.modifierGroups) {
                    val visibilityConfig = group.attributes.visibilityConfig
                    if (visibilityConfig == null || !visibilityConfig.initialValue.equals(
                            "hidden", ignoreCase = true
                        )
                    ) {
                        for (modifierItem in group.modifierItems) {
                            if (modifierItem.attributes.isSelected) {
                                val mdi = JsonObject()
                                mdi.addProperty("id", modifierItem.id)
                                mdi.addProperty(
                                    "price", String.format(Locale.ENGLISH, "%.2f", OrderItemUtils.priceOf(modifierItem))
                                        .toDouble()
                                )
                                mdi.addProperty("quantity", modifierItem.attributes.quantity)
                                modifiers.add(mdi)
                            }
                        }
                    }
                }

                for (mdi in item.modifierItems) {
                    val modifierItem = JsonObject()
                    modifierItem.addProperty("id", mdi.id)
                    modifierItem.addProperty(
                        "price", String.format(Locale.ENGLISH, "%.2f", OrderItemUtils.priceOf(mdi))
                            .toDouble()
                    )
                    modifierItem.addProperty("quantity", mdi.attributes.quantity)
                    modifiers.add(modifierItem)
                }

                for (ingredient in item.ingredients) {
                    if (!ingredient.attributes.isSelected) {
                        val ingredientObject = JsonObject()
                        ingredientObject.addProperty("id", ingredient.id)
                        ingredientObject.addProperty(
                            "price", String.format(Locale.ENGLISH, "%.2f", ingredient.attributes.price)
                                .toDouble()
                        )
                        ingredientObject.addProperty(
                            "quantity", ingredient.attributes.quantity
                        )
                        ingredients.add(ingredientObject)
                    }
                }

                orderItem.add("ingredients", ingredients)
                orderItem.add("modifiers", modifiers)
                cartItems.add(orderItem)
            }

            orderTypeDetails.add("items", cartItems)

            ApiClient.couponClient().postEvent(orderTypeDetails, CouponValidationCallback(1, this))
        } else {
            (primary as CouponScreen).showError(
                SessionStore.getInstance().getTranslationOrDefault(
                    "please_add_items_to_your_cart", "Please add items to your cart to avail this offer"
                ), false
            )
        }
    }

    /**
     * Appends to a singly linked list, with tertiary always pointing at the tail.
     */
    fun addValue(value: Any?, name: String?) {
        val holder = DynamicHolder(1, false)
        (tertiary as DynamicHolder).tertiary = holder
        tertiary = holder
        holder.primary = value
        holder.secondary = name
    }

    /**
     * The size is in bytes. Only 16 or 32 are accepted, and the message reports bits, so 24 gives
     * "Invalid key size 192".
     */
    @Throws(InvalidAlgorithmParameterException::class)
    fun setKeySize(i: Int) {
        if (i != 16 && i != 32) {
            throw InvalidAlgorithmParameterException(
                String.format(
                    "Invalid key size %d; only 128-bit and 256-bit AES keys are supported", i * 8
                )
            )
        }
        primary = i
    }

    /**
     * Choreographer.getInstance requires the calling thread to have a Looper.
     */
    /* Left out of the build (README): no project code constructs DynamicHolder with this kind or calls this member; it copies a Choreographer frame-callback helper's internals (FrameListener/FrameTick), which no served version exposes.
    constructor(listener: FrameListener) : this(13, false) {
        primary = listener
        secondary = Choreographer.getInstance()
        tertiary = FrameTick(this, 0)
    }
    */

    /**
     * Requires both parameters and key material, and the secret's length must equal the parameter
     * key size. An ID requirement in tertiary must be present exactly when the variant is not
     * NO_PREFIX. A variant outside the three known ones throws IllegalStateException.
     */
    @Throws(GeneralSecurityException::class)
    fun buildAesGcmSivKey(): AesGcmSivKey {
        val parameters = primary as AesGcmSivParameters?
        if (parameters != null) {
            val keyMaterial = secondary as SecretBytes?
            if (keyMaterial != null) {
                if (parameters.keySizeBytes != keyMaterial.size()) {
                    throw GeneralSecurityException("Key size mismatch")
                }
                val s = parameters.variant
                val variant1 = AesGcmSivParameters.Variant.NO_PREFIX
                if (s != variant1 && tertiary as Int? == null) {
                    throw GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement")
                }
                if (s == variant1 && tertiary as Int? != null) {
                    throw GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement")
                }
                if (s == variant1) {
                    Bytes.copyFrom(ByteArray(0))
                } else if (s == AesGcmSivParameters.Variant.CRUNCHY) {
                    Bytes.copyFrom(
                        ByteBuffer.allocate(5).put(0.toByte()).putInt(tertiary as Int).array()
                    )
                } else {
                    if (s != AesGcmSivParameters.Variant.TINK) {
                        throw IllegalStateException("Unknown AesGcmSivParameters.Variant: " + (primary as AesGcmSivParameters).variant)
                    }
                    Bytes.copyFrom(
                        ByteBuffer.allocate(5).put(1.toByte()).putInt(tertiary as Int).array()
                    )
                }
                return AesGcmSivKey.builder().setParameters(parameters).setKeyBytes(keyMaterial).setIdRequirement(tertiary as Int?).build()
            }
        }
        throw GeneralSecurityException("Cannot build without parameters and/or key material")
    }

    /**
     * Checks key size, then tag size, then variant. The first missing one decides the message.
     */
    @Throws(GeneralSecurityException::class)
    fun buildCmacParameters(): AesCmacParameters {
        if (primary as Int? == null) {
            throw GeneralSecurityException("key size not set")
        }
        if (secondary as Int? == null) {
            throw GeneralSecurityException("tag size not set")
        }
        if (tertiary as AesCmacParameters.Variant? == null) {
            throw GeneralSecurityException("variant not set")
        }
        return AesCmacParameters.builder().setKeySizeBytes(
            primary as Int).setTagSizeBytes(secondary as Int).setVariant((tertiary as AesCmacParameters.Variant?)!!
        ).build()
    }

    fun buildTokenResult(): TokenResult {
        if (!"".isEmpty()) {
            throw IllegalStateException("Missing required properties:" + "")
        }
        return TokenResult.builder().apply { (primary as String?)?.let { setToken(it) } }.setTokenExpirationTimestamp((secondary as Long?) ?: 0L).apply { (tertiary as TokenResult.ResponseCode?)?.let { setResponseCode(it) } }.build()
    }

    constructor(view: SliderView<*, *, *, *, *, *>) : this(27, false) {
        secondary = ArrayList<Any>()
        tertiary = ArrayList<Any>()
        primary = view
    }

    /**
     * Pool and parsers must be non-null, or the checks throw.
     */
    constructor(fileDescriptor: ParcelFileDescriptor, parsers: ArrayList<*>, pool: ArrayPool) : this(14, false) {
        Preconditions.checkNotNull(pool, "Argument must not be null")
        primary = pool
        Preconditions.checkNotNull(parsers, "Argument must not be null")
        secondary = parsers

        tertiary = ParcelFileDescriptorRewinder(fileDescriptor)
    }

    /**
     * Parsers are asked in list order, and the first answer other than UNKNOWN wins. An empty list
     * gives UNKNOWN. The stream is released even when a parser throws, and the IOException then
     * stops the search.
     */
    @Throws(IOException::class)
    fun getImageType(): ImageHeaderParser.ImageType {
        val parsers = secondary as List<*>
        val rewinder = tertiary as ParcelFileDescriptorRewinder
        val pool = primary as ArrayPool

        for (i1 in 0 until parsers.size) {
            val parser = parsers[i1] as ImageHeaderParser
            var stream: RecyclableBufferedInputStream? = null
            val imageType = try {
                stream = RecyclableBufferedInputStream(
                    FileInputStream(rewinder.rewindAndGet().fileDescriptor), pool
                )
                parser.getType(stream)
            } finally {
                stream?.release()
                rewinder.rewindAndGet()
            }
            if (imageType != ImageHeaderParser.ImageType.UNKNOWN) {
                return imageType
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN
    }

    /**
     * A live subscription is cancelled. Otherwise a pending registration is registered now, but
     * only while its registry is still pending, and only after its pending listener is cleared
     * under Registry.LOCK.
     */
    /* Left out of the build (README): no project code constructs DynamicHolder with this kind or calls this member; it copies a listener registry's Subscription/Registration internals, which no served version exposes.
    fun dispose() {
        var registration: Registration? = null
        val subscription = primary as Subscription?
        if (subscription != null) {
            subscription.cancel()
        } else {
            val pending = secondary as PendingRegistration?
            if (pending != null) {
                val registry = pending.registry as Registry
                val host = pending.host as ListenerHost
                val options = pending.options as RegistrationOptions

                if (registry.isPending()) {
                    synchronized(Registry.LOCK) {
                        registry.pendingListener = null
                    }
                    registration = registry.register(host.listener as EventListener, options)
                }
            }
        }
        // The new registration is published under this holder's lock.
        if (registration != null) {
            synchronized(this) {
                tertiary = registration
            }
        }
    }
    */

    /**
     * Same search as getImageType, with -1 meaning no orientation found.
     */
    @Throws(IOException::class)
    fun getImageOrientation(): Int {
        val parsers = secondary as List<*>
        val rewinder = tertiary as ParcelFileDescriptorRewinder
        val pool = primary as ArrayPool

        for (i1 in 0 until parsers.size) {
            val parser = parsers[i1] as ImageHeaderParser
            var stream: RecyclableBufferedInputStream? = null
            val orientation = try {
                stream = RecyclableBufferedInputStream(
                    FileInputStream(rewinder.rewindAndGet().fileDescriptor), pool
                )
                parser.getOrientation(stream, pool)
            } finally {
                stream?.release()
                rewinder.rewindAndGet()
            }
            if (orientation != -1) {
                return orientation
            }
        }
        return -1
    }

    fun decodeBitmap(options: BitmapFactory.Options?): Bitmap {
        return BitmapFactory.decodeFileDescriptor(
            (tertiary as ParcelFileDescriptorRewinder).rewindAndGet().fileDescriptor, null, options
        )
    }

    fun stopBufferGrowth() {}

    /**
     * A caption is active for start <= timeUs < end. With times 1000 and 3000 it shows at 1000 and
     * 2999 but not at 3000. Positioned captions come first, in list order.
     */
    override fun getCues(timeUs: Long): List<Cue> {
        val timedCaptions = primary as List<*>
        val captions = ArrayList<Cue>()
        val unpositioned = ArrayList<WebvttCueInfo>()
        var i2 = 0
        while (i2 < timedCaptions.size) {
            val times = secondary as LongArray
            if (times[i2 * 2] <= timeUs && timeUs < times[i2 * 2 + 1]) {
                val timedCaption = timedCaptions[i2] as WebvttCueInfo
                val caption: Cue = timedCaption.cue
                // Captions without a line position are stacked below the others
                if (caption.line == -3.4028235E38f) {
                    unpositioned.add(timedCaption)
                } else {
                    captions.add(caption)
                }
            }
            i2++
        }
        // After sorting, the unpositioned captions get lines -1, -2 and so on, with line type 1,
        // in sorted order.
        Collections.sort(unpositioned, compareBy<WebvttCueInfo> { it.startTimeUs })
        var i3 = 0
        while (i3 < unpositioned.size) {
            val builder = unpositioned[i3].cue.buildUpon()
            builder.setLine(
                (-1 - i3).toFloat(), 1)
            captions.add(builder.build())
            i3++
        }
        return captions
    }

    /**
     * Successful results live in the LRU store and null results in the hash store. A cached null
     * is returned without calling block again, so a failed load is not retried.
     */
    /* Left out of the build (README): no project code constructs DynamicHolder with this kind or calls this member; it copies Compose ui-text's AsyncTypefaceCache internals (TypefaceRequest/PlatformFontLoader are Kotlin-internal), which no served version exposes.
    suspend fun loadWithCache(
        request: TypefaceRequest,
        loader: PlatformLoader,
        block: suspend () -> Any?,
    ): Any? {
        val cacheKey = TypefaceKey(request, loader.cacheKey)
        synchronized(tertiary as Any) {
            var cached = (primary as LruStore<Any, Any>).get(cacheKey) as TypefaceResult<Any?>?
            if (cached == null) {
                cached = (secondary as HashStore<Any, Any>).get(cacheKey) as TypefaceResult<Any?>?
            }
            if (cached != null) {
                return cached.getOrNull()
            }
        }
        // block runs outside the monitor because Kotlin allows no suspension inside synchronized.
        // Two concurrent callers can both load, and the later store wins.
        val result = block()
        synchronized(tertiary as Any) {
            if (result == null) {
                (secondary as HashStore<Any, Any>).put(cacheKey, TypefaceResult.success(null))
            } else {
                (primary as LruStore<Any, Any>).put(cacheKey, TypefaceResult.success(result))
            }
        }
        return result
    }
    */

    /**
     * Input is rebuilt on every call, but the extractor is chosen only once. Once secondary holds
     * one, later calls return before initialize.
     */
    /* Left out of the build (README): no project code constructs DynamicHolder with this kind or calls this member; it copies media3's extractor input/sniffing internals (DefaultExtractorsFactory order is private), which no served version exposes.
    @Throws(UnrecognizedFormatException::class)
    fun initExtractor(
        reader: DataSourceReader,
        uri: Uri,
        headers: Map<String, List<String>>,
        position: Long,
        length: Long,
        output: OutputSink,
    ) {
        val input = StreamInput(reader, position, length)
        tertiary = input
        if (secondary as MediaExtractor? != null) {
            return
        }
        val factory = primary as ExtractorFactory
        // Candidates are ordered by Content-Type type first, then the type taken from the URI,
        // then the rest of DEFAULT_ORDER. Each type is added once. The loop assumes DEFAULT_ORDER
        // has at least 16 entries.
        val extractors = synchronized(factory) {
            val defaultOrder = ExtractorFactory.DEFAULT_ORDER
            val created = ArrayList<MediaExtractor>(16)
            // Only the first Content-Type value is used. The key lookup is case-sensitive, and the
            // x- aliases are mapped to their standard names before the type lookup.
            val contentTypes = headers["Content-Type"]
            val mimeType: String? =
                if (contentTypes != null && !contentTypes.isEmpty()) contentTypes[0] else null
            val fileType: Int
            if (mimeType != null) {
                val normalized = when (mimeType) {
                    "audio/x-flac" -> "audio/flac"
                    "audio/x-wav" -> "audio/wav"
                    "audio/mp3" -> "audio/mpeg"
                    else -> mimeType
                }
                fileType = when (normalized) {
                    "audio/eac3-joc", "audio/ac3", "audio/eac3" -> 0
                    "video/mp2p" -> 10
                    "video/mp2t" -> 11
                    "video/webm", "audio/x-matroska", "application/webm", "audio/webm", "video/x-matroska" -> 6
                    "audio/amr-wb", "audio/amr", "audio/3gpp" -> 3
                    "image/jpeg" -> 14
                    "application/mp4", "audio/mp4", "video/mp4" -> 8
                    "video/x-msvideo" -> 16
                    "text/vtt" -> 13
                    "video/x-flv" -> 5
                    "audio/ac4" -> 1
                    "audio/ogg" -> 9
                    "audio/wav" -> 12
                    "audio/flac" -> 4
                    "audio/midi" -> 15
                    "audio/mpeg" -> 7
                    else -> -1
                }
            } else {
                fileType = -1
            }
            if (fileType != -1) {
                factory.addExtractors(fileType, created)
            }
            val uriFileType = MediaUtil.fileTypeOf(uri)
            if (uriFileType != -1 && uriFileType != fileType) {
                factory.addExtractors(uriFileType, created)
            }
            for (i2 in 0 until 16) {
                val type = defaultOrder[i2]
                if (type != fileType && type != uriFileType) {
                    factory.addExtractors(type, created)
                }
            }
            created.toTypedArray()
        }
        // A single candidate is used without sniffing.
        if (extractors.size != 1) {
            for (extractor in extractors) {
                try {
                    if (extractor.sniff(input)) {
                        secondary = extractor
                        break
                    }
                } catch (e: EOFException) {
                    // Running out of input while sniffing means this extractor does not match.
                } finally {
                    // A failed sniff must leave the read position where it started. The peek
                    // position is reset before the next extractor tries.
                    MediaUtil.checkState(secondary as MediaExtractor? != null || input.position == position)
                    input.peekPosition = 0
                }
            }
            // If no extractor matches, the message lists every candidate's simple class name,
            // comma separated, in the order they were tried.
            if (secondary as MediaExtractor? == null) {
                val builder = StringBuilder("None of the available extractors (")
                val names = StringBuilder()
                for (i2 in extractors.indices) {
                    names.append(extractors[i2].javaClass.simpleName)
                    if (i2 < extractors.size - 1) {
                        names.append(", ")
                    }
                }
                val message = builder.append(names.toString()).append(") could read the stream.").toString()
                throw UnrecognizedFormatException(message, null, false, 1)
            }
        } else {
            secondary = extractors[0]
        }
        (secondary as MediaExtractor).initialize(output)
    }
    */

    override fun onAddressDetailsEntered(
        dialog: Dialog,
        label: String?,
        alternateLabel: String?,
        instructions: String?,
    ) {
        val address = secondary as Address
        dialog.dismiss()
        val activity = tertiary as AddressesActivity
        activity.showLoadingDialog()
        val place = primary as Place?
        if (place != null) {
            address.attributes.setLine1(place.displayName)
        }
        // The dialog hands the phone number first, then the label and the note (AddressClickListener).
        address.attributes.setTelephone(label)
        address.attributes.setLabel(alternateLabel)
        address.attributes.setInstructions(instructions)
        val presenter = activity.presenter
        if (SessionStore2.getInstance().hasCustomer()) {
            val body = UpdateCustomerAddressBody(
                address.attributes.label,
                address.attributes.telephone, address.attributes.instructions
            )
            val client = ApiClient.addressClient()
            val token = SessionStore2.getInstance().getUserId()
            val id = address.id
            val callback = TypedHolder(presenter, 8)
            client.enqueue(
                (client.service as ApiService).updateCustomerAddress(RequestHeaders.instance.buildJsonHeaders(), token, id, body),
                callback
            )
            return
        }
        (presenter.view as AddressView).showError(SessionStore.getInstance().getTranslations("unable_to_save_address"))
    }

    /**
     * The cache is keyed by identity of the LocaleList instance. A new instance with equal
     * contents still rebuilds the set.
     */
    fun getLocaleSet(): LocaleSet {
        val locales = LocaleList.getDefault()
        synchronized(tertiary as Any) {
            val cached = secondary as LocaleSet?
            if (cached == null || locales !== primary as LocaleList?) {
                val size = locales.size()
                val entries = ArrayList<LocaleEntry>(size)
                for (i1 in 0 until size) {
                    entries.add(LocaleEntry(locales.get(i1).toLanguageTag()))
                }
                val localeSet = LocaleSet(entries)
                primary = locales
                secondary = localeSet
                return localeSet
            }
            return cached
        }
    }

    /**
     * The head in secondary is an empty sentinel, so printing starts at its next node. For class
     * "Foo", adding (5, "a") and (null, "b") prints Foo{a=5, b=null}.
     */
    override fun toString(): String {
        when (kind) {
            1 -> {
                val builder = StringBuilder(32)
                builder.append(primary as String?)
                builder.append('{')
                var holder = (secondary as DynamicHolder).tertiary as DynamicHolder?
                var separator = ""
                while (holder != null) {
                    val value = holder.primary
                    builder.append(separator)
                    val name = holder.secondary as String?
                    if (name != null) {
                        builder.append(name)
                        builder.append('=')
                    }
                    // Arrays are wrapped so deepToString handles primitive arrays, and the outer
                    // brackets are cut off. An int array 1, 2 prints as [1, 2].
                    if (value != null && value.javaClass.isArray) {
                        val text = Arrays.deepToString(arrayOf<Any?>(value))
                        builder.append(text, 1, text.length - 1)
                    } else {
                        builder.append(value)
                    }
                    holder = holder.tertiary as DynamicHolder?
                    separator = ", "
                }
                return builder.append('}').toString()
            }

            else -> return super.toString()
        }
    }

    /**
     * Kind 25 gets only a monitor, and kind 26 gets three weak maps. Any other kind gets the LRU
     * store, hash store and monitor that the typeface cache expects.
     */
    constructor(kind: Int) : this(kind, false) {
        when (kind) {
            25 -> {
                tertiary = Any()
            }

            26 -> {
                primary = WeakHashMap<Any, Any>()
                secondary = WeakHashMap<Any, Any>()
                tertiary = WeakHashMap<Any, Any>()
            }

            else -> {
                primary = LruCache<Any, Any>(16)
                secondary = SimpleArrayMap<Any, Any>()
                tertiary = Any()
            }
        }
    }

    constructor(first: Any?, second: Any?, third: Any?, kind: Int) : this(kind, false) {
        primary = first
        secondary = second
        tertiary = third
    }

    /**
     * Exactly one of primary and secondary is set, which is what dispose branches on.
     */
    /* Left out of the build (README): no project code constructs DynamicHolder with this kind or calls this member; it copies a listener registry's Subscription/Registration internals, which no served version exposes.
    constructor(subscription: Subscription) : this(8, false) {
        tertiary = null
        primary = subscription
        secondary = null
    }

    constructor(pending: PendingRegistration) : this(8, false) {
        tertiary = null
        primary = null
        secondary = pending
    }
    */

    constructor(className: String) : this(1, false) {
        val head = DynamicHolder(1, false)
        secondary = head
        tertiary = head
        primary = className
    }

    constructor(navArgsClass: KClass<*>, argumentProducer: () -> Bundle) : this(18, false) {
        primary = navArgsClass
        secondary = argumentProducer
    }

    /**
     * The caller's list is copied, so later changes to it do not affect this holder. Times are
     * stored per caption as start at 2i and end at 2i+1. tertiary keeps all of them sorted for
     * event lookups: captions 0–2000 and 1000–3000 give [0, 2000, 1000, 3000] and the sorted array
     * [0, 1000, 2000, 3000], which is 4 events.
     */
    constructor(list: ArrayList<*>) : this(23, false) {
        primary = Collections.unmodifiableList(ArrayList<Any?>(list))
        secondary = LongArray(list.size * 2)
        for (i1 in 0 until list.size) {
            val timedCaption = list[i1] as WebvttCueInfo
            val i2 = i1 * 2
            val times = secondary as LongArray
            times[i2] = timedCaption.startTimeUs
            times[i2 + 1] = timedCaption.endTimeUs
        }
        val times = secondary as LongArray
        val sortedTimes = Arrays.copyOf(times, times.size)
        tertiary = sortedTimes
        Arrays.sort(sortedTimes)
    }

    constructor(argumentRange: IntRange, methods: Array<Method>, method: Method) : this(24, false) {
        primary = argumentRange
        secondary = methods
        tertiary = method
    }

    /* Left out of the build (README): no project code constructs DynamicHolder with this kind or calls this member; it copies media3's extractor input/sniffing internals, which no served version exposes.
    constructor(factory: ExtractorFactory) : this(2, false) {
        primary = factory
    }
    */

    constructor(activity: AddressesActivity, place: Place?, address: Address) : this(11, false) {
        tertiary = activity
        primary = place
        secondary = address
    }

    /**
     * Must run on a thread with a Looper, or myLooper()!! throws.
     */
    /* Left out of the build (README): no project code constructs DynamicHolder with this kind or calls this member; it copies a playback timer's Handler tick internals (PlaybackTimer/TimerTick), which no served version exposes.
    constructor(timer: PlaybackTimer) : this(19, false) {
        tertiary = timer
        primary = Handler(Looper.myLooper()!!)
        secondary = TimerTick(this, 0)
    }
    */

    companion object {

        @JvmField
        var defaultInstance: DynamicHolder? = null

        @JvmField
        var cachedInstance: DynamicHolder? = null

        /**
         * The configured holder is published through cachedInstance, with 5-minute connect, write
         * and read timeouts. The interceptor list in tertiary is attached later, by createApi.
         */
        @JvmStatic
        fun initHttpClient() {
            val holder = DynamicHolder(7, false)

            val baseUrl: String = ApiConfig.INSTANCE.baseUrl
            val gsonBuilder = GsonBuilder().setPrettyPrinting()
            val adapter = BooleanTypeAdapter()
            val gson = gsonBuilder.registerTypeAdapter(Boolean::class.javaPrimitiveType, adapter).create()

            val builder = Retrofit.Builder()
            builder.baseUrl(baseUrl)
            builder.callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            builder.addConverterFactory(
                GsonConverterFactory.create(gson)
            )
            holder.primary = builder
            builder.build()

            val allowedHeaders = setOf<Any>()

            val level: HttpLoggingInterceptor.Level =
                HttpLoggingInterceptor.Level.BODY

            val unit = OkHttpClient.Builder()
            unit.connectTimeout(5L, TimeUnit.MINUTES)
            unit.writeTimeout(5L, TimeUnit.MINUTES)
            unit.readTimeout(5L, TimeUnit.MINUTES)
            holder.secondary = unit

            val headers = ArrayList<Interceptor>()
            holder.tertiary = headers

            headers.add(HeaderInterceptor(0))

            cachedInstance = holder
        }

        /**
         * Stores like loadWithCache does, so the holder must use the default kind layout: LRU
         * store, hash store and monitor.
         */
        /* Left out of the build (README): no project code constructs DynamicHolder with this kind or calls this member; it copies Compose ui-text's AsyncTypefaceCache internals (TypefaceRequest/PlatformFontLoader are Kotlin-internal), which no served version exposes.
        @JvmStatic
        fun dispatchResult(holder: DynamicHolder, request: TypefaceRequest, loader: PlatformLoader, result: Any?) {
            val cacheKey = TypefaceKey(request, loader.cacheKey)

            synchronized(holder.tertiary as Any) {
                if (result == null) {
                    (holder.secondary as HashStore<Any, Any>).put(cacheKey, TypefaceResult.success(null))
                } else {
                    (holder.primary as LruStore<Any, Any>).put(cacheKey, TypefaceResult.success(result))
                }
            }
        }
        */

        @JvmStatic
        @Synchronized
        fun getInstance(): DynamicHolder {
            return defaultInstance!!
        }

        /** The language store; null until the application sets it. */
        @JvmStatic
        var instance: DynamicHolder?
            @JvmName("getInstanceOrNull")
            get() = defaultInstance
            set(value) {
                defaultInstance = value
            }

        /** The HTTP holder that initHttpClient publishes. */
        @JvmStatic
        val interceptorHolder: DynamicHolder
            get() = cachedInstance!!

        /**
         * The authority comes from tertiary of the AppInfo constructor, and the path is
         * spi/v2/platforms/android/gmp/<appId>/settings. Uri.Builder percent-encodes the path
         * segments and query values.
         */
        /* Left out of the build (README): no project code constructs DynamicHolder with this kind or calls this member; it copies Crashlytics' settings-spi URL builder (AppInfo); firebase-crashlytics is not served in the pom.
        @JvmStatic
        @Throws(MalformedURLException::class)
        fun buildSettingsUrl(holder: DynamicHolder): URL {
            val plus = Uri.Builder().scheme(
                "https"
            ).authority(
                holder.tertiary as String
            ).appendPath("spi"
            ).appendPath(
                "v2"
            ).appendPath(
                "platforms"
            ).appendPath(
                "android"
            ).appendPath(
                "gmp"
            )

            val appInfo = holder.primary as AppInfo
            val settingsPath = plus
                .appendPath(appInfo.appId)
                .appendPath("settings")

            val androidInfo = appInfo.androidInfo
            val builder = settingsPath.appendQueryParameter(
                "build_version",
                androidInfo.buildVersion
            )
                .appendQueryParameter(
                    "display_version", androidInfo.displayVersion
                )

            return URL(builder.build().toString())
        }
        */
    }
}
