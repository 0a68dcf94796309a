/*
 * Binds one notification row in a RecyclerView list. bind shows a NEW badge for unread items, the
 * localized message, either the image or a top spacer, and a relative age such as "3 hours ago".
 * The views are ButterKnife @BindView fields and must be bound before bind runs. context must also
 * be set first whenever the row has a usable image. The NotificationListener methods do nothing
 * here.
 */
package com.zenmefen.notification.views

import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.orders.ui.ImageLoadListener
import android.content.Context
import android.icu.text.DateFormat
import android.icu.text.SimpleDateFormat
import android.icu.util.TimeZone
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.zenmefen.notification.NotificationListener
import com.zenmefen.notification.R
import com.zenmefen.utils.helper.DynamicHolder
import com.zenmefen.utils.helper.SessionStore
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.ixravel.solosdk.api.models.objects.notification.NotifData
import com.ixravel.solosdk.api.models.objects.notification.Notification
import java.util.Date
import java.util.LinkedList
import java.util.Locale

open class NotificationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), NotificationListener {

    override fun showNotification(data: NotifData?) {

    }

    override fun showNotificationList(
        notifications: LinkedList<*>?,
        totalNotifications: Int
    ) {

    }

    override fun markItemRead(index: Int) {

    }

    /**
     * Used as Glide's context through `context!!`, so it must be non-null before bind meets a row
     * with an image.
     */
    var context: Context? = null
    @BindView(R.id.title)
    lateinit var title: TextView

    @BindView(R.id.notificationImage)
    lateinit var notificationImage: ShapeableImageView
    override fun setLoading(show: Boolean) {

    }

    override fun showMenuItem(categoryId: String?, item: MenuItem?) {

    }

    override fun onRequestFailed() {
    }

    override fun setPresenter(presenter: Any?) {

    }

    override fun setupFonts() {
    }

    override fun setupTranslations() {
    }

    override fun setupViews() {
    }
    @BindView(R.id.txtMinutes)
    lateinit var txtMinutes: MaterialTextView

    @BindView(R.id.tvNew)
    lateinit var tvNew: TextView

    @BindView(R.id.viewTop)
    lateinit var viewTop : View

    fun bind(notification: Notification) {
        val imageUrl = notification.notifData.imageUri
        tvNew.text =
            SessionStore.getInstance().translateOrDefault("new_caps","NEW")
        // A null readAt counts as unread and shows the badge; any value hides it.
        if (notification.notifData.readAt == null) {
            tvNew.visibility = View.VISIBLE
        } else tvNew.visibility = View.GONE
        title.text =
            notification.notifData.message.getValue(DynamicHolder.getInstance().languageTag)
        // The image is used only when the URL is non-null, non-empty, not the text "null" in any
        // case and does not contain "default-image.png". Otherwise the image is hidden and viewTop
        // is shown in its place.
        if (imageUrl != null && !imageUrl.equals("null", ignoreCase = true) && imageUrl.isNotEmpty() &&
            !imageUrl.lowercase(Locale.getDefault()).contains("default-image.png")
        ) {
            // Shows the place_holder drawable while loading and caches both the source and
            // transformed image on disk.
            com.bumptech.glide.Glide.with(context!!).load(imageUrl).listener(
                ImageLoadListener(0)
            ).placeholder(R.drawable.place_holder).diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(
                    notificationImage
                )
            notificationImage.visibility = View.VISIBLE
            viewTop.visibility = View.GONE
        } else {
            notificationImage.visibility = View.GONE
            viewTop.visibility = View.VISIBLE
        }
        val stringTime = notification.notifData.createdAt
        // Parses createdAt as UTC with a literal "T". A value that does not match makes parse
        // throw, and bind has no catch.
        val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        val date: Date = dateFormat.parse(stringTime)

        val currentDate = Date()
        // Milliseconds between now and creation; a creation time in the future gives a negative
        // diff, which reads "just now".
        val diff = currentDate.time - date.time

        // All units are milliseconds; a day is 86,400,000, which still fits in an Int.
        val seconds = 1000
        val minute = 60 * seconds
        val hour = 60 * minute
        val day = 24 * hour

        var time = ""
        // Integer division truncates. For example, 90,000 ms gives "1 minute ago", 3,599,000 gives
        // "59 minutes ago", 5,400,000 gives "1 hour ago" and 108,000,000 (30 hours) gives "1 day
        // ago".
        when {
            diff < seconds -> {
                time = "just now"
            }
            diff < 2 * minute -> {
                time = "1 minute ago"
            }
            diff < hour -> {
                time = "${(diff / minute).toInt()} minutes ago"
            }
            diff < 2 * hour -> {
                time = "1 hour ago"
            }
            diff < day -> {
                time = "${(diff / hour).toInt()} hours ago"
            }
            diff < 2 * day -> {
                time = "1 day ago"
            }
            else -> {
                time = "${(diff / day).toInt()} days ago"
            }
        }

        txtMinutes.text = time
    }
}
