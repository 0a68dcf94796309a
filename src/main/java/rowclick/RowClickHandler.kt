package rowclick

import androidx.navigation.fragment.findNavController
import com.zenmefen.notification.views.NotificationsFragment
import rowtouch.AreaPickerDialog

/**
 * Taps on the notification list's rows: a tapped notification (its row or its icon) is marked read,
 * and a tapped row opens the notification (NotificationFragment, by its "notification_id").
 */
class RowClickHandler(val fragment: NotificationsFragment) : AreaPickerDialog.RowListener {

    override fun onRowClicked(position: Int) {
        fragment.presenter?.markRead(position)
        val notification = fragment.presenter?.notifications?.getOrNull(position) ?: return
        fragment.findNavController().navigate("nav_notification/" + notification.id)
    }

    override fun onIndependentViewClicked(viewId: Int, position: Int) {
        fragment.presenter?.markRead(position)
    }
}
