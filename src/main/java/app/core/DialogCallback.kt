package app.core

import app.city.dialog.ActionClickListener
import app.city.dialog.SelectCityDialog
import com.ixravel.solosdk.api.models.objects.area.Area

/**
 * The area dialog's listener, built by the city dialog when a city is chosen (ActionClickListener
 * action 3). [target] is that SelectCityDialog; kind 1 is the only kind built.
 */
class DialogCallback(@JvmField val target: Any?, @JvmField val kind: Int) {

    /**
     * The area dialog's Continue: runs ActionClickListener action 1 for [area] on the city
     * dialog's area dialog, which moves the address map to the area and closes the city dialog.
     */
    fun setSelectedArea(area: Area) {
        val areaDialog = (target as SelectCityDialog).selectAreaDialog
        ActionClickListener(areaDialog, area).onClick(areaDialog.requireView())
    }
}
