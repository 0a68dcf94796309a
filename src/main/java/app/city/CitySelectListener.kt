package app.city

import android.view.View

/**
 * The city list's row handler that SelectCityDialog hands its MultiViewAdapter as extra:
 * [target] is the dialog (ActionClickListener action 5 reads it to mark the chosen city) and
 * [onRowClick] the dialog's own handler for a tapped row (its view and index).
 */
class CitySelectListener(@JvmField val target: Any?, @JvmField val onRowClick: (View, Int) -> Unit)
