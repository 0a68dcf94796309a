/*
 * Handles the two buttons of LogoutFragment: kind 0 sends the customer logout request through the
 * profile presenter and closes the dialog, and any other kind only closes it.
 */
package app.logout

import android.view.View
import app.api.SoloApi
import app.api2.CustomerService
import app.solo.RequestHeaders
import com.zenmefen.account.AccountActionListener
import com.zenmefen.account.account.ProfileFragment

/**
 * Click listener for the LogoutFragment buttons.
 *
 * - kind 0: action confirmed
 * - any other kind: dismiss the dialog
 */
class ProfileDeleteClickListener(
    private val fragment: LogoutFragment,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val profileFragment = fragment.onAction as ProfileFragment
                profileFragment.showLoadingDialog()

                val presenter = profileFragment.presenter
                // The request is enqueued only when ProfileFragment has a presenter, with
                // AccountActionListener code 0 handling the response. The loading dialog is
                // already showing either way, and the dialog is dismissed right after enqueueing
                // rather than after the response.
                if (presenter != null) {
                    val apiService = SoloApi.createAddressService()
                    val responseHandler = AccountActionListener(presenter, 0)
                    val headers = RequestHeaders.instance.buildJsonHeaders()

                    apiService.enqueue(
                        (apiService.service as CustomerService).logout(headers),
                        responseHandler
                    )
                }
                fragment.dismiss()
            }

            else -> {
                // Fails fast when the action listener was never set
                fragment.onAction
                fragment.dismiss()
            }
        }
    }
}
