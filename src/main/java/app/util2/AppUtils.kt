/*
 * Static helpers for validating email and phone input, converting between ASCII and Arabic-Indic
 * digits, formatting store hours, distances and numbers, setting up notification channels,
 * decoding URL parameters, rewriting CDN image URLs and routing push payloads. Most helpers read
 * SessionStore.getInstance() and DynamicHolder.getInstance() on every call, so their results
 * depend on the session concept, translations and language flags loaded at that moment. The
 * notification helpers share one channel id: on API 26+ areNotificationsEnabled reports false, and
 * cancelAllNotifications does nothing, until createDefaultNotificationChannel has created that
 * channel. Both phone validators pass input through localizePhoneDigits before regex matching, and
 * the display formatters pass their output through localizeDigits.
 */
package app.util2

import eventreport.Logger2
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.AssetFileDescriptor
import android.content.res.TypedArray
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.util.Patterns
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.module.AppGlideModule
import com.google.firebase.components.Component
import com.google.firebase.platforminfo.LibraryVersionComponent
import io.ktor.http.Parameters
import io.ktor.http.ParametersBuilder
import io.ktor.http.decodeURLQueryComponent
import io.ktor.util.StringValuesBuilder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import com.bumptech.glide.integration.okhttp3.OkHttpGlideModule
import com.zenmefen.utils.helper.DynamicHolder
import com.zenmefen.utils.helper.SessionStore
import com.ixravel.solosdk.api.models.objects.AllowedCountries
import com.ixravel.solosdk.api.models.objects.OpeningHours
import com.ixravel.solosdk.api.models.objects.Store
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile
import java.lang.reflect.Field
import java.net.URL
import java.nio.ByteBuffer
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.ExecutionException
import java.util.regex.Pattern
import java.util.zip.ZipException
import kotlin.reflect.KClass
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.capturedKClass
import com.google.common.base.Strings
import inapp.InAppHandlerHolder
import app.push.ActionHandler
import app.push.PayloadProcessingTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.Future
import kotlin.jvm.functions.Function1

object AppUtils {
    /**
     * Both constants are compile-time 0 and are inlined at call sites, so code comparing a value
     * against either one cannot tell them apart.
     */
    const val DEFAULT_VALUE = 0
    const val EMPTY_VALUE = 0

    /**
     * True only when both order coordinates are non-empty. Unlike isLocationAvailable, which uses
     * isNullOrEmpty, this calls isEmpty directly on each getter's result.
     */
    @JvmStatic
    fun hasConfigLists(): Boolean {
        return !SessionStore.getInstance().getOrderLatitude().isEmpty() && !SessionStore.getInstance().getOrderLongitude().isEmpty();
    }

    @JvmStatic
    fun isClassTest(className: String?): Boolean {
        // Class.forName loads and initializes the class. Any Throwable, including the
        // NullPointerException from a null name or a linkage error during static init, is turned
        // into false. Any class that loads has a non-empty name, so a successful load yields true.
        return try {
            !Class.forName(className).name.isEmpty()
        } catch (e: Throwable) {
            false
        }
    }

    /**
     * On API 26+ this returns false when the default notification channel is missing.
     * Older versions always return true.
     *
     * @param context the context for performing notification operations
     */
    @JvmStatic
    fun areNotificationsEnabled(context: Context): Boolean
    {
        // Only the existence of the default channel is checked, not whether the user has muted it
        // or lowered its importance. getNotificationChannel returns null for an id that was never
        // created or was deleted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            var mgr = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            var channel = mgr.getNotificationChannel("hydra_default_channel")
            if (channel == null)
                return false
        }
        return true

    }



    /**
     * Null or empty input returns false before the matcher runs. matches() requires the whole
     * string to fit the platform email pattern, not just a substring.
     */
    @JvmStatic
    fun isValidEmail(email: String?): Boolean {
        return !(email == null || email.isEmpty()) && android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    /**
     * Null or empty input short-circuits to false before the pattern is consulted.
     */
    @JvmStatic
    fun isNonEmptyMatch(string: String?): Boolean {
        val r: Pattern = Pattern.compile("")
        return !(string == null || string.isEmpty()) && r.matcher(string).matches()
    }

    /**
     * code is an index into the concept's allowed-country list, not a dialing code. With three
     * countries, code 2 uses the third country's mobileFormat, while code 3 or any code on an
     * empty or null list falls back to Android's generic PHONE pattern. The country pattern is
     * matched against localized digits, but the fallback pattern sees the raw input.
     */
    @JvmStatic
    fun isValidPhoneForCountry(code: Int, phone: String): Boolean {
        var validPhone = false
        if (SessionStore.getInstance().getConcept().getAllowedCountries() != null && !SessionStore.getInstance().getConcept().getAllowedCountries().isEmpty() && SessionStore.getInstance().getConcept().getAllowedCountries().size > code) {
            val r: Pattern = Pattern.compile((SessionStore.getInstance().getConcept().getAllowedCountries().get(code) as AllowedCountries).getMobileFormat())
            val m = r.matcher(localizePhoneDigits(phone))
            validPhone = m.matches()
        } else {
            validPhone = android.util.Patterns.PHONE.matcher(phone).matches()
        }
        // An empty phone is rejected here even when the chosen pattern would accept an empty
        // string.
        return !(phone.length == 0) && validPhone
    }


    /**
     * True once the session holds the order coordinates, which the maps links send as their origin.
     */
    @JvmStatic
    fun isLocationAvailable(): Boolean {
        val session = SessionStore.getInstance()
        // Null and empty are both treated as missing, so either coordinate being absent makes this
        // false.
        return !session.getOrderLatitude().isNullOrEmpty() && !session.getOrderLongitude().isNullOrEmpty()
    }

    /**
     * Precedence is the concept-wide mobileFormat first, then a fixed pattern when the concept's
     * country equals the literal compared below (ignoring case), and otherwise Android's PHONE
     * pattern. Only the mobileFormat branch converts Arabic-Indic digits before matching.
     */
    @JvmStatic
    fun isValidPhone(phone: String): Boolean {
        var validPhone = false
        if (SessionStore.getInstance().getConcept().mobileFormat != null && !SessionStore.getInstance().getConcept().mobileFormat.isEmpty()) {
            val r: Pattern = Pattern.compile(SessionStore.getInstance().getConcept().mobileFormat)
            val m = r.matcher(localizePhoneDigits(phone))
            validPhone = m.matches()
        } else {
            // The Kotlin String?.equals(other, ignoreCase) extension returns false for a null
            // country here, so a null country falls through to the generic PHONE branch rather
            // than throwing.
            if(SessionStore.getInstance().getConcept().country.equals("",true)){
                val r: Pattern = Pattern.compile("")
                val m = r.matcher(phone)
                validPhone = m.matches()
            }else{
                validPhone = android.util.Patterns.PHONE.matcher(phone).matches()
            }
        }
        // Length is checked after matching, so an empty phone still runs the regex but always
        // returns false.
        return !(phone.length == 0) && validPhone
    }


    /**
     * Localize digits
     *
     * @param txt
     * @return txt after updating digits
     */
    @JvmStatic
    fun localizeDigits(txt: String): String {
        // Input is unchanged when the UI language is English or French. Otherwise each
        // Arabic-Indic digit becomes its ASCII digit, and both the comma and the Arabic decimal
        // separator become '.', so "١٢٫٥" turns into "12.5" and "1,000" into "1.000".
        if (DynamicHolder.getInstance().isEnglish() || DynamicHolder.getInstance().isFrench) return txt
        return txt.replace("١", "1").replace("٢", "2").replace("٣", "3").replace("٤", "4").replace("٥", "5")
            .replace("٦", "6").replace("٧", "7").replace("٨", "8").replace("٩", "9").replace("٠", "0")
            .replace(",", ".").replace("٫", ".")
    }

    /**
     * Reverse of localizeDigits for non-English, non-French languages. "12.5" becomes "١٢.٥" after
     * the digit replacements and then "١٢,٥" after the first dot replacement. A null txt is
     * returned as-is in English or French, but hits the !! and throws in any other language.
     */
    @JvmStatic
    fun delocalizeDigits(txt: String?): String? {
        if (DynamicHolder.getInstance().isEnglish() || DynamicHolder.getInstance().isFrench) return txt
        return txt!!.replace("1", "١").replace("2", "٢").replace("3", "٣").replace("4", "٤")
            .replace("5", "٥").replace("6", "٦").replace("7", "٧").replace("8", "٨")
            .replace("9", "٩").replace("0", "٠").replace(".", ",").replace(".", "٫")
    }

    /**
     * Same mapping as localizeDigits. isValidPhone and isValidPhoneForCountry call this one so
     * that the configured phone regex sees ASCII digits.
     */
    @JvmStatic
    fun localizePhoneDigits(txt: String): String {
        if (DynamicHolder.getInstance().isEnglish() || DynamicHolder.getInstance().isFrench) return txt
        return txt.replace("١", "1").replace("٢", "2").replace("٣", "3").replace("٤", "4").replace("٥", "5")
            .replace("٦", "6").replace("٧", "7").replace("٨", "8").replace("٩", "9").replace("٠", "0")
            .replace(",", ".").replace("٫", ".")
    }

    /**
     * Starts from Json.Default's settings and then applies the caller's configuration. Taking
     * Function1 lets Java callers pass a lambda, which must return Unit.INSTANCE.
     */
    @JvmStatic
    fun createJson(builderAction: Function1<JsonBuilder, Unit>): Json {
        return Json(Json.Default) { builderAction.invoke(this) }
    }


    /**
     * SNAP_TO_START aligns the target item's top with the list's top instead of scrolling the
     * minimum distance to make it visible. If no layout manager is attached, the safe call skips
     * the scroll silently. position is not range-checked here.
     */
    @JvmStatic
    fun smoothScrollToPosition(mRecyclerView: RecyclerView, position: Int) {
        val smoothScroller = object : LinearSmoothScroller(mRecyclerView.context) {
            override fun getVerticalSnapPreference(): Int = SNAP_TO_START
        }
        smoothScroller.targetPosition = position
        mRecyclerView.layoutManager?.startSmoothScroll(smoothScroller)
    }







    /**
     * The attribute is read from the Animation_Activity style resource, not the context's current
     * theme. The result is -1 when that style does not define the attribute.
     */
    @JvmStatic
    fun resolveAttributeResourceId(context: Context, attr: Int): Int {
        val attrs = intArrayOf(attr)
        val ta: TypedArray = context.obtainStyledAttributes(android.R.style.Animation_Activity, attrs)
        val attributeResourceId: Int = ta.getResourceId(0 /* index to get the theme resource id from attrs array */, -1)
        // TypedArray instances are pooled, so recycle must happen once the value has been copied
        // out. Using ta after this line is not allowed.
        ta.recycle()
        return attributeResourceId
    }



    /**
     * RotateAnimation with float pivots treats them as absolute pixel offsets from the view's own
     * left and top edges. On a 1080×2400 display the pivot is (540, 1200) within the view, which
     * coincides with the screen centre only for a view laid out at the origin.
     */
    @JvmStatic
    fun startCenterRotation(viewToRotate: View, windowManager: WindowManager) {

        val display = windowManager.defaultDisplay
        val centerX = display.getWidth() / 2.0f
        val centerY = display.getHeight() / 2.0f

        // A full 0 to 360 degree turn over 100 ms with an accelerating interpolator. Because of
        // fillAfter, the view stays at the final angle, which looks the same as the start.
        val anim: Animation = RotateAnimation(0.0f, 360.0f, centerX, centerY)
        anim.reset()
        anim.setDuration(100L)
        anim.setFillAfter(true)
        anim.setInterpolator(AccelerateInterpolator())
        // Any animation still running on the view is cleared first, so repeated calls restart the
        // spin instead of stacking.
        viewToRotate.clearAnimation()
        viewToRotate.startAnimation(anim)
    }


    /* Left out of the build (README): copies Facebook's app-indexing request internals (internal getCurrentDeviceSessionID), which no served version exposes.
    @JvmStatic
    fun buildAppIndexingRequest(deepLinkUrl: String?, webCredentials: com.facebook.AccessToken?, webPageUrl: String?): com.facebook.GraphRequest {
        val request = com.facebook.GraphRequest.newPostRequest(
            webCredentials,
            String.format(Locale.US, "%s/app_indexing", webPageUrl),
            null, null
        )
        var extras: Bundle? = request.parameters
        if (extras == null) {
            extras = Bundle()
        }
        extras.putString("tree", deepLinkUrl)

        val context = com.facebook.FacebookSdk.getApplicationContext()
        val appVersion: String? = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
        extras.putString("app_version", appVersion)
        extras.putString("platform", "android")
        extras.putString("request_type", "app_indexing")
        extras.putString("device_session_id", X6.d_2.a())

        request.parameters = extras
        request.j(X6.j.a)

        return request
    }
    */

    @JvmStatic
    fun cancelAllNotifications(context: Context) {
        // On API 26+ nothing is cancelled until the default channel exists. cancelAll removes
        // every notification this app has posted, not just those on that channel. Failures are
        // only logged.
        try {
            if (!areNotificationsEnabled(context)) return

            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancelAll()
        } catch (e: Exception) {
            Logger2.error("Error in cancelAllNotifications: ${e.message}")
        }
    }

    /**
     * Wraps Firebase's LibraryVersionComponent.create, which registers a fixed library name and
     * version pair with Firebase's component system.
     */
    @JvmStatic
    fun createVersionComponent(libraryName: String?, libraryVersion: String?): Component<*> {
        return LibraryVersionComponent.create(libraryName, libraryVersion)
    }

    @JvmStatic
    fun createGlideRegistry(glide: Glide, modules: List<*>, appGlideModule: AppGlideModule?): Registry {
        // Glide builds its registry from the same modules when it is first asked for it.
        return glide.registry
    }



    /**
     * Logging wrapper around createDefaultNotificationChannel. Any Exception is logged and
     * swallowed, so callers never see a channel-creation failure.
     */
    @JvmStatic
    fun createHydraChannels2(context: Context) {
        try {
            Logger2.debug("createHydraChannels() : Starting notification channel creation")
            createDefaultNotificationChannel(context)
            Logger2.debug("createHydraChannels() : Notification channel creation completed")
        } catch (ex: Exception) {
            Logger2.error("createHydraChannels() failed with exception ${ex.message}")
        }
    }

    /**
     * Safe to call repeatedly. Below API 26 channels do not exist, and on later versions the
     * existence check in areNotificationsEnabled turns a second call into a no-op.
     */
    @JvmStatic
    fun createDefaultNotificationChannel(context: Context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Logger2.debug("createChannelIfRequired() : SDK version < O, skipping channel creation")
            return
        }

        if (areNotificationsEnabled(context)) {
            Logger2.debug("createChannelIfRequired() : Channel hydra_default_channel already exists")
            return
        }

        Logger2.debug("createChannelIfRequired() : Creating new channel hydra_default_channel")
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The same string serves as both channel id and user-visible name. Importance is fixed
        // when the channel is created, since the system ignores importance changes passed to
        // createNotificationChannel for an existing id.
        val channel = NotificationChannel("hydra_default_channel", "hydra_default_channel", NotificationManager.IMPORTANCE_HIGH)

        manager.createNotificationChannel(channel)
        Logger2.debug("createChannel() : Created channel hydra_default_channel with IMPORTANCE_HIGH")
    }


    /**
     * Despite the local names, keys and values are URL-decoded, not encoded. Keys keep '+' as-is,
     * while values turn '+' into a space, so a key "a%20b" with value "x+y%21" becomes "a b" = "x
     * y!".
     */
    @JvmStatic
    fun buildEncodedParams(parameters: StringValuesBuilder): Parameters {
        val sortedKeys = ParametersBuilder(5)

        val decodedKeys: Set<String> = parameters.names()
        for (decodedKey in decodedKeys) {
            // A name with no values yields an empty list, so the key is still appended and
            // survives with no values.
            var encodedValues: List<String>? = parameters.getAll(decodedKey)
            if (encodedValues == null) {
                encodedValues = emptyList()
            }
            val encodedName: String = decodedKey.decodeURLQueryComponent()
            val encodedValues2: MutableList<String> = ArrayList(encodedValues.count())
            for (encodedValue in encodedValues) {
                encodedValues2.add(encodedValue.decodeURLQueryComponent(plusIsSpace = true))
            }
            // appendAll adds to any existing entry, so two raw keys that decode to the same name,
            // such as "a%2Bb" and "a+b", end up merged under "a+b".
            sortedKeys.appendAll(encodedName, encodedValues2)
        }
        return sortedKeys.build()
    }

    /* Left out of the build (README): copies multidex's ZipUtil internals (package-private CentralDirectory), which no served version exposes.
    @JvmStatic
    @Throws(IOException::class)
    fun readZipEndRecord(rof: RandomAccessFile): hc.h_2 {
        var size: Long = rof.length()

        // Take the minimum record size
        var location: Long = size - 22L

        if (location < 0) {
            throw ZipException("File too short to be a zip file: " + rof.length())
        }

        var minLoc = size - 65558L
        if (minLoc < 0) {
            minLoc = 0
        }
        // End of central directory signature, read in little-endian order
        val endSignature = Integer.reverseBytes(101010256)

        do {
            rof.seek(location)
            if (rof.readInt() == endSignature) {
                rof.skipBytes(2)
                rof.skipBytes(2)
                rof.skipBytes(2)
                rof.skipBytes(2)
                val record = hc.h_2()
                record.b = Integer.reverseBytes(rof.readInt()).toLong() and 0xffffffffL
                record.a = Integer.reverseBytes(rof.readInt()).toLong() and 0xffffffffL
                return record
            }
            location--
        } while (location >= minLoc)

        throw ZipException("End Of Central Directory signature not found")
    }
    */



    @JvmStatic
    fun formatTimeRange(openTime: String?, closeTime: String?): String? {
        // Converts an "HH:mm" UTC opening range to the device zone as "hh:mm a - hh:mm a". In
        // UTC+3 without daylight time, "09:00" and "17:00" give "12:00 PM - 08:00 PM". A null
        // openTime or closeTime makes parse throw a NullPointerException, which this catch does
        // not handle.
        try {
            // Get the current date
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"))
            val currentDate = Date()
            val formattedDate = dateFormat.format(currentDate)

            // Parse original times in UTC timezone
            var sdfInput = SimpleDateFormat("HH:mm", Locale.ENGLISH)
            sdfInput.setTimeZone(TimeZone.getTimeZone("UTC"))

            // A bare "HH:mm" parse lands on the epoch date, so formatting it directly applies the
            // device zone's offset on that date.
            val openDate = sdfInput.parse(openTime)
            val closeDate = sdfInput.parse(closeTime)

            // Output in the device's timezone
            val sdfOutput = SimpleDateFormat("hh:mm a", Locale.ENGLISH)
            val deviceZone = TimeZone.getDefault()
            sdfOutput.timeZone = deviceZone

            if (openDate != null && closeDate != null) {
                // While the device zone is in daylight time, the times are re-parsed on today's
                // UTC date. That way the offset used for output is the one in force today, not the
                // epoch-date offset.
                if (!deviceZone.inDaylightTime(currentDate)) {
                    return sdfOutput.format(openDate) + " - " + sdfOutput.format(closeDate)
                }

                // During daylight saving time, parse the times as DateTime in UTC timezone
                val sdfInputDateTime =
                    SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH)
                sdfInputDateTime.setTimeZone(TimeZone.getTimeZone("UTC"))

                val fullOpenDateTime = sdfInputDateTime.parse("$formattedDate $openTime")
                var fullCloseDateTime = sdfInputDateTime.parse("$formattedDate $closeTime")

                if (fullOpenDateTime != null && fullCloseDateTime != null) {
                    // Check if the closing time is before the start time, meaning it goes to the next day
                    if (fullCloseDateTime.time < fullOpenDateTime.time) {
                        val calendar = Calendar.getInstance()
                        calendar.setTime(fullCloseDateTime)
                        calendar.add(Calendar.DAY_OF_MONTH, 1)

                        fullCloseDateTime = sdfInputDateTime.parse(
                            dateFormat.format(calendar.getTime()) + " " + closeTime
                        )
                    }

                    if (fullCloseDateTime != null) {
                        return sdfOutput.format(Date(fullOpenDateTime.time)) + " - " + sdfOutput.format(
                            Date(fullCloseDateTime.time)
                        )
                    }
                }
            }
            // Reached when either time fails to parse to a Date. A ParseException also ends in
            // null after its stack trace is printed.
            return null
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Same conversion and daylight-time handling as formatTimeRange, but only the opening time is
     * returned. closeTime is still parsed, so an unparseable close time makes this return null
     * even when the open time is valid.
     */
    @JvmStatic
    fun formatTimeRangeStart(openTime: String?, closeTime: String?): String? {
        try {
            // Get the current date
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"))
            val currentDate = Date()
            val formattedDate = dateFormat.format(currentDate)

            // Parse original times in UTC timezone
            var sdfInput = SimpleDateFormat("HH:mm", Locale.ENGLISH)
            sdfInput.setTimeZone(TimeZone.getTimeZone("UTC"))

            val openDate = sdfInput.parse(openTime)
            val closeDate = sdfInput.parse(closeTime)

            // Output in the device's timezone
            val sdfOutput = SimpleDateFormat("hh:mm a", Locale.ENGLISH)
            val deviceZone = TimeZone.getDefault()
            sdfOutput.timeZone = deviceZone

            if (openDate != null && closeDate != null) {
                if (!deviceZone.inDaylightTime(currentDate)) {
                    return sdfOutput.format(openDate)
                }

                // During daylight saving time, parse the times as DateTime in UTC timezone
                val sdfInputDateTime =
                    SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH)
                sdfInputDateTime.setTimeZone(TimeZone.getTimeZone("UTC"))

                val fullOpenDateTime = sdfInputDateTime.parse("$formattedDate $openTime")
                var fullCloseDateTime = sdfInputDateTime.parse("$formattedDate $closeTime")

                if (fullOpenDateTime != null && fullCloseDateTime != null) {
                    // Check if the closing time is before the start time, meaning it goes to the next day
                    if (fullCloseDateTime.time < fullOpenDateTime.time) {
                        val calendar = Calendar.getInstance()
                        calendar.setTime(fullCloseDateTime)
                        calendar.add(Calendar.DAY_OF_MONTH, 1)

                        fullCloseDateTime = sdfInputDateTime.parse(
                            dateFormat.format(calendar.getTime()) + " " + closeTime
                        )
                    }

                    if (fullCloseDateTime != null) {
                        return sdfOutput.format(Date(fullOpenDateTime.time))
                    }
                }
            }
            return null
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return null
    }


    /**
     * Unlike createVersionComponent, the version is computed later from the app Context by the
     * supplied extractor when Firebase resolves the component.
     */
    @JvmStatic
    fun registerAnalyticsComponent(
        libraryName: String?,
        versionExtractor: LibraryVersionComponent.VersionExtractor<Context>?
    ): Component<*> {
        return LibraryVersionComponent.fromContext(libraryName, versionExtractor)
    }


    /**
     * capturedKClass returns null when no class was captured in the descriptor chain.
     */
    @JvmStatic
    fun findDescriptorClass(descriptor: SerialDescriptor): KClass<*>? {
        // Wrapping descriptors are unwrapped until one that carries a class is found
        return descriptor.capturedKClass
    }


    // Returns the "closing soon" text within two hours of today's closing time, else "open until"
    @JvmStatic
    fun formatClosingStatus(store: Store): String {
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so dayIndex runs from 0 to 6 and openingHours
        // must hold an entry at that position. Otherwise the result is "".
        val dayIndex = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1
        if (store.attributes.openingHours != null && dayIndex < store.attributes.openingHours.size) {
            try {
                val closeDate: Date? = SimpleDateFormat("", Locale.getDefault())
                    .parse((store.attributes.openingHours.get(dayIndex) as OpeningHours).closed)
                val outputFormat = SimpleDateFormat("", Locale.getDefault())
                if (closeDate != null) {
                    val now = Calendar.getInstance()
                    now.set(Calendar.SECOND, 0)
                    val closing = Calendar.getInstance()
                    // The parsed closing time is moved onto today's date, so only its time of day
                    // matters. Seconds are zeroed on now, but its milliseconds are kept.
                    closing.setTime(closeDate)
                    closing.set(Calendar.YEAR, now.get(Calendar.YEAR))
                    closing.set(Calendar.MONTH, now.get(Calendar.MONTH))
                    closing.set(Calendar.DAY_OF_MONTH, now.get(Calendar.DAY_OF_MONTH))
                    // The window is 7,200,000 ms, which is two hours. At 20:30 with a 22:00 close
                    // the gap is 90 minutes and the closing-soon text is chosen, while at 18:00
                    // the gap is 4 hours and "open until" is used. A time already past closing
                    // gives a negative gap and also selects closing soon.
                    if (closing.time.time - now.time.time <= 7200000L) {
                        // The template is looked up by key with an English fallback, then passed
                        // through replace with the formatted, translated and digit-localized
                        // closing time.
                        return SessionStore.getInstance().translateOrDefault("closing_soon", "Closing soon - order before (x)")
                            .replace(
                                "",
                                localizeDigits(
                                    outputFormat.format(closeDate).replace("", SessionStore.getInstance().translate(""))
                                        .replace("", SessionStore.getInstance().translate(""))
                                )
                            )
                    }
                    return SessionStore.getInstance().translateOrDefault("open_until", "Open until (x)")
                        .replace(
                            "",
                            localizeDigits(
                                outputFormat.format(closeDate).replace("", SessionStore.getInstance().translate(""))
                                    .replace("", SessionStore.getInstance().translate(""))
                            )
                        )
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
        // Returned when today has no opening-hours entry, when closeDate parses to null, or after
        // a ParseException.
        return ""
    }


    /**
     * URLs from other hosts are returned unchanged. For the CDN host, the path is split at the
     * last '/', and the resize segment is inserted between the directory and the file name, which
     * keeps its leading slash.
     */
    @JvmStatic
    fun cdnBannerUrl(url: String): String {
        var url = url

        if (url.contains("https://cdn.media-host.example")) {
            val slashPosition = url.lastIndexOf("/")
            val imageName = url.substring(slashPosition)
            val imageBaseURL = url.substring(0, slashPosition)
            val cloudflareBannerParams = "/cdn-cgi/image/width=(w),height=(h)"
            url =
                imageBaseURL + cloudflareBannerParams.replace("", 1000.toString())
                    .replace("", 500.toString()) + imageName
        }
        return url
    }

    /**
     * Same split as cdnBannerUrl, with a thumbnail segment that also requests cover fit, quality
     * 80 and webp output, filled with 450 for both slots.
     */
    @JvmStatic
    fun cdnThumbnailUrl(url: String): String {
        var url = url

        if (url.contains("https://cdn.media-host.example")) {
            val slashPosition = url.lastIndexOf("/")
            val imageName = url.substring(slashPosition)
            val imageBaseURL = url.substring(0, slashPosition)
            val cloudflareBannerParams =
                "/cdn-cgi/image/fit=cover,quality=80,format=webp,width=(w),height=(h)"
            url =
                imageBaseURL + cloudflareBannerParams.replace("", 450.toString())
                    .replace("", 450.toString()) + imageName
        }
        return url
    }

    /**
     * Distance is taken in metres. At 12345 the result is "12" plus a space and the translated
     * kilometres word, at 1500 it is "1.5" with that word, at 250 it is "250" directly followed by
     * the metres word, and at 42.6 it is "43". Negative values and NaN fail the first check and
     * give "".
     */
    @JvmStatic
    fun formatDistance(distance: Double): String {
        if (distance >= 0) {
            if (distance >= 10000) {
                return localizeDigits(
                    DecimalFormat("#,###").format((distance / 1000).toInt())
                ) + " " + SessionStore.getInstance().translate("kilometers")
            }
            if (distance >= 1000) {
                return localizeDigits(
                    DecimalFormat("#,###.0").format(
                        (distance / 1000)
                    )
                ) + " " + SessionStore.getInstance().translate("kilometers")
            }
            if (distance >= 100) {
                return localizeDigits(
                    String.format(
                        Locale.getDefault(Locale.Category.DISPLAY), "%d", distance.toInt()
                    )
                ) + SessionStore.getInstance().translate("meters")
            }
            return localizeDigits(
                String.format(
                    Locale.getDefault(Locale.Category.DISPLAY), "%.0f", distance
                )
            ) + SessionStore.getInstance().translate("meters")
        }
        return ""
    }



    /**
     * Precondition: the future must already be done, or an IllegalStateException is thrown. The
     * result is discarded, a failed task surfaces as ExecutionException, and a cancelled one as an
     * unchecked CancellationException.
     */
    @JvmStatic
    @Throws(ExecutionException::class)
    fun getFutureUninterruptibly(future: Future<*>) {
        if (!future.isDone) {
            throw IllegalStateException(Strings.lenientFormat("Future was expected to be done: %s", future))
        }
        var interrupted = false
        try {
            // Interrupts are recorded and get() is retried. Because the future is already done,
            // the retry returns at once instead of blocking.
            while (true) {
                try {
                    future.get()
                    break
                } catch (e: InterruptedException) {
                    interrupted = true
                }
            }
        } finally {
            // The interrupt flag is restored after the loop, so callers further up still see that
            // an interrupt arrived.
            if (interrupted) {
                Thread.currentThread().interrupt()
            }
        }
    }


    /**
     * Format number localize.
     *
     * @param number the number
     * @return the string
     */
// get number of decimal place from the model.
    //check if the given double is mathematically integer
    //localize of the number
    //formatting the number with the decimal place
    @JvmStatic
    fun formatNumber(number: Double): String? {
        // A value counts as whole when it equals its Int truncation, so 12.0 prints as "12". With
        // decimal places set, 12.5 uses the format string built from the concept's decimal-place
        // count. With zero decimal places, 12.5 truncates to "12".
        val decimalPlaceNumber = SessionStore.getInstance().getConcept().getDecimalPlaces()
        // Double.toInt clamps at Int.MAX_VALUE, so 3e10 never equals its truncation. It takes the
        // formatted path when decimals are configured and prints 2147483647 otherwise.
        if (decimalPlaceNumber > 0 && number != number.toInt().toDouble()) {
            val numberFormat = "" + decimalPlaceNumber + ""
            return AppUtils.localizeDigits(String.format(Locale.ENGLISH, numberFormat, number))
        }
        return AppUtils.localizeDigits("" + number.toInt())
    }


    /**
     * Uses the same day indexing as formatClosingStatus. If today's opening string does not parse,
     * the raw string is returned with localized digits instead of nothing. The !! on attributes
     * and openingHours throws when either is null.
     */
    @JvmStatic
    fun formatOpenTime(store: Store): String? {
        var day_index = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1
        if (store.attributes!!.openingHours != null && day_index < store.attributes!!.openingHours!!.size) {
            try {
                val inputFormat = SimpleDateFormat("", Locale.getDefault())
                val date: Date? = inputFormat.parse((store.attributes!!.openingHours!![day_index] as OpeningHours).open)
                val outputFormat = SimpleDateFormat("", Locale.getDefault())

                return AppUtils.localizeDigits(
                    outputFormat.format(date).replace("", SessionStore.getInstance().translate("")).replace("", SessionStore.getInstance().translate(""))
                )
            } catch (e: ParseException) {
                e.printStackTrace()
                return AppUtils.localizeDigits((store.attributes!!.openingHours!![day_index] as OpeningHours).open)
            }
        } else {
            return ""
        }
    }

    // Method to format the opening range string
    @JvmStatic
    fun formatOpeningRange(store: Store): String {
        // Both times are parsed with one formatter and joined with " - ". If either fails to
        // parse, the raw open and closed strings are joined and digit-localized as a fallback.
        val day_index = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1; // Sunday is 0
        if (store.attributes.openingHours != null && day_index < store.attributes.openingHours.size) {
            try {
                val inputFormat = SimpleDateFormat("", Locale.getDefault())
                val openDate: Date? = inputFormat.parse((store.attributes.openingHours.get(day_index) as OpeningHours).open)
                val closeDate: Date? = inputFormat.parse((store.attributes.openingHours.get(day_index) as OpeningHours).closed)
                val outputFormat = SimpleDateFormat("", Locale.getDefault())
                return AppUtils.localizeDigits(
                    outputFormat.format(openDate).replace("", SessionStore.getInstance().translate("")).replace("", SessionStore.getInstance().translate("")) + " - " +
                            outputFormat.format(closeDate).replace("", SessionStore.getInstance().translate("")).replace("", SessionStore.getInstance().translate(""))
                )
            } catch (e: ParseException) {
                e.printStackTrace()
                return AppUtils.localizeDigits(
                    (store.attributes.openingHours.get(day_index) as OpeningHours).open + " - " +
                            (store.attributes.openingHours.get(day_index) as OpeningHours).closed
                )
            }
        } else {
            return ""
        }
    }


    /**
     * The result is truncated toward zero. At density 2.625, 10 dp is 26.25 px and becomes 26.
     */
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int {
        val resources = context.resources
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics).toInt()
    }



    /**
     * getField only sees public fields, including inherited ones. Field.get(null) works for static
     * fields, while an instance field throws, and that throw, a missing field or a null fieldName
     * (through !!) all give null.
     */
    @JvmStatic
    fun getStaticFieldValue(type: Class<*>, fieldName: String?): Any? {
        return try {
            val field: Field = type.getField(fieldName!!)
            // Access static field without object instantiation (use null).
            field[null]
        } catch (ignored: Throwable) {
            null
        }
    }


    /* Left out of the build (README): copies sqlite-framework's FrameworkSQLiteDatabase wrapper cache internals, which no served version exposes.
    /**
     * Returns the wrapper cached in refHolder when it wraps the same database;
     * otherwise wraps sqLiteDatabase in a new one, caches it and returns it.
     *
     * @param sqLiteDatabase the SQLiteDatabase instance
     * @return the cached or new wrapper
     */
    @JvmStatic
    fun getCachedDatabase(
        refHolder: Kg.e_2,
        sqLiteDatabase: SQLiteDatabase
    ): I3.c_2 {
        var supportDatabase = refHolder.b as I3.c_2?
        if (supportDatabase == null || supportDatabase.a != sqLiteDatabase) {
            supportDatabase = I3.c_2(sqLiteDatabase)
            refHolder.b = supportDatabase
        }
        return supportDatabase
    }
    */


    @JvmStatic
    fun handlePushPayload2(context: Context, pushPayload: Map<String, String>, messagingService: Boolean) {
        // Every payload entry is copied into a Bundle as a string, for both the in-app handler and
        // the push task.
        val bundle = Bundle()
        for ((key, value) in pushPayload) {
            bundle.putString(key, value)
        }
        Logger2.verbose("handlePushPayload(): Recieved bundle $bundle")

        // Make sure the push API instance exists
        if (ActionHandler.sharedInstance == null) {
            // The second check inside the lock keeps a thread that waited on the lock from
            // replacing an instance another thread has just created.
            synchronized(ActionHandler::class.java) {
                if (ActionHandler.sharedInstance == null) {
                    ActionHandler.sharedInstance = ActionHandler(0)
                }
            }
        }

        // Check if payload is for in app
        fun isInAppPayload(): Boolean {
            try {
                // Check if the payload contains the "type" field.
                if (pushPayload.containsKey("type")) {
                    // Get the value of the "type" field from the payload.
                    val inAppType: String = pushPayload.get("type") as String

                    // The match is exact and case-sensitive, so only a "type" of INAPP routes to
                    // the in-app path.
                    if (inAppType.equals("INAPP")) {
                        return true
                    }

                }
            } catch (e: Exception) {
                Logger2.verbose("Error : ${e.message} isInAppPayload() ")
            }
            return false
        }

        if (isInAppPayload()) {
            Logger2.verbose("handlePushPayload(): Recieved bundle for IN APP $bundle")
            // When no in-app handler has been registered, the safe call drops the payload without
            // logging.
            InAppHandlerHolder.handler?.passInAppPayload(context, bundle)
        } else {
            Logger2.verbose("handlePushPayload(): Recieved bundle for Push $bundle")
            // The push task runs on the IO dispatcher in a fresh scope that is not tied to any
            // lifecycle. This method returns before processing finishes, and the scope is never
            // cancelled.
            CoroutineScope(Dispatchers.IO).launch { PayloadProcessingTask(bundle, messagingService, context).run() }
        }


    }








}
