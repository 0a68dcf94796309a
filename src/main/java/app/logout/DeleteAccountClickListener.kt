package app.logout

import android.view.View
import app.api.SoloApi
import app.api2.CustomerService
import app.solo.RequestHeaders
import app.util.callbacks.ResponseHandler2
import com.zenmefen.account.account.ProfileFragment

/**
 * Click handler for the delete account dialog buttons.
 *
 * - kind 0: delete confirmed
 * - any other kind: cancel (dismiss)
 */
class DeleteAccountClickListener(
    private val dialog: DeleteAccountDialogFragment,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            // The cast assumes onAction is a ProfileFragment. Any other ProfileActions throws
            // ClassCastException here.
            0 -> {
                // Delete account confirmed
                val profileFragment = dialog.onAction as ProfileFragment
                profileFragment.showLoadingDialog()

                val accountPresenter = profileFragment.presenter
                // With a null presenter no request is sent, but the loading dialog stays shown and
                // the dialog still closes.
                if (accountPresenter != null) {
                    val apiService = SoloApi.createAddressService()
                    val headers = RequestHeaders.instance.buildJsonHeaders()
                    val responseHandler = ResponseHandler2(accountPresenter, 25)

                    apiService.enqueue(
                        (apiService.service as CustomerService).deleteAccount(headers),
                        responseHandler
                    )
                }
                // The dialog is dismissed without waiting. The deleteAccount result goes to the
                // presenter through ResponseHandler2.
                dialog.dismiss()
            }

            else -> {
                // Fails fast when the action listener was never set
                dialog.onAction
                dialog.dismiss()
            }
        }
    }
}
