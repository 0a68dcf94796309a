package views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.facebook.internal.instrument.InstrumentData
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.crypto.tink.subtle.Bytes
import io.reactivex.functions.Consumer
import io.reactivex.plugins.RxJavaPlugins

/**
 * The app's view helpers (show, hide, shimmer, marker bitmaps). The lookups and the few members that belong to
 * libraries (view binding's ViewBindings, RxJava's error hook, Tink's byte concatenation, the Facebook SDK's crash
 * record) are one-line calls into those libraries, under the names the callers use.
 */
object ViewUtils {

    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun showView(view: View) = show(view)

    @JvmStatic
    fun hideView(view: View) = hide(view)

    @JvmStatic
    fun gone(view: View) = hide(view)

    @JvmStatic
    fun expandView(view: View) = show(view)

    @JvmStatic
    fun collapseView(view: View) = hide(view)

    @JvmStatic
    fun collapse(view: View) = hide(view)

    /** Hides the loading view once what it waited for has arrived. */
    @JvmStatic
    fun update(view: View) = hide(view)

    /** Keeps the view's place in the layout but draws nothing. */
    @JvmStatic
    fun makeInvisible(view: View) {
        view.visibility = View.INVISIBLE
    }

    @JvmStatic
    fun concealView(view: View) = makeInvisible(view)

    @JvmStatic
    fun isVisible(view: View): Boolean = view.visibility == View.VISIBLE

    @JvmStatic
    fun isDisplayed(view: View): Boolean = isVisible(view)

    /** Starts the placeholder's shimmer and shows it. */
    @JvmStatic
    fun updateShimmer(shimmer: ShimmerFrameLayout) {
        shimmer.startShimmer()
        show(shimmer)
    }

    /** Stops a shimmering placeholder and hides it. */
    @JvmStatic
    fun hideShimmer(view: View) {
        if (view is ShimmerFrameLayout) {
            view.stopShimmer()
        }
        hide(view)
    }

    /** A short press-in and release of the card, played on a tap. */
    @JvmStatic
    fun animateClick(view: View) {
        view.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100L).withEndAction {
            view.animate().scaleX(1f).scaleY(1f).setDuration(100L).start()
        }.start()
    }

    @JvmStatic
    fun scrollToPositionSmooth(recyclerView: RecyclerView, position: Int) {
        recyclerView.smoothScrollToPosition(position)
    }

    /** Draws a view, laid out at its wrapped size, into a bitmap (a map marker's icon). */
    @JvmStatic
    fun createBitmapFromView(context: Context, view: View): Bitmap {
        val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(spec, spec)
        val width = maxOf(view.measuredWidth, 1)
        val height = maxOf(view.measuredHeight, 1)
        view.layout(0, 0, width, height)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /** A drawable resource drawn at its own size as a map marker's icon. */
    @JvmStatic
    fun drawableResToImage(context: Context, resId: Int): BitmapDescriptor {
        val drawable = ContextCompat.getDrawable(context, resId)!!
        val width = maxOf(drawable.intrinsicWidth, 1)
        val height = maxOf(drawable.intrinsicHeight, 1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        drawable.setBounds(0, 0, width, height)
        drawable.draw(Canvas(bitmap))
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    @JvmStatic
    fun findChildViewById(id: Int, rootView: View): View? = ViewBindings.findChildViewById(rootView, id)

    /** The same lookup for callers that name the view's class: findChildViewById<TextView>(id, root). */
    @JvmStatic
    @JvmName("findTypedChildViewById")
    fun <T : View> findChildViewById(id: Int, rootView: View): T? = ViewBindings.findChildViewById(rootView, id)

    @JvmStatic
    fun findChildView(id: Int, rootView: View): View? = ViewBindings.findChildViewById(rootView, id)

    @JvmStatic
    fun findChild(id: Int, rootView: View): View? = ViewBindings.findChildViewById(rootView, id)

    @JvmStatic
    fun findView(id: Int, rootView: View): View? = ViewBindings.findChildViewById(rootView, id)

    @JvmStatic
    fun findOptionalView(id: Int, rootView: View): View? = ViewBindings.findChildViewById(rootView, id)

    @JvmStatic
    fun concat(vararg chunks: ByteArray): ByteArray = Bytes.concat(*chunks)

    @JvmStatic
    fun reportError(error: Throwable) = RxJavaPlugins.onError(error)

    @JvmStatic
    var onVisibilityChange: Consumer<in Throwable>?
        get() = RxJavaPlugins.getErrorHandler()
        set(handler) = RxJavaPlugins.setErrorHandler(handler)

    @JvmStatic
    fun create(error: Throwable, type: InstrumentData.Type): InstrumentData = InstrumentData.Builder.build(error, type)
}
