/*
 * Glide listener for image loads that observes outcomes without consuming them, so Glide still
 * updates the target after failures and successes.
 */
package app.orders.ui

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ImageLoadListener(val index: Int): RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        // Only indexes 5, 6 and 7 have branches; e may be null, and Kotlin's toString on a null
        // receiver yields "null" rather than throwing.
        when (index) {
            5 -> {
                e.toString()
            }
            6 -> {
                e.toString()
            }

            7 -> {

                e.toString()
            }
            
        }
        // Returning false lets Glide pass the failure on to the target as usual.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        val drawable = resource
        return false
    }
    
}
