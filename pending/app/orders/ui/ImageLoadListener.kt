package app.orders.ui

import android.graphics.drawable.Drawable
import imagedata.DataOrigin
import imageengine.CheckoutEvent
import imagerequest.LoadListener
import imagetarget.ImageTarget

class ImageLoadListener(val index: Int): LoadListener {
    /**
     * Both callbacks return false for every index. Indexes 5 to 7 only call toString on the error,
     * and other indexes do nothing.
     */
    override fun onLoadFailed(
        e: CheckoutEvent?,
        model: Any?,
        target: ImageTarget,
        isFirstResource: Boolean
    ): Boolean {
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
        return false
    }

    override fun onResourceReady(
        resource: Any?,
        model: Any?,
        target: ImageTarget,
        dataSource: DataOrigin,
        isFirstResource: Boolean
    ): Boolean {
        val drawable = resource as Drawable?
        return false
    }
    
}
