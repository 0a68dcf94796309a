package com.zenmefen.notification

import app.solo.ResultCallback
import com.ixravel.solosdk.api.models.ModelParser
import com.ixravel.solosdk.api.models.objects.notification.Notification
import org.json.JSONObject
import presenters.NotificationsData

/**
 * Result of a notification request made for [presenter]'s view. Kind 0 (the only one the screens
 * build): one notification fetched by id, shown by the view; a failed fetch (the notification deleted)
 * is reported to the view as its "deleted" report, onRequestFailed.
 */
class NotificationDetailCallback(val presenter: NotificationsData, val kind: Int) : ResultCallback {

    override fun onSuccess(response: Any?) {
        val data = (response as? JSONObject)?.optJSONObject("data")
        if (data == null) {
            onError(response)
            return
        }
        val notification = ModelParser.GSON.fromJson(data.toString(), Notification::class.java)
        presenter.host.showNotification(notification.notifData)
    }

    override fun onError(error: Any?) {
        presenter.host.setLoading(false)
        presenter.host.onRequestFailed()
    }
}
