package presenters

import app.api.SoloApi
import app.api2.CustomerService
import app.api2.NotificationService
import app.api2.NotificationsService
import app.solo.RequestHeaders
import app.solo.ResultCallback
import com.ixravel.solosdk.api.models.ModelParser
import com.ixravel.solosdk.api.models.Pagination
import com.ixravel.solosdk.api.models.objects.notification.Notification
import com.ixravel.solosdk.api.models.objects.CustomerCard
import com.zenmefen.account.views.CardDeleteCallback
import com.zenmefen.base.BaseActivity
import com.zenmefen.notification.NotificationListener
import com.zenmefen.utils.helper.SessionStore2
import org.json.JSONObject
import java.util.LinkedList

/**
 * Presenter of the notification screens (the list, one notification, a list row): loads the customer's
 * notifications page by page through the app's API client, marks them read and deletes them, and
 * reports to [host]. The views' onRequestFailed is their "deleted" report: the detail screen shows
 * "Notification Deleted" and goes back.
 * The profile screen's saved-card removal uses it too (second constructor, removeCard).
 */
class NotificationsData {

    /** Every page loaded so far, in server order; page 1 replaces the list. */
    val notifications = LinkedList<Notification>()

    /** Pages the server holds (meta.pagination.total-pages of the last page read). */
    var totalPages = 1

    /** Notifications deleted from this screen: a page the server read before their delete does not put them back. */
    private val deletedIds = HashSet<String>()

    private var listener: NotificationListener? = null

    /** The notification screen this presenter reports to (the notification roles). */
    val host: NotificationListener
        get() = listener!!

    /**
     * The remove-card role (a saved card's delete button on the profile screen): the screen
     * ([activity], an EditProfileActivity), the card and its row.
     */
    @JvmField
    var activity: Any? = null

    @JvmField
    var savedCard: CustomerCard? = null

    @JvmField
    var position = -1

    constructor(host: NotificationListener) {
        listener = host
        host.setPresenter(this)
    }

    constructor(activity: Any?, savedCard: CustomerCard, position: Int) {
        this.activity = activity
        this.savedCard = savedCard
        this.position = position
    }

    /**
     * The removal dialog's confirmation: the card is deleted on the server while the screen shows
     * its loading dialog; CardDeleteCallback takes the card off the list or shows the error.
     */
    fun removeCard() {
        (activity as BaseActivity).showLoadingDialog()
        val api = SoloApi.createAddressService()
        val call = (api.service as CustomerService).deleteCustomerCard(
            RequestHeaders.instance.buildJsonHeaders(), SessionStore2.getInstance().getUserId(), savedCard!!.id.toString()
        )
        api.enqueue(call, CardDeleteCallback(this))
    }

    fun loadPage(page: Int) {
        host.setLoading(page == 1 && notifications.isEmpty())
        val api = SoloApi.createStoreService()
        api.enqueue(
            (api.service as NotificationService).getNotifications(page.toString(), RequestHeaders.instance.buildJsonHeaders()),
            object : ResultCallback {
                override fun onSuccess(response: Any?) {
                    val document = response as? JSONObject ?: JSONObject()
                    val data = document.optJSONArray("data")
                    val meta = document.optJSONObject("meta")
                    if (meta != null) totalPages = Pagination.parse(meta).totalPages
                    if (page == 1) notifications.clear()
                    if (data != null) {
                        for (i in 0 until data.length()) {
                            val notification = ModelParser.GSON.fromJson(data.getJSONObject(i).toString(), Notification::class.java)
                            if (notification.id !in deletedIds) notifications.add(notification)
                        }
                    }
                    host.setLoading(false)
                    host.showNotificationList(notifications, totalPages)
                }

                override fun onError(error: Any?) {
                    host.setLoading(false)
                }
            })
    }

    /** Marks the notification at [index] read on the server, then lets the view redraw it. */
    fun markRead(index: Int) {
        val notification = notifications.getOrNull(index) ?: return
        if (notification.notifData.readAt != null) return
        val api = SoloApi.createStoreService()
        api.enqueue(
            (api.service as NotificationService).updateNotifications(RequestHeaders.instance.buildJsonHeaders(), notification.id),
            object : ResultCallback {
                override fun onSuccess(response: Any?) {
                    val attributes = (response as? JSONObject)?.optJSONArray("data")?.optJSONObject(0)?.optJSONObject("attributes")
                    notification.notifData.readAt = attributes?.optString("read-at") ?: ""
                    notification.notifData.read = true
                    val position = notifications.indexOf(notification)
                    if (position >= 0) host.markItemRead(position)
                }

                override fun onError(error: Any?) {
                }
            })
    }

    /** Deletes a notification on the server; a list row already taken off the list is not put back. */
    fun deleteNotification(notificationId: String) {
        deletedIds.add(notificationId)
        val api = SoloApi.getInstance()
        api.enqueue(
            (api.service as NotificationsService).deleteNotification(RequestHeaders.instance.buildJsonHeaders(), notificationId),
            object : ResultCallback {
                override fun onSuccess(response: Any?) {
                    notifications.removeAll { it.id == notificationId }
                    host.onRequestFailed()
                }

                override fun onError(error: Any?) {
                    deletedIds.remove(notificationId)
                    host.setLoading(false)
                }
            })
    }
}
