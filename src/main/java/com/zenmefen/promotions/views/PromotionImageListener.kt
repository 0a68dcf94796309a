package com.zenmefen.promotions.views

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import views.ViewUtils

/**
 * Ends the promotion image's loading shimmer once Glide reports a result, loaded or failed. Both
 * callbacks return false, so Glide still sets the image or the error drawable itself.
 */
class PromotionImageListener(val fragment: PromotionFragment, val kind: Int) : RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        hideShimmer()
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        hideShimmer()
        return false
    }

    private fun hideShimmer() {
        val shimmer = fragment.binding.shimmer ?: return
        ViewUtils.hideShimmer(shimmer)
    }
}
