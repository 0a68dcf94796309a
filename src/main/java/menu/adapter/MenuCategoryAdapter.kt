/*
 * Shows menu categories as cards, and the card at selectedPosition is drawn as selected with a
 * bold name, a different background and a visible indicator. submitList replaces the whole list
 * and rebinds every card, and indexOfCategory maps a category id to its card position.
 * showIndicator switches every card between a tall form with the image and a short form without
 * it. A bind carrying the "payload_image_visibility" payload applies only that switch and the
 * click listener, without reloading the image or the text.
 */
package menu.adapter

import com.bumptech.glide.load.engine.DiskCacheStrategy
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.menu.callbacks.MenuItemClickHandler
import com.bumptech.glide.Glide
import com.zenmefen.menu.R
import com.zenmefen.utils.helper.DynamicHolder
import com.ixravel.solosdk.api.models.objects.MenuCategory
import views.ViewUtils
import menu.adapter.MenuCategoryBinding as CardItemBinding
import java.util.Locale

class MenuCategoryAdapter(val listener: MenuItemClickHandler) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * submitList copies the given elements into this list rather than keeping the caller's list.
     */
    val categories = ArrayList<MenuCategory>()
    /**
     * Read only on full binds, so a new value shows only after the affected cards are fully
     * rebound.
     */
    var selectedPosition: Int = 0
    /**
     * When true, cards are bound in their short form without the image (see
     * MenuCategoryViewHolder.setSelectedState).
     */
    var showIndicator = false

    /**
     * Returns the position of the first category whose id equals the given id, or null when none
     * matches. A null id matches a category whose id is null.
     */
    fun indexOfCategory(id: String?): Int? =
        categories.indexOfFirst {
            it.id == id
        }.takeIf {
            it != -1
        }

    /** Shows [list] in place of the current categories. */
    fun submitList(list: List<MenuCategory>) {
        categories.clear()
        categories.addAll(list)
        // A full rebind rather than a diff, so every visible card gets a listener holding its
        // current position.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = categories.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as MenuCategoryViewHolder

        val model = categories[position]
        // The listener captures the position and model at bind time, with 0 as its last argument.
        // The payload bind below uses 1.
        vh.layoutMenuCategory.setOnClickListener(
            CategoryClickListener(
                this,
                position,
                model,
                0
            )
        )

        val isSelected = selectedPosition == position

        vh.binding.run {
            // Background, font and indicator are set for both the selected and the unselected
            // case, so a recycled card does not keep the previous selection look.
            layoutMenuCategory.setBackgroundResource(if (isSelected) R.drawable.background_menu_category_selected else R.drawable.background_menu_category_unselected)

            // Same fallback as the menu adapter: a null, empty, "null" or default-image.png URL
            // loads the fixed default image.
            val menuCategoryImageUrl =
                model.image.takeIf { url ->
                    !url.isNullOrEmpty() &&
                            !url.equals("null", true) &&
                            !url.lowercase(Locale.getDefault()).contains("default-image.png")
                }
                    ?: "https://cdn.images.example/system/default-image.png"

            Glide.with(vh.itemView.context)
                .load(menuCategoryImageUrl)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(ivImage)

            // Applies the tall or short form for the current showIndicator value on every full
            // bind.
            vh.setSelectedState(showIndicator)

            tvName.text = model.getName(DynamicHolder.getInstance().languageTag)
            if (isSelected) {
                tvName.setTypeface(
                    ResourcesCompat.getFont(
                        vh.itemView.context,
                        com.zenmefen.commonstyles.R.font.inter_semi_bold
                    ),
                    Typeface.BOLD
                )
            } else {
                tvName.setTypeface(
                    ResourcesCompat.getFont(
                        vh.itemView.context,
                        com.zenmefen.commonstyles.R.font.inter_regular
                    ),
                    Typeface.NORMAL
                )
            }

            ivIndicator.visibility = if (isSelected) View.VISIBLE else View.GONE
        }
    }

    /**
     * The view type i is ignored, since every card uses the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.card_menu_category, parent, false)
        // Binds the card's child views by id; the id that was not found is reported.
        var missingId = R.id.ivImage
        // missingId changes before each lookup, so a null result leaves through return@run with
        // the failing id still set. The root doubles as layoutMenuCategory and must be a
        // ConstraintLayout.
        run {
            val ivImage = ViewUtils.findChildViewById(missingId, view) as ImageView? ?: return@run
            missingId = R.id.ivIndicator
            val ivIndicator = ViewUtils.findChildViewById(missingId, view) as ImageView? ?: return@run
            val layoutMenuCategory = view as ConstraintLayout
            missingId = R.id.tvName
            val tvName = ViewUtils.findChildViewById(missingId, view) as TextView? ?: return@run
            // The root view is passed twice: as the binding root and as layoutMenuCategory.
            return MenuCategoryViewHolder(
                CardItemBinding(layoutMenuCategory, ivImage, ivIndicator, layoutMenuCategory, tvName)
            )
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        // This partial bind redoes only the listener and the tall or short form. Any other payload
        // list, including an empty one, goes to super, which does a full bind through the
        // two-argument method.
        if (payloads.contains("payload_image_visibility")) {
            val vh = holder as MenuCategoryViewHolder
            vh.layoutMenuCategory.setOnClickListener(
                CategoryClickListener(
                    this,
                    position,
                    categories[position],
                    1
                )
            )
            vh.setSelectedState(showIndicator)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }
}
