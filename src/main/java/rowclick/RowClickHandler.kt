package rowclick

import com.zenmefen.notification.views.NotificationsFragment
import rowtouch.AreaPickerDialog

/** Taps on the notification list's rows: a tapped notification (its row or its icon) is marked read. */
class RowClickHandler(val fragment: NotificationsFragment) : AreaPickerDialog.RowListener {

    override fun onRowClicked(position: Int) {
        fragment.presenter?.markRead(position)
    }

    override fun onIndependentViewClicked(viewId: Int, position: Int) {
        fragment.presenter?.markRead(position)
    }
}
