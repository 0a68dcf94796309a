/*
 * Handles clicks in one of two modes chosen by which constructor built the listener: kind 0 puts
 * the fragment's current menu item in the cart and logs the add, while kind 1 calls a method,
 * named by a string, on a Context found above the view. The modes share fields. owner and tag hold
 * either the fragment and item or the view and method name. In kind 0, extra and hostContext carry
 * the category and activity. In kind 1 they cache the Method that was found and the Context that
 * declares it.
 */
package app.menu.listeners

import android.content.Context
import android.content.ContextWrapper
import app.menu.util.MenuItemAppEvents
import android.view.View
import com.zenmefen.utils.helper.SessionStore
import com.zenmefen.analytics.firebase.FirebaseService
import com.zenmefen.base.BaseActivity
import com.zenmefen.menu.views.MenuItemFragment
import com.ixravel.solosdk.api.models.objects.MenuCategory
import com.ixravel.solosdk.api.models.objects.MenuItem
import app.analytics.AnalyticsEvent
import json.GsonProvider
import mapping.AnalyticsItemMapper
import app.maps.remote.CartHelper
import java.io.Serializable
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

class MenuClickListener : View.OnClickListener {

    /**
     * 0 selects the cart mode; any other value takes the reflective path in onClick.
     */
    val kind: Int
    val owner: Any
    val tag: Serializable
    /**
     * In kind 1 this starts null and gets the found Method on the first click, so later clicks
     * reuse it instead of searching again.
     */
    var extra: Any? = null
    /**
     * In kind 1 this is set along with extra to the Context that declares the method, and the
     * Method is invoked on that object.
     */
    var hostContext: Context? = null

    constructor(
        fragment: MenuItemFragment,
        menuItem: MenuItem,
        menuCategory: MenuCategory,
        context: BaseActivity
    ) {
        this.kind = 0
        this.owner = fragment
        this.tag = menuItem
        this.extra = menuCategory
        this.hostContext = context
    }

    /**
     * extra and hostContext stay null here, so the first click runs the method lookup.
     */
    constructor(view: View, methodName: String) {
        this.kind = 1
        this.owner = view
        this.tag = methodName
    }

    override fun onClick(view: View) {
        when (this.kind) {
            0 -> {
                val menuItem = this.tag as MenuItem
                val fragment = this.owner as MenuItemFragment
                // When the menu-only setting is on, only a message is shown; nothing is saved or logged.
                if (SessionStore.getInstance().application.attributes.menuOnly) {
                    val message = com.zenmefen.utils.helper.SessionStore.getInstance()
                        .translateOrDefault("menu_only_message", "Sorry, ordering is not available at the moment")
                    val binding = fragment.binding
                    FirebaseService.showNotification(binding.add.context, message)
                } else {
                    val binding = fragment.binding
                    val searchText = binding.etItemNotes.text.toString()
                    // The notes are set on the presenter before the save or add call below.
                    val presenter = fragment.menuPresenter
                    if (searchText.length == 0) {
                        presenter.notes = ""
                    } else {
                        presenter.notes = searchText
                    }

                    // Outside edit mode, an index of 0 or more saves to that index with false, and
                    // a negative index such as -1 falls back to validateAndAdd with the view
                    // model's add option; in edit mode the index is saved with true.
                    if (!fragment.viewModel.isEditMode) {
                        val index = fragment.selectedIndex
                        if (index >= 0) {
                            presenter.saveItemToCart(index, false)
                        } else {
                            presenter.validateAndAdd(fragment.viewModel.addOption)
                        }
                    } else {
                        presenter.saveItemToCart(fragment.selectedIndex, true)
                    }

                    // Three logging calls follow the cart change, each with the same item; the
                    // first two also take the price the fragment holds at this moment.
                    val context = fragment.activity
                    val menuCategory = this.extra as MenuCategory
                    // quantity must hold an integer, or toInt throws NumberFormatException after
                    // the cart has already been changed.
                    CartHelper.logAddToCart(context, menuItem, menuCategory, fragment.currentPrice, binding.quantity.text.toString().toInt())
                    // The cast to BaseActivity holds in this mode because the first constructor
                    // takes a BaseActivity.
                    MenuItemAppEvents.logAddToCart(this.hostContext as BaseActivity, menuItem, fragment.currentPrice)

                    val eventName = AnalyticsEvent.ADD_TO_CART.eventName
                    val bundle = AnalyticsItemMapper.toEventParams(menuItem)
                    GsonProvider.logEvent(bundle, eventName)
                }
            }
            else -> {
                val view2 = this.owner as View
                // The lookup runs only while nothing is cached; once a Method is found, later
                // clicks go straight to the invoke.
                if (this.extra == null) {
                    var context: Context? = view2.context
                    val methodName = this.tag as String
                    // Walk up the context wrappers until one declares the onClick method.
                    while (context != null) {
                        try {
                            // Restricted contexts are skipped without a lookup.
                            if (!context.isRestricted) {
                                // getMethod finds only public methods, including inherited ones,
                                // with exactly one View parameter; when none exists it throws
                                // NoSuchMethodException, which is swallowed so the walk goes on.
                                val method = context.javaClass.getMethod(methodName, View::class.java)
                                if (method != null) {
                                    this.extra = method
                                    this.hostContext = context
                                    break
                                }
                            }
                        } catch (_: NoSuchMethodException) {
                        }
                        // Only a ContextWrapper exposes a base context, so any other Context ends
                        // the walk with context set to null.
                        context = if (context is ContextWrapper) context.baseContext else null
                    }

                    // If no Context in the chain declares the method, the click fails with an
                    // exception naming the method, the view class and, when there is one, the
                    // view's id entry name.
                    if (this.extra == null) {
                        val id = view2.id
                        // With no id, the message leaves out the id part.
                        val idText = if (id == View.NO_ID) {
                            ""
                        } else {
                            val entryName = view2.context.resources.getResourceEntryName(id)
                            " with id '$entryName'"
                        }
                        throw IllegalStateException(
                            "Could not find method $methodName(View) in a parent or ancestor Context for android:onClick attribute defined on view ${view2.javaClass}$idText"
                        )
                    }
                }
                // The method runs on the Context that declared it and gets the clicked view as its
                // argument; access and target exceptions are rethrown as IllegalStateException,
                // with the cause kept.
                try {
                    (this.extra as Method).invoke(this.hostContext, view)
                } catch (e: IllegalAccessException) {
                    throw IllegalStateException("Could not execute non-public method for android:onClick", e)
                } catch (e: InvocationTargetException) {
                    throw IllegalStateException("Could not execute method for android:onClick", e)
                }
            }
        }
    }
}
