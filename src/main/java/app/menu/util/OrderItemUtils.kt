package app.menu.util

import app.client.plugin.ActionDispatcher
import android.content.res.TypedArray
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.util.Log
/* Left out of the build (README): used only by the left-out library-copy helpers below.
import androidx.datastore.preferences.protobuf.j
*/
import com.google.gson.JsonObject
import com.zenmefen.utils.helper.SessionStore
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.ixravel.solosdk.api.models.objects.ModifierGroup
import com.ixravel.solosdk.api.models.objects.ModifierItem
import io.streams.Preconditions2
/* Left out of the build (README): used only by the left-out library-copy helpers below.
import entries.Entry
*/
/* Left out of the build (README): used only by the left-out library-copy helpers below.
import mapping.MappingKey
*/
/* Left out of the build (README): used only by the left-out library-copy helpers below.
import nodes.ListNode
*/
import java.lang.reflect.Type
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.ReflectionFactory
import kotlin.reflect.KMutableProperty1

object OrderItemUtils {
    @JvmStatic
    fun currentUserId(): String = SessionStore.getInstance().orderStore.id

    @JvmStatic
    fun logDebug(value: Int, message: String, tag: String?) {
        Log.d(
            tag,
            message + value,
        )
    }

    @JvmStatic
    fun friesIterator(item: MenuItem): Iterator<ModifierItem> =
        item.fries.modifierItems.iterator()

    @JvmStatic
    fun sizesIterator(item: MenuItem): Iterator<ModifierItem> =
        item.sizes.modifierItems.iterator()

    @JvmStatic
    fun drinksIterator(item: MenuItem): Iterator<ModifierItem> =
        item.drinks.modifierItems.iterator()

    @JvmStatic
    fun sizeCount(item: MenuItem): Int = item.sizes.modifierItems.count()

    @JvmStatic
    fun queueLogNumbered(index: Int, log: String, tag: String) {
        // The index is appended directly to the log text, as in logDebug.
        Preconditions2.log(tag, log + index)
    }

    @JvmStatic
    fun priceOf(item: ModifierItem): Double = item.attributes.price

    /** String.format(locale, format, *args) over the first [count] args: how the order payload writes amounts as text. */
    @JvmStatic
    fun formatDouble(args: Array<Any?>, count: Int, locale: Locale, format: String): String =
        String.format(locale, format, *args.copyOf(count))

    @JvmStatic
    fun addPrice(item: ModifierItem, total: Double): Double =
        item.attributes.price + total

    @JvmStatic
    fun addQuantity(item: ModifierItem, quantity: Int): Int =
        item.attributes.quantity + quantity

    @JvmStatic
    fun addPriceAndQuantity(
        json: JsonObject,
        priceKey: String,
        price: Double?,
        item: ModifierItem,
        quantityKey: String,
    ) {
        // Gson stores a null price as JsonNull rather than omitting the key.
        json.addProperty(priceKey, price)
        json.addProperty(quantityKey, item.attributes.quantity)
    }

    /** The same, with the price already formatted as text (the order payload's "%.2f" amounts). */
    @JvmStatic
    fun addPriceAndQuantity(
        json: JsonObject,
        priceKey: String,
        price: String?,
        item: ModifierItem,
        quantityKey: String,
    ) {
        json.addProperty(priceKey, price)
        json.addProperty(quantityKey, item.attributes.quantity)
    }

    @JvmStatic
    fun setVisibilityInitialValue(group: ModifierGroup, value: String?) {
        group.attributes.visibilityConfig.setInitialValue(value)
    }

    /* Left out of the build (README): copies an unidentified library's MappingKey hash helper internals, which no served version exposes.
    @JvmStatic
    fun computeHashWithObject(seed: Int, factor: Int, mappingKey: MappingKey): Int =
        factor * (seed + mappingKey.hashCode())
    */

    @JvmStatic
    fun computeHashWithString(seed: Int, factor: Int, value: String): Int =
        factor * (seed + value.hashCode())

    /**
     * Offset 1 returns the last element; offset 0 or an offset above the size throws
     * IndexOutOfBoundsException.
     */
    @JvmStatic
    fun elementFromEnd(offset: Int, list: List<*>): Any? = list[list.size - offset]

    @JvmStatic
    fun bundleWithString(key: String?, value: String?): Bundle {
        val bundle = Bundle()
        bundle.putString(key, value)
        return bundle
    }

    @JvmStatic
    fun boundsCheckedLookup(value: String?, state: String): String {
        val translated = SessionStore.getInstance().translate(value)
        Intrinsics.checkNotNullExpressionValue(translated, state)
        return translated
    }

    /** The translation of [key], which must exist ([state] names the lookup in the null check's message). */
    @JvmStatic
    fun lookupChecked(key: String, state: String): String = boundsCheckedLookup(key, state)

    /* Left out of the build (README): copies an unidentified library's ListNode watcher-pair helper internals, which no served version exposes.
    @JvmStatic
    fun linkWatcherPair(
        first: ListNode,
        second: ListNode,
        left: String,
        right: String,
    ): ActionDispatcher {
        return ActionDispatcher(second, left, right, 3)
    }
    */

    @JvmStatic
    fun reflectListFieldByName(byName: Class<*>, field: String, desc: String, access: Int, referenceFactory: ReflectionFactory): KMutableProperty1<*, *> {
        return referenceFactory.mutableProperty1(MutablePropertyReference1Impl(byName, field, desc, access))
    }

    @JvmStatic
    fun formatAndParseDouble(args: Array<Any?>, count: Int, locale: Locale?, format: String): Double? =
        String.format(Locale.ROOT, format, *Arrays.copyOf(args, count)).toDouble()

    @JvmStatic
    fun appendToBuilder(builder: StringBuilder, expected: String?, separator: String?, decodablePotKey: String?, decodableUserKey: String?): String {
        builder.append(expected)
        builder.append(separator)
        builder.append(decodablePotKey)
        builder.append(decodableUserKey)
        return builder.toString()
    }

    @JvmStatic
    fun substringFromEnd(end: Int, start: Int, value: String): String =
        value.substring(start, value.length - end)

    /* Left out of the build (README): copies AndroidX DataStore's protobuf size helper (protobuf.j) internals, which no served version exposes.
    @JvmStatic
    fun sumQuantitiesPlusIndex(index: Int, newSize: Int, end: Int, currentNow: Int): Int =
        j.z(index) + newSize + end + currentNow
    */

    @JvmStatic
    fun appendLongWithSuffix(remaining: Long, suffix: String?, builder: StringBuilder): String {
        builder.append(remaining)
        builder.append(suffix)
        return builder.toString()
    }

    @JvmStatic
    fun prefixWithType(prefix: String, type: Type?): String =
        StringBuilder(prefix).append(type).toString()

    @JvmStatic
    fun concatFour(first: String?, second: String?, third: String?, fourth: String?): String =
        first + second + third + fourth

    @JvmStatic
    fun concatFive(first: String, second: String?, third: String?, fourth: String?, fifth: String?): String =
        StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString()

    /* Left out of the build (README): copies an unidentified library's Entry description helper internals, which no served version exposes.
    @JvmStatic
    fun describeEntries(prefix: String, first: Entry?, separator: String?, second: Entry?): String =
        StringBuilder(prefix).append(first).append(separator).append(second).toString()
    */

    @JvmStatic
    @Throws(Exception::class)
    fun closeQuietly(closeable: AutoCloseable?) {
        // A null argument matches no branch and ends in IllegalArgumentException.
        when (closeable) {
            is AutoCloseable -> closeable.close()
            is ExecutorService -> {
                // The shared common pool is never shut down here.
                if (closeable === ForkJoinPool.commonPool()) return
                if (closeable.isTerminated) return
                closeable.shutdown()

                // On interruption, cancel the tasks once and restore the interrupt flag afterwards.
                var isInterrupted = false
                while (true) {
                    try {
                        // Waits in day-long steps and loops until the executor reports
                        // termination.
                        val finished = closeable.awaitTermination(1, TimeUnit.DAYS)
                        if (finished) break
                    } catch (e: InterruptedException) {
                        if (!isInterrupted) {
                            closeable.shutdownNow()
                            isInterrupted = true
                        }
                    }
                }

                if (isInterrupted) Thread.currentThread().interrupt()
            }
            is TypedArray -> closeable.recycle()
            is MediaMetadataRetriever -> closeable.release()
            is MediaDrm -> closeable.release()
            else -> throw IllegalArgumentException()
        }
    }
}
