/*
 * Shows the detail of one notification, fetched by the id in this fragment's navigation arguments.
 * onCreate makes a NotificationsData presenter with this fragment as its host. onCreateView
 * collects five required child views into a SixFieldHolder and throws if any is missing.
 * onViewCreated shows a loading dialog, runs the three setup steps through the presenter's host
 * and enqueues a getNotification request with a NotificationDetailCallback wrapping the presenter.
 * showNotification and onRequestFailed both dismiss that dialog and read `binding`, so they must
 * not run before onCreateView has finished.
 */
package com.zenmefen.notification.views

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import app.notification.NotificationFragmentArgs
import app.ui.components.BaseHostFragment
import app.ui.components.ScreenContract
import lazyargs.FragmentOwnerProvider
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.holder.SixFieldHolder
import com.zenmefen.common.toolbar.TitleToolbar
import com.zenmefen.main.MainActivity
import com.zenmefen.notification.NotificationDetailCallback
import com.zenmefen.notification.NotificationListener
import com.zenmefen.notification.R
import com.zenmefen.splash.TaskRunnable
import com.zenmefen.utils.helper.DynamicHolder
import com.zenmefen.utils.helper.SessionStore
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.ixravel.solosdk.api.models.objects.notification.NotifData
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.LinkedList
import app.api.SoloApi
import app.solo.RequestHeaders
import app.api2.NotificationService
import presenters.NotificationsData
import views.ViewUtils
import com.google.android.material.snackbar.Snackbar

class NotificationFragment : BaseHostFragment(), NotificationListener, ScreenContract {

    /** The notification logs no event of its own (ScreenContract's screen step, as the inbox's). */
    override fun logEvent(eventName: String?, attributes: HashMap<*, *>?, msg: String?, sum: Double) {
    }

    /**
     * Set only in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: SixFieldHolder
    var presenter: NotificationsData? = null
    /**
     * onViewCreated casts its value to NotificationFragmentArgs to read the notification id it
     * requests.
     */
    val viewModel = DynamicHolder(NotificationFragmentArgs::class, FragmentOwnerProvider(this, 21))

    /**
     * Dismisses the loading dialog first, then fills the title and message with the text for the
     * current language tag.
     */
    override fun showNotification(notifData: NotifData) {
        dismissDialogs()
        if (activity != null) {
            if (activity as? MainActivity != null) {
                val title = SessionStore.getInstance().translateOrDefault("delete", "Delete")
            }
        }
        (binding.f as TextView).text = notifData.title.getValue(DynamicHolder.getInstance().languageTag)
        (binding.e as TextView).text = notifData.message.getValue(DynamicHolder.getInstance().languageTag)
        // A null createdAt leaves the date text as the layout has it.
        notifData.createdAt?.let {
            // Both formats use the default locale and time zone. format1 spells the month out and
            // uses a 12-hour clock with an AM/PM marker.
            val format1 = SimpleDateFormat("MMMM dd, yyyy hh:mm a")
            val format2 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            try {
                // Replacing every "T" with a space turns the ISO-style timestamp into format2's
                // pattern. parse(String) reads from the start and ignores any text after the
                // seconds.
                val str = it.replace("T", " ")
                val date = format2.parse(str)
                (binding.d as TextView).text = format1.format(date)
            } catch (e: ParseException) {
                // On a timestamp that does not match, only the stack trace is printed and the date
                // text stays unchanged.
                e.printStackTrace()
            }
        }
        // The image view is made visible only when imageUri is non-null, and the image is
        // center-cropped into it.
        notifData.imageUri?.let {
            (binding.b as ImageView).visibility = View.VISIBLE
            val requestBuilder =
                Glide.with(this).load(it).apply(RequestOptions.centerCropTransform())
            requestBuilder.into(binding.b as ImageView)
        }
    }

    override fun showNotificationList(notifications: LinkedList<*>, totalNotifications: Int) {

    }

    override fun markItemRead(index: Int) {

    }

    override fun setLoading(show: Boolean) {

    }

    /**
     * Dismisses the loading dialog and shows a short "notification_deleted" snackbar on the root
     * layout. It then posts TaskRunnable(this, 19) on the main looper to run 400 ms later.
     */
    override fun onRequestFailed() {
        dismissDialogs()
        val snackbar = Snackbar.make(
            binding.a as ConstraintLayout,
            SessionStore.getInstance().translateOrDefault(
                "notification_deleted",
                "Notification Deleted"
            ),
            Snackbar.LENGTH_SHORT
        )
        snackbar.show()
        Handler(Looper.getMainLooper()).postDelayed(TaskRunnable(this, 19), 400L)
    }

    override fun showMenuItem(categoryId: String?, item: MenuItem?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter keeps this fragment as its host; onViewCreated reads the host back to run
        // the setup steps.
        this.presenter = NotificationsData(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated without attaching it to the container. Its root must be a
        // ConstraintLayout, or the cast on the next line throws.
        val root = inflater.inflate(R.layout.notification_fragment, container, false)
        val rootView = root as ConstraintLayout
        // missingId tracks the lookup in progress, so the exception names the first missing view.
        // The lookups run in the order image, toolbar, date, message, title.
        var missingId = R.id.image_view
        val binding_imageView = ViewUtils.findChild(R.id.image_view, root) as ImageView?
        if (binding_imageView != null) {
            missingId = R.id.toolbar
            val binding_toolbar = ViewUtils.findChild(R.id.toolbar, root) as TitleToolbar?
            if (binding_toolbar != null) {
                missingId = R.id.dateText
                val binding_dateText = ViewUtils.findChild(R.id.dateText, root) as TextView?
                if (binding_dateText != null) {
                    missingId = R.id.messageText
                    val binding_messageText = ViewUtils.findChild(R.id.messageText, root) as TextView?
                    if (binding_messageText != null) {
                        missingId = R.id.titleText
                        val binding_titleText = ViewUtils.findChild(R.id.titleText, root) as TextView?
                        if (binding_titleText != null) {
                            // Fields a through f receive, in order, the root, image, toolbar,
                            // date, message and title views; the other methods read them back by
                            // these letters.
                            val binding = SixFieldHolder(0)
                            binding.a = rootView
                            binding.b = binding_imageView
                            binding.c = binding_toolbar
                            binding.d = binding_dateText
                            binding.e = binding_messageText
                            binding.f = binding_titleText
                            this.binding = binding
                            return rootView
                        }
                    }
                }
            }
        }
        // getResourceName gives the full "package:type/entry" name for the message.
        val missingName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + missingName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog stays up until showNotification or onRequestFailed dismisses it.
        showLoadingDialog()
        presenter?.let {
            // setupViews reads binding.c, so this block depends on onCreateView having set the
            // binding.
            val host = it.host as BaseHostFragment
            (host as ScreenContract).apply {
                setupTranslations()
                setupViews()
                setupFonts()
            }
        }
        presenter?.let {
            val notificationObj = (viewModel.value as NotificationFragmentArgs).notificationId
            val createStoreService = SoloApi.createStoreService()
            val callback = NotificationDetailCallback(it, 0)
            val headers = RequestHeaders.instance.buildJsonHeaders()
            // The request is asynchronous; its outcome reaches NotificationDetailCallback, which
            // holds the presenter.
            createStoreService.enqueue(
                (createStoreService.service as NotificationService).getNotification(
                    headers,
                    notificationObj
                ), callback
            )
        }
    }

    override fun setupViews() {
        val toolbar = binding.c as TitleToolbar
        val title = SessionStore.getInstance().translateOrDefault("notifications", "Notifications")
        toolbar.title = title
        toolbar.setNavButtonAction(company.tap.gosellapi.internal.activities.ClickActionListener(this, 13))
    }

    override fun setupTranslations() {

    }

    override fun setupFonts() {

    }

    /**
     * Any argument that is not a NotificationsData, other than null, throws ClassCastException.
     */
    override fun setPresenter(presenter: Any?) {
        this.presenter = presenter as NotificationsData?
    }
}
