package com.ordertype

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton
import com.zenmefen.R

/**
 * The order-type choice (delivery, pickup, dine-in) of the order type screen: a radio button whose
 * radioTextImage attribute draws an image above its label.
 */
class ImageRadioButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatRadioButton(context, attrs) {

    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.ImageRadioButton)
        val image = attributes.getDrawable(R.styleable.ImageRadioButton_radioTextImage)
        attributes.recycle()
        if (image != null) {
            setCompoundDrawablesWithIntrinsicBounds(null, image, null, null)
        }
    }
}
