/*
 * Glide view target that draws a loaded drawable into its ImageView and then updates the screen
 * that started the load. The public constructors fix the pairing: kind 0 goes with a HomeFragment
 * host and kind 1 with a LoyaltyActivity, which is what makes the host casts in setDrawable hold.
 * Both kinds send setResource to setDrawable. That method sets the image, puts a fallback card
 * background in place when the drawable is null, and then ends that screen's loading state.
 */
package app.home.loaders

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import com.zenmefen.home.views.HomeFragment
import com.zenmefen.loyalty.LoyaltyActivity
import app.dispatch.DispatchRunnable
import app.ui.binding.HomeSectionBinding
import loyalty.CouponBinding
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.facebook.shimmer.ShimmerFrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import views.ViewUtils
import com.zenmefen.commonstyles.R

class ImageLoadCallback private constructor(
    view: ImageView,
    val kind: Int,
    val host: Any
) : DrawableImageViewTarget(view) {

    constructor(view: ImageView, fragment: HomeFragment) : this(view, 0, fragment)

    constructor(activity: LoyaltyActivity, view: ImageView) : this(view, 1, activity)

    override fun setResource(drawable: Drawable?) {
        when (kind) {
            0 -> setDrawable(drawable as Drawable?)
            else -> setDrawable(drawable as Drawable?)
        }
    }

    override fun setDrawable(drawable: Drawable?) {
        when (kind) {
            0 -> {
                super.setDrawable(drawable)
                val fragment = host as HomeFragment
                val cateringView = (fragment.binding as HomeSectionBinding).cateringView
                if (drawable == null) {
                    cateringView.ivBackground.setImageResource(R.drawable.background_loyalty_card)
                }
                // After 500 ms on the main looper, a DispatchRunnable with code 15 runs against
                // the catering view, whether or not a drawable arrived.
                Handler(Looper.getMainLooper()).postDelayed(
                    DispatchRunnable(cateringView, 15),
                    500,
                )

            }
            else -> {
                super.setDrawable(drawable)
                val activity = host as LoyaltyActivity
                val couponBinding = activity.binding.couponLayout as CouponBinding
                if (drawable == null) {
                    (couponBinding.ivCard as ImageView).setImageResource(2131230961)
                }
                // The shimmer placeholder gives way to the content on every call, a null drawable
                // included.
                ViewUtils.hide(couponBinding.shimmerLayout as ShimmerFrameLayout)
                ViewUtils.show(couponBinding.contentLayout as ConstraintLayout)

            }
        }
    }
}
