/*
 * Feeds one RecyclerView with one of three row kinds, chosen once by mode: service charges shown
 * as a name and a formatted price (0), image URLs loaded with Glide (1), or ratings with a star
 * bar (any other value). The same mode drives holder creation, counting and binding. So items must
 * hold ServiceCharge, String or Rating elements to match it, and any other element type fails at
 * the cast in onBindViewHolder. getItemViewType is not overridden, so every row in one adapter
 * uses the same layout.
 */
package app.adapters2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ItemImageBindingBase
import app.databinding2.RatingItemBindingBase
import app.orders.ui.GroupViewHolder
import app.orders.ui.ImageLoadListener
import app.orders.ui.ReviewViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.zenmefen.checkout.R
import com.zenmefen.utils.helper.AppHelper
import com.ixravel.solosdk.api.models.objects.Rating
import com.ixravel.solosdk.api.models.objects.ServiceCharge
import java.util.Locale

class ChargesRatingsAdapter(val items: List<*>, val mode: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Builds the service-charge form (mode 0) from a list.
     */
    constructor(struct: ArrayList<*>) : this(struct, 0)

    override fun onCreateViewHolder(group: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return when (mode) {
            0 -> {
                val itemView =
                    LayoutInflater.from(group.context).inflate(R.layout.item_rating, group, false)
                val holder = TextPairViewHolder(itemView)
                // onBindViewHolder writes to these two views, so they are looked up once here,
                // right after inflation, and kept on the holder.
                holder.titleView = itemView.findViewById<TextView>(R.id.tv_title)
                holder.subtitleView = itemView.findViewById<TextView>(R.id.tv_subtitle)
                holder
            }
            1   -> {
                val binding =
                    DataBindingUtil.inflate<ItemImageBindingBase>(LayoutInflater.from(group.context), R.layout.item_menu_image, group, false)
                GroupViewHolder(binding)
            }
            else -> {
                val binding =
                    DataBindingUtil.inflate<RatingItemBindingBase>(LayoutInflater.from(group.context), R.layout.item_rating_star_order, group, false)
                ReviewViewHolder(binding)
            }
        }
    }

    override fun getItemCount(): Int {
        return when (mode) {
            0 -> items.size
            1   -> items.size
            else -> items.size
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            0 -> {
                val holder = viewHolder as TextPairViewHolder
                holder.titleView.text = (items[position] as ServiceCharge).name
                // The amount is converted to Double before AppHelper.lock.formatPrice turns it
                // into the subtitle text.
                holder.subtitleView.text =
                    AppHelper.lock.formatPrice((items[position] as ServiceCharge).amount.toDouble())
            }
            1  -> {
                val holder = viewHolder as GroupViewHolder
                val image = (items[position] as String)
                val binding: ItemImageBindingBase = holder.binding
                // Flushes pending data-binding updates before the image view is used directly
                // below.
                binding.executePendingBindings()
                // Falls back to the fixed default image when the string is "null" in any case, is
                // empty, or already names default-image.png after lower-casing. For example,
                // "NULL" and a URL ending in "Default-Image.PNG" both load the default, while any
                // other string is loaded as given.
                val url: String = if (image.run { equals("null", ignoreCase = true) || isEmpty() || lowercase(Locale.getDefault()).contains("default-image.png") }) {
                    "https://cdn.images.example/system/default-image.png"
                } else {
                    image
                }
                // Glide decodes at 80 by 80 pixels, center-crops, and has both its memory and disk
                // caches enabled for the request.
                Glide.with(binding.itemImage.context)
                    .load(url)
                    .apply(RequestOptions().override(80, 80))
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(RequestOptions.centerCropTransform())
                    .listener(ImageLoadListener(0))
                    .into(binding.itemImage)
            }
            else -> {
                val holder = viewHolder as ReviewViewHolder
                val rating: Rating = items[position] as Rating
                val binding: RatingItemBindingBase = holder.binding
                binding.executePendingBindings()
                binding.ratingName.text = rating.attributes.name
                // The divider shows under every row but the last. With three ratings, positions 0
                // and 1 show it and position 2 hides it.
                binding.separator.visibility = if (position < items.size - 1) View.VISIBLE else View.GONE
                binding.ratingStar.run {
                    // The numeric rating is converted to Float for the star bar.
                    this.rating = rating.attributes.rating.toFloat()
                }
            }
        }
    }
}
