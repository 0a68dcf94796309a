/*
 * Builds a toolbar with a back button, a tappable order-type block with a title, address and icon,
 * and a cart card with a quantity label. Only the navigation drawable comes from XML. The
 * order-type views are public so callers can fill in their text and icon directly, while the cart
 * count and the three click targets go through setters. Every child reference is nullable, and
 * each setter does nothing if its view is missing.
 */
package com.zenmefen.common.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.card.MaterialCardView
import com.zenmefen.common.R

class OrderTypeToolbar : ConstraintLayout {

    private val navButton: ImageButton?
    private val cartCard: MaterialCardView?
    private val orderTypeLayout: ConstraintLayout?
    val orderTypeTitle: TextView?
    val orderTypeAddress: TextView?
    val orderTypeIcon: ImageView?
    private val cartQty: TextView?

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        inflate(context, R.layout.common_toolbar_order_type, this)
        navButton = findViewById(R.id.ib_navigation)
        cartCard = findViewById(R.id.cv_cart)
        orderTypeLayout = findViewById(R.id.cl_order_type)
        orderTypeTitle = findViewById(R.id.tv_order_type)
        orderTypeAddress = findViewById(R.id.tv_order_type_address)
        orderTypeIcon = findViewById(R.id.iv_order_type)
        cartQty = findViewById(R.id.tv_cart_qty)
        val cartIcon: ImageView? = findViewById(R.id.iv_cart)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.OrderTypeToolbar)
        try {
            val navButtonRes = typedArray.getResourceId(R.styleable.OrderTypeToolbar_navButton,
                    R.drawable.ic_navigate_back)
            navButton?.setImageResource(navButtonRes)
        } finally {
            typedArray.recycle()
        }
    }

    fun setCart(quantity: Int) {
        cartQty?.text = quantity.toString()
    }

    fun setCartButtonAction(listener: View.OnClickListener) {
        // The listener covers the whole card, not only the quantity text.
        cartCard?.setOnClickListener(listener)
    }

    fun setNavButton(listener: View.OnClickListener) {
        navButton?.setOnClickListener(listener)
    }

    fun setOrderTypeAction(listener: View.OnClickListener) {
        // The listener is set on the block that holds the order-type title, address and icon.
        orderTypeLayout?.setOnClickListener(listener)

    }
}
