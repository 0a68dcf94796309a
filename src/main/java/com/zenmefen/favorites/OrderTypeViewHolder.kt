/*
 * Wraps an order-type card. It tags the view with the order type name and passes card clicks to
 * the callback along with this holder. applySelectedStyle changes the title to white text on the
 * primary-colored pill.
 */
package com.zenmefen.favorites

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.textview.MaterialTextView
import com.zenmefen.R

class OrderTypeViewHolder(
    val view: View,
    item: FavoriteOrderTypeUIModel,
    private val checkoutComponent: (OrderTypeViewHolder) -> Unit
) {
    /**
     * Throws at construction if the layout has no textTitle.
     */
    val titleView: MaterialTextView = view.findViewById<MaterialTextView>(R.id.textTitle)!!

    init {
        val card: ConstraintLayout = view.findViewById<ConstraintLayout>(R.id.card_layout)!!
        view.tag = item.orderTypeName
        card.setOnClickListener {
            onOrderTypeClicked()
        }
    }

    private fun onOrderTypeClicked() {
        checkoutComponent.invoke(this)
    }

    /**
     * Only sets the selected look; nothing here restores the unselected one.
     */
    fun applySelectedStyle() {
        val context = view.context
        val color = ContextCompat.getColor(context, R.color.white)

        titleView.setTextColor(color)
        titleView.setBackgroundResource(R.drawable.pill_shape_color_primary)
    }
}
