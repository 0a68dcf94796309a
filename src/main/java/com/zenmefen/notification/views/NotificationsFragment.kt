/*
 * Shows the paged notifications inbox. onCreate makes a NotificationsData presenter with this
 * fragment as host, and onCreateView inflates the data-binding layout. onViewCreated runs the
 * setup steps through the host, then asks the presenter for the current page. setupViews wires the
 * recycler to a MultiTypeAdapter, an AreaPickerDialog touch decorator and a pagination scroll
 * listener, and starts the close icon's coroutine. showNotificationList updates the page counter,
 * the adapter and the list or empty-state visibility. showMenuItem navigates to a menu item when
 * the navigation graph allows it.
 */
package com.zenmefen.notification.views

import app.adapters.MultiTypeAdapter
import coroutines.CoroutineLauncher
import app.loyalty.ui.PaginationScrollListener
import app.ui.components.BaseHostFragment
import app.ui.components.ScreenContract
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavGraph
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.core.view.isVisible
import com.zenmefen.main.MainActivity
import com.zenmefen.notification.R
import com.zenmefen.notification.NotificationListener
import com.zenmefen.utils.helper.DynamicHolder
import com.zenmefen.utils.helper.SessionStore
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.ixravel.solosdk.api.models.objects.notification.NotifData
import app.notification.ActionNotificationsToMenuItem
import app.notification.databinding.NotificationBindingBase
import navigation.NavigationHelper
import rowclick.RowClickHandler
import swipe.SwipeActionHandler
import translations.TranslationUtils
import rowtouch.AreaPickerDialog
import closeaction.FrameLauncher
import presenters.NotificationsData
import java.util.ArrayList
import java.util.LinkedList

class NotificationsFragment : BaseHostFragment(), NotificationListener, ScreenContract {

    /** The inbox logs no event of its own (ScreenContract's screen step; the presenter runs its setup steps through it). */
    override fun logEvent(eventName: String?, attributes: HashMap<*, *>?, msg: String?, sum: Double) {
    }

    /**
     * Starts at 1 and is passed to loadPage in onViewCreated. showNotificationList advances it and
     * resets it to 1 on an empty result.
     */
    var page = 1
    /**
     * Gives the setter the JVM name setIsLoading instead of the default setLoading, which would
     * clash with setLoading(Boolean) below.
     */
    @set:JvmName("setIsLoading")
    var isLoading = false
    lateinit var binding: NotificationBindingBase
    var presenter: NotificationsData? = null
    var adapter: MultiTypeAdapter? = null
    var adapterDecorator: AreaPickerDialog? = null

    override fun showNotification(notifData: NotifData) {

    }

    /**
     * Shows the shimmer in place of the list while loading. startShimmer is called whether the
     * shimmer is being shown or hidden.
     */
    override fun setLoading(show: Boolean) {
        binding.recyclerView.isVisible = !show
        binding.shimmerLayout.isVisible = show
        binding.shimmerLayout.startShimmer()

    }

    override fun showNotificationList(
        notifications: LinkedList<*>,
        totalNotifications: Int
    ) {
        isLoading = false
        // The page only advances while below totalNotifications: page 1 with total 3 becomes 2,
        // while page 3 with total 3 stays 3.
        if (page < totalNotifications) page++
        binding.shimmerLayout.visibility = View.GONE
        // An empty result resets the page to 1, even after the increment above.
        if (notifications.isEmpty()) {
            page = 1
        }
        // adapter is created in setupViews, so this call requires that method to have run.
        adapter!!.notifyDataSetChanged()
        dismissDialogs()
        // A non-empty list shows the recycler and hides the empty state; an empty one does the
        // reverse.
        if (notifications.size > 0) {
            binding.recyclerView.visibility = View.VISIBLE
            binding.emptyState.visibility = View.GONE
            if (activity != null) {
                if (activity as? MainActivity != null) {
                    if ((activity as MainActivity?)!!.selectedMenuId == R.id.clearItem) {
                        val title =
                            SessionStore.getInstance().translateOrDefault(
                                "clear_all",
                                "Clear All"
                            )
                    }
                }
            }
        } else {
            binding.emptyState.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
            if (activity is MainActivity) {

            }
        }
    }

    /**
     * Redraws only the row at index; nothing happens while adapter is null.
     */
    override fun markItemRead(index: Int) {
        adapter?.notifyItemChanged(index)
    }

    override fun onRequestFailed() {

    }

    /**
     * item must be non-null, and any open dialogs are dismissed before navigating.
     */
    override fun showMenuItem(menuCategoryId: String, item: MenuItem?) {
        dismissDialogs()
        val navController = NavigationHelper.navControllerOf(this)
        val id = item!!.id
        val action = ActionNotificationsToMenuItem(id, menuCategoryId)
        // navigate only when the current destination offers the action and its target is in the graph
        if (navController != null) {
            val currentDestination = navController.currentDestination
            if (currentDestination != null) {
                // When the action, destination or graph is missing, the method returns without
                // navigating or reporting anything.
                val navAction = currentDestination.getAction(2131361914)
                if (navAction != null) {
                    val destinationId = navAction.destinationId
                    // If the current destination is a NavGraph, it is searched as the graph. Otherwise
                    // its parent graph is searched.
                    val graph = if (currentDestination is NavGraph) currentDestination else currentDestination.parent
                    // A destinationId of 0 means the action has no target.
                    if (destinationId != 0 && graph != null && graph.findNode(destinationId) != null) {
                        navController.navigate(action)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.presenter = NotificationsData(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is stored before its root is returned, so later lifecycle methods can use
        // it.
        return DataBindingUtil.inflate<NotificationBindingBase>(
            inflater,
            R.layout.fragment_new_notification,
            container,
            false,
            null
        ).apply {
            binding = this as NotificationBindingBase
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // presenter is set in onCreate. The setup steps must run before the touch listener below,
        // because setupViews creates adapterDecorator.
        presenter!!.apply {
            val screen = host as BaseHostFragment
            (screen as ScreenContract).setupTranslations()
            (screen as ScreenContract).setupViews()
            (screen as ScreenContract).setupFonts()
        }
        // On first creation page is 1, so the first page is requested.
        presenter!!.loadPage(page)

        binding.recyclerView.addOnItemTouchListener(adapterDecorator!!)
    }

    override fun setupViews() {
        context
        val linearLayoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = linearLayoutManager
        // The adapter gets the presenter, so row events can reach it.
        adapter = MultiTypeAdapter(9, context, presenter)
        binding.recyclerView.adapter = adapter
        // The decorator works on the host activity and the recycler, using the current language
        // tag.
        adapterDecorator = AreaPickerDialog(
            activity,
            binding.recyclerView,
            DynamicHolder.getInstance().languageTag
        )

        adapterDecorator!!.enabled = true
        adapterDecorator!!.ids = ArrayList(listOf(R.id.imageIcon))
        adapterDecorator!!.enabled = true
        adapterDecorator!!.listener = RowClickHandler(this)
        adapterDecorator!!.excludeIds = ArrayList(listOf(2131362338))
        adapterDecorator!!.animated = true

        // the foreground view may only be set once
        val foregroundId = adapterDecorator!!.foregroundId
        // An id of 0 means none was set yet, and re-setting the same mainLayout id also passes;
        // only a different non-zero id throws.
        if (foregroundId != 0 && R.id.mainLayout != foregroundId) {
            throw IllegalArgumentException("foregroundID does not match previously set ID")
        }
        adapterDecorator!!.foregroundId = R.id.mainLayout
        adapterDecorator!!.dismissId = R.id.filter
        adapterDecorator!!.callback = SwipeActionHandler(this, 17)

        val displayMetrics = DisplayMetrics()
        adapterDecorator!!.activity.windowManager.defaultDisplay
            .getMetrics(displayMetrics)
        binding.recyclerView.addOnItemTouchListener(adapterDecorator!!)
        // Uses the same layout manager as the recycler, so the scroll listener sees the recycler's
        // positions.
        binding.recyclerView
            .addOnScrollListener(PaginationScrollListener(this, linearLayoutManager, 1))
        val closeIcon = binding.closeIcon
        // Launched in the view lifecycle scope, so the coroutine is cancelled when the view is
        // destroyed.
        CoroutineLauncher.launch(
            viewLifecycleOwner.lifecycleScope,
            null,
            null,
            FrameLauncher(closeIcon, null, this, 1),
            3
        )
    }

    override fun setupTranslations() {
        // Stripping one trailing period and then adding one makes the title end in exactly one:
        // "No notifications." becomes "No notifications" and then "No notifications." again.
        binding.emptyState.setTitle(
            SessionStore.getInstance().translateOrDefault("no_notifications", "No notifications.")?.removeSuffix(".") + "."
        )
        TranslationUtils.translateText(
            "notifications",
            "Notifications",
            binding.titleText
        )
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
