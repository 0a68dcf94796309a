/*
 * Holds stateless static helpers for Java callers. They set translated text on views through the
 * SessionStore singleton, join strings with StringBuilder and do small arithmetic. They also build
 * Bundles and class-keyed provider maps, adjust dialog windows and release resources. Each method
 * works only on its arguments and on SessionStore.
 */
package app.util

import android.app.Dialog
import android.content.res.TypedArray
import android.database.Cursor
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.button.MaterialButton
import com.zenmefen.utils.helper.SessionStore
import providers.InstanceProvider
import androidx.compose.ui.graphics.Color
import values.ValueLog
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.ReflectionFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GeneralUtils {
    @JvmStatic
    fun setButtonText(key: String?, fallback: String?, materialButton: MaterialButton) {
        // The button text comes from SessionStore's translateOrDefault, with the fallback passed
        // along.
        materialButton.text = SessionStore.getInstance().translateOrDefault(key, fallback)
    }

    // Null-checks both arguments, then always fails because the reified type is not available here.
    @JvmStatic
    fun throwUnreachable(scope: Scope?, scopeName: String?, holder: ParametersHolder?, holderName: String?) {
        // The given names become the parameter names in the NullPointerException message.
        Intrinsics.checkNotNullParameter(scope, scopeName)
        Intrinsics.checkNotNullParameter(holder, holderName)
        Intrinsics.throwUndefinedForReified()
        // throwUndefinedForReified is a Java method that Kotlin does not treat as non-returning,
        // so this throw ends the function for the compiler.
        throw NullPointerException()
    }

    @JvmStatic
    fun getTranslatedChecked(key: String?, fallback: String?, valueName: String?): String {
        val translatedString: String = SessionStore.getInstance().translateOrDefault(key, fallback)
        // A null translation throws a NullPointerException naming valueName.
        Intrinsics.checkNotNullExpressionValue(translatedString, valueName)
        return translatedString
    }

    @JvmStatic
    fun roundScaledSum(left: Float, right: Float, scale: Float): Int {
        // Math.round rounds halves up, so (1.5+2.0)*2 = 7.0 gives 7, and (0.25+0)*2 = 0.5 gives 1.
        return Math.round((left + right) * scale)
    }

    @JvmStatic
    fun scaleOffset(start: Int, end: Int, a: Int, b: Int): Int {
        // For example (10-4)*3+2 = 20. Int overflow wraps silently.
        return (start - end) * a + b
    }

    @JvmStatic
    fun hashScale(value: Int, prime: Int, seed: List<*>): Int {
        // An empty list's hashCode is 1, so value 4 with prime 31 gives (1+4)*31 = 155. Overflow
        // wraps.
        return (seed.hashCode() + value) * prime
    }

    @JvmStatic
    fun createBooleanArgs(key: String?, secondKey: String?, lat: Boolean, lng: Boolean): Bundle? {
        val bundle = Bundle()
        // Despite their names, lat and lng are booleans. If both keys are equal, the second value
        // wins.
        bundle.putBoolean(key, lat)
        bundle.putBoolean(secondKey, lng)
        return bundle
    }

    @JvmStatic
    fun inflateLayout(parent: ViewGroup, resId: Int, root: ViewGroup?, attachToRoot: Boolean): View {
        // The parent only supplies the context; it is not used as the root unless it is passed as
        // root.
        return LayoutInflater.from(parent.context).inflate(resId, root, attachToRoot)
    }

    @JvmStatic
    fun addWindowFlags(dialog: Dialog, flags: Int): Window? {
        // The !! throws if the dialog has no window. The same window is returned for chaining.
        dialog.window!!.addFlags(flags)
        return dialog.window
    }

    @JvmStatic
    fun setDialogLayout(dialog: Dialog, width: Int, height: Int): Window? {
        dialog.window!!.setLayout(width, height)
        return dialog.window
    }

    @JvmStatic
    fun newClassCastException(clazz: Any): ClassCastException {
        // The class argument is ignored, and the exception is returned without a message for the
        // caller to throw.
        return ClassCastException()
    }

    @JvmStatic
    fun concatWithChar(c: Char, prefix: String, suffix: String?): String? {
        // The order is prefix, suffix, then the char: ('!', "a", "b") gives "ab!". A null suffix
        // is appended as "null".
        return StringBuilder(prefix).append(suffix).append(c).toString()
    }

    @JvmStatic
    fun buildString(size: Int, suffix: String?): String? {
        // The size is only the initial capacity, so the result is just the suffix.
        return StringBuilder(size).append(suffix).toString()
    }

    @JvmStatic
    fun buildLongString(value: Long, prefix: String, suffix: String?): String? {
        // For example (5, "id=", ";") gives "id=5;".
        return StringBuilder(prefix).append(value).append(suffix).toString()
    }

    @JvmStatic
    fun appendChar(str: String, c: Char): String? {
        return StringBuilder(str).append(c).toString()
    }

    @JvmStatic
    fun concatThree(a: String, b: String?, c: String?): String? {
        return StringBuilder(a).append(b).append(c).toString()
    }

    @JvmStatic
    fun appendBoolAndChar(builder: StringBuilder, value: Boolean, sep: Char): String? {
        // The builder is changed in place, and the method returns its whole content, not just the
        // appended part.
        builder.append(value)
        builder.append(sep)
        return builder.toString()
    }

    @JvmStatic
    fun appendClassName(reflect: ReflectionFactory, clazz: Class<*>?, builder: StringBuilder): String? {
        // The Kotlin class's toString text is appended.
        builder.append(reflect.getOrCreateKotlinClass(clazz))
        return builder.toString()
    }

    @JvmStatic
    fun mapOf(key: Class<*>?, value: InstanceProvider?): HashMap<Class<*>?, InstanceProvider?> {
        // The result is a mutable map with a single entry.
        return hashMapOf<Class<*>?, InstanceProvider?>().apply { put(key, value) }
    }

    @JvmStatic
    fun unmodifiableCopy(m: HashMap<Class<*>?, InstanceProvider?>): Map<Class<*>?, InstanceProvider?>? {
        // m is copied before wrapping, so later changes to m do not show through the returned map.
        return Collections.unmodifiableMap(hashMapOf<Class<*>?, InstanceProvider?>().apply { this.putAll(m) })
    }

    @JvmStatic
    fun logValues(a: Int, b: Int, c: Int, d: Int, e: Int,): Unit {
        ValueLog.log(a)
        ValueLog.log(b)
        ValueLog.log(c)
        ValueLog.log(d)
        ValueLog.log(e)
    }

    @JvmStatic
    fun appendFormatted(value: Long, suffix: String?, builder: StringBuilder): Unit {
        // The Long is read as a packed Compose Color, and that Color's toString text is appended.
        builder.append(Color(value.toULong()).toString() as Any?)
        builder.append(suffix)
    }

    // Releases the given resource by its kind; an executor is shut down and awaited unless it is the common pool.
    @JvmStatic
    fun closeQuietly(cursor: Cursor?): Unit {
        // A null cursor is ignored, and a failure while closing is swallowed.
        when (val obj: Any? = cursor) {
            // Cursor is Closeable, so a cursor takes the AutoCloseable branch.
            null -> Unit
            is AutoCloseable -> try {
                obj.close()
            } catch (e: Exception) {
            }
            is ExecutorService -> {
                // The common pool is never shut down.
                if (obj !== ForkJoinPool.commonPool()) {
                    var terminated = obj.isTerminated
                    if (!terminated) {
                        obj.shutdown()
                        var interrupted = false
                        while (!terminated) {
                            try {
                                // The wait repeats in one-day slices until the executor
                                // terminates.
                                terminated = obj.awaitTermination(1L, TimeUnit.DAYS)
                            } catch (e: InterruptedException) {
                                // Only the first interrupt escalates to shutdownNow, and later
                                // interrupts just keep waiting.
                                if (!interrupted) {
                                    interrupted = true
                                    obj.shutdownNow()
                                }
                            }
                        }
                        if (interrupted) {
                            // The interrupt status is restored once the wait is over.
                            Thread.currentThread().interrupt()
                        }
                    }
                }
            }

            is TypedArray -> obj.recycle()
            is MediaMetadataRetriever -> obj.release()
            is MediaDrm -> obj.release()
            else -> throw IllegalArgumentException()
        }
    }

    @JvmStatic
    fun setTextTranslated(textView: TextView, key: String?,): Unit {
        // Unlike the other setters, this one uses translate with no fallback.
        textView.text = SessionStore.getInstance().translate(key)
    }

    @JvmStatic
    fun requireNull(obj: Any?,): Unit {
        // Only null passes, and any non-null value throws a ClassCastException.
        if (obj != null) {
            throw ClassCastException()
        }
    }

    @JvmStatic
    fun setButtonTextKey(key: String?, materialButton: MaterialButton): Unit {
        // The button text is the plain translation of the key.
        materialButton.text = SessionStore.getInstance().translate(key)
    }

    @JvmStatic
    fun setTextWithArgs(key: String?, fallback: String?, textView: TextView) {
        // The fallback is passed to translateOrDefault with the key.
        val translateOrDefault = SessionStore.getInstance()
            .translateOrDefault(key, fallback)
        textView.text = translateOrDefault
    }

    @JvmStatic
    fun setButtonTextWithArgs(key: String?, fallback: String?, button: AppCompatButton) {
        // This is the same lookup as setTextWithArgs, applied to an AppCompatButton.
        val translateOrDefault = SessionStore.getInstance()
            .translateOrDefault(key, fallback)
        button.text = translateOrDefault
    }

    @JvmStatic
    fun setTextViewWithArgs(x: String?, id: String?, background: AppCompatTextView) {
        // Here x is the key and id is the fallback.
        background.text = SessionStore.getInstance().translateOrDefault(x, id)
    }

}
