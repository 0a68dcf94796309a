package com.zenmefen.utils.helper

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

/**
 * Tells [callback] when the soft keyboard opens or closes over [activity]'s content. It listens to the content
 * root's layout passes from construction on; the keyboard counts as open when it hides more than 15% of the
 * window's height (the rule of the app's other keyboard watchers). [listeners] keeps one listener per callback:
 * a screen that sets up again detaches the old one (callback = null, removeOnGlobalLayoutListener) first.
 */
class KeyboardVisibilityListener(activity: Activity, callback: Callback?) : ViewTreeObserver.OnGlobalLayoutListener {

    /** Told of every change of the keyboard's state. */
    fun interface Callback {
        fun onVisibilityChanged(isOpen: Boolean)
    }

    @JvmField
    var callback: Callback? = callback

    /** The view whose layout passes are watched: the activity's content root. */
    @JvmField
    val rootView: View = activity.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)
        ?: activity.window.decorView

    private var wasOpen = isKeyboardShown()

    init {
        rootView.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {
        val isOpen = isKeyboardShown()
        if (isOpen == wasOpen) return
        wasOpen = isOpen
        callback?.onVisibilityChanged(isOpen)
    }

    private fun isKeyboardShown(): Boolean = isKeyboardShown(rootView)

    companion object {
        /** The listener registered for each callback. */
        @JvmField
        val listeners: HashMap<Any, KeyboardVisibilityListener> = HashMap()

        /** The keyboard counts as shown when it hides more than 15% of the window's height. */
        @JvmStatic
        fun isKeyboardShown(view: View): Boolean {
            val visible = Rect()
            view.getWindowVisibleDisplayFrame(visible)
            val height = view.rootView.height
            return height > 0 && height - visible.bottom > height * 0.15
        }
    }
}
