/*
 * Shows the delete-account confirmation, filling its texts from SessionStore translations with
 * English fallbacks and wiring both buttons to DeleteAccountClickListener. The button roles are
 * the reverse of their names: negativeButton carries Delete (kind 0) and positiveButton carries
 * Cancel (kind 1). Content is bound in onViewCreated, so onAction must be assigned before a button
 * is pressed.
 */
package app.logout

import android.os.Bundle
import android.view.View
import app.util.GeneralUtils
import com.zenmefen.R
import com.zenmefen.utils.helper.SessionStore
import ui.binding.DialogBindingBase as DialogBinding
import accountui.ProfileActions

/**
 * Dialog for delete account confirmation.
 * Uses DeleteAccountClickListener for the delete and cancel buttons.
 */
class DeleteAccountDialogFragment : HiltBindingFragment<DialogBinding>() {

    /**
     * The caller must set this before either button is clicked; the delete path casts it to
     * ProfileFragment.
     */
    lateinit var onAction: ProfileActions

    override fun getLayoutId(): Int = R.layout.dialog_delete_account_new

    /**
     * Ignores its binding parameter and calls requireBinding() each time; the title carries the
     * not-reversible warning and the message asks for confirmation.
     */
    override fun bindContent(binding: DialogBinding?) {
        // Delete button confirms
        (requireBinding() as DialogBinding).negativeButton.setOnClickListener(DeleteAccountClickListener(this, 0))

        // Cancel button dismisses
        (requireBinding() as DialogBinding).positiveButton.setOnClickListener(DeleteAccountClickListener(this, 1))

        (requireBinding() as DialogBinding).messageText.setText(
            SessionStore.getInstance().translateOrDefault(
                "are_you_sure_want_delete",
                "Are you sure you want to delete your account?"
            )
        )

        (requireBinding() as DialogBinding).titleText.setText(
            SessionStore.getInstance().translateOrDefault(
                "this_action_can_not_reverse",
                "This action can not be reversed."
            )
        )

        // Button texts
        (requireBinding() as DialogBinding).negativeButton.setText(
            SessionStore.getInstance().translateOrDefault("delete_label", "Delete")
        )
        GeneralUtils.setButtonTextWithArgs(
            "cancel_label",
            "Cancel",
            (requireBinding() as DialogBinding).positiveButton
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindContent(requireBinding() as DialogBinding)
    }
}
