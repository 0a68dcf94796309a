package images

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions

/** Loads a remote image into a view through Glide with the caller's request options. */
object ImageLoader {
    @JvmStatic
    fun load(imageView: ImageView, url: String?, options: RequestOptions) {
        Glide.with(imageView.context)
            .load(url)
            .apply(options)
            .into(imageView)
    }

    /**
     * The compiled default-argument form the cart's coupon banner and coupon item row call (ActionFunction 12
     * and 10): the last number is Kotlin's mask of the optional arguments left out, bit 2 being the options.
     * 60 leaves them out (Glide's defaults), 48 applies the options given.
     */
    @JvmStatic
    fun load(imageView: ImageView, url: String?, options: RequestOptions?, mask: Int) {
        val request = Glide.with(imageView.context).load(url)
        if (options != null && (mask and 4) == 0) {
            request.apply(options).into(imageView)
        } else {
            request.into(imageView)
        }
    }

    /**
     * The cart row's form (CartMenuItemViewHolder): the memory-cache flag and disk strategy the app's other
     * image rows set on Glide, the caller's listener, and the drawable shown when the load fails.
     */
    @JvmStatic
    fun load(
        imageView: ImageView,
        url: String?,
        skipMemoryCache: Boolean,
        diskCacheStrategy: DiskCacheStrategy,
        listener: RequestListener<Drawable>?,
        @DrawableRes errorRes: Int
    ) {
        Glide.with(imageView.context)
            .load(url)
            .skipMemoryCache(skipMemoryCache)
            .diskCacheStrategy(diskCacheStrategy)
            .error(errorRes)
            .listener(listener)
            .into(imageView)
    }
}
