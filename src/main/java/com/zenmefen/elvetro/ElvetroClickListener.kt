package com.zenmefen.elvetro

import android.app.Activity
import android.content.Intent
import android.view.View
import com.zenmefen.base.BaseActivity
import com.zenmefen.main.MainActivity
import com.zenmefen.main.NavigationActivity
import com.zenmefen.ordertype.R
import com.zenmefen.utils.helper.SessionStore2
import com.zenmefen.utils.helper.SessionStore

/**
 * Click handler shared by the elvetro form; type picks the action: 0 opens the colour dialog, 1
 * the maker dialog, 2 submits the vehicle, any other value confirms the chosen car.
 */
class ElvetroClickListener(
    val fragment: ElvetroFragment,
    val type: Int
) : View.OnClickListener {


    override fun onClick(view: View?) {


        when (type) {
            0 -> fragment.showColorDialog()

            1 -> fragment.showMakerDialog()

            2 -> {
                if (fragment.activity != null) {
                    //hide the keyboard and show the loading dialog
                    BaseActivity.hideKeyboard(fragment.activity as BaseActivity)
                    (fragment.activity as BaseActivity).showLoadingDialog()
                }

                //submit the new vehicle
                fragment.presenter.submitVehicle(fragment.selectedMaker, fragment.selectedColor, fragment.selectedPlate?.toIntOrNull(), fragment.binding.plateInput.text.toString().trim { it <= ' ' }, fragment.binding.phoneInput.text.toString().trim().replace("+", ""))
            }

            else -> {
                //Check if user is signed in
                if (SessionStore2.getInstance().hasCustomer()) {
                    //Check for the selected car item
                    for (i in 0 until fragment.cars.size) {
                        // The loop does not break, so a car id that appears twice is stored and
                        // navigated twice. Throws if the adapter is still null. Nothing happens
                        // when no car matches or no customer is signed in.
                        if (fragment.cars[i].id == fragment.adapter!!.selectedCarId) {
                            //Save the selected car
                            SessionStore.getInstance().setElvetroCar(fragment.cars[i])

                            // These are two separate checks, so an activity matching both types
                            // runs both branches.
                            if (fragment.activity is MainActivity) {
                                fragment.returnResultAndNavigateBack()
                            }

                            if (fragment.activity is NavigationActivity) {
                                // When the elvetro screen is the selected nav item, this closes
                                // the activity with RESULT_OK and an empty Intent instead of
                                // navigating back.
                                if ((fragment.activity as NavigationActivity).selectedNavId == R.id.elvetroFragment) {
                                    fragment.activity?.setResult(Activity.RESULT_OK, Intent())
                                    fragment.activity?.finish()
                                } else {
                                    fragment.returnResultAndNavigateBack()
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
