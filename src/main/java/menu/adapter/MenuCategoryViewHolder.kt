/*
 * Holds the views of one category card and switches the card between a tall form that shows the
 * image and a short form that hides it.
 */
package menu.adapter

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import menu.adapter.MenuCategoryBinding as CardItemBinding
import kotlin.math.roundToInt

class MenuCategoryViewHolder(val binding: CardItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    val layoutMenuCategory: ConstraintLayout = binding.layoutMenuCategory

    /**
     * Multiplies dp by the display density and rounds the result. At density 2.75, 8 dp gives 22
     * px, and 118 dp gives 325 after rounding 324.5.
     */
    fun dpToPx(dp: Int): Int =
        (dp * itemView.resources.displayMetrics.density).roundToInt()

    /**
     * When showIndicator is true, the image is hidden, the name's top margin becomes 0 and the
     * card height 60 dp. When false, the image shows with an 8 dp margin and a 118 dp height.
     * Layout params are reassigned only when a value differs, and a name view without margin
     * params keeps its margins.
     */
    fun setSelectedState(showIndicator: Boolean) {
        binding.ivImage.visibility = if (showIndicator) View.GONE else View.VISIBLE

        val tvLayoutParams = binding.tvName.layoutParams
        val tvMarginLayoutParams = tvLayoutParams as? ViewGroup.MarginLayoutParams
        val topMargin = if (showIndicator) 0 else dpToPx(8)
        if (tvMarginLayoutParams != null &&
            (tvMarginLayoutParams.topMargin != topMargin || tvMarginLayoutParams.bottomMargin != 0)
        ) {
            tvMarginLayoutParams.topMargin = topMargin
            tvMarginLayoutParams.bottomMargin = 0
            binding.tvName.layoutParams = tvMarginLayoutParams
        }

        val layoutHeight = dpToPx(if (showIndicator) 60 else 118)
        val cardLayoutParams = binding.layoutMenuCategory.layoutParams
        if (cardLayoutParams != null && cardLayoutParams.height != layoutHeight) {
            cardLayoutParams.height = layoutHeight
            binding.layoutMenuCategory.layoutParams = cardLayoutParams
        }
    }
}
