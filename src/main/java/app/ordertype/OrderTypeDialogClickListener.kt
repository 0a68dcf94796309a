/*
 * Answers a button of a dialog raised by OrderTypeNewFragment, with actionType set at construction
 * choosing the response: 0 reloads the order menu and checks whether the cart must be emptied, 1
 * empties the cart outright, and any other value closes the dialogs.
 */
package app.ordertype

import android.content.DialogInterface
import com.zenmefen.base.BaseActivity
import com.zenmefen.order.views.ordertype.OrderTypeNewFragment
import com.zenmefen.utils.helper.SessionStore
import app.menu.helper.MenuHelper

class OrderTypeDialogClickListener(private val fragment: OrderTypeNewFragment, private val actionType: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (actionType) {
            0 -> {

                // The stored different_menu_id is read before and after getOrderMenuUri, so a
                // difference between the two reads shows that the call switched menus; a missing
                // key gives the same default on both reads.
                val oldMenuId : String? = SessionStore.getInstance().preferences.getString("different_menu_id", "")
                MenuHelper.getOrderMenuUri()
                val newMenuId:String? = SessionStore.getInstance().preferences.getString("different_menu_id", "")

                // A changed menu empties the cart, shows loading and sets pendingMapUpdate before
                // saveAddressToDb; an unchanged menu clears that flag and navigates at once.
                if(oldMenuId!=newMenuId){
                    SessionStore.getInstance().cartMenuItems = ArrayList()
                    fragment.showLoadingDialog()
                    fragment.pendingMapUpdate = true
                    fragment.orderPresenter.saveAddressToDb(null)

                }else{
                    fragment.pendingMapUpdate = false
                    fragment.navigateAfterSelection(true,false)
                }


            }
            // After the save call, cartCleared is set and the fragment's orderType is copied into
            // the session, without navigating.
            1 -> {
                SessionStore.getInstance().cartMenuItems = ArrayList()
                fragment.orderPresenter.saveAddressToDb(null)
                fragment.cartCleared = true
                SessionStore.getInstance().orderType = fragment.orderType
            }
            else -> {
                val baseActivity1 = fragment.activity as? BaseActivity
                baseActivity1?.dismissDialogs()
                dialog.dismiss()
            }
        }

    }

}
