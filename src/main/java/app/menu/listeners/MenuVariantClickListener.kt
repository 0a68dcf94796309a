/*
 * Handles four kinds of clicks on the menu item screen, chosen by clickType: picking a size
 * variant, going back, and lowering or raising the quantity through the presenter. For a size pick
 * it restyles every card in sizesContainer. The card whose tag equals the clicked view's tag is
 * marked as selected, the rest are reset, and that tag is then passed to the presenter.
 */
package app.menu.listeners

import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.util3.AppUtils
import app.menu.util.dpToPixels
import app.menu.util.getThemeColorPrimary
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.zenmefen.R
import com.zenmefen.menu.views.MenuItemFragment
import androidx.core.view.ViewCompat

class MenuVariantClickListener(
    val fragment: MenuItemFragment,
    val clickType: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (clickType) {
            0 -> {
                val frag = fragment
                val binding = frag.binding
                val size = binding.sizesContainer.childCount
                // Each child of sizesContainer must contain itemLayout, txtSize, txtPrice and
                // has_image; requireViewById throws if any of them is missing.
                for (i in 0 until size) {
                    val child = binding.sizesContainer.getChildAt(i)
                    val cardView = ViewCompat.requireViewById<MaterialCardView>(child, R.id.itemLayout)
                    val title = ViewCompat.requireViewById<MaterialTextView>(child, R.id.txtSize)
                    val description = ViewCompat.requireViewById<MaterialTextView>(child, R.id.txtPrice)
                    val icon = ViewCompat.requireViewById<ImageView>(child, R.id.has_image)

                    // == calls equals, so a card matches by equal tag value rather than identity,
                    // and more than one card matches if tags repeat.
                    if (child.tag == view.tag) {
                        cardView.strokeColor = ContextCompat.getColor(frag.requireContext(), R.color.menu_selected_card)
                        cardView.strokeWidth = AppUtils.dpToPixels(frag.requireActivity(), 1)
                        cardView.radius = frag.resources.getDimensionPixelSize(R.dimen.menu_variant_card_radius).toFloat()
                        title.setTextColor(ContextCompat.getColor(frag.requireContext(), R.color.surface))
                        description.setTextColor(ContextCompat.getColor(frag.requireContext(), R.color.security_color))
                        cardView.setCardBackgroundColor(ContextCompat.getColor(frag.requireContext(), R.color.menu_selected_card))
                        icon.setImageResource(R.drawable.cutlery_white)
                        // The close icon is shown here but never hidden in this method.
                        binding.icClose.isVisible = true
                    } else {
                        cardView.strokeColor = ContextCompat.getColor(frag.requireContext(), R.color.surface)
                        cardView.strokeWidth = AppUtils.dpToPixels(frag.requireActivity(), 1)
                        cardView.radius = frag.resources.getDimensionPixelSize(R.dimen.menu_variant_card_radius).toFloat()
                        title.setTextColor(ContextCompat.getColor(frag.requireContext(), R.color.text_hint_color))
                        description.setTextColor(ContextCompat.getColor(frag.requireContext(), R.color.black_shimmer))
                        cardView.setCardBackgroundColor(ContextCompat.getColor(frag.requireContext(), R.color.surface))
                        icon.setImageResource(R.drawable.cutlery)
                    }
                }
                // The clicked view's tag must be a String, or the cast throws after the cards are
                // already restyled.
                frag.menuPresenter.selectModifier(view.tag as String)
            }
            1 -> fragment.requireActivity().onBackPressed()
            // Type 2 passes false to changeQuantity, and any type above 2 passes true.
            2 -> fragment.menuPresenter.changeQuantity(false)
            else -> fragment.menuPresenter.changeQuantity(true)
        }
    }
}
