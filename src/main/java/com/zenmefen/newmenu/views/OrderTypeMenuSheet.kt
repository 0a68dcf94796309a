package com.zenmefen.newmenu.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.ixravel.solosdk.api.models.objects.OrderType
import com.ixravel.solosdk.api.models.objects.OrderTypeMenus
import com.zenmefen.utils.helper.SessionStore

/**
 * The order-type sheet the menu homes open on resume while the application has per-order-type menus and no order
 * type is chosen (NewMenuHomePageFragment, HomeMenuFragment). It shows one button per order type the application's
 * orderTypeMenus name, labelled and ordered as the favourites screen does (delivery, pickup, dine-in); a tap closes
 * the sheet and hands the chosen OrderType to [onSelected] (DispatchFunction 16/17, which reopen the home for that
 * type). The app's resources hold no layout for it, so its views are built here.
 */
class OrderTypeMenuSheet(private val onSelected: ((Any?) -> Any?)? = null) : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val padding = (16 * resources.displayMetrics.density).toInt()
        val list = LinearLayout(context)
        list.orientation = LinearLayout.VERTICAL
        list.setPadding(padding, padding, padding, padding)
        val menus = SessionStore.getInstance().application.attributes.orderTypeMenus
        for (type in orderTypes(menus)) {
            val button = MaterialButton(context)
            button.text = label(type)
            button.setOnClickListener {
                dismiss()
                onSelected?.invoke(type)
            }
            list.addView(button, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        return list
    }

    companion object {
        private val ORDER = listOf(OrderType.DELIVERY, OrderType.PICKUP, OrderType.DINE_IN)

        /** The distinct order types the menus name ("deliver", "pickup", "dine-in", ...), in [ORDER]; other types are left out. */
        fun orderTypes(menus: List<OrderTypeMenus>): List<OrderType> =
            menus.map { OrderType.fromString(it.type.lowercase()) }.filter { it in ORDER }.distinct().sortedBy { ORDER.indexOf(it) }

        private fun label(type: OrderType): String {
            val session = SessionStore.getInstance()
            return when (type) {
                OrderType.DELIVERY -> session.getTranslations("delivery", "Delivery")
                OrderType.DINE_IN -> session.getTranslations("dine_in", "Dine In")
                else -> session.getTranslations("pickup", "Pickup")
            }
        }
    }
}
