package app.dispatch2

import app.addresspicker.AddressPickerPresenter as AddressPresenter
import app.addresspicker.AddressPickerView as AddressView
import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import android.location.Address
import android.text.Spannable
import android.text.SpannableString
import android.util.Log
import com.zenmefen.utils.helper.SessionStore2
import app.solo.RequestHeaders
import app.solo.ResultCallback
/* Left out of the build: the first commit's names of the dialog-listener roles (see the class header).
import apiinternal.CrashCallback
*/
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import app.callback2.MultiCallback as CallbackAdapter
/* Left out of the build (README): imports of the library-internal copies left out below.
import collection.MutableOrderedSet
import collection.ObjectIntMap
import collection.OrderedSet
*/
import com.bumptech.glide.load.data.DataFetcher
import com.google.android.gms.maps.SupportMapFragment
import com.zenmefen.account.account.AddressUserFragment
import com.zenmefen.base.BaseActivity
import com.zenmefen.history.historynew.NewOrderDetailsFragment
import com.zenmefen.utils.helper.DynamicHolder
import com.zenmefen.utils.helper.SessionStore2 as LoginManager
import com.zenmefen.utils.helper.SessionStore
import com.ixravel.solosdk.api.models.objects.OrderDetails
import com.ixravel.solosdk.api.models.objects.Rating
import com.ixravel.solosdk.api.models.objects.Store
import com.ixravel.solosdk.api.models.requestbodies.UpdateCustomerAddressBody
/* Left out of the build (README): imports of the library-internal copies left out below.
import common.Checks
*/
import com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener as HeaderDecodedListener
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
import com.bumptech.glide.load.resource.bitmap.Downsampler.DecodeCallbacks
/* Left out of the build (README): imports of the library-internal copies left out below.
import downsample.DrawableResource
import engine.RunReason
import engine.SourceGenerator
import extensions.ExtensionConstructorProvider
*/
import app.coroutines.ExpiryDateCallback
import address.GeocodeCallback
import app.core2.TypedHolder
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean
import json.GsonProvider
/* Left out of the build (README): imports of the library-internal copies left out below.
import lazylayout.ItemContentFactory
*/
import com.bumptech.glide.load.Options as ImageOptions
/* Left out of the build: the first commit's name of a dialog-listener role (see the class header).
import location.ApiCallback
*/
/* Left out of the build (README): imports of the library-internal copies left out below.
import lockpool.WriteLockPool
import locks.WriteLock
*/
import logging.Logger2 as ErrorReporter
/* Left out of the build (README): imports of the library-internal copies left out below.
import mapinternal.MapFragmentDelegate
*/
/* Left out of the build (README): import of an unreached case left out below.
import maps.RatingDialogCallback
*/
/* Left out of the build (README): imports of the library-internal copies left out below.
import model.LoadData
*/
import com.github.dhaval2404.imagepicker.constant.ImageProvider
import app.api.SoloApi
import org.json.JSONException
import org.json.JSONObject
import app.history.fragments.OrderEventListener
import app.menu.data.OrderTrackingPresenter
import app.menu.data.OrderTrackingView
import app.menu.data.RatingListTypeToken
/* Left out of the build (README): import of an unreached case left out below.
import paths.ValueHolder
*/
/* Left out of the build (README): import of the library-internal copy left out below.
import runtime.ReferenceVector
*/
import app.api2.CustomerService
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.SupportSQLiteProgram
/* Left out of the build (README): imports of the library-internal copies left out below.
import subcompose.SlotIdSet
import subcompose.SlotReusePolicy
import support.EmojiInfo
import support.EmojiProcessCallback
import support.EmojiSpan
*/
/* Left out of the build (README): import of the library-internal copy left out below.
import support.ListenerHolder
*/
/* Left out of the build (README): imports of the library-internal copies left out below.
import support.SpannableWrapper
*/
import com.google.android.gms.tasks.TaskCompletionSource
/* Left out of the build (README): imports of the library-internal copies left out below.
import util.ArgumentChecks
*/
import com.bumptech.glide.util.ExceptionPassthroughInputStream
/* Left out of the build (README): imports of the library-internal copies left out below.
import valuecallback.CallbackValue
*/
/* Left out of the build (README): import of an unreached case left out below.
import work.ErrorSource
*/

/**
 * Several small callbacks and helpers share this class; [type] selects the role and
 * [first] and [second] hold the state of that role.
 */
// The first commit's CrashCallback / ApiCallback roles (the add-address and rating dialogs' listeners) are
// GeocodeCallback (onAddressResolved, error, onClosed) and OrderEventListener (onItemsLoaded, onClosed).
open class MultiTypeCallback :
    GeocodeCallback,
    SupportSQLiteQuery,
    /* Left out of the build (README): copies Compose's LazyLayoutItemReusePolicy (SubcomposeSlotReusePolicy) internals, which no served version exposes.
    SlotReusePolicy,
    */
    ResultCallback,
    /* Left out of the build (README): copies Glide's SourceGenerator (DataFetcher.DataCallback) internals, which no served version exposes.
    DataFetcher.DataCallback<Any>,
    */
    OrderEventListener,
    DecodeCallbacks {
    // EmojiProcessCallback (emoji2's EmojiProcessor): left out of the build (README).

    @JvmField
    val type: Int;
    @JvmField
    var first: Any? = null;
    @JvmField
    var second: Any? = null;

    constructor(type: Int, first: Any?, second: Any?,) {
        this.type = type;
        this.first = first
        this.second = second;
    }

    constructor(type: Int,first: Any?,second: Any?,activeNotification:Boolean) {
        this.type = type;
        this.second = first
        this.first = second;
    }

    constructor(first: Any?, type: Int) {
        this.type = type;
        this.first = first
        this.second = null;
    }

/* Left out of the build (README): unreached case; its names (maps.RatingDialogCallback) match no project or served class.
    constructor(first: RatingDialogCallback?) {
        this.type = 19;
        this.second = first;
    }
*/

/* Left out of the build (README): copies the Maps SDK's SupportMapFragment delegate internals, which no served version exposes.
    constructor(first: SupportMapFragment, second: MapFragmentDelegate?) {
        this.type = 8;
        this.second = second;
        // The fragment must be non-null; the delegate may be null.
        Checks.checkNotNull(first)
        this.first = first;
    }
*/

    /**
     * Types 4, 13, 15, 24 and 26 get their own containers; any other type starts with a zeroed
     * FrameInfo and no second value.
     */
    constructor(type: Int) {
        this.type = type;
        when(this.type) {

/* Left out of the build (README): unreached case; its names (paths.ValueHolder) match no project or served class.
            4 -> {
                this.first = ValueHolder()
                this.second = ValueHolder()
            }
*/
            /* Left out of the build (README): copies Glide's DiskCacheWriteLocker internals, which no served version exposes.
            15-> {
                this.first = HashMap<String, WriteLock?>()
                this.second = WriteLockPool(1)
            }
            */
            /* Left out of the build (README): copies Compose UI's WeakCache (MutableVector of references + ReferenceQueue) internals, which no served version exposes.
            24->{
                // The reference vector starts with room for 16 entries.
                this.first = ReferenceVector(arrayOfNulls<Reference<*>>(16))
                this.second =ReferenceQueue<Any>()
            }
            */
            26-> {
                this.first = HashMap<String, Any?>()
            }
/* Left out of the build (README): copies Lottie's LottieValueCallback (zeroed LottieFrameInfo) internals, which no served version exposes.
            else -> {
                this.first =  FrameInfo(0)
                this.second = null
            }
*/
        }
    }

/* Left out of the build (README): copies Lottie's LottieValueCallback (constant value for any LottieFrameInfo) internals, which no served version exposes.
    constructor(listener: CallbackValue) {
        this.type = 0;
        this.first =  FrameInfo(0)
        this.second = listener
    }
*/

    /* Left out of the build (README): copies Compose's LazyLayoutItemReusePolicy (SubcomposeSlotReusePolicy) internals, which no served version exposes.
    constructor(contentFactory: ItemContentFactory) {
        this.type = 9;
        this.first = contentFactory
        this.second = ObjectIntMap()
    }
    */

/* Left out of the build (README): copies ExoPlayer's DefaultExtractorsFactory.ExtensionLoader internals, which no served version exposes.
    constructor(constructorProvider: ExtensionConstructorProvider) {
        this.type = 1;
        this.first = constructorProvider
        this.second = AtomicBoolean(false)
    }
*/

    companion object {

        /**
         * Takes an exclusive lock on a file in the app's files directory, so only one process at a
         * time gets past this call; lock() blocks until the lock is free.
         */
        @JvmStatic
        fun acquireCrossProcessLock(applicationContext: Context): MultiTypeCallback? {
            var channel: FileChannel? = null
            var lock: FileLock? = null
            try {
                val lockFile: File = File(applicationContext.filesDir, "generatefid.lock")
                channel = RandomAccessFile(lockFile, "rw").getChannel()
                lock = channel.lock()
                // On success the channel and lock are returned together and must later be freed
                // with release2().
                return MultiTypeCallback(20,channel,lock)
            } catch (e: IOException) {
                Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e)
            } catch (e: Error) {
                Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e)
            } catch (e: OverlappingFileLockException) {
                Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e)
            }

            // Any partly acquired lock or open channel is freed before returning null, so a failed
            // attempt leaves nothing held; callers must handle null.
            if (lock != null) {
                try {
                    lock.release()
                } catch (ignored: IOException) {
                }
            }

            if (channel != null) {
                try {
                    channel.close()
                } catch (ignored: IOException) {
                }
            }

            return null
        }

/* Left out of the build (README): copies Glide's AnimatedImageDecoder (animated webp to its private AnimatedImageDrawableResource) internals, which no served version exposes.
        @JvmStatic
        @Throws(IOException::class)
        fun decodeAnimatedWebp(source: ImageDecoder.Source, width: Int, height: Int, options: ImageOptions): DrawableResource {
            // The listener gets the requested size and options before decoding starts.
            val drawable: Drawable = ImageDecoder.decodeDrawable(source, HeaderDecodedListener(width, height, options))
            // Anything other than an animated drawable is treated as a decode failure.
            if (drawable !is AnimatedImageDrawable) {
                throw IOException("Received unexpected drawable type for animated webp, failing: $drawable")
            }
            return DrawableResource(drawable, 2)
        }
*/
    }

    fun release2() {
        try {
            (second as FileLock).release()
            (first as FileChannel).close()
        } catch (e: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e)
        }
    }

    /* Left out of the build (README): copies emoji2's EmojiProcessor (EmojiProcessAddSpanCallback) internals, which no served version exposes.
    override fun handleEmoji(charSequence: CharSequence, start: Int, end: Int, emojiInfo: EmojiInfo): Boolean {
        // When flag bit 4 is set, no span is added and processing continues.
        if ((emojiInfo.flags and 4) > 0) {
            return true;
        }

        // The wrapper is created on the first emoji only; text that is already Spannable is
        // wrapped as is, other text is copied into a SpannableString.
        if (this.first == null) {
            this.first = SpannableWrapper(if( charSequence is Spannable) charSequence else SpannableString(charSequence));
        }

        (this.first as SpannableWrapper).setSpan( EmojiSpan(emojiInfo), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return true;
    }
    */

    override fun onClosed() {

        when( this.type ) {
            6 -> ((this.first) as AddressUserFragment).dismissAddAddressDialogSafely()
            else -> ((this.first) as NewOrderDetailsFragment).dismissRatingDialog()
        }
    }


/* Left out of the build (README): copies the Play services location listener wrapper (ListenerHolder accessors, TaskCompletionSource completion) internals, which no served version exposes.
    override fun setListenerHolder(holder: ListenerHolder) {
        // This role never accepts a holder; any call fails.
        throw IllegalStateException();
    }
*/


    /* Left out of the build (README): copies Glide's SourceGenerator (DataFetcher.DataCallback) internals, which no served version exposes.
    override fun onLoadFailed(e: Exception) {

        val generator = this.second as SourceGenerator
        val loadData = this.first as LoadData
        val current = generator.loadData
        // Failures are reported only for the fetch still current on the generator.
        if (current != null && current === loadData) {

            val fetcher = loadData.fetcher
            generator.callback.onDataFetcherFailed(generator.originalKey, e, fetcher, fetcher.dataSource)
        }
    }
    */

    /* Left out of the build (README): copies Compose's LazyLayoutItemReusePolicy (SubcomposeSlotReusePolicy) internals, which no served version exposes.
    override fun areCompatible(obj: Any?, obj2: Any?): Boolean {
        return (this.first as ItemContentFactory).getContentType(obj) == (this.first as ItemContentFactory).getContentType(obj2);
    }
    */


    override fun error(s: String?) {

        (this.first as AddressUserFragment).showError(s)
    }

    override fun onAddressResolved(labelValue: String, address: Address?, flatNumber: String, mobile: String, note: String) {

        val fragment = this.first as AddressUserFragment
        fragment.showLoadingDialog()
        // A logged-out user only gets the dialogs dismissed; no request is sent.
        if (LoginManager.getInstance().hasCustomer()) {
            fragment.showLoadingDialog()
            val presenter = fragment.presenter
            if (presenter != null) {
                val customerAddress = this.second as com.ixravel.solosdk.api.models.objects.Address
                val savedNote = note
                val savedLabel = labelValue
                val savedMobile = mobile
                // The update is queued only while still logged in; otherwise an error message is
                // shown instead.
                if (LoginManager.getInstance().hasCustomer()) {
                    val body = UpdateCustomerAddressBody(savedLabel, savedMobile, savedNote)
                    val apiHelper = SoloApi.getInstance()
                    val token = SessionStore2.getInstance().userId
                    val id = customerAddress.id
                    val callback = TypedHolder(presenter, 8)
                    apiHelper.enqueue(
                        (apiHelper.service as CustomerService).updateCustomerAddress(RequestHeaders.instance.buildJsonHeaders(), token, id, body),
                        callback
                    )
                    return
                }
                (presenter.view as AddressView).showError(SessionStore.getInstance().translate("unable_to_save_address"))
            }
            return
        }
        fragment.dismissDialogs()
    }

    /* Left out of the build (README): copies Glide's SourceGenerator (DataFetcher.DataCallback) internals, which no served version exposes.
    override fun onDataReady(data: Any?) {

        val generator = this.second as SourceGenerator
        val loadData = this.first as LoadData
        val current = generator.loadData
        // Callbacks from a fetch that is no longer the generator's current one are ignored.
        if (current != null && current === loadData) {

            val diskCacheStrategy = generator.helper.diskCacheStrategy
            // Cacheable data is stored and the work rescheduled so it is written to the cache
            // first; null data or data the strategy won't cache goes straight to the callback.
            if( data != null && diskCacheStrategy.isDataCacheable(loadData.fetcher.dataSource) ) {

                generator.dataToCache = data
                generator.callback.reschedule( RunReason.SWITCH_TO_SOURCE_SERVICE )
            } else {

                val fetcher = loadData.fetcher
                generator.callback.onDataFetcherReady( loadData.sourceKey, data, fetcher, fetcher.dataSource, generator.originalKey )
            }
        }
    }
    */

    /* Left out of the build (README): copies emoji2's EmojiProcessor (EmojiProcessAddSpanCallback) internals, which no served version exposes.
    override fun getResult(): SpannableWrapper? {
        return this.first as SpannableWrapper?
    }
    */

    /* Left out of the build (README): copies Compose's LazyLayoutItemReusePolicy (SubcomposeSlotReusePolicy) internals, which no served version exposes.
    override fun getSlotsToRetain(slotIds: SlotIdSet) {

        val counts = this.second as ObjectIntMap
        // Counts are rebuilt from zero on every call, so earlier passes never limit this one.
        counts.clear();
        val set: OrderedSet = slotIds.set as MutableOrderedSet
        val elements = set.elements
        val links = set.links
        var index = set.head
        // Walk the ordered set through its linked indices.
        while (index != Int.MAX_VALUE) {

            // Each link packs two indices into one long; shifting right by 31 and masking to 31
            // bits yields the next slot's index, and Int.MAX_VALUE after the last element ends the
            // walk.
            val next = (links[index] shr 31 and 0x7fffffffL).toInt()
            val slotId = elements[index]
            val contentType = (this.first as ItemContentFactory).getContentType(slotId)
            val found = counts.findIndex(contentType)
            val count = if (found >= 0) counts.values[found] else 0

            // Seven slots per content type are kept: the eighth and later slots of the same type
            // are removed from the retained set, so a type seen ten times keeps 7 and drops 3.
            if (count == 7) {
                slotIds.remove(slotId)
            } else {
                counts.put(count + 1, contentType)
            }
            index = next
        }
    }
    */

    override fun bindTo(
        program: SupportSQLiteProgram
    ) {

        // A null argument array binds nothing.
        val args = this.second as Array<Any?>?;
        args?.let {
            for (i in it.indices) {

                val obj = it[i]
                val index = i + 1
                // SQL arguments are bound from index 1. Float widens to double, Int, Short and
                // Byte to long, and Boolean becomes 1 or 0; any other type throws.
                when (obj) {
                    null -> program.bindNull(index)
                    is ByteArray -> program.bindBlob(index, obj as ByteArray)
                    is Float -> program.bindDouble(index, (obj as Float).toDouble())
                    is Double -> program.bindDouble(index, (obj as Double))
                    is Long -> program.bindLong(index, (obj as Long))
                    is Int -> program.bindLong(index, (obj as Int).toLong())
                    is Short -> program.bindLong(index, (obj as Short).toLong())
                    is Byte -> program.bindLong(index, (obj as Byte).toLong())
                    is String -> program.bindString(index, (obj as String))
                    is Boolean -> program.bindLong(index, (if ((obj == true)) 1 else 0).toLong())
                    else -> {
                        throw IllegalArgumentException("Cannot bind $obj at index $index Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String")
                    }
                }
            }
        };
    }

    override fun onObtainBounds() {

        val stream = this.first as RecyclableBufferedInputStream
        synchronized(stream) {
            // The mark limit is set to the whole current buffer, under the stream's lock.
            stream.fixMarkLimit()
        }
    }

    override fun onItemsLoaded(feedbackOther: String, items: List<*>) {
        val ratings = items as List<Rating>

        // Nothing is submitted unless at least one rating is non-zero.
        if (ratings.any { r -> r.attributes.rating != 0 }) {
            (this.first as NewOrderDetailsFragment).ratingSubmitted = true;

            ((this.first as NewOrderDetailsFragment).activity as? BaseActivity)
                ?.showLoadingDialog();

            (this.first as NewOrderDetailsFragment).presenter?.submitFeedback(
                (this.second as OrderDetails).id,
                feedbackOther,
                ratings
            );
        }
    }

    /**
     * When the stream recorded an exception, the decoded bitmap goes back to the pool before the
     * exception is rethrown, so it is not lost.
     */
    override fun onDecodeComplete(bitmapPool: BitmapPool, downsampled: Bitmap?) {

        (this.second as ExceptionPassthroughInputStream).exception?.let {

            if( downsampled != null) {
                bitmapPool.put(downsampled)
            }
            throw it
        }
    }


    override fun onError(volleyError: Any?) {
        when( this.type ) {
            // On failure the rating list is emptied and shown as empty.
            10 -> {
                ErrorReporter.logError(volleyError);
                (this.first as OrderTrackingPresenter).ratings.clear();
                ((this.first as OrderTrackingPresenter).view as OrderTrackingView)
                    .showStatusTimeline(null,(this.first as OrderTrackingPresenter).ratings);
            }
            else -> {
                ErrorReporter.logError(volleyError);
                ((this.second as AddressPresenter).view as AddressView)
                    .showAddress((this.first as com.ixravel.solosdk.api.models.objects.Address));
            }
        }
    }

    override fun onSuccess(response: Any?) {
        when( this.type ) {
            // The rating list is cleared first, so a parse failure leaves it empty rather than
            // stale.
            10 -> {
                (this.first as OrderTrackingPresenter).ratings.clear();
                try {
                    val data = JSONObject(response.toString()).optJSONArray("data");

                    data?.let { data ->
                        val parsed: Collection<Any?> = GsonProvider.getGson()
                            .fromJson(
                                data.toString(),
                                RatingListTypeToken().type
                            )
                        (this.first as OrderTrackingPresenter).ratings.addAll(parsed as Collection<Rating>);
                    }

                    // After parsing, order feedback is loaded for the order id held in second.
                    SoloApi.createRatingService().fetchRatings(
                        (this.second as String),
                        CallbackAdapter( first, 6)
                    );

                } catch (e: JSONException) {
                    e.printStackTrace();
                    // A null message is passed on as an empty string.
                    onError(e.message ?: "");
                }
            }
            else -> {
                // Only a JSONObject response updates the selected store; the address update below
                // runs either way, even if parsing the store failed.
                if( response is JSONObject) {
                    try {
                        SessionStore.getInstance()
                            .setOrderStore(Store.parseStore(response.getJSONObject("data")));
                    } catch (e: JSONException) {
                        e.printStackTrace();
                    }
                }

                ((this.second as AddressPresenter).view as AddressView)
                    .showAddress((this.first as com.ixravel.solosdk.api.models.objects.Address));
            }
        }
    }

    override val sql: String get() {
        return first as String;
    }

    // The number of bound arguments: the size of the argument array, 0 when there is none.
    override val argCount: Int get() = (this.second as Array<Any?>?)?.size ?: 0



    @Synchronized
    fun asUnmodifiableMap(): Map<*, *> {

        // The copy is taken once, on the first call; later changes to first are not visible in the
        // returned map.
        if (this.second == null) {
            this.second =
                Collections.unmodifiableMap(HashMap( this.first as HashMap<String, Any?>))
        }
        return this.second as Map<*, *>
    }

/* Left out of the build (README): copies Lottie's LottieValueCallback (constant value for any LottieFrameInfo) internals, which no served version exposes.
    /**
     * Returns the stored value whatever frame is passed.
     */
    fun getValue(frameInfo: FrameInfo): Any? {
        return this.second as CallbackValue?;
    }
*/


    fun update(selection: ImageProvider?) {

        val holder = this.first as DynamicHolder
        // A null selection is ignored and the callback is not invoked.
        if (selection != null) {
            holder.primary = selection

            (this.second as ExpiryDateCallback).invoke(holder.createImagePickerIntent());
        }
    }

    override fun toString(): String {
        when( this.type ) {
/* Left out of the build (README): unreached case; its names (work.ErrorSource) match no project or served class.
            21 -> {
                return (this.first as ErrorSource?).toString() + ": " + (this.second as Throwable).message
            }
*/
            else -> return super.toString()
        }
    }



    /* Left out of the build (README): copies Glide's DiskCacheWriteLocker internals, which no served version exposes.
    /**
     * Lock entries are reference-counted by interestedThreads; the entry is removed from the map
     * only when the count reaches zero.
     */
    fun releaseLock(concurrencyKey: String?) {

        val value: WriteLock

        synchronized(this) {
            val found: WriteLock? =
                (this.first as HashMap<String?, WriteLock?>)[concurrencyKey]
            ArgumentChecks.checkNotNull(found, "Argument must not be null")
            value = found!!
            // Releasing more times than acquired fails here instead of driving the count below
            // zero.
            if (value.interestedThreads < 1) {
                throw IllegalStateException(
                    "Cannot release a lock that is not held" +
                            ", safeKey: " + concurrencyKey
                            .toString() + ", interestedThreads: " + value.interestedThreads
                )
            }
            value.interestedThreads--
            if (value.interestedThreads == 0) {

                val removed: WriteLock? = (this.first as HashMap<String?, WriteLock?>).remove(concurrencyKey)
                // The removed entry must be the one just decremented; anything else means the map
                // changed underneath and is reported.
                if (removed != value) {
                    throw IllegalStateException(
                        "Removed the wrong lock, expected to remove: $value, but actually removed: $removed, safeKey: $concurrencyKey"
                    )
                }
                val lockPool = (this.second as WriteLockPool)
                synchronized(lockPool.pool) {
                    // At most 10 spare locks are kept for reuse; extra ones are dropped.
                    if (lockPool.pool.size < 10) {
                        lockPool.pool.offer(removed)
                    }
                }
            }
        }
        // The unlock happens outside the synchronized block, so this object's monitor is not held
        // while unlocking.
        value.lock.unlock()
    }
    */

/* Left out of the build (README): copies the Play services location listener wrapper (ListenerHolder accessors, TaskCompletionSource completion) internals, which no served version exposes.
    override fun getListenerHolder(): ListenerHolder {
        return this.first as ListenerHolder
    }

    override fun complete() {
        (this.second as TaskCompletionSource<Any?>).trySetResult(null)
    }
*/
}
