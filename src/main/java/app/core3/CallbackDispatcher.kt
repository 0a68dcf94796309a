/*
 * Routes many unrelated callback and helper roles through one class: the integer kind fixed at
 * construction picks the branch each callback method takes, and target holds the object that
 * branch casts and acts on, so a kind paired with the wrong target fails with a ClassCastException
 * only when the method runs. The Bundle-backed methods read notification parameters, falling back
 * from gcm.n. keys to gcm.notification. keys, and they log and return null on bad input. The
 * Resources-backed methods build track labels, and the Retrofit methods either forward results to
 * a ResultCallback or resume a coroutine continuation. onSuccess, onError and onComplete drive
 * screens such as order tracking, sign-in, location settings and deep-link routing.
 */
package app.core3

import android.content.Context
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.internal.CustomTab

import com.google.android.gms.maps.GoogleMap.OnMapLoadedCallback
import app.core.HttpStackAdapter
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.IntentSender
import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import androidx.core.os.HandlerCompat
import app.solo.RequestHeaders
import app.solo.ResultCallback
/* Left out of the build (README): supertypes no member implements and no caller uses (see the class header).
import bridge.ServiceListener
*/
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.Subtitle
import com.google.android.exoplayer2.ui.R
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenmefen.addresses.views.AddressesActivity
import com.zenmefen.auth.views.GuestActivity
import com.zenmefen.model.HomeResponse
import com.zenmefen.places.PlacesActivity
import com.zenmefen.router.RouterActivity
import com.zenmefen.subscription.branch.PickupBranchActivity
import com.zenmefen.subscription.premade.views.PreMadeStep1Activity
import com.zenmefen.utils.handler.ErrorHandler
import com.zenmefen.utils.helper.SessionStore
import com.zenmefen.utils.helper.AppHelper
import com.zenmefen.utils.helper.SessionStore2
import com.ixravel.solosdk.api.models.objects.Address
import com.ixravel.solosdk.api.models.objects.Customer
import com.ixravel.solosdk.api.models.objects.LoyaltyV2
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.ixravel.solosdk.api.models.objects.OrderHistory
import com.ixravel.solosdk.api.models.objects.OrderType
import com.ixravel.solosdk.api.models.requestbodies.CreateCustomerAddressBody
import kotlinx.coroutines.CancellableContinuation
import app.crash.CrashGuard
import app.credentials.CustomerCallback
import app.callbacks3.ResponseDispatcher
/* Left out of the build (README): supertype no member implements and no caller uses (see the class header).
import events.EventHandler
*/
import app.network.DispatchingCallback as TargetHolder
import okhttp3.ResponseBody
import intents.IntentResultListener
import json.GsonProvider
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import faq.DispatchingCallback as FavoritesSyncCallback
import plan.MealPlanItem as MealPeriod
import com.google.android.exoplayer2.util.Util
import io.streams.Preconditions2
import androidx.room.migration.Migration
import app.checkout.config.CheckoutConfig
import retrofit2.Call
import retrofit2.Response
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Invocation
import app.places.PlacesMapReadyCallback as BranchSelection
import app.events.AppContext
import app.api2.SoloService
import app.menu.data.AddressTypeToken
import app.menu.data.OrderTrackingView
import app.menu.data.MenuItemTypeToken
import app.menu.data.OrderDateComparator as OrderComparator
import app.menu.data.OrderAssignmentHandler as OrderStatusCallback
import app.menu.data.OrderTrackingPresenter
import auth.LoginView as SignInView
import app.api.SoloApi
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.OnSuccessListener
import realtime.AblyClientProvider as OrderTracker
import com.google.android.exoplayer2.Format
import app.util3.AppUtils

import java.io.IOException
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap
import java.util.Locale
import java.util.MissingFormatArgumentException
import java.util.TreeMap
import java.util.UUID

import kotlin.KotlinNullPointerException

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.threeten.bp.format.DateTimeFormatter

// Behaviour of the callbacks depends on [kind]; [target] holds the object they act on.
open class CallbackDispatcher : OnMapLoadedCallback, Subtitle,
    IntentResultListener, ResultCallback, OnCompleteListener<Any?>, Callback<Any?>,
    OnSuccessListener<Any?> /* Left out of the build (README): EventHandler, ServiceListener; no member implements them, no caller uses one */ {

    /**
     * Fixed for the object's life; each when in the callbacks branches on it, and values not
     * listed in a when fall to that when's else branch.
     */
    val kind: Int
    /**
     * Typed Any? so one field can hold a Bundle, Resources, a migration map, an activity, a
     * presenter, a lambda or a continuation; each method casts it to the type its branch expects.
     */
    var target: Any? = null

    /** Kind 27 (the menu's category placeholder binding): the shimmer layout it wraps. */
    val shimmerLayout: com.facebook.shimmer.ShimmerFrameLayout
        get() = target as com.facebook.shimmer.ShimmerFrameLayout

    /** Kind 24 (the PreMade plan screen's presenter): the PreMadeStep1Activity it updates. */
    @JvmField
    var view: Any? = null

    /**
     * Stores the given object as target unchanged, for kinds whose target the caller builds, such
     * as an activity, presenter, lambda or continuation.
     */
    constructor(`object`: Any?, kind: Int) {
        this.kind = kind
        this.target = `object`
    }

    /**
     * Picks a default target from the kind alone, so the caller passes no object; every kind
     * outside the four listed gets a day-of-month formatter in the default locale.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            // Kind 18 opens the named preferences file in private mode through the application
            // context.
            18 -> this.target =
                AppContext.applicationContext().getSharedPreferences("com.facebook.AuthenticationTokenManager.SharedPreferences", Context.MODE_PRIVATE)
            // Kind 22 targets the main thread; createAsync makes a Handler whose messages are
            // asynchronous and so are not held back by synchronization barriers.
            22 -> this.target = HandlerCompat.createAsync(Looper.getMainLooper())
            // Kind 24 keeps target null; its methods read the view field instead.
            24 -> {}
            // Kind 26 backs addMigration, which keys this map by start version.
            26 -> this.target = LinkedHashMap<Any, Any>()
            else -> this.target = DateTimeFormatter.ofPattern("d", Locale.getDefault())
        }
    }

    /**
     * Kind 0 resolves the dialog URI for action key at construction; a null key throws
     * NullPointerException through !!, and a null bundle is replaced by an empty one. Unlike
     * dialogUri, nothing here catches a throw from getURIForAction.
     */
    constructor(bundle: Bundle?, key: String?) {
        this.kind = 0
        this.target = CustomTab.getURIForAction(key!!, bundle ?: Bundle())
    }

    /**
     * Kind 12: the Resources that joinNonEmpty, getRoleLabel and getLanguageLabel read their
     * strings from.
     */
    constructor(resources: Resources) {
        this.kind = 12
        this.target = resources
    }

    /**
     * Kind 29 keeps its own Bundle built from the notification data, so later puts into the
     * caller's bundle do not reach the getters; a null bundle throws NullPointerException with
     * message data.
     */
    constructor(bundle: Bundle?) {
        this.kind = 29
        if (bundle == null) {
            throw NullPointerException("data")
        }
        this.target = Bundle(bundle)
    }

    /**
     * Returns a copy that keeps only keys starting with google.c.a. or equal to from. Keys are
     * removed from the copy while iterating the original's key set, so the loop is not disturbed.
     * Example: keys from, google.c.a.e and gcm.n.title leave from and google.c.a.e.
     */
    fun filterExtras(): Bundle {
        val originalBundle = this.target as Bundle
        val shallowCopy = Bundle(originalBundle)
        val keys = originalBundle.keySet()
        for (key in keys) {
            if (!key.startsWith("google.c.a.") && key != "from") {
                shallowCopy.remove(key)
            }
        }
        return shallowCopy
    }

    /**
     * Reads gcm.n.light_settings as a three-element JSON array of a colour string and two ints,
     * returning them as [color, second, third]; any other length is logged and yields null.
     * Example: ["#FF0000", 100, 200] gives the packed value of opaque red, then 100 and 200.
     */
    fun getLightSettings(): IntArray? {
        val lightSettings = getJsonArrayParam("gcm.n.light_settings")
        if (lightSettings == null) {
            return null
        }
        val result = IntArray(3)
        try {
            if (lightSettings.length() != 3) {
                throw JSONException("lightSettings don't have all three fields")
            }
            // parseColor throws IllegalArgumentException for an unknown colour string; the second
            // catch logs that message and returns null.
            val color = Color.parseColor(lightSettings.optString(0))
            if (color == -16777216) {
                throw IllegalArgumentException("Transparent color is invalid")
            }
            result[0] = color
            // optInt yields 0 for an entry that is not a number, so only the colour entry can
            // reject the array.
            result[1] = lightSettings.optInt(1)
            result[2] = lightSettings.optInt(2)
            return result
        } catch (e: JSONException) {
            Log.w("NotificationParams", "LightSettings is invalid: $lightSettings. Skipping setting LightSettings")
            return null
        } catch (e2: IllegalArgumentException) {
            Log.w(
                "NotificationParams",
                "LightSettings is invalid: $lightSettings. ${e2.message}. Skipping setting LightSettings"
            )
            return null
        }
    }

    /**
     * Reads key_loc_args as a JSON array and turns each element into text with optString, so
     * numbers become their string form; these are the format arguments getLocalizedString passes
     * to getString. Returns null when the parameter is absent or malformed.
     */
    fun getLocArgs(key: String): Array<out Any?>? {
        val jSONArray = getJsonArrayParam("${key}_loc_args") ?: return null
        val result = arrayOfNulls<String>(jSONArray.length())
        for (i in result.indices) {
            result[i] = jSONArray.optString(i)
        }
        return result
    }

    /**
     * The resource name stored under key_loc_key, which getLocalizedString looks up as a string
     * resource.
     */
    fun getLocKey(key: String): String? {
        return getParam("${key}_loc_key")
    }

    /**
     * True for "1" or for "true" in any case; an absent, empty or other value gives false, since
     * parseBoolean treats null as false.
     */
    fun getBooleanParam(key: String): Boolean {
        val param = getParam(key)
        return "1" == param || java.lang.Boolean.parseBoolean(param)
    }

    /**
     * Parses gcm.n.event_time as a long. An empty or absent value gives null without logging, and
     * a non-numeric value is logged under its stripped name and also gives null.
     */
    fun getEventTime(): Long? {
        val param = getParam("gcm.n.event_time")
        if (TextUtils.isEmpty(param)) {
            return null
        }
        return try {
            param!!.toLong()
        } catch (e: NumberFormatException) {
            Log.w("NotificationParams", "Couldn't parse value of ${stripGcmPrefix("gcm.n.event_time")}($param) into a long")
            null
        }
    }

    /**
     * Same rules as getEventTime for any key, parsing an int; a value outside the int range, such
     * as 3000000000, also throws NumberFormatException and yields null.
     */
    fun getIntParam(key: String): Int? {
        val param = getParam(key)
        if (TextUtils.isEmpty(param)) {
            return null
        }
        return try {
            param!!.toInt()
        } catch (e: NumberFormatException) {
            Log.w("NotificationParams", "Couldn't parse value of ${stripGcmPrefix(key)}($param) into an int")
            null
        }
    }

    /**
     * Shared by the light, vibrate and loc-args readers: an empty or absent value gives null
     * quietly, while malformed JSON is logged first, so callers handle both cases the same way.
     */
    fun getJsonArrayParam(key: String): JSONArray? {
        val param = getParam(key)
        if (TextUtils.isEmpty(param)) {
            return null
        }
        return try {
            JSONArray(param)
        } catch (e: JSONException) {
            Log.w("NotificationParams", "Malformed JSON for key ${stripGcmPrefix(key)}: $param, falling back to default")
            null
        }
    }

    /**
     * Resolves a text field in three steps: a literal value under str3 wins; otherwise the
     * resource named by str3_loc_key is looked up as a string in package str, and formatted with
     * str3_loc_args when present. Example: no title value, title_loc_key set and title_loc_args
     * ["5"] give getString(id, "5").
     */
    fun getLocalizedString(resources: Resources, str: String?, str3: String): String? {
        val param = getParam(str3)
        if (!TextUtils.isEmpty(param)) {
            return param
        }
        val locKey = getLocKey(str3)
        if (TextUtils.isEmpty(locKey)) {
            return null
        }
        // getIdentifier returns 0 when no resource matches, which ends the lookup with null.
        val idt = resources.getIdentifier(locKey, "string", str)
        if (idt == 0) {
            Log.w(
                "NotificationParams",
                "${stripGcmPrefix("${str3}_loc_key")} resource not found: $str3 Default value will be used."
            )
            return null
        }
        val locArgs = getLocArgs(str3)
        if (locArgs == null) {
            return resources.getString(idt)
        }
        return try {
            // Too few arguments for the format string throw MissingFormatArgumentException, which
            // is logged and turned into null; extra arguments are ignored by the formatter.
            resources.getString(idt, *locArgs)
        } catch (e: MissingFormatArgumentException) {
            Log.w("NotificationParams", "Missing format argument for ${stripGcmPrefix(str3)}: ${locArgs.contentToString()} Default value will be used.", e)
            null
        }
    }

    /**
     * Every notification getter reads through here, so all of them need the kind 29 Bundle target.
     * Only gcm.n. keys get the fallback, and only when the short key is missing and the long one
     * exists; otherwise the original key is read, and getString gives null when it is absent.
     * Example: gcm.n.title missing but gcm.notification.title present reads the latter.
     */
    fun getParam(key: String): String? {
        val bundle = this.target as Bundle
        var keyToUse = key
        // Fall back to the legacy "gcm.notification." prefix when the short key is absent.
        if (!bundle.containsKey(key) && key.startsWith("gcm.n.")) {
            val key2 = if (!key.startsWith("gcm.n.")) key else key.replace("gcm.n.", "gcm.notification.")
            if (bundle.containsKey(key2)) {
                keyToUse = key2
            }
        }
        return bundle.getString(keyToUse)
    }

    /**
     * Needs at least two entries, since a length of 0 or 1 is rejected as invalid; each entry is
     * read with optLong, so non-numeric ones become 0. Example: [0, 200, 100] gives those three
     * longs.
     */
    fun getVibrateTimings(): LongArray? {
        val jSONArray = getJsonArrayParam("gcm.n.vibrate_timings")
        if (jSONArray == null) {
            return null
        }
        return try {
            if (jSONArray.length() <= 1) {
                throw JSONException("vibrateTimings have invalid length")
            }
            val timings = LongArray(jSONArray.length())
            for (i in timings.indices) {
                timings[i] = jSONArray.optLong(i)
            }
            timings
        } catch (e: JSONException) {
            Log.w("NotificationParams", "User defined vibrateTimings is invalid: $jSONArray. Skipping setting vibrateTimings.")
            null
        } catch (e2: NumberFormatException) {
            Log.w("NotificationParams", "User defined vibrateTimings is invalid: $jSONArray. Skipping setting vibrateTimings.")
            null
        }
    }

    /**
     * Skips empty items and joins the rest pairwise with the exo_item_list format from the
     * Resources target, so three items nest as format(format(a, b), c); a single non-empty item
     * comes back unchanged, and none gives an empty string.
     */
    fun joinNonEmpty(vararg items: String): String {
        var string = ""
        for (item in items) {
            if (item.length > 0) {
                string = if (TextUtils.isEmpty(string)) {
                    item
                } else {
                    (this.target as Resources).getString(R.string.exo_item_list, string, item)
                }
            }
        }
        return string
    }

    /**
     * The subtitle has one event, at time 0: any time before it gives index 0, and from 0 onward
     * there is no next event, reported as -1.
     */
    override fun getNextEventTimeIndex(j: Long): Int {
        return if (j < 0) 0 else -1
    }

    /**
     * Indexes migrations by start version, then by end version in a TreeMap, so end versions stay
     * in ascending order; a second migration with the same start and end replaces the first after
     * a warning. Example: adding 1 to 2 and then 1 to 3 gives {1: {2, 3}}. Needs the kind 26
     * target.
     */
    fun addMigration(migration: Migration) {
        val startVersion = migration.startVersion
        val endVersion = migration.endVersion
        val migrations = this.target as LinkedHashMap<Int, TreeMap<Int, Migration>>
        var treeMap = migrations[startVersion]
        if (treeMap == null) {
            treeMap = TreeMap()
            migrations[startVersion] = treeMap
        }
        if (treeMap.containsKey(endVersion)) {
            Log.w("ROOM", "Overriding migration ${treeMap[endVersion]} with $migration")
        }
        treeMap[endVersion] = migration
    }

    /**
     * Runs when the pickup branch map finishes loading; the target is the map-ready callback, and
     * its activity must be a PickupBranchActivity.
     */
    override fun onMapLoaded() {
        val activity = (this.target as BranchSelection).activity as PickupBranchActivity
        activity.dismissDialogs()
        // The list sheet covers the map's lower 255 dp, as on the branches screen (PlacesMapReadyCallback 2).
        activity.map.setPadding(0, 0, 0, AppUtils.run { activity.dpToPixels(255) })
    }

    /**
     * Returns the stored cue list for any time from 0 onward and an empty list before 0, matching
     * the single event at 0.
     */
    override fun getCues(l: Long): List<Cue> {
        return if (l >= 0) {
            this.target as List<Cue>
        } else Collections.emptyList<Cue>()
    }

    /**
     * Builds a track name from the language's display name, with its first letter capitalised in
     * the display locale, joined with any role labels; only when both are empty does the format's
     * own label come back, or an empty string. A missing language or "und" counts as no language.
     * Example: language fr, no role flags and an English display locale give French.
     */
    fun getLanguageLabel(format: Format): String {
        val string = format.language
        val string2 = format.label
        val languageLabel: String
        if (!TextUtils.isEmpty(string) && "und" != string) {
            val sdkInt = Util.SDK_INT
            // forLanguageTag parses full language tags from API 21; older versions fall back to
            // the Locale constructor.
            val locale = if (sdkInt >= 21) Locale.forLanguageTag(string) else Locale(string)
            val displayLocale = if (sdkInt >= 24) {
                Locale.getDefault(Locale.Category.DISPLAY)
            } else {
                Locale.getDefault()
            }
            var displayName = locale.getDisplayName(displayLocale)
            if (!TextUtils.isEmpty(displayName)) {
                try {
                    // offsetByCodePoints finds the end of the first code point, so a surrogate
                    // pair is uppercased as one character; if that fails, the catch leaves the
                    // name as it was.
                    val firstCodePointLength = displayName.offsetByCodePoints(0, 1)
                    displayName = displayName.substring(0, firstCodePointLength).uppercase(displayLocale) +
                        displayName.substring(firstCodePointLength)
                } catch (e: IndexOutOfBoundsException) {
                }
            } else {
                displayName = ""
            }
            languageLabel = displayName
        } else {
            languageLabel = ""
        }
        val joinNonEmpty = joinNonEmpty(languageLabel, getRoleLabel(format))
        return if (TextUtils.isEmpty(joinNonEmpty)) {
            if (TextUtils.isEmpty(string2)) "" else string2!!
        } else {
            joinNonEmpty
        }
    }

    /**
     * Collects a label for each set role bit in a fixed order (alternate, supplementary,
     * commentary, then closed captions) and joins them with joinNonEmpty; either bit of 0x440 adds
     * the closed-captions label once. Example: flags 10 (2 and 8) give the alternate and
     * commentary labels joined by the list format.
     */
    fun getRoleLabel(format: Format): String {
        val resources = this.target as Resources
        val roleFlags = format.roleFlags
        var label = if ((roleFlags and 2) != 0) {
            resources.getString(R.string.exo_track_role_alternate)
        } else {
            ""
        }
        if ((roleFlags and 4) != 0) {
            label = joinNonEmpty(label, resources.getString(R.string.exo_track_role_supplementary))
        }
        if ((roleFlags and 8) != 0) {
            label = joinNonEmpty(label, resources.getString(R.string.exo_track_role_commentary))
        }
        return if ((roleFlags and 0x440) != 0) {
            joinNonEmpty(label, resources.getString(R.string.exo_track_role_closed_captions))
        } else label
    }

    /**
     * Launches the given intent through the guest activity's resolutionLauncher; a null intent is
     * ignored, and a missing handler activity is only printed.
     */
    override fun onIntentResult(intent: Intent?) {
        if (intent != null) {
            try {
                (this.target as GuestActivity).resolutionLauncher.launch(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The only event index is 0; any other index fails the argument check.
     */
    override fun getEventTime(i: Int): Long {
        Preconditions2.checkArgument(i == 0)
        return 0L
    }

    /**
     * Kind 24: when the session store has a customer, fetches through fetchOrder and hands the
     * still-empty list to a ResponseDispatcher of kind 11 to fill; the early return keeps the
     * empty list from being shown too. Without a customer, the empty list is shown straight away.
     */
    fun fetchPreMadeItems() {
        val arrayList = ArrayList<Any?>()
        if (SessionStore2.getInstance().hasCustomer()) {
            SoloApi.instance().fetchOrder(SessionStore2.getInstance().userId, ResponseDispatcher(11, this, arrayList))
            return
        }
        (this.view as PreMadeStep1Activity).updateAddressList(arrayList)
    }

    /**
     * One event, matching getEventTime and getCues.
     */
    override fun getEventTimeCount(): Int {
        return 1
    }

    /**
     * Handles the result of a location settings check: on success the activity requests the
     * current location, with kind 7 using PlacesActivity and every other kind AddressesActivity.
     * getResult with ApiException rethrows the task's failure as that type.
     */
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            7 -> {
                val activity = this.target as PlacesActivity
                try {
                    task.getResult(ApiException::class.java)
                    activity.requestCurrentLocation()
                } catch (e: ApiException) {
                    e.printStackTrace()
                    // Status 6 opens the exception's own resolution dialog with request code 1,
                    // whose outcome returns to the activity's result callback; the cast expects
                    // the exception to be resolvable.
                    if (e.statusCode == 6) {
                        try {
                            (e as ResolvableApiException).startResolutionForResult(activity, 1)
                        } catch (e2: IntentSender.SendIntentException) {
                            e2.printStackTrace()
                        }
                    } else {
                        e.statusCode
                    }
                }
            }
            else -> {
                val activity = this.target as AddressesActivity
                try {
                    task.getResult(ApiException::class.java)
                    activity.requestCurrentLocation()
                } catch (e: ApiException) {
                    e.printStackTrace()
                    if (e.statusCode == 6) {
                        try {
                            (e as ResolvableApiException).startResolutionForResult(activity, 1)
                        } catch (e2: IntentSender.SendIntentException) {
                            e2.printStackTrace()
                        }
                    } else if (e.statusCode == 8502) {
                        activity.showError("Settings change unavailable")
                    }
                }
            }
        }
    }

    /**
     * Kind 6 clears the tracked orders and shows an empty list. Kind 16 shows the sign-in error,
     * using the server's message when value is a JSONObject. Every other kind reports a failed
     * HomeResponse carrying the error text to the target lambda, so a null value throws there.
     */
    override fun onError(value: Any?) {
        when (kind) {
            6 -> {
                AppHelper.logObject(value)
                val responseCallback = this.target as OrderTrackingPresenter
                val orders = ArrayList<OrderHistory>()
                responseCallback.pendingItems = orders
                (responseCallback.view as OrderTrackingView).showOrders(orders, responseCallback.initialized)
            }
            16 -> {
                val view = (this.target as TargetHolder).primary
                AppHelper.logObject(value)
                if (value is JSONObject) {
                    (view as SignInView).showError(
                        ErrorHandler.getErrorMessage(value, SessionStore.getInstance().translate("sign_in_error"), null)
                    )
                } else {
                    (view as SignInView).showError(SessionStore.getInstance().translate("sign_in_error"))
                }
            }
            else -> (this.target as (HomeResponse) -> Unit).invoke(HomeResponse(false, null, value!!.toString()))
        }
    }

    /**
     * Kind 8 forwards the throwable to the ResultCallback; other kinds end the suspended coroutine
     * with it.
     */
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        when (kind) {
            8 -> {
                t.printStackTrace()
                (this.target as ResultCallback).onError(t)
            }
            else -> {
                val continuation = this.target as CancellableContinuation<Any?>
                continuation.resumeWith(Result.failure(t))
            }
        }
    }

    /**
     * Kind 8 turns the raw body into JSON for a ResultCallback: a success body becomes a
     * JSONObject, a success with a null body gives an empty string, and error bodies are parsed as
     * JSON too; IO or JSON failures go to onError. Other kinds resume a coroutine continuation.
     */
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        when (kind) {
            8 -> {
                val resultCallback = this.target as ResultCallback
                try {
                    if (response.isSuccessful) {
                        val body = response.body()
                        if (body != null) {
                            val text = (body as ResponseBody).string()
                            // A top-level array is wrapped so callers always receive an object.
                            if (text.length > 0 && text[0].toString().equals("[", ignoreCase = true)) {
                                // Example: a body of [1,2] arrives as {"translations":[1,2]}.
                                val array = JSONArray(text)
                                val wrapper = JSONObject()
                                wrapper.put("translations", array)
                                resultCallback.onSuccess(wrapper)
                            } else {
                                resultCallback.onSuccess(JSONObject(text))
                            }
                        } else {
                            resultCallback.onSuccess("")
                        }
                    } else {
                        // An error body that is not JSON throws JSONException, which is caught
                        // below and passed on as the error.
                        val errorText = response.errorBody()!!.string()
                        resultCallback.onError(JSONObject(errorText))
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    resultCallback.onError(e)
                } catch (e2: JSONException) {
                    e2.printStackTrace()
                    resultCallback.onError(e2)
                }
            }
            else -> {
                val continuation = this.target as CancellableContinuation<Any?>
                if (response.isSuccessful) {
                    val body = response.body()
                    // A success response with a null body resumes with a
                    // KotlinNullPointerException naming the service and method, read from the
                    // request's Invocation tag.
                    if (body == null) {
                        val request = call.request()
                        val invocation = request.tag(Invocation::class.java)!!
                        val service = invocation.service()
                        val method = invocation.method()
                        val exception = KotlinNullPointerException(
                            "Response from " + service.name + "." + method.name +
                                " was null but response body type was declared as non-null"
                        )
                        continuation.resumeWith(Result.failure(exception))
                    } else {
                        continuation.resumeWith(Result.success(body))
                    }
                } else {
                    // Any non-successful response resumes with HttpException wrapping the whole
                    // response.
                    continuation.resumeWith(Result.failure(HttpException(response)))
                }
            }
        }
    }

    /**
     * Dispatches by kind: 6 rebuilds the order-tracking list, 13 forwards to an
     * OnCanceledListener, 16 finishes sign-in, 19 parses loyalty data for the home screen, and
     * every other kind routes a dynamic link.
     */
    override fun onSuccess(value: Any?) {
        when (kind) {
            // Parses the data array into OrderHistory entries, attaches images from included
            // order-items whose order self link contains the order id, and takes the location name
            // from a matching customer-address.
            6 -> {
                val responseCallback = this.target as OrderTrackingPresenter
                val view = responseCallback.view
                val orderPositions = responseCallback.pendingRequests
                try {
                    val json = JSONObject(value!!.toString())
                    val data = json.getJSONArray("data")
                    orderPositions.clear()
                    responseCallback.pendingItems = ArrayList()
                    val length = data.length()
                    for (i in 0 until length) {
                        val history = OrderHistory.parse(data.getJSONObject(i))
                        val images = ArrayList<String>()
                        // included is optional; when it is absent or null, orders get an empty
                        // image list.
                        if (json.has("included") && !json.isNull("included")) {
                            val included = json.getJSONArray("included")
                            val includedLength = included.length()
                            for (j in 0 until includedLength) {
                                val entry = included.getJSONObject(j)
                                if (entry.getString("type") == "order-item") {
                                    val item = GsonProvider.gson()
                                        .fromJson<MenuItem>(entry.toString(), MenuItemTypeToken().type)
                                    val self = item.relationships.relationshipOrder.links.get("self").asString
                                    val id = history.id
                                    if (self.contains(id, false)) {
                                        images.add(item.attributes.image)
                                    }
                                } else if (entry.getString("type") == "customer-address") {
                                    val address = GsonProvider.gson()
                                        .fromJson<Address>(entry.toString(), AddressTypeToken().type)
                                    // The order's customerAddressId is converted to a string
                                    // before comparing, since the address id is compared as a
                                    // string.
                                    if (address.id == history.customerAddressId.toString()) {
                                        history.setLocationName(address.attributes.line1)
                                    }
                                }
                            }
                        }
                        history.setMenuImages(images)
                        orderPositions[history.id] = i
                        responseCallback.pendingItems.add(history)
                    }
                    // Sorting happens after the id-to-position map is filled, so that map holds
                    // positions in the server's order, not in the sorted list.
                    Collections.sort(responseCallback.pendingItems, OrderComparator(responseCallback, 1))
                    val isRefreshing = responseCallback.initialized
                    (view as OrderTrackingView).showOrders(responseCallback.pendingItems, isRefreshing)
                    // Registers each listed order with the tracker, passing an OrderStatusCallback
                    // of kind 3 bound to the presenter.
                    val tracker = OrderTracker.getInstance()
                    for (order in responseCallback.pendingItems) {
                        val orderId = (order as OrderHistory).id
                        tracker.trackOrder(orderId, OrderStatusCallback(responseCallback, 3))
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    orderPositions.clear()
                    val orders = ArrayList<OrderHistory>()
                    responseCallback.pendingItems = orders
                    (view as OrderTrackingView).showOrders(orders, responseCallback.initialized)
                }
            }
            13 -> (this.target as OnCanceledListener).onCanceled()
            // After sign-in returns the customer, stores it and clears the current order id, then
            // starts the follow-up requests: recent orders, cancelOrder, searchItems for the
            // checkout or foodics-online gateways, a saved delivery address when one is pending,
            // device registration, and customer details handled by a callback of kind 1, 6.
            16 -> {
                val holder = this.target as TargetHolder
                val view = holder.primary
                if (value is JSONObject) {
                    try {
                        val data = value.getJSONObject("data")
                        val customer = GsonProvider.gson().fromJson(data.toString(), Customer::class.java)
                        SessionStore2.getInstance().setCustomer(customer)
                        SessionStore.getInstance().setCurrentOrderId(null)
                        val api = SoloApi.instance()
                        val customerId = SessionStore2.getInstance().getCustomer().id
                        val ordersCallback = HttpStackAdapter(10)
                        api.enqueue(
                            (api.service as SoloService).getCustomerOrders(RequestHeaders.instance.buildJsonHeaders(), customerId, "desc", 1),
                            ordersCallback
                        )
                        SoloApi.instance().cancelOrder(SessionStore2.getInstance().getCustomer().id, HttpStackAdapter(10))
                        if (SessionStore2.getInstance().hasCustomer()) {
                            val paymentGateway = SessionStore.getInstance().getApplication().attributes.paymentGateway
                            if (paymentGateway.equals("checkout", ignoreCase = true) ||
                                paymentGateway.equals("foodics-online", ignoreCase = true)
                            ) {
                                SoloApi.paymentInstance().searchItems(paymentGateway, HttpStackAdapter(9))
                            }
                        }
                        if (SessionStore.getInstance().getOrderType() == OrderType.DELIVERY &&
                            SessionStore.getInstance().getOrderDeliveryAddress() != null
                        ) {
                            // The delivery latitude and longitude must be stored as numeric
                            // strings, since they are unwrapped with !! and parsed to Double.
                            val body = CreateCustomerAddressBody(
                                "",
                                SessionStore.getInstance().preferences.getString("OrderDeliveryLabel", null),
                                "", "", "", "", "",
                                SessionStore.getInstance().getOrderDeliveryAddress(),
                                SessionStore.getInstance().preferences.getString("OrderDeliveryLatitude", null)!!.toDouble(),
                                SessionStore.getInstance().preferences.getString("OrderDeliveryLongitude", null)!!.toDouble(),
                                SessionStore.getInstance().preferences.getString("OrderDeliveryTelephone", null),
                                SessionStore.getInstance().preferences.getString("OrderDeliveryInstructions", null),
                                ""
                            )
                            SoloApi.instance().createAddress(body, customer.id, HttpStackAdapter(10))
                        }
                        // A device id is created once and saved, so later registrations reuse it.
                        var deviceId = SessionStore2.getInstance().getDeviceId()
                        if (deviceId.isEmpty()) {
                            deviceId = UUID.randomUUID().toString()
                            SessionStore2.getInstance().setDeviceId(deviceId)
                        }
                        SoloApi.notificationInstance().registerDevice(
                            SessionStore2.getInstance().getFirebase(), deviceId,
                            customer.attributes.mobile, customer.id, HttpStackAdapter(10)
                        )
                        val detailsApi = SoloApi.instance()
                        val detailsCustomerId = SessionStore2.getInstance().getCustomer().id
                        val page = 1.toString()
                        val loyaltyCallback = FavoritesSyncCallback(1, 6, holder)
                        detailsApi.enqueue(
                            (detailsApi.service as SoloService).getCustomerDetails(RequestHeaders.instance.buildJsonHeaders(), detailsCustomerId, page),
                            loyaltyCallback
                        )
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        (view as SignInView).showError(SessionStore.getInstance().translate("sign_in_error"))
                    }
                } else {
                    (view as SignInView).showError(SessionStore.getInstance().translate("sign_in_error"))
                }
            }
            // Wraps the data object as LoyaltyV2 in a successful HomeResponse; malformed JSON goes
            // to onError, which takes its else branch for kind 19 and reports a failed
            // HomeResponse.
            19 -> try {
                val data = JSONObject(value!!.toString()).getJSONObject("data")
                val loyalty = GsonProvider.gson().fromJson(data.toString(), LoyaltyV2::class.java)
                (this.target as (HomeResponse) -> Unit).invoke(HomeResponse(true, loyalty, ""))
            } catch (e: JSONException) {
                e.printStackTrace()
                onError(e)
            }
            else -> {
                // Routes a dynamic link by matching paths under pendingPath. Home links, unknown
                // links and a missing link open the splash; category, item, promo, cart and order
                // links log an analytics event with the link's extensions and open the main
                // screen. The checks use contains, so earlier branches win.
                val pendingLink = value as PendingDynamicLinkData?
                val activity = this.target as RouterActivity
                // pendingPath (the link base) is rebuilt from a string resource on every call and must be set before
                // the link comparisons below.
                activity.pendingPath = "https://" + activity.resources.getString(2132017411)
                if (pendingLink != null) {
                    val uri: Uri? = pendingLink.link
                    if (uri != null) {
                        val link = uri.toString()
                        try {
                            val bundle = Bundle(pendingLink.extensions)
                            // Stores the extensions bundle in CheckoutConfig.extras, replacing any
                            // previous link's extras; the same bundle is logged with the event.
                            CheckoutConfig.extras = bundle
                            if (link.contains(activity.pendingPath + "/home")) {
                                FirebaseAnalytics.getInstance(activity).logEvent("home", bundle)
                                RouterActivity.launchSplash(activity)
                            } else if (link.contains(activity.pendingPath + "/categories/") || link.contains(activity.pendingPath + "/category")) {
                                FirebaseAnalytics.getInstance(activity).logEvent("category", bundle)
                                AppHelper.handleCategoryUrl(link)
                                activity.launchMain()
                            } else if (link.contains(activity.pendingPath + "/item/") || link.contains(activity.pendingPath + "/item")) {
                                // The product id is the last non-empty path segment. Example: a
                                // link ending /item/42/ splits with a trailing empty part, which
                                // is dropped, giving 42.
                                val parts = link.split("/").dropLastWhile { it.isEmpty() }
                                bundle.putString("product_id", parts[parts.size - 1])
                                FirebaseAnalytics.getInstance(activity).logEvent("item", bundle)
                                AppHelper.handleItemsUrl(link)
                                activity.launchMain()
                            } else if (link.contains(activity.pendingPath + "/promotions/") || link.contains(activity.pendingPath + "/promo")) {
                                FirebaseAnalytics.getInstance(activity).logEvent("promo", bundle)
                                AppHelper.handlePromosUrl(link)
                                activity.launchMain()
                            } else if (link.contains(activity.pendingPath + "/shoppingcart/") || link.contains(activity.pendingPath + "/shopping-cart")) {
                                FirebaseAnalytics.getInstance(activity).logEvent("cart", bundle)
                                // Cart links call no URL handler; they only set lastCardType to
                                // cart before opening the main screen.
                                CheckoutConfig.lastCardType = "cart"
                                activity.launchMain()
                            } else if (link.contains(activity.pendingPath + "/order")) {
                                FirebaseAnalytics.getInstance(activity).logEvent("order", bundle)
                                AppHelper.handleOrderUrl(link)
                                activity.launchMain()
                            } else {
                                RouterActivity.launchSplash(activity)
                            }
                        } catch (e: Exception) {
                            RouterActivity.launchSplash(activity)
                        }
                    } else {
                        RouterActivity.launchSplash(activity)
                    }
                } else {
                    RouterActivity.launchSplash(activity)
                }
            }
        }
    }

    /**
     * Replaces the PreMade activity's meal rows and resets its selection state before refreshing
     * the adapter; the activity's list is cleared and refilled in place rather than replaced. Uses
     * the view field, so it needs a kind 24 object with view set.
     */
    fun populateMealSlots(fullDay: Boolean) {
        val periods = ArrayList<MealPeriod>()
        val first = MealPeriod()
        // A full day is one combined row at a delivery price of 24; otherwise breakfast and lunch cost 12 each.
        if (fullDay) {
            first.together = true
            first.togetherPrice = 24.0
            periods.add(first)
        } else {
            first.name = "Breakfast"
            first.price = 12.0
            periods.add(first)
            val lunch = MealPeriod()
            lunch.name = "Lunch"
            lunch.price = 12.0
            periods.add(lunch)
        }
        val activity = this.view as PreMadeStep1Activity
        activity.itemUpdated = false
        activity.selectedPosition = -1
        activity.isTimeSelection = false
        val mealPeriods = activity.mealPlanItems
        mealPeriods.clear()
        mealPeriods.addAll(periods)
        activity.mealPlanAdapter.notifyDataSetChanged()
    }

    companion object {
        /**
         * Used only in log messages; drops the six-character gcm.n. prefix. Example:
         * gcm.n.event_time becomes event_time.
         */
        fun stripGcmPrefix(str: String): String {
            return if (str.startsWith("gcm.n.")) str.substring(6) else str
        }

        /**
         * Same lookup as the kind 0 constructor, but under the crash shield: once this class is
         * marked as crashing it returns null at once, and any throw, including from a null str, is
         * reported to the shield and gives null.
         */
        @JvmStatic
        fun dialogUri(bundle: Bundle, str: String?): Uri? {
            if (CrashShieldHandler.isObjectCrashing(CallbackDispatcher::class.java)) {
                return null
            }
            try {
                return CustomTab.getURIForAction(str!!, bundle)
            } catch (th: Throwable) {
                CrashShieldHandler.handleThrowable(th, CallbackDispatcher::class.java)
                return null
            }
        }

        /**
         * True when gcm.n.e or its long form gcm.notification.e holds exactly "1"; unlike
         * getBooleanParam, "true" does not count.
         */
        fun isNotificationFlagSet(bundle: Bundle): Boolean {
            return "1" == bundle.getString("gcm.n.e") || "1" == bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification."))
        }
    }
}
