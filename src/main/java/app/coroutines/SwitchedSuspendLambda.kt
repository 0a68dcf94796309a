package app.coroutines

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import app.dispatch.TaskRunner
import com.zenmefen.home.views.HomeFragment
import com.zenmefen.utils.helper.clicks
import com.zenmefen.utils.helper.throttleFirst
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.zenmefen.loyalty.LoyaltyQrActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend blocks launched by the loyalty screens; [kind] picks the work.
 * 26 draws the loyalty QR code for the activity's qr data off the main thread and hands the image to
 * the activity on the UI thread (TaskRunner 15, which also starts the refresh countdown).
 * 25 opens the loyalty page (source "home") on taps of the home screen's loyalty card; taps closer
 * together than 400 ms count once, as the other view-click collectors do.
 */
class SwitchedSuspendLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    /** (first, second, completion, kind) as the loyalty activity passes it; the completion is not kept. */
    constructor(first: Any?, second: Any?, completion: Continuation<*>?, kind: Int) : this(first, second, null, completion, kind)

    /** (view, completion, screen, kind) as the home screen passes it; the completion is not kept. */
    constructor(first: Any?, completion: Continuation<*>?, third: Any?, kind: Int) : this(first, null, third, completion, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            26 -> {
                val activity = first as LoyaltyQrActivity
                val barcode = BitmapDrawable(activity.resources, drawQrCode(second as String))
                activity.runOnUiThread(TaskRunner(15, activity, barcode))
            }
            25 -> {
                val fragment = third as HomeFragment
                (first as View).clicks()
                    .throttleFirst(400L.toDuration(DurationUnit.MILLISECONDS))
                    .collect { fragment.openLoyaltyIframe() }
            }
            else -> throw IllegalStateException("kind $kind")
        }
    }

    /** Black modules on white, one pixel per module scaled up to QR_SIZE. */
    private fun drawQrCode(data: String): Bitmap {
        val matrix = QRCodeWriter().encode(data, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE)
        val width = matrix.width
        val height = matrix.height
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            for (x in 0 until width) {
                pixels[y * width + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    }

    private companion object {
        const val QR_SIZE = 512
    }
}
