/*
 * Builds a toolbar with a back button, a title, and a labelled Material button on the right, all
 * inflated from a fixed layout. XML attributes set the navigation drawable, the right button's
 * tint and label, and the initial title. Afterwards, callers can replace the title and label,
 * toggle the right button, and attach click listeners to both buttons. Each call is skipped when
 * its view is absent.
 */
package com.zenmefen.common.toolbar

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.zenmefen.common.R

class TitleToolbar : ConstraintLayout {

    private val navButton: ImageButton?
    private val rightButton: MaterialButton?
    private val titleView: TextView?

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        inflate(context, R.layout.common_toolbar_with_title, this)
        navButton = findViewById(R.id.ib_navigation)
        rightButton = findViewById(R.id.btn_right)
        titleView = findViewById(R.id.tv_title)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleToolbar)
        try {
            val navButtonRes = typedArray.getResourceId(R.styleable.TitleToolbar_navButton,
                    R.drawable.ic_navigate_back)
            navButton?.setImageResource(navButtonRes)

            // Without the attribute the colour is 0, which as an ARGB int is fully transparent, so
            // the button gets no visible fill.
            val buttonColor = typedArray.getColor(R.styleable.TitleToolbar_rightButtonColor, 0)
            // Zeroing the Material button's top and bottom insets lets its background fill the
            // view's full height, and the tint then colours that background.
            rightButton?.let { button ->
                button.insetBottom = 0
                button.insetTop = 0
                button.setBackgroundTintList(ColorStateList.valueOf(buttonColor))

                button.text = typedArray.getString(R.styleable.TitleToolbar_rightButtonLabel)
            }


            // getString gives null when the attribute is missing, which leaves the view with no
            // text.
            titleView?.text = typedArray.getString(R.styleable.TitleToolbar_title)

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

    fun setRightButtonAction(listener: View.OnClickListener) {
        rightButton?.setOnClickListener(listener)
    }

    fun setRightButtonIs(visible: Boolean) {
        if (visible) {
            rightButton?.visibility = VISIBLE
        } else {
            // GONE is used rather than INVISIBLE, so the hidden button frees its space in the
            // layout.
            rightButton?.visibility = GONE
        }
    }

    fun setRightButtonLabel(label: String) {
        rightButton?.text = label
    }

}
