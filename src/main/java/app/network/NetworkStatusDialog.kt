package app.network

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.zenmefen.R

/**
 * Shown by the screens while the connection comes and goes: the "isConnected" argument says which
 * of the two messages it carries. The screen dismisses it; it has no buttons.
 */
class NetworkStatusDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val connected = arguments?.getBoolean("isConnected") ?: false
        return AlertDialog.Builder(requireContext())
            .setMessage(if (connected) R.string.network_connected else R.string.network_disconnected)
            .create()
    }
}
