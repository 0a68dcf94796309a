package app.menu.adapters

/* Left out of the build (README): copies ExoPlayer's MediaCodecUtil, Compose's platform typeface loader, OkHttp's Platform, Material's tab indicator interpolator, Tink's cipher factory, Glide's keys and Play services' task continuation internals, which no served version exposes.
import W9.a_2
*/
/* Left out of the build (README): copies ExoPlayer's MediaCodecUtil, Compose's platform typeface loader, OkHttp's Platform, Material's tab indicator interpolator, Tink's cipher factory, Glide's keys and Play services' task continuation internals, which no served version exposes.
import oa.B_2
*/
/* Left out of the build (README): unreached case; its names (app.orders.OrderCallback(kind)) match no project or served class.
import app.orders.OrderCallback
*/
import app.api.SoloApi
import mapping.AnalyticsItemMapper
import json.GsonProvider
import logging.Logger2
import app.solo.ResultCallback
import app.permission.MainPresenter
import com.zenmefen.utils.helper.SessionStore2
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaMetadataRetriever
import android.os.ParcelFileDescriptor
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.zenmefen.utils.helper.AppHelper
import com.zenmefen.utils.helper.SessionStore
import com.ixravel.solosdk.api.models.objects.Integration
import java.security.MessageDigest
import java.security.Provider
import java.util.ArrayList
import java.util.Arrays
import javax.crypto.Cipher
/* Left out of the build (README): copies ExoPlayer's MediaCodecUtil, Compose's platform typeface loader, OkHttp's Platform, Material's tab indicator interpolator, Tink's cipher factory, Glide's keys and Play services' task continuation internals, which no served version exposes.
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
*/
import okhttp3.Protocol
import okio.Buffer
import org.json.JSONException
import org.json.JSONObject

open class SwitchingCallback(val variant: Int) :
    ResultCallback
    /* Left out of the build (README): copies ExoPlayer's MediaCodecUtil, Compose's platform typeface loader, OkHttp's Platform, Material's tab indicator interpolator, Tink's cipher factory, Glide's keys and Play services' task continuation internals, which no served version exposes.
    , Q4.I_2, W4.g_2, Xa.k,
    SourceElement, Q9.c_2, H4.j, e1.G_2,
    q2.v_2
    */ {

    /**
     * This constructor always builds variant 20.
     */
    constructor(presenter: MainPresenter) : this(20)

    /* Left out of the build (README): copies ExoPlayer's MediaCodecUtil, Compose's platform typeface loader, OkHttp's Platform, Material's tab indicator interpolator, Tink's cipher factory, Glide's keys and Play services' task continuation internals, which no served version exposes.
    companion object {
        @JvmStatic
        fun formatHtmlFragment(area: p7.d_2, fragment: String): String {
            // The fragment arrives escaped. The substring below drops its first and last
            // characters, so input shorter than two characters throws.
            val unescaped: String = fragment.replace("\\u003C", "<").replace("\\n", "").replace("\\\"", "\"")
            return String.format(
                "<html id=\"%s\" data-rect=\"%d,%d,%d,%d\">%s</html>",
                area.a,
                area.b,
                area.c,
                area.d,
                area.e,
                unescaped.substring(1, unescaped.length - 1)
            )
        }

        @JvmStatic
        fun interpolateCurve(
            originalXPoints: FloatArray,
            originalYPoints: FloatArray,
            value: Float
        ): Float {
            val absValue: Float = Math.abs(value)
            val fSignum: Float = Math.signum(value)
            val searchIndex: Int = Arrays.binarySearch(originalXPoints, absValue)
            if (searchIndex >= 0) {
                return fSignum * originalYPoints[searchIndex]
            }
            // This turns a negative binary search result into the index of the nearest lower X
            // point. -1 means below the first point.
            val index: Int = -(searchIndex + 1) - 1
            // Past the last point the curve is extended along the line from the origin through
            // that point. For X=[1,3], Y=[2,6], value 5 gives (6/3)*5 = 10.
            if (index >= originalXPoints.size - 1) {
                val currentX: Float = originalXPoints[originalXPoints.size - 1]
                val currentY: Float = originalYPoints[originalXPoints.size - 1]
                if (currentX == 0.0f) {
                    return 0.0f
                }
                return (currentY / currentX) * value
            }

            val lowerX: Float
            val upperX: Float
            val lowerY: Float
            val upperY: Float

            // Below the first point the curve runs from (0,0). For X=[1,3], Y=[2,6], value 0.5
            // gives 1.
            if (index == -1) {
                lowerX = 0.0f
                lowerY = 0.0f
                upperX = originalXPoints[0]
                upperY = originalYPoints[0]
            } else {
                lowerX = originalXPoints[index]
                upperX = originalXPoints[index + 1]
                lowerY = originalYPoints[index]
                upperY = originalYPoints[index + 1]
            }
            // Between two points the result is linear. For X=[1,3], Y=[2,6], value -2 gives
            // fraction 0.5 and (4*0.5+2)*-1 = -4.
            val lerpFraction =
                if (upperX == lowerX) 0.0f else (absValue - lowerX) / (upperX - lowerX)
            return ((upperY - lowerY) * Math.max(0.0f, Math.min(1.0f, lerpFraction)) + lowerY) * fSignum
        }

        @JvmStatic
        fun toProtocolNames(protocols: List<Protocol>): ArrayList<String> {
            val filtered = ArrayList<Protocol>()
            for (protocol in protocols) {
                // HTTP_1_0 is always left out of the returned names.
                if (protocol != Protocol.HTTP_1_0) {
                    filtered.add(protocol)
                }
            }
            val names = ArrayList<String>(filtered.size)
            for (protocol in filtered) {
                names.add(protocol.toString())
            }
            return names
        }

        @JvmStatic
        fun getIndicatorRect(layout: TabLayout, tabView: View?): RectF {
            // A missing tab yields an empty rect.
            if (tabView == null) {
                return RectF()
            }
            // If layout.H is set or the view is not a Ba.k, the whole tab bounds are used rather
            // than the content bounds.
            if (layout.H || tabView !is Ba.k) {
                return RectF(
                    tabView.getLeft().toFloat(),
                    tabView.getTop().toFloat(),
                    tabView.getRight().toFloat(),
                    tabView.getBottom().toFloat()
                )
            }
            val tabViewContentBounds: Ba.k = tabView
            var contentWidth: Int = tabViewContentBounds.getContentWidth()
            val contentHeight: Int = tabViewContentBounds.getContentHeight()
            val minWidth: Int = B_2.a(tabViewContentBounds.getContext(), 24).toInt()
            // The content width is never narrower than the value B_2.a gives for 24.
            if (contentWidth < minWidth) {
                contentWidth = minWidth
            }
            val centerX: Int = (tabViewContentBounds.getLeft() + tabViewContentBounds.getRight()) / 2
            val centerY: Int = (tabViewContentBounds.getTop() + tabViewContentBounds.getBottom()) / 2
            return RectF(
                (centerX - contentWidth / 2).toFloat(),
                (centerY - contentHeight / 2).toFloat(),
                (centerX + contentWidth / 2).toFloat(),
                (centerY + centerX / 2).toFloat()
            )
        }

        @JvmStatic
        fun encodeProtocols(protocols: List<Protocol>): ByteArray {
            val result : Buffer = Buffer()
            // Each name is written as one length byte followed by its UTF-8 text. For example,
            // HTTP_1_1 and HTTP_2 give 8 "http/1.1" 2 "h2". The length is a char count, so it
            // matches the byte count only for ASCII names.
            for (protocol : String in toProtocolNames(protocols)) {
                    result.writeByte(protocol.length)
                    result.writeUtf8(protocol)
                }
            return result.readByteArray(result.size)
        }

        @JvmStatic
        fun createTypeface(familyName: String?, fontWeight: e1.A_2, style: Int): Typeface {
            // With no family, style 0 and weight e1.A_2.f, the shared Typeface.DEFAULT is returned
            // directly.
            if (style == 0 && fontWeight == e1.A_2.f && (familyName == null || familyName.length == 0)) {
                return Typeface.DEFAULT
            }
            val androidStyle: Int = X6.i_2.m(fontWeight, style)
            if (familyName == null || familyName.isEmpty()) {
                return Typeface.defaultFromStyle(androidStyle)
            }
            return Typeface.create(familyName, androidStyle)
        }

        @JvmStatic
        fun isDalvik(): Boolean {
            // Comparing from the constant side keeps a missing property from throwing.
            return "Dalvik" == System.getProperty("java.vm.name")
        }
    }

    fun updateIndicatorBounds(
        layout: TabLayout,
        startTab: View?,
        endTab: View?,
        fraction: Float,
        indicator: Drawable
    ) {
        val startRect: RectF = getIndicatorRect(layout, startTab)
        val endRect: RectF = getIndicatorRect(layout, endTab)
        // Only left and right are blended from start to end by fraction. Top and bottom keep the
        // drawable's current bounds.
        indicator.setBounds(
            a_2.c(startRect.left.toInt(), fraction, endRect.left.toInt()),
            indicator.bounds.top,
            a_2.c(startRect.right.toInt(), fraction, endRect.right.toInt()),
            indicator.bounds.bottom
        )
    }
    */

    /* Left out of the build (README): copies ExoPlayer's MediaCodecUtil, Compose's platform typeface loader, OkHttp's Platform, Material's tab indicator interpolator, Tink's cipher factory, Glide's keys and Play services' task continuation internals, which no served version exposes.
    override fun i(listener: W4.i_2) {
    }
    */

    override fun toString(): String {
        // Only variant 25 prints as "NO_SOURCE".
        return if (this.variant != 25) {
            super.toString()
        } else {
            "NO_SOURCE"
        }
    }

    /* Left out of the build (README): copies ExoPlayer's MediaCodecUtil, Compose's platform typeface loader, OkHttp's Platform, Material's tab indicator interpolator, Tink's cipher factory, Glide's keys and Play services' task continuation internals, which no served version exposes.
    override fun e(): Boolean {
        return false
    }

    override fun b(displayType: String, type: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean {
        // This returns true only for secure-playback with video/avc. The capabilities are not
        // consulted.
        return ("secure-playback" == displayType) && ("video/avc" == type)
    }

    override fun c(displayType: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean {
        return false
    }

    override fun l(
        retriever: MediaMetadataRetriever,
        source: Any
    ) {
        // source must be a ParcelFileDescriptor, or the cast throws.
        retriever.setDataSource((source as ParcelFileDescriptor).getFileDescriptor())
    }

    override fun g(key: ByteArray, aad: Any?, digest: MessageDigest) {
    }

    override fun m(listener: W4.i_2) {
        listener.onStart()
    }

    override fun h(fontFamily: e1.C_2, fontWeight: e1.A_2, style: Int): Typeface {
        val typeface: String = fontFamily.f

        // The weight is grouped by hundreds to pick a suffix. For example, 300 gives "-light" and
        // 500 gives "-medium". Groups 4, 6, 7 and any value outside 0..10 keep the bare family
        // name.
        val weightGroup: Int = fontWeight.a / 100
        val name = if (weightGroup in 0..1) {
            "$typeface-thin"
        } else if (weightGroup in 2..3) {
            "$typeface-light"
        } else if (weightGroup == 4) {
            typeface
        } else if (weightGroup == 5) {
            "$typeface-medium"
        } else if (weightGroup in 6..7) {
            typeface
        } else if (weightGroup in 8..10) {
            "$typeface-black"
        } else {
            typeface
        }

        val resolved: Typeface? = if (name.length == 0) {
            null
        } else {
            val localTypeface: Typeface = createTypeface(name, fontWeight, style)
            // The suffixed face is kept only when it differs from both default faces for this
            // weight and style. Otherwise the plain family is used.
            if (localTypeface != Typeface.create(
                    Typeface.DEFAULT,
                    X6.i_2.m(fontWeight, style)
                ) && localTypeface != createTypeface(null, fontWeight, style)
            ) {
                localTypeface
            } else {
                null
            }
        }

        return resolved ?: createTypeface(fontFamily.f, fontWeight, style)
    }

    override fun n(fontWeight: e1.A_2, style: Int): Typeface {
        return createTypeface(null, fontWeight, style)
    }

    override fun d(): Int {
        return MediaCodecList.getCodecCount()
    }

    override fun a(index: Int): MediaCodecInfo {
        return MediaCodecList.getCodecInfoAt(index)
    }

    override fun f(
        transformation: String,
        provider: Provider?
    ): Any {
        // A null provider falls back to the default provider lookup.
        return provider?.let {
            Cipher.getInstance(transformation, it)
        } ?: Cipher.getInstance(transformation)
    }
    */

    override fun onError(error: Any?) {
        when (this.variant) {
            5 -> {
            }

            7 -> {
                AppHelper.logObject(error)
            }

            10 -> {
                Logger2.log(error)
            }

            12 -> {
                AnalyticsItemMapper.handleError(error)
            }

            16 -> {
            }

            // error.toString() gives "null" for a null error rather than throwing.
            17 -> {
                Logger2.log(error.toString())
            }

            20 -> {
                Logger2.log(error)
            }

            else -> {
                AppHelper.logObject(error)
            }
        }
    }

    override fun onSuccess(resultItem: Any?) {
        when (this.variant) {
            5 -> {
            }

            7 -> {
                AppHelper.saveDeviceInfo(resultItem.toString())
            }

/* Left out of the build (README): unreached case; its names (app.orders.OrderCallback(kind)) match no project or served class.
            10 -> {
                // Variants 10 and 12 both refetch the order, passing an OrderCallback with their
                // own variant.
                SoloApi.createAddressService().fetchOrder(SessionStore2.getInstance().userId, OrderCallback(10))
            }

            12 -> {
                SoloApi.createAddressService().fetchOrder(SessionStore2.getInstance().userId, OrderCallback(12))
            }
*/

            16 -> {
            }

            17 -> try {
                val jsonObject = JSONObject(resultItem.toString())
                // Only a present, non-null "data" object replaces the session integration.
                if (jsonObject.has("data") && !jsonObject.isNull("data")) {
                    SessionStore.getInstance().setIntegration(
                        GsonProvider.getGson()
                            .fromJson(
                                jsonObject.getJSONObject("data").toString(),
                                Integration::class.java
                            )
                    )
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            else -> {
            }
        }
    }

    /* Left out of the build (README): copies ExoPlayer's MediaCodecUtil, Compose's platform typeface loader, OkHttp's Platform, Material's tab indicator interpolator, Tink's cipher factory, Glide's keys and Play services' task continuation internals, which no served version exposes.
    override fun then(task: Q9.k<*>): Any? {
        return null
    }
    */
}
