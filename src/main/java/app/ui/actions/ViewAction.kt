/*
 * Runs one view action: kind 0 invalidates the view, other kinds remove its click listener.
 */
package app.ui.actions

import android.view.View

class ViewAction(
    val view: View,
    val kind: Int
) : Function0<Unit> {
    override operator fun invoke() {
        when (kind) {
            0 -> view.invalidate()
            else -> view.setOnClickListener(null)
        }
    }
}
