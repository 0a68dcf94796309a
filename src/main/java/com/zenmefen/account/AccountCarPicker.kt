package com.zenmefen.account

import android.content.IntentSender
import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.TextViewBindingAdapter
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.zenmefen.order.views.OrderTypeActivity
import com.zenmefen.elvetro.curbsidenew.ElvetroNewActivity
import com.zenmefen.utils.helper.SessionStore
import com.ixravel.solosdk.api.models.objects.elvetro.CustomerCar
import app.callback2.MultiCallback
import ui.binding.MenuItemDetailBindingBase

/**
 * Holds the screen ([owner]) a list or dialog reports back to; [kind] says which:
 * 4 the cart fragment of the coupons dialog, 14 the curbside vehicle list's activity, 22 the order type
 * screen of the delivery address list, 15 the vehicle brand sheet, 16 the vehicle colour sheet (their adapters
 * and dialogs read [owner]; ClickHandler 2/3 read the sheet back); 20 the two-way binding of
 * the menu item's notes field; 21 the location settings check of the order type screen.
 */
class AccountCarPicker(@JvmField val owner: Any?, @JvmField val kind: Int) :
    InverseBindingListener, OnCompleteListener<LocationSettingsResponse> {

    /** The coupons dialog's names for [owner] (kind 4). */
    val cartFragment: Any?
        get() = owner

    val target: Any?
        get() = owner

    /** The curbside vehicle list's name for [owner] (kind 14), as ClickHandler's car delete reads it. */
    val activity: Any?
        get() = owner

    /** Kind 14: a row's edit button opens the vehicle dialog for that car. */
    fun editCar(car: CustomerCar) {
        (owner as ElvetroNewActivity).showAddElvetroDialog(false, car)
    }

    /**
     * Kind 14: a tapped row's car becomes the session's curbside car and the screen closes as after adding one
     * (MultiCallback 9: RESULT_OK for the order type screen).
     */
    fun chooseCar(car: CustomerCar) {
        SessionStore.getInstance().setElvetroCar(car)
        MultiCallback(owner, 9).finishElvetro()
    }

    /** Kind 20: the notes typed into the menu item screen go back to its view model. */
    override fun onChange() {
        if (kind != 20) {
            return
        }
        val binding = owner as MenuItemDetailBindingBase
        val text = TextViewBindingAdapter.getTextString(binding.commentInput)
        binding.mViewModel?.calorieText?.set(text)
    }

    /**
     * Kind 21: with the location settings on, the location is requested; when the user can turn them on,
     * the system dialog opens for request code 1, whose result requests the location again.
     */
    override fun onComplete(task: Task<LocationSettingsResponse>) {
        if (kind != 21) {
            return
        }
        val activity = owner as OrderTypeActivity
        try {
            task.getResult(ApiException::class.java)
            activity.requestLocation()
        } catch (e: ApiException) {
            if (e.statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED && e is ResolvableApiException) {
                try {
                    e.startResolutionForResult(activity, 1)
                } catch (sendError: IntentSender.SendIntentException) {
                    sendError.printStackTrace()
                }
            } else {
                e.printStackTrace()
            }
        }
    }
}
