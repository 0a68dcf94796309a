package app.promotions.adapter

import com.ixravel.solosdk.api.models.objects.Slide

/**
 * Receives the tap on a banner slide.
 */
interface SlideListener {
    fun onSlideClicked(slide: Slide)
}
