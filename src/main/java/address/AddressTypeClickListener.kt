/*
 * Handles the close button and the three address-label buttons of `AddAddressFragment` by changing
 * its `selectedType` and the buttons' backgrounds. The label buttons behave like a radio group
 * that can also be cleared: each click first unselects the other two labels, then toggles its own.
 * For example, with `selectedType` set to "Home", a Work click unselects Home and Other, selects
 * Work and stores "Work". A second Work click stores an empty string and unselects Work, so no
 * label is selected. At most one label is selected at any time.
 */
package address

import android.view.View
import com.zenmefen.ordertype.R

// 0 closes the dialog; 1, 2 and any other value toggle the Work, Home and Other labels.
internal class AddressTypeClickListener(
    private val fragment: AddAddressFragment,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Type 0 calls `onClosed` before `dismiss`, so the callback runs while the fragment is
        // still attached.
        when (type) {
            0 -> {
                fragment.callback?.onClosed()
                fragment.dismiss()
            }
            1 -> {
                fragment.binding.homeLabel.setBackgroundResource(R.drawable.address_type_unselected)
                fragment.binding.otherLabel.setBackgroundResource(R.drawable.address_type_unselected)
                // Clicking the selected label again clears the selection instead of keeping it.
                if (fragment.selectedType == "Work") {
                    fragment.selectedType = ""
                    fragment.binding.workLabel.setBackgroundResource(R.drawable.address_type_unselected)
                } else {
                    fragment.binding.workLabel.setBackgroundResource(R.drawable.address_type_selected)
                    fragment.selectedType = "Work"
                }
            }
            2 -> {
                fragment.binding.workLabel.setBackgroundResource(R.drawable.address_type_unselected)
                fragment.binding.otherLabel.setBackgroundResource(R.drawable.address_type_unselected)
                if (fragment.selectedType == "Home") {
                    fragment.selectedType = ""
                    fragment.binding.homeLabel.setBackgroundResource(R.drawable.address_type_unselected)
                } else {
                    fragment.binding.homeLabel.setBackgroundResource(R.drawable.address_type_selected)
                    fragment.selectedType = "Home"
                }
            }
            else -> {
                // The default branch handles Other for every code except 0, 1 and 2.
                fragment.binding.workLabel.setBackgroundResource(R.drawable.address_type_unselected)
                fragment.binding.homeLabel.setBackgroundResource(R.drawable.address_type_unselected)
                if (fragment.selectedType == "Other") {
                    fragment.selectedType = ""
                    fragment.binding.otherLabel.setBackgroundResource(R.drawable.address_type_unselected)
                } else {
                    fragment.binding.otherLabel.setBackgroundResource(R.drawable.address_type_selected)
                    fragment.selectedType = "Other"
                }
            }
        }
    }
}
