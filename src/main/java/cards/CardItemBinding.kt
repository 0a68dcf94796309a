package cards

import android.view.View
import com.zenmefen.home.R

/**
 * Looked-up views of two home screen includes, held untyped (the readers cast them):
 * - the catering card (built by the home mapper): its order button, card, image, description and
 *   title; kind is the include's number the mapper passes (4 for the catering card);
 * - the middle banner (bind): its container, card, dots indicator, loading shimmer and pager.
 */
class CardItemBinding private constructor(@JvmField val kind: Int) {
    @JvmField var orderButton: Any? = null
    @JvmField var cardView: Any? = null
    @JvmField var cateringImage: Any? = null
    @JvmField var descriptionView: Any? = null
    @JvmField var titleView: Any? = null

    @JvmField var container: Any? = null
    @JvmField var dotsIndicator: Any? = null
    @JvmField var shimmerLayout: Any? = null
    @JvmField var vpBannerMiddle: Any? = null

    constructor(
        orderButton: Any?,
        cardView: Any?,
        cateringImage: Any?,
        descriptionView: Any?,
        titleView: Any?,
        kind: Int
    ) : this(kind) {
        this.orderButton = orderButton
        this.cardView = cardView
        this.cateringImage = cateringImage
        this.descriptionView = descriptionView
        this.titleView = titleView
    }

    /** The catering image, under the name the home screen's layout code gives it. */
    val imageView: Any? get() = cateringImage

    /** The middle banner's container and pager, under the home screen's names. */
    val middleBannerLayout: Any? get() = container
    val middleSliderPager: Any? get() = vpBannerMiddle

    companion object {
        /**
         * Binds the middle banner include. Every child is required; the first one missing is
         * named in the exception.
         */
        @JvmStatic
        fun bind(rootView: View): CardItemBinding {
            val ids = intArrayOf(
                R.id.cl_middle_banner,
                R.id.cv_banner_middle,
                R.id.sdi_banner_middle,
                R.id.shimmer_banner_middle,
                R.id.vp_banner_middle
            )
            val views = ids.map { id ->
                rootView.findViewById<View>(id)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + rootView.resources.getResourceName(id)
                    )
            }
            return CardItemBinding(0).apply {
                container = views[0]
                cardView = views[1]
                dotsIndicator = views[2]
                shimmerLayout = views[3]
                vpBannerMiddle = views[4]
            }
        }
    }
}
