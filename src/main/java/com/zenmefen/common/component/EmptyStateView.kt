/*
 * Shows an empty-state placeholder made of an image above a title, and hides each part when it has
 * nothing to show. The constructor reads both values from XML attributes, inflates the layout, and
 * then applies them. After that, setImage and setTitle can replace them. emptyDrawable holds the
 * drawable read before the image view exists so that inflation can apply it.
 */
package com.zenmefen.common.component

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textview.MaterialTextView
import com.zenmefen.common.R

class EmptyStateView : ConstraintLayout {

    private var emptyDrawable: Drawable? = null
    private lateinit var imageView: ImageView
    private lateinit var txtTitle: MaterialTextView

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.EmptyStateView)
        var title: String? = null
        try {
            emptyDrawable = typedArray.getDrawable(R.styleable.EmptyStateView_emptyStateDrawable)
            title = typedArray.getString(R.styleable.EmptyStateView_emptyStateTitle)
        } finally {
            typedArray.recycle()
            // Inflation runs after the attributes are read so that setImage inside initViews sees
            // the stored drawable. The title is applied only after this because txtTitle is
            // assigned here.
            initViews()
        }
        title?.let { setTitle(it) }
    }

    private fun initViews() {
        inflate(context, R.layout.common_view_empty_state, this)
        imageView = findViewById<ImageView>(R.id.imageEmpty)!!
        txtTitle = findViewById<MaterialTextView>(R.id.txtEmptyTitle)!!
        setImage(emptyDrawable)
    }

    fun setTitle(text: String) {
        // An empty string sets the title to GONE, so it takes no space in the layout.
        txtTitle.visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
        this.txtTitle.text = text
    }

    fun setImage(drawable: Drawable?){
        this.emptyDrawable = drawable
        // A null drawable hides the image and leaves the previously shown image in place.
        this.imageView.visibility = if (drawable != null) View.VISIBLE else View.GONE
        drawable?.let{
            this.imageView.setImageDrawable(it)
        }
    }

}
