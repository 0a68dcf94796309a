package app.media

import android.media.MediaCodec
import android.os.CancellationSignal
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import androidx.room.RoomDatabase
import io.ably.lib.http.HttpCore
/* Left out of the build (README): copies Room's CoroutinesRoom internals (internal getCoroutineContext, private coroutineScope), which no served version exposes.
import app.callbacks.UiEventHandler
import androidx.room.util.getCoroutineContext
*/
import app.menu.data.PaymentTypeToken
/* Left out of the build (README): copies ExoPlayer's OggSeeker internals (package-private), which no served version exposes.
import app.net.StreamInput
import app.net.StreamSeeker
import app.net.UnseekableMap
*/
import app.solo.ResultCallback
import com.bumptech.glide.load.engine.cache.DiskCache
/* Left out of the build (README): copies material-calendarview 2.x's WeekDayFormatter internals, which no served version exposes.
import calendar.DayLabelFormatter
*/
/* Left out of the build (README): copies libraries' merged callback interfaces (imports), which no served version exposes.
import cart.CartDialogTask
import checkout.CheckoutCallback
*/
import com.google.android.exoplayer2.mediacodec.MediaCodecAdapter as CodecAdapter
import com.google.android.exoplayer2.mediacodec.MediaCodecAdapter.Configuration as CodecConfiguration
import com.google.android.exoplayer2.mediacodec.MediaCodecAdapter.Factory as MediaSourceFactory
/* Left out of the build (README): copies ExoPlayer's SynchronousMediaCodecAdapter internals (private constructor), which no served version exposes.
import codec.PromotionRuleBinding
*/
import strings.StringUtils
import app.util2.AppUtils
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.zenmefen.utils.helper.AppHelper
import com.zenmefen.utils.helper.DynamicHolder
import com.zenmefen.utils.helper.SessionStore
import com.ixravel.solosdk.api.models.objects.CurrencyFormat
import faq.coroutines.FaqEventLambda
import io.ably.lib.types.AblyException
import io.ably.lib.types.ErrorInfo
import java.io.File
import java.io.IOException
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.concurrent.Callable
import javax.crypto.KeyAgreement
import com.bumptech.glide.load.Key
import kotlin.reflect.jvm.internal.impl.descriptors.SourceFile
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import logging.Logger2
import io.ably.lib.util.Serialisation
import org.threeten.bp.DayOfWeek
import org.threeten.bp.format.TextStyle
/* Left out of the build (README): copies Room's CoroutinesRoom internals, which no served version exposes.
import payment.ui.CoroutineTask
*/
/* Left out of the build (README): copies libraries' merged callback interfaces (imports), which no served version exposes.
import realtime.MainView
import state.Resettable
*/
import com.google.android.exoplayer2.util.TraceUtil as Tracer
import app.ui.components.ViewModelHolder

class MediaHandler(@JvmField val kind: Int) : ResultCallback, DiskCache, HttpCore.ResponseHandler<Any?>,
    SourceFile, SuccessContinuation<Void, Boolean>
    /* Left out of the build (README): copies material-calendarview 2.x's WeekDayFormatter and ExoPlayer's SynchronousMediaCodecAdapter.Factory internals, which no served version exposes.
    DayLabelFormatter, MediaSourceFactory
    */
{

    override fun then(result: Void?): Task<Boolean> {
        return Tasks.forResult(true)
    }

    /* Left out of the build (README): copies ExoPlayer's SynchronousMediaCodecAdapter.Factory internals (private adapter constructor), which no served version exposes.
    @Throws(IOException::class)
    override fun createAdapter(codecInfo: CodecConfiguration): CodecAdapter
    {
        var codec: MediaCodec? = null
        // Any failure after createCodec releases the codec before rethrowing, because the caller
        // never receives it. codec is still null if createCodec itself threw, so there is nothing
        // to release.
        return try
        {
            codec = createCodec(codecInfo)
            Tracer.beginSection("configureCodec")
            codec.configure(codecInfo.mediaFormat, codecInfo.surface, codecInfo.crypto, 0)
            Tracer.endSection()
            Tracer.beginSection("startCodec")
            codec.start()
            Tracer.endSection()
            PromotionRuleBinding(codec)
        } catch (e: IOException)
        {
            codec?.release()
            throw e
        } catch (e: RuntimeException)
        {
            codec?.release()
            throw e
        }
    }
    */

    /* Left out of the build (README): copies ExoPlayer's OggSeeker internals (package-private), which no served version exposes.
    override fun createSeekMap(): PaymentTypeToken = UnseekableMap(Long.MIN_VALUE + 1)

    override fun read(input: StreamInput): Long = -1
    */

    /* Left out of the build (README): copies Tink's EngineWrapper.TKeyAgreement internals, which no served version exposes.
    @Throws(NoSuchAlgorithmException::class)
    override fun getInstance(transformation: String, provider: Provider?): Any = when(provider) {
        null -> KeyAgreement.getInstance(transformation)
        else -> KeyAgreement.getInstance(transformation, provider)
    }
    */

    /* Left out of the build (README): copies material-calendarview 2.x's WeekDayFormatter internals, which no served version exposes.
    override fun format(dayOfWeek: DayOfWeek): CharSequence {
        // This uses the short display name in the default locale, for example "Mon" under English.
        return dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault())
    }
    */

    @Throws(AblyException::class)
    override fun handleResponse(response: HttpCore.Response, error: ErrorInfo?): Any?
    {
        // A reported error always wins, and the body is not read.
        if(error != null)
            throw AblyException.fromErrorInfo(error)
        // The body is decoded with the platform default charset and must be a JSON array of
        // numbers. Only the first element is returned: "[42, 7]" gives 42, and an empty array
        // throws.
        val json = String(response.body)

        return Serialisation.gson.fromJson(json, Array<Long>::class.java)[0]
    }

    override fun getName(): String? =  null

    /* Left out of the build (README): copies libraries' no-op listener roles (event and time-mapping callbacks), which no served version exposes.
    override fun onEvent(a: Long, b : String)
    {
    }

    override fun mapTime(id: Long): Long
    {
        val kind = this.kind
        return id
    }
    */

    /* Left out of the build (README): copies ExoPlayer's OggSeeker internals (package-private), which no served version exposes.
    override fun startSeek(id: Long)
    {
    }
    */

    override fun put(a: Key, b: DiskCache.Writer)
    {
    }

    companion object
    {
        @JvmField
        var instance : MediaHandler? = null

        @JvmStatic
        @Throws(IOException::class)
        fun createCodec(codecInfo: CodecConfiguration): MediaCodec {
            Tracer.beginSection("createCodec:" + codecInfo.codecInfo.name)
            val codec = MediaCodec.createByCodecName(codecInfo.codecInfo.name)
            Tracer.endSection()
            return codec
        }

        // Java callers reach formatCurrency through its default-argument form (formatter, amount, negative, mask).
        @JvmStatic
        fun formatCurrency(formatter: MediaHandler, amount: Double, negative: Boolean, mask: Int): SpannedString =
            formatter.formatCurrency(amount, negative)

        // The amount alone, without the currency (the payment dialogs' amount field).
        @JvmStatic
        fun formatDecimal(amount: Double): String = formatNumber(amount)

        @JvmStatic
        fun formatNumber(amount: Double): String {
            val concept = SessionStore.getInstance().concept
            // The separators follow the display locale. Under a German display locale with two
            // places, 1234.5 formats as "1.234,50".
            val symbols = DecimalFormatSymbols(Locale.getDefault(Locale.Category.DISPLAY))
            // Fractional amounts get the concept's decimal places, or two by default
            val pattern = if (amount % 1.0 != 0.0)
                // With decimalPlaces 3 the pattern is "#,##0.000", so 1234.5 becomes "1,234.500".
                // Zero or negative decimalPlaces falls back to two places.
                StringUtils.concat("#,##0.",
                    if (concept.decimalPlaces > 0) "0".repeat(concept.decimalPlaces) else "0".repeat(2))
            else "#"
            return DecimalFormat(pattern, symbols).format(amount)
        }
    }

    /* Left out of the build (README): copies Room's CoroutinesRoom internals (internal getCoroutineContext, private coroutineScope), which no served version exposes.
    suspend fun executeInTransactionSuspend(tm: RoomDatabase, cs: CancellationSignal, c: Callable<*>): Any?
    {
        // Already inside a transaction on an open database: run in place
        if (tm.isOpenInternal && tm.inTransaction())
            return c.call()
        val trans = getCoroutineContext(tm, false)
        return suspendCancellableCoroutine {
            // The job runs in the database's own scope rather than as a child of the caller.
            // Cancelling the caller therefore does not stop it by itself, which is why a
            // cancellation handler is given both the signal and the job.
            val job = tm.coroutineScope.launch(
                trans,
                block = FaqEventLambda(c, it, null, 5)
            )

            it.invokeOnCancellation(
                UiEventHandler(
                    8,
                    cs,
                    job
                )
            )
        }
    }

    suspend fun executeOnDatabase(tm: RoomDatabase, b: Boolean, c: Callable<*>): Any?
    {
        // Already inside a transaction on an open database: run in place
        if (tm.isOpenInternal && tm.inTransaction())
            return c.call()
        val context = getCoroutineContext(tm, b)
        val callback = CoroutineTask(c, null, 4)
        // This suspends until the callable finishes in the resolved context and returns its
        // result.
        return withContext(context, callback)
    }
    */

    override fun onError(result: Any?)
    {
        // Kinds 10, 11 and all unlisted kinds log through Logger2, while kinds 5 and 17 drop the
        // error.
        when(kind)
        {
            7 -> AppHelper.logObject(result)
            10 -> Logger2.logError(result)
            11 -> {Logger2.logError(result)}
            12 ->  mapping.AnalyticsItemMapper.handleError(result)
            17, 5 -> {}
            else ->  Logger2.logError(result)
        }
    }



    override fun onSuccess(result: Any?)
    {
        when(kind)
        {
            5,12 -> {  }
            // Every other kind calls saveDeviceInfo with result!!, so a null result throws
            // NullPointerException.
            17 -> {
            }
            else ->  AppHelper.saveDeviceInfo(result!!.toString())
        }
    }

    fun formatAmount(amount: Double): SpannedString {
        return formatCurrency(amount)
    }

    // The other names the screens call this formatter by (AppHelper.lock): all format a positive amount.
    fun formatCurrencyDefault(amount: Double): SpannedString = formatCurrency(amount)

    fun formatPrice(amount: Double): SpannedString = formatCurrency(amount)

    fun logObject(amount: Double): SpannedString = formatCurrency(amount)

    fun formatCurrency(amount: Double, negative: Boolean = false): SpannedString {
        val concept = SessionStore.getInstance().concept
        val symbols = DecimalFormatSymbols(Locale.getDefault(Locale.Category.DISPLAY))
        val pattern = if (amount % 1.0 != 0.0)
            StringUtils.concat("#,##0.",
                if (concept.decimalPlaces > 0) "0".repeat(concept.decimalPlaces) else "0".repeat(2))
        else "#,##0"
        val formatted = DecimalFormat(pattern, symbols).format(amount)
        val sign = if (negative) {
            "-"
        } else {
            ""
        }
        // This is a when expression with no else branch, so every CurrencyFormat value must have a
        // branch here.
        return when (concept.currencyFormat) {
            CurrencyFormat.currencySymbolAmount -> {
                val builder = SpannableStringBuilder()
                // The sign is "-" only when negative is true, and the amount itself is formatted
                // unchanged. In the code-first and symbol-first layouts the result always starts
                // with the sign followed by a space, even when the sign is empty.
                builder.append(sign)
                builder.append(" ")
                // Right-to-left mark before the symbol, left-to-right mark before the amount
                builder.append("\u200f")
                // A scale of 1.0 leaves the text size unchanged. The span only marks the range of
                // the currency text.
                val span = RelativeSizeSpan(1.0f)
                val start = builder.length
                builder.append(SessionStore.getInstance().translate(concept.currencySymbol))
                builder.setSpan(span, start, builder.length, 17)
                builder.append(" ")
                builder.append("\u200e")
                // Digits are localized after DecimalFormat runs, so the pattern always works on
                // the formatted string rather than on localized digits.
                builder.append(AppUtils.localizeDigits(formatted))
                SpannedString(builder)
            }
            CurrencyFormat.currencyCodeAmount -> {
                val builder = SpannableStringBuilder()
                builder.append(sign)
                builder.append(" ")
                val span = RelativeSizeSpan(1.0f)
                val start = builder.length
                builder.append(SessionStore.getInstance().translate(concept.currencyCode))
                builder.setSpan(span, start, builder.length, 17)
                builder.append(" ")
                builder.append(AppUtils.localizeDigits(formatted))
                SpannedString(builder)
            }
            CurrencyFormat.amountCurrencySymbol -> {
                val builder = SpannableStringBuilder()
                builder.append(sign)
                builder.append(AppUtils.localizeDigits(formatted))
                builder.append(" ")
                val span = RelativeSizeSpan(1.0f)
                val start = builder.length
                builder.append(SessionStore.getInstance().translate(concept.currencySymbol))
                builder.setSpan(span, start, builder.length, 17)
                SpannedString(builder)
            }
            CurrencyFormat.amountCurrencyCode -> {
                val builder = SpannableStringBuilder()
                builder.append(sign)
                builder.append(AppUtils.localizeDigits(formatted))
                builder.append(" ")
                val span = RelativeSizeSpan(1.0f)
                val start = builder.length
                builder.append(SessionStore.getInstance().translate(concept.currencyCode))
                builder.setSpan(span, start, builder.length, 17)
                SpannedString(builder)
            }
        }
    }



    /* Left out of the build (README): copies libraries' no-op consumer/reset roles, which no served version exposes.
    override fun accept(value: Any?) {

    }

    override fun reset() {
    }
    */

    private fun discardValue1(value: Any?) {}

    private fun discardValue2(value: Any?) {}

    private fun discardValue3(value: Any?) {}

    private fun discardValue4(value: Any?) {}

    private fun discardValue5(value: Any?) {}

    override fun get(key: Key): File? {

        return null
    }

    // Nothing is stored, so there is nothing to delete or clear.
    override fun delete(key: Key) {
    }

    override fun clear() {
    }



}
