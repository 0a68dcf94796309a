/*
 * Gathers app-wide helpers in one singleton: translation and config lookups passed to
 * SessionStore, remote logging, date and number formatting, deep-link routing, typed
 * SharedPreferences access, input validation, cache and asset reads, bitmap rendering and
 * coroutine launching. Logging builds a common payload in buildLogPayload, adds message fields,
 * and sendLog posts it asynchronously. Deep links are matched by substring, and the chosen handler
 * writes CheckoutConfig.lastCardType and lastCardNumber for other code to read. putPreference and
 * getPreference form a pair, with doubles kept as long bits. Many helpers switch behaviour on the
 * current language from DynamicHolder.
 */
package com.zenmefen.utils.helper

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Build
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.google.android.material.snackbar.Snackbar
import com.google.gson.JsonObject
import com.zenmefen.model.SupportedCountry
import com.zenmefen.utils.R
import com.ixravel.solosdk.api.models.objects.device.Device

import app.push.ActionHandler
import app.media.MediaHandler
import app.api2.LogService
import app.callback2.MultiCallback
import app.checkout.config.CheckoutConfig
import com.google.android.gms.maps.model.BitmapDescriptor
import app.hydra.PushStub as LogResponseHandler
import app.solo.RequestHeaders
import json.GsonProvider

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONException
import org.json.JSONObject

object AppHelper {

    var progressDialog: ProgressDialog? = null

    /** This object, for callers that reach the helpers through an instance (Java, PromotionsAdapter). */
    @JvmStatic
    fun getInstance(): AppHelper = this

    /** The app translation of key in the current language, or defValue when it has none. */
    fun translateOrDefault(key: String, defValue: String): String =
        SessionStore.getInstance().translateOrDefault(key, defValue)

    /** The app translation of key in the current language (SessionStore.translate). */
    fun translate(key: String): String = SessionStore.getInstance().translate(key)

    /**
     * Passes straight to SessionStore.getTranslation; nothing is cached here.
     */
    fun getTranslation(key: String): String = SessionStore.getInstance().getTranslation(key)

    /**
     * Passes key and defValue to SessionStore.getTranslations unchanged.
     */
    fun getTranslations(key: String, defValue: String): String =
        SessionStore.getInstance().getTranslations(key, defValue)

    /** The stored application (its attributes list the order types), as the promotions screen reads it. */
    fun getConfig(): com.ixravel.solosdk.api.models.objects.Application = SessionStore.getInstance().application

    /** The stored concept (OTP length, currency, ...), as the guest sign-in result reads it. */
    fun getAppConfig(): com.ixravel.solosdk.api.models.objects.Concept = SessionStore.getInstance().concept
    /**
     * Created once, when AppHelper is first touched, and shared by all callers.
     */
    val actionHandler = ActionHandler(21)

    /** The price formatter the screens share (MediaHandler.formatCurrency); callers use all three names. */
    @JvmField
    val lock = MediaHandler(0)

    /**
     * Not a copy: priceFormatter, currencyFormatter and lock are one MediaHandler instance, so any
     * state it keeps is seen through all three names.
     */
    @JvmField
    val priceFormatter = lock

    @JvmField
    val currencyFormatter = lock

    /**
     * Fire-and-forget: enqueue returns at once and the response goes to MultiCallback wrapping
     * LogResponseHandler, so callers never learn whether the log arrived.
     */
    fun sendLog(requestLog: JsonObject) {
        // Throws NullPointerException if DynamicHolder.cachedInstance has not been set yet, so
        // logging must not start before that holder exists.
        val logService =
            DynamicHolder.cachedInstance!!.createApi(LogService::class.java)

        val callback = LogResponseHandler(21)
        // Headers are built from RequestHeaders on every call, so each log carries whatever those
        // headers hold at that moment.
        val call3 = logService.postLogs(
            RequestHeaders.instance.buildJsonHeaders(),
            requestLog
        )
        call3.enqueue(MultiCallback(callback, 9) as retrofit2.Callback<okhttp3.ResponseBody>)
    }

    fun logMessage(level: MessageSeverity, message: String) {
        // The payload is the level, plus customer-id and device-id when known, then the message;
        // no order fields are added.
        val requestLog: JsonObject = buildLogPayload(level)
        requestLog.addProperty("message", message)
        sendLog(requestLog)
    }

    /**
     * A null orderId sends nothing at all. Otherwise the order id, the message and, for ERROR
     * only, the cause are added to the common payload, so any other level drops cause.
     */
    @JvmStatic
    fun logOrderError(level: MessageSeverity, orderId: String?, message: String, cause: String) {

        orderId?.let {
            val requestLog: JsonObject = buildLogPayload(level)
            // order-id is trimmed the same way buildLogPayload trims customer-id.
            requestLog.addProperty("order-id", orderId.trim())
            requestLog.addProperty("message", message)
            if (level == MessageSeverity.ERROR) {
                requestLog.addProperty("cause", cause)
            }
            sendLog(requestLog)
        }

    }

    /** logOrderError by the name the checkout callbacks give it (AppHelper.log(level, orderId, type, message)). */
    @JvmStatic
    fun log(level: MessageSeverity, orderId: String?, message: String, cause: String) =
        logOrderError(level, orderId, message, cause)

    /** A failed request's error, to the app's error log (logging.Logger2), as the other request callbacks log theirs. */
    @JvmStatic
    fun logError(error: Any?) = logging.Logger2.logError(error)

    /**
     * Writes content to <cacheDir>/<key>.json, replacing any earlier file, so key "menu" gives
     * menu.json. Bytes are UTF-8, which matches readCachedFile's decoding. Errors are printed, not
     * thrown. A null content fails after the stream has already opened the file, which leaves that
     * file empty.
     */
    @JvmStatic
    fun writeCacheFile(context: Context, key: String, content: String?) {
        try {
            val file = File(context.cacheDir.path, "$key.json")
            FileOutputStream(file).use { outputStream ->
                outputStream.write(content!!.toByteArray())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Input must match "yyyy-MM-dd h:mm a" in English (12-hour clock with AM/PM). Output is "MMM
     * d, h:mm a" in the app language, so the year is dropped. A ParseException returns the input
     * unchanged.
     */
    @JvmStatic
    fun formatOrderDate(dateStr: String): String {
        var myDate = dateStr
        try {
            val date2 = SimpleDateFormat("yyyy-MM-dd h:mm a", Locale.ENGLISH).parse(dateStr)
            val date3 = SimpleDateFormat(
                "MMM d, h:mm a",
                Locale(DynamicHolder.getInstance().languageTag)
            )
            myDate = date3.format(date2)
        } catch (e: ParseException) {
        }
        return myDate
    }

    /**
     * Any formatting failure falls back to Date.toString(); a null date (the cart's scheduled checkout) gives "null".
     */
    @JvmStatic
    fun formatTime(date: Date?): String {
        return try {
            // The pattern is the hour without a leading zero plus an AM/PM marker, in the app
            // language: 21:05 gives "9:05 PM" in English.
            val format = SimpleDateFormat(
                "h:mm a",
                Locale(DynamicHolder.getInstance().languageTag)
            )
            format.format(date)
            format.format(date)
        } catch (e: Exception) {
            date.toString()
        }
    }

    /**
     * The same pattern is used in and out, so only the time zone changes. The string is parsed in
     * the device's default zone and printed in UTC: on a device at UTC+3, 15:00:00 becomes
     * 12:00:00. Any failure returns the input as given.
     */
    @JvmStatic
    fun formatDateUtc(dateStr: String): String {
        var myDate = dateStr
        try {
            val date = SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss",
                Locale.ENGLISH
            ).parse(dateStr)
            val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
            df.timeZone = TimeZone.getTimeZone("UTC")
            myDate = df.format(date)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return myDate
    }

    /**
     * Renders the view into a bitmap of its measured size. The context must be an Activity, or the
     * cast throws ClassCastException. The view's layout params are replaced with WRAP_CONTENT, and
     * it is laid out over the full display size. A measured width or height of zero makes
     * createBitmap throw.
     */
    fun viewToBitmap(context: Context, view: View): Bitmap {
        val displayMetrics = DisplayMetrics()
        (context as Activity).windowManager.defaultDisplay
            .getMetrics(displayMetrics)
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        view.measure(displayMetrics.widthPixels, displayMetrics.heightPixels)
        view.layout(
            0,
            0,
            displayMetrics.widthPixels,
            displayMetrics.heightPixels
        )
        view.buildDrawingCache()
        val bmp =
            Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        view.draw(canvas)
        return bmp
    }

    fun getScreenWidth(activity: FragmentActivity): Int {
        // API 30 and up read the current window's bounds. Older versions read the default
        // display's metrics, since currentWindowMetrics does not exist there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowManager = activity.getSystemService(
                WindowManager::class.java
            )!!
            val currentWindowMetrics = windowManager.currentWindowMetrics
            return currentWindowMetrics.bounds.width()
        }
        val displayMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay
            .getMetrics(displayMetrics)
        return displayMetrics.widthPixels
    }

    /**
     * Branches are tested in order and the first match wins, so a URL containing both "category"
     * and "order" is routed as a category. "item" also matches "items", and "promo" also matches
     * "promotions". A cart link sets only lastCardType and keeps the previous lastCardNumber; a
     * URL matching nothing changes no state. Example: a/category/42 sets type "categories" and
     * number "42".
     */
    @JvmStatic
    fun handleDeepLink(url: String) {
        if (url.contains("categories") || url.contains("category")) {
            handleCategoryUrl(url)
        } else if (url.contains("item") || url.contains(
                "item"
            )
        ) {
            handleItemsUrl(url)
        } else if (url.contains("digital-coupon") || url.contains(
                "promotions"
            ) || url.contains("promo")
        ) {
            handlePromosUrl(url)
        } else if (url.contains("shoppingcart") || url.contains("shopping-cart")) {
            CheckoutConfig.lastCardType = "cart"
        } else if (url.contains("order")) {
            handleOrderUrl(url)
        }
    }

    /**
     * The id is the text after the last slash: a/item/17 gives "17", while a trailing slash gives
     * an empty id and a URL with no slash yields the whole URL. The other three handlers apply the
     * same rule and differ only in the type string they store.
     */
    fun handleItemsUrl(url: String) {
        val path = url.split("/").toTypedArray()
        val itemId = path[path.size - 1]
        CheckoutConfig.lastCardType = "items"
        CheckoutConfig.lastCardNumber = itemId
    }

    fun handleCategoryUrl(url: String) {
        val path = url.split("/").toTypedArray()
        val itemId = path[path.size - 1]
        CheckoutConfig.lastCardType = "categories"
        CheckoutConfig.lastCardNumber = itemId
    }

    fun handlePromosUrl(url: String) {
        val path = url.split("/").toTypedArray()
        val itemId = path[path.size - 1]
        CheckoutConfig.lastCardType = "promos"
        CheckoutConfig.lastCardNumber = itemId
    }

    fun handleOrderUrl(url: String) {
        val path = url.split("/").toTypedArray()
        val itemId = path[path.size - 1]
        CheckoutConfig.lastCardType = "order"
        CheckoutConfig.lastCardNumber = itemId
    }

    /**
     * English and French get the app's slide_in_right; every other language gets slide_out_left.
     * Both are app resources, unlike those in getSlideOutAnimation.
     */
    @JvmStatic
    fun getSlideInAnimation(): Int {
        return if (DynamicHolder.getInstance()
                .isEnglish() || DynamicHolder.getInstance().isFrench
        ) {
            R.anim.slide_in_right
        } else {
            R.anim.slide_out_left
        }
    }

    /**
     * Returns framework animations from android.R, not the app's own R: slide_out_right for
     * English or French, slide_in_left otherwise.
     */
    @JvmStatic
    fun getSlideOutAnimation(): Int {
        return if (DynamicHolder.getInstance()
                .isEnglish() || DynamicHolder.getInstance().isFrench
        ) {
            android.R.anim.slide_out_right
        } else {
            android.R.anim.slide_in_left
        }
    }

    /**
     * Expects a JSON body whose "data" object Gson maps onto Device. The device's id goes to
     * setDeviceId and its attributes.deviceId to setDevice. A missing or malformed "data" raises
     * JSONException, which is printed and leaves both stored values as they were.
     */
    @JvmStatic
    fun saveDeviceInfo(response: String) {
        try {
            val jsonObject = JSONObject(response).getJSONObject("data")
            val device = GsonProvider.getGson().fromJson(jsonObject.toString(), Device::class.java)
            SessionStore2.getInstance().setDeviceId(device?.id)
            SessionStore2.getInstance().setDevice(device?.attributes?.deviceId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Reads what putPreference wrote, by the type asked for; a missing key gives defaultValue.
     * Doubles come back from their raw long bits. Types not listed below throw.
     */
    inline fun <reified T> getPreference(prefs: SharedPreferences, key: String, defaultValue: T?): T? {
        // Checking contains first means a missing key returns defaultValue instead of the 0, false
        // or null placeholders passed to the getters below.
        if (!prefs.contains(key)) return defaultValue
        return when (T::class) {
            String::class -> prefs.getString(key, null) as T?
            Int::class -> prefs.getInt(key, 0) as T
            Boolean::class -> prefs.getBoolean(key, false) as T
            // Must pair with putPreference's Double branch: 1.5 is stored as the long
            // 4609434218613702656 and read back exactly. A key written as a plain Long still reads
            // without error, but as an unrelated double.
            Double::class -> Double.fromBits(prefs.getLong(key, 0L)) as T
            Float::class -> prefs.getFloat(key, 0f) as T
            Long::class -> prefs.getLong(key, 0L) as T
            else -> throw UnsupportedOperationException("Not yet implemented")
        }
    }

    /**
     * Each branch opens its own editor and calls apply(), so the in-memory value changes at once
     * while the disk write happens later. A null value goes through putString(key, null), which
     * SharedPreferences treats as removing the key. Any type other than String, Int, Boolean,
     * Double, Float or Long throws UnsupportedOperationException.
     */
    @JvmStatic
    fun putPreference(prefs: SharedPreferences, key: String?, value: Any?) {
        when (value) {
            null -> {
                prefs.edit().putString(key, null).apply()
            }

            is String -> {
                prefs.edit().putString(key, value).apply()
            }

            is Int -> {
                prefs.edit().putInt(key, (value as? Int)!!).apply()
            }

            is Boolean -> {
                prefs.edit().putBoolean(key, (value as? Boolean)!!).apply()
            }

            // Doubles are stored as their raw long bits
            is Double -> {
                prefs.edit().putLong(key, (value as? Double)!!.toRawBits()).apply()
            }

            is Float -> {
                prefs.edit().putFloat(key, (value as? Float)!!).apply()
            }

            is Long -> {
                prefs.edit().putLong(key, (value as? Long)!!).apply()
            }

            else -> {
                throw UnsupportedOperationException("Not yet implemented")
            }
        }
    }

    /**
     * Uses the stored country's applicationKey; with no country stored, it returns the fixed
     * literal below instead of null.
     */
    @JvmStatic
    fun getApplicationKey(): String? {
        val country: SupportedCountry? = SessionStore.getInstance().country
        return if (country != null) country.applicationKey else "YOUR_APPLICATION_KEY"
    }

    /**
     * Draws the drawable at its intrinsic size into an ARGB_8888 bitmap and converts it with
     * GsonProvider.toBitmapIcon. A missing resource, or a drawable with no intrinsic size
     * (reported as -1), throws inside the try, and the method returns null.
     */
    fun drawableToBitmap(context: Context, drawableResId: Int): BitmapDescriptor? {
        try {
            val drawable = ContextCompat.getDrawable(context, drawableResId)
            val bitmap = Bitmap.createBitmap(
                drawable!!.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            return GsonProvider.toBitmapIcon(bitmap)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * English or French get slide_out_left, other languages slide_in_right, both app resources.
     */
    @JvmStatic
    fun getSlideOutAnim(): Int {
        return if (DynamicHolder.getInstance().isEnglish() || DynamicHolder.getInstance().isFrench) {
            R.anim.slide_out_left
        } else {
            R.anim.slide_in_right
        }
    }

    /**
     * Builds five newline-separated lines: customer name, preferred language, mobile number, order
     * number and store name, with translated labels that fall back to English. With no stored
     * customer, the name and mobile lines are skipped but their newlines stay, so blank lines
     * appear. A null branchName prints as "null". The language label is the Arabic one only when
     * isArabic; otherwise it is the English one, French included.
     */
    fun buildOrderInfo(orderId: String, branchName: String?): String {
        val info = StringBuilder()
        SessionStore2.getInstance().getCustomer()?.attributes?.let { attributes ->
            info.append(
                SessionStore.getInstance().translateOrDefault(
                    "customer_name",
                    "Customer Name:"
                ) + " " +
                        attributes.firstName + " " +
                        attributes.lastName
            )
        }
        info.append("\n")
        val language =
            if (DynamicHolder.getInstance().isArabic) SessionStore.getInstance().translate("arabic_lang_key") else SessionStore.getInstance()
                .translate("english_lang_key")
        info.append(
            SessionStore.getInstance().translateOrDefault(
                "preferred_language",
                "Preferred Language:"
            ) + " " + language
        )
        info.append("\n")
        SessionStore2.getInstance().getCustomer()?.attributes?.let { attributes ->
            info.append(
                SessionStore.getInstance().translateOrDefault(
                    "customer_mobile_number",
                    "Customer Mobile Number:"
                ) + " " +
                        attributes.mobile
            )
        }
        info.append("\n")
        info.append(
            SessionStore.getInstance().translateOrDefault(
                "order_number",
                "Order Number:"
            ) + " " + orderId
        )
        info.append("\n")
        info.append(
            SessionStore.getInstance().translateOrDefault(
                "store_name",
                "Store Name:"
            ) + " " + branchName
        )
        return info.toString()
    }

    /**
     * Resolves android:colorPrimary from the context's theme, following references. If the theme
     * does not define it, data stays 0, which as a color is fully transparent.
     */
    fun getPrimaryColor(context: Context): Int {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(android.R.attr.colorPrimary, typedValue, true)
        return typedValue.data
    }

    fun dpToPx(context: Context, dp: Int): Int {
        // The density factor is fractional: 480 dpi / 160 = 3, so 10 dp becomes 30 px, and
        // 420 dpi yields 2.625, so 10 dp becomes 26 px (the fraction is dropped).
        return (dp * (context.resources.displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT.toFloat())).toInt()
    }

    /**
     * English or French get slide_in_left, other languages slide_out_right, both app resources.
     */
    @JvmStatic
    fun getSlideInAnim(): Int {
        return if (DynamicHolder.getInstance().isEnglish() || DynamicHolder.getInstance().isFrench) {
            R.anim.slide_in_left
        } else {
            R.anim.slide_out_right
        }
    }

    /**
     * The country's googleSignInClient wins whenever a country is stored. The string resource is
     * only the fallback, though it is read on every call.
     */
    @JvmStatic
    fun getGoogleSignInClientId(context: Context): String? {
        val country: SupportedCountry?
        country = SessionStore.getInstance().country
        val clientId: String = context.getString(R.string.google_sign_in_client_id)
        return if (country != null) country.googleSignInClient else clientId
    }

    /**
     * Replaces the snackbar's look with R.layout.snack_custom: the built-in background is made
     * transparent and the custom view is added first inside the snackbar layout. colorId is a
     * resource id for setBackgroundResource, while textColor is a resolved color int. isError only
     * toggles the image. The snackbar's own text is empty, so only the custom title shows.
     */
    fun showSnackbar(parentView: View, title: String, isError: Boolean, colorId: Int, textColor: Int) {
        val snackbar: Snackbar = Snackbar.make(parentView, "", Snackbar.LENGTH_SHORT)
        val snackView: View = snackbar.view
        val snackbarLayout = snackView as Snackbar.SnackbarLayout
        snackView.setBackgroundColor(Color.TRANSPARENT)
        val inflater = LayoutInflater.from(parentView.context)
        val customView: View = inflater.inflate(R.layout.snack_custom, null)
        val txtView = customView.findViewById<TextView>(R.id.title)!!
        val mainLayout = customView.findViewById<ConstraintLayout>(R.id.main_layout)!!
        val image = customView.findViewById<ImageView>(R.id.image)!!
        txtView.text = title
        image.visibility = if (isError) View.VISIBLE else View.GONE
        mainLayout.setBackgroundResource(colorId)
        txtView.setTextColor(textColor)
        snackbarLayout.addView(customView, 0)
        snackbar.show()
    }

    /**
     * Converts only for languages other than English and French. Arabic-Indic digits become ASCII,
     * and both "," and the Arabic decimal separator become ".", so "١٢,٥" gives "12.5". Unlike
     * toWesternDigits, French input is returned untouched here, and the Arabic decimal separator
     * is handled.
     */
    fun normalizeNumber(number: String): String {
        return if (!DynamicHolder.getInstance().isEnglish() && !DynamicHolder.getInstance().isFrench) {
            var s: String = number
            s = s.replace("٠", "0")
            s = s.replace("١", "1")
            s = s.replace("٢", "2")
            s = s.replace("٣", "3")
            s = s.replace("٤", "4")
            s = s.replace("٥", "5")
            s = s.replace("٦", "6")
            s = s.replace("٧", "7")
            s = s.replace("٨", "8")
            s = s.replace("٩", "9")
            s = s.replace(",", ".")
            s.replace("٫", ".")
        } else {
            number
        }
    }

    /**
     * Empty names fail. The name first passes through toWesternDigits, so outside English any
     * Arabic-Indic digit becomes an ASCII digit, which the character class does not accept.
     */
    fun isValidName(name: String): Boolean {
        val regex = Regex("^[a-zA-Z\\u0600-\\u06FF \\\\s]*$")
        return name.isNotEmpty() && regex.matches(toWesternDigits(name))
    }

    /**
     * A non-empty concept.mobileFormat is the only rule used, matched against
     * toWesternDigits(phone). Without it, country "sa" requires seven or more digits, spaces or
     * dashes, with an optional extension, so "055 123-4567" passes; other countries use Android's
     * Patterns.PHONE. Those two fallbacks test the raw input, so Arabic-Indic digits fail them.
     * Empty input is always rejected.
     */
    fun isValidPhone(phone: String): Boolean {
        val concept = SessionStore.getInstance().concept
        val matched = if (concept.mobileFormat.isEmpty()) {
            if (concept.country.equals("sa", true)) {
                Pattern.compile("([0-9\\s\\-]{7,})(?:\\s*(?:#|x\\.?|ext\\.?|extension)\\s*(\\d+))?$")
                    .matcher(phone)
                    .matches()
            } else {
                android.util.Patterns.PHONE.matcher(phone).matches()
            }
        } else {
            Pattern.compile(concept.mobileFormat)
                .matcher(toWesternDigits(phone))
                .matches()
        }
        return phone.isNotEmpty() && matched
    }

    /**
     * Converts for every language except English, French included. The keys are single characters
     * that never overlap, so the fold's order over the HashMap does not change the result: "٣,٥"
     * becomes "3.5". The map is rebuilt on each call.
     */
    fun toWesternDigits(number: String): String {
        return if (DynamicHolder.getInstance().isEnglish()) {
            number
        } else {
            val arabicToDecimal = HashMap<String, String>()

            arabicToDecimal["٠"] = "0"
            arabicToDecimal["١"] = "1"
            arabicToDecimal["٢"] = "2"
            arabicToDecimal["٣"] = "3"
            arabicToDecimal["٤"] = "4"
            arabicToDecimal["٥"] = "5"
            arabicToDecimal["٦"] = "6"
            arabicToDecimal["٧"] = "7"
            arabicToDecimal["٨"] = "8"
            arabicToDecimal["٩"] = "9"
            arabicToDecimal[","] = "."

            arabicToDecimal.entries.fold(number) { str, entry ->
                str.replace(entry.key, entry.value)
            }
        }
    }

    /**
     * Dispatchers.IO + context puts context on the right, so a dispatcher inside context replaces
     * IO while other elements are merged in. The Job from launch is discarded, so the coroutine
     * can be cancelled only through its scope.
     */
    @JvmStatic
    fun launchCoroutine(
        coroutineScope: CoroutineScope,
        context: CoroutineContext = EmptyCoroutineContext,
        block: suspend CoroutineScope.() -> Unit
    ) {
        coroutineScope.launch(Dispatchers.IO + context, start = CoroutineStart.DEFAULT, block = block)
    }

    /** Gives a map marker the drawable as its icon (the store locator's selected / other store circles). */
    @JvmStatic
    fun setUpMarker(marker: com.google.android.gms.maps.model.Marker, context: Context, drawableResId: Int) {
        marker.setIcon(drawableToBitmap(context, drawableResId))
    }

    /** The device's last known location, passed on when there is one (no activity: nothing happens). */
    @JvmStatic
    @android.annotation.SuppressLint("MissingPermission")
    fun getCurrentLocation(activity: android.app.Activity?, onLocation: (android.location.Location) -> Unit) {
        // The fused provider's last known fix can be null when none is cached, and then onLocation
        // is never called. Callers must already hold location permission, since the lint check is
        // suppressed here.
        if (activity == null) return
        com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(activity).lastLocation
            .addOnSuccessListener { location -> if (location != null) onLocation(location) }
    }

    /** [launchCoroutine] as callers write it with R8's default-argument mask as a fourth argument. */
    @JvmStatic
    fun launch(
        coroutineScope: CoroutineScope,
        context: CoroutineContext,
        block: suspend CoroutineScope.() -> Unit,
        @Suppress("UNUSED_PARAMETER") mask: Int
    ) = launchCoroutine(coroutineScope, context, block)

    /** Stores a string (null removes the key), as [putPreference] does. */
    @JvmStatic
    fun putString(prefs: SharedPreferences, key: String?, value: String?) = putPreference(prefs, key, value)

    // Walks the string in chunks of MAX_LEN characters
    fun logLongString(myStr: String) {
        var MAX_LEN = 4000
        if (myStr.isEmpty()) return
        // Each call recurses on the text past the first 4000 characters until 4000 or fewer
        // remain: 10000 characters give calls with 10000, 6000 and 2000.
        if (myStr.length > MAX_LEN) {
            myStr.substring(0, MAX_LEN)
            logLongString(myStr.substring(MAX_LEN))
        }
    }

    /**
     * JSONObjects are pretty-printed with a two-space indent; other non-null values use toString.
     * Both end in logLongString.
     */
    fun logObject(value: Any?) {
        when (value) {
            is JSONObject -> {
                try {
                    logLongString(value.toString(2))
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            is Exception -> {
            }

            is Throwable -> {
            }

            else -> {
                if (value != null) {
                    logLongString(value.toString())
                }
            }
        }
    }

    /**
     * Counterpart of writeCacheFile: reads <cacheDir>/<fileName>.json and decodes it as UTF-8. A
     * missing file or an IOException returns "", the same as an empty file, so callers cannot tell
     * these cases apart.
     */
    @JvmStatic
    fun readCachedFile(
        context: FragmentActivity,
        fileName: String
    ): String {
        val file = File(context.cacheDir.path, "$fileName.json")
        if (file.exists()) {
            try {
                val contents = ByteArray(file.length().toInt())
                val inputStream = FileInputStream(file)
                inputStream.use { stream ->
                    stream.read(contents)
                }
                return String(contents)
            } catch (e: java.io.IOException) {
                e.printStackTrace()
            }
        }
        return ""
    }

    /**
     * Loads a JSON object from the app's assets, decoded as UTF-8. Read or parse errors return
     * null; a null file name throws NullPointerException, which is not caught.
     */
    @JvmStatic
    fun readAssetJson(context: Context, localFileName: String?): JSONObject? {
        try {
            val inStream = context.assets.open(localFileName!!)
            val buf = ByteArray(inStream.available())
            inStream.read(buf)
            inStream.close()
            val json = String(buf, Charsets.UTF_8)
            return JSONObject(json)
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * The level is the enum name lowercased, so ERROR becomes "error". customer-id is added only
     * when a customer exists and the signed-in user id is non-empty.
     */
    public fun buildLogPayload(level: MessageSeverity): JsonObject {
        val requestLog = JsonObject()
        requestLog.addProperty(
            "level",
            level.name.lowercase()
        )
        // getCustomer()!! below relies on this hasCustomer check and on a non-empty user id; if
        // either is missing, customer-id is left out.
        if (SessionStore2.getInstance().hasCustomer()) {
            val storedValue = SessionStore2.getInstance().getUserId()
            if (!storedValue.isNullOrEmpty()) {
                val customerId: String = SessionStore2.getInstance().getCustomer()!!.id
                requestLog.addProperty(
                    "customer-id",
                    customerId.trim()
                )
            }
        }
        val deviceStore = SessionStore2.getInstance()
        // The preference is read while holding SessionStore2's monitor, and device-id is added
        // only when the stored "device" value is non-empty.
        val device = synchronized(deviceStore) {
            deviceStore.prefs.getString("device", "")
        }
        if (!device.isNullOrEmpty()) {
            val store = SessionStore2.getInstance()
            val deviceId = synchronized(store) {
                store.prefs.getString("device", "")
            }
            requestLog.addProperty(
                "device-id",
                deviceId
            )
        }
        return requestLog
    }
}

/** Launches block on scope as AppHelper.launchCoroutine does (IO unless context names a dispatcher). */
fun CoroutineScope.launchCoroutine(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit
) = AppHelper.launchCoroutine(this, context, block)
