package com.zenmefen.checkout

import app.places.PlacesMapReadyCallback as AddressRequest

import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.SystemClock
import android.view.MenuItem
import android.view.View

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/* Left out of the build (README): imports of the library-internal copies left out below.
import animation.Animation
import animation.AnimationVector
import animation.AnimationsProvider
import animation.SpringAnimation

import bytes.ByteReader

import client.CallbackStub
import client.ParcelHelper
import client.ServiceBinder
import client.ServiceClient
import client.ServiceOwner
*/

import com.google.android.gms.maps.GoogleMap
import com.google.android.material.navigation.NavigationView
/* Left out of the build (README): copies AppCompat's PopupMenu MenuBuilder.Callback internals, which no served version exposes (AddressClickListener now uses PopupMenu).
import com.zenmefen.addresses.views.MenuItemHandler
*/
import com.zenmefen.base.BaseActivity
import com.zenmefen.menu.ItemCustomizer
import com.zenmefen.menu.viewholders.MenuItemDetailsViewHolder
import com.zenmefen.order.ordertrackernew.OrderNewTrackerFragment
import com.zenmefen.order.views.AddressActivity
import com.zenmefen.utils.helper.SessionStore
import com.zenmefen.utils.helper.DynamicHolder
import com.ixravel.solosdk.api.models.objects.Ingredient
import com.ixravel.solosdk.api.models.objects.Slide
import com.ixravel.solosdk.api.models.objects.area.City
import app.city.dialog.ActionClickListener
import com.zenmefen.order.views.ordertype.addaddress.AddNewAddressActivity

/* Left out of the build (README): imports of the library-internal copies left out below.
import coroutines.ResumableContinuation

import app.measurement.store.DispatchTask

import drawing.DrawContext
*/

import logging.Logger2 as ErrorReporter

import com.google.android.gms.maps.GoogleMap.OnMapLoadedCallback

/* Left out of the build (README): import of the OkHttp Headers.Builder copy left out below.
import fallback.LegacyVariant
*/

/* Left out of the build (README): imports of the library-internal copies left out below.
import graphics.Checks
*/

/* Left out of the build (README): unreached case; its names (holders.DataHolder; kind 13, the only Ably Callback role) match no project or served class.
import holders.DataHolder
*/

/* Left out of the build (README): imports of the library-internal copies left out below.
import hover.HoverListener
*/

/* Left out of the build (README): import of the OkHttp Headers.Builder copy left out below.
import httpformat.FormatUtil
*/

/* Left out of the build (README): import of the OkHttp Headers.Builder copy left out below.
import httpheaders.HeaderBlock
*/

/* Left out of the build (README): unreached case; its names (holders.DataHolder; kind 13, the only Ably Callback role) match no project or served class.
import io.ably.lib.types.Callback
import io.ably.lib.types.ErrorInfo
*/

import java.util.ArrayList
import java.util.Collections

import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsCustomizer
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.utils.DFS

/* Left out of the build (README): imports of the library-internal copies left out below.
import media.TrackFormat
import media.TrackFormatBuilder
*/

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/* Left out of the build (README): import of the OkHttp Headers.Builder copy left out below.
import platform.Api28Variant
*/

/* Left out of the build (README): imports of the library-internal copies left out below.
import popup.CascadingPopup
*/
/* Left out of the build (README): copies AppCompat's PopupMenu MenuBuilder.Callback internals, which no served version exposes (AddressClickListener now uses PopupMenu).
import popup.MenuCallback
import popup.MenuContainer
*/
/* Left out of the build (README): imports of the library-internal copies left out below.
import popup.MenuEntry
import popup.MenuInfo
*/

import core.BaseView as PresentedView

/* Left out of the build (README): imports of the library-internal copies left out below.
import remote.ClientCall
*/
import app.dispatch3.RefreshListener.CheckoutRefresh as RefreshListener

import homescreen.HomeScreenCallbacks as SlidesView

/* Left out of the build (README): unreached case; its names (state.PendingState, sync.Awaitable; drainAndThrow has no caller) match no project or served class.
import state.PendingState

import sync.Awaitable
*/

/* Left out of the build (README): imports of the library-internal copies left out below.
import tasks.CompletionListener
import tasks.TaskImpl
import tasks.TaskResult
import tasks.TaskSource

import text.TextEncodings
*/

class CheckoutCallbacks private constructor(val kind: Int, var target: Any?) :
/* Left out of the build (README): kotlin-reflect JvmBuiltInsCustomizer copy's supertype (see getNeighbors below).
    DFS.Neighbors<ClassDescriptor>,
*/
    OnMapLoadedCallback,
/* Left out of the build (README): unreached case; its names (sync.Awaitable; drainAndThrow has no caller) match no project or served class.
    Awaitable,
*/
/* Left out of the build (README): Material NavigationView copy's supertype (see onApplyWindowInsets below).
    OnApplyWindowInsetsListener,
*/
    GoogleMap.CancelableCallback,
/* Left out of the build (README): unreached case; its names (holders.DataHolder; kind 13, the only Ably Callback role) match no project or served class.
    Callback<Any?>,
*/
    ResponseListenerAlias, RefreshListener {
/* Left out of the build (README): Compose VectorizedSpringSpec copy's supertype (see get below).
    AnimationsProvider {
*/

  constructor(kind: Int, flag: Boolean) : this(kind, null)
  constructor(target: Any?, kind: Int) : this(kind, target)
/* Left out of the build (README): copies Play Services' RemoteCall (binder IPC) internals, which no served version exposes.
  constructor(owner: ServiceOwner, request: ApiRequestAlias) : this(17, request as Any?)
*/
  constructor(view: PresentedView) : this(15, view) {
    view.setPresenter(this)
  }
/* Left out of the build (README): copies OkHttp's Headers.Builder internals, which no served version exposes.
  constructor(kind: Int) : this(kind,
      if (kind == 14) ArrayList<Any>(20)
      else if (Build.VERSION.SDK_INT >= 28) Api28Variant(22) as Any
      else LegacyVariant(22) as Any
  )
*/
/* Left out of the build (README): copies Compose's VectorizedSpringSpec Animations internals, which no served version exposes.
  constructor(vector: AnimationVector, dampingRatio: Float, stiffness: Float) : this(21, null) {
    val count = vector.size()
    // One spring per vector component, all sharing the same damping ratio and stiffness.
    target = Array(count) { i -> SpringAnimation(dampingRatio, stiffness, vector.valueAt(i)) }
  }
*/

/* Left out of the build (README): unreached case; its names (state.PendingState (waiter, failure), sync.Awaitable) match no project or served class.
  override fun drainAndThrow() {
    val state = target as PendingState
    // Blocks until the waiter is released, then rethrows any stored failure on this thread.
    state.waiter.block()
    state.failure?.let { throw it }
  }
*/

/* Left out of the build (README): copies Play Services' RemoteCall (binder IPC) internals, which no served version exposes.
  override fun accept(client: Any?, source: Any?) {
    val serviceClient = client as ServiceClient; val taskSource = source as TaskSource
    val callback = CallbackStub(0, taskSource)
    val binder = serviceClient.service() as ServiceBinder
    val request = target as ApiRequestAlias
    val parcel = binder.obtainData()
    // The callback binder goes into the parcel ahead of the request.
    parcel.writeStrongBinder(callback)
    ParcelHelper.writeValue(parcel, request)
    binder.send(2, parcel)
  }
*/

/* Left out of the build (README): copies kotlin-reflect's JvmBuiltInsCustomizer internals, which no served version exposes.
  override fun getNeighbors(current: ClassDescriptor): Iterable<ClassDescriptor> {
    val customizer = target as JvmBuiltInsCustomizer
    val supertypes = current.typeConstructor.supertypes
    val result = ArrayList<ClassDescriptor>()
    // Supertypes that are not class descriptors, or that the customizer maps to null, are left
    // out.
    for (kotlinType in supertypes) {
      (kotlinType.L0().d()?.a() as? ClassDescriptor)?.let { customizer.f(it) }
        ?.let { result.add(it) }
    }
    return result
  }
*/

  override fun refreshCheckout() {
    val update = com.google.android.gms.maps.CameraUpdateFactory.zoomOut()
    (target as CheckoutActivity).map?.animateCamera(update)
  }

  /** Kind 0: the checkout map's animateCamera to the store/route bounds has finished. */
  override fun onFinish() {
    refreshCheckout()
  }

  override fun onCancel() { }

  /**
   * Kind 23 (AddNewAddressActivity's city dialog): the chosen city's areas open from the city dialog
   * the activity keeps, as ActionClickListener action 3 does.
   */
  fun onCitySet(city: City) {
    val dialog = (target as AddNewAddressActivity).locationTracker ?: return
    ActionClickListener(3, dialog, city).onClick(dialog.requireView())
  }

  /** Kind 20: the address screen's map (PlacesMapReadyCallback kind 3) has loaded. */
  override fun onMapLoaded() {
    onStartLoading()
  }

  fun onStartLoading() {
    val request = target as AddressRequest
    (request.activity as AddressActivity).showLoadingDialog()
    (request.activity as AddressActivity).startLocationUpdates()
  }

/* Left out of the build (README): copies AppCompat's PopupMenu MenuBuilder.Callback internals, which no served version exposes (AddressClickListener now uses PopupMenu).
  override fun onMenuItemSelected(menu: MenuContainer, item: MenuItem): Boolean {
    // Returns false when there is no handler, leaving the selection unconsumed.
    val handler = (target as com.google.firebase.messaging.o_2).d as MenuItemHandler? ?: return false
    handler.handle(item); return true
  }
*/

/* Left out of the build (README): copies OkHttp's Headers.Builder internals, which no served version exposes.
  fun addHeader(name: String, value: String) {
    com.bumptech.glide.e_2.g(name); com.bumptech.glide.e_2.h(value, name); addHeaderLine(name, value)
  }
*/

/* Left out of the build (README): copies AppCompat's PopupMenu MenuBuilder.Callback internals, which no served version exposes (AddressClickListener now uses PopupMenu).
  override fun onCloseMenu(menu: MenuContainer) { }
*/

/* Left out of the build (README): copies Compose's VectorizedSpringSpec Animations internals, which no served version exposes.
  override fun get(i: Int): Animation = (target as Array<SpringAnimation>)[i]
*/

/* Left out of the build (README): copies OkHttp's Headers.Builder internals, which no served version exposes.
  fun addHeaderLine(name: String, value: String) {
    val lines = target as ArrayList<String>
    lines.add(name); lines.add(value.trim())
  }

  fun addValidatedHeader(name: String, value: String) {
    if (name.isEmpty()) throw IllegalArgumentException("name is empty")
    name.forEachIndexed { i, ch ->
      if ('!' > ch || ch >= '\u007f') {
        val message = FormatUtil.format("Unexpected char %#04x at %d in header name: %s", ch.code, i, name)
        throw IllegalArgumentException(message.toString())
      }
    }
    addHeaderLine(name, value)
  }
*/

/* Left out of the build (README): copies OkHttp's Headers.Builder internals, which no served version exposes.
  fun build(): HeaderBlock = HeaderBlock((target as ArrayList<String>).toTypedArray())
*/

/* Left out of the build (README): copies ExoPlayer's DefaultTsPayloadReaderFactory closed-caption descriptor internals, which no served version exposes.
  fun parseCea708Data(holder: DataHolder): List<Any?> {
    var result: List<Any?> = target as List<Any?>
    val reader = ByteReader(holder.data as ByteArray)
    while (reader.bytesLeft() > 0) {
      val type = reader.readUnsignedByte()
      val typeExtension = reader.readUnsignedByte()
      // typeExtension is the payload length after the two header bytes, so endPosition marks where
      // the next entry starts.
      val endPosition = reader.position + typeExtension
      // Only entries of type 134 are parsed; every other entry is skipped whole by the jump to
      // endPosition below.
      if (type == 134) {
        val services = ArrayList<Any?>()
        // Only the low 5 bits hold the service count, so at most 31 services are read.
        val serviceBlocksCount = reader.readUnsignedByte() and 0x1f
        var serviceNumber = 0
        while (serviceNumber < serviceBlocksCount) {
          val language = reader.readString(3, TextEncodings.captionCharset)
          val serviceNumberAndFlags = reader.readUnsignedByte()
          val isDigital = (serviceNumberAndFlags and 0x80) != 0
          // Non-digital services always get channel 1; digital ones take the low 6 bits of the
          // flags byte.
          var parsedServiceNumber = 1
          var mimeType = "application/cea-608"
          if (isDigital) {
            mimeType = "application/cea-708"
            parsedServiceNumber = serviceNumberAndFlags and 0x3f
          }
          val lowServiceNumberBits = reader.readUnsignedByte().toByte()
          reader.skipBytes(1)
          val initializationData: List<ByteArray>? =
            if (isDigital) {
              Collections.singletonList(
                  if ((lowServiceNumberBits.toInt() and 0x40) != 0) {
                    byteArrayOf(1)
                  } else {
                    byteArrayOf(0)
                  }
              )
            } else null
          val builder = TrackFormatBuilder()
          builder.mimeType = mimeType
          builder.language = language
          builder.channel = parsedServiceNumber
          builder.initData = initializationData
          services.add(TrackFormat(builder))
          serviceNumber++
        }
        // A later type-134 entry replaces the earlier list; with none, the list passed in as
        // target is returned.
        result = services
      }
      reader.setPosition(endPosition)
    }
    return result
  }
*/

/* Left out of the build (README): copies AppCompat's CascadingMenuPopup MenuItemHoverListener internals, which no served version exposes.
  override fun clearPendingCallbacks(menu: MenuContainer, item: MenuItem) {
    (target as CascadingPopup)
      .handler.removeCallbacksAndMessages(menu)
  }
*/

/* Left out of the build (README): copies Compose's CanvasDrawScope DrawTransform internals (inset), which no served version exposes.
  fun setSize(left: Float, top: Float, right: Float, bottom: Float) {
    val context = target as DrawContext
    val canvas = context.canvas()
    // Size is packed with width in the high 32 bits and height in the low; e.g. 100x50 with insets
    // 10/5/10/5 leaves 80x40.
    val newWidth: Float = java.lang.Float.intBitsToFloat((context.size() shr 32).toInt()) - (right + left)
    val newHeight: Float = java.lang.Float.intBitsToFloat((context.size() and 0xFFFFFFFFL).toInt()) - (bottom + top)
    val widthBits: Long = java.lang.Float.floatToRawIntBits(newWidth).toLong()
    val packedSize: Long =
      (java.lang.Float.floatToRawIntBits(newHeight).toLong() and 0xFFFFFFFFL) or (widthBits shl 32)
    // Both sides must stay non-negative after the insets are taken off.
    if (!(java.lang.Float.intBitsToFloat((packedSize shr 32).toInt()) >= 0.0f
            && java.lang.Float.intBitsToFloat((packedSize and 0xFFFFFFFFL).toInt()) >= 0.0f)) {
      Checks.fail("Width and height must be greater than or equal to zero")
    }
    context.updateSize(packedSize)
    // The canvas origin moves to the inset corner only after the size is stored.
    canvas.translate(left, top)
  }
*/

  fun setIngredientSelected(isSelected: Boolean, item: Ingredient) {
    val viewHolder = target as MenuItemDetailsViewHolder
    val customizer = viewHolder.customizer as ItemCustomizer
    // Stores the inverse of isSelected, so callers pass the current state to toggle it.
    val isUpdated = !isSelected
    item.getAttributes().setSelected(isUpdated)
    customizer.refresh(-1, customizer.currentState)
    viewHolder.ingredientsAdapter.notifyDataSetChanged()
  }

  fun removeHeader(s: String) {
    val lines = target as ArrayList<String>
    var i = 0
    while (i < lines.size) {
      // Headers are flat name/value pairs, so only even slots hold names and the match ignores
      // case.
      if (s.equals(lines[i] as String, ignoreCase = true)) {
        lines.removeAt(i)
        lines.removeAt(i)
        // Removing the pair shifts the next pair into slot i, so i is walked back to stay on it
        // after the step below.
        i -= 2
      }
      i += 2
    }
  }

/* Left out of the build (README): copies Material's NavigationView / ScrimInsetsFrameLayout window-insets internals, which no served version exposes.
  override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
    val navigationView = target as NavigationView
    if (navigationView.b == null) {
      navigationView.b = Rect()
    }
    navigationView.b.set(insets.systemWindowInsetLeft, insets.systemWindowInsetTop, insets.systemWindowInsetRight,
        insets.systemWindowInsetBottom)
    val presenter = navigationView.i
    val systemWindowInsetTop = insets.systemWindowInsetTop
    val currentTop = presenter.topInset
    // Top padding is recomputed only when the top inset changes; the bottom padding below is set
    // every time.
    if (currentTop != systemWindowInsetTop) {
      presenter.topInset = systemWindowInsetTop
      val systemWindowInsetTop2 =
        if (presenter.headerLayout.childCount > 0 || !presenter.headerInsetEnabled) 0 else presenter.topInset
      val navigationMenuView: View = presenter.menuView
      navigationMenuView.setPadding(0, systemWindowInsetTop2, 0, navigationMenuView.paddingBottom)
    }
    val navigationMenuView2: View = presenter.menuView
    navigationMenuView2.setPadding(0, navigationMenuView2.paddingTop, 0, insets.systemWindowInsetBottom)
    ViewCompat.dispatchApplyWindowInsets(presenter.headerLayout, insets)
    // Drawing is skipped when there are no system insets or a is null.
    navigationView.setWillNotDraw(!insets.hasSystemWindowInsets() || navigationView.a == null)
    ViewCompat.postInvalidateOnAnimation(navigationView)
    // The insets are consumed so later listeners do not apply them again.
    return insets.consumeSystemWindowInsets()
  }
*/

/* Left out of the build (README): copies kotlinx-coroutines-play-services' Task.await OnCompleteListener internals, which no served version exposes.
  override fun onComplete(task: TaskResult) {
    val e: Exception? = task.failure()
    // A failure wins over cancellation; the canceled flag is only read when there is no failure.
    if (e == null) {
      if ((task as TaskImpl).canceled) {
        (target as ResumableContinuation<Any?>).cancel(null)
        return
      }
      val continuation = target as ResumableContinuation<Any?>
      continuation.resumeWith(Result.success(task.value()))
      return
    }
    val continuation = target as ResumableContinuation<Any?>
    continuation.resumeWith(Result.failure(e))
  }
*/

/* Left out of the build (README): unreached case; its names (holders.DataHolder; kind 13, the only Ably Callback role) match no project or served class.
  override fun onError(reason: ErrorInfo) {
    (target as DataHolder).data = reason
  }
*/

  override fun onSuccess(result: Any?) {
    when (kind) {
      7 -> {
        val holder = target as DynamicHolder
        // Slides are reset first; on a JSON error the slides parsed so far are still shown.
        holder.midSliders = ArrayList<Slide>()
        try {
          // A null result throws here, outside the JSONException catch.
          val jsonArray: JSONArray = JSONObject(result!!.toString()).getJSONArray("data")
          for (i in 0 until jsonArray.length()) {
            val slide = Slide.parse(jsonArray.getJSONObject(i))
            (holder.midSliders as ArrayList<Slide>).add(slide)
          }
        } catch (e: JSONException) {
          e.printStackTrace()
        }
        (holder.view as SlidesView).showMidSliders(holder.midSliders as ArrayList<Slide>)
      }
/* Left out of the build (README): unreached case; its names (holders.DataHolder) match no project or served class.
      13 -> {
        (target as DataHolder).value = result
      }
*/
      else -> {
        val fragment = target as OrderNewTrackerFragment
        (fragment.activity as? BaseActivity)?.dismissDialogs()
        try {
          val data = JSONObject(result.toString()).optJSONObject("data")
          // The tracker is refreshed only when a data object is present; a missing token throws
          // and is caught below.
          if (data != null) {
            val token = data.getString("token")
            SessionStore.getInstance().setLoyaltyIframeToken(token)
            OrderNewTrackerFragment.refreshTracker(fragment)
          }
        } catch (e: Exception) {
          onError(e)
        }
      }
    }
  }

/* Left out of the build (README): copies AppCompat's CascadingMenuPopup MenuItemHoverListener internals, which no served version exposes.
  override fun postMenuItemChange(menu: MenuContainer, entry: MenuEntry) {
    val popup = target as CascadingPopup
    val f: Handler = popup.handler
    // Every pending callback is dropped first, so only the latest change stays scheduled.
    f.removeCallbacksAndMessages(null)
    val h = popup.shownMenus
    val size = h.size
    var i = 0
    while (true) {
      if (i >= size) {
        i = -1
        break
      }
      if (menu === (h[i] as MenuInfo).menu) {
        break
      }
      i++
    }
    // Nothing is posted when the menu is not among the shown menus.
    if (i == -1) return
    i++
    val nextInfo: MenuInfo? = if (i < h.size) h[i] as MenuInfo else null
    val task = DispatchTask(this, nextInfo, entry, menu, 9)
    val uptime: Long = SystemClock.uptimeMillis() + 200L
    // Posted with menu as token, so clearPendingCallbacks(menu) can cancel it within the 200 ms
    // delay.
    f.postAtTime(task, menu, uptime)
  }
*/

/* Left out of the build (README): copies Compose's CanvasDrawScope DrawTransform internals (scaleAroundPivot/translate), which no served version exposes.
  fun scaleAroundPivot(scaleX: Float, scaleY: Float, pivot: Long) {
    val canvas = (target as DrawContext).canvas()
    val xBits = (pivot shr 32).toInt()
    val yBits = (pivot and 0xFFFFFFFFL).toInt()
    // Translate to the pivot, scale, then translate back, so the pivot stays put: with pivot
    // (50,20) and scale 2, (50,20) maps to itself.
    canvas.translate(java.lang.Float.intBitsToFloat(xBits), java.lang.Float.intBitsToFloat(yBits))
    canvas.scale(scaleX, scaleY)
    canvas.translate(-java.lang.Float.intBitsToFloat(xBits), -java.lang.Float.intBitsToFloat(yBits))
  }

  fun moveTo(dx: Float, dy: Float) {
    (target as DrawContext).canvas().translate(dx, dy)
  }
*/

  override fun onError(error: Any?) {
    when (kind) {
      7 -> {
        ErrorReporter.logError(error)
        (target as DynamicHolder)
            .apply { (midSliders as ArrayList<Slide>).clear() }
            .let { (it.view as SlidesView).showMidSliders(it.midSliders as ArrayList<Slide>) }
      }
      else -> {
        ErrorReporter.logError(error)
        ((target as OrderNewTrackerFragment).activity as? BaseActivity)
            ?.dismissDialogs()
      }
    }
  }
}

private typealias ResponseListenerAlias = app.solo.ResultCallback
/* Left out of the build (README): copies Play Services' RemoteCall (binder IPC) internals, which no served version exposes (only the left-out constructor/accept use it).
private typealias ApiRequestAlias = payload.ApiRequest
*/
