package cards

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.zenmefen.utils.helper.SessionStore
import presenters.NotificationsData

/**
 * Asks before a saved card is removed from the profile screen; yes hands over to [listener]
 * (removeCard), no only closes the dialog.
 */
class RemoveCardDialog : DialogFragment() {

    var listener: NotificationsData? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val store = SessionStore.getInstance()
        return AlertDialog.Builder(requireContext())
            .setMessage(store.translateOrDefault("delete_card_message", "Are you sure you want to remove this card?"))
            .setPositiveButton(store.translateOrDefault("yes_caps", "YES")) { _, _ -> listener?.removeCard() }
            .setNegativeButton(store.translateOrDefault("no_caps", "NO")) { dialog, _ -> dialog.dismiss() }
            .create()
    }
}
