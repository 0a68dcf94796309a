package faq

import app.addresspicker.AddressPickerPresenter as AddressesPresenter
import app.addresspicker.AddressPickerView as AddressesView
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.util.Preconditions
import androidx.recyclerview.selection.ItemKeyProvider
/* Left out of the build (README): copies the left-out members' library classes' (imports) internals, which no served version exposes.
import androidx.room.y_2
*/
import app.api.SoloApi
/* Left out of the build (README): copies the left-out members' library classes' (imports) internals, which no served version exposes.
import bytebuffer.ByteScratch
import byteresource.ByteArrayResource
*/
/* Left out of the build (README): unreached case; its names (callbacks.CallbackAdapter; used only by the left-out concept picker / favourites refresh members) match no project or served class.
import callbacks.CallbackAdapter
*/
/* Left out of the build (README): copies the left-out members' library classes' (imports) internals, which no served version exposes.
import charpool.CharArrays
import charpool.PoolLimits
*/
import com.google.gson.JsonParser
/* Left out of the build (README): unreached case; its names (com.zenmefen.concepts.views.ConceptsActivity; used only by the left-out concept picker / favourites refresh members) match no project or served class.
import com.zenmefen.concepts.views.ConceptsActivity
*/
import com.zenmefen.splash.SplashActivity
import com.zenmefen.utils.handler.ErrorHandler
import com.zenmefen.utils.helper.ConceptsState
import com.zenmefen.utils.helper.SessionStore
import com.zenmefen.utils.helper.SessionStore2
/* Left out of the build (README): copies the left-out members' library classes' (imports) internals, which no served version exposes.
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DateRangeIndex
*/
import com.ixravel.solosdk.api.models.Pagination
import com.ixravel.solosdk.api.models.kotlin.SoloResponse
import com.ixravel.solosdk.api.models.kotlin.SoloResponseData
import com.ixravel.solosdk.api.models.objects.Concept
import com.ixravel.solosdk.api.models.objects.Favorite
/* Left out of the build (README): copies the left-out members' library classes' (imports) internals, which no served version exposes.
import encoding.EncodedField
import encoding.IntegerEncoding
import extractorinput.PeekableSource
*/
import app.network.DispatchingCallback as FavoritesSync
/* Left out of the build (README): unreached case; its names (favoritesrefresh.FavoritesRefresh; used only by the left-out concept picker / favourites refresh members) match no project or served class.
import favoritesrefresh.FavoritesRefresh
*/
import auth.LoginView
/* Left out of the build (README): copies the left-out members' library classes' (imports) internals, which no served version exposes.
import imageresource.ImageResource
import loadoptions.LoadOptions
*/
import logging.Logger2 as ErrorLogger
/* Left out of the build (README): copies the left-out members' library classes' (imports) internals, which no served version exposes.
import mediabuffer.ScratchBuffer
import mediainput.PeekableInput
*/
/* Left out of the build (README): unreached case; its names (network.ApiSetup; used only by the left-out concept picker / favourites refresh members) match no project or served class.
import network.ApiSetup
*/
import app.solo.ResultCallback
import app.solo.RequestHeaders
import org.json.JSONException
import org.json.JSONObject
/* Left out of the build (README): copies the left-out members' library classes' (imports) internals, which no served version exposes.
import org.threeten.bp.Period
import pooling.PoolEntry
*/
/* Left out of the build (README): unreached case; its names (refreshtarget.RefreshTarget; used only by the left-out concept picker / favourites refresh members) match no project or served class.
import refreshtarget.RefreshTarget
*/
import app.api2.CustomerService
/* Left out of the build (README): copies the left-out members' library classes' (imports) internals, which no served version exposes.
import transcoding.Transcoder
import java.io.ByteArrayOutputStream
*/
import java.io.Serializable
import java.util.UUID

/**
 * Shared implementation whose behaviour is selected by [kind]; [payload] and [index]
 * hold the state that the selected behaviour works on.
 */
class DispatchingCallback : ItemKeyProvider<FrequencyAskUiModel>, ResultCallback /* retrofit2.Callback: left out with onFailure/onResponse */ {
    /**
     * Kinds in use here: 0 adapter keys, 2 integer formatter, 4 address delete, 6 favourites sync,
     * 7 JPEG transcode, 9 flags, 10 month range, 12 and other kinds varint reading, 14 character
     * buffer, 16 entry pool, 17 favourites refresh.
     */
    val kind: Int
    var payload: Any? = null
    /**
     * Meaning depends on kind: page number, list position, JPEG quality, month count, filled
     * length or bytes consumed.
     */
    var index = 0

    constructor(index: Int, kind: Int, payload: Any?) : super(ItemKeyProvider.SCOPE_CACHED) {
        this.kind = kind
        this.payload = payload
        this.index = index
    }

    constructor(index: Int, payload: Serializable?, kind: Int) : super(ItemKeyProvider.SCOPE_CACHED) {
        this.kind = kind
        this.index = index
        this.payload = payload
    }

    /* Left out of the build (README): copies a protobuf-style integer encoding's, Glide's BitmapBytesTranscoder, Media3's VarintReader and material-calendarview's DateRangeIndex (constructors of kinds 2, 7, 10, 12, 16 and other) internals, which no served version exposes.
    /**
     * The flag is not stored; payload stays null until the caller sets it, as createDefault does.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Kinds other than 7, 12 and 16 get a ScratchBuffer of 8 bytes, which fits the longest varint:
     * one lead byte plus at most seven more.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            7 -> {
                val format = Bitmap.CompressFormat.JPEG
                payload = format
                // Bitmap.compress takes quality from 0 to 100; 100 is the highest JPEG quality.
                index = 100
            }
            12 -> payload = ByteScratch(8)
            // add stops storing once all 256 slots are filled.
            16 -> payload = arrayOfNulls<Any>(256)
            else -> payload = ScratchBuffer(8)
        }
    }

    /** Month range from the month of [first] up to and including the month of [last]. */
    constructor(first: CalendarDay, last: CalendarDay) {
        kind = 10
        val date = first.date
        val year = date.year
        val monthValue = date.monthValue
        // Only the year and month of first are kept; its day is dropped.
        payload = CalendarDay.from(year, monthValue, 1)
        // Inclusive count: first in March and last in May gives indexOf 2, so 3 months. A last
        // month one before the first gives 0.
        index = indexOf(last) + 1
    }
    */

    constructor(adapter: FrequencyAskAdapter) : super(ItemKeyProvider.SCOPE_CACHED) {
        kind = 0
        Preconditions.checkArgument(
            true
        )
        index = 1
        payload = adapter
    }

    /* Left out of the build (README): copies androidx.room's, the integer encoding's, material-calendarview's DateRangeIndex, Glide's BitmapBytesTranscoder and a JSON writer's char-array buffer (kind 9 constructor, newFormatter, indexOf, transcode, ensureCapacity) internals, which no served version exposes.
    constructor(index: Int, entries: Array<y_2>?, flags: BooleanArray?) {
        kind = 9
        this.index = index
        payload = flags
    }

    /**
     * Needs payload to be an IntegerEncoding, as set by createDefault.
     */
    fun newFormatter(): EncodedField {
        return EncodedField(index, payload as IntegerEncoding)
    }

    /**
     * Both dates move to day 1, so only months count: 31 January to 1 February gives 1.
     */
    override fun indexOf(day: CalendarDay): Int {
        return Period.between(
            (payload as CalendarDay).date.withDayOfMonth(1),
            day.date.withDayOfMonth(1)
        ).toTotalMonths().toInt()
    }

    // Compresses the bitmap with the stored format and quality
    override fun transcode(resource: ImageResource, options: LoadOptions): ImageResource {
        val stream = ByteArrayOutputStream()
        (resource.get() as Bitmap).compress(payload as Bitmap.CompressFormat, index, stream)
        // The input resource is recycled here and must not be used after transcoding.
        resource.recycle()
        return ByteArrayResource(stream.toByteArray())
    }

    // Grows the character buffer so that it can hold size + additional characters
    fun ensureCapacity(size: Int, additional: Int) {
        val required = additional + size
        val chars = payload as CharArray
        // Also grows on an exact fit: capacity 13 with size 10 plus 3 still grows.
        if (chars.size <= required) {
            val doubled = size * 2
            // New capacity is the larger of twice size and required: size 10 plus 3 gives 20.
            val copy = chars.copyOf(if (required < doubled) doubled else required)
            // The array is replaced, so callers must read payload again after this call.
            payload = copy
        }
    }
    */

    override fun getKey(position: Int): FrequencyAskUiModel {
        return (payload as FrequencyAskAdapter).currentList[position]
    }

    /** Kind 0: the FAQ row showing [key], or RecyclerView.NO_POSITION once it left the list. */
    override fun getPosition(key: FrequencyAskUiModel): Int {
        return (payload as FrequencyAskAdapter).currentList.indexOf(key)
    }

    /* Left out of the build (README): copies Media3's VarintReader, material-calendarview's DateRangeIndex, a JSON writer's CharArrayPool and a pool's (readVarint, getCount, getItem, release, add, append) internals, which no served version exposes.
    // Reads a variable-length integer whose length is given by the leading zero bits of the first byte
    fun readVarint(input: PeekableInput): Long {
        input.peek(
            (payload as ScratchBuffer).data,
            0,
            1,
            false
        )
        val first = (payload as ScratchBuffer).data[0].toInt() and 0xFF
        // A zero lead byte has no length marker and returns Long.MIN_VALUE as a sentinel.
        if (first == 0) {
            return Long.MIN_VALUE
        }
        var mask = 0x80
        var extraBytes = 0
        // Each leading zero bit adds one byte: 0x41 has one zero, so one extra byte follows.
        while ((first and mask) == 0) {
            mask = mask shr 1
            extraBytes++
        }
        // Clearing the marker bit keeps the remaining value bits: 0x41 0x23 gives 0x01 shl 8 plus
        // 0x23, which is 291.
        var value = first and mask.inv()
        input.peek(
            (payload as ScratchBuffer).data,
            1,
            extraBytes,
            false
        )
        for (i in 0 until extraBytes) {
            value =
                (value shl 8) +
                        ((payload as ScratchBuffer).data[1 + i].toInt() and 0xFF)
        }
        // index advances by every byte of the integer, lead byte included.
        index = index + (1 + extraBytes)
        return value.toLong()
    }

    override fun getCount(): Int {
        return this.index
    }

    override fun getItem(position: Int): CalendarDay {
        return CalendarDay.from((payload as CalendarDay).date.plusMonths(position.toLong()))
    }

    /**
     * Same decoding as readVarint above, using the ByteScratch held by kind 12.
     */
    fun readVarint(input: PeekableSource): Long {
        input.peek(
            (payload as ByteScratch).data,
            0,
            1,
            false
        )
        val first = (payload as ByteScratch).data[0].toInt() and 0xFF
        if (first == 0) {
            return Long.MIN_VALUE
        }
        var mask = 0x80
        var extraBytes = 0
        while ((first and mask) == 0) {
            mask = mask shr 1
            extraBytes++
        }
        var value = first and mask.inv()
        input.peek(
            (payload as ByteScratch).data,
            1,
            extraBytes,
            false
        )
        for (i in 0 until extraBytes) {
            value =
                (value shl 8) +
                        ((payload as ByteScratch).data[1 + i].toInt() and 0xFF)
        }
        index = index + (1 + extraBytes)
        return value.toLong()
    }

    // Returns the character buffer to the shared pool while the pool stays below its limit
    fun release() {
        val pool = CharArrays.pool
        val chars = payload as CharArray
        synchronized(pool) {
            val total = pool.total
            // Arrays that would take the pool to its limit are not kept.
            if (chars.size + total < PoolLimits.maxChars) {
                pool.total = total + chars.size
                (pool.arrays as ArrayDeque<CharArray>).addLast(chars)
            }
        }
    }

    fun add(entry: PoolEntry) {
        var size = index
        val entries = payload as Array<Any?>
        // When the pool is full the entry is dropped without notice.
        if (size < entries.size) {
            entries[size] = entry
            size++
            index = size
        }
    }

    fun append(text: String) {
        val length = text.length
        // Empty text returns before the buffer can grow.
        if (length == 0) {
            return
        }
        ensureCapacity(index, length)
        // Read after ensureCapacity, which may have replaced the array.
        val chars = payload as CharArray
        val size = index
        text.toCharArray(chars, size, 0, text.length)
        index += length
    }
    */

    /**
     * Every kind other than 4 and 6 is handled as a favourites refresh, kind 17 included.
     */
    override fun onError(result: Any?) {
        when (this.kind) {
            4 -> {
                ErrorLogger.log(result)
                ((payload as AddressesPresenter).view as AddressesView).showError(
                    ErrorHandler.getErrorMessage(
                        result,
                        "",
                        SessionStore.getInstance().translate("deleting_address_error")
                    )
                )
            }
            // The sync target is still told it is finished when loading fails.
            6 -> {
                ErrorLogger.log(result)
                ((payload as FavoritesSync).primary as LoginView).hideLoading()
            }
            /* Left out of the build (README): unreached case; its names (favoritesrefresh.FavoritesRefresh, refreshtarget.RefreshTarget; kind 17 is built only in onSuccess's left-out branch) match no project or served class.
            else -> {
                ErrorLogger.log(result)
                ((payload as FavoritesRefresh).target as RefreshTarget).onFavoritesRefreshed()
            }
            */
        }
    }

    /* Left out of the build (README): unreached case; its names (com.zenmefen.concepts.views.ConceptsActivity, network.ApiSetup, SessionStore.clearConceptData, callbacks.CallbackAdapter; no code builds this class with a ConceptsState payload or hands it to Retrofit as a Callback) match no project or served class.
    override fun onFailure(call: HttpCall, error: Throwable) {
        ErrorLogger.log(error)
        ((payload as ConceptsState).activity as ConceptsActivity).showError(
            SessionStore.getInstance().translate("an_error_occurred")
        )
    }

    // Stores the chosen concept, registers the device when a push token exists and restarts from the splash screen
    override fun onResponse(call: HttpCall, response: ApiResponse) {
        val state = payload as ConceptsState
        val raw = response.raw
        val body = response.body
        if (raw.isSuccessful()) {
            val soloResponse = body as SoloResponse<*>
            val attributes = (soloResponse.data as SoloResponseData<*>).attributes as Concept
            attributes.setId((soloResponse.data as SoloResponseData<*>).id)
            val sessionStore = SessionStore.getInstance()
            val concepts = state.concepts as ArrayList<*>
            val activity = state.activity as ConceptsActivity
            // index is the position of the chosen concept in state.concepts.
            val key = (concepts[this.index] as Concept).key
            val editor = sessionStore.preferences.edit()
            editor.putString("Concept_Key", key)
            editor.apply()
            // Old concept data is cleared before the new concept is stored.
            SessionStore.getInstance().clearConceptData()
            SessionStore.getInstance().setConcept(attributes)
            val menuStore = SessionStore.getInstance()
            val defaultMenuId = attributes.defaultMenuId
            val menuEditor = menuStore.preferences.edit()
            menuEditor.putString("MenuId", defaultMenuId)
            menuEditor.apply()
            ApiSetup.configure(activity, "https://api.platform.example/", SessionStore.getInstance().getApiKey())
            val pushToken = SessionStore2.getInstance().getFirebase()
            // A token stored as the text "null" counts as absent.
            if (pushToken != null && !pushToken.isEmpty() && !pushToken.equals("null", ignoreCase = true)) {
                var deviceId = SessionStore2.getInstance().getDeviceId()
                // A device id is created once and stored, so later registrations reuse it.
                if (deviceId.isEmpty()) {
                    deviceId = UUID.randomUUID().toString()
                    SessionStore2.getInstance().setDeviceId(deviceId)
                }
                val mobile: String?
                val extra: String?
                if (SessionStore2.getInstance().hasCustomer()) {
                    extra = SessionStore2.getInstance().getUserId()
                    // For this API key the first character of the mobile number is replaced by the
                    // country dialing code.
                    mobile = if (SessionStore.getInstance().getApiKey().equals("CQcFAwgLDA0", ignoreCase = true) &&
                        SessionStore2.getInstance().getCustomer().attributes.mobile.isNotEmpty())
                        SessionStore.getInstance().getCountry().dialingCode +
                                SessionStore2.getInstance().getCustomer().attributes.mobile.substring(1)
                    else
                        SessionStore2.getInstance().getCustomer().attributes.mobile
                } else {
                    // Signed-out users register the device without a mobile number.
                    mobile = null
                    extra = null
                }
                SoloApi.getInstance().registerDevice(pushToken, deviceId, mobile, extra, CallbackAdapter(27))
            }
            activity.dismissDialogs()
            // CLEAR_TOP plus finish restarts the app at the splash screen.
            val intent = Intent(activity, SplashActivity::class.java)
            intent.putExtra("concepts", true)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            activity.startActivity(intent)
            activity.finish()
            return
        }
        // Stays at the generic message when the error body is absent, has no detail or cannot be
        // parsed.
        var message = SessionStore.getInstance().translate("an_error_occurred")
        try {
            val errorBody = response.errorBody
            if (errorBody != null) {
                // The error body may be a single object or an array, whose first element supplies
                // the detail.
                val element = JsonParser.parseString(errorBody.toString())
                if (element.isJsonObject) {
                    message = element.asJsonObject.get("detail").asString
                } else if (element.isJsonArray) {
                    message = element.asJsonArray.get(0).asJsonObject.get("detail").asString
                }
            }
        } catch (ignored: Throwable) {
        }
        (state.activity as ConceptsActivity).showError(message)
    }
    */

    override fun onSuccess(value: Any?) {
        when (this.kind) {
            4 -> {
                val presenter = payload as AddressesPresenter
                (presenter.view as AddressesView).showProgress(this.index)
                (presenter.view as AddressesView).showError(
                    SessionStore.getInstance().translateOrDefault("address_deleted", "Address successfully deleted")
                )
            }
            6 -> {
                val sync = payload as FavoritesSync
                val page = this.index
                try {
                    val json = JSONObject(value!!.toString())
                    val pagination = Pagination.parse(json)
                    // Page 1 starts a fresh id set; later pages add onto the stored set.
                    if (page == 1) {
                        SessionStore.getInstance().setFavorites(HashSet<String>())
                    }
                    val ids = SessionStore.getInstance().getFavorites()
                    val items = json.getJSONArray("data")
                    for (favorite in Favorite.parseFavorites(items)) {
                        ids.add(favorite.attributes.itemId)
                    }
                    SessionStore.getInstance().setFavorites(ids)
                    // Stops at the last page; every other page asks for the next one.
                    if (page == pagination.totalPages) {
                        (sync.primary as LoginView).hideLoading()
                    } else {
                        // Loads the next page with a callback of the same kind
                        val nextPage = page + 1
                        val api = SoloApi.getAuthenticatedInstance()
                        val customerId = SessionStore2.getInstance().getCustomer().id
                        val pageText = nextPage.toString()
                        val callback = DispatchingCallback(nextPage, 6, sync)
                        api.enqueue(
                            (api.service as CustomerService).getFavorites(RequestHeaders.instance.buildJsonHeaders(), customerId, pageText),
                            callback
                        )
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    onError(e)
                }
            }
            /* Left out of the build (README): unreached case; its names (favoritesrefresh.FavoritesRefresh, refreshtarget.RefreshTarget; kind 17 is built only here, no caller builds another kind that lands here) match no project or served class.
            else -> {
                val refresh = payload as FavoritesRefresh
                val page = this.index
                try {
                    val json = JSONObject(value!!.toString())
                    val pagination = Pagination.parse(json)
                    if (page == 1) {
                        SessionStore.getInstance().setFavorites(HashSet<String>())
                    }
                    val ids = SessionStore.getInstance().getFavorites()
                    val items = json.getJSONArray("data")
                    for (favorite in Favorite.parseFavorites(items)) {
                        ids.add(favorite.attributes.itemId)
                    }
                    SessionStore.getInstance().setFavorites(ids)
                    if (page == pagination.totalPages) {
                        (refresh.target as RefreshTarget).onFavoritesRefreshed()
                    } else {
                        val nextPage = page + 1
                        val api = SoloApi.getAuthenticatedInstance()
                        val customerId = SessionStore2.getInstance().getCustomer().id
                        val pageText = nextPage.toString()
                        // Kind 17 reaches the else branches, so paging continues as a refresh.
                        val callback = DispatchingCallback(nextPage, 17, refresh)
                        api.enqueue(
                            (api.service as CustomerService).getFavorites(RequestHeaders.instance.buildJsonHeaders(), customerId, pageText),
                            callback
                        )
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    onError(e)
                }
            }
            */
        }
    }

    override fun toString(): String {
        return when (kind) {
            // Returns only the filled part of the buffer, the first index characters.
            14 -> String(payload as CharArray, 0, index)
            else -> super.toString()
        }
    }

    companion object {
        /* Left out of the build (README): copies the integer encoding's (createDefault) internals, which no served version exposes.
        @JvmStatic
        fun createDefault(): DispatchingCallback {
            // Leaves index at 0 for the formatter built by newFormatter.
            val callback: DispatchingCallback =
                DispatchingCallback(2, false)
            callback.payload = IntegerEncoding.DEFAULT
            return callback
        }
        */
    }

}
