package swipe

import com.zenmefen.notification.views.NotificationsFragment
import rowtouch.AreaPickerDialog

/**
 * The option behind a swiped notification row. Kind 17 (the only one built): delete. The row leaves
 * the list at once and the server is asked to delete it.
 */
class SwipeActionHandler(val target: Any, val kind: Int) : AreaPickerDialog.SwipeOptionListener {

    override fun onSwipeOptionClicked(viewId: Int, position: Int) {
        val fragment = target as NotificationsFragment
        val presenter = fragment.presenter ?: return
        if (position !in presenter.notifications.indices) return
        val notification = presenter.notifications.removeAt(position)
        fragment.adapter?.notifyItemRemoved(position)
        presenter.deleteNotification(notification.id)
    }
}
