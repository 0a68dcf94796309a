package app.util3

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView

import com.facebook.internal.instrument.ExceptionAnalyzer

import com.google.android.gms.common.api.Api.Client
import com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks
import com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.gms.common.internal.ClientSettings
import com.google.firebase.messaging.AppFonts
import com.zenmefen.order.views.OrderTrackActivity
import com.zenmefen.productpagedetails.R
import com.zenmefen.utils.helper.DynamicHolder
import com.ixravel.solosdk.api.models.objects.Translated

import com.google.android.gms.common.api.internal.ConnectionCallbacks as ConnectionCallbacksImpl
import com.google.android.gms.common.api.internal.OnConnectionFailedListener as ConnectionFailedImpl
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
/* Left out of the build (README): copies Compose ui's pointer input node internals (imports), which no served version exposes.
import inputnode.PointerInputNode
*/
import kotlinx.serialization.descriptors.SerialKind
import androidx.viewbinding.ViewBindings
import app.dispatch5.DispatchLambda
import json.GsonProvider
import com.google.android.gms.maps.model.BitmapDescriptor
/* Left out of the build (README): copies Compose foundation's context menu internals (imports), which no served version exposes.
import menu.MenuDivider
import menu.MenuEntry
import menu.SnapshotList
import menufilter.FilterList
import objectlist.ObjectSet
import refs.MethodRef
*/
import scroll.TopSmoothScroller
import com.facebook.FacebookSdk as SdkConfig
/* Left out of the build (README): copies Compose foundation's context menu internals (imports), which no served version exposes.
import semantics.SemanticsKey
*/
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.tasks.await
/* Left out of the build (README): copies Compose ui's modifier node tree internals (imports), which no served version exposes.
import traversal.TraversalLambda
import uicollection.ListWrapper
import uicollection.NodeVector
import uierrors.IllegalStateReporter
import uimodifier.ModifierNode
*/
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
/* Left out of the build (README): copies Compose ui's modifier node tree internals (imports), which no served version exposes.
import uinode.DelegatingModifierNode
import app.layout.measure.LayoutNodeRef
import uinode.LayoutTreeNode
import app.layout.measure.NodeKindUtils
import uinode.NodeTraversal
*/

import java.nio.CharBuffer
import java.nio.charset.Charset
import java.nio.charset.CharsetEncoder
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.CancellationException

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor

import org.json.JSONArray

abstract class AppUtils {

    /**
     * Both listeners are cast to their api.internal interfaces. A non-null listener of another type
     * throws ClassCastException, while null passes through.
     */
    open fun buildClient(
        context: Context?,
        looper: Looper?,
        settings: ClientSettings?,
        options: Any?,
        callbacks: ConnectionCallbacks?,
        failedListener: OnConnectionFailedListener?
    ): Client = createClient(
        context,
        looper,
        settings,
        options,
        callbacks as ConnectionCallbacksImpl?,
        failedListener as ConnectionFailedImpl?
    )


    /**
     * Subclasses must override this. The default always throws UnsupportedOperationException.
     */
    open fun createClient(
        context: Context?,
        looper: Looper?,
        settings: ClientSettings?,
        options: Any?,
        callbacks: ConnectionCallbacksImpl?,
        failedListener: ConnectionFailedImpl?
    ): Client = throw UnsupportedOperationException("buildClient must be implemented")

    companion object {
        const val REQUEST_NONE = 0
        const val RESULT_NONE = 0

        /* Left out of the build (README): copies Facebook login's LoginLogger holder internals (LoginLogger is internal), which no served version exposes.
        // Singleton instance
        @JvmField
        var instance: ClientBuilder? = null
        */

        // No longer read: logFeatureAnalytics follows ExceptionAnalyzer's own switch.
        @JvmField
        var debugEnabled = false

        @JvmField
        var cachedFlag: Boolean? = null

        @JvmStatic
        fun setFragmentResult(result: Bundle, fragment: Fragment, key: String) {
            // A listener at least STARTED gets the result at once; otherwise the manager keeps it.
            fragment.parentFragmentManager.setFragmentResult(key, result)
        }

        @JvmStatic
        fun setFragmentResultListener(fragment: Fragment, key: String, function: (String, Bundle) -> Unit) {
            // A destroyed lifecycle registers nothing; a later listener under the same key replaces this one.
            fragment.parentFragmentManager.setFragmentResultListener(key, fragment) { requestKey, bundle -> function(requestKey, bundle) }
        }

        @JvmStatic
        fun clearFragmentResult(fragment: Fragment) {
            // Only the listener under the fixed key "fragmentResult" is removed.
            fragment.parentFragmentManager.clearFragmentResultListener("fragmentResult")
        }

        @JvmStatic
        fun scrollToPositionSmooth(recyclerView: RecyclerView, position: Int) {
            val smoothScroller: RecyclerView.SmoothScroller = TopSmoothScroller(recyclerView, recyclerView.context)
            smoothScroller.targetPosition = position
            // Without a layout manager, nothing scrolls.
            recyclerView.layoutManager?.apply {
                startSmoothScroll(smoothScroller)
            }
        }

        @JvmStatic
        fun checkRequiredViews(view: View) {
            // id always holds the last view looked up, so the exception names the first missing
            // one. For example, a missing item_name reports item_name.
            var id = R.id.container
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) != null) {
                id = R.id.image_item
                if (ViewBindings.findChildViewById<View>(view, id) != null) {
                    id = R.id.item_name
                    if (ViewBindings.findChildViewById<View>(view, id) != null) {
                        id = R.id.item_price
                        if (ViewBindings.findChildViewById<View>(view, id) != null) {
                            id = R.id.quantityCardview
                            if (ViewBindings.findChildViewById<View>(view, id) != null) {
                                // A root that is not a CardView throws ClassCastException after
                                // all children are found.
                                view as CardView
                                return
                            }
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        @JvmStatic
        fun getLocalizedString(translated: Translated): String {
            // Only "en-us" and "fr" are matched, ignoring case. Any other tag, including plain
            // "en", returns the Arabic text.
            val language = DynamicHolder.getInstance().languageTag
            return when {
                language.equals("en-us", ignoreCase = true) -> translated.english
                language.equals("fr", ignoreCase = true) -> translated.french
                else -> translated.arabic
            }
        }

        @JvmStatic
        fun OrderTrackActivity.drawableToBitmap() = run {
            // A missing resource throws NullPointerException. A drawable without an intrinsic size
            // reports -1, and createBitmap throws IllegalArgumentException for it.
            ContextCompat.getDrawable(this, R.drawable.ic_my_location)!!.let { drawable ->
                Bitmap.createBitmap(
                    drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888
                ).apply {
                    val canvas = Canvas(this)
                    // Setting bounds to the whole canvas makes the drawable fill the bitmap.
                    drawable.setBounds(0, 0, canvas.width, canvas.height)
                    drawable.draw(canvas)
                }
            }
        }

        /**
         * Converts a drawable resource to a map bitmap descriptor, or returns null when it cannot be drawn.
         */
        @JvmStatic
        fun drawableResToImage(context: Context, resId: Int): BitmapDescriptor? = try {
            // Any failure here, including the null check and an invalid size, is caught and turned
            // into null.
            ContextCompat.getDrawable(context, resId)!!.let { drawable ->
                val bm = Bitmap.createBitmap(
                    drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(bm)
                drawable.setBounds(0, 0, canvas.width, canvas.height)
                drawable.draw(canvas)
                GsonProvider.fromBitmap(bm)
            }
        } catch (ex: Exception) {
            ex.printStackTrace(); null
        }

        /**
         * Creates a primitive descriptor for [serialName], rejecting blank names
         * and names already used by a registered serializer.
         */
        @JvmStatic
        fun checkSerialNameUnique(serialName: String): SerialDescriptor {
            // Blank names and the names of the built-in serializers are rejected.
            return PrimitiveSerialDescriptor(serialName, PrimitiveKind.STRING)
        }

        /* Left out of the build (README): copies Facebook login's LoginLogger holder internals (LoginLogger is internal), which no served version exposes.
        @JvmStatic
        fun getInstance(context: Context?): ClientBuilder? {
            // Locking on the class ensures only one instance is created across threads. Once it
            // exists, later contexts are ignored.
            synchronized(AppUtils::class.java) {
                var appContext = context
                // A null context falls back to the application context. Null is returned only when
                // both are missing.
                if (appContext == null) {
                    appContext = SdkConfig.getApplicationContext()
                }
                if (appContext != null) {
                    if (instance == null) {
                        instance = ClientBuilder(appContext, SdkConfig.getApplicationId())
                    }
                    return instance
                }
            }
            return null
        }
        */

        // An alpha of exactly 1.0f returns the receiver unchanged, so no wrapper is added.
        @JvmStatic
        fun Modifier.withAlpha(alpha: Float): Modifier = this.alpha(alpha)

        /**
         * Suspends until the task completes and returns its result.
         * A failed task rethrows its exception and a cancelled one throws [CancellationException].
         */
        @JvmStatic
        suspend fun Task<*>.AwaitJob(): Any? {
            // A failed task throws its own exception, a cancelled one CancellationException.
            return this.await()
        }

        /* Left out of the build (README): copies Compose ui's modifier node tree (visitAncestors/pointer dispatch) internals, which no served version exposes.
        /**
         * Walks up from this node to the nearest ancestor node of kind 0x80000
         * and hands it [function] together with this node's coordinator.
         */
        @JvmStatic
        fun LayoutNodeRef.dispatchToNearestAncestor(
            function: () -> Unit,
            continuation: Continuation<Any?>
        ): Any? {
            // An unattached node returns Unit without dispatching anything.
            val modifierNode = this as ModifierNode
            val attached = modifierNode.node.isAttached
            if (!attached) {
                return Unit
            }
            if (!attached) {
                IllegalStateReporter.report("visitAncestors called on an unattached node")
            }
            var current: ModifierNode? = modifierNode.node.parent
            // The search starts at this node's parent within its own layout node, then moves to
            // each ancestor layout node, starting from that node's tail.
            var layoutNode: LayoutTreeNode? = NodeKindUtils.requireLayoutNode(this)
            var found: ModifierNode?
            search@ while (true) {
                found = null
                if (layoutNode == null) {
                    break
                }
                // The aggregate kind set lets a whole layout node be skipped when none of its
                // nodes carries bit 0x80000.
                if ((layoutNode.nodes.head.aggregateChildKindSet and 0x80000) != 0) {
                    while (current != null) {
                        if ((current.kindSet and 0x80000) != 0) {
                            found = current
                            // Matching delegates beyond the first are pushed on this stack and
                            // visited later. The first match is followed directly.
                            var stack: NodeVector? = null
                            while (found != null) {
                                if (found is PointerInputNode) {
                                    break@search
                                }
                                if ((found.kindSet and 0x80000) != 0 && found is DelegatingModifierNode) {
                                    var delegate: ModifierNode? = found.delegate
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 0x80000) != 0) {
                                            if (++count == 1) {
                                                found = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = NodeVector(arrayOfNulls<ModifierNode>(16))
                                                }
                                                if (found != null) {
                                                    stack.add(found)
                                                    found = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    // Exactly one matching delegate means found already points at
                                    // it, so the loop restarts with that delegate.
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                // Otherwise the next pending delegate is taken, and the inner loop
                                // ends once popNode yields null.
                                found = NodeKindUtils.popNode(stack)
                            }
                        }
                        current = current.parent
                    }
                }
                layoutNode = layoutNode.parentLayoutNode()
                current = layoutNode?.nodes?.tail
            }

            // With no matching ancestor the call finishes as Unit and function is never
            // dispatched.
            val ancestor = found as PointerInputNode? ?: return Unit
            val coordinator = NodeKindUtils.requireCoordinator(this)
            val result = ancestor.dispatch(coordinator, DispatchLambda(10, function, coordinator), continuation)
            // COROUTINE_SUSPENDED is passed up so the caller suspends too. Any other result is
            // reduced to Unit.
            if (result === COROUTINE_SUSPENDED) {
                return result
            }
            return Unit
        }
        */

        /**
         * Packs the given bit indices into 32-bit groups and joins the groups with commas.
         */
        @JvmStatic
        fun toBitmaskString(list: List<Int>): String {
            val longs = ArrayList<Long>()
            for (index in list) {
                // Bit indices must be non-negative. For example, -33 gives group -1 and throws
                // IndexOutOfBoundsException.
                val longIndex = index / 32
                // The shift is done on a Long, so bit 31 gives 2147483648 rather than a negative
                // number.
                val currentBit = 1L shl (index % 32)

                // Ensure the list has a Long at the required index
                while (longIndex >= longs.size) {
                    longs.add(0L) // Fill missing indices with zeros
                }
                // A repeated index sets the same bit again and changes nothing. For example, [0,
                // 33] gives groups [1, 2] and the result "1,2", while [40] gives "0,256".
                longs[longIndex] = currentBit or longs[longIndex]
            }
            // An empty list returns "0" rather than an empty string.
            return if (longs.isEmpty()) "0" else buildString {
                longs.indices.forEach { i ->
                    append(longs[i])
                    if (i < longs.size - 1) append(",")
                }
            }
        }

        /**
         * Builds a class descriptor named [serialName] whose elements are added by [builder].
         */
        @JvmStatic
        fun buildClassSerialDescriptor(
            serialName: String,
            vararg descriptors: SerialDescriptor,
            builder: ClassSerialDescriptorBuilder.() -> Unit
        ): SerialDescriptor {
            return kotlinx.serialization.descriptors.buildClassSerialDescriptor(serialName, *descriptors, builderAction = builder)
        }

        @JvmStatic
        fun buildSerialDescriptorNoBlock(
            serialName: String,
            vararg descriptors: SerialDescriptor,
        ): SerialDescriptor {
            return kotlinx.serialization.descriptors.buildClassSerialDescriptor(serialName, *descriptors)
        }


        /**
         * Builds a descriptor named [serialName] of the given [kind], which must not be
         * [StructureKind.CLASS]; elements are added by [builder].
         */
        @JvmStatic
        @OptIn(kotlinx.serialization.InternalSerializationApi::class)
        fun buildSerialDescriptor(
            serialName: String,
            kind: SerialKind,
            vararg descriptors: SerialDescriptor,
            builder: ClassSerialDescriptorBuilder.() -> Unit
        ): SerialDescriptor {
            return kotlinx.serialization.descriptors.buildSerialDescriptor(serialName, kind, *descriptors, builder = builder)
        }


        @JvmStatic
        @OptIn(kotlinx.serialization.InternalSerializationApi::class)
        fun buildSerialDescriptorWithKindNoBlock(
            serialName: String,
            kind: SerialKind,
            vararg descriptors: SerialDescriptor,
        ): SerialDescriptor {
            return kotlinx.serialization.descriptors.buildSerialDescriptor(serialName, kind, *descriptors)
        }



        /* Left out of the build (README): copies Compose foundation's context menu (collect/filter) internals, which no served version exposes.
        /**
         * Collects the entries registered by descendant nodes, dropping entries rejected by a filter,
         * leading dividers, repeated dividers and a trailing divider.
         */
        @JvmStatic
        fun LayoutNodeRef.collectFilteredDescendants(): SnapshotList {
            val filters = FilterList()
            val filter = MethodRef(
                1, filters, FilterList::class.java, "addFilter",
                "addFilter\$foundation_release(Lkotlin/jvm/functions/Function1;)V", 0, 5
            )
            val collector = TraversalLambda(filters, 4)
            val visitor = TraversalLambda(5, collector, filter)
            // The traversal fills filters with both the entries and the filter functions read
            // below.
            NodeTraversal.traverseDescendants(this, SemanticsKey.performTextInput, visitor)

            val collectedNodes = ObjectSet()
            val items = filters.items
            val content = items.content
            val count = items.size
            val divider: Any = MenuDivider.instance
            var index = 0
            var atStart = true
            var previous: MenuEntry? = null
            while (index < count) {
                val entry = content[index] as MenuEntry
                // Dividers are skipped only until the first non-divider entry is seen, even if a
                // filter then rejects that entry.
                if (!atStart || entry !== divider) {
                    // A divider is kept only when the last accepted entry was not a divider. For
                    // example, [D, A, D, D, B, D] gives [A, D, B] after the trailing divider is
                    // removed.
                    var accepted = entry !== divider || previous !== divider
                    if (accepted && entry !== divider) {
                        val filterList = filters.filters
                        val filterContent = filterList.content
                        val filterCount = filterList.size
                        // An entry must pass every filter, and the first false result stops the
                        // check. A filter returning a non-Boolean throws ClassCastException.
                        for (j in 0 until filterCount) {
                            @Suppress("UNCHECKED_CAST")
                            if (!((filterContent[j] as (Any?) -> Any?).invoke(entry) as Boolean)) {
                                accepted = false
                                break
                            }
                        }
                    }
                    if (accepted) {
                        collectedNodes.add(entry)
                        previous = entry
                    }
                    atStart = false
                }
                index++
            }
            // A divider left at the end is dropped, so the result never ends with one.
            val last = if (!collectedNodes.isEmpty()) collectedNodes.content[collectedNodes.size - 1] else null
            if (last === divider) {
                collectedNodes.removeAt(collectedNodes.size - 1)
            }
            val empty = SnapshotList.empty
            var sortedCollectedNodes = collectedNodes.listView
            // The list view is created once and cached on the set, so later reads reuse the same
            // wrapper.
            if (sortedCollectedNodes == null) {
                sortedCollectedNodes = ListWrapper(collectedNodes, 1)
                collectedNodes.listView = sortedCollectedNodes
            }
            return SnapshotList(sortedCollectedNodes)
        }
        */

        @JvmStatic
        fun Context.createBitmapFromView(view: View): Bitmap {
            // A context that is not an Activity throws ClassCastException.
            val displayMetrics = DisplayMetrics()
            (this as Activity).windowManager
                .defaultDisplay.getMetrics(displayMetrics)

            view.apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // Raw pixel sizes carry no mode bits, so both measure specs read as UNSPECIFIED
                // and the view takes its own desired size.
                measure(displayMetrics.widthPixels, displayMetrics.heightPixels)
                layout(
                    0, 0, displayMetrics.widthPixels,
                    displayMetrics.heightPixels
                )

                buildDrawingCache()
                // The bitmap uses the measured size, not the laid-out screen size.
                val bitmap = Bitmap.createBitmap(
                    measuredWidth,
                    measuredHeight, Bitmap.Config.ARGB_8888
                )

                val canvas = Canvas(bitmap)
                draw(canvas)
                return bitmap
            }
        }

        // Multiplying before dividing keeps integer precision. The result still truncates, so 10
        // dp at 420 dpi gives 4200 / 160 = 26.
        @JvmStatic
        fun Context.dpToPixels(dp: Int) = dp * this.resources.displayMetrics.densityDpi / 160

        /**
         * Encodes the characters of [input] from [start] (inclusive)
         * to [end] (exclusive) into a byte array.
         */
        @JvmStatic
        fun CharsetEncoder.encodeToBytes(
            input: CharSequence,
            start: Int,
            end: Int
        ): ByteArray {
            // String inputs bypass this encoder and use toByteArray with its charset, which
            // replaces unmappable characters instead of applying this encoder's error actions.
            if (input is String && start == 0 && end == input.length) {
                return input.toByteArray(charset())
            } else if (input is String) {
                // Out-of-range start or end throws StringIndexOutOfBoundsException.
                return input.substring(start, end).toByteArray(charset())
            }
            val result = encode(CharBuffer.wrap(input, start, end))
            // The backing array is returned as-is only when it holds exactly the encoded bytes.
            // Otherwise the remaining bytes are copied into a new array of that size.
            return if (result.hasArray() && (result.arrayOffset() == 0) && (result.array().size == result.remaining())) {
                result.array()
            } else ByteArray(result.remaining()).also { result.get(it) }
        }

        /**
         * Records the SDK features found in the stack trace of [e].
         *
         * When debugging is enabled, each stack frame is matched against the known feature
         * package prefixes; every matched feature is marked in the feature manager preferences,
         * and an analysis record listing them is written when logging is allowed.
         */
        @JvmStatic
        fun logFeatureAnalytics(e: Throwable) {
            // Records which SDK features appear in the stack trace (nothing while the analyzer is off).
            ExceptionAnalyzer.execute(e)
        }


        @JvmStatic
        fun String.formatDate(patternRequired: String): String {
            try {
                val originalFormat = SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss",
                    Locale.ENGLISH
                )
                // The input is read as UTC.
                originalFormat.timeZone = TimeZone.getTimeZone("UTC")
                val date: Date
                try {
                    // parse either returns a date or throws, and a parse failure returns the
                    // original string.
                    date = originalFormat.parse(this)!!
                } catch (e: ParseException) {
                    e.printStackTrace()
                    return this
                }

                val targetFormat = SimpleDateFormat(patternRequired, Locale.ENGLISH)
                // The output is written in the device's default time zone.
                targetFormat.timeZone = TimeZone.getDefault()
                return targetFormat.format(date)

            } catch (ignored: ParseException) {
            }
            return this
        }

        @JvmStatic
        fun createColorDrawable(colorHex: String): ColorDrawable {
            // parseColor accepts #RRGGBB, #AARRGGBB and some color names, and throws
            // IllegalArgumentException for anything else.
            val color = Color.parseColor(colorHex)
            return ColorDrawable().apply {
                this.color = color
            }
        }

        @JvmStatic
        fun Context.getThemeColorPrimary(): Int {
            val typedValue = TypedValue()
            // Theme references are followed. If colorPrimary is not defined, data stays 0.
            this.theme.resolveAttribute(android.R.attr.colorPrimary, typedValue, true)
            return typedValue.data
        }

        /** getThemeColorPrimary under the name the Java screens call. */
        @JvmStatic
        fun getThemeColor(context: Context): Int = context.getThemeColorPrimary()

        @JvmStatic
        fun Charset.charsetName(): String = this.name()

        @JvmStatic
        fun getScreenWidth(activity: FragmentActivity?): Int {
            val metrics = DisplayMetrics()
            if (activity != null) {
                try {
                    activity.windowManager.defaultDisplay.getMetrics(metrics)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return metrics.widthPixels
        }

        @JvmStatic
        fun isMediaUri(uri: Uri?): Boolean {
            // A null URI returns false. Both the content scheme and the media store authority must
            // match.
            return uri != null && ContentResolver.SCHEME_CONTENT == uri.scheme && MediaStore.AUTHORITY == uri.authority
        }

        // Method to apply custom typeface to a view and its children
        @JvmStatic
        fun applyCustomTypeface(view: View?) {
            try {
                if (view is ViewGroup) {
                    // Children are handled depth first, recursing into nested groups.
                    for (i in 0 until view.childCount) {
                        applyCustomTypeface(view.getChildAt(i))
                    }
                } else if (view is TextView) {
                    if (view.typeface == null) view.typeface = AppFonts.instance!!.regularTypeface as Typeface
                } else if (view is EditText) {
                    if (view.typeface == null) view.typeface = AppFonts.instance!!.regularTypeface as Typeface
                } else if (view is TextInputEditText) {
                    if (view.typeface == null) view.typeface = AppFonts.instance!!.regularTypeface as Typeface
                } else if (view is Button) {
                    if (view.typeface == null) view.typeface = AppFonts.instance!!.regularTypeface as Typeface
                } else if (view is MaterialButton) {
                    if (view.typeface == null) view.typeface = AppFonts.instance!!.regularTypeface as Typeface
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
