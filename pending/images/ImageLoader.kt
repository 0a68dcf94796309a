package images

import android.widget.ImageView
import com.bumptech.glide.Glide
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
}
