/*
 * Builds the main-screen toolbar: a side menu button, a logo, and a cart area with an icon and a
 * quantity label, inflated from a fixed layout. XML attributes may replace the three drawables,
 * and each falls back to a default. After construction, callers wire the side and cart click
 * listeners and push the cart count through setCart. Nothing here stores the count or reads it
 * back.
 */
package com.zenmefen.common.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenmefen.common.R

class MainToolbar : ConstraintLayout {

    private val sideButton: ImageButton?
    private val cartLayout: LinearLayout?
    private val cartIcon: ImageView?
    private val cartQty: TextView?
    private val logo: ImageView?

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        inflate(context, R.layout.common_toolbar_main, this)
        sideButton = findViewById(R.id.ib_side_menu)
        cartLayout = findViewById(R.id.ln_cart)
        cartIcon = findViewById(R.id.iv_cart)
        cartQty = findViewById(R.id.tv_cart_qty)
        logo = findViewById(R.id.iv_logo)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MainToolbar)
        try {
            val navButtonRes = typedArray.getResourceId(R.styleable.MainToolbar_leftButton,
                    R.drawable.ic_toolbar_side_menu)
            sideButton?.setImageResource(navButtonRes)

            // This local shadows the logo field, which is why the next line uses this.logo to
            // reach the image view.
            val logo = typedArray.getResourceId(R.styleable.MainToolbar_logo,
                    R.drawable.zenmefen_logo_arabic)
            this.logo?.setImageResource(logo)

            val rightButtonRes = typedArray.getResourceId(R.styleable.MainToolbar_rightButtonIcon,
                    R.drawable.ic_toolbar_cart)
            cartIcon?.setImageResource(rightButtonRes)


        } finally {
            typedArray.recycle()
        }
    }

    fun setCart(quantity: Int) {
        // Writes the number as plain text, so 3 shows "3". Zero and negative values are shown as
        // given.
        cartQty?.text = quantity.toString()
    }

    fun setCartButtonAction(listener: View.OnClickListener) {
        // The click goes on the whole cart layout, so the icon and the count share one tap target.
        cartLayout?.setOnClickListener(listener)
    }

    fun setSideButtonAction(listener: View.OnClickListener) {
        sideButton?.setOnClickListener(listener)
    }
}
