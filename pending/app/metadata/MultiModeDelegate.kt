package app.metadata

import adapters.NotificationsAdapter
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.XmlResourceParser
import android.util.Log
import android.util.Xml
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.R.styleable
import androidx.core.util.Preconditions
/* Left out of the build (README): copies Compose animation-core's spec internals (imports), which no served version exposes.
import animcore.AnimVector
import animcore.DurationAnimationSpec
import animcore.EasingCurve
import animcore.FloatTween
*/
import app.api2.NotificationsService
import com.zenmefen.R
/* Left out of the build (README): copies recyclerview-selection's Range internals (imports), which no served version exposes.
import com.zenmefen.account.SelectionHost
import com.zenmefen.branches.Holder
*/
import com.zenmefen.notification.NotificationCallback
import com.zenmefen.notification.views.NotificationsFragment
import com.ixravel.solosdk.api.models.objects.notification.Notification
/* Left out of the build (README): copies ExoPlayer's extractor/datasource and ConstraintLayout internals (imports), which no served version exposes.
import constraints.ConstraintSnapshot
import datasource.HttpSource
import datasource.Source
import datasource.SourceFactory
import exocommon.ExoLog
import exocommon.ExoUtil
import exocommon.ParsableBuffer
import exoformat.TrackFormat
import extractor.LeafBox
import extractor.SampleSizeReader
import legacyextractor.LegacyLeafBox
import legacyextractor.LegacySampleSizeReader
import mediacommon.MediaLog
import mediacommon.MediaUtil
import mediacommon.ParsableData
import mediaformat.MediaFormatInfo
import platform.PlatformLevels
*/
import popup.ActionMenu
import popup.MenuActionListener
/* Left out of the build (README): copies Compose runtime's OffsetApplier internals (imports), which no served version exposes.
import runtime.NodeApplier
import runtime.RuntimeErrors
*/
import sdk.SoloClient
/* Left out of the build (README): copies recyclerview-selection's internals (imports), which no served version exposes.
import selection.SelectionController
*/
import com.zenmefen.utils.helper.SessionStore
/* Left out of the build (README): copies Compose text-input's OffsetMapping checks and firebase-messaging's Metadata internals (imports), which no served version exposes.
import textinput.OffsetTranslator
import validation.OffsetChecks
import wrappers.PackageWrappers
*/
import java.util.LinkedList

/**
 * One class serves many roles chosen by mode, and offset and length change meaning with it: Play
 * services version and registration type (4), fixed sample size and sample count (3, 8), root
 * index offset and down() depth (6), range begin and end (10), duration and delay (11), columns
 * and rows for the grid constructor.
 */
class MultiModeDelegate: MenuActionListener {
    val mode: Int
    val delegate: Any?
    var offset: Int = 0
    var length: Int = 0

    constructor(mContext: Context) {
        mode = 4
        length=0
        delegate=mContext
    }

    /* Left out of the build (README): copies firebase-messaging's Metadata internals (package-private), which no served version exposes.
    @Synchronized
    fun getPlayServicesVersionCode(): Int {
        // 0 means not looked up yet; only a found package is cached, so a missing one is looked up
        // again on every call.
        if (offset == 0) {
            val packageInfo: PackageInfo? = try {
                PackageWrappers.of(delegate as Context)
                    .getPackageInfo(0, "com.google.android.gms")
            } catch (e: PackageManager.NameNotFoundException) {
                Log.w("Metadata", "Failed to find package $e")
                null
            }
            if (packageInfo != null) {
                offset = packageInfo.versionCode
            }
        }
        return offset
    }

    @Synchronized
    fun resolveRegistrationType(): Int {
        // A nonzero type is cached; 0, returned when the permission is missing, is not, so that
        // check repeats.
        if (length != 0) {
            return length
        }
        val context: Context = delegate as Context
        val packageManager = context.packageManager
        if (PackageWrappers.of(context).context.packageManager
                .checkPermission("com.google.android.c2dm.permission.SEND", "com.google.android.gms")
            == PackageManager.PERMISSION_DENIED
        ) {
            Log.e("Metadata", "Google Play services missing or without correct permission.")
            return 0
        }


        // Before modern platforms, a service answering REGISTER selects type 1.
        if (!PlatformLevels.isModern()) {
            val queryIntentServices = packageManager.queryIntentServices(
                Intent("com.google.android.c2dm.intent.REGISTER").setPackage("com.google.android.gms"), 0
            )
            if (!queryIntentServices.isNullOrEmpty()) {
                length= 1
                return length
            }
        }
        val queryBroadcastReceivers = packageManager.queryBroadcastReceivers(
            Intent("com.google.iid.TOKEN_REQUEST").setPackage("com.google.android.gms"), 0
        )
        // With no TOKEN_REQUEST receiver, modern platforms fall back to 2 and older ones to 1;
        // either value is cached.
        return if (queryBroadcastReceivers.isNullOrEmpty()) {
            Log.w("Metadata", "Failed to resolve IID implementation package, falling back")
            (if (PlatformLevels.isModern()) 2 else 1).also {
                length = it
            }
        } else {
            length=2
            length
        }
    }
    */

    /* Left out of the build (README): copies ExoPlayer's stsz/stz2 SampleSizeBox readers and a DataSource.Factory, which no served version exposes.
    override fun readNextSampleSize(): Int {
        when(mode) {
            3->{
                // -1 means sizes vary, so each call reads the next table entry; otherwise every
                // sample has size offset.
                return if(offset==-1) (delegate as ParsableData).readUnsignedInt() else offset
            }
            else->{
                return if(offset ==-1) (delegate as ParsableBuffer).readUnsignedInt() else offset
            }
        }
    }

    override fun createSource(): Source {
        // offset, length and delegate go to HttpSource in that order.
        return HttpSource(offset, length, delegate as Holder)
    }

    override fun fixedSampleSize(): Int {
        return offset
    }

    override fun sampleCount(): Int {
        return length
    }
    */

    /* Left out of the build (README): copies Compose runtime's OffsetApplier and animation-core's TweenSpec internals, which no served version exposes.
    override fun move(index: Int, from: Int, to: Int) {
        // The offset applies only at depth 0, before any down(); indexes inside nested nodes pass
        // through unchanged.
        val offset = if (length == 0) offset else 0
        (delegate as NodeApplier).move(
            index + offset,
            from + offset,
            to
        )
    }

    override fun remove(index: Int, count: Int) {
        val offset = if (length == 0) offset else 0
        (delegate as NodeApplier).remove(
            index + offset,
            count
        )
    }

    override fun valueFromNanos(key: Long, object1: AnimVector?, object2: AnimVector?, object3: AnimVector?): AnimVector {
        return (delegate as com.google.firebase.messaging.o_2).i(
            key,
            object1,
            object2,
            object3
        )
    }

    override fun apply(node: Any?, block: Function2<*, *, *>) {
        (delegate as NodeApplier).apply(node, block as Function2<Any?, Any?, Unit>)
    }

    override fun insertTopDown(index: Int, instance: Any?) {
        (delegate as NodeApplier).insertTopDown(index + if (length == 0) offset else 0, instance)
    }

    override fun current(): Any? {
        return (delegate as NodeApplier).current()
    }
    */

    override fun onMenuAction() {
        // length holds the clicked item's list position and offset the chosen menu item id; ids
        // other than marketPlaceNotification do nothing.
        val fr=(delegate as ActionMenu).host.fragment as NotificationsFragment
        val i=length
        when(offset){
            R.id.marketPlaceNotification-> {
                val id = ((fr.adapter!!.items as LinkedList<*>)[i] as Notification).id

                val adapter: NotificationsAdapter = fr.adapter!!
                val sdk  = SoloClient.getInstance()

                sdk.enqueue(
                    (sdk.service as NotificationsService).deleteNotification(
                        SessionStore.current.accessToken(),
                        id
                    ), NotificationCallback(
                        adapter,
                        1
                    )
                )
            }
        }
    }

    /* Left out of the build (README): copies Compose animation-core's spec, text-input's OffsetMapping checks and runtime's OffsetApplier internals, which no served version exposes.
    override fun delayMillis(): Int {
        return length
    }

    override fun originalToTransformed(position: Int): Int {
        val transformed = (delegate as OffsetTranslator).originalToTransformed(position)
        // Only positions within 0..offset are checked against length; others pass through
        // unchecked.
        if (position >= 0 && position <= offset) {
            OffsetChecks.checkOriginalToTransformed(transformed, length, position)
        }
        return transformed
    }

    override fun insertBottomUp(index: Int, value: Any?) {
        val offset = if (length == 0) offset else 0
        (delegate as NodeApplier).insertBottomUp(
            index + offset,
            value
        )
    }

    override fun durationMillis(): Int {
        return offset
    }

    /**
     * length counts nested down() calls; each up() must match one.
     */
    override fun down(instance: Any?) {
        length++
        (delegate as NodeApplier).down(instance)
    }

    override fun clear() {
        (delegate as NodeApplier).clear()
    }
    */

    override fun toString(): String {

        when(mode){
            0->{
                val i1 = offset
                val j1 = length
                // Each cell takes two characters plus one newline per row: 3 columns by 2 rows
                // gives 3·2·2+2 = 14.
                val stringbuilder = StringBuilder(i1 * j1 * 2 + 2)
                for (i in 0 until j1) {
                    val abyte = (delegate as Array<ByteArray>)[i]
                    for (i2 in 0 until i1) {
                        when (abyte[i2].toInt()) {
                            // Values other than 0 and 1 print as two spaces, keeping columns
                            // aligned.
                            0 -> stringbuilder.append(" 0")
                            1 -> stringbuilder.append(" 1")
                            else -> stringbuilder.append("  ")
                        }
                    }
                    stringbuilder.append('\n')
                }
                return stringbuilder.toString()
            }
            10-> {
                return "Range{begin=${offset}, end=${length}}"
            }
        }
        return super.toString()


    }

    /* Left out of the build (README): copies Compose text-input's OffsetMapping checks, animation-core's spec and runtime's OffsetApplier internals, which no served version exposes.
    override fun transformedToOriginal(position: Int): Int {
        val original = (delegate as OffsetTranslator).transformedToOriginal(position)
        // Positions within 0..length are checked against offset; others pass through unchecked.
        if (position >= 0 && position <= length) {
            OffsetChecks.checkTransformedToOriginal(original, offset, position)
        }
        return original
    }

    override fun velocityFromNanos(key: Long, object1: AnimVector?, object2: AnimVector?, object3: AnimVector?): AnimVector {
        return (delegate as com.google.firebase.messaging.o_2).u(
            key,
            object1,
            object2,
            object3
        )
    }

    override fun up() {
        // An up() with no pending down() is reported before the count can go negative.
        if (length <= 0) {
            RuntimeErrors.runtimeError("OffsetApplier up called with no corresponding down")
        }
        length--
        (delegate as NodeApplier).up()
    }
    */

    fun getByte(i: Int, j: Int): Byte {
        // The grid is stored row-major, so i is the column and j the row.
        return (delegate as Array<ByteArray>)[j][i]
    }

    fun setByte(i: Int, j: Int, aByte: Int) {
        (delegate as Array<ByteArray>)[j][i] = aByte.toByte()
    }

    fun setFlag(i: Int, j: Int, bool: Boolean) {
        (delegate as Array<ByteArray>)[j][i] = (if (bool) 1 else 0).toByte()
    }
/* Left out of the build (README): copies recyclerview-selection's GridModel range internals, which no served version exposes.

    // Range type 0 updates the regular selection, type 1 the provisional one.
    fun updateForRange(startColumn: Int, endColumn: Int, startRow: Int, visibility: Boolean) {
        val parent = (delegate as SelectionHost).tracker as SelectionController
        val keyProvider = parent.keyProvider
        when (startRow) {
            0 -> {
                // Bounds are inclusive; an end below the start throws IllegalArgumentException.
                Preconditions.checkArgument(endColumn >= startColumn)
                for (row in startColumn..endColumn) {
                    val deleteAt = keyProvider.keyAt(row)
                    // Rows without a key are skipped.
                    if (deleteAt != null) {
                        if (visibility) {
                            parent.select(deleteAt)
                        } else {
                            parent.deselect(deleteAt)
                        }
                    }
                }
            }
            1 -> {
                val selection = parent.selection
                Preconditions.checkArgument(endColumn >= startColumn)
                for (row in startColumn..endColumn) {
                    val deleteAt = keyProvider.keyAt(row)
                    if (deleteAt != null) {
                        if (visibility) {
                            // Items already selected are neither made provisional nor notified.
                            if (!selection.selected.contains(deleteAt)) {
                                selection.provisional.add(deleteAt)
                            } else {
                                continue
                            }
                        } else {
                            selection.provisional.remove(deleteAt)
                        }
                        parent.notifyItemChanged(deleteAt, visibility)
                    }
                }
                // One change notification is sent after the whole range.
                parent.notifySelectionChanged()
            }
            else -> {
                throw IllegalArgumentException("Invalid range type: $startRow")
            }
        }
    }
*/

    constructor(delegate: Any?, offset: Int, length: Int, mode: Int) {
        this.mode = mode
        this.delegate = delegate
        this.offset = offset
        this.length = length
    }

    constructor(columns: Int, rows: Int, mode: Int) {
        this.mode = mode
        when (mode) {
            13 -> {
                delegate = null
                offset = columns
                // The row count is kept modulo 8 with 0 mapped to 8: rows 10 gives 2, rows 16
                // gives 8.
                val bits = rows and 7
                length = if (bits == 0) 8 else bits
            }
            else -> {
                // Cells start at 0, so a fresh grid prints " 0" in every cell.
                delegate = Array(rows) { ByteArray(columns) }
                offset = columns
                length = rows
            }
        }
    }

    /* Left out of the build (README): copies recyclerview-selection's Range and a library pool's internals, which no served version exposes.
    constructor(begin: Int, owner: SelectionHost) {
        mode = 10
        // end stays -1 until set.
        length = -1
        offset = begin
        delegate = owner
    }

    constructor(mode: Int) {
        this.mode = mode
        when (mode) {
            13 -> {
                delegate = arrayOfNulls<MultiModeDelegate>(256)
                offset = 0
                length = 0
            }
            else -> {
                delegate = Holder(17)
                offset = 8000
                length = 8000
            }
        }
    }
    */

    /* Left out of the build (README): copies ConstraintLayout's ConstraintSet XML parser and Compose runtime's OffsetApplier internals, which no served version exposes.
    constructor(context: Context, parser: XmlResourceParser) {
        mode = 12
        delegate = ArrayList<Any?>()
        length = -1
        // The typed array is recycled after reading; the id goes to offset and the constraints
        // resource id to length.
        val array = context.obtainStyledAttributes(Xml.asAttributeSet(parser), styleable.State)
        val indexCount = array.indexCount
        for (i in 0 until indexCount) {
            val index = array.getIndex(i)
            if (index == styleable.State_android_id) {
                offset = array.getResourceId(index, offset)
            } else if (index == styleable.State_constraints) {
                val resourceId = array.getResourceId(index, length)
                length = resourceId
                val resourceTypeName = context.resources.getResourceTypeName(resourceId)
                context.resources.getResourceName(resourceId)
                // Only a layout resource is inflated and captured.
                if ("layout" == resourceTypeName) {
                    ConstraintSnapshot().capture(LayoutInflater.from(context).inflate(resourceId, null) as ConstraintLayout)
                }
            }
        }
        array.recycle()
    }

    constructor(applier: NodeApplier, offset: Int) {
        mode = 6
        delegate = applier
        this.offset = offset
    }
    */

    constructor(offset: Int, length: Int, callback: Function0<*>) {
        mode = 1
        this.offset = offset
        this.length = length
        delegate = callback
    }

    /* Left out of the build (README): copies Compose animation-core's TweenSpec and ExoPlayer's SampleSizeBox (stsz/stz2) internals, which no served version exposes.
    constructor(durationMillis: Int, delayMillis: Int, easing: EasingCurve) {
        mode = 11
        offset = durationMillis
        length = delayMillis
        // Duration and delay are also kept in offset and length so durationMillis and delayMillis
        // return them directly.
        delegate = com.google.firebase.messaging.o_2(FloatTween(durationMillis, delayMillis, easing))
    }

    constructor(box: LegacyLeafBox, format: TrackFormat) {
        mode = 8
        delegate = box.data
        (delegate as ParsableBuffer).skipBytes(12)
        // Box data begins with the 8-byte header and 4-byte version and flags, skipped above, so
        // this reads the fixed sample size.
        var sampleSize = (delegate as ParsableBuffer).readUnsignedInt()
        if ("audio/raw" == format.sampleMimeType) {
            val frameSize = ExoUtil.pcmFrameSize(format.pcmEncoding, format.channelCount)
            // Raw PCM samples must be whole frames: with 16-bit stereo (4-byte frames) an stsz
            // size of 6 or 0 is replaced by 4.
            if (sampleSize == 0 || sampleSize % frameSize != 0) {
                ExoLog.warn("AtomParsers",
                        "Audio sample size mismatch. stsd sample size: " + frameSize + ", stsz sample size: " + sampleSize)
                sampleSize = frameSize
            }
        }
        // An stsz size of 0 means sizes are listed per sample; it is stored as -1 so
        // readNextSampleSize reads them.
        offset = if (sampleSize == 0) -1 else sampleSize
        length = (delegate as ParsableBuffer).readUnsignedInt()
    }

    constructor(box: LeafBox, format: MediaFormatInfo) {
        mode = 3
        delegate = box.data
        (delegate as ParsableData).skipBytes(12)
        // Same layout and PCM rule as the constructor above.
        var sampleSize = (delegate as ParsableData).readUnsignedInt()
        if ("audio/raw" == format.sampleMimeType) {
            val frameSize = MediaUtil.pcmFrameSize(format.pcmEncoding, format.channelCount)
            if (sampleSize == 0 || sampleSize % frameSize != 0) {
                MediaLog.warn("AtomParsers",
                        "Audio sample size mismatch. stsd sample size: " + frameSize + ", stsz sample size: " + sampleSize)
                sampleSize = frameSize
            }
        }
        offset = if (sampleSize == 0) -1 else sampleSize
        length = (delegate as ParsableData).readUnsignedInt()
    }
    */
}
