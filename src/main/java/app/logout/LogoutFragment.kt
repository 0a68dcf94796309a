/*
 * Shows a logout confirmation dialog whose texts are looked up by key, with fallback English
 * strings, and hands the confirm press to the listener set from outside.
 */
package app.logout

import android.os.Bundle
import android.view.View
import app.util.GeneralUtils
import bindings.LogoutBinding
import com.zenmefen.utils.helper.SessionStore

class LogoutFragment : HiltBaseBindingFragment<LogoutBinding>() {
    @JvmField
    var listener: LogoutListener? = null

    /** ProfileDeleteClickListener's name for [listener]. */
    val onAction: LogoutListener?
        get() = listener

    override fun getLayoutId(): Int = 2131558580
    override fun isTransparentBackground(): Boolean = false
    override fun isInsetDialog(): Boolean = true
    override fun setupViews(binding: LogoutBinding) {
        // With no listener set, confirm does nothing and the dialog stays open; only cancel
        // dismisses it here.
        binding.confirmBtn.setOnClickListener { listener?.logout() }
        binding.cancelBtn.setOnClickListener { dismiss() }
        binding.title.text = SessionStore.getInstance().translateOrDefault("are_you_sure_want_logout", "Are you sure you want to log out?")
        binding.message.text = SessionStore.getInstance().translateOrDefault("you_can_always_login", "You can always log in again anytime.")
        binding.confirmBtn.text = SessionStore.getInstance().translateOrDefault("logout", "Logout")
        GeneralUtils.setButtonTextWithArgs("cancel_label", "Cancel", binding.cancelBtn)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews runs on each view creation, so the listeners and texts are set again if the
        // view is recreated.
        setupViews(binding)
    }
}
