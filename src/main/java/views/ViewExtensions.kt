package views

import android.view.View

/**
 * The receiver forms of ViewUtils.show/hide/gone that Kotlin callers write as `view.show()`; they
 * change only the view's visibility.
 */
fun View.show() = ViewUtils.show(this)

fun View.hide() = ViewUtils.hide(this)

fun View.gone() = ViewUtils.gone(this)
