package app.area

import android.view.View

/**
 * The area list's row handler that SelectAreaDialog hands its MultiViewAdapter as extra:
 * [target] is the dialog (ActionClickListener action 4 reads it to mark the chosen area) and
 * [onRowClick] the dialog's own handler for a tapped row (its view and index).
 */
class AreaSelectListener(@JvmField val target: Any?, @JvmField val onRowClick: (View, Int) -> Unit)
