package app.push

/* Left out of the build (README): imports of the library copies left out below.
import actions.Action

*/
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri

import androidx.core.util.Preconditions
/* Left out of the build (README): imports of the library copies left out below.
import androidx.databinding.e_2
import androidx.databinding.x_2
import androidx.databinding.y_2
import androidx.databinding.z_2

*/
import app.api.SoloApi

/* Left out of the build (README): imports of the library copies left out below.
import bitmap.DecodeListener

*/
import com.google.android.material.R
/* Left out of the build (README): imports of the library copies left out below.
import com.google.firebase.messaging.o_2
*/
import com.zenmefen.utils.helper.AppHelper
/* Left out of the build (README): imports of the library copies left out below.
import com.zenmefen.utils.helper.ConceptsState
*/
import com.zenmefen.utils.helper.DynamicHolder
import com.zenmefen.utils.helper.SessionStore
import com.zenmefen.utils.helper.SessionStore2

/* Left out of the build (README): imports of the library copies left out below.
import crypto.EngineFactory

import dvb.DvbSubtitleParser

*/
import logging.Logger2 as ErrorHandler

import eventreport.Logger2

/* Left out of the build (README): imports of the library copies left out below.
import extractor.ExtractorSink
import extractor.InputSource
import extractor.ModuleSelection
import extractor.Mp4VttSubtitleParser
import extractor.SeekTable
import extractor.TrackSink
import extractor.UnseekableTable

*/
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.lang.ref.ReferenceQueue
import java.security.KeyPairGenerator
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.Objects

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ErrorReporter

/* Left out of the build (README): imports of the library copies left out below.
import legacyextractor.LegacyExtractorOutput
import legacyextractor.LegacySeekMap
import legacyextractor.LegacyTrackOutput

*/
import app.hydra.PushStub

/* Left out of the build (README): imports of the library copies left out below.
import loading.StreamParser

import media.MediaFormat

import modules.ModuleVersionPolicy
import modules.ModuleVersions

import ogg.StreamSeeker

*/
import org.json.JSONObject

/* Left out of the build (README): imports of the library copies left out below.
import parsing.ValueParsers

import pool.BitmapCache

*/
import app.solo.ResultCallback

/* Left out of the build (README): imports of the library copies left out below.
import resources.ColorResources

*/
/* Left out of the build (README): firebase-sessions' SessionInfo copy (onSessionEvent, left out below). import session.SessionInfo */

/* Left out of the build (README): imports of the library copies left out below.
import shape.FixedCornerSize
import shape.ShapeModels

import ssa.SsaSubtitleParser

import streams.LoadableInputStream

import subrip.SubripSubtitleParser

import subtitle.CueParser
import subtitle.ParserFactory

import text.StringUtils

import ttml.TtmlSubtitleParser

import tx3g.Tx3gSubtitleParser

*/
/**
 * The type code selects behaviour in onSuccess and toString. Most interface members either do
 * nothing or throw UnsupportedOperationException, whatever the type.
 */
open class ActionHandler(val type: Int) : ResultCallback {
/* Left out of the build (README): supertypes of the library copies left out below: ExtractorSink, ErrorReporter, EngineFactory,
    StreamParser, DecodeListener, ParserFactory, Action, e_2, LegacyExtractorOutput, StreamSeeker,
    ModuleVersionPolicy {
*/

    companion object {

        @JvmField
        var sharedInstance: ActionHandler? = null

        /**
         * True only when "senderSource" is present and its value contains the checked substring,
         * case-sensitively. A null or non-String value makes the cast throw, which is caught and
         * logged, so the result is false.
         */
        @JvmStatic
        fun isFromHydraSender(payload: Map<*, *>): Boolean {
            try {
                return payload.containsKey("senderSource") &&
                        (payload["senderSource"] as String).contains("capillary", false)
            } catch (e: Exception) {
                Logger2.verbose("Error : " + e.message + " isFromHydraPlatform() ")
                return false
            }
        }

/* Left out of the build (README): copies Material's calendar item style (MaterialCalendarItem/ColorResources/ShapeAppearanceModel) internals, which no served version exposes.
        @JvmStatic
        fun fromStyleResource(context: Context, styleResId: Int): ActionHandler {
            // A styleResId of 0 throws IllegalArgumentException before any attributes are read.
            Preconditions.checkArgument(
                styleResId != 0, "Cannot create a CalendarItemStyle with a styleResId of 0")
            val taiStyle =
                context.obtainStyledAttributes(
                    styleResId, R.styleable.MaterialCalendarItem)
            val insetLeft =
                taiStyle.getDimensionPixelOffset(
                    R.styleable.MaterialCalendarItem_android_insetLeft, 0)
            val insetTop =
                taiStyle.getDimensionPixelOffset(
                    R.styleable.MaterialCalendarItem_android_insetTop, 0)
            val insetRight =
                taiStyle.getDimensionPixelOffset(
                    R.styleable.MaterialCalendarItem_android_insetRight, 0)
            val insetBottom =
                taiStyle.getDimensionPixelOffset(
                    R.styleable.MaterialCalendarItem_android_insetBottom, 0)
            val insets = Rect(insetLeft, insetTop, insetRight, insetBottom)
            ColorResources.getColorStateList(
                context,
                taiStyle,
                R.styleable.MaterialCalendarItem_itemFillColor)
            ColorResources.getColorStateList(
                context,
                taiStyle,
                R.styleable.MaterialCalendarItem_itemTextColor)
            ColorResources.getColorStateList(
                context,
                taiStyle,
                R.styleable.MaterialCalendarItem_itemStrokeColor)
            taiStyle.getDimensionPixelSize(R.styleable.MaterialCalendarItem_itemStrokeWidth, 0)
            val itemShapeAppearanceResId =
                taiStyle.getResourceId(R.styleable.MaterialCalendarItem_itemShapeAppearance, 0)
            val itemShapeAppearanceOverlayResId =
                taiStyle.getResourceId(R.styleable.MaterialCalendarItem_itemShapeAppearanceOverlay, 0)
            ShapeModels
                .builder(
                    context, itemShapeAppearanceResId, itemShapeAppearanceOverlayResId, FixedCornerSize(0))
                .build()
            // The TypedArray must not be read after recycle, so every attribute is read before
            // this call.
            taiStyle.recycle()
            val handler = ActionHandler(19)
            // Missing inset attributes default to 0, which passes these checks. A negative inset
            // throws here, after the attributes have already been recycled.
            Preconditions.checkArgumentNonnegative(insets.left)
            Preconditions.checkArgumentNonnegative(insets.top)
            Preconditions.checkArgumentNonnegative(insets.right)
            Preconditions.checkArgumentNonnegative(insets.bottom)
            return handler
        }
*/
    }

/* Left out of the build (README): copies kotlin-reflect's deserialization ErrorReporter and media3's extractor/seek-table internals, which no served version exposes.
    override fun reportCannotInferVisibility(descriptor: CallableMemberDescriptor) {
    }

    override fun reportIncompleteHierarchy(descriptor: ClassDescriptor, unresolvedSuperClasses: List<String>) {
    }

    // A seek table without seek points and an unset duration
    override fun createDefaultValue(): SeekTable {
        // This value is Long.MIN_VALUE + 1, not Long.MIN_VALUE itself.
        return UnseekableTable(-9223372036854775807L)
    }

    override fun onDelay(position: Long) {
    }

    override fun onReset() {
    }
*/

    /**
     * A null data is saved as the text "null". Types 11 and 20 also send a language update, and
     * its callback carries the same type code.
     */
    override fun onSuccess(data: Any?) {
        when (this.type) {
            9 -> {
                AppHelper.saveDeviceInfo(data.toString())
            }
            10 -> {

                // Only a JSONObject is stored. Any other payload is ignored, and a failure while
                // storing is printed, not rethrown.
                if (data is JSONObject) {
                    try {
                        SessionStore.getInstance().setConsumerData(data.toString())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            11 -> {
                AppHelper.saveDeviceInfo(data.toString())
                if (SessionStore2.getInstance().hasCustomer()) {
                    // A logged-in session with an empty user id skips the language update.
                    if (SessionStore2.getInstance().getUserId().isNotEmpty())
                        SoloApi.createPaymentService().updateLanguage(
                            SessionStore2.getInstance().getUserId(),
                            DynamicHolder.getInstance().localeTag,
                            PushStub(11)
                        )
                }
            }
            20 -> {
                AppHelper.saveDeviceInfo(data.toString())
                if (SessionStore2.getInstance().hasCustomer()) {
                    if (SessionStore2.getInstance().getUserId().isNotEmpty())
                        SoloApi.createPaymentService().updateLanguage(
                            SessionStore2.getInstance().getUserId(),
                            DynamicHolder.getInstance().localeTag,
                            PushStub(20)
                        )
                }
            }
            else -> {
                AppHelper.saveDeviceInfo(data.toString())
            }
        }
    }

/* Left out of the build (README): copies media3's legacy extractor outputs, stream parsers, Glide's bitmap decode callback and the JCA engine factory internals, which no served version exposes.
    override fun createLegacyTransform(
        unit: Int,
        pos: Int
    ): TrackSink {

        throw UnsupportedOperationException()
    }

    override fun createLegacyMetrics(
        UNKNOWN_FIELD_NUMBER: Int,
        formatProto: Int
    ): LegacyTrackOutput {

        throw UnsupportedOperationException()
    }

    @Throws(IOException::class)
    override fun parse(uri: Uri, stream: LoadableInputStream): Any {
        // Only the first line is parsed, decoded with the platform default charset. The stream is
        // not closed here.
        val reader = BufferedReader(InputStreamReader(stream))

        return ValueParsers.parse(reader.readLine())
    }

    override fun onBitmapReady(
        resource: BitmapCache?,
        bitmap: Bitmap?
    ) {
    }

    override fun o(
        binding: y_2,
        localFieldId: Int,
        referenceQueue: ReferenceQueue<y_2>
    ): z_2? {
        return x_2(binding, localFieldId, referenceQueue).a
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun getInstance(algorithm: String, provider: Provider?): Any {
        // A null provider falls back to the default provider lookup. An unknown algorithm throws
        // NoSuchAlgorithmException in both paths.
        if (provider == null) {
            return KeyPairGenerator.getInstance(algorithm)
        }
        return KeyPairGenerator.getInstance(algorithm, provider)
    }

    override fun getUnknownId(input: InputSource): Long {
        // Every input gets -1.
        return -1
    }
*/

    override fun toString(): String {
        return when (this.type) {
            // Only type 28 has its own name. Every other type uses the default Object text.
            28 -> "EmptyAction"
            else -> super.toString()
        }
    }

/* Left out of the build (README): copies media3's DefaultSubtitleParserFactory (text MIME types, decoders), GMS dynamite's VersionPolicy, GMS signature checks and firebase-sessions' SessionInfo listener internals, which no served version exposes.
    override fun notSupported() {
        when (this.type) {
            1 -> throw UnsupportedOperationException()
            else -> throw UnsupportedOperationException()
        }
    }

    /**
     * Returns 2 for dvbsubs, pgs, mp4-vtt and tx3g, and 1 for vtt, ssa, subrip and ttml. This must
     * cover the same eight MIME types as isTextMimeType and createDecoder. Any other type,
     * including null, throws IllegalArgumentException.
     */
    override fun getTextType(format: MediaFormat): Int {
        return when (val mimeType = format.sampleMimeType) {
            "application/dvbsubs",
            "application/pgs",
            "application/x-mp4-vtt" -> 2
            "text/vtt" -> 1
            "application/x-quicktime-tx3g" -> 2
            "text/x-ssa",
            "application/x-subrip",
            "application/ttml+xml" -> 1
            else -> throw IllegalArgumentException(StringUtils.concat("Unsupported MIME type: ", mimeType))
        }
    }

    override fun isTextMimeType(format: MediaFormat): Boolean {
        val mimeType = format.sampleMimeType
        // Objects.equals accepts a null MIME type and returns false for it instead of throwing.
        return Objects.equals(mimeType, "text/x-ssa")
                || Objects.equals(mimeType, "text/vtt")
                || Objects.equals(mimeType, "application/x-mp4-vtt")
                || Objects.equals(mimeType, "application/x-subrip")
                || Objects.equals(mimeType, "application/x-quicktime-tx3g")
                || Objects.equals(mimeType, "application/pgs")
                || Objects.equals(mimeType, "application/dvbsubs")
                || Objects.equals(mimeType, "application/ttml+xml")
    }

    // Prefers the remote module version and falls back to the local one
    override fun loadDynamicModule(context: Context, moduleId: String, versions: ModuleVersions): ModuleSelection {
        val result = ModuleSelection()

        // A remote version of 0 counts as absent. When the remote version is used, the local
        // version is never queried.
        result.remoteVersion = versions.getRemoteVersion(context, moduleId, true)
        if (result.remoteVersion != 0) {
            result.selection = 1
            return result
        }

        result.localVersion = versions.getLocalVersion(context, moduleId)
        // When both versions are 0, selection keeps the default that ModuleSelection gives it.
        if (result.localVersion != 0) {
            result.selection = -1
        }

        return result
    }

    /**
     * The SSA, tx3g and DVB parsers are built from the format's initializationData. The other
     * parsers ignore it.
     */
    override fun createDecoder(format: MediaFormat): CueParser {
        return when (val mimeType = format.sampleMimeType) {
            "application/x-subrip" -> SubripSubtitleParser()
            "text/x-ssa" -> SsaSubtitleParser(format.initializationData)
            "text/vtt" -> ConceptsState(6)
            "application/ttml+xml" -> TtmlSubtitleParser()
            "application/x-mp4-vtt" -> Mp4VttSubtitleParser(1)
            "application/x-quicktime-tx3g" -> Tx3gSubtitleParser(format.initializationData)
            "application/pgs" -> o_2(10)
            "application/dvbsubs" -> DvbSubtitleParser(format.initializationData)
            else -> throw IllegalArgumentException(StringUtils.concat("Unsupported MIME type: ", mimeType))
        }
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getSignatures(packageManager: PackageManager, pkgName: String): Array<Signature>? {
        // An unknown package throws NameNotFoundException. The returned array can be null.
        @SuppressLint("PackageManagerGetSignatures") val packageInfo =
            packageManager.getPackageInfo(pkgName, PackageManager.GET_SIGNATURES)
        return packageInfo.signatures
    }

    fun onSessionEvent(session: SessionInfo, from: Int, to: Int) {
    }

    override fun onBindingChanged(newDataBinding: SeekTable) {
        throw UnsupportedOperationException()
    }

    override fun onEventFailed(failure: LegacySeekMap) {
        throw UnsupportedOperationException()
    }
*/

    override fun onError(error: Any?) {
        when (this.type) {
            // Every type routes the error to the same handler.
            11, 9, 20, 10 -> {
                ErrorHandler.logError(error)
            }

            else -> {
                ErrorHandler.logError(error)
            }
        }
    }
}
