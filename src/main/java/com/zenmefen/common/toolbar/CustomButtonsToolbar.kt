/*
 * Builds a toolbar with a navigation button on the left, a title, and a right icon inside a
 * clickable frame, inflated from a fixed layout. XML attributes pick the two icons and the title
 * colour; the defaults are the back arrow and the loyalty history icon. Callers then set the
 * title, attach click listeners, and swap, show or hide the right icon. Every child lookup is
 * nullable, so each setter does nothing for a child the layout lacks.
 */
package com.zenmefen.common.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.graphics.Color
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenmefen.common.R
import views.hide
import views.show

class CustomButtonsToolbar : ConstraintLayout {

    private val navButton: ImageButton?
    private val rightIcon: ImageView?
    private val rightButtonFrame: FrameLayout?
    private val titleView: TextView?

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        // Inflation must come first because the findViewById calls below search the children it
        // attaches.
        inflate(context, R.layout.common_toolbar_with_custom_buttons, this)
        navButton = findViewById(R.id.ib_navigation)
        rightIcon = findViewById(R.id.iv_right)
        rightButtonFrame = findViewById(R.id.fm_right)
        titleView = findViewById(R.id.tv_title)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomButtonsToolbar)
        try {
            // getResourceId returns the given default drawable when the attribute is absent.
            val navButtonRes = typedArray.getResourceId(R.styleable.CustomButtonsToolbar_navButton,
                    R.drawable.ic_navigate_back)
            navButton?.setImageResource(navButtonRes)

            val rightIconRes = typedArray.getResourceId(R.styleable.CustomButtonsToolbar_rightButtonIcon,
                    R.drawable.ic_loyalty_history)
            rightIcon?.setImageResource(rightIconRes)

            // Without the attribute, the title is white.
            val titleColor = typedArray.getColor(R.styleable.CustomButtonsToolbar_titleTextColor, Color.WHITE)
            titleView?.setTextColor(titleColor)

        } finally {
            typedArray.recycle()
        }
    }

    var title: String = ""
        set(value) {
            field = value
            titleView?.text = value
        }

    fun setNavButtonAction(listener: View.OnClickListener) {
        navButton?.setOnClickListener(listener)
    }

    fun setRightButtonIcon(@DrawableRes icon: Int) {
        rightIcon?.setImageResource(icon)
    }
    fun setRightButtonAction(listener: View.OnClickListener) {
        // The listener goes on the frame rather than the icon, so a tap anywhere in the frame
        // triggers it. Hiding the icon leaves the frame and its listener unchanged.
        rightButtonFrame?.setOnClickListener(listener)

    }

    fun setRightButtonVisibility(isVisible: Boolean){
        if(isVisible){
            rightIcon?.show()
            return
        }
        rightIcon?.hide()
    }

}
